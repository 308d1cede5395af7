/*
 * Uploads one log string for a token and app id by posting it wrapped in a single-element JSON
 * array, trying the post at most twice. The response is never read, and nothing is reported to
 * PhotonPushManager.
 */
package com.galravan.photon.push;

import com.galravan.mdlog.MDLog;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * 上传日志的请求任务
 * 
 *
 */
final class UploadLogTask implements Runnable {

    private String token;
    private String appId;
    private String logContent;

    UploadLogTask(String token, String appId, String logContent) {
        this.token = token;
        this.appId = appId;
        this.logContent = logContent;
    }

    @Override
    public final void run() {
        HashMap<String, String> args = new HashMap<>(3);
        args.put("token", token);
        args.put("app_id", appId);
        JSONArray logs = new JSONArray();
        // For example a logContent of abc becomes the log_content value ["abc"].
        logs.put(logContent);
        args.put("log_content", logs.toString());
        String url = "https://push-api-log.example/push/log/uploadjson";
        try {
            PushApi.post(url, args);
        } catch (Exception e) {
            MDLog.printErrStackTrace("MoPush-API", e);
            // 失败后重试一次
            try {
                // The retry runs at once, with no delay, using the same args map.
                PushApi.post(url, args);
            } catch (Exception retry) {
                MDLog.printErrStackTrace("MoPush-API", retry);
            }
        }
    }
}
