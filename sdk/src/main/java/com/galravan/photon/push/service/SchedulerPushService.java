/*
 * Started service that reads a JSON string from the "data" extra of each start intent and queues a
 * CommandTask for it on TaskExecutor; it exposes no binder.
 */
package com.galravan.photon.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.push.notification.MoNotify;
import com.galravan.photon.push.util.TaskExecutor;

public class SchedulerPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or an intent without "data", queues nothing.
        if (null != intent) {
            // 让 extras 能反序列化 MoNotify
            intent.setExtrasClassLoader(MoNotify.class.getClassLoader());

            String json = intent.getStringExtra("data");
            if (null != json) {
                try {
                    TaskExecutor.execute(new CommandTask(this, json));
                } catch (Throwable throwable) {
                    // Failures to build or submit the task are logged, so the start command still
                    // returns normally.
                    MDLog.printErrStackTrace("MoPush-Channel", throwable);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
