/*
 * Decides where the IM client connects by keeping an ordered list of access-point addresses and,
 * per host name, an ordered list of IPs, with the first entry being the one to use next. Lookups
 * read memory first, then the ImPreferenceUtils cache, and for the IM address fall back to a fixed
 * host and port. When the stored update interval has elapsed, a config JSON is fetched from the
 * referee host on a ThreadUtils thread and replaces the lists. Success reports move an entry to
 * the front and failure reports move it to the back; after as many AP failures as there are
 * entries, the list is wiped and a refresh is requested. Public methods and the download worker
 * both lock on the singleton instance.
 */
package com.galravan.photon.im;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.im.utils.NetUtil;
import com.galravan.photon.im.utils.ThreadUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IM指路人，IM维护者
 */
class Referee {

    /**
     * Also used as the key under which the referee's own IPs are kept in ipMap and in preferences.
     */
    public static final String REFEREE_HOST = "referee.photon-im.example";
    public static final String IM_HOST = "im-ap.photon-im.example";
    private static final String DEFAULT_IM_HOST = "im-ap.photon-im.example";
    private static final int DEFAULT_IM_PORT = 8001;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; used until a downloaded interval is saved.
     */
    private static final long REFEREE_UPDATE_INTERVAL = 24 * 60 * 60 * 1000L; //单位：毫秒

    /**
     * The head is the address getImAddress returns; guarded by the instance lock.
     */
    final LinkedList<Address> imApList = new LinkedList<>();
    /**
     * Shared across the process; the LinkedList values are reordered in place under the instance
     * lock.
     */
    static final Map<String, LinkedList<String> > ipMap = new ConcurrentHashMap<>();
    private static volatile Referee instance;
    private volatile long refereeUpdateInterval;
    private volatile long lastUpdateTime;
    /**
     * Set to the list size on load, success or download and raised for each newly added address;
     * failed(Address) compares the failure count against it.
     */
    private volatile int AP_MAX_FAILED_COUNT; //ap的最大失败次数（即拉取的ap总数）
    private volatile int apCurrFailedCount; //ap连接失败的次数

    /**
     * Read and set only while holding the instance lock, so at most one download runs at a time.
     */
    private boolean isDownloading = false;

    /**
     * A never-saved update time of 0 makes the elapsed time exceed the interval, so the first
     * construction starts a download.
     */
    private Referee() {
        lastUpdateTime = ImPreferenceUtils.getRefereeLastUpdateTime(0);
        refereeUpdateInterval = ImPreferenceUtils.getRefereeUpdateInterval(REFEREE_UPDATE_INTERVAL);
        checkDownloadReferee();
    }

    /**
     * Double-checked locking depends on instance being volatile.
     */
    public static Referee getInstance() {
        if (instance == null) {
            synchronized (Referee.class) {
                if (instance == null) {
                    instance = new Referee();
                }
            }
        }
        return instance;
    }

    /**
     * The disk path returns the cached list itself while storing a separate copy in ipMap; if
     * nothing is cached, the empty list is returned and ipMap is left unchanged.
     */
    public synchronized List<String> lookUp(String host) {
        checkDownloadReferee();
        List<String> list = ipMap.get(host);
        if (list == null || list.size() <= 0) {
            list = ImPreferenceUtils.getHttpDnsIp(host);
            if (list == null || list.size() <= 0) {
                MDLog.i("PIM_REFEREE", "[local cache] lookup host : %s -> %s", host, "null");
            } else {
                ipMap.put(host, new LinkedList<>(list));
                MDLog.i("PIM_REFEREE", "[local cache] lookup host : %s -> %s", host, Arrays.toString(list.toArray()));
            }
        } else {
            // This list is the live map entry, so removing the host name here removes it from
            // memory for later lookups too.
            if (list.contains(host)) {
                list.remove(host);
            }
            MDLog.i("PIM_REFEREE", "[memory cache] lookup host : %s -> %s", host, Arrays.toString(list.toArray()));
        }
        return list;
    }

    /**
     * Returns the head of the host's list, or null when the list is empty.
     */
    public synchronized String getUsableHost(String host) {
        if (!ipMap.containsKey(host)) {
            List<String> list = ImPreferenceUtils.getHttpDnsIp(host);
            LinkedList<String> linkedList = new LinkedList<>(list);
            if (list != null) {
                linkedList.addAll(list);
            }
            ipMap.put(host, new LinkedList<>(list));
        }
        LinkedList<String> list = ipMap.get(host);
        if (list == null) {
            return null;
        }
        MDLog.i("PIM_REFEREE", "get host: %s in %s", list.peekFirst(), Arrays.toString(list.toArray()));
        return list.peekFirst();
    }

