/*
 * Background task that registers a tag for a push token, optionally tied to an alias. It posts the
 * parameters to the push API and forwards the JSON reply's ec and em fields to PhotonPushManager.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.util.AppInfo;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Sends one tag registration and always reports the outcome through onResult with code 5,
 * whether it succeeds or fails.
 */
final class TagRegisterTask implements Runnable {
    private String appId;
    private String alias;
    private String token;
    private String tag;

    TagRegisterTask(String appId, String token, String alias, String tag) {
        this.appId = appId;
        this.token = token;
        this.alias = alias;
        this.tag = tag;
    }

    @Override
    public final void run() {
        try {
            HashMap params;
            (params = new HashMap<>(3)).put("app_id", this.appId);
            params.put("token", this.token);
            // The alias is sent only when it is non-empty; the same check picks the endpoint
            // below.
            if (!TextUtils.isEmpty(this.alias)) {
                params.put("alias", this.alias);
            }

            params.put("tag", this.tag);
            params.put("keystore_sha1", AppInfo.getSignatureSha1());
            // An empty or null alias selects the token-tag endpoint, and any other alias selects
            // the alias-tag endpoint.
            String url = TextUtils.isEmpty(this.alias) ? "https://push-api.example/push/tag/regTokenTag" : "https://push-api.example/push/tag/regAliasTag";
            String response = PushApi.post(url, params);
            JSONObject json = new JSONObject(response);
            // When ec or em is missing, optInt falls back to 0 and optString to an empty string.
            PhotonPushManager.getInstance().onResult(5, json.optInt("ec"), json.optString("em"));
        } catch (Exception e) {
            MDLog.printErrStackTrace("MoPush-API", e);
            // Any failure, whether in the request or in JSON parsing, is reported as code -1 with
            // the exception message.
            PhotonPushManager.getInstance().onResult(5, -1, "异常：" + e.getMessage());
        }

    }
}
