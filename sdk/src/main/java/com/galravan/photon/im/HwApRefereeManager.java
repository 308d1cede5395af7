/*
 * Singleton address cache for the second gateway host, persisted under the p_hw_ap_address_list
 * prefs key. Its downloadReferee is empty, so no config is ever fetched. Its addresses come from
 * the saved prefs list, the inherited cache logic and eighteen shuffled fallbacks. The constructor
 * does nothing, so getInstance has no side effects beyond building the object.
 */
package com.galravan.photon.im;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Address cache for "gateway2.example" that never fetches config. Its addresses come only from the
 * hw prefs list and backupAddresses.
 */
final class HwApRefereeManager extends ApAddressCache {
    /**
     * Eighteen fallbacks: three hosts times ports 8001 to 8006, shuffled once when the class
     * loads.
     */
    static final LinkedList<ApAddress> backupAddresses = new LinkedList<>();
    private static volatile HwApRefereeManager instance = null;
    private HwApRefereeManager() {
    }

    /**
     * Uses double-checked locking on ApAddressCache.class rather than this class, so it shares
     * that monitor with any other code locking the base class.
     */
    public static HwApRefereeManager getInstance() {
        if(instance == null) {
            synchronized (ApAddressCache.class) {
                if(instance == null) {
                    instance = new HwApRefereeManager();
                }//if
            }//sync
        }//if
        return instance;
    }

    @Override
    protected final String getCurrentHost() {
        return "gateway2.example";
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
        // Reads the hw key, so this cache and ApRefereeManager's cache never read or overwrite
        // each other's saved lists.
        return PhotonPrefs.loadHwApAddressList();
    }

    @Override
    protected final void saveAddresses(List<ApAddress> addr) {
        PhotonPrefs.saveHwApAddressList(addr);
    }

    @Override
    protected final void clearLocalCache() {
        PhotonPrefs.clearHwApAddressList();
    }

    // this variant never downloads a referee config
    @Override
    protected synchronized final void downloadReferee() {
    }

    static {
        backupAddresses.add(new ApAddress("loadbalancer.example", 8001));
        backupAddresses.add(new ApAddress("loadbalancer.example", 8002));
        backupAddresses.add(new ApAddress("loadbalancer.example", 8003));
        backupAddresses.add(new ApAddress("loadbalancer.example", 8004));
        backupAddresses.add(new ApAddress("loadbalancer.example", 8005));
        backupAddresses.add(new ApAddress("loadbalancer.example", 8006));
        backupAddresses.add(new ApAddress("203.0.113.4", 8001));
        backupAddresses.add(new ApAddress("203.0.113.4", 8002));
        backupAddresses.add(new ApAddress("203.0.113.4", 8003));
        backupAddresses.add(new ApAddress("203.0.113.4", 8004));
        backupAddresses.add(new ApAddress("203.0.113.4", 8005));
        backupAddresses.add(new ApAddress("203.0.113.4", 8006));
        backupAddresses.add(new ApAddress("203.0.113.5", 8001));
        backupAddresses.add(new ApAddress("203.0.113.5", 8002));
        backupAddresses.add(new ApAddress("203.0.113.5", 8003));
        backupAddresses.add(new ApAddress("203.0.113.5", 8004));
        backupAddresses.add(new ApAddress("203.0.113.5", 8005));
        backupAddresses.add(new ApAddress("203.0.113.5", 8006));
        Collections.shuffle(backupAddresses);

        // Adds the same six port values to the inherited ports list and shuffles it.
        ports.add(8001);
        ports.add(8002);
        ports.add(8003);
        ports.add(8004);
        ports.add(8005);
        ports.add(8006);
        Collections.shuffle(ports);
    }
}
