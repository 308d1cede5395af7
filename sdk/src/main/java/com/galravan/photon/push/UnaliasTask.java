/*
 * Sends an unalias request, removes the alias from AliasStore once a response parses, and reports
 * ec and em under result code 2. If the host cannot be resolved, it saves token, app id, alias and
 * any sn to the unalias file for UnaliasFromFileTask to retry, then reports -1. Other exceptions
 * are only logged and reported.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.json.JSONObject;

import com.galravan.photon.push.util.FileUtils;

/**
 * 解除别名的请求任务
 *
 *
 */
final class UnaliasTask implements Runnable {
    private String token;
    private String appId;
    private String alias;
    private String sn;

    UnaliasTask(String token, String appId, String alias, String sn) {
        this.token = token;
        this.appId = appId;
        this.alias = alias;
        this.sn = sn;
    }

    @Override
    public final void run() {
        try {
            // The cache is cleared before the request, so it stays cleared even when the request
            // then fails.
            RegistrationCache.clear();
            HashMap<String, String> args = new HashMap<>(3);
            args.put("token", token);
            args.put("app_id", appId);
            args.put("alias", alias);
            if (!TextUtils.isEmpty(sn)) {
                args.put("sn", sn);
            }
            String resp = PushApi.request("unalias", args);
            JSONObject result = new JSONObject(resp);
            // Removal depends only on a parsed response, not on ec, whereas the file-based retry
            // removes the alias only after ec 0.
            if (!TextUtils.isEmpty(alias)) {
                AliasStore.remove(alias);
            }
            PhotonPushManager.getInstance().onResult(2, result.optInt("ec"), result.optString("em"));
        } catch (UnknownHostException e) {
            MDLog.printErrStackTrace("MoPush-API", e);
            // Nothing is saved without a token and an alias. A write failure is ignored, and -1 is
            // still reported.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(alias)) {
                try {
                    String content;
                    // For example token t, app a and alias al give "t,a,al", and sn s gives
                    // "t,a,al,s".
                    if (TextUtils.isEmpty(sn)) {
                        content = token + "," + appId + "," + alias;
                    } else {
                        content = token + "," + appId + "," + alias + "," + sn;
                    }
                    File unaliasFile = new File(PushApi.unaliasFilePath);
                    FileUtils.writeString(unaliasFile, content);
                } catch (IOException e1) {
                }
            }
            PhotonPushManager.getInstance().onResult(2, -1, "异常：" + e.getMessage());
        } catch (Exception e) {
            MDLog.printErrStackTrace("MoPush-API", e);
            PhotonPushManager.getInstance().onResult(2, -1, "异常：" + e.getMessage());
        }
    }
}
