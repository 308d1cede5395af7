/*
 * Removes a tag registration by posting app id, token, tag, the app signature SHA1 and, when
 * present, the alias. It then reports ec and em under result code 6. Exceptions are logged and
 * reported as -1 with their message.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.util.AppInfo;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 删除标签注册的请求任务
 * 
 *
 */
final class UnregisterTagTask implements Runnable {

    private String appId;
    private String token;
    private String alias;
    private String tag;

    UnregisterTagTask(String appId, String token, String alias, String tag) {
        this.appId = appId;
        this.token = token;
        this.alias = alias;
        this.tag = tag;
    }

    @Override
    public final void run() {
        try {
            HashMap<String, String> args = new HashMap<>(3);
            args.put("app_id", appId);
            args.put("token", token);
            if (!TextUtils.isEmpty(alias)) {
                args.put("alias", alias);
            }
            args.put("tag", tag);
            args.put("keystore_sha1", AppInfo.getSignatureSha1());
            String url;
            // An empty alias selects the token-tag endpoint and a non-empty one the alias-tag
            // endpoint, matching whether alias was put in args above.
            if (TextUtils.isEmpty(alias)) {
                url = "https://push-api.example/push/tag/unregTokenTag";
            } else {
                url = "https://push-api.example/push/tag/unregAliasTag";
            }
            String resp = PushApi.post(url, args);
            JSONObject result = new JSONObject(resp);
            // optInt reads a missing ec as 0, so such a response is reported as success code 0.
            PhotonPushManager.getInstance().onResult(6, result.optInt("ec"), result.optString("em"));
        } catch (Exception e) {
            MDLog.printErrStackTrace("MoPush-API", e);
            PhotonPushManager.getInstance().onResult(6, -1, "异常：" + e.getMessage());
        }
    }
}
