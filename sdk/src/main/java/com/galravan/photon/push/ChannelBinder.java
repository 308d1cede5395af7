package com.galravan.photon.push;

import android.content.Context;

import com.galravan.photon.push.channel.BridgeProvider;

/**
 * Binds an app to the shared push channel: the PushService of one app, named by its channel id.
 */
interface ChannelBinder {
    void bind(Context context, String appId, String appKey, BridgeProvider provider);

    void bindWithChannelId(Context context, String appId, String appKey, String channelId, BridgeProvider provider);

    String getLastChannelId(Context context);
}
