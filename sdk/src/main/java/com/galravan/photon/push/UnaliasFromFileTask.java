/*
 * Retries a stored unalias request from the unalias file, whose text UnaliasTask writes as
 * token,appId,alias with an optional fourth sn field. The file is deleted and the alias removed
 * from AliasStore only when ec is 0; failures are just logged.
 */
package com.galravan.photon.push;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.util.FileUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 解除别名的请求任务
 * 
 *
 */
final class UnaliasFromFileTask implements Runnable {

    @Override
    public final void run() {
        try {
            File unaliasFile = new File(PushApi.unaliasFilePath);
            String content = FileUtils.readString(unaliasFile);
            // For example "t,a,al,s" gives four fields and sends sn s, while fewer than three
            // fields makes fields[2] throw, which is only logged.
            String[] fields = content.split(",");
            HashMap<String, String> args = new HashMap<>(3);
            args.put("token", fields[0]);
            args.put("app_id", fields[1]);
            args.put("alias", fields[2]);

            if (fields.length>3) {
                args.put("sn", fields[3]);
            }
            String resp = PushApi.request("unalias", args);
            JSONObject result = new JSONObject(resp);
            int ec = result.optInt("ec", -1);
            if (ec == 0) {
                FileUtils.deleteFile(unaliasFile);
                AliasStore.remove(fields[2]);
            }
            MDLog.e("MoPush-API", "unAliasFromFile 成功");
        } catch (Exception e) {
            MDLog.printErrStackTrace("MoPush-API", e);
        }
    }
}
