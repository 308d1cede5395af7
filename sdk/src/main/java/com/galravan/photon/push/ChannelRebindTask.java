/*
 * Always does a fresh ChannelHolder bind from ChannelManager's shared state, with no channel check
 * or stored id.
 */
package com.galravan.photon.push;

final class ChannelRebindTask
    implements Runnable
{

    ChannelRebindTask()
    {
    }

    @Override
    public final void run() {
        ChannelHolder.instance.bind(ChannelManager.context, ChannelManager.appId, ChannelManager.appKey, ChannelManager.bridgeProvider);
    }
}
