package com.galravan.photon.im;

import com.galravan.photon.im.messagebody.PhotonIMBaseBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One chat message as the app sees it. chatType is 1 single, 2 group, 3 custom; messageType 1 raw,
 * 2 text, 3 image, 4 audio, 5 video, 6 file, 7 location; status 0 default, 1 recall, 2 sending, 3
 * send failed, 4 sent, 5 sent and read, 6 received and read; atType 0 none, 1 me, 2 all.
 */
public class PhotonIMMessage {
    public String id;
    public String chatWith;
    public String from;
    public String to;
    public long time;
    public int messageType;
    public int status;
    public int chatType;
    public String snippetContent;
    public String notic;
    public int atType;
    public Map<String, String> extra;
    public boolean remainHistory;
    public List<String> msgAtList;
    /**
     * The ids a read receipt or recall refers to.
     */
    public List<String> msgId = new ArrayList<>();
    public PhotonIMBaseBody body;

    private boolean saveMessageOnServer = true;
    private boolean sendPush = true;

    public PhotonIMMessage() {
    }

    /**
     * False asks the server not to keep the message in its history.
     */
    public boolean getSaveMessageOnServerValue() {
        return saveMessageOnServer;
    }

    public void setSaveMessageOnServer(boolean saveMessageOnServer) {
        this.saveMessageOnServer = saveMessageOnServer;
    }

    /**
     * False asks the server not to push the message to an offline receiver.
     */
    public boolean getSendPushValue() {
        return sendPush;
    }

    public void setSendPush(boolean sendPush) {
        this.sendPush = sendPush;
    }
}
