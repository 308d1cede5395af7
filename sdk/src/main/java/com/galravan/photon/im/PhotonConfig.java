/*
 * Holds process-wide login state (user id, token, config type), the environment selector and a map
 * of messages being sent, all in one lazily created singleton reached only through static methods.
 * The cache map methods are synchronized on the class, so removals, clears and the
 * clone-then-remove scan do not interleave with each other. getCacheMap hands out the live map, so
 * code using it outside these methods does not get that lock. init writes its three volatile
 * fields separately, so a reader may see some of them updated before the others.
 */
package com.galravan.photon.im;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class PhotonConfig {
    private volatile String token = ""; //登陆态
    private volatile String userId = "";  //userId
    private volatile int configType;
    private volatile int environment = 0;//国内环境
    private static volatile PhotonConfig instance;
    /**
     * Keyed by message id, with insertion order kept by the LinkedHashMap, though the declared
     * type is HashMap.
     */
    private volatile HashMap<String, PhotonIMSendingMessage> cacheMap = new LinkedHashMap<String, PhotonIMSendingMessage>();

    /**
     * Double-checked locking: the unlocked first test keeps later calls lock-free, and the
     * volatile instance field makes the constructed object visible to other threads.
     */
    private static PhotonConfig getInstance() {
        if (instance == null) {
            synchronized (PhotonConfig.class) {
                if (instance == null) {
                    instance = new PhotonConfig();
                }
            }
        }
        return instance;
    }

    private PhotonConfig() {
    }

    public static synchronized void setEnvironment(int env) {
        PhotonConfig.getInstance().environment = env;
    }

    public static synchronized int getEnvironment() {
        return PhotonConfig.getInstance().environment;
    }

    public static void init(String userId,String token,int type){
        PhotonConfig.getInstance().userId = userId;
        PhotonConfig.getInstance().token = token;
        PhotonConfig.getInstance().configType = type;
    }

    public static String getUserId() {
        return PhotonConfig.getInstance().userId;
    }

    public static String getToken() {
        return PhotonConfig.getInstance().token;
    }

    public static int getConfigType() {
        return PhotonConfig.getInstance().configType;
    }
    public static synchronized void removeEntry(String id){PhotonConfig.getInstance().cacheMap.remove(id);}
    public static synchronized void removeEntriesByTypeAndId(int type, String id){
        // Iterates over a shallow clone so removing from the live map inside the loop cannot break
        // the iterator with a ConcurrentModificationException.
        HashMap<String, PhotonIMSendingMessage> temp = (HashMap<String, PhotonIMSendingMessage>)PhotonConfig.getInstance().cacheMap.clone();
        Set<Map.Entry<String,PhotonIMSendingMessage>> entrySet = temp.entrySet();
        Iterator<Map.Entry<String,PhotonIMSendingMessage>> cursor = entrySet.iterator();
        while(cursor.hasNext()){
            Map.Entry<String,PhotonIMSendingMessage> entry = cursor.next();
            PhotonIMSendingMessage message = entry.getValue();
            // id must not be null. Removal uses the value's id, so it only matches entries
            // stored under their id.
            if(message.chatType == type && id.equals(message.chatWith)){
                PhotonConfig.getInstance().cacheMap.remove(message.id);   //从map中去除
            }
        }}
    public static synchronized void clearCache(){PhotonConfig.getInstance().cacheMap.clear();}
    public static synchronized void removeEntryById(String id){PhotonConfig.getInstance().cacheMap.remove(id);}
    /**
     * Returns the live map itself, so callers see later changes and must coordinate their own
     * access.
     */
    public static synchronized HashMap<String, PhotonIMSendingMessage> getCacheMap(){return PhotonConfig.getInstance().cacheMap;}
}
