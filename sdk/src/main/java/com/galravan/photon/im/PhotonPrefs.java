/*
 * Static wrapper around one SharedPreferences file that stores referee state, the saved address
 * lists and trace-report settings. Address lists are written as JSON arrays of ApAddress.toString
 * text and read back through the ApAddress string constructor. Every setter uses commit, so the
 * write has finished when it returns. Getters supply defaults when a key is missing.
 */
package com.galravan.photon.im;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.galravan.photon.im.util.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class PhotonPrefs {
    /**
     * Opened once when the class loads, so AppContext must already hold a context by the first use
     * of any method here.
     */
    private static SharedPreferences prefs = AppContext.getContext().getSharedPreferences("photon_im_pref_c_p", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);


    // ================ referee
    public static void saveApAddressList(@NonNull List<ApAddress> apAddressList) {
        JSONArray array = new JSONArray();
        for(ApAddress addr : apAddressList) {
            array.put(addr.toString());
        }
        prefs.edit().putString("p_ap_address_list", array.toString()).commit();
    }
    @NonNull
    public static List<ApAddress> loadApAddressList() {
        // A missing key defaults to "[]", giving an empty list. On a JSONException the entries
        // parsed before the error are kept and returned.
        String content = prefs.getString("p_ap_address_list", new JSONArray().toString());
        List<ApAddress> addresses = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); ++i) {
                // An entry not in host:port form still adds an ApAddress, with host null and port
                // 0, rather than being skipped.
                ApAddress address = new ApAddress(array.getString(i));
                addresses.add(address);
            }
        } catch (JSONException e) {
        }
        return addresses;
    }
    public static void clearApAddressList() {
        prefs.edit().remove("p_ap_address_list").commit();
    }

    // ================ hw referee
    public static void saveHwApAddressList(@NonNull List<ApAddress> apAddressList) {
        JSONArray array = new JSONArray();
        for(ApAddress addr : apAddressList) {
            array.put(addr.toString());
        }
        prefs.edit().putString("p_hw_ap_address_list", array.toString()).commit();
    }
    @NonNull
    public static List<ApAddress> loadHwApAddressList() {
        String content = prefs.getString("p_hw_ap_address_list", new JSONArray().toString());
        List<ApAddress> addresses = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); ++i) {
                ApAddress address = new ApAddress(array.getString(i));
                addresses.add(address);
            }
        } catch (JSONException e) {
        }
        return addresses;
    }
    public static void clearHwApAddressList() {
        prefs.edit().remove("p_hw_ap_address_list").commit();
    }

    public static void saveRefereeIps(final String host, final List<String> ips) {
        JSONArray ipArray = new JSONArray();
        for (String ip : ips) {
            ipArray.put(ip);
        }
        // The key includes the host, so each referee host keeps its own IP list.
        prefs.edit().putString("p_rfh_ip_" + host, ipArray.toString()).commit();
    }
    public static long getRefereeUpdateInterval() {
        // The default is one day in ms: 86400 * 1000 = 86400000.
        return prefs.getLong("p_referee_update_interval", 86400 * 1000L);
    }
    public static void setRefereeUpdateInterval(long millis) {
        prefs.edit().putLong("p_referee_update_interval", millis).commit();
    }

    public static long getRefereeLastUpdateTime() {
        // 0 means never updated, which makes the first elapsed-time check in ApRefereeManager
        // exceed the default interval.
        return prefs.getLong("p_referee_last_update_time", 0);
    }
    public static void setRefereeLastUpdateTime(long time) {
        prefs.edit().putLong("p_referee_last_update_time", time).commit();
    }

    public static void setRefereeVersion(int version) {
        prefs.edit().putInt("referee_version", version).commit();
    }

    // ================= trace

    public static void setTraceLastReportTime(long time) {
        prefs.edit().putLong("p_trace_last_report_time", time).commit();
    }
    public static long getTraceLastReportTime() {
        return prefs.getLong("p_trace_last_report_time", 0);
    }
    public static void setTraceReportInterval(int intervalSeconds) {
        prefs.edit().putInt("p_trace_report_interval", intervalSeconds).commit();
    }
    /**
     * The caller supplies the default here, unlike the referee getters, whose defaults are fixed.
     */
    public static int getTraceReportInterval(int defaultSeconds) {
        return prefs.getInt("p_trace_report_interval", defaultSeconds);
    }
    public static void setTraceReportEnabled(boolean enabled) {
        prefs.edit().putBoolean("p_trace_report_enable", enabled).commit();
    }
    public static boolean isTraceReportEnabled() {
        // Trace reporting is off until a setter enables it.
        return prefs.getBoolean("p_trace_report_enable", false);
    }
}
