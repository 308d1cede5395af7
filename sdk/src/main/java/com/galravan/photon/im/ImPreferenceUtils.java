/*
 * Persists the IM client's session values (tokens, alias, device id), its access-point address
 * list, per-host IP lists and the referee timing and version data in a single SharedPreferences
 * file. Lists are written as JSON array strings and decoded back into lists on read. Every write
 * uses commit(), which blocks until the file is written. Getters return an empty string, an empty
 * list or the caller's default when nothing is stored. Referee is the main reader and writer of
 * the address, IP and timing entries.
 */
package com.galravan.photon.im;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.im.utils.AppContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class ImPreferenceUtils {

    /**
     * The two tokens and the alias are removed together by clearAll; the device id is not.
     */
    private static final String KEY_P_TOKEN = "p_token";
    private static final String KEY_T_TOKEN = "t_token";
    private static final String KEY_ALIAS = "p_alias";
    private static final String KEY_DEVICE_ID = "p_device_id";
    private static final String KEY_AP_LIST = "p_ap_address_list";

    /**
     * Used as a prefix with the host name appended, so each host gets its own stored IP list.
     */
    private static final String KEY_REFEREE_HTTP_IP = "p_rfh_ip_";
    private static final String KEY_REFEREE_UPDATE_INTERVAL = "p_referee_update_interval";
    private static final String KEY_REFEREE_LAST_UPDATE_TIME = "p_referee_last_update_time";
    private static final String KEY_REFEREE_VERSION = "referee_version";

    //trace配置参数存储
    private static final String KEY_IM_TRACE_ENABLE = "im_trace_enable";
    private static final String KEY_IM_TRACE_REPORTINTERVAL = "im_trace_reportInterval";


    /**
     * Opened once when the class is first loaded, so AppContext must already hold a context before
     * any method here runs.
     */
    private static SharedPreferences preferences = AppContext.getContext()
            .getSharedPreferences("photon_im_pref_c_p", Context.MODE_MULTI_PROCESS);

    /**
     * commit() writes synchronously; the annotation silences the lint warning that prefers
     * apply().
     */
    @SuppressLint("ApplySharedPref")
    public static void saveToken(final String token) {
        preferences.edit().putString(KEY_P_TOKEN, token).commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void saveThirdToken(final String t_token) {
        preferences.edit().putString(KEY_T_TOKEN, t_token).commit();
    }

    /**
     * Returns an empty string, not null, when no token has been saved.
     */
    public static String getPToken() {
        return preferences.getString(KEY_P_TOKEN, "");
    }

    public static String getAlias() {
        return preferences.getString(KEY_ALIAS, "");
    }

    public static String getThirdToken() {
        return preferences.getString(KEY_T_TOKEN, "");
    }

    @SuppressLint("ApplySharedPref")
    public static void clearAll() {
        // Only the login-related keys are dropped; the device id, AP list, per-host IPs and
        // referee data survive a clearAll.
        preferences.edit()
                .remove(KEY_P_TOKEN)
                .remove(KEY_T_TOKEN)
                .remove(KEY_ALIAS)
                .commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void saveAlias(final String alias) {
        preferences.edit()
                .putString(KEY_ALIAS, alias)
                .commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void removeAlias() {
        preferences.edit()
                .remove(KEY_ALIAS)
                .commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void saveDeviceId(final String deviceId) {
        preferences.edit().putString(KEY_DEVICE_ID, deviceId).commit();
    }

    public static String getDeviceId() {
        return preferences.getString(KEY_DEVICE_ID, "");
    }


    /**
     * Each Address is stored through its toString() and rebuilt by the Address(String) constructor
     * in getApList, so those two formats must stay compatible.
     */
    public static void saveApList(@NonNull final List<Address> apList) {
        JSONArray array = new JSONArray();
        Iterator<Address> iterator = apList.iterator();
        while (iterator.hasNext()) {
            array.put(iterator.next().toString());
        }
        preferences.edit().putString(KEY_AP_LIST, array.toString()).commit();
    }

    @NonNull
    public static List<Address> getApList() {
        // The default "[]" makes a missing entry decode to an empty list.
        String cache = preferences.getString(KEY_AP_LIST, new JSONArray().toString());
        List<Address> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(cache);
            for (int i = 0; i < array.length(); i++) {
                list.add(new Address(array.getString(i)));
            }
        } catch (JSONException e) {
            // On a parse error the entries read before it stay in the list, so the result may be
            // partial but is never null.
            MDLog.printErrStackTrace("PIM_IM", e);
        }
        return list;
    }

    public static void removeApList() {
        preferences.edit().remove(KEY_AP_LIST).commit();
    }

    /**
     * ipList must not be null because it is iterated directly.
     */
    public static void saveHttpDnsIp(final String host, final List<String> ipList) {
        JSONArray array = new JSONArray();
        for (String ip : ipList) {
            array.put(ip);
        }
        // Saving overwrites only this host's entry; other hosts' lists are untouched.
        preferences.edit().putString(KEY_REFEREE_HTTP_IP + host, array.toString()).commit();
    }

    public static List<String> getHttpDnsIp(final String host) {
        // An unknown host decodes the default "[]" and yields an empty list.
        String cache = preferences.getString(KEY_REFEREE_HTTP_IP + host, new JSONArray().toString());
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(cache);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            MDLog.printErrStackTrace("PIM_IM", e);
        }
        return list;
    }

    /**
     * Referee stores this interval in milliseconds.
     */
    public static long getRefereeUpdateInterval(final long defaultValue) {
        return preferences.getLong(KEY_REFEREE_UPDATE_INTERVAL, defaultValue);
    }

    public static void saveRefereeUpdateInterval(final long interval) {
        preferences.edit().putLong(KEY_REFEREE_UPDATE_INTERVAL, interval).commit();
    }

    public static long getRefereeLastUpdateTime(final long defaultValue) {
        return preferences.getLong(KEY_REFEREE_LAST_UPDATE_TIME, defaultValue);
    }

    public static void saveRefereeLastUpdateTime(final long time) {
        preferences.edit().putLong(KEY_REFEREE_LAST_UPDATE_TIME, time).commit();
    }

    /**
     * Returns 0 when no version has been saved yet.
     */
    public static int getRefereeVersion() {
        return preferences.getInt(KEY_REFEREE_VERSION, 0);
    }

    public static void saveRefereeVersion(final int version) {
        preferences.edit().putInt(KEY_REFEREE_VERSION, version).commit();
    }
}