    /**
     * Expects ipMap to already hold an entry for originHost. An entry already at index 0 stays
     * put, and an unknown one is inserted at the front.
     */
    public synchronized void success(String originHost, String currentHost) {
        checkDownloadReferee();
        LinkedList<String> hostList = ipMap.get(originHost);
        int index = hostList.indexOf(currentHost);
        if (index > 0) {
            hostList.remove(index);
            hostList.addFirst(currentHost);
        } else if (index < 0) {
            hostList.addFirst(currentHost);
        }
    }

    /**
     * Offline failures are ignored so that losing the network does not reorder the candidates.
     */
    public synchronized void failed(String originHost, String currentHost) {
        if (!NetUtil.isNetworkAvailable()) {
            return;
        }
        MDLog.e("PIM_REFEREE", "im address failed : %s %s", originHost, currentHost);
        checkDownloadReferee();
        LinkedList<String> ipList = ipMap.get(originHost);

        // Expects ipMap to already hold an entry for originHost; a host not in its list is
        // ignored.
        int index = ipList.indexOf(currentHost);
        if (index < 0) {
            return;
        }

        // Moves the failed host to the back, e.g. [a, b, c] with a failing becomes [b, c, a]; the
        // last entry is left in place.
        if (index != ipList.size() - 1) {
            ipList.remove(index);
            ipList.addLast(currentHost);
        }
    }

    /**
     * 取第一个地址
     */
    @NonNull
    public synchronized Address getImAddress() {
        checkDownloadReferee();
        // The memory path returns without touching the counters, while the disk path sets the
        // failure limit to the loaded count. The default address is returned without being added
        // to the list.
        if (imApList.size() > 0) {
            MDLog.i("PIM_REFEREE", "[memory cache] get im address : %s in %s", imApList.peekFirst(), Arrays.toString(imApList.toArray()));
            return imApList.peekFirst();
        }

        List<Address> cachedApList = ImPreferenceUtils.getApList();
        if (cachedApList != null && cachedApList.size() > 0) {
            imApList.addAll(cachedApList);
            AP_MAX_FAILED_COUNT = imApList.size();
            apCurrFailedCount = 0;
            MDLog.i("PIM_REFEREE", "[local cache] get im address : %s in %s", imApList.peekFirst(), Arrays.toString(imApList.toArray()));
            return imApList.peekFirst();
        }

        Address defaultAddress = new Address(IM_HOST, DEFAULT_IM_PORT);
        MDLog.i("PIM_REFEREE", "[default] get im address : %s", defaultAddress);
        return defaultAddress;
    }

    /**
     * Resets the failure budget to the current list size.
     */
    public synchronized void success(Address address) {
        if (address == null) {
            return;
        }
        apCurrFailedCount = 0;
        AP_MAX_FAILED_COUNT = imApList.size();
        MDLog.d("PIM_REFEREE", "im address success : %s", address.toString());
        // The default IM host is never stored or reordered, so it stays out of the saved list.
        if (TextUtils.equals(IM_HOST, address.host)) {
            return;
        }

        int index = imApList.indexOf(address);
        if (index > 0) {
            imApList.remove(index);
            imApList.addFirst(address);
        } else if (index < 0) {
            imApList.addFirst(address);
        }

        // The new order is persisted so the next process start tries the working address first.
        ImPreferenceUtils.saveApList(imApList);
    }

