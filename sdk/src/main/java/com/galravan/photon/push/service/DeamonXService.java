/*
 * A helper service that, on creation, listens on the in-process local broadcast bus for
 * "deamonxservice.foreground" and then sends "xservice.foreground". The receiver it registers puts
 * this service into the foreground and then stops it, so the service lives until that broadcast
 * arrives.
 */
package com.galravan.photon.push.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galravan.mdlog.MDLog;

public class DeamonXService extends Service {

    private BroadcastReceiver foregroundReceiver = new ForegroundReceiver(this);
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MDLog.i("MoPush-", "DeamonXService init");

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(foregroundReceiver, new IntentFilter("deamonxservice.foreground"));
        localBroadcastManager.sendBroadcast(new Intent("xservice.foreground"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate, so the local broadcast manager drops its
        // reference to this destroyed service and its receiver.
        localBroadcastManager.unregisterReceiver(foregroundReceiver);
    }
}
