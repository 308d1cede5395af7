/*
 * Keeps one lazily created stat reporter for stats2.example. init hands all four values to the
 * parent first, then builds the realtime and periodic log URLs that the two topic getters return.
 * Calling init again replaces both URLs.
 */
package com.galravan.photon.im;

/**
 * The topics are HTTPS URLs on stats2.example built in init. Until then they are empty strings.
 */
class HwStatApi extends ImReporter {
    private final String realtimeTemplate = "stats2.example/api/v1/stat/realtime/";
    private final String periodicTemplate = "stats2.example/api/v1/stat/periodic/";
    private String realtimeUrl = "";
    private String periodicUrl = "";

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile HwStatApi instance;

    public static HwStatApi getInstance() {
        if(instance == null) {
            synchronized (HwStatApi.class) {
                if(instance == null) {
                    instance = new HwStatApi();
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
