// Stand-in for the maker's long-connection client library (com.galravan.photon.baseim), which no
// registry serves: what an IMClient tells of its connection.
package com.galravan.photon.baseim;

public interface ConnectionListener {
    void onConnected();

    void onConnectFailed();

    /** A connection kept alive was lost. */
    void onDisconnected();
}
