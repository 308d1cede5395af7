package com.galravan.photon.im;

/**
 * The topics are HTTPS URLs built in init. Until then they are empty strings.
 */
class StatApi extends ImReporter {
    private final String realtimeTemplate = "stats.example/api/v1/stat/realtime/";
    private final String periodicTemplate = "stats.example/api/v1/stat/periodic/";
    private String realtimeUrl = "";
    private String periodicUrl = "";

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
    public final void init(String tag, String uid, String appKey, String v) {
        super.init(tag, uid, appKey, v);
        realtimeUrl = "https://" + realtimeTemplate + uid + '/' + appKey + '/' + "log";
        periodicUrl = "https://" + periodicTemplate + uid + '/' + appKey + '/' + "log";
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
