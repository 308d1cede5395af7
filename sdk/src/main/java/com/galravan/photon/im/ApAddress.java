/*
 * Holds one host and port pair and converts it to and from the "host:port" text that the saved
 * address lists use. Equality compares both fields.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

final class ApAddress {
    public String host;
    public int port;

    public ApAddress(){}
    public ApAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }
    /**
     * Only text with exactly one colon sets the fields, so "h:80" gives host h and port 80. Empty
     * text or "a:b:c" leaves host null and port 0.
     */
    public ApAddress(String addr) {
        if (!TextUtils.isEmpty(addr)) {
            String[] strs = addr.split(":");
            if (strs.length == 2) {
                host = strs[0];
                try {
                    port = Integer.parseInt(strs[1]);
                } catch (Exception e) {
                    // port stays 0
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Produces the same "host:port" form that the string constructor parses, which is what
        // lets PhotonPrefs round-trip saved lists.
        return String.format("%s:%d", host, port);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ApAddress) {
            ApAddress ao = (ApAddress) o;
            return TextUtils.equals(host, ao.host) && port == ao.port;
        }
        return false;
    }
}
