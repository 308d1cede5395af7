package com.galravan.photon.im;

class HwTraceApi extends ImTracer {
    private String traceTemplate = "stats2.example/api/v1/trace/";
    private String traceUrl = "";

    private static volatile HwTraceApi instance;

    public static HwTraceApi getInstance() {
        if(instance == null) {
            synchronized (HwTraceApi.class) {
                if(instance == null) {
                    instance = new HwTraceApi();
                }//if
            }//sync
        }//if
        return instance;
    }

    @Override
    public final void init(String uid, String imei, String sid) {
        super.init(uid, imei, sid);
        traceUrl = "https://" + traceTemplate + imei + '/' + sid + '/' + "mlog";
    }

    @Override
    public final String getTraceTopic() {
        // Empty until init runs.
        return traceUrl;
    }
}
