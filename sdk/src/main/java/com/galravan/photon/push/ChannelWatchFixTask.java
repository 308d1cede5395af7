/*
 * Nudges the current bridge with a watch call, then hands off to ChannelManager's bind scheduling.
 */
package com.galravan.photon.push;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.channel.ChannelBridge;

/**
 * Asks the bridge to recheck the channel, then always calls scheduleBind with true.
 */
final class ChannelWatchFixTask
    implements Runnable
{

    ChannelWatchFixTask()
    {
    }

    @Override
    public final void run()
    {
        // Any throwable from the provider or the call is logged and swallowed, so the scheduleBind
        // below runs in every case.
        try
        {
            MDLog.e("MoPush-Channel", "ChannelBridge watchFixChannelIdChange");
            ChannelBridge bridge = ChannelManager.bridgeProvider.get();
            if(bridge != null)
                bridge.call(null, "watch");
        }
        catch(Throwable e)
        {
            MDLog.printErrStackTrace("MoPush-Channel", e);
        }
        ChannelManager.scheduleBind(true);
    }
}
