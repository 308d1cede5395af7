package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

/**
 * 推送标签，字符串形式为 ${TAG}:${index}。
 */

final class PushTag {
    public String name;
    public int index;

    public PushTag() {
    }

    public PushTag(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public PushTag(String nameWithIndex) {
        if (!TextUtils.isEmpty(nameWithIndex)) {
            String[] infos = nameWithIndex.split(":");
            if (infos.length == 2) {
                name = infos[0];
                try {
                    index = Integer.parseInt(infos[1]);
                } catch (Exception e) {
                    MDLog.printErrStackTrace("MoPush-IM", e);
                }
            }
        }
    }

    @Override
    public final String toString() {
        return String.format("%s:%d", name, index);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof PushTag) {
            PushTag pt = (PushTag) o;
            return TextUtils.equals(name, pt.name) && index == pt.index;
        }
        return false;
    }
}
