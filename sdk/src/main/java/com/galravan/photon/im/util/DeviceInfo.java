/*
 * Reads the OS release, manufacturer and model from android.os.Build, which AppContext joins into
 * its user-agent string.
 */
package com.galravan.photon.im.util;

import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Manufacturer and model, e.g. "Google Pixel 8".
     */
    public static String getDeviceModel() {
        // Joined with one space, read from Build on each call.
        return getManufacturer() + " " + getModel();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
