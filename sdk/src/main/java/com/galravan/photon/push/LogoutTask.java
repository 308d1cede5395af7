/*
 * Sends one logout request for a token and app id, and reports the reply's ec and em to the
 * manager under code 3. If the host cannot be resolved, it saves "token,appId" to the logout file
 * so that LogoutFromFileTask can replay it later.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 注销的请求任务
 *
 *
 */
final class LogoutTask implements Runnable {

    private String token;
    private String appId;

    LogoutTask(String token, String appId) {
        this.token = token;
        this.appId = appId;
    }

    @Override
    public final void run() {
        try {
            // Cached registration is cleared before the request, whatever its outcome.
            RegistrationCache.clear();
            HashMap<String, String> args = new HashMap<>(3);
            args.put("token", token);
            args.put("app_id", appId);
            String resp = PushApi.request("logout", args);
            JSONObject result = new JSONObject(resp);
            // A reply without ec or em is reported as ec 0 with an empty message, because of
            // optInt and optString defaults.
            PhotonPushManager.getInstance().onResult(3, result.optInt("ec"), result.optString("em"));
        } catch (UnknownHostException e) {
            MDLog.printErrStackTrace("MoPush-API", e);
            // Nothing is saved without a token; a failed write is ignored and ec -1 is still
            // reported.
            if (!TextUtils.isEmpty(token)) {
                try {
                    // The layout must match what LogoutFromFileTask splits on commas; a comma
                    // inside a value would shift the fields.
                    String content = token + "," + appId;
                    File logoutFile = new File(PushApi.logoutFilePath);
                    FileUtils.writeString(logoutFile, content);
                } catch (IOException e1) {
                }
            }
            PhotonPushManager.getInstance().onResult(3, -1, "异常：" + e.getMessage());
        } catch (Exception e) {
            MDLog.printErrStackTrace("MoPush-API", e);
            PhotonPushManager.getInstance().onResult(3, -1, "异常：" + e.getMessage());
        }
    }
}
