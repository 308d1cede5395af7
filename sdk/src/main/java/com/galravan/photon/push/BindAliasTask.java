/*
 * Sends an alias bind request with token, app id and alias, plus sn only when it is non-empty. It
 * reports the server's ec and em to PhotonPushManager under result code 1. Any exception is logged
 * and reported as -1 with its message.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 绑定别名的请求任务
 * 
 *
 */
final class BindAliasTask implements Runnable {
    private String token;
    private String appId;
    private String alias;
    private String sn;

    BindAliasTask(String token, String appId, String alias, String sn) {
        this.token = token;
        this.appId = appId;
        this.alias = alias;
        this.sn = sn;
    }

    @Override
    public final void run() {
        try {
            HashMap<String, String> args = new HashMap<>(3);
            args.put("token", token);
            args.put("app_id", appId);
            args.put("alias", alias);
            if (!TextUtils.isEmpty(sn)) {
                args.put("sn", sn);
            }
            String resp = PushApi.request("alias", args);
            JSONObject result = new JSONObject(resp);
            // optInt returns 0 when ec is absent, so a response without it is reported as ec 0.
            PhotonPushManager.getInstance().onResult(1, result.optInt("ec"), result.optString("em"));
            // The alias is added to AliasStore after the result is reported, whatever ec is, so a
            // non-zero ec still records it locally.
            if (!TextUtils.isEmpty(alias)) {
                AliasStore.add(alias);
            }
        } catch (Exception e) {
            MDLog.printErrStackTrace("MoPush-API", e);
            PhotonPushManager.getInstance().onResult(1, -1, "异常：" + e.getMessage());
        }
    }
}
