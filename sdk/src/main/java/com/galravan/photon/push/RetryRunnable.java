package com.galravan.photon.push;

/**
 * Posted for a 410 with an address, and only resets the client's connection.
 */
final class RetryRunnable implements Runnable {
    private PushResponseReceiver receiver;

    RetryRunnable(PushResponseReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        this.receiver.client.resetConnection();
    }
}
