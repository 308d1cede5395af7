/*
 * Drives PhotonIMClient end to end under Robolectric against the core object from IMClientStandIn,
 * whose recorded calls (connects, disconnects, pings, settings) every test asserts on. Each test
 * starts the client through ImTestSupport, steps the scheduled clock with advance, and flushes
 * pending work with settle before reading results. Login state changes collect in the shared
 * states list, and uploads and referee requests are read back through ImEndpoints. Client, network
 * and reporter settings live for the whole process, so tests that change them set them back, and
 * teardown logs out so the next test finds no open link or store.
 */
package com.galravan.photon.im;

import static com.galravan.photon.im.ImTestSupport.advance;
import static com.galravan.photon.im.ImTestSupport.await;
import static com.galravan.photon.im.ImTestSupport.login;
import static com.galravan.photon.im.ImTestSupport.settle;
import static com.galravan.photon.im.ImTestSupport.start;
import static com.galravan.photon.im.ImTestSupport.uploaded;
import static com.galravan.photon.im.ImTestSupport.states;
import static com.galravan.photon.im.PhotonIMClient.IM_STATE_AUTH_FAILED;
import static com.galravan.photon.im.PhotonIMClient.IM_STATE_AUTH_SUCCESS;
import static com.galravan.photon.im.PhotonIMClient.IM_STATE_CONNECTING;
import static com.galravan.photon.im.PhotonIMClient.IM_STATE_NET_UNAVAILABLE;
import static java.util.Arrays.asList;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galravan.photon.im.core.gen.DBModeCross;
import com.galravan.photon.im.message.ImPacket;
import com.galravan.photon.im.util.AppContext;
import com.galravan.photon.im.util.NetworkMonitor;
import com.galravan.photon.standin.IMClientStandIn;
import com.galravan.photon.standin.IMDatabaseStandIn;
import com.galravan.photon.standin.ImEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotonIMClientTest {
    /**
     * One application object per test run, used for file paths, broadcasts and the system
     * ConnectivityManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private PhotonIMClient client;
    /**
     * Handle to the core the client drives; tests read its counters and use it to refuse tokens,
     * drop links or stay silent on auth.
     */
    private IMClientStandIn core;

    @Before
    public void loadTheCore() {
        // getInstance runs before the core handle is fetched, so setup keeps this order.
        PhotonIMClient.getInstance();
        core = IMClientStandIn.get();
    }

    @After
    public void logOut() {
        // initOutsideTheMainProcessDoesNothing never starts a client, so client can be null here.
        if (client != null) {
            client.logout();
            settle();
        }
    }

    @Test
    public void startWiresTheNativeCoreAndTheSettings() throws Exception {
        // Names are counted before and after start, so threads left by earlier tests in the same
        // process do not break the check.
        List<String> before = threadNames();
        client = start();
        assertEquals(ImTestSupport.APP_ID, AppContext.getAppId());
        for (String name : asList("pim_j_proc", "pim_recv_thread", "pim_send_thread")) {
            // start must add exactly one thread for each of the three names; a second start in the
            // same test would make each count two higher.
            assertEquals(Collections.frequency(before, name) + 1, Collections.frequency(threadNames(), name));
        }
        client.openDebugLog();
        client.setDBMode(PhotonIMClient.DB_ASYNC);
        client.setAutoConsumePacket(true);
        client.setPhotonIMMessageReceiver((message, lt, lv) -> { });
        assertTrue(core.consoleEnabled());
        assertEquals(DBModeCross.DBASYNC, core.dbMode());
        assertTrue(core.autoConsume());
        // Setting a message receiver registers the MSG packet type with the core, so logout can
        // later be seen to clear it.
        assertTrue(core.receiverTypes().contains(ImPacket.DataCase.MSG.getNumber()));
        client.setPhotonIMServerType(PhotonIMClient.IM_SERVER_TYPE_OVERSEAS);
        // The overseas server type switches the referee factory to HwApRefereeManager; the inland
        // type and NO_DB are set back right after so the process-wide settings do not reach later
        // tests.
        assertTrue(ApAddressCache.createReferee() instanceof HwApRefereeManager);
        client.setPhotonIMServerType(PhotonIMClient.IM_SERVER_TYPE_INLAND);
        client.setDBMode(PhotonIMClient.NO_DB);
    }

    @Test
    public void initOutsideTheMainProcessDoesNothing() {
        // Init is called from a process named ":push"; the thread count and app ID must stay as
        // they were.
        ImTestSupport.runAsProcess(":push");
        int threads = threadNames().size();
        PhotonIMClient.getInstance().init(app, "other-app");
        assertEquals(threads, threadNames().size());
        assertFalse("other-app".equals(AppContext.getAppId()));
    }

    @Test
    public void eachUserGetsAStoreOfItsOwn() throws Exception {
        client = start();
        IMDatabaseStandIn db = IMDatabaseStandIn.get();
        client.attachUserId("u1");
        // The store file is named per user under files/cosmos, here imdb_u1.db, and the mmfile
        // folder is created next to it.
        assertEquals(new File(app.getFilesDir(), "cosmos/imdb_u1.db").getAbsolutePath(), db.openPath());
        assertEquals("u1", core.currentUserId());
        assertTrue(new File(app.getFilesDir(), "cosmos/mmfile").isDirectory());
        PhotonIMDatabase.getInstance().saveSendingMessage(new PhotonIMSendingMessage("m1", "u9", 1, new byte[]{1}, 1));
        client.attachUserId("u2");
        // u2 opens its own file, so u1's pending message is not visible; reattaching u1 reopens
        // imdb_u1.db and m1 is there again.
        assertTrue(PhotonIMDatabase.getInstance().findSendingMessages().isEmpty());
        client.attachUserId("u1");
        assertEquals("m1", PhotonIMDatabase.getInstance().findSendingMessages().get(0).id);
        // m1 is deleted so the pending message does not stay in u1's store for later tests.
        PhotonIMDatabase.getInstance().deleteSendingMessage("m1");
        client.detachUserId();
        assertNull(db.openPath());
    }

    @Test
    public void loginAuthenticatesResendsAndKeepsTheLinkAlive() throws Exception {
        client = start();
        List<String> resent = new ArrayList<>();
        // Each resend is recorded as its code followed by the message ID, so a resend of m1 with
        // code 0 reads "0 m1".
        client.setPhotonIMReSendCallback((code, msg, time, chatType, chatWith, msgId) -> resent.add(code + " " + msgId));
        client.attachUserId("u1");
        PhotonIMDatabase.getInstance().saveSendingMessage(new PhotonIMSendingMessage("m1", "u9", 1, new byte[]{1}, 1));
        login(client, "u1", "token-1", null);
        assertEquals(asList(IM_STATE_CONNECTING, IM_STATE_AUTH_SUCCESS), states);
        assertEquals("u1", core.authUserId());
        // After auth success the stored pending message m1 is resent exactly once with code 0, and
        // the sending store is left empty.
        assertEquals(asList("0 m1"), resent);
        assertTrue(PhotonIMDatabase.getInstance().findSendingMessages().isEmpty());
        // The native core on a thread of its own, as in a run: a ping every 50 s, each pong in time.
        shadowOf(core.looper()).unPause();
        // Twenty steps of 50 000 ms cover 1 000 s; the ping count has to rise by one per step, and
        // the single connect shows the link never dropped.
        for (int i = 1; i <= 20; i++) {
            advance(50_000);
            assertEquals(i, core.pings());
        }
        assertEquals(1, core.connects().size());
        assertTrue(core.isConnected());
    }

    @Test
    public void statisticsAndTracesReachTheirEndpoints() throws Exception {
        client = start();
        // A connected Wi-Fi network is set on the monitor's own ConnectivityManager so the
        // reporter sees a usable network.
        shadowOf(NetworkMonitor.context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // As the server's trace and statistics config packets set them.
        PhotonPrefs.setTraceReportEnabled(true);
        PhotonPrefs.setTraceReportInterval(1);
        login(client, "u1", "token-1", null);
        ImReporter reporter = ImReporter.createReport();
        // Both reporter flags are switched on directly and switched off after the checks, since
        // the reporter object is shared across tests.
        reporter.reportEnabled = true;
        reporter.realtimeEnabled = true;
        // The link comes back unauthed: an auth success would start a new real-time report, which
        // an upload task that had not run yet would send empty.
        core.silentAuth(true);
        core.dropConnection();
        settle();
        advance(1_000);
        // The wait ends only once both the real-time connect upload and the start_auth trace have
        // reached their endpoints.
        await(() -> uploaded("realtime", "im-connect-ap") != null && uploaded("trace", "start_auth") != null);
        reporter.reportEnabled = false;
        reporter.realtimeEnabled = false;
        for (ImEndpoints.Upload u : asList(uploaded("realtime", "im-connect-ap"), uploaded("trace", "start_auth"))) {
            // Each upload must carry the app ID, the logged-in user and the token used at login.
            assertEquals(asList(ImTestSupport.APP_ID, "u1", "token-1"), asList(u.appId, u.userId, u.token));
        }
    }

    @Test
    public void refusedTokenFailsAuthAndStaysOffline() throws Exception {
        client = start();
        core.refuseToken("bad-token");
        login(client, "u1", "bad-token", null);
        // A refused token ends at IM_STATE_AUTH_FAILED with no retry: a minute later there is
        // still one connect and no link.
        assertEquals(asList(IM_STATE_CONNECTING, IM_STATE_AUTH_FAILED), states);
        advance(60_000);
        assertEquals(1, core.connects().size());
        assertFalse(core.isConnected());
    }

    @Test
    public void authTimeoutDisconnectsAndResetsTheLadder() throws Exception {
        client = start();
        core.silentAuth(true);
        login(client, "u1", "token-1", null);
        // With auth silent, login gets only as far as CONNECTING.
        assertEquals(asList(IM_STATE_CONNECTING), states);
        // Without the reset, the third reconnect would wait 2 s.
        for (int i = 1; i <= 3; i++) {
            // Each 5 s without an auth reply counts one more disconnect, and 1 s later one more
            // connect; at i = 3 that is 3 disconnects and 4 connects.
            advance(5_000);
            assertEquals(i, core.disconnects());
            advance(1_000);
            assertEquals(i + 1, core.connects().size());
        }
    }

    @Test
    public void droppedLinkReconnectsAfterTheLaddersDelay() throws Exception {
        client = start();
        login(client, "u1", "token-1", null);
        // Connects are made to fail so each retry climbs the reconnect ladder instead of
        // succeeding.
        core.failConnects(true);
        core.dropConnection();
        settle();
        // Expected waits before each retry; for i = 2 the third retry must not happen at 1 999 ms
        // but must at 2 000 ms, taking the count from 3 to 4.
        long[] waits = {1_000, 1_000, 2_000, 2_000};
        for (int i = 0; i < waits.length; i++) {
            advance(waits[i] - 1);
            assertEquals(i + 1, core.connects().size());
            advance(1);
            assertEquals(i + 2, core.connects().size());
        }
        core.failConnects(false);
        // With connects working again, the next retry 2 s later authenticates and ends at
        // IM_STATE_AUTH_SUCCESS.
        advance(2_000);
        assertEquals(IM_STATE_AUTH_SUCCESS, (int) states.get(states.size() - 1));
    }

    @Test
    public void lostNetworkPausesReconnectsUntilItReturns() throws Exception {
        client = start();
        // The receiver is registered once per process; this test's application gets it again.
        NetworkMonitor.context = null;
        NetworkMonitor.init(app);
        ShadowConnectivityManager net = shadowOf(app.getSystemService(ConnectivityManager.class));
        login(client, "u1", "token-1", null);
        // A null active network plus the connectivity broadcast is how the loss is delivered to
        // the monitor.
        net.setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        advance(1_000);
        assertEquals(IM_STATE_NET_UNAVAILABLE, (int) states.get(states.size() - 1));
        assertFalse(core.isConnected());
        // A full minute without network must bring no connect attempt beyond the first.
        advance(60_000);
        assertEquals(1, core.connects().size());
        net.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        advance(1_000);
        // Once a mobile network is reported, one reconnect follows within a second and
        // authenticates.
        assertEquals(2, core.connects().size());
        assertEquals(IM_STATE_AUTH_SUCCESS, (int) states.get(states.size() - 1));
    }

    @Test
    public void refereeConfigFeedsConnectAndFailuresReorderIt() throws Exception {
        client = start();
        ImEndpoints.setApAddresses(asList("127.0.0.1", "127.0.0.2"), 9001);
        ApRefereeManager referee = (ApRefereeManager) ApAddressCache.createReferee();
        // Zeroing lastRefereeUpdate makes the next getAddress fetch the referee config, which the
        // request count then shows.
        referee.lastRefereeUpdate = 0;
        int requests = ImEndpoints.refereeRequests();
        referee.getAddress();
        await(() -> ImEndpoints.refereeRequests() > requests && !referee.refereeUpdating);
        assertEquals(asList("127.0.0.1:9001", "127.0.0.2:9001"), sorted(PhotonPrefs.loadApAddressList()));
        // The refresh interval read from the config is 86 400 000 ms, one day.
        assertEquals(86_400_000L, referee.refereeUpdateInterval);
        referee.getAddress();
        // A second getAddress within that interval sends no new request, so the count stays one
        // above the starting value.
        assertEquals(requests + 1, ImEndpoints.refereeRequests());

        login(client, "u1", "token-1", null);
        String first = core.connects().get(0);
        // Login connects to the address the referee hands out first.
        assertEquals(first, referee.getAddress().toString());
        core.dropConnection();
        settle();
        advance(1_000);
        String second = core.connects().get(1);
        // After the drop the reconnect goes to the other configured address, and the referee now
        // hands out that one, so a failed address moves back in the order.
        assertTrue(second.startsWith("127.0.0.") && !second.equals(first));
        assertEquals(second, referee.getAddress().toString());

        // Without the ports object no address is left, in memory as in storage.
        ImEndpoints.setApAddresses(asList("127.0.0.3"));
        int again = ImEndpoints.refereeRequests();
        referee.lastRefereeUpdate = 0;
        referee.getAddress();
        await(() -> ImEndpoints.refereeRequests() > again && !referee.refereeUpdating);
        // With no ports object the refreshed list is empty in storage too.
        assertTrue(PhotonPrefs.loadApAddressList().isEmpty());
    }

    @Test
    public void logoutClosesTheStoreAndTheLinkForGood() throws Exception {
        client = start();
        client.setPhotonIMMessageReceiver((message, lt, lv) -> { });
        login(client, "u1", "token-1", null);
        client.logout();
        settle();
        // Logout closes the user store, disconnects once, removes the receiver types and stops the
        // periodic report.
        assertNull(IMDatabaseStandIn.get().openPath());
        assertEquals(1, core.disconnects());
        assertTrue(core.receiverTypes().isEmpty());
        assertFalse(ImReporter.createReport().periodicRunning);
        // A minute after logout there is still only the first connect, so nothing reconnects on
        // its own.
        advance(60_000);
        assertEquals(1, core.connects().size());
        assertFalse(core.isConnected());
    }

    private static List<String> threadNames() {
        List<String> names = new ArrayList<>();
        // The keys of getAllStackTraces are the live threads, so finished threads are not counted.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            names.add(t.getName());
        }
        return names;
    }

    /**
     * Turns addresses into their host:port strings and sorts them, so the check does not depend on
     * the stored order.
     */
    private static List<String> sorted(List<ApAddress> addresses) {
        List<String> result = new ArrayList<>();
        for (ApAddress a : addresses) {
            result.add(a.toString());
        }
        Collections.sort(result);
        return result;
    }
}
