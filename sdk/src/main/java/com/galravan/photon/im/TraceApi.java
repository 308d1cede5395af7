/*
 * Keeps one lazily created tracer whose topic is a per-user HTTPS URL on stats.example, built by
 * init after the parent's init runs with the same values.
 */
package com.galravan.photon.im;

class TraceApi extends ImTracer {
    private String traceTemplate = "stats.example/api/v1/trace/";
    private String traceUrl = "";

    private static volatile TraceApi instance;

    public static TraceApi getInstance() {
        if(instance == null) {
            synchronized (TraceApi.class) {
                if(instance == null) {
                    instance = new TraceApi();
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
