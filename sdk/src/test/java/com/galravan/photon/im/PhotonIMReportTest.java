/*
 * Drives the IM client with server config packets and text sends, then checks the trace and
 * statistics log files under the app's cosmos/mmfile directory and the uploads that ImEndpoints
 * records. Each test logs a fresh user in before it runs and logs out after it, then resets the
 * reporter's flags. The network type is set on the shadowed ConnectivityManager that
 * NetworkMonitor's context returns. Files and uploads appear on other threads, so the tests poll
 * for them with await.
 */
package com.galravan.photon.im;

import static com.galravan.photon.im.ImTestSupport.APP_ID;
import static com.galravan.photon.im.ImTestSupport.await;
import static com.galravan.photon.im.ImTestSupport.login;
import static com.galravan.photon.im.ImTestSupport.settle;
import static com.galravan.photon.im.ImTestSupport.start;
import static com.galravan.photon.im.ImTestSupport.uploaded;
import static com.galravan.photon.im.ImTestSupport.wire;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.galravan.photon.im.message.ImPacket;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.galravan.photon.im.util.NetworkMonitor;
import com.galravan.photon.standin.IMClientStandIn;
import com.galravan.photon.standin.ImEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/** Trace and statistics files written through mmfile and uploaded as the server's config packets say. */
@RunWith(RobolectricTestRunner.class)
public class PhotonIMReportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PhotonIMClient client;
    private String me;

    @Before
    public void logIn() throws Exception {
        client = start();
        // A nanoTime suffix gives each test its own user, so the userId checked on an upload
        // belongs to this test.
        me = "me" + System.nanoTime();
        client.setPhotonIMMessageReceiver((message, lt, lv) -> { });
        login(client, me, "token-1", null);
    }

    @After
    public void logOut() {
        client.logout();
        // settle lets the logout finish before the reporter is reset.
        settle();
        // Sets reporting off and the period back to 60 s on the reporter that createReport
        // returns, so a config packet from one test does not leave periodic uploads running into
        // the next.
        ImReporter reporter = ImReporter.createReport();
        reporter.reportEnabled = false;
        reporter.periodicEnabled = false;
        reporter.periodSeconds = 60;
    }

    /** The network NetworkMonitor sees: Wi-Fi, or mobile of the subtype; none for -1. */
    private void network(int type, int subtype) {
        // A negative type leaves no active network. Otherwise this sets a connected NetworkInfo of
        // that type and subtype, e.g. TYPE_MOBILE with NETWORK_TYPE_LTE, which the statistics
        // upload later reports as 4g.
        shadowOf(NetworkMonitor.context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Sends a text from this user to bob and returns its random id, which is the string the tests
     * look for in the log files and uploads.
     */
    private String sendText() {
        PhotonIMMessage m = new PhotonIMMessage();
        m.id = UUID.randomUUID().toString();
        m.from = me;
        m.to = "bob";
        m.chatType = 1;
        m.messageType = 2;
        m.body = new PhotonIMTextBody();
        client.sendMessage(m, (code, em, time) -> { });
        settle();
        return m.id;
    }

    private File logFile(String prefix) {
        // listFiles gives null when the directory does not exist. Only the first file with the
        // prefix is returned, and null once every such file has been deleted.
        File[] files = new File(app.getFilesDir(), "cosmos/mmfile").listFiles((dir, name) -> name.startsWith(prefix));
        return files == null || files.length == 0 ? null : files[0];
    }

    /**
     * A missing file or any read failure counts as false, so an await keeps polling instead of
     * failing.
     */
    private static boolean contains(File file, String text) {
        try {
            return file != null && new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(text);
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void traceFilesGoUpOnWifiOrFourGOnlyAndAreDeletedOnceTaken() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS);
        // The server turns tracing on with an interval of 1 s.
        IMClientStandIn.get().deliver(ImPacket.parseFrom(wire(56, wire(1, true, 2, 1))));
        settle();
        // The config packet has been applied, since PhotonPrefs now reports tracing on.
        assertTrue(PhotonPrefs.isTraceReportEnabled());
        String first = sendText();
        await(() -> contains(logFile("photon_im_sdk_mmfile"), first));
        // A later span flushed shows the run that flushed the first one has ended, on 3G without upload.
        String second = sendText();
        await(() -> contains(logFile("photon_im_sdk_mmfile"), second));
        // Still on UMTS, nothing has been uploaded even after two flushes.
        assertNull(uploaded("trace", first));
        // Switching to Wi-Fi is enough to start the upload. The await below also waits for the
        // file to disappear, so a file that has been taken is deleted.
        network(ConnectivityManager.TYPE_WIFI, 0);
        await(() -> uploaded("trace", second) != null && logFile("photon_im_sdk_mmfile") == null);
        // Looking the upload up by the first id shows the first span went up in a trace upload
        // too, carrying the app id, the user and the login token.
        ImEndpoints.Upload u = uploaded("trace", first);
        assertEquals(asList(APP_ID, me, "token-1"), asList(u.appId, u.userId, u.token));
        assertTrue(u.body.contains("filename=\"photon_im_sdk_mmfile_"));
    }

    @Test
    public void periodicStatisticsUploadTheReportFilesOnFourG() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        // Statistics of sends on, reported periodically; the server's period of 0 s is raised to 60 s.
        IMClientStandIn.get().deliver(ImPacket.parseFrom(wire(57, wire(1, true, 2, wire(1, "im-send-msg"), 102, wire(1, 0)))));
        settle();
        ImReporter reporter = ImReporter.createReport();
        assertEquals(asList(true, true, 60), asList(reporter.reportEnabled, reporter.periodicEnabled, reporter.periodSeconds));
        sendText();
        // The test waits on no timer: the first upload goes at once, and the task's rescheduling,
        // which waits for the reporter, finds the period of 60 s again.
        synchronized (reporter) {
            reporter.periodSeconds = 0;
            reporter.reportPeriodic();
            reporter.periodSeconds = 60;
        }
        // The statistics file photon_im_sdk_report is removed once it is uploaded, the same as the
        // trace file.
        await(() -> uploaded("periodic", "im-send-msg") != null && logFile("photon_im_sdk_report") == null);
        ImEndpoints.Upload u = uploaded("periodic", "im-send-msg");
        assertEquals(asList(APP_ID, me, "token-1"), asList(u.appId, u.userId, u.token));
        // The uploaded body carries ret_ec 0 and net_type 4g, which follows from the LTE network
        // set at the start.
        assertTrue(u.body.contains("\"ret_ec\":0") && u.body.contains("\"net_type\":\"4g\""));
    }
}
