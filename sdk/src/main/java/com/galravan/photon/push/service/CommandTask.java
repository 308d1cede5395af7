package com.galravan.photon.push.service;

import android.app.Service;
import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.PhotonPushManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A command SchedulerPushService was started with, {"app_id": ...}: starts the push SDK for that
 * app when this process has not started it (as when the system started the process only for the
 * service), with a receiver that ignores what it is told.
 */
final class CommandTask implements Runnable {

    private Service service;

    private String json;

    CommandTask(Service service, String json) {
        this.service = service;
        this.json = json;
    }

    @Override
    public final void run() {
        try {
            String appId = new JSONObject(json).getString("app_id");
            if (TextUtils.isEmpty(PhotonPushManager.APP_ID)) {
                PhotonPushManager.getInstance().init(service, appId, new StubPushMessageReceiver());
            }
        } catch (JSONException e) {
            MDLog.printErrStackTrace("MoPush-Channel", e);
        }
    }
}
