package com.galravan.photon.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.baseim.IMClient;

/**
 * The service side of the push connection: its receivers take the pushed messages (frames 10 to
 * 13) and report here what became of each.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Registers the receivers of frames 10 to 13 (the Frame member each handles) with the client. */
    public void registerPacketReceivers(IMClient imClient) {
        imClient.registerPacketReceiver(10, new PushPacketReceiver(this));
        imClient.registerPacketReceiver(11, new PushNotifyPacketReceiver(this));
        imClient.registerPacketReceiver(12, new ServicePacketReceiver(this));
        imClient.registerPacketReceiver(13, new ChannelPacketReceiver(this));
    }

    void onNotified(String pkg, String msgId) {
        MDLog.i("MoPush-Notify", "pkg[%s] msg[%s] notified", pkg, msgId);
    }

    void onIntercepted(String pkg, String msgId) {
        MDLog.i("MoPush-Notify", "pkg[%s] msg[%s] intercepted", pkg, msgId);
    }

    void onPackageUninstalled(String pkg, String msgId) {
        MDLog.w("MoPush-Notify", "pkg[%s] msg[%s] dropped: package not installed", pkg, msgId);
    }
}
