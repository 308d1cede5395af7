package com.galravan.photon.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.galravan.photon.im.util.NetworkMonitor;
import com.galravan.photon.push.service.PushService;
import com.galravan.photon.push.util.AppInfo;
import com.galravan.photon.push.util.TaskExecutor;

import java.io.File;

/**
 * The push SDK's front end: the app starts it once with {@link #init} and then starts each job
 * here; every job's result reaches the app's receiver as {@code onCommand(code, ec, em)}.
 */
public final class PhotonPushManager {
    public static String APP_ID;

    int activityCount;
    boolean isForeground;
    boolean resumeOnForeground;
    PushClient client;
    StatusListener statusListener;

    PhotonPushManager(byte ignored) {
    }

    public static PhotonPushManager getInstance() {
        return ManagerHolder.instance;
    }

    public void init(Context context, String appId, PushMessageReceiver receiver) {
        APP_ID = appId;
        AppInfo.init(context);
        AppInfo.setReceiver(receiver);
        NetworkMonitor.init(context);
        PushApi.logoutFilePath = new File(context.getFilesDir(), "photon_push_logout").getPath();
        PushApi.unaliasFilePath = new File(context.getFilesDir(), "photon_push_unalias").getPath();
        ((Application) context.getApplicationContext())
                .registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this, (byte) 0));
        context.getApplicationContext().registerComponentCallbacks(new MemoryTrimCallbacks(receiver));
        RefereeManager.getInstance();
        // Replays what an offline unalias or logout saved, the unalias while the token still holds.
        if (new File(PushApi.unaliasFilePath).exists()) {
            TaskExecutor.execute(new UnaliasFromFileTask());
        }
        if (new File(PushApi.logoutFilePath).exists()) {
            TaskExecutor.execute(new LogoutFromFileTask());
        }
        ChannelManager.start(context, appId);
        // The long connection belongs to the PushService this starts (connect).
        context.startService(new Intent(context, PushService.class));
    }

    /**
     * The long connection of the PushService Android started: made at its first start, started
     * anew at each start and resumed at each return to the foreground.
     */
    public void connect(PushService service) {
        if (client == null) {
            client = new PushClient(service);
            client.statusListener = statusListener;
        }
        resumeOnForeground = true;
        restartConnection(this, true);
    }

    /** The app's listener of the long connection's status (409: another login kicked it). */
    public void setStatusListener(StatusListener listener) {
        statusListener = listener;
        if (client != null) {
            client.statusListener = listener;
        }
    }

    public void bindAlias(String alias, String sn) {
        TaskExecutor.execute(throughChannel() ? new SetAliasTask(alias) : aliasTask(alias, sn, true));
    }

    public void unbindAlias(String alias, String sn) {
        TaskExecutor.execute(throughChannel() ? new UnsetAliasTask(alias) : aliasTask(alias, sn, false));
    }

    /** The alias (un)bound over HTTP; the channel's PushService runs it for a bound app's alias. */
    public static Runnable aliasTask(String alias, String sn, boolean bind) {
        return bind ? new BindAliasTask(ChannelUtils.getToken(), APP_ID, alias, sn) : new UnaliasTask(ChannelUtils.getToken(), APP_ID, alias, sn);
    }

    /** True while this app's channel is another app's PushService and a bridge to it is up. */
    private static boolean throughChannel() {
        return !AppInfo.getMainPackageName().equals(ChannelUtils.getChannelId()) && ChannelManager.bridgeProvider.get() != null;
    }

    public void registerTag(String alias, String tag) {
        TaskExecutor.execute(new TagRegisterTask(APP_ID, ChannelUtils.getToken(), alias, tag));
    }

    public void unregisterTag(String alias, String tag) {
        TaskExecutor.execute(new UnregisterTagTask(APP_ID, ChannelUtils.getToken(), alias, tag));
    }

    public void logout() {
        TaskExecutor.execute(new LogoutTask(ChannelUtils.getToken(), APP_ID));
    }

    public void registerVendorToken(String vendorType, String vendorToken) {
        TaskExecutor.execute(new RegVendorTask(ChannelUtils.getToken(), APP_ID, vendorType, vendorToken));
    }

    public void uploadLog(String log) {
        TaskExecutor.execute(new UploadLogTask(ChannelUtils.getToken(), APP_ID, log));
    }

    /** Hands a job's result to the app's receiver, on the receiver's own thread. */
    void onResult(final int code, final int ec, final String em) {
        final PushMessageReceiver receiver = AppInfo.getReceiver();
        receiver.pushHandler.post(new Runnable() {
            @Override
            public void run() {
                receiver.onCommand(code, ec, em);
            }
        });
    }

    /**
     * (Re)starts the long connection: a reset (the start) clears a kick and always connects anew;
     * a resume (the app comes to the foreground) only when the connection is down.
     */
    static void restartConnection(PhotonPushManager manager, boolean reset) {
        if (reset) {
            PushClient.setKicked(manager.client, false);
        }
        if (reset || !manager.client.imClient.isConnected()) {
            manager.client.handler.post(new ManagerRunnable(manager.client));
        }
    }
}
