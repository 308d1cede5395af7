/*
 * Retries a stored logout by reading token and app id from the logout file as comma-separated text
 * and sending them as a logout request. The file is deleted only when ec is 0, so any other
 * outcome leaves it for a later run. Exceptions are only logged, and nothing is reported to
 * PhotonPushManager.
 */
package com.galravan.photon.push;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.util.FileUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 注销的请求任务
 * 
 *
 */
final class LogoutFromFileTask implements Runnable {

    @Override
    public final void run() {
        try {
            File logoutFile = new File(PushApi.logoutFilePath);
            String content = FileUtils.readString(logoutFile);
            // Content without a comma makes fields[1] throw, which is only logged.
            String[] fields = content.split(",");
            HashMap<String, String> args = new HashMap<>(3);
            args.put("token", fields[0]);
            args.put("app_id", fields[1]);
            String resp = PushApi.request("logout", args);
            JSONObject result = new JSONObject(resp);
            // The -1 default means a response without ec keeps the file.
            int ec = result.optInt("ec", -1);
            if (ec == 0) {
                FileUtils.deleteFile(logoutFile);
            }
            MDLog.e("MoPush-API", "logoutFromFile 成功");
        } catch (Exception e) {
            MDLog.printErrStackTrace("MoPush-API", e);
        }
    }
}
