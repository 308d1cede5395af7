/*
 * Holds one conversation's summary as an immutable value. It keeps the peer and chat type, alert
 * and sticky flags, unread count and the last message's type, id, Fr, To, content, time, status
 * and two args. It also keeps extra, order id, draft, custom args, at-type and creation time. The
 * constructor stores its 21 arguments in the matching final fields in declaration order without
 * checking any of them, and each getter returns one field unchanged. toString writes every field
 * into one SessionCross{...} line.
 */
package com.galravan.photon.im.core.gen;

/**
 * No equals or hashCode is declared, so two sessions with identical fields compare by identity.
 */
public final class SessionCross {
    /**
     * Package-private finals: same-package code may read them directly, but none can be
     * reassigned.
     */
    final String xChatWith;
    final ChatTypeCross xChatType;
    final boolean xIgnoreAlert;
    final boolean xSticky;
    final int xUnreadCount;
    final MessageTypeCross xLastMsgType;
    final String xLastMsgId;
    final String xLastMsgFr;
    final String xLastMsgTo;
    final String xLastMsgContent;
    final long xLastMsgTime;
    final MessageStatusCross xLastMsgStatus;
    final String xExtra;
    final long xOrderId;
    final String xDraft;
    final int xLastMsgArg1;
    final int xLastMsgArg2;
    final int xCustomArg1;
    final int xCustomArg2;
    final AtTypeCross xAtType;
    final long xCreateTime;

    /**
     * Argument order must match exactly. xLastMsgFr and xLastMsgTo are adjacent Strings, and
     * xLastMsgArg1, xLastMsgArg2, xCustomArg1 and xCustomArg2 are four ints in a row, so a shift
     * among them compiles and is stored silently.
     */
    public SessionCross(String xChatWith, ChatTypeCross xChatType, boolean xIgnoreAlert, boolean xSticky, int xUnreadCount, MessageTypeCross xLastMsgType, String xLastMsgId, String xLastMsgFr, String xLastMsgTo, String xLastMsgContent, long xLastMsgTime, MessageStatusCross xLastMsgStatus, String xExtra, long xOrderId, String xDraft, int xLastMsgArg1, int xLastMsgArg2, int xCustomArg1, int xCustomArg2, AtTypeCross xAtType, long xCreateTime) {
        this.xChatWith = xChatWith;
        this.xChatType = xChatType;
        this.xIgnoreAlert = xIgnoreAlert;
        this.xSticky = xSticky;
        // Stored as given with no lower bound applied, so a negative count would be kept and
        // returned.
        this.xUnreadCount = xUnreadCount;
        this.xLastMsgType = xLastMsgType;
        this.xLastMsgId = xLastMsgId;
        this.xLastMsgFr = xLastMsgFr;
        this.xLastMsgTo = xLastMsgTo;
        this.xLastMsgContent = xLastMsgContent;
        this.xLastMsgTime = xLastMsgTime;
        this.xLastMsgStatus = xLastMsgStatus;
        this.xExtra = xExtra;
        // xOrderId and xCreateTime are separate longs; nothing here derives one from the other or
        // from xLastMsgTime.
        this.xOrderId = xOrderId;
        this.xDraft = xDraft;
        this.xLastMsgArg1 = xLastMsgArg1;
        this.xLastMsgArg2 = xLastMsgArg2;
        this.xCustomArg1 = xCustomArg1;
        this.xCustomArg2 = xCustomArg2;
        this.xAtType = xAtType;
        this.xCreateTime = xCreateTime;
    }

    /**
     * Getters return their fields unchanged; String and enum getters return null when null was
     * passed in.
     */
    public final String getChatWith() {
        return this.xChatWith;
    }

    public final ChatTypeCross getChatType() {
        return this.xChatType;
    }

    public final boolean getIgnoreAlert() {
        return this.xIgnoreAlert;
    }

    public final boolean getSticky() {
        return this.xSticky;
    }

    public final int getUnreadCount() {
        return this.xUnreadCount;
    }

    public final MessageTypeCross getLastMsgType() {
        return this.xLastMsgType;
    }

    public final String getLastMsgId() {
        return this.xLastMsgId;
    }

    public final String getLastMsgFr() {
        return this.xLastMsgFr;
    }

    public final String getLastMsgTo() {
        return this.xLastMsgTo;
    }

    public final String getLastMsgContent() {
        return this.xLastMsgContent;
    }

    public final long getLastMsgTime() {
        return this.xLastMsgTime;
    }

    public final MessageStatusCross getLastMsgStatus() {
        return this.xLastMsgStatus;
    }

    public final String getExtra() {
        return this.xExtra;
    }

    public final long getOrderId() {
        return this.xOrderId;
    }

    public final String getDraft() {
        return this.xDraft;
    }

    public final int getLastMsgArg1() {
        return this.xLastMsgArg1;
    }

    public final int getLastMsgArg2() {
        return this.xLastMsgArg2;
    }

    public final int getCustomArg1() {
        return this.xCustomArg1;
    }

    public final int getCustomArg2() {
        return this.xCustomArg2;
    }

    public final AtTypeCross getAtType() {
        return this.xAtType;
    }

    public final long getCreateTime() {
        return this.xCreateTime;
    }

    /**
     * Null fields print as null, xDraft and xLastMsgContent appear in full, and enum values print
     * through their own toString.
     */
    public final String toString() {
        return "SessionCross{xChatWith=" + this.xChatWith + ",xChatType=" + this.xChatType + ",xIgnoreAlert=" + this.xIgnoreAlert + ",xSticky=" + this.xSticky + ",xUnreadCount=" + this.xUnreadCount + ",xLastMsgType=" + this.xLastMsgType + ",xLastMsgId=" + this.xLastMsgId + ",xLastMsgFr=" + this.xLastMsgFr + ",xLastMsgTo=" + this.xLastMsgTo + ",xLastMsgContent=" + this.xLastMsgContent + ",xLastMsgTime=" + this.xLastMsgTime + ",xLastMsgStatus=" + this.xLastMsgStatus + ",xExtra=" + this.xExtra + ",xOrderId=" + this.xOrderId + ",xDraft=" + this.xDraft + ",xLastMsgArg1=" + this.xLastMsgArg1 + ",xLastMsgArg2=" + this.xLastMsgArg2 + ",xCustomArg1=" + this.xCustomArg1 + ",xCustomArg2=" + this.xCustomArg2 + ",xAtType=" + this.xAtType + ",xCreateTime=" + this.xCreateTime + "}";
    }
}
