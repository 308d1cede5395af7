/*
 * Registers a vendor push token for a token and app id. The request is skipped entirely when
 * RegistrationCache.check returns false, and then no result is reported. Otherwise it reports ec
 * and em under result code 4, or -1 with the exception message.
 */
package com.galravan.photon.push;

import com.galravan.mdlog.MDLog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 厂商注册TOKEN
 *
 *
 */
final class RegVendorTask implements Runnable {
    private String token;
    private String appId;
    private String vendorType;
    private String vendorToken;

    RegVendorTask(String token, String appId, String vendorType, String vendorToken) {
        this.token = token;
        this.appId = appId;
        this.vendorType = vendorType;
        this.vendorToken = vendorToken;
    }

    @Override
    public final void run() {
        try {
            if (!RegistrationCache.check(token, appId, vendorType, vendorToken)) {
                return;
            }
            // Because the values are saved before the request, they stay saved even if the request
            // below throws.
            RegistrationCache.save(token, appId, vendorType, vendorToken);
            HashMap<String, String> args = new HashMap<>(3);
            args.put("token", token);
            args.put("app_id", appId);
            args.put("vendor_token", vendorToken);
            args.put("vendor_type", vendorType);
            String resp = PushApi.request("regvendor", args);
            JSONObject result = new JSONObject(resp);
            PhotonPushManager.getInstance().onResult(4, result.optInt("ec"), result.optString("em"));
        } catch (Exception e) {
            MDLog.printErrStackTrace("MoPush-API", e);
            PhotonPushManager.getInstance().onResult(4, -1, "异常：" + e.getMessage());
        }
    }
}
