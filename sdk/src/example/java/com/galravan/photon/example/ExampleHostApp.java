package com.galravan.photon.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Looper;

import com.galravan.photon.im.PhotonIMClient;
import com.galravan.photon.push.PhotonPushManager;
import com.galravan.photon.push.PushMessageReceiver;
import com.galravan.photon.push.service.PushService;
import com.galravan.photon.standin.IMClientStandIn;
import com.galravan.photon.standin.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The start command: a host app, run under Robolectric against the stand-ins (native core and
 * server), that starts the IM SDK, logs a user in and out, and prints every state it receives;
 * then logs in with a token the server stand-in refuses; then starts the push SDK and prints the
 * push token its long connection gets.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHostApp {
    private static final String[] NAMES = {"CONNECTING", "AUTH_SUCCESS", "AUTH_FAILED", "KICK", "NET_UNAVAILABLE"};
    private final Set<Integer> received = ConcurrentHashMap.newKeySet();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's main process (Robolectric's own has pid 0 and no name).
        ShadowProcess.setPid(4242);
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 4242, null)));
        System.out.println("server stand-in at " + ServerStandIn.start());

        PhotonIMClient im = PhotonIMClient.getInstance();
        im.init(app, "example-app");
        logInAndOut(im, "alice", "alice-token", PhotonIMClient.IM_STATE_AUTH_SUCCESS);

        IMClientStandIn.get().refuseToken("stale-token");
        logInAndOut(im, "alice", "stale-token", PhotonIMClient.IM_STATE_AUTH_FAILED);

        // The push SDK: its long connection to the access point stand-in gives the push token.
        CountDownLatch token = new CountDownLatch(1);
        PhotonPushManager.getInstance().init(app, "example-app", new PushMessageReceiver() {
            @Override
            public void onToken(int status, String pushToken, String extra) {
                System.out.println("push token " + pushToken + " (status " + status + ")");
                token.countDown();
            }

            @Override
            public void onCommand(int command, int ec, String em) {
                System.out.println("push command " + command + ": ec " + ec + " " + em);
            }

            @Override
            public boolean isMiPushOpen() {
                return false;
            }

            @Override
            public boolean isHuaweiPushOpen() {
                return false;
            }

            @Override
            public boolean isVivoPushOpen() {
                return false;
            }

            @Override
            public boolean isOppoPushOpen() {
                return false;
            }

            @Override
            public boolean isMeizuPushOpen() {
                return false;
            }
        });
        // Android starts the PushService init asked for; the service owns the long connection.
        Robolectric.buildService(PushService.class).create().startCommand(0, 1);
        if (!token.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("no push token");
        }
    }

    private void logInAndOut(PhotonIMClient im, String userId, String token, int awaited) throws InterruptedException {
        System.out.println("login " + userId + " with " + token);
        received.clear();
        im.setPhotonIMStateListener((state, code, msg) -> {
            received.add(state);
            System.out.println("state " + NAMES[state] + " (code " + code + ")");
        });
        im.attachUserId(userId);
        im.login(userId, token, null);
        for (int round = 0; !received.contains(awaited); round++) {
            if (round == 500) {
                throw new AssertionError("no " + NAMES[awaited]);
            }
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
            Thread.sleep(10);
        }
        im.logout();
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        System.out.println("logout " + userId);
    }
}
