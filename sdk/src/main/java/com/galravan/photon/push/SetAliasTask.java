/*
 * Sends a set_alias call through the current bridge, with the alias and main package name under
 * key_alias and key_pkg; it does nothing without a bridge.
 */
package com.galravan.photon.push;

import android.os.Bundle;

import com.galravan.photon.push.channel.ChannelBridge;
import com.galravan.photon.push.util.AppInfo;

final class SetAliasTask
    implements Runnable
{

    /**
     * The alias is kept as given and read only when run executes.
     */
    SetAliasTask(String alias)
    {
        this.alias = alias;
    }

    @Override
    public final void run()
    {
        ChannelBridge bridge = ChannelManager.bridgeProvider.get();
        if(bridge != null)
        {
            Bundle args = new Bundle();
            args.putString("key_alias", alias);
            args.putString("key_pkg", AppInfo.getMainPackageName());
            bridge.call(args, "set_alias");
        }
    }

    private String alias;
}
