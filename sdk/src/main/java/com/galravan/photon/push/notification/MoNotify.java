package com.galravan.photon.push.notification;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A pushed notification as its tap hands it to NotifyClickReceiver: what the tap opens (action
 * type 1 launches toPkg, 2 opens the intent action names, 3 views the action URI), the message's
 * data and whether it came through FCM.
 */
public class MoNotify implements Serializable {
    public int actionType;
    public String toPkg;
    public HashMap<String, String> data;
    public boolean fromFcm;
    public String action;

    /** The notification from its JSON, keyed by the field names. */
    public static MoNotify fromJson(String json) {
        return new Gson().fromJson(json, MoNotify.class);
    }
}
