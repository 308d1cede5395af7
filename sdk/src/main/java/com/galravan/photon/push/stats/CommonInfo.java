/*
 * Builds a new MMLogInfo on each call, whose content is the JSON text of three global values,
 * labelled with the single tag "common".
 */
package com.galravan.photon.push.stats;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.PhotonPushManager;
import com.galravan.photon.push.util.AppInfo;
import com.mm.mmfile.core.MMLogInfo;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The common info heading each statistics file: the app id, the package and the user agent.
 */
final class CommonInfo {

    static MMLogInfo getCommonInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("app_id", PhotonPushManager.APP_ID)
                    .put("package", AppInfo.getMainPackageName())
                    .put("user_agent", AppInfo.getUserAgent());
        } catch (JSONException e) {
            // A failed put is only logged: keys put before it stay, later ones are missing, and a
            // header is still returned.
            MDLog.printErrStackTrace("MoPush-STATISTIC", e);
        }
        return new MMLogInfo(Collections.singletonList("common"), info.toString());
    }
}
