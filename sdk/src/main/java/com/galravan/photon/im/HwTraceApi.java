/*
 * Keeps one lazily created tracer whose topic is a per-user HTTPS URL on stats2.example, built by
 * init after the parent's init has run with the same values.
 */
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
    public final void init(String token, String appId, String userId) {
        super.init(token, appId, userId);
        traceUrl = "https://" + traceTemplate + appId + '/' + userId + '/' + "mlog";
    }

    @Override
    public final String getTraceTopic() {
        // Empty until init runs.
        return traceUrl;
    }
}
