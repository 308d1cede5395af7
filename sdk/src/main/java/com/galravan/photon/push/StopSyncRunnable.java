/*
 * Runnable that stops the IM client's sync and then its keep-alive, in that order.
 */
package com.galravan.photon.push;

final class StopSyncRunnable implements Runnable {
    private PushClient client;

    StopSyncRunnable(PushClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        this.client.imClient.stopSync();
        this.client.imClient.stopKeepAlive();
    }
}
