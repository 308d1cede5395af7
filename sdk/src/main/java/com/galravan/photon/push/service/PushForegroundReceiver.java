/*
 * Receiver owned by PushService that, on any broadcast, moves that service to the foreground with
 * a blank notification and, if that works, asks DeamonXService over the local broadcast bus to do
 * the same. Unlike ForegroundReceiver, it never stops its service.
 */
package com.galravan.photon.push.service;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galravan.mdlog.MDLog;

/**
 * 收到广播后让 PushService 进入前台
 */
final class PushForegroundReceiver extends BroadcastReceiver {

    private PushService service;

    PushForegroundReceiver(PushService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // easy notification
        Notification.Builder builder = new Notification.Builder(service);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle("")
                .setContentText("");

        try {
            Notification notification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification = builder.build();
            } else {
                notification = builder.getNotification();
            }
            // Id 9998 is shared with ForegroundReceiver; the broadcast that follows is sent only
            // if this call did not throw.
            service.startForeground(9998, notification);

            // 通知 DeamonXService 也进入前台
            LocalBroadcastManager.getInstance(service).sendBroadcast(new Intent("deamonxservice.foreground"));
        } catch (Throwable throwable) {
            // On failure the error is logged and foreground state is removed, and the helper
            // service is not signalled.
            MDLog.printErrStackTrace("MoPush-", throwable);
            service.stopForeground(true);
            return;
        }
    }
}
