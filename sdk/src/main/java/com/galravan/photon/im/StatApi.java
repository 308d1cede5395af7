/*
 * Keeps one lazily created stat reporter for stats.example, shaped like HwStatApi. init hands all
 * four values to the parent first, then builds the realtime and periodic log URLs that the two
 * topic getters return. A later init replaces both URLs.
 */
package com.galravan.photon.im;

/**
 * The topics are HTTPS URLs built in init. Until then they are empty strings.
 */
class StatApi extends ImReporter {
    private final String realtimeTemplate = "stats.example/api/v1/stat/realtime/";
    private final String periodicTemplate = "stats.example/api/v1/stat/periodic/";
    private String realtimeUrl = "";
    private String periodicUrl = "";

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile StatApi instance;

    public static StatApi getInstance() {
        if(instance == null) {
            synchronized (StatApi.class) {
                if(instance == null) {
                    instance = new StatApi();
                }//if
            }//sync
        }//if
        return instance;
    }

    @Override
    public final void init(String token, String appId, String userId, String publicIp) {
        super.init(token, appId, userId, publicIp);
        realtimeUrl = "https://" + realtimeTemplate + appId + '/' + userId + '/' + "log";
        periodicUrl = "https://" + periodicTemplate + appId + '/' + userId + '/' + "log";
    }

    @Override
    public final String getPeriodicTopic() {
        return periodicUrl;
    }

    @Override
    public final String getRealtimeTopic() {
        return realtimeUrl;
    }
}
