package com.galravan.photon.push;

import android.os.Bundle;

import com.galravan.photon.push.channel.ChannelBridge;
import com.galravan.photon.push.util.AppInfo;

/**
 * Counterpart of SetAliasTask with the same bundle keys and the "unset_alias" action. It is
 * skipped when no bridge is available.
 */
final class UnsetAliasTask
    implements Runnable
{

    UnsetAliasTask(String s)
    {
        alias = s;
    }

    @Override
    public final void run()
    {
        ChannelBridge chBr;
        Bundle paramsChBr;
        chBr = ChannelManager.bridgeProvider.get();
        if(chBr == null)
            return;
        paramsChBr = new Bundle();
        paramsChBr.putString("key_alias", alias);
        paramsChBr.putString("key_pkg", AppInfo.getMainPackageName());
        chBr.call(paramsChBr, "unset_alias");
    }

    private String alias;
}
