/*
 * Receives push status codes, for example 409 when the client is kicked.
 */
package com.galravan.photon.push;

public interface StatusListener {
    void onStatusChanged(int status);
}
