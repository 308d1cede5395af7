/*
 * Keeps an ordered in-memory list of AP server addresses, with the preferred one at the head, and
 * decides which address the client should try next. getAddress falls back in turn from the memory
 * list to the subclass's local cache, then to backup addresses once enough failures pile up, and
 * last to the current host with a default port. markSuccess and markFailed reorder the list and
 * drive failedCount, which is compared with apCount to decide when to drop the cache and fetch a
 * fresh referee. The instance methods that touch the list are synchronized, so reads and reorders
 * never interleave.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import com.galravan.photon.im.util.NetworkMonitor;
import com.galravan.photon.im.util.PhotonLogger;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * apCount follows the list size after each load or save, but markFailed does not reset it when it
 * clears the list, so it keeps the last known count.
 */
abstract class ApAddressCache {

    /**
     * AP缓存
     */
    final LinkedList<ApAddress> addresses = new LinkedList<>();

    /**
     * 默认AP地址端口
     */
    static final LinkedList<Integer> ports = new LinkedList<>();
    /**
     * AP默认端口
     */
    protected static int defaultPort = 8001;

    /**
     * AP总数
     */
    protected volatile int apCount = 0;
    /**
     * 当前累计连接失败次数
     */
    protected volatile int failedCount = 0;

    /**
     * PhotonConfig.getEnvironment() picks the subclass singleton: 1 selects HwApRefereeManager and
     * every other value selects ApRefereeManager.
     */
    public static ApAddressCache createReferee() {
        ApAddressCache referee;
        switch (PhotonConfig.getEnvironment()) {
            case 1: {
                PhotonLogger.error("PIM","海外环境referee");
                referee = HwApRefereeManager.getInstance();
                break;
            }
            default: {
                PhotonLogger.error("PIM","国内环境referee");
                referee = ApRefereeManager.getInstance();
                break;
            }
        }
        return referee;
    }

    /**
     * 获取AP服务器地址
     */
    public final synchronized ApAddress getAddress() {
        //1.尝试下载referee
        downloadReferee();

        //2.如果有内存缓存则不再读取本地文件
        if (addresses.size() > 0) {//有内存缓存
            PhotonLogger.info("PIM_REFEREE", "[memory cache] get im address : %s in %s", addresses.peekFirst(), Arrays.toString(addresses.toArray()));
            // peekFirst leaves the head in place, so repeated calls return the same address until
            // markFailed or saveAddress reorders the list.
            return addresses.peekFirst();
        }

        //3.内存没有缓存则尝试读取本地缓存
        List<ApAddress> cache = loadLocalCache();
        if (cache != null && cache.size() > 0) {
            addresses.addAll(cache);
            apCount = addresses.size();
            PhotonLogger.info("PIM_REFEREE", "[local cache] get im address : %s in %s", addresses.peekFirst(), Arrays.toString(addresses.toArray()));
            return addresses.peekFirst();
        }

        //4.内存缓存和本地缓存都没有的时候开始使用备份地址
        if (failedCount >= apCount + 3
                && addresses.isEmpty()
                && !getBackupAddresses().isEmpty()) {
            //使用备份地址来尝试
            addresses.addAll(getBackupAddresses());
            // Example: with 3 cached addresses, three head failures clear the list with
            // failedCount 3 and apCount still 3. If the referee and local cache stay empty, three
            // more failures of the default address raise failedCount to 6, which meets 3 + 3, so
            // this branch loads the backups.
            saveLocalCache();//保存到本地缓存
            failedCount = 0;
            apCount = addresses.size();
            return addresses.peekFirst();
        }

        //5.再没有就只能用默认地址了
        if (!ports.isEmpty()) {
            // ports and defaultPort are static, so the shuffled pick is shared by every instance.
            // With ports empty, the last chosen port, 8001 at first, is reused.
            Collections.shuffle(ports);
            defaultPort = ports.getFirst();
        }
        // The default address is never added to addresses, and markSuccess skips saving it because
        // its host equals getCurrentHost().
        ApAddress address = new ApAddress(getCurrentHost(), defaultPort);
        PhotonLogger.info("PIM_REFEREE", "[default] get im address : %s", address);
        return address;
    }

