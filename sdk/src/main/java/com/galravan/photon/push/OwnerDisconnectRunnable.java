/*
 * Runnable that reaches the client through its ConnectionCallback owner and resets that client's
 * connection.
 */
package com.galravan.photon.push;

final class OwnerDisconnectRunnable implements Runnable {
    private ConnectionCallback owner;

    OwnerDisconnectRunnable(ConnectionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.client.resetConnection();
    }
}
