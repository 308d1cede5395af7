package com.galravan.photon.im;

/**
 * A serialized message waiting for the server's answer. It is queued in memory (PhotonConfig)
 * and in the database until then; entries loaded back from the database have no callback.
 */
public class PhotonIMSendingMessage {
    public String id;
    public String chatWith;
    public int chatType;
    public byte[] pbData;
    public long pbDataSize;
    public PhotonIMClient.PhotonIMSendCallback callback;

    public PhotonIMSendingMessage() {
    }

    public PhotonIMSendingMessage(String id, String chatWith, int chatType, byte[] pbData, int pbDataSize) {
        this(id, chatWith, chatType, pbData, pbDataSize, null);
    }

    public PhotonIMSendingMessage(String id, String chatWith, int chatType, byte[] pbData, int pbDataSize, PhotonIMClient.PhotonIMSendCallback callback) {
        this.id = id;
        this.chatWith = chatWith;
        this.chatType = chatType;
        this.pbData = pbData;
        this.pbDataSize = pbDataSize;
        this.callback = callback;
    }
}