    /**
     * 标记使用成功
     */
    public final synchronized void markSuccess(ApAddress apAddress) {
        if (apAddress == null) {
            return;
        }

        failedCount = 0;
        PhotonLogger.debug("PIM_REFEREE", "im address success : %s", apAddress.toString());
        if (TextUtils.equals(getCurrentHost(), apAddress.host)) {
            return;//与当前AP域名相同则不记录
        }

        saveAddress(apAddress);
    }

    /**
     * 保存指定地址
     * 如果存在就置顶，不存在就追加到头部
     */
    public final synchronized void saveAddress(ApAddress apAddress) {
        if (apAddress == null) {
            return;
        }

        PhotonLogger.debug("PIM_REFEREE", "save ap : %s", apAddress.toString());
        int index = addresses.indexOf(apAddress);
        // Index 0 keeps the order but still persists the list. A positive index moves the entry to
        // the head, and -1 inserts it, with ApAddress.equals deciding duplicates.
        if (index > 0) {
            addresses.remove(index);
            addresses.addFirst(apAddress);
        } else if (index < 0) {
            addresses.addFirst(apAddress);
        }
        apCount = addresses.size();
        saveAddresses(addresses);

        PhotonLogger.info("PIM_REFEREE", "[memory cache] setCurrentAddress : %s in %s", addresses.peekFirst(), Arrays.toString(addresses.toArray()));
    }

    /**
     * 标记使用失败
     */
    public final synchronized void markFailed(ApAddress apAddress) {
        if (apAddress == null) {
            return;
        }

        //网络不可用的时候不记录错误
        if (!NetworkMonitor.isNetworkAvailable()) {
            PhotonLogger.debug("PIM_REFEREE", "im address failed : %s network unavailable", apAddress.toString());
            return;
        }

        //失败的不是当前首选地址
        if (!addresses.isEmpty() && !apAddress.equals(addresses.peekFirst())) {
            int index = addresses.indexOf(apAddress);
            if (index < 0) return;//不存在则跳过

            //failedCount记录失败次数
            failedCount++;
            if (index != addresses.size() - 1) {
                addresses.remove(index);
                addresses.addLast(apAddress);
            }
            saveAddresses(addresses);
        } else {
            failedCount++;
            PhotonLogger.error("PIM_REFEREE", "im address failed %d : %s", failedCount, apAddress.toString());
            // Only head failures reach this check. With apCount 0, before any cache has loaded,
            // the first failure already meets it.
            if (failedCount >= apCount) {
                PhotonLogger.debug("PIM_REFEREE", "[download referee] apCurrFailedCount(%d) >= AP_MAX_FAILED_COUNT(%d)", failedCount, apCount);
                addresses.clear();
                clearLocalCache();//清空本地缓存
                downloadReferee();
                return;
            }
            // With an empty list, as when the default address fails below the threshold, indexOf
            // gives -1 and nothing is saved.
            int index = addresses.indexOf(apAddress);
            if (index < 0) return;//不存在则跳过
            if (index != addresses.size() - 1) {
                addresses.remove(index);
                addresses.addLast(apAddress);
            }
            saveAddresses(addresses);
        }
    }

    /**
     * 获取当前的AP域名
     *
     * @return ap域名
     */
    protected abstract String getCurrentHost();

    /**
     * 获取备份地址
     */
    protected abstract LinkedList<ApAddress> getBackupAddresses();

    /**
     * 下载referee
     */
    protected abstract void downloadReferee();

    /**
     * 保存到AP缓存
     */
    protected abstract void saveLocalCache();

    /**
     * 加载AP缓存
     */
    protected abstract List<ApAddress> loadLocalCache();

    /**
     * 保存AP数据
     */
    protected abstract void saveAddresses(List<ApAddress> addresses);

    /**
     * 清除AP缓存
     */
    protected abstract void clearLocalCache();

}
