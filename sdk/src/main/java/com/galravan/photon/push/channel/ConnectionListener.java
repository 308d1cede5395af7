package com.galravan.photon.push.channel;

/**
 * Told when the channel's PushService is bound (with an executor for its actions) and when the
 * binding is lost.
 */
public interface ConnectionListener {
    void onConnected(ActionExecutor executor);

    void onDisconnected();
}
