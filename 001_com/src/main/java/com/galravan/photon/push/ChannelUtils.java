package com.galravan.photon.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.galravan.photon.push.util.AppInfo;

import java.util.UUID;

/**
 * This device's channel id and the push token the access point gave it, kept in the app's
 * "photon_push" preferences (keys "channel_id" and "token").
 */
final class ChannelUtils {

    private static SharedPreferences preferences() {
        return AppInfo.getAppContext().getSharedPreferences("photon_push", Context.MODE_PRIVATE);
    }

    /** A stable id for this device, made on first use. */
    static synchronized String getChannelId() {
        String channelId = preferences().getString("channel_id", null);
        if (channelId == null) {
            channelId = UUID.randomUUID().toString();
            preferences().edit().putString("channel_id", channelId).commit();
        }
        return channelId;
    }

    /** The token, or null before the access point has given one. */
    static String getToken() {
        return preferences().getString("token", null);
    }

    static void saveToken(String token) {
        preferences().edit().putString("token", token).commit();
    }
}
