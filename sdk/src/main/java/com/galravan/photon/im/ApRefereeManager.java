/*
 * Singleton address cache for the primary gateway host, whose list comes from a referee config
 * fetched over the network. Construction reads the last update time and interval from prefs and
 * calls downloadReferee at once. downloadReferee returns early when the interval has not passed or
 * a fetch is already running. Otherwise a pool thread fetches the config and records its time,
 * version and interval. It then saves the dispatch IP list, rebuilds the inherited addresses list
 * from each gateway host paired with each configured port, shuffles it and saves it. The other
 * overrides route cache persistence to the p_ap_address_list prefs key.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import com.galravan.photon.im.util.PhotonLogger;
import com.galravan.photon.im.util.ThreadPoolManager;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Address cache for "gateway.example". It fetches the referee config in the background and saves a
 * shuffled list to prefs. backupAddresses is the built-in fallback.
 */
class ApRefereeManager extends ApAddressCache {
    /**
     * Fallback list returned by getBackupAddresses. It is filled and shuffled once in the static
     * block, so its order varies per process but not per call.
     */
    static final LinkedList<ApAddress> backupAddresses = new LinkedList<>();

    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile ApRefereeManager instance = null;
    /**
     * With fresh prefs, lastRefereeUpdate is 0 and the interval defaults to 86400000. The gap
     * since the epoch far exceeds that interval, so the first instance triggers a fetch.
     */
    private ApRefereeManager() {
        // init referee
        lastRefereeUpdate = PhotonPrefs.getRefereeLastUpdateTime();
        refereeUpdateInterval = PhotonPrefs.getRefereeUpdateInterval();
        downloadReferee();
    }

    /**
     * Takes an unsynchronized fast path, then re-checks under the class lock so only one instance
     * is ever built.
     */
    public static ApRefereeManager getInstance() {
        if(instance == null) {
            synchronized (ApRefereeManager.class) {
                if(instance == null) {
                    instance = new ApRefereeManager();
                }//if
            }//sync
        }//if
        return instance;
    }

    @Override
    protected final String getCurrentHost() {
        return "gateway.example";
    }

    @Override
    protected final LinkedList<ApAddress> getBackupAddresses() {
        return backupAddresses;
    }

    @Override
    protected final void  saveLocalCache() {
        // Writes the current address list, as saveAddresses does.
        saveAddresses(addresses);
    }

    @Override
    protected final List<ApAddress> loadLocalCache() {
        return PhotonPrefs.loadApAddressList();
    }

    @Override
    protected final void saveAddresses(List<ApAddress> addr) {
        PhotonPrefs.saveApAddressList(addr);
    }

    @Override
    protected final void clearLocalCache() {
        PhotonPrefs.clearApAddressList();
    }

