package com.galravan.photon.push;

import com.galravan.photon.baseim.ConnectionListener;

/**
 * The push client's connection listener: authenticates once connected, and reports a failed
 * address to RefereeManager; a failure or a lost connection resets the connection after a delay.
 */
final class ConnectionCallback implements ConnectionListener {
    final PushClient client;

    ConnectionCallback(PushClient client) {
        this.client = client;
    }

    @Override
    public final void onConnected() {
        if (!client.authenticate()) {
            client.imClient.disconnect();
            onConnectFailed();
        }
    }

    @Override
    public final void onConnectFailed() {
        RefereeManager.getInstance().onImAddressFailed(client.address);
        client.handler.postDelayed(new OwnerReconnectRunnable(this), client.nextDelay());
    }

    @Override
    public final void onDisconnected() {
        client.handler.postDelayed(new OwnerDisconnectRunnable(this), client.nextDelay());
    }
}
