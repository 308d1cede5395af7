/*
 * Runs PhotonPushManager's alias, tag, logout, vendor-token and log calls against the HTTP
 * endpoints that PushEndpoints records, and checks RefereeManager's address lists and refresh
 * interval. Before each test the server is started, a fresh token is registered there and saved as
 * the stored token, and PushService is started, so the manager works with a token the server
 * already holds. Results come back through RecordingReceiver as strings of an operation number and
 * a code, such as 1:0 after bindAlias. Work that finishes later is checked with await, which polls
 * the server's state.
 */
package com.galravan.photon.push;

import static java.util.Arrays.asList;
import static java.util.Collections.emptySet;
import static java.util.Collections.singleton;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;

import com.galravan.photon.im.util.HttpClientFactory;
import com.galravan.photon.push.service.PushService;
import com.galravan.photon.push.util.AppInfo;
import com.galravan.photon.standin.PushEndpoints;
import com.galravan.photon.standin.ServerStandIn;

import java.io.File;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PhotonPushManagerTest {
    private final PhotonPushManager manager = PhotonPushManager.getInstance();
    private final RecordingReceiver receiver = new RecordingReceiver();
    /**
     * A random token per test keeps aliases and tags from earlier tests out of the sets
     * PushEndpoints returns for it.
     */
    private final String token = "token-" + UUID.randomUUID();

    @Before
    public void start() throws Exception {
        ServerStandIn.start();
        PushEndpoints.registerToken(token);
        AppInfo.init(RuntimeEnvironment.getApplication());
        ChannelUtils.saveToken(token); // as the access point gave it at an earlier start
        manager.init(RuntimeEnvironment.getApplication(), "app-7", receiver);
        Robolectric.buildService(PushService.class).create().startCommand(0, 1); // as Android starts it
        shadowOf(manager.client.handler.getLooper()).idle(); // the access point keeps that token
    }

    @Test
    public void startTracksTheForeground() {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).create().start();
        assertTrue(manager.isForeground);
        activity.stop();
        assertFalse(manager.isForeground);
    }

    @Test
    public void aliasIsSetAtTheServer() throws Exception {
        manager.bindAlias("alice", null);
        assertEquals("1:0", receiver.next());
        assertEquals(singleton("alice"), PushEndpoints.aliases(token));
    }

    @Test
    public void offlineUnaliasThenLogoutAreSavedAndReplayedInThatOrderAtTheNextStart() throws Exception {
        manager.bindAlias("bob", "sn-1");
        assertEquals("1:0", receiver.next());
        // A host under .invalid never resolves, so every push request from here on fails and the
        // calls report -1.
        System.setProperty(HttpClientFactory.SERVER_PROPERTY, "http://photon-offline.invalid");
        manager.unbindAlias("bob", "sn-1");
        assertEquals("2:-1", receiver.next());
        manager.logout();
        assertEquals("3:-1", receiver.next());
        // The failed calls are kept in the file at unaliasFilePath. The server still has the token
        // because the logout never reached it.
        File saved = new File(PushApi.unaliasFilePath);
        assertTrue(saved.exists());
        assertTrue(PushEndpoints.isRegistered(token));

        // Running start again acts as the app's next start, which replays the saved calls.
        start();
        // The file is deleted and the token unregistered only after both the unalias and the
        // logout have gone through.
        await(() -> !saved.exists() && !PushEndpoints.isRegistered(token));
        assertEquals(emptySet(), PushEndpoints.aliases(token));
    }

    @Test
    public void tagsAreSetOnTheTokenOrTheAlias() throws Exception {
        Application app = RuntimeEnvironment.getApplication(); // signed, as an installed app is
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("30820122")};
        // A null alias puts the tag on the token, while a named alias puts it under that alias, as
        // the two sets below show.
        manager.registerTag(null, "sports");
        assertEquals("5:0", receiver.next());
        manager.registerTag("carol", "news");
        assertEquals("5:0", receiver.next());
        assertEquals(singleton("sports"), PushEndpoints.tags(token));
        assertEquals(singleton("news"), PushEndpoints.tags("carol"));
        manager.unregisterTag(null, "sports");
        assertEquals("6:0", receiver.next());
        assertEquals(emptySet(), PushEndpoints.tags(token));
    }

    @Test
    public void logoutUnregistersTheToken() throws Exception {
        manager.logout();
        // 3:0 is logout's success, and the server no longer holds the token.
        assertEquals("3:0", receiver.next());
        assertFalse(PushEndpoints.isRegistered(token));
        manager.bindAlias("erin", null);
        // Binding with the dropped token now returns code 40301 instead of 0.
        assertEquals("1:40301", receiver.next());
    }

    @Test
    public void vendorTokenIsSentOnlyWhenItChanged() throws Exception {
        int before = PushEndpoints.requests("/push/regvendor");
        // Three calls produce only before + 2 requests, because the repeated v1 is not sent.
        manager.registerVendorToken("mi", "v1");
        assertEquals("4:0", receiver.next());
        manager.registerVendorToken("mi", "v1");
        manager.registerVendorToken("mi", "v2");
        assertEquals("4:0", receiver.next());
        assertEquals(before + 2, PushEndpoints.requests("/push/regvendor"));
        assertEquals("mi:v2", PushEndpoints.vendorToken(token));
    }

    @Test
    public void logIsUploaded() throws Exception {
        manager.uploadLog("hello");
        await(() -> PushEndpoints.logs(token).contains("hello"));
    }

    @Test
    public void interceptorFallsBackToTheNextAddress() throws Exception {
        // The host gets two addresses, and PushEndpoints refuses the first one.
        RefereeManager.hostIps.put("push-api.example", new LinkedList<>(asList("192.0.2.1", "192.0.2.2")));
        PushEndpoints.dropHost("192.0.2.1");
        manager.bindAlias("dave", null);
        assertEquals("1:0", receiver.next());
        // The request still succeeds on the second address, and afterwards the list has the
        // refused address moved behind it.
        assertEquals(asList("192.0.2.2", "192.0.2.1"), RefereeManager.hostIps.remove("push-api.example"));
    }

    @Test
    public void refereeIsRefreshedOncePerInterval() throws Exception {
        // Waits out any refresh started by the manager's init before the stored time is changed.
        await(() -> !RefereeManager.getInstance().updating);
        // A restart two hours after a refresh: the default interval is a day.
        RefereeCache.getPreferences().edit().putLong("p_referee_last_update_time", System.currentTimeMillis() - 7_200_000).commit();
        // Clearing the singleton makes getInstance build a new instance that reads the stored
        // time, as a restart would. Two hours is inside the interval, so no refresh starts.
        Field instance = RefereeManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RefereeManager referee = RefereeManager.getInstance();
        assertFalse(referee.updating);

        PushEndpoints.setReferee(600, singletonMap("paas-push-ap.talvetra.com", asList("192.0.2.7")), asList(8443));
        int before = PushEndpoints.requests("/push/config");
        // A lastUpdateTime of 0 forces a refresh on the next getImAddress.
        referee.lastUpdateTime = 0;
        referee.getImAddress();
        await(() -> PushEndpoints.requests("/push/config") == before + 1 && !referee.updating);
        // The 600 from the config is in seconds and is kept as 600 000 ms. The address pairs the
        // configured IP with port 8443.
        assertEquals(600_000L, referee.refereeUpdateInterval);
        assertEquals(new PushTag("192.0.2.7", 8443), referee.getImAddress());

        // With a 600 000 ms interval, 599 s since the last refresh starts none, while 601 s starts
        // one, taking the request count from before + 1 to before + 2.
        referee.lastUpdateTime = System.currentTimeMillis() - 599_000;
        referee.getImAddress();
        assertFalse(referee.updating);
        referee.lastUpdateTime = System.currentTimeMillis() - 601_000;
        referee.getImAddress();
        await(() -> PushEndpoints.requests("/push/config") == before + 2 && !referee.updating);

        // Without the ports object no access point is left, in memory as in storage, and the other domains are still read.
        Map<String, List<String>> domains = new LinkedHashMap<>();
        domains.put("paas-push-ap.talvetra.com", asList("192.0.2.8"));
        domains.put("paas-push-api.talvetra.com", asList("192.0.2.9"));
        PushEndpoints.setReferee(600, domains, null);
        referee.lastUpdateTime = 0;
        referee.getImAddress();
        await(() -> PushEndpoints.requests("/push/config") == before + 3 && !referee.updating);
        // With no ports, the access point falls back to its domain name on port 8081. The api
        // domain's list holds the domain followed by its IP.
        assertEquals(new PushTag("paas-push-ap.talvetra.com", 8081), referee.getImAddress());
        assertEquals(asList("paas-push-api.talvetra.com", "192.0.2.9"), RefereeManager.hostIps.remove("paas-push-api.talvetra.com"));
    }

    /**
     * Polls up to 500 times at 20 ms, about 10 s in all, then asserts once more so a timeout fails
     * the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
