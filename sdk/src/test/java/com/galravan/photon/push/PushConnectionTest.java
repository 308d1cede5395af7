/*
 * Exercises the push connection between PushService and AccessPointStandIn. It checks the token
 * the connection gets, how delivered frames become notifications, and what kicks, redirects, a
 * memory trim and a return to the foreground do to the connection. Before each test the server is
 * started, the manager initialised and the service started, and the test then takes the token the
 * receiver reports. Frames are built with wire as one field holding a payload and parsed into
 * Frame. Work queued on the connection handler's looper runs only when the test idles that looper,
 * which keeps the timing under the test's control.
 */
package com.galravan.photon.push;

import static com.galravan.photon.im.ImTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.galravan.photon.push.service.PushService;
import com.galravan.photon.standin.AccessPointStandIn;
import com.galravan.photon.standin.PushEndpoints;
import com.galravan.photon.standin.ServerStandIn;
import com.talvetra.proto.Envelope;
import com.talvetra.proto.Frame;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushConnectionTest {
    private final PhotonPushManager manager = PhotonPushManager.getInstance();
    private final RecordingReceiver receiver = new RecordingReceiver();
    private final Application app = RuntimeEnvironment.getApplication();
    private final String msgId = "msg-" + UUID.randomUUID();
    private String token;
    /**
     * Kept so a test can send PushService a second start command.
     */
    private ServiceController<PushService> service;

    @Before
    public void start() throws Exception {
        ServerStandIn.start();
        manager.init(app, "app-8", receiver);
        service = Robolectric.buildService(PushService.class).create().startCommand(0, 1); // as Android starts it
        // The token the access point gave on connecting, as reported to the receiver.
        token = receiver.nextToken();
    }

    @Test
    public void connectGivesTheAccessPointsTokenAndKeepsItAtARestart() throws Exception {
        assertEquals(token, ChannelUtils.getToken());
        assertTrue(PushEndpoints.isRegistered(token));
        // The latest connection went to the address RefereeManager hands out, compared in its
        // toString form.
        assertEquals(RefereeManager.getInstance().getImAddress().toString(), last(AccessPointStandIn.connections()));
        // A second init and a start command with start id 2 reconnect, and the reported token is
        // the same one.
        manager.init(app, "app-8", receiver);
        service.startCommand(0, 2);
        assertEquals(token, receiver.nextToken());
    }

    @Test
    public void recordMessageForTheAppIsNotifiedOnceAndOnlyForAnInstalledPackage() throws Exception {
        // Payload field 4 set to 3 shows up as the notification's number.
        AccessPointStandIn.deliver(frame(10, wire(2, app.getPackageName(), 3, msgId, 4, 3)));
        assertEquals(3, notification(msgId).number);
        assertTrue(logged(msgId + "] notified"));
        // The same msgId delivered again is logged as intercepted.
        AccessPointStandIn.deliver(frame(10, wire(2, app.getPackageName(), 3, msgId)));
        assertTrue(logged(msgId + "] intercepted"));
        // A package that is not installed is logged as dropped and gets no notification.
        AccessPointStandIn.deliver(frame(10, wire(2, "com.example.absent", 3, msgId + "-2")));
        assertTrue(logged(msgId + "-2] dropped"));
        assertNull(notification(msgId + "-2"));
    }

    @Test
    public void msgV2ShowsItsJsonAndACopyAfterAnotherKindIsFiltered() throws Exception {
        String json = "{\"title\":\"Hello\",\"content\":\"there\"}";
        // The JSON's title becomes the notification title, and the whole JSON travels on the
        // content intent.
        AccessPointStandIn.deliver(frame(11, wire(2, app.getPackageName(), 3, msgId, 4, json)));
        Notification shown = notification(msgId);
        assertEquals("Hello", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(json, shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("key_push_json_data"));

        // This id first arrives in a field-10 frame, so the field-11 frame with the same id is
        // intercepted. The notification under that tag is the one from the first frame, and its
        // intent has no JSON.
        AccessPointStandIn.deliver(frame(10, wire(2, app.getPackageName(), 3, msgId + "-2")));
        AccessPointStandIn.deliver(frame(11, wire(2, app.getPackageName(), 3, msgId + "-2", 4, json)));
        assertTrue(logged(msgId + "-2] intercepted"));
        assertNull(shadowOf(notification(msgId + "-2").contentIntent).getSavedIntent().getStringExtra("key_push_json_data"));
    }

    @Test
    public void notifyV2IsShownOnceAndATitleOrTokenAtAnotherTimeIsAnotherMessage() throws Exception {
        // The first two frames are equal and count once. The third differs only in field 3, so
        // there are two notifications in all.
        AccessPointStandIn.deliver(frame(12, wire(1, msgId, 2, app.getPackageName(), 3, 1L)));
        AccessPointStandIn.deliver(frame(12, wire(1, msgId, 2, app.getPackageName(), 3, 1L)));
        AccessPointStandIn.deliver(frame(12, wire(1, msgId, 2, app.getPackageName(), 3, 2L)));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());

        // NotifyFilter.isAllowed remembers each envelope. The first check passes and the repeat
        // fails, while a field 3 of 2 instead of 1 makes the envelope new.
        Envelope envelope = frame(13, wire(1, token, 2, app.getPackageName(), 3, 1L)).getData();
        assertTrue(NotifyFilter.isAllowed(envelope));
        assertFalse(NotifyFilter.isAllowed(envelope));
        assertTrue(NotifyFilter.isAllowed(frame(13, wire(1, token, 2, app.getPackageName(), 3, 2L)).getData()));
    }

    @Test
    public void kickStopsReconnectsAndTellsTheListener() throws Exception {
        BlockingQueue<String> statuses = new LinkedBlockingQueue<>();
        // Each status is recorded together with whether the connection was up when the listener
        // ran.
        manager.setStatusListener(status -> statuses.add(status + (manager.client.imClient.isConnected() ? " connected" : "")));
        int before = AccessPointStandIn.connections().size();
        AccessPointStandIn.deliver(frame(9, wire(1, 409)));
        // Idling runs the queued reset.
        shadowOf(connectionLooper()).idle();
        assertEquals("409", statuses.poll()); // heard once the connection is reset

        // Two minutes in the foreground with the looper idled start no new connection, so the
        // count stays at its value from before the kick.
        Robolectric.buildActivity(Activity.class).create().start();
        shadowOf(connectionLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(before, AccessPointStandIn.connections().size());
    }

    @Test
    public void redirectConnectsToTheLabelAndARefusedAddressIsLeftForTheNext() throws Exception {
        // The client connects to the address in field 3 and gets the same token there.
        AccessPointStandIn.deliver(frame(9, wire(1, 410, 3, "192.0.2.5:9000")));
        shadowOf(connectionLooper()).idle();
        assertEquals("192.0.2.5:9000", last(AccessPointStandIn.connections()));
        assertEquals(token, receiver.nextToken());

        AccessPointStandIn.deliver(frame(9, wire(1, 410, 3, "192.0.2.6"))); // no port: an address with no host
        shadowOf(connectionLooper()).idle();
        // The client stays disconnected, and RefereeManager does not take the address up.
        assertFalse(manager.client.imClient.isConnected());
        assertNotEquals(new PushTag("192.0.2.6"), RefereeManager.getInstance().getImAddress());
        // A second later the client reconnects to RefereeManager's address with the same token.
        shadowOf(connectionLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(token, receiver.nextToken());
        assertEquals(RefereeManager.getInstance().getImAddress().toString(), last(AccessPointStandIn.connections()));
    }

    @Test
    public void foregroundResumesALostConnectionAndATrimEndsTheReceiverThread() throws Exception {
        Thread first = receiver.thread;
        // A background trim ends the receiver's thread within the 5 s join.
        app.onTrimMemory(Application.TRIM_MEMORY_BACKGROUND);
        first.join(5000);
        assertFalse(first.isAlive());

        // With every connection dropped, starting an activity brings the app to the foreground.
        // The idled looper then reconnects, and the receiver runs on a new thread.
        AccessPointStandIn.dropAll();
        assertFalse(manager.client.imClient.isConnected());
        Robolectric.buildActivity(Activity.class).create().start();
        shadowOf(connectionLooper()).idle();
        assertTrue(manager.client.imClient.isConnected());
        assertEquals(token, receiver.nextToken());
        assertNotEquals(first, receiver.thread);
    }

    /**
     * The looper of the connection handler, which the tests idle to run reconnects and resets.
     */
    private Looper connectionLooper() {
        return manager.client.handler.getLooper();
    }

    private Notification notification(String tag) {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks a notification up with its msgId as tag and id 0, and returns null when none was
        // posted.
        return shadowOf(notifications).getNotification(tag, 0);
    }

    private static boolean logged(String text) {
        // Searches the notification log tag for a message containing the text, such as a msgId
        // followed by "] notified".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MoPush-Notify")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Wraps the payload as the given field of an outer message and parses it as a Frame.
     */
    private static Frame frame(int field, byte[] payload) throws IOException {
        return Frame.parseFromBytes(wire(field, payload));
    }
}
