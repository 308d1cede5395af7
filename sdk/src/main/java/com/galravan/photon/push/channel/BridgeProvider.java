package com.galravan.photon.push.channel;

import android.os.Bundle;

/**
 * Listens to the channel's binding and hands out a bridge to it while it is bound; get() is null
 * before the first binding and after the binding is lost.
 */
public class BridgeProvider implements ConnectionListener {
    private volatile ActionExecutor executor;

    public ChannelBridge get() {
        final ActionExecutor current = executor;
        if (current == null) {
            return null;
        }
        return new ChannelBridge() {
            @Override
            public Bundle call(Bundle args, String action) {
                return current.executeAction(args, action);
            }
        };
    }

    @Override
    public void onConnected(ActionExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void onDisconnected() {
        executor = null;
    }
}
