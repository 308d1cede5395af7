package com.galravan.photon.push;

import android.os.Bundle;

import com.galravan.photon.push.channel.ChannelBridge;
import com.galravan.photon.push.util.AppInfo;

/**
 * Sends the alias and this app's package name to the channel bridge. Nothing is sent when no
 * bridge is available.
 */
final class SetAliasTask
    implements Runnable
{

    SetAliasTask(String s)
    {
        alias = s;
    }

    @Override
    public final void run()
    {
        ChannelBridge chBr = ChannelManager.bridgeProvider.get();
        if(chBr != null)
        {
            Bundle paramsChBr = new Bundle();
            paramsChBr.putString("key_alias", alias);
            paramsChBr.putString("key_pkg", AppInfo.getMainPackageName());
            chBr.call(paramsChBr, "set_alias");
        }
    }

    private String alias;
}
