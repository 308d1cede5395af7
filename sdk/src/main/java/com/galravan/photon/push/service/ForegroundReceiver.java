/*
 * Receiver owned by DeamonXService: on any broadcast it builds a blank notification, moves that
 * service to the foreground with it, and then stops the service whether or not that step
 * succeeded.
 */
package com.galravan.photon.push.service;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 收到广播后短暂进入前台，然后停止 DeamonXService
 */
final class ForegroundReceiver extends BroadcastReceiver {

    private DeamonXService service;

    ForegroundReceiver(DeamonXService service) {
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
            // Uses notification id 9998, the same id PushForegroundReceiver passes for
            // PushService.
            service.startForeground(9998, notification);
        } catch (Throwable throwable) {
            // Any failure while building the notification or entering the foreground removes
            // foreground state and its notification before the service is stopped below.
            service.stopForeground(true);
        }

        service.stopSelf();
    }
}
