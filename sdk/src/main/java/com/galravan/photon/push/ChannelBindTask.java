/*
 * Runs one bind attempt from ChannelManager's shared context, app id, key and bridge provider. If
 * the bridge's watch call reports a usable channel, it logs and stops; otherwise it binds through
 * ChannelHolder.
 */
package com.galravan.photon.push;

import android.os.Bundle;
import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.channel.ChannelBridge;

final class ChannelBindTask implements Runnable
{

    ChannelBindTask()
    {
    }

    @Override
    public final void run()
    {
        ChannelBridge bridge = ChannelManager.bridgeProvider.get();
        if(bridge != null)
        {
            Bundle param = bridge.call(null, "watch");
            // A missing bridge, a null reply or a false has_channel flag all fall through to
            // binding.
            if(param != null && param.getBoolean("has_channel"))
            {
                MDLog.e("MoPush-Channel", "\u5F53\u524D\u5DF2\u6709\u901A\u9053\u5E76\u53EF\u7528\uFF0C\u65E0\u9700\u518D\u7ED1\u5B9A\u6216\u5EFA\u7ACB");
                return;
            }
        }
        // Reuse the last channel id when one is known
        String lastChannelId = ChannelHolder.instance.getLastChannelId(ChannelManager.context);
        if(!TextUtils.isEmpty(lastChannelId))
        {
            ChannelHolder.instance.bindWithChannelId(ChannelManager.context, ChannelManager.appId, ChannelManager.appKey, lastChannelId, ChannelManager.bridgeProvider);
            return;
        }
        // No stored id, whether null or empty, so a fresh bind is requested.
        ChannelHolder.instance.bind(ChannelManager.context, ChannelManager.appId, ChannelManager.appKey, ChannelManager.bridgeProvider);
    }
}
