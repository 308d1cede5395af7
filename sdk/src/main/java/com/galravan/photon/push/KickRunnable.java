/*
 * Handles a 409 kick posted by PushResponseReceiver, resetting the connection before any listener
 * hears of it.
 */
package com.galravan.photon.push;

final class KickRunnable implements Runnable {
    private PushResponseReceiver receiver;

    KickRunnable(PushResponseReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        this.receiver.client.resetConnection();
        // The listener is optional; when it is null, no one is notified.
        if (this.receiver.client.statusListener != null) {
            this.receiver.client.statusListener.onStatusChanged(409);
        }

    }
}
