package com.galravan.photon.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.galravan.photon.push.util.AppInfo;

/**
 * This app's push channel id and the push token the access point gave it, kept in the app's
 * "photon_push" preferences (keys "channel_id" and "token").
 */
public final class ChannelUtils {

    private static SharedPreferences preferences() {
        return AppInfo.getAppContext().getSharedPreferences("photon_push", Context.MODE_PRIVATE);
    }

    /**
     * The package whose PushService is this app's channel: the one ChannelManager bound last, else
     * this app's own.
     */
    public static String getChannelId() {
        return preferences().getString("channel_id", AppInfo.getMainPackageName());
    }

    /** The token, or null before the access point has given one. */
    static String getToken() {
        return preferences().getString("token", null);
    }

    static void saveToken(String token) {
        preferences().edit().putString("token", token).commit();
    }
}
