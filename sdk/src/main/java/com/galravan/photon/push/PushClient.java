package com.galravan.photon.push;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.baseim.IMClient;
import com.galravan.photon.push.service.PushService;
import com.galravan.photon.push.util.AppInfo;
import com.talvetra.proto.Cmd;
import com.talvetra.proto.Frame;
import com.talvetra.proto.Sauth;

import java.io.IOException;

/**
 * The long connection to the push access point (AP), run on its handler's thread: connects through
 * the baseim client to the address RefereeManager hands out, authenticates with a Sauth frame, keeps
 * the token the AP answers with and tells the app's receiver; after a failure or a lost connection
 * it connects again after a growing delay, and after a kick (409) not at all.
 */
final class PushClient {
    final IMClient imClient = new IMClient();
    final Handler handler;
    StatusListener statusListener;
    PushTag address;
    volatile boolean kicked;
    final BackoffState backoff = new BackoffState(1000, 60000, 0);

    PushClient(PushService service) {
        HandlerThread thread = new HandlerThread("photon-push-connection");
        thread.start();
        handler = new Handler(thread.getLooper());
        imClient.setConnectionListener(new ConnectionCallback(this));
        imClient.registerPacketReceiver(9, new PushResponseReceiver(this));
        service.registerPacketReceivers(imClient);
    }

    /**
     * Stops sync, keep-alive and the connection (done on return; it runs on the handler's thread),
     * then connects again unless kicked.
     */
    void resetConnection() {
        new StopSyncRunnable(this).run();
        new DisconnectRunnable(this).run();
        if (!kicked) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    connect();
                }
            });
        }
    }

    void connect() {
        address = RefereeManager.getInstance().getImAddress();
        imClient.connect(address.name, address.index);
    }

    /** Sends the Sauth frame with the token kept so far; true once the AP answered with a token. */
    boolean authenticate() {
        try {
            String saved = ChannelUtils.getToken();
            Frame sauth = (Frame) Frame.newBuilder().setCmd(Cmd.SAUTH)
                    .setSauth(Sauth.newBuilder().setToken(saved == null ? "" : saved).build()).build();
            final String token = Frame.parseFromBytes(imClient.sendPacket(sauth.toByteArray())).getSauth().getToken();
            if (TextUtils.isEmpty(token)) {
                return false;
            }
            ChannelUtils.saveToken(token);
            RefereeManager.getInstance().onImAddressSuccess(address);
            backoff.attempts = 0;
            final PushMessageReceiver receiver = AppInfo.getReceiver();
            receiver.pushHandler.post(new Runnable() {
                @Override
                public void run() {
                    receiver.onToken(0, token, null);
                }
            });
            return true;
        } catch (IOException e) {
            MDLog.printErrStackTrace("MoPush-IM", e);
            return false;
        }
    }

    /** The delay before the next attempt: base, doubled each time up to limit. */
    long nextDelay() {
        long delay = Math.min((long) backoff.base << Math.min(backoff.attempts, 16), backoff.limit);
        backoff.attempts++;
        return delay;
    }

    static void setKicked(PushClient client, boolean kicked) {
        client.kicked = kicked;
    }

    /** The address ("host:port") becomes the first access point. */
    static void saveImAddress(PushClient client, String address) {
        RefereeManager.getInstance().saveImAddress(new PushTag(address));
    }
}
