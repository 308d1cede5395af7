/*
 * Stores each list under one preferences key as a single comma-joined string and splits it back on
 * read, so a key never written reads as an empty list.
 */
package com.galravan.photon.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galravan.photon.push.util.AppInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What RefereeManager keeps across restarts, in the app's "photon_push_referee" preferences: the
 * refresh time and interval, each host's addresses and the access points ("name:port").
 */
final class RefereeCache {

    static SharedPreferences getPreferences() {
        return AppInfo.getAppContext().getSharedPreferences("photon_push_referee", Context.MODE_PRIVATE);
    }

    static List<String> getHostIps(String host) {
        return split(getPreferences().getString("p_host_ips_" + host, ""));
    }

    static void saveHostIps(String host, List<String> ips) {
        getPreferences().edit().putString("p_host_ips_" + host, TextUtils.join(",", ips)).commit();
    }

    static List<PushTag> getApAddresses() {
        List<PushTag> tags = new ArrayList<>();
        for (String tag : split(getPreferences().getString("p_ap_address_list", ""))) {
            tags.add(new PushTag(tag));
        }
        return tags;
    }

    /**
     * TextUtils.join writes each PushTag's toString(), and getApAddresses rebuilds each tag from
     * that text with new PushTag(String).
     */
    static void saveApAddresses(List<PushTag> tags) {
        getPreferences().edit().putString("p_ap_address_list", TextUtils.join(",", tags)).commit();
    }

    /**
     * An empty string gives an empty list rather than [""]; "a,b" gives [a, b]. The ArrayList copy
     * lets callers add or remove entries, which the fixed-size Arrays.asList list would not allow.
     */
    private static List<String> split(String joined) {
        return joined.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(joined.split(",")));
    }
}
