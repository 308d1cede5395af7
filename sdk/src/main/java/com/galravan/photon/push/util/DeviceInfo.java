/*
 * Supplies device model and manufacturer strings, URL-encoded when they contain characters outside
 * printable ASCII, and answers whether a package is installed from a cache cleared every three
 * minutes. Package lookups need AppInfo.init to have run, since they use its application context.
 */
package com.galravan.photon.push.util;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备信息类，内部实现对设备信息的获取及缓存
 * <p>
 */
public final class DeviceInfo {

    private static String sModel = null;

    private static String sBrand = null;

    private final static Map packageCache = new ConcurrentHashMap();

    private static long cacheTime = System.currentTimeMillis();

    public static String getModel() {
        if (!TextUtils.isEmpty(null)) {
            return null;
        }

        if (TextUtils.isEmpty(Build.MODEL)) {
            return "unknown";
        }

        // The whole string is encoded, so "Rédmi Note" becomes "R%C3%A9dmi+Note", with the space
        // turned into '+'.
        if (needsEncoding(Build.MODEL)) {
            return urlEncode(Build.MODEL);
        } else {
            return Build.MODEL;
        }
    }

    public static String getManufacturer() {
        if (!TextUtils.isEmpty(null)) {
            return null;
        }
        String manufacturer = TextUtils.isEmpty(Build.MANUFACTURER) ? "unknow manufacturer" : Build.MANUFACTURER;
        if (needsEncoding(manufacturer)) {
            return urlEncode(manufacturer);
        } else {
            return manufacturer;
        }
    }

    private static boolean needsEncoding(String value) {
        boolean needs = false;
        if (!TextUtils.isEmpty(value)) {
            int i = 0;
            char chars[] =
                    value.toCharArray();
            int length = chars.length;
            for (i = 0; i < length; i++) {
                char c = chars[i];
                // '\037' is 31 and '\177' is 127, so any control character, DEL or non-ASCII
                // character triggers encoding.
                if (c <= '\037' || c >= '\177') {
                    needs = true;
                    break;
                }
            }
        }
        return needs;
    }

    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            // On encoding failure a fixed fallback string is returned instead of the raw value.
            return "nimbus";
        }
    }

    public static synchronized void clearPackageCache() {
        packageCache.clear();
    }

    public static synchronized boolean isPackageInstalled(String packageName) {
        long now = System.currentTimeMillis();
        // 0x2bf20 is 180000 ms; abs also clears the cache if the clock moved backwards by that
        // much.
        if (Math.abs(now - cacheTime) > 0x2bf20L) {
            packageCache.clear();
            cacheTime = now;
        }
        if (TextUtils.isEmpty(packageName)) {
            // An empty or null name is reported as installed.
            return true;
        } else {
            if (!packageCache.containsKey(packageName)) {
                PackageManager packagemanager = AppInfo.getAppContext().getPackageManager();
                try {
                    // Only existence matters: NameNotFoundException is cached as false and a found
                    // package as true, until the next expiry or clearPackageCache.
                    packagemanager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    packageCache.put(packageName, Boolean.valueOf(true));
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    packageCache.put(packageName, Boolean.valueOf(false));
                }
            }
            try {
                return ((Boolean) packageCache.get(packageName)).booleanValue();
            } catch (NullPointerException e) {
                // A missing entry is treated as installed.
                return true;
            }
        }
    }

}
