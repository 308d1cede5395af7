/*
 * Plain mutable holder for one conversation's row: its peer and chat type, the alert and sticky
 * flags, the unread count, a summary of the last message, an order id, a draft and custom numbers.
 * It has no behavior, and every field starts at Java's default until code sets it.
 */
package com.galravan.photon.im;

import java.util.Map;

/**
 * One conversation as the app sees it; the codes are those of PhotonIMMessage.
 */
public class PhotonIMSession {
    public String chatWith;
    public int chatType;
    public boolean ignoreAlert;
    public boolean sticky;
    public int unreadCount;
    public int lastMsgType;
    public String lastMsgId;
    public String lastMsgFr;
    public String lastMsgTo;
    public String lastMsgContent;
    public long lastMsgTime;
    public int lastMsgStatus;
    public Map<String, String> extra;
    public long orderId;
    public String draft;
    public int lastMsgArg1;
    public int lastMsgArg2;
    public int customArg1;
    public int customArg2;
    public int atType;
    public long createTime;
}
