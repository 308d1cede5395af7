package com.galravan.photon.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.galravan.photon.push.util.AppInfo;

/**
 * The vendor token last registered for each vendor type, with the token and app id it was
 * registered under, kept in the app's "photon_push_registration" preferences.
 */
final class RegistrationCache {

    private static SharedPreferences preferences() {
        return AppInfo.getAppContext().getSharedPreferences("photon_push_registration", Context.MODE_PRIVATE);
    }

    /** True when these values differ from the ones last saved for the vendor type. */
    static boolean check(String token, String appId, String vendorType, String vendorToken) {
        return !entry(token, appId, vendorToken).equals(preferences().getString(vendorType, null));
    }

    static void save(String token, String appId, String vendorType, String vendorToken) {
        preferences().edit().putString(vendorType, entry(token, appId, vendorToken)).commit();
    }

    static void clear() {
        preferences().edit().clear().commit();
    }

    private static String entry(String token, String appId, String vendorToken) {
        return token + "," + appId + "," + vendorToken;
    }
}
