/*
 * Runs the push SDK under Robolectric against the server endpoints that start() brings up. Each
 * test drives one area: channel binding, aliases, the foreground services, data commands,
 * notification taps or the statistics upload. It then checks the shadowed service, activity and
 * binding records, the commands queued on RecordingReceiver, and what PushEndpoints holds for this
 * test's token. awaitTasks() waits, up to ten seconds, for a task it submits to TaskExecutor to
 * run, and idleMain() runs what was posted to the main looper. The tests call these in the order
 * that work hands on.
 */
package com.galravan.photon.push;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Collections.emptySet;
import static java.util.Collections.singleton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.galravan.photon.push.channel.BridgeProvider;
import com.galravan.photon.push.notification.MoNotify;
import com.galravan.photon.push.service.DeamonXService;
import com.galravan.photon.push.service.PushService;
import com.galravan.photon.push.service.RemoteService;
import com.galravan.photon.push.service.RemoteServiceStub;
import com.galravan.photon.push.service.SchedulerPushService;
import com.galravan.photon.push.service.StubPushMessageReceiver;
import com.galravan.photon.push.stats.EventBuilder;
import com.galravan.photon.push.util.AppInfo;
import com.galravan.photon.push.util.TaskExecutor;
import com.galravan.photon.standin.PushEndpoints;
import com.galravan.photon.standin.ServerStandIn;
import com.mm.mmfile.MMFileHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {
    /**
     * The shared instance from getInstance(); start() inits it with app id app-9 and the recording
     * receiver, so later manager calls report there.
     */
    private final PhotonPushManager manager = PhotonPushManager.getInstance();
    private final RecordingReceiver receiver = new RecordingReceiver();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh random token for each test instance, so alias and upload lookups in PushEndpoints
     * see only this test's data.
     */
    private final String token = "token-" + UUID.randomUUID();

    @Before
    public void start() throws Exception {
        // The server side comes up first and learns the token, so alias changes and uploads under
        // it can be looked up afterwards.
        ServerStandIn.start();
        PushEndpoints.registerToken(token);
        AppInfo.init(app);
        ChannelUtils.saveToken(token); // as the access point gave it
        manager.init(app, "app-9", receiver);
        // The background work of init must run before the main looper is idled, or what it posts
        // there would not be queued yet.
        awaitTasks();
        idleMain(); // the start bound the channel, the app's own PushService
        started(PushService.class); // looks at started services begin here
    }

    /**
     * After start() the bridge answers watch with has_channel true. Once the bound connection is
     * reported lost, bridge.get() is null until the rebind settles on com.example.channel rather
     * than com.example.a. Aliases set after that reach PushEndpoints under this token, and
     * channelRan finds both actions logged by the channel.
     */
    @Test
    public void startBindsTheChannelALostOneIsBoundAnewAndAliasesGoThroughAnotherAppsChannel() throws Exception {
        BridgeProvider bridge = ChannelManager.bridgeProvider;
        assertTrue(bridge.get().call(null, "watch").getBoolean("has_channel"));

        // Two other apps offering the channel are installed, one signed as this app and one by a
        // stranger, then the bound channel's service is gone.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName other = new ComponentName("com.example.channel", PushService.class.getName());
        ComponentName stranger = new ComponentName("com.example.a", PushService.class.getName());
        for (ComponentName offer : new ComponentName[] {other, stranger}) {
            packages.addServiceIfNotPresent(offer);
            packages.addIntentFilterForService(offer, new IntentFilter("com.galravan.photon.push.service.IPushChannel"));
        }
        // The app and com.example.channel get the same signature bytes and com.example.a gets
        // different ones, so the two offers differ only in signature.
        packages.getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature("30820122")};
        packages.getInternalMutablePackageInfo(other.getPackageName()).signatures = new Signature[] {new Signature("30820122")};
        packages.getInternalMutablePackageInfo(stranger.getPackageName()).signatures = new Signature[] {new Signature("30820123")};
        // A bind to com.example.channel is answered with the binder of a freshly created
        // PushService, so the rebind gets a working channel.
        shadowOf(app).setComponentNameAndServiceForBindService(other, Robolectric.buildService(PushService.class).create().get().onBind(null));
        // Each bound connection is told its service disconnected, naming this app's own
        // PushService as the lost component.
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceDisconnected(new ComponentName(app, PushService.class)); // as Android tells it
        }
        assertNull(bridge.get());
        awaitTasks(); // the watch fix, which hands on
        awaitTasks(); // the rebind
        idleMain();
        assertEquals("com.example.channel", ChannelUtils.getChannelId());
        assertTrue(bridge.get().call(null, "watch").getBoolean("has_channel"));

        // Bind then unbind: the receiver gets command 1 and then command 2, each with ec 0, and
        // the token's alias set goes from x to empty.
        manager.bindAlias("x", null);
        assertEquals("1:0", receiver.next());
        assertEquals(singleton("x"), PushEndpoints.aliases(token));
        manager.unbindAlias("x", null);
        assertEquals("2:0", receiver.next());
        assertEquals(emptySet(), PushEndpoints.aliases(token));
        assertTrue(channelRan("set_alias") && channelRan("unset_alias"));
    }

    /**
     * Two ChannelManagers bind under separate app ids and keys. The PushService bound by start()
     * already runs, so DeamonXService is never started, and the last channel id is this app's
     * package. SetAliasTask uses the last bound bridge while the raw set_alias call uses first's
     * bridge. Unsetting alice leaves only bob at PushEndpoints, and each step is recorded as
     * command:ec.
     */
    @Test
    public void twoAppsBindOnePushServiceAndSetAliasesThroughIt() throws Exception {
        BridgeProvider first = new BridgeProvider();
        BridgeProvider second = new BridgeProvider();
        new ChannelManager((byte) 0).bind(app, "app-9a", "key-a", first);
        new ChannelManager((byte) 0).bind(app, "app-9b", "key-b", second);
        idleMain();
        assertEquals(0, started(DeamonXService.class)); // both share the PushService the start bound
        assertEquals(app.getPackageName(), ChannelHolder.instance.getLastChannelId(app));

        new SetAliasTask("alice").run(); // through the last bound bridge
        assertEquals("1:0", receiver.next());
        Bundle bob = new Bundle();
        // The alias goes into the Bundle under key_alias for the set_alias call.
        bob.putString("key_alias", "bob");
        first.get().call(bob, "set_alias");
        assertEquals("1:0", receiver.next());
        new UnsetAliasTask("alice").run();
        assertEquals("2:0", receiver.next());
        assertEquals(singleton("bob"), PushEndpoints.aliases(token));
    }

    /**
     * While the channel from start() is bound, a ChannelBindTask run adds no service connection. A
     * fresh PushService asked to watch with a channel id naming another package returns null. Once
     * TaskExecutor work has run, that service has stopped itself.
     */
    @Test
    public void bindTaskBindsOnlyWithoutAUsableChannelAndAStaleChannelStops() throws Exception {
        int bound = shadowOf(app).getBoundServiceConnections().size();
        new ChannelBindTask().run();
        assertEquals(bound, shadowOf(app).getBoundServiceConnections().size());

        PushService service = Robolectric.buildService(PushService.class).create().get();
        RemoteService channel = RemoteServiceStub.asInterface(service.onBind(new Intent()));
        Bundle args = new Bundle();
        args.putString("channel", "com.example.former");
        assertNull(channel.call(args, "watch"));
        awaitTasks();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * Creating PushService asks for one DeamonXService start. Once the daemon is created and the
     * main looper idles, both have shown notification id 9998 in the foreground, the daemon has
     * stopped itself and PushService stays in the foreground. After a destroy and a new create,
     * only the new instance holds id 9998.
     */
    @Test
    public void foregroundChainEndsWithTheDaemonStoppedAndPushServiceInTheForeground() {
        ServiceController<PushService> push = Robolectric.buildService(PushService.class).create();
        assertEquals(1, started(DeamonXService.class));
        DeamonXService daemon = Robolectric.buildService(DeamonXService.class).create().get();
        idleMain();
        assertEquals(9998, shadowOf(push.get()).getLastForegroundNotificationId());
        assertFalse(shadowOf(push.get()).isForegroundStopped());
        assertEquals(9998, shadowOf(daemon).getLastForegroundNotificationId());
        assertTrue(shadowOf(daemon).isStoppedBySelf());

        // Destroyed and created again: only the live service goes to the foreground.
        push.destroy();
        PushService again = Robolectric.buildService(PushService.class).create().get();
        Robolectric.buildService(DeamonXService.class).create();
        idleMain();
        assertFalse(shadowOf(push.get()).isLastForegroundNotificationAttached());
        assertEquals(9998, shadowOf(again).getLastForegroundNotificationId());
    }

    @Test
    public void dataCommandStartsPushOnlyWhereItIsNotStarted() throws Exception {
        PhotonPushManager.APP_ID = null; // a process started for the service alone
        // Drains the starts left over from start(), so the count of two below covers the command
        // only.
        started(PushService.class);
        command("{\"app_id\":\"app-9c\"}");
        // The first command's app_id is taken; the second, with another app_id, leaves APP_ID at
        // app-9c.
        assertEquals("app-9c", PhotonPushManager.APP_ID);
        assertTrue(AppInfo.getReceiver() instanceof StubPushMessageReceiver);
        assertEquals(2, started(PushService.class)); // started, and bound as the channel
        command("{\"app_id\":\"app-9d\"}");
        assertEquals("app-9c", PhotonPushManager.APP_ID);
    }

    /**
     * Each tap broadcasts push data to NotifyClickReceiver and reads the next started activity.
     * actionType 1 launches the launcher activity of toPkg, with data keys prefixed push_.
     * actionType 2 parses an intent URI whose flags end as exactly NEW_TASK and CLEAR_TOP; with
     * fromFcm it uses a bare action, pushType 105 and unprefixed keys. actionType 3 views the
     * action as a URI.
     */
    @Test
    public void tapStartsWhatItsActionTypeNames() {
        // Only com.example.mail gets a launcher entry; com.example.absent, tapped at the end, has
        // none and so starts nothing.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Main");
        packages.addActivityIfNotPresent(mail);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(mail, launcher);

        Intent started = tap("{\"actionType\":1,\"toPkg\":\"com.example.mail\",\"data\":{\"to\":\"bob\"}}");
        assertEquals(mail, started.getComponent());
        assertEquals("bob", started.getStringExtra("push_to"));

        // The URI's launchFlags of 0x1 do not survive: the flags asserted below are NEW_TASK and
        // CLEAR_TOP alone.
        started = tap("{\"actionType\":2,\"action\":\"intent:#Intent;action=com.example.OPEN;launchFlags=0x1;end\"}");
        assertEquals("com.example.OPEN", started.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());

        started = tap("{\"actionType\":2,\"fromFcm\":true,\"action\":\"com.example.FCM\",\"data\":{\"to\":\"bob\"}}");
        assertEquals("com.example.FCM", started.getAction());
        assertEquals(105, started.getIntExtra("pushType", 0));
        assertEquals("bob", started.getStringExtra("to"));

        // This tap carries a parsed MoNotify under key_push_data rather than the JSON string under
        // key_push_json_data that tap() sends.
        MoNotify view = MoNotify.fromJson("{\"actionType\":3,\"action\":\"https://example.com/a\"}");
        app.sendBroadcast(new Intent(app, NotifyClickReceiver.class).putExtra("key_push_data", view));
        idleMain();
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/a"), started.getData());

        assertNull(tap("{\"actionType\":1,\"toPkg\":\"com.example.absent\"}"));
        // With APP_ID empty, the same view tap that worked above starts no activity.
        PhotonPushManager.APP_ID = "";
        assertNull(tap("{\"actionType\":3,\"action\":\"https://example.com/a\"}"));
    }

    /**
     * Creating PushService starts the statistics, and the built event is written to the
     * photon_push_stats log, which flush pushes out. Today's file reaches PushEndpoints under this
     * token, holding app-9 and the event id, and is then gone from the app's files directory.
     */
    @Test
    public void statisticsFileUploadsToTheServer() throws Exception {
        Robolectric.buildService(PushService.class).create(); // sets the statistics going
        new EventBuilder().setEventId("push_open").setCode(7).build();
        MMFileHelper.flush("photon_push_stats"); // as the library does once enough is written
        // The file name takes today's date as eight digits, year then month then day, formatted
        // with Locale.US so the digits are ASCII.
        String name = "photon_push_stats_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".log";
        String uploaded = new String(PushEndpoints.upload(token, name), UTF_8);
        assertTrue(uploaded, uploaded.contains("\"app_id\":\"app-9\""));
        assertTrue(uploaded, uploaded.contains("\"event_id\":\"push_open\""));
        assertFalse(new File(app.getFilesDir(), "photon_push_stats/" + name).exists());
    }

    /**
     * True when any message logged under tag MoPush-Channel contains executeAction with the action
     * in brackets.
     */
    private static boolean channelRan(String action) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MoPush-Channel")) {
            if (item.msg.contains("executeAction[" + action + "]")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Broadcasts the JSON under key_push_json_data, runs the main looper so the receiver handles
     * it, then returns the next started activity, or null when the tap started none.
     */
    private Intent tap(String json) {
        app.sendBroadcast(new Intent(app, NotifyClickReceiver.class).putExtra("key_push_json_data", json));
        idleMain();
        return shadowOf(app).getNextStartedActivity();
    }

    private void command(String json) throws InterruptedException {
        Intent intent = new Intent(app, SchedulerPushService.class).putExtra("data", json);
        // Creates SchedulerPushService with the JSON in extra data and delivers one start with
        // flags 0 and start id 1.
        Robolectric.buildService(SchedulerPushService.class, intent).create().startCommand(0, 1);
        awaitTasks();
        awaitTasks(); // the channel bind a start hands on
    }

    /** How many starts of the service were asked for since the last look. */
    private int started(Class<?> service) {
        int count = 0;
        // getNextStartedService removes each intent it returns, so the loop empties the queue;
        // intents with no component, or for another class, are drained but not counted.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Submits a countdown to TaskExecutor and fails the test if it has not run within ten seconds.
     */
    private static void awaitTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /**
     * Runs the tasks queued on the main looper, so posted broadcasts and binding callbacks
     * complete before the next check.
     */
    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
