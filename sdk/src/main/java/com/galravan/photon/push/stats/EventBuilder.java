/*
 * Collects the fields of a statistics event through chained setters, each returning this, and
 * passes itself to the StatsEvent constructor in build(). Fields never set keep Java defaults
 * (null or 0). setExtras and setExtrasJson both write extras, so whichever runs last wins.
 */
package com.galravan.photon.push.stats;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import java.util.Map;

import org.json.JSONObject;

public final class EventBuilder {

    /**
     * 统计事件ID.
     */
    String eventId;

    /**
     * 记录数据时间.
     */
    long timestamp;

    /**
     * 统计类型.
     */
    int category;

    /**
     * 事件级别.
     */
    int level;

    /**
     * 扩展参数.
     */
    JSONObject extras;

    /**
     * Code码.
     */
    int code;

    public final EventBuilder setEventId(String id) {
        this.eventId = id;
        return this;
    }

    public final EventBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public final EventBuilder setCategory(int category) {
        this.category = category;
        return this;
    }

    public final EventBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    /**
     * A null map is ignored and any earlier extras stay; otherwise the map's entries are wrapped
     * in a new JSONObject that replaces previous extras.
     */
    public final EventBuilder setExtras(Map extras) {
        if (extras == null) {
            return this;
        }

        this.extras = new JSONObject(extras);
        return this;
    }

    public final EventBuilder setExtrasJson(String extrasJson) {
        // Empty or null text is ignored, and JSON that fails to parse is logged while extras stay
        // as they were.
        if (TextUtils.isEmpty(extrasJson)) {
            return this;
        }
        try {
            this.extras = new JSONObject(extrasJson);
        } catch (Exception e) {
            MDLog.printErrStackTrace("MoPush-STATISTIC", e);
        }
        return this;
    }

    public final EventBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public final StatsEvent build() {
        return new StatsEvent(this);
    }
}
