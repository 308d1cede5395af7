package com.galravan.photon.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.util.AppInfo;

import org.json.JSONObject;

/**
 * Hands each pushed message to the app as a notification, tagged with the message id; a tap on it
 * goes to NotifyClickReceiver with the message's JSON in "key_push_json_data".
 */
public final class PushManager {
    private static final PushManager instance = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    /** A message the access point counts (RecordMessage): the count is the notification's number. */
    public void handleMessage(String msgId, int count) {
        notify(msgId, count, null);
    }

    /** A message with its JSON (MsgV2Packet's extra), whose title and content the notification shows. */
    public void handleMessage(String msgId, String extra) {
        notify(msgId, 0, extra);
    }

    private void notify(String msgId, int count, String json) {
        Context context = AppInfo.getAppContext();
        String title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        String content = "";
        try {
            if (json != null) {
                JSONObject payload = new JSONObject(json);
                title = payload.optString("title", title);
                content = payload.optString("content");
            }
        } catch (Exception e) {
            MDLog.printErrStackTrace("MoPush-Notify", e);
        }
        Intent click = new Intent(context, NotifyClickReceiver.class)
                .putExtra("key_push_json_data", json);
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setNumber(count)
                .setContentIntent(PendingIntent.getBroadcast(context, msgId.hashCode(), click,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("photon_push", title, NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId("photon_push");
        }
        manager.notify(msgId, 0, builder.build());
    }
}
