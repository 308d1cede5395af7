/*
 * Holds one report entry: an indicator name, a long time, and a free-form attributes map, each set
 * and read through plain accessors. AttributesBean holds an IP string, a net type string and an
 * int cost separately.
 */
package com.galravan.photon.im.statistic;

import java.util.Map;

public class IMPeriodicReport {
    private String indicator;
    private long time;
    /**
     * Stored and returned as the same reference, so later changes to the caller's map show through
     * getAttributes; null until set.
     */
    private Map<String, Object> attributes;

    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    /**
     * The attributes map is typed Map<String, Object>, so this class's fields do not fill it by
     * themselves.
     */
    public static class AttributesBean {

        private String public_ip;
        private String net_type;
        private int cost;

        public String getPublic_ip() {
            return public_ip;
        }

        public void setPublic_ip(String public_ip) {
            this.public_ip = public_ip;
        }

        public String getNet_type() {
            return net_type;
        }

        public void setNet_type(String net_type) {
            this.net_type = net_type;
        }

        public int getCost() {
            return cost;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }
    }
}
