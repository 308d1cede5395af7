/*
 * Bridges Android service binding to a ConnectionListener. On connect, the raw binder is converted
 * to a RemoteService and passed to the listener inside a new ChannelActionExecutor. On disconnect,
 * the listener is only notified.
 */
package com.galravan.photon.push;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.channel.ConnectionListener;
import com.galravan.photon.push.service.RemoteService;
import com.galravan.photon.push.service.RemoteServiceStub;

final class PushServiceConnection implements ServiceConnection {
    private ChannelManager owner;
    private ConnectionListener listener;

    private PushServiceConnection(ChannelManager channelManager, ConnectionListener listener) {
        this.owner = channelManager;
        this.listener = listener;
    }

    public final void onServiceConnected(ComponentName name, IBinder service) {
        MDLog.i("MoPush-Channel", "onServiceConnected " + service);
        // Each connect builds a fresh executor, so an executor kept from an earlier connection
        // still holds the old binder.
        RemoteService remoteService = RemoteServiceStub.asInterface(service);
        this.listener.onConnected(
                new ChannelActionExecutor(this, remoteService));
    }

    public final void onServiceDisconnected(ComponentName name) {
        MDLog.i("MoPush-Channel", "onServiceDisconnected");
        this.listener.onDisconnected();
    }

    // Accessor constructor used by ChannelManager.
    PushServiceConnection(ChannelManager channelManager, ConnectionListener listener, byte unused) {
        // The byte argument is ignored; it only gives this package-visible constructor a signature
        // distinct from the private one.
        this(channelManager, listener);
    }
}
