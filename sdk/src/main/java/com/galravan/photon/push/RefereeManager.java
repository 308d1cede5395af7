/*
 * Keeps the address rankings used for routing: per-hostname address lists in hostIps, and an
 * ordered list of push access points. Readers take the head of a list; success moves an entry to
 * the head and failure moves it to the tail, so list order is preference order. State is seeded
 * from RefereeCache and rebuilt by RefereeRefreshTask, which refreshIfStale queues once the update
 * interval has passed; the public methods synchronize on the singleton, and the refresh task locks
 * the same object.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.im.util.NetworkMonitor;
import com.galravan.photon.push.util.TaskExecutor;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class RefereeManager
{
    /**
     * Access points in preference order; the head is what getImAddress returns.
     */
    final LinkedList<PushTag> apAddresses = new LinkedList();
    /**
     * The map itself is concurrent, but its lists are reordered only under the manager's lock.
     */
    static final Map<String, LinkedList<String>> hostIps = new ConcurrentHashMap();
    private static volatile RefereeManager instance;
    volatile long refereeUpdateInterval;
    volatile long lastUpdateTime;
    /**
     * Failures tolerated before the access point list is dropped: the list size when it is loaded
     * from cache, or the number of host and port pairs after a refresh.
     */
    volatile int apMaxFailedCount;
    /**
     * Set when a refresh task is queued and cleared in that task's finally block.
     */
    boolean updating = false;
    volatile int apCurrFailedCount;

    static {
        // Built-in fallback addresses of the referee host
        LinkedList ip_list = new LinkedList();
        ip_list.add("203.0.113.10");
        ip_list.add("203.0.113.11");
        // A successful refresh replaces this list with one headed by the hostname itself.
        hostIps.put("referee.talvetra.com", ip_list);
    }

    /**
     * With no stored time, the last update counts as 0, far longer ago than the default 86 400 000
     * ms (24 h), so the first instance queues a refresh at once.
     */
    private RefereeManager() {
        this.lastUpdateTime = RefereeCache.getPreferences().getLong("p_referee_last_update_time", 0);
        this.refereeUpdateInterval = RefereeCache.getPreferences().getLong("p_referee_update_interval", 86400 * 1000L);
        refreshIfStale();
    }

    public static RefereeManager getInstance() {
        if(instance == null)
        {
            synchronized(RefereeManager.class)
            {
                if(instance == null)
                    instance = new RefereeManager();
            }
        }
        return instance;
    }

    /**
     * On the first lookup of a host, its cached list is copied into the map. The head is returned,
     * or null for an empty list, which RefereeInterceptor treats as keeping the original host.
     */
    public final synchronized String getHost(String oldHost) {

        if(!hostIps.containsKey(oldHost))
        {
            List ipList = RefereeCache.getHostIps(oldHost);
            hostIps.put(oldHost, new LinkedList(ipList));
        }
        LinkedList list = hostIps.get(oldHost);
        if(list == null)
            return null;
        MDLog.i("MoPush-REFEREE", "get host: %s in %s", new Object[] {
            list.peekFirst(), Arrays.toString(list.toArray())
        });
        return (String)list.peekFirst();
    }

    /**
     * Expects getHost to have created the host's list. Promoting c in [a, b, c] gives [c, a, b];
     * an entry already at the head stays put, and an unknown address is added at the head.
     */
    public final synchronized void promoteHost(String host, String ip) {
        refreshIfStale();
        // A working address moves to the front of the host's list
        LinkedList ips = hostIps.get(host);
        int index = ips.indexOf(ip);
        if(index > 0)
        {
            ips.remove(index);
            ips.addFirst(ip);
            return;
        }
        if(index < 0)
            ips.addFirst(ip);
    }

    /**
     * Failures while offline change nothing. Otherwise, demoting a in [a, b, c] gives [b, c, a];
     * unknown addresses are ignored.
     */
    public final synchronized void demoteHost(String host, String ip) {
        if(NetworkMonitor.isNetworkAvailable())
        {
            MDLog.e("MoPush-REFEREE", "im address failed : %s %s", new Object[] {
                host, ip
            });
            refreshIfStale();
            // A failing address moves to the end of the host's list
            LinkedList ips = hostIps.get(host);
            int index = ips.indexOf(ip);
            if(index < 0)
                return;
            if(index != ips.size() - 1)
            {
                ips.remove(index);
                ips.addLast(ip);
            }
        }
    }

    /**
     * Falls back in three steps: the in-memory list, then the cached list, which also resets the
     * failure budget to its size, then a fixed default that is not added to the list.
     */
    @NonNull
    public final synchronized PushTag getImAddress() {
        refreshIfStale();
        if(apAddresses.size() > 0)
        {
            MDLog.i("MoPush-REFEREE", "[memory cache] get im address : %s in %s", new Object[] {
                apAddresses.peekFirst(), Arrays.toString(apAddresses.toArray())
            });
            return apAddresses.peekFirst();
        }
        List daoTagList = RefereeCache.getApAddresses();
        if(daoTagList.size() > 0)
        {
            apAddresses.addAll(daoTagList);
            apMaxFailedCount = apAddresses.size();
            apCurrFailedCount = 0;
            MDLog.i("MoPush-REFEREE", "[local cache] get im address : %s in %s", new Object[] {
                apAddresses.peekFirst(), Arrays.toString(apAddresses.toArray())
            });
            return apAddresses.peekFirst();
        } else
        {
            PushTag pushTag = new PushTag("paas-push-ap.talvetra.com", 8081);
            MDLog.i("MoPush-REFEREE", "[default] get im address : %s", new Object[] {
                pushTag
            });
            return pushTag;
        }
    }

    /**
     * Resets the failure streak. The fixed default is never stored; any other address moves to or
     * is added at the head, and the list is persisted.
     */
    public final synchronized void onImAddressSuccess(PushTag tag) {
        if(tag == null)
            return;
        apCurrFailedCount = 0;
        MDLog.d("MoPush-REFEREE", "im address success : %s", new Object[] {
            tag.toString()
        });
        if(TextUtils.equals("paas-push-ap.talvetra.com", tag.name))
        {
            return;
        } else
        {
            int index = apAddresses.indexOf(tag);
            if(index > 0)
            {
                apAddresses.remove(index);
                apAddresses.addFirst(tag);
            } else
            if(index < 0)
            {
                apAddresses.addFirst(tag);
            }
            RefereeCache.saveApAddresses(apAddresses);
            return;
        }
    }

    /**
     * Offline failures are not counted. With four entries, the fourth counted failure in a row
     * drops the list and its cached copy; with a budget of 0, as before any list is loaded, the
     * first failure already does.
     */
    public final synchronized void onImAddressFailed(PushTag tag) {
        if(tag == null)
            return;
        if(!NetworkMonitor.isNetworkAvailable())
        {
            MDLog.d("MoPush-REFEREE", "im address failed : %s network unavailable", new Object[] {
                tag.toString()
            });
            return;
        }
        apCurrFailedCount++;
        MDLog.e("MoPush-REFEREE", "im address failed %d : %s", new Object[] {
            Integer.valueOf(apCurrFailedCount), tag.toString()
        });
        if(apCurrFailedCount >= apMaxFailedCount)
        {
            // Every known address failed: drop them and ask the referee again
            MDLog.d("MoPush-REFEREE", "[download referee] apCurrFailedCount(%d) > AP_MAX_FAILED_COUNT(%d)", new Object[] {
                Integer.valueOf(apCurrFailedCount), Integer.valueOf(apMaxFailedCount)
            });
            apAddresses.clear();
            RefereeCache.getPreferences().edit().remove("p_ap_address_list").commit();
            // Starts a download only if the update interval has also passed.
            refreshIfStale();
            return;
        } else
        {
            int index = apAddresses.indexOf(tag);
            if(index < 0)
                return;
            if(index != apAddresses.size() - 1)
            {
                apAddresses.remove(index);
                apAddresses.addLast(tag);
            }
            RefereeCache.saveApAddresses(apAddresses);
            return;
        }
    }

    /**
     * Same reordering and saving as onImAddressSuccess, but without the default-address check or
     * the reset of the failure streak.
     */
    public final synchronized void saveImAddress(PushTag tag) {
        MDLog.d("MoPush-REFEREE", "save ap : %s", new Object[] {
            tag.toString()
        });
        int index = apAddresses.indexOf(tag);
        if(index > 0)
        {
            apAddresses.remove(index);
            apAddresses.addFirst(tag);
        } else
        if(index < 0)
        {
            apAddresses.addFirst(tag);
        }
        RefereeCache.saveApAddresses(apAddresses);
    }

    /**
     * Taking the absolute difference makes a clock set backwards count as elapsed time too. The
     * updating flag keeps a second task from being queued while one is pending.
     */
    private synchronized void refreshIfStale() {
        long timeSinceLastUpdate = Math.abs(System.currentTimeMillis() - lastUpdateTime);
        if(timeSinceLastUpdate > refereeUpdateInterval)
        {
            MDLog.d("MoPush-REFEREE", "[download referee] timeSinceLastUpdate(%d) > refereeUpdateInterval(%d)", new Object[] {
                Long.valueOf(timeSinceLastUpdate), Long.valueOf(refereeUpdateInterval)
            });
            if(!updating)
            {
                updating = true;
                TaskExecutor.execute(new RefereeRefreshTask(this));
            }
        }
    }
}
