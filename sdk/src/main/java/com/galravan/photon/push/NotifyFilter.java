package com.galravan.photon.push;

import com.galravan.photon.push.notification.MoNotify;
import com.galravan.photon.push.util.DeviceInfo;
import com.talvetra.proto.DetailMessage;
import com.talvetra.proto.Envelope;
import com.talvetra.proto.MsgV2Packet;
import com.talvetra.proto.RecordMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Lets each pushed message through once: a message id already let through, in a frame of any
 * kind, is dropped. A DetailMessage or an Envelope has no message id: its title or token, which
 * other messages share, stands for one with its timestamp. A tap on a notification is dropped when
 * it carries none or names a package that is not installed.
 */
public final class NotifyFilter {
    private static final Set<String> seen = new HashSet<>();

    private NotifyFilter() {
    }

    public static boolean isAllowed(RecordMessage message) {
        return allow(message.getMsgId());
    }

    public static boolean isAllowed(MsgV2Packet message) {
        return allow(message.getMsgId());
    }

    public static boolean isAllowed(DetailMessage message) {
        return allow(msgIdOf(message));
    }

    /** What stands for a DetailMessage's message id: its title with its timestamp. */
    public static String msgIdOf(DetailMessage message) {
        return message.getTitle() + "@" + message.getTimestamp();
    }

    public static boolean isAllowed(Envelope message) {
        return allow(message.getToken() + "@" + message.getTimestamp());
    }

    public static boolean isFiltered(MoNotify notify) {
        return notify == null || !DeviceInfo.isPackageInstalled(notify.toPkg);
    }

    private static synchronized boolean allow(String msgId) {
        return seen.add(msgId);
    }
}
