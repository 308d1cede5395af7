/*
 * Downloads the referee configuration and, while holding the manager's lock, rewrites
 * RefereeManager's state from it, mirroring each part into RefereeCache. The parts are the update
 * time and interval, the referee host's address list, the access point list built from every host
 * and port, and the address lists for the api and log hostnames. An empty download changes
 * nothing, and a parse error stops the rewrite where it happened, keeping what was already
 * written. The manager's updating flag is cleared in every case.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

final class RefereeRefreshTask
    implements Runnable
{

    RefereeRefreshTask(RefereeManager manager)
    {
        this.manager = manager;
    }

    private RefereeManager manager;

    @Override
    public final void run() {
        try
        {
            String body;
            JSONArray jsonArray;
            body = PushApi.requestReferee();
            if(TextUtils.isEmpty(body))
            {
                MDLog.d("MoPush-REFEREE", "referee request failed");
                return;
            }
            synchronized(manager)
            {
                if(!TextUtils.isEmpty(body))
                {
                    // The update time is stored before parsing, so even a malformed body postpones
                    // the next download by a full interval.
                    manager.lastUpdateTime = System.currentTimeMillis();
                    RefereeCache.getPreferences().edit().putLong("p_referee_last_update_time", manager.lastUpdateTime).commit();
                    JSONObject jsonObject = new JSONObject(body);
                    // The version is only stored; nothing here reads it.
                    int version = jsonObject.optInt("version", 0);
                    RefereeCache.getPreferences().edit().putInt("referee_version", version).commit();
                    // Seconds in the reply become milliseconds, e.g. 3600 gives 3 600 000. A
                    // missing key gives -1000, and every later staleness check then passes.
                    manager.refereeUpdateInterval = jsonObject.optLong("referee_update_interval", -1) * 1000L;
                    RefereeCache.getPreferences().edit().putLong("p_referee_update_interval", manager.refereeUpdateInterval).commit();
                    // getJSONObject throws when idc is missing, which ends the run before any
                    // address list or the final save is touched.
                    final JSONObject idc = jsonObject.getJSONObject("idc");
                    jsonArray = jsonObject.optJSONArray("referee.talvetra.com");
                    if(jsonArray != null)
                    {
                        LinkedList ips = new LinkedList();
                        // The hostname heads the list, so getHost keeps returning it, and the
                        // downloaded addresses are reached only after it is demoted.
                        ips.addFirst("referee.talvetra.com");
                        for(int j = 0; j < jsonArray.length(); j++)
                        {
                            String ip = jsonArray.getString(j);
                            if(!TextUtils.isEmpty(ip))
                            {
                                MDLog.i("MoPush-REFEREE", "download ip : %s -> %s", new Object[] {
                                    "referee.talvetra.com", ip
                                });
                                ips.add(ip);
                            }
                        }

                        // The whole list is replaced, discarding any earlier reordering.
                        RefereeManager.hostIps.put("referee.talvetra.com", ips);
                        RefereeCache.saveHostIps("referee.talvetra.com", ips);
                    }
                    JSONArray ipJsonArray;
                    // Only the access point, api and log hostnames are read; other idc keys are
                    // ignored.
                    for(Iterator iterator = idc.keys(); iterator.hasNext();)
                    {
                        String domain = (String)iterator.next();
                        if("paas-push-ap.talvetra.com".equals(domain))
                        {
                            ipJsonArray = idc.getJSONArray(domain);
                            if(ipJsonArray != null)
                            {
                                // The list and both counters restart, so the failure budget counts
                                // only the pairs added below.
                                manager.apAddresses.clear();
                                manager.apMaxFailedCount = 0;
                                manager.apCurrFailedCount = 0;
                            }
                            // Ports come from a top-level object, not from the idc entry.
                            // Without it there are no ports.
                            JSONObject ap = jsonObject.optJSONObject("paas-push-ap");
                            int ports[] = null;
                            if(ap != null && ap.has("port"))
                            {
                                JSONArray portJsonArray = ap.optJSONArray("port");
                                ports = new int[portJsonArray.length()];
                                for(int j = 0; j < portJsonArray.length(); j++)
                                    ports[j] = portJsonArray.optInt(j);

                            }
                            // Every host is combined with every port
                            for (int j = 0; j < ipJsonArray.length(); j++)
                            {
                                JSONObject host;
                                host = ipJsonArray.getJSONObject(j);
                                if(host == null) {
                                    continue;
                                }
                                String ip = host.optString("host");
                                // Without ports, a host contributes no access points, so the list
                                // can stay empty.
                                if(ports == null || ports.length <= 0)
                                    continue;
                                int portCount = ports.length;
                                for(int i = 0; i < portCount; i++)
                                {
                                    int port = ports[i];
                                    MDLog.i("MoPush-REFEREE", "download im address : %s:%d", new Object[] {
                                        ip, Integer.valueOf(port)
                                    });
                                    // Hosts h1 and h2 with ports 80 and 443 give h1:80, h1:443,
                                    // h2:80 and h2:443 in that order, and a failure budget of 4.
                                    manager.apAddresses.add(new PushTag(ip, port));
                                    manager.apMaxFailedCount++;
                                }

                            }
                        } else
                        if(("paas-push-api.talvetra.com".equals(domain) || "paas-push-api-log.talvetra.com".equals(domain)) && (ipJsonArray = idc.getJSONArray(domain)) != null)
                        {
                            // The old list is discarded, along with any promote or demote order.
                            if(RefereeManager.hostIps.containsKey(domain))
                                RefereeManager.hostIps.remove(domain);
                            LinkedList ips = new LinkedList();
                            ips.addFirst(domain);
                            for(int j = 0; j < ipJsonArray.length(); j++)
                            {
                                JSONObject hostJsonObject = ipJsonArray.getJSONObject(j);
                                if(hostJsonObject != null)
                                {
                                    String host = hostJsonObject.optString("host");
                                    // Entries without a non-empty host are skipped.
                                    if(!TextUtils.isEmpty(host))
                                    {
                                        MDLog.i("MoPush-REFEREE", "download ip : %s -> %s", new Object[] {
                                            domain, host
                                        });
                                        ips.add(host);
                                    }
                                }
                            }

                            RefereeManager.hostIps.put(domain, ips);
                            RefereeCache.saveHostIps(domain, ips);
                        }
                    }

                }
                // Persisted even when idc holds no access point entry, so the cache matches
                // memory.
                RefereeCache.saveApAddresses(manager.apAddresses);
            }
        }
        catch(Exception exception)
        {
            // Request and parse errors are logged, not rethrown.
            MDLog.printErrStackTrace("MoPush-REFEREE", exception);
            return;
        }
        finally
        {
            manager.updating = false;
        }
    }
}
