package com.galravan.photon.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.galravan.photon.push.channel.BridgeProvider;
import com.galravan.photon.push.service.PushService;
import com.galravan.photon.push.util.TaskExecutor;

import java.io.Closeable;
import java.io.IOException;

/**
 * The shared push channel between apps: one app's PushService serves every app bound to it. A
 * channel id is the package whose PushService is the channel; the last one bound is kept in the
 * app's "photon_push" preferences ("channel_id"). The statics are what the last bind was given,
 * for the bind tasks to bind again.
 */
public class ChannelManager implements ChannelBinder {
    /** The action PushService answers for the channel, its binder's descriptor. */
    static final String ACTION = "com.galravan.photon.push.service.IPushChannel";
    static Context context;
    static String appId;
    static String appKey;
    static BridgeProvider bridgeProvider;

    ChannelManager(byte ignored) {
    }

    /** Binds the chosen app's PushService: the first package by name, signed as this app, that offers the channel. */
    @Override
    public void bind(Context context, String appId, String appKey, BridgeProvider provider) {
        String chosen = context.getPackageName();
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(new Intent(ACTION), 0)) {
            if (info.serviceInfo.packageName.compareTo(chosen) < 0
                    && context.getPackageManager().checkSignatures(context.getPackageName(),
                    info.serviceInfo.packageName) == PackageManager.SIGNATURE_MATCH) {
                chosen = info.serviceInfo.packageName;
            }
        }
        bindWithChannelId(context, appId, appKey, chosen, provider);
    }

    @Override
    public void bindWithChannelId(Context context, String appId, String appKey, String channelId, BridgeProvider provider) {
        ChannelManager.context = context.getApplicationContext();
        ChannelManager.appId = appId;
        ChannelManager.appKey = appKey;
        ChannelManager.bridgeProvider = provider;
        context.getSharedPreferences("photon_push", Context.MODE_PRIVATE).edit().putString("channel_id", channelId).commit();
        Intent intent = new Intent(ACTION).setClassName(channelId, PushService.class.getName());
        context.bindService(intent, new PushServiceConnection(this, provider, (byte) 0), Context.BIND_AUTO_CREATE);
    }

    /** The channel id bound last, or null. */
    @Override
    public String getLastChannelId(Context context) {
        return context.getSharedPreferences("photon_push", Context.MODE_PRIVATE).getString("channel_id", null);
    }

    /**
     * The push start: keeps what the bind tasks read (the app has no app key), with one
     * BridgeProvider that runs a watch fix when the bound channel is lost, and binds the channel.
     */
    static void start(Context context, String appId) {
        ChannelManager.context = context.getApplicationContext();
        ChannelManager.appId = appId;
        bridgeProvider = new BridgeProvider() {
            @Override
            public void onDisconnected() {
                super.onDisconnected();
                TaskExecutor.execute(new ChannelWatchFixTask());
            }
        };
        scheduleBind(false);
    }

    /** Binds again on the task executor: anew when rebind, else only without a usable channel. */
    static void scheduleBind(boolean rebind) {
        TaskExecutor.execute(rebind ? new ChannelRebindTask() : new ChannelBindTask());
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static void closeAllQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            closeQuietly(closeable);
        }
    }
}
