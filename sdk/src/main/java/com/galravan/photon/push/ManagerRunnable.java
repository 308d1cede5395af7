/*
 * Runnable whose only job is to reset the push client's connection when run.
 */
package com.galravan.photon.push;

final class ManagerRunnable implements Runnable {
    private PushClient client;

    ManagerRunnable(PushClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        this.client.resetConnection();
    }
}
