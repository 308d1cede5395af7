package com.galravan.photon.push;

import com.talvetra.proto.DetailMessage;
import com.talvetra.proto.Envelope;
import com.talvetra.proto.MsgV2Packet;
import com.talvetra.proto.RecordMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Lets each pushed message through once: a message id already let through, in a frame of any
 * kind, is dropped.
 */
public final class NotifyFilter {
    private static final Set<String> seen = new HashSet<>();

    private NotifyFilter() {
    }

    public static boolean isAllowed(RecordMessage message) {
        return allow(message.getThirdText());
    }

    public static boolean isAllowed(MsgV2Packet message) {
        return allow(message.getMsgId());
    }

    public static boolean isAllowed(DetailMessage message) {
        return allow(message.getTitle());
    }

    public static boolean isAllowed(Envelope message) {
        return allow(message.getToken());
    }

    private static synchronized boolean allow(String msgId) {
        return seen.add(msgId);
    }
}
