/*
 * Watches connectivity broadcasts and tells registered listeners when the active network really
 * changes. After init registers the receiver, each broadcast cancels any pending check and posts a
 * new one on the main looper a second later, so a burst of broadcasts leads to a single check. The
 * check compares the active network with the state kept in the shared static fields
 * lastNetworkInfo, lastWifiInfo and networkChangeHandled, and calls notifyListeners only when it
 * judges the network different. getNetworkType and isNetworkAvailable read the current state
 * directly and return their defaults until init has stored a context.
 */
package com.galravan.photon.im.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 监听网络变化, 并在网络变化时通知已注册的监听器。
 * Call NetworkMonitor.init to start.
 */
public final class NetworkMonitor {

    public static interface NetworkChangeListener {

        void onNetworkChanged();
    }

    /**
     * Application context stored by init; while it is null, getNetworkType returns NETWORK_NONE
     * and isNetworkAvailable returns false.
     */
    public static Context context = null;
    private static final class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts with no context or intent are ignored.
            if (context == null || intent == null) {
                return;
            }
            // Cancelling the pending check before posting a new one under the same key means only
            // the last broadcast of a one-second burst runs a check.
            DelayedTaskHandler.removeCallbacks("photonIMNetChanged");
            DelayedTaskHandler.postDelayed("photonIMNetChanged",
                    new NetworkInfoQueryTask(this, context));
        }

        /**
         * Walks the list from last to first, so the most recently added listener is told first; a
         * listener added twice is called twice.
         */
        static void notifyListeners() {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                NetworkChangeListener listener = listeners.get(i);
                listener.onNetworkChanged();
            }
        }

        final private class NetworkInfoQueryTask implements Runnable {

            final NetworkChangeReceiver owner;

            final Context context;

            NetworkInfoQueryTask(NetworkChangeReceiver owner, Context context) {
                this.owner = owner;
                this.context = context;
            }

            @Override
            public final void run() {
                ConnectivityManager conectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo newNetworkInfo = null;
                try {
                    // A failure here is logged and then treated as no active network.
                    newNetworkInfo = conectivityManager.getActiveNetworkInfo();
                } catch (Exception e) {
                    Log.i("NetUtil", "getActiveNetworkInfo faild ");
                }
                // With no active network the kept state is cleared and listeners are told every
                // time, without reading or changing networkChangeHandled.
                if (newNetworkInfo == null) {
                    lastNetworkInfo = null;
                    lastWifiInfo = null;
                    notifyListeners();
                    return;
                }
                DetailedState detailedState = newNetworkInfo.getDetailedState();
                // A network that is present but not connected notifies only once: the first time
                // after a connected check, while networkChangeHandled is true; the flag then stays
                // false until a connected check sets it again.
                if (detailedState != DetailedState.CONNECTED) {
                    if (networkChangeHandled) {
                        lastNetworkInfo = null;
                        lastWifiInfo = null;
                        notifyListeners();
                    }
                    networkChangeHandled = false;
                    return;
                }
                Boolean isWifi = newNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                boolean networkChanged = true;
                if (isWifi) {
                    WifiManager wifiManager = (WifiManager) context
                            .getSystemService(Context.WIFI_SERVICE);
                    WifiInfo newWifiInfo = wifiManager.getConnectionInfo();
                    // Wi-Fi counts as unchanged only when both the previous and the new Wi-Fi
                    // exist and BSSID, SSID and network id all match; for example, the same SSID
                    // with a different BSSID counts as a change.
                    networkChanged = !(newWifiInfo != null
                            && lastWifiInfo != null && lastWifiInfo.getBSSID() != null
                            && lastWifiInfo.getBSSID().equals(newWifiInfo.getBSSID())
                            && lastWifiInfo.getSSID().equals(newWifiInfo.getSSID())
                            && lastWifiInfo.getNetworkId() == newWifiInfo.getNetworkId());
                    if (!networkChanged) {
                        Log.w("NetUtil", "Same Wifi, do not NetworkChanged");
                    } else {
                        // Keeping the new Wi-Fi and clearing lastNetworkInfo means a later switch
                        // to a non-Wi-Fi network finds no previous network and is reported as a
                        // change.
                        lastWifiInfo = newWifiInfo;
                        lastNetworkInfo = null;
                    }
                } else {
                    networkChanged = true;
                    // A non-Wi-Fi network is unchanged when type and subtype match and the extra
                    // info is equal, or absent on both sides; extra info present on only one side
                    // counts as a change.
                    if(lastNetworkInfo != null && lastNetworkInfo.getExtraInfo() != null
                            && newNetworkInfo.getExtraInfo() != null){
                        if(lastNetworkInfo.getExtraInfo().equals(newNetworkInfo.getExtraInfo())
                                && lastNetworkInfo.getSubtype() == newNetworkInfo.getSubtype()
                                && lastNetworkInfo.getType() == newNetworkInfo.getType()){
                            networkChanged = false;
                            lastNetworkInfo = newNetworkInfo;
                            lastWifiInfo = null;
                        }
                    } else if (lastNetworkInfo != null
                            && lastNetworkInfo.getExtraInfo() == null
                            && newNetworkInfo.getExtraInfo() == null
                            && lastNetworkInfo.getSubtype() == newNetworkInfo.getSubtype()
                            && lastNetworkInfo.getType() == newNetworkInfo.getType()) {
                        // same network, no change
                        networkChanged = false;
                        lastNetworkInfo = newNetworkInfo;
                        lastWifiInfo = null;
                        Log.w("NetUtil", "Same Network, do not NetworkChanged");
                    }
                    // In every non-Wi-Fi case the new network becomes the reference and the Wi-Fi
                    // reference is dropped, so a later move back to Wi-Fi is always reported.
                    lastNetworkInfo = newNetworkInfo;
                    lastWifiInfo = null;
                }
                if (networkChanged) {
                    notifyListeners();
                }
                // Reaching here means a connected network was checked, which re-arms the one-time
                // not-connected notice.
                networkChangeHandled = true;
            }
        }
    }

    /**
     * Wrapped with Collections.synchronizedList, so each single add or get call is synchronized.
     */
    final static List<NetworkChangeListener> listeners = Collections
            .synchronizedList(new ArrayList<NetworkChangeListener>());
    /**
     * The one receiver instance, registered by init.
     */
    private static NetworkChangeReceiver receiver = new NetworkChangeReceiver();

    public final static int NETWORK_NONE = 0;
    public final static int NETWORK_CELLULAR_2G = 1;
    public final static int NETWORK_CELLULAR_3G = 2;
    public final static int NETWORK_CELLULAR_4G = 3;
    public final static int NETWORK_WIFI = 4;
    
    /**
     * Only the first call with a non-null context stores its application context and registers the
     * receiver; later calls do nothing, so the receiver is registered at most once.
     */
    public static void init(Context ctx){
        if(ctx != null && context == null){
            context = ctx.getApplicationContext();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(receiver, intentFilter);
        }
    }


    /**
     * Maps the active network to one of the NETWORK_ constants, for example Wi-Fi to NETWORK_WIFI
     * and LTE to NETWORK_CELLULAR_4G.
     */
    public static int getNetworkType() {
        if(context != null){
            try{
                ConnectivityManager connectivity = (ConnectivityManager) 
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info == null) {
                    return NETWORK_NONE;
                } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return NETWORK_WIFI;
                } else {
                    // Any non-Wi-Fi network is classified by its subtype alone.
                    switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NETWORK_CELLULAR_4G;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NETWORK_CELLULAR_3G;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NETWORK_CELLULAR_2G;
                    // Subtypes not listed return 0, the same value as NETWORK_NONE.
                    default:
                        return 0;
                    }
                }
            } catch(Exception e){
                // Any failure is printed and falls through to NETWORK_NONE.
                e.printStackTrace();
            }
        }
        return NETWORK_NONE;
    }


    public final static boolean isNetworkAvailable() {
        if(context == null){
            return false;
       }

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null){
            //如果没有ConnectivityManager服务则默认网络可用
            return true;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A connecting network counts as available here, while the listener check waits for
        // CONNECTED.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Last non-Wi-Fi network seen connected; set to null when no network is found, when a
     * not-connected notice is sent, or when a new Wi-Fi becomes the reference.
     */
    public static NetworkInfo lastNetworkInfo = null;

    /**
     * Last Wi-Fi connection seen; cleared whenever a non-Wi-Fi network or no network is recorded.
     */
    public static WifiInfo lastWifiInfo = null;

    /**
     * True once a connected network has been checked; it starts true, so the first not-connected
     * check after startup also notifies.
     */
    public static boolean networkChangeHandled = true;

    /**
     * This class has no method to remove a listener, and nothing stops the same listener being
     * added twice.
     */
    public final static void addListener(NetworkChangeListener listener) {
        listeners.add(listener);
    }

}