    /**
     * Like the host variant, offline failures are ignored so they neither count nor reorder.
     */
    public synchronized void failed(Address address) {
        if (address == null) {
            return;
        }
        if (!NetUtil.isNetworkAvailable()) {
            MDLog.d("PIM_REFEREE", "im address failed : %s network unavailable", address.toString());
            return;
        }
        apCurrFailedCount++;
        MDLog.e("PIM_REFEREE", "im address failed %d : %s", apCurrFailedCount, address.toString());

        // Example: with 3 addresses the third failure wipes the list and cache. With the limit at
        // 0, such as while the default address is in use, the first failure already takes this
        // branch. checkDownloadReferee only downloads if the interval has elapsed.
        if (apCurrFailedCount >= AP_MAX_FAILED_COUNT) {
            MDLog.d("PIM_REFEREE", "[download referee] apCurrFailedCount(%d) >= AP_MAX_FAILED_COUNT(%d)", apCurrFailedCount, AP_MAX_FAILED_COUNT);
            imApList.clear();
            ImPreferenceUtils.removeApList();
            // 重拉文件
            checkDownloadReferee();
        } else {
            int index = imApList.indexOf(address);
            if (index < 0) {
                return;
            }

            // Otherwise the address rotates to the back, so the next getImAddress returns a
            // different head.
            if (index != imApList.size() - 1) {
                imApList.remove(index);
                imApList.addLast(address);
            }

            ImPreferenceUtils.saveApList(imApList);
        }
    }

    /**
     * Moves or inserts the given address at the head; a new address also raises the failure limit
     * so the wipe threshold still matches the list length.
     */
    public synchronized void setRedirectAddress(Address address) {
        if (address == null) {
            return;
        }
        MDLog.d("PIM_REFEREE", "save ap : %s", address.toString());
        int index = imApList.indexOf(address);
        if (index > 0) {
            imApList.remove(index);
            imApList.addFirst(address);
        } else if (index < 0) {
            AP_MAX_FAILED_COUNT++;
            imApList.addFirst(address);
        }
        ImPreferenceUtils.saveApList(imApList);
        MDLog.i("PIM_REFEREE", "[memory cache] setCurrentAddress : %s in %s", imApList.peekFirst(), Arrays.toString(imApList.toArray()));
    }

    private synchronized void checkDownloadReferee() {
        // Math.abs makes a clock set backwards count as elapsed time. Example: with an interval of
        // 86,400,000 ms and a last update 25 hours ago, the elapsed 90,000,000 ms triggers a
        // download.
        long timeSinceLastUpdate = Math.abs(System.currentTimeMillis() - lastUpdateTime);
        if (timeSinceLastUpdate > refereeUpdateInterval) {
            MDLog.d("PIM_REFEREE", "[download referee] timeSinceLastUpdate(%d) > refereeUpdateInterval(%d)", timeSinceLastUpdate, refereeUpdateInterval);
            asyncDownloadRefereeInfo();
        }
    }

