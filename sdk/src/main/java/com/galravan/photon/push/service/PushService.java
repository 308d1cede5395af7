package com.galravan.photon.push.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.baseim.IMClient;
import com.galravan.photon.push.ChannelUtils;
import com.galravan.photon.push.PhotonPushManager;
import com.galravan.photon.push.StatisticsUploader;
import com.galravan.photon.push.stats.StatsEvent;
import com.galravan.photon.push.util.AppInfo;
import com.galravan.photon.push.util.TaskExecutor;

/**
 * The service side of the push connection, which it owns once started: its receivers take the
 * pushed messages (frames 10 to 13) and report here what became of each. It keeps itself in the
 * foreground through DeamonXService, sets the statistics going, and is the shared channel that
 * other apps bind (ChannelManager), answering their actions in call.
 */
public class PushService extends Service {
    private final RemoteServiceStub binder = new RemoteServiceStub() {
        @Override
        public Bundle call(Bundle args, String command) {
            return PushService.this.call(args, command);
        }
    };

    private final PushForegroundReceiver foregroundReceiver = new PushForegroundReceiver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        AppInfo.init(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(foregroundReceiver, new IntentFilter("xservice.foreground"));
        startService(new Intent(this, DeamonXService.class));
        StatsEvent.install(this, new StatisticsUploader());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PhotonPushManager.getInstance().connect(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(foregroundReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * An action of an app bound to the channel: "watch" answers has_channel, "set_alias" and
     * "unset_alias" (un)bind key_alias with this app's token. When the channel the app names is not
     * the one this app keeps, this service is no longer the channel and stops.
     */
    Bundle call(Bundle args, String command) {
        String channelId = args.getString("channel");
        String savedChannelId = ChannelUtils.getChannelId();
        if (!savedChannelId.equals(channelId)) {
            TaskExecutor.execute(new CommandKillTask(this, command, args.getString("package"), savedChannelId, channelId));
            return null;
        }
        Bundle result = new Bundle();
        if ("watch".equals(command)) {
            result.putBoolean("has_channel", true);
        } else if ("set_alias".equals(command) || "unset_alias".equals(command)) {
            // Over HTTP, never back through a bridge.
            TaskExecutor.execute(PhotonPushManager.aliasTask(args.getString("key_alias"), null, "set_alias".equals(command)));
        }
        return result;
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
