/*
 * Sends unset_alias through the current bridge with the same two Bundle keys as SetAliasTask,
 * returning early when the provider yields no bridge.
 */
package com.galravan.photon.push;

import android.os.Bundle;

import com.galravan.photon.push.channel.ChannelBridge;
import com.galravan.photon.push.util.AppInfo;

final class UnsetAliasTask
    implements Runnable
{

    UnsetAliasTask(String alias)
    {
        this.alias = alias;
    }

    @Override
    public final void run()
    {
        ChannelBridge bridge;
        Bundle args;
        bridge = ChannelManager.bridgeProvider.get();
        if(bridge == null)
            return;
        args = new Bundle();
        args.putString("key_alias", alias);
        args.putString("key_pkg", AppInfo.getMainPackageName());
        // The Bundle the bridge returns is ignored.
        bridge.call(args, "unset_alias");
    }

    private String alias;
}