    private void asyncDownloadRefereeInfo() {
        // Runs only under the instance lock, via checkDownloadReferee, so the check and the set
        // cannot interleave.
        if (isDownloading) {
            return;
        }

        isDownloading = true;
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The HTTP request runs outside the lock, so lookups are not blocked while it
                    // waits.
                    String info = getRefereeInfo();
                    if (TextUtils.isEmpty(info)) {
                        MDLog.d("PIM_REFEREE", "referee request failed");
                        return;
                    }
                    synchronized (Referee.this) {
                        //process info
                        if (!TextUtils.isEmpty(info)) {

                            // The time is stamped before parsing, so a body that fails to parse
                            // still postpones the next download by a full interval.
                            lastUpdateTime = System.currentTimeMillis();
                            ImPreferenceUtils.saveRefereeLastUpdateTime(lastUpdateTime);

                            JSONObject rootJson = new JSONObject(info);

                            //save version
                            ImPreferenceUtils.saveRefereeVersion(rootJson.optInt("version", 0));

                            //save interval
                            refereeUpdateInterval = rootJson.optLong("referee_update_interval", -1) * 1000L;
                            // The server value is in seconds and is stored in milliseconds, e.g.
                            // 3600 becomes 3,600,000.
                            ImPreferenceUtils.saveRefereeUpdateInterval(refereeUpdateInterval);

                            // getJSONObject throws if "idc" is absent. The exception lands in the
                            // catch below after the update time, version and interval are already
                            // saved, and the AP list is then not saved.
                            JSONObject idcJson = rootJson.getJSONObject("idc");

                            //save referee host->ip
                            JSONArray refeeIpArr = rootJson.optJSONArray(REFEREE_HOST);
                            // The list starts with the referee host name itself, so the name stays
                            // a candidate next to the downloaded IPs; the memory path of lookUp
                            // strips it from what it returns.
                            if (refeeIpArr != null) {
                                LinkedList<String> refeeIpList = new LinkedList<>();
                                refeeIpList.addFirst(REFEREE_HOST);
                                for (int i = 0; i < refeeIpArr.length(); i++) {
                                    String refeeIp = refeeIpArr.getString(i);
                                    if (!TextUtils.isEmpty(refeeIp)) {
                                        MDLog.i("PIM_REFEREE", "download ip : %s -> %s", REFEREE_HOST, refeeIp);
                                        refeeIpList.add(refeeIp);
                                    }
                                }
                                ipMap.put(REFEREE_HOST, refeeIpList);
                                ImPreferenceUtils.saveHttpDnsIp(REFEREE_HOST, refeeIpList);
                            }

                            Iterator<String> iterator = idcJson.keys();
                            while (iterator.hasNext()) {
                                //get all ip for this host
                                String host = iterator.next();
                                // Only the IM host key is turned into addresses; other idc keys
                                // are skipped.
                                if (IM_HOST.equals(host)) {
                                    JSONArray ipArray = idcJson.getJSONArray(host);
                                    if (ipArray != null) {
                                        MDLog.i("PIM_REFEREE", "拉取到了ap列表 ");
                                        // The old list and counters are cleared only when the IM
                                        // host key is present; otherwise the previous list is kept
                                        // and saved again below.
                                        imApList.clear();
                                        AP_MAX_FAILED_COUNT = 0;
                                        apCurrFailedCount = 0;
                                    }
                                    for (int i = 0; i < ipArray.length(); i++) {
                                        JSONObject ipJson = ipArray.getJSONObject(i);
                                        String hostIp = ipJson.optString("host");
                                    }

                                    // Builds every host × port pair in host order, e.g. hosts h1,
                                    // h2 with ports p1, p2 give h1:p1, h1:p2, h2:p1, h2:p2, and
                                    // the failure limit counts each one. getJSONObject throws if
                                    // "cosmos-im-ap" is missing. Without a "port" array no
                                    // addresses are added and the list stays empty.
                                    JSONObject apJson = rootJson.getJSONObject("cosmos-im-ap");
                                    int[] ports = null;
                                    if (apJson != null && apJson.has("port")) {
                                        JSONArray portArray = apJson.optJSONArray("port");
                                        ports = new int[portArray.length()];
                                        for (int i = 0; i < portArray.length(); i++) {
                                            ports[i] = portArray.optInt(i);
                                        }
                                    }
                                    for (int i = 0; i < ipArray.length(); i++) {
                                        JSONObject ipJson = ipArray.getJSONObject(i);
                                        if (ipJson != null) {
                                            String ip = ipJson.optString("host");
                                            if (ports != null && ports.length > 0) {
                                                for (int port : ports) {
                                                    MDLog.i("PIM_REFEREE", "download im address : %s:%d", ip, port);
                                                    imApList.add(new Address(ip, port));
                                                    AP_MAX_FAILED_COUNT++;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Persists whatever list resulted, including an unchanged one when no IM
                        // host key was present.
                        ImPreferenceUtils.saveApList(imApList);
                    }
                } catch (Exception e) {
                    // Any error is only logged, and fields applied before it keep their new
                    // values.
                    MDLog.printErrStackTrace("PIM_REFEREE", e);
                } finally {
                    synchronized (Referee.this) {
                        // Cleared under the lock on every exit path, so a failed download does not
                        // block later ones.
                        isDownloading = false;
                    }
                }
            }
        });
    }


    private static final int TIMEOUT_READ = 5;
    private static final int TIMEOUT_WRITE = 15;

    /**
     * 15-second write timeout and 5-second read timeout for the config request.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();


    /**
     * Returns the raw body only when the HTTP status is successful and the JSON field "ec" is 0. A
     * missing "ec" reads as -1, and that case, like I/O or parse errors, returns null.
     */
    static String getRefereeInfo() {
        String urlAddress = "https://"+REFEREE_HOST+"/config_online";

        Request request = new Request.Builder().url(urlAddress).get().build();
        try {
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
            // string() reads the whole body and closes it.
            String resultStr = response.body().string();
            MDLog.i("PIM_REFEREE",REFEREE_HOST + " \uFF1A " + resultStr);
            JSONObject jsonObject = new JSONObject(resultStr);
            int ec = jsonObject.optInt("ec", -1);
            if (ec != 0) {
                return null;
            }
            return resultStr;
        } catch (IOException e) {
            MDLog.printErrStackTrace("PIM_REFEREE", e);
            return null;
        } catch (JSONException e) {
            MDLog.printErrStackTrace("PIM_REFEREE", e);
            return null;
        }
    }
}
