package com.galravan.photon.im.statistic;

import java.util.HashMap;
import java.util.Map;

/**
 * One trace record, written as JSON to the trace file. annotations starts empty; callers add their
 * own entries and set the map back.
 */
public class IMTraceSpan {
    private String appId;
    private String target;
    private String traceId;
    private String node;
    private String clientType;
    private long timestamp;
    private String span;
    private Map annotations = new HashMap();

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSpan(String span) {
        this.span = span;
    }

    /**
     * The stored map itself, not a copy.
     */
    public Map getAnnotations() {
        return annotations;
    }

    public void setAnnotations(Map annotations) {
        this.annotations = annotations;
    }
}
