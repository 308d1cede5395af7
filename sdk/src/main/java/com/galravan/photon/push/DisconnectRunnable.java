/*
 * Runnable that tells the push client's IM client to disconnect when run.
 */
package com.galravan.photon.push;

final class DisconnectRunnable implements Runnable {
    private PushClient client;

    DisconnectRunnable(PushClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        this.client.imClient.disconnect();
    }
}
