/*
 * Uploads one statistics file at a time through PushApi, mapped from its file name to its absolute
 * path, with the app ID and a cached push token. Exceptions become a false result.
 */
package com.galravan.photon.push;

import com.galravan.mdlog.MDLog;
import com.mm.mmfile.IMMFileUploader;

import java.io.File;
import java.util.HashMap;

public final class StatisticsUploader implements IMMFileUploader {
    private volatile String token;

    public final boolean upload(File file) {
        // If getToken returns null, the lookup is retried on the next upload.
        if (this.token == null) {
            this.token = ChannelUtils.getToken();
        }
        MDLog.d("MoPush-STATISTIC", "upload %s", new Object[]{file.getAbsoluteFile()});
        HashMap nameToPath = new HashMap();
        nameToPath.put(file.getName(), file.getAbsolutePath());
        try {
            return PushApi.uploadFiles(this.token, PhotonPushManager.APP_ID, nameToPath);
        } catch (Exception e) {
            MDLog.printErrStackTrace("MoPush-STATISTIC", e);
            return false;
        }
    }
}
