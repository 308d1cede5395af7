/*
 * Sends named actions to a bound remote push service and returns its reply Bundle. Before each
 * call it adds a default channel ID and main package name to the arguments. Executors are created
 * when the service connects.
 */
package com.galravan.photon.push;

import android.os.Bundle;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.channel.ActionExecutor;
import com.galravan.photon.push.service.RemoteService;
import com.galravan.photon.push.util.AppInfo;

final class ChannelActionExecutor implements ActionExecutor {
    private PushServiceConnection connection;
    private RemoteService remoteService;
    ChannelActionExecutor(PushServiceConnection serviceConnection, RemoteService remoteService) {
        this.connection = serviceConnection;
        this.remoteService = remoteService;
    }

    @Override
    public final Bundle executeAction(Bundle args, String actionName) {
        try {
            // Only missing keys are filled, so caller-supplied channel or package values win; a
            // null bundle becomes an empty one first.
            if (args == null) {
                args = new Bundle();
            }
            if (args.getString("channel") == null) {
                args.putString("channel", ChannelUtils.getChannelId());
            }
            if (args.getString("package") == null) {
                args.putString("package", AppInfo.getMainPackageName());
            }
            String channelId = args.getString("channel");
            MDLog.i("MoPush-Channel", "*===* executeAction[%s] channelId=%s", new Object[]{actionName, channelId});
            return this.remoteService.call(args, actionName);
        } catch (Throwable th) {
            MDLog.printErrStackTrace("MoPush-Channel", th);
            // Any failure, including a remote error, is logged and reported as null, so callers
            // must handle a null result.
            return null;
        }
    }
}
