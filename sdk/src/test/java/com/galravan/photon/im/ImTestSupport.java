package com.galravan.photon.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Looper;

import com.galravan.photon.standin.IMClientStandIn;
import com.galravan.photon.standin.ImEndpoints;
import com.galravan.photon.standin.ServerStandIn;
import com.google.protobuf.CodedOutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Shared setup of the IM tests: the SDK started in this test's application against the stand-ins
 * (native core, server), a state listener, and Robolectric's looper clock. The native core's
 * looper is paused, so its callbacks run only when settle() idles it, after the SDK's own work.
 */
public final class ImTestSupport {
    public static final String APP_ID = "app-test";
    /** Every state the listener set by start() received, oldest first. */
    public static final List<Integer> states = new CopyOnWriteArrayList<>();

    private ImTestSupport() {}

    /**
     * Robolectric's process has pid 0 and no name; the host gives it one, the app's main process
     * (or, with a suffix, another of its processes).
     */
    public static void runAsProcess(String suffix) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowProcess.setPid(4242);
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + suffix, 4242, null)));
    }

    /**
     * Starts the server stand-in, inits the SDK in the main process, sets the state listener. As in
     * a new process, the client has not asked for group support.
     */
    public static PhotonIMClient start() throws Exception {
        ServerStandIn.start();
        runAsProcess("");
        PhotonIMClient client = PhotonIMClient.getInstance();
        Field group = PhotonIMClient.class.getDeclaredField("isOpenSupportGroup");
        group.setAccessible(true);
        group.set(client, false);
        IMClientStandIn core = IMClientStandIn.get();
        core.reset();
        if (!shadowOf(core.looper()).isPaused()) {
            shadowOf(core.looper()).pause();
        }
        states.clear();
        client.init(RuntimeEnvironment.getApplication(), APP_ID);
        client.setPhotonIMStateListener((state, code, msg) -> states.add(state));
        settle();
        return client;
    }

    /** attachUserId and login, then runs until nothing is left to do. */
    public static void login(PhotonIMClient client, String userId, String token, Map<String, String> extra) {
        client.attachUserId(userId);
        client.login(userId, token, extra);
        settle();
    }

    /**
     * Idles every looper until all are idle. A looper running on a thread of its own runs its tasks
     * itself and is idle only once it polls its queue again: it is waited for, not idled from here
     * (that would take messages off its queue while it takes them too).
     */
    public static void settle() {
        for (int round = 0; round < 100; round++) {
            boolean ran = false;
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                ShadowLooper shadow = shadowOf(looper);
                if (!shadow.isIdle()) {
                    if (shadow.isPaused() || looper.getThread() == Thread.currentThread()) {
                        shadow.idle();
                    } else {
                        while (!shadow.isIdle() && looper.getThread().isAlive()) {
                            Thread.yield();
                        }
                    }
                    ran = true;
                }
            }
            if (!ran) {
                return;
            }
        }
        throw new AssertionError("loopers never settle");
    }

    /** Moves the looper clock on in 100 ms steps, settling after each. */
    public static void advance(long millis) {
        while (millis > 0) {
            long step = Math.min(100, millis);
            ShadowSystemClock.advanceBy(Duration.ofMillis(step));
            settle();
            millis -= step;
        }
    }

    /** For work on real threads (HTTP): waits up to 10 s of real time. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** The first upload of the given kind whose body holds the content, or null. */
    public static ImEndpoints.Upload uploaded(String kind, String content) {
        for (ImEndpoints.Upload u : ImEndpoints.uploads(kind)) {
            if (u.body.contains(content)) {
                return u;
            }
        }
        return null;
    }

    /** Wire bytes of the given fields: number, value (int, boolean, string, or a message's bytes). */
    public static byte[] wire(Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (int i = 0; i < fields.length; i += 2) {
            int number = (Integer) fields[i];
            Object value = fields[i + 1];
            if (value instanceof Integer) {
                out.writeInt32(number, (Integer) value);
            } else if (value instanceof Long) {
                out.writeInt64(number, (Long) value);
            } else if (value instanceof Boolean) {
                out.writeBool(number, (Boolean) value);
            } else if (value instanceof String) {
                out.writeString(number, (String) value);
            } else {
                out.writeByteArray(number, (byte[]) value);
            }
        }
        out.flush();
        return bytes.toByteArray();
    }
}
