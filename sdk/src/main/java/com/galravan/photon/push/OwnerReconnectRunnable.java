/*
 * Reaches the client through its ConnectionCallback owner and resets the connection, the same as
 * the disconnect runnable.
 */
package com.galravan.photon.push;

final class OwnerReconnectRunnable implements Runnable {
    private ConnectionCallback owner;

    OwnerReconnectRunnable(ConnectionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.client.resetConnection();
    }
}
