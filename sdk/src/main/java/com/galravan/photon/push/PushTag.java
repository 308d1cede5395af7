/*
 * Represents a tag written as name:index, parsed from and printed back to that form, with equality
 * on both parts.
 */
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
            // Only exactly two parts are taken: "chat:3" gives name chat and index 3, while
            // "a:b:c" or "chat" leave name null and index 0.
            String[] parts = nameWithIndex.split(":");
            if (parts.length == 2) {
                name = parts[0];
                try {
                    // A non-numeric index is logged and leaves index 0, with name already set.
                    index = Integer.parseInt(parts[1]);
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
            PushTag other = (PushTag) o;
            return TextUtils.equals(name, other.name) && index == other.index;
        }
        return false;
    }
}