    /**
     * Time in ms of the last fetch that returned a non-empty config. downloadReferee reads it for
     * gating, and the worker writes it under the instance lock.
     */
    volatile long lastRefereeUpdate;
    /**
     * Minimum ms between fetches: the config value in seconds times 1000, so 3600 becomes 3600000.
     */
    volatile long refereeUpdateInterval;
    /**
     * Prevents overlapping fetches. It is set before scheduling and cleared in the worker's
     * finally, so it is true only while a fetch is queued or running.
     */
    volatile boolean refereeUpdating = false;
    /**
     * Returns at once and does the fetch on the "referee" pool thread. Being synchronized, it
     * makes the check and set of refereeUpdating atomic across callers.
     */
    @Override
    protected synchronized final void downloadReferee() {

        // Math.abs keeps the gap non-negative if the clock is earlier than the saved time. For
        // example, saved 5000 and now 3000 gives 2000.
        final long timeSinceLastUpdate = Math.abs(System.currentTimeMillis() - lastRefereeUpdate);
        // If the config lacked referee_update_interval, the interval became -1 * 1000 = -1000.
        // This test then never passes and every call goes on to fetch.
        if (timeSinceLastUpdate <= refereeUpdateInterval) {
            return;
        }
        PhotonLogger.debug("PIM_REFEREE", "[download referee] timeSinceLastUpdate(%d) > refereeUpdateInterval(%d)", timeSinceLastUpdate, refereeUpdateInterval);

        if (refereeUpdating) {
            return;
        }
        refereeUpdating = true;
        ThreadPoolManager.execute("referee", new Runnable(){
            @Override
            public final void run() {
                try {
                    // Tries the named dispatch host first and falls back to the literal IP only on
                    // an empty answer.
                    String config = PhotonIMApi.fetchRefereeConfig("dispatch.example");
                    if (TextUtils.isEmpty(config)) {
                        config = PhotonIMApi.fetchRefereeConfig("203.0.113.3");
                    }

                    if (TextUtils.isEmpty(config)) {
                        PhotonLogger.debug("PIM_REFEREE", "referee request failed");
                        return;
                    }
                    LinkedList<String> refereeIps;
                    String refereeHost;

                    JSONObject configJson;
                    JSONArray refereeIpArray;
                    // Locks on the manager instance so these writes and the address rebuild do not
                    // interleave with downloadReferee or other synchronized methods of this
                    // object.
                    synchronized(ApRefereeManager.this) {
                        if (!TextUtils.isEmpty(config)) {
                            ApRefereeManager.this.lastRefereeUpdate = System.currentTimeMillis();
                            PhotonPrefs.setRefereeLastUpdateTime(ApRefereeManager.this.lastRefereeUpdate);
                            // The update time is saved before parsing, so malformed JSON still
                            // delays the next fetch by the old interval. The exception ends up in
                            // the catch below.
                            configJson = new JSONObject(config);
                            PhotonPrefs.setRefereeVersion(configJson.optInt("version", 0));
                            ApRefereeManager.this.refereeUpdateInterval = configJson.optLong("referee_update_interval", -1) * 1000L;
                            PhotonPrefs.setRefereeUpdateInterval(ApRefereeManager.this.refereeUpdateInterval);

                            // getJSONObject throws when "idc" is missing. That ends the run in the
                            // catch before any dispatch IPs or addresses are saved.
                            JSONObject refereeObj = configJson.getJSONObject("idc");

                            // handle refereeIps
                            refereeIpArray = configJson.optJSONArray("dispatch.example");
                            if (refereeIpArray != null ) {
                                refereeIps = new LinkedList<>();
                                refereeHost = "dispatch.example";
                                // The host name goes first, so the list saved under
                                // "p_rfh_ip_dispatch.example" starts with the host, followed by
                                // each non-empty IP in config order.
                                refereeIps.addFirst(refereeHost);

                                String peerIP;
                                for (int k = 0; k < refereeIpArray.length(); ++k) {
                                    peerIP = refereeIpArray.getString(k);
                                    if (!TextUtils.isEmpty(peerIP)) {
                                        PhotonLogger.info("PIM_REFEREE", "download ip : %s -> %s", refereeHost, peerIP);
                                        refereeIps.add(peerIP);
                                    }
                                }
                                PhotonPrefs.saveRefereeIps(refereeHost, refereeIps);
                            }

                            // handle Addresses
                            Iterator<String> keys = refereeObj.keys();
                            // Only the key equal to the gateway host is processed; every other idc
                            // key is skipped.
                            while (keys.hasNext()) {
                                String key = keys.next();

                                if ("gateway.example".equals(key)) {
                                    JSONArray ipArray = refereeObj.getJSONArray(key);
                                    if (ipArray != null) {
                                        PhotonLogger.info("PIM_REFEREE", "拉取到了ap列表 ");
                                        // Resets the inherited list and counters before the
                                        // refill, so the new config replaces earlier entries
                                        // rather than extending them.
                                        addresses.clear();
                                        apCount = 0;
                                        failedCount = 0;
                                    }
                                    for (int i = 0; i < ipArray.length(); ++i) {
                                        JSONObject hostObj = ipArray.getJSONObject(i);
                                    }

                                    // Without "cosmos-im-ap" there are no ports.
                                    JSONObject apObj = configJson.optJSONObject("cosmos-im-ap");
                                    int[] ports = null;
                                    if (null != apObj) {
                                        if(apObj.has("port")){
                                            JSONArray apPorts = apObj.optJSONArray("port");
                                            ports = new int[apPorts.length()];
                                            for(int j=0; j<apPorts.length(); ++j) {
                                                ports[j] = apPorts.optInt(j);
                                            }
                                        }
                                    }

                                    // Each host is paired with every port, so 2 hosts and 6 ports
                                    // give 12 addresses and apCount 12. With no ports, a host adds
                                    // nothing.
                                    for (int i = 0; i < ipArray.length(); ++i) {
                                        JSONObject hostObj = ipArray.getJSONObject(i);
                                        if (null != hostObj) {
                                            String host = hostObj.optString("host");
                                            if (ports != null && ports.length > 0) {
                                                for(int p : ports) {
                                                    PhotonLogger.info("PIM_REFEREE", "download im address : %s:%d", host, p);
                                                    ApAddress address = new ApAddress(host, p);
                                                    addresses.add(address);
                                                    ApRefereeManager.this.apCount += 1;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    continue;
                                }
                            }
                        }
                        // 层级拉取完毕
                        Collections.shuffle(addresses);
                        // The shuffled order is what gets persisted, so later loads from prefs
                        // also see a random order. This save also runs when no key matched,
                        // writing the existing list again.
                        PhotonPrefs.saveApAddressList(addresses);
                    }//sync
                } catch (Exception e) {
                    PhotonLogger.logException("PIM_REFEREE", e);
                } finally {
                    // Cleared in finally, so an exception or early return still lets a later call
                    // fetch. An empty config leaves lastRefereeUpdate unchanged, so the next call
                    // retries at once.
                    refereeUpdating = false;
                }
            }
        });
    }

    static {
        // Twelve fallbacks: two IPs times ports 8001 to 8006, shuffled once per class load.
        backupAddresses.add(new ApAddress("203.0.113.1", 8001));
        backupAddresses.add(new ApAddress("203.0.113.1", 8002));
        backupAddresses.add(new ApAddress("203.0.113.1", 8003));
        backupAddresses.add(new ApAddress("203.0.113.1", 8004));
        backupAddresses.add(new ApAddress("203.0.113.1", 8005));
        backupAddresses.add(new ApAddress("203.0.113.1", 8006));
        backupAddresses.add(new ApAddress("203.0.113.2", 8001));
        backupAddresses.add(new ApAddress("203.0.113.2", 8002));
        backupAddresses.add(new ApAddress("203.0.113.2", 8003));
        backupAddresses.add(new ApAddress("203.0.113.2", 8004));
        backupAddresses.add(new ApAddress("203.0.113.2", 8005));
        backupAddresses.add(new ApAddress("203.0.113.2", 8006));
        Collections.shuffle(backupAddresses);

        // Fills the inherited ports list with the six values used by the fallbacks and shuffles
        // it.
        ports.add(8001);
        ports.add(8002);
        ports.add(8003);
        ports.add(8004);
        ports.add(8005);
        ports.add(8006);
        Collections.shuffle(ports);
    }
}
