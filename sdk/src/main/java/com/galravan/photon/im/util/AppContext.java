package com.galravan.photon.im.util;

import android.content.Context;

/**
 * Process-wide holder of the application context and the app id, set by PhotonIMClient.init.
 */
public final class AppContext {
    private static Context context;
    private static String appId;

    private AppContext() {
    }

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    /**
     * The app id given to init.
     */
    public static String getAppId() {
        return appId;
    }

    /**
     * For example "PhotonIM Android/15 (Google Pixel 8)".
     */
    public static String getUserAgent() {
        return "PhotonIM Android/" + DeviceInfo.getOsVersion() + " (" + DeviceInfo.getDeviceModel() + ")";
    }
}
