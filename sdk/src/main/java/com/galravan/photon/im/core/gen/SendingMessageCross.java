/*
 * Holds an outgoing message's id, peer, chat type and a byte payload with a separately stored
 * size, all set once in the constructor and read back through getters.
 */
package com.galravan.photon.im.core.gen;

public final class SendingMessageCross {
    final String xId;
    final String xChatWith;
    final ChatTypeCross xChatType;
    final byte[] xPbData;
    final long xPbDatasize;

    public SendingMessageCross(String xId, String xChatWith, ChatTypeCross xChatType, byte[] xPbData, long xPbDatasize) {
        this.xId = xId;
        this.xChatWith = xChatWith;
        this.xChatType = xChatType;
        // The array reference is stored, not copied, and xPbDatasize is not checked against the
        // array's length.
        this.xPbData = xPbData;
        this.xPbDatasize = xPbDatasize;
    }

    public final String getId() {
        return this.xId;
    }

    public final String getChatWith() {
        return this.xChatWith;
    }

    public final ChatTypeCross getChatType() {
        return this.xChatType;
    }

    public final byte[] getPbData() {
        return this.xPbData;
    }

    public final long getPbDatasize() {
        return this.xPbDatasize;
    }

    public final String toString() {
        // xPbData prints as the array's type and identity hash, not its contents.
        return "SendingMessageCross{xId=" + this.xId + ",xChatWith=" + this.xChatWith + ",xChatType=" + this.xChatType + ",xPbData=" + this.xPbData + ",xPbDatasize=" + this.xPbDatasize + "}";
    }
}
