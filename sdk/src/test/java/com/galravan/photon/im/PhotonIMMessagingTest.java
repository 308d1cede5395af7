/*
 * Runs PhotonIMClient against IMClientStandIn, held as core, which carries what the client sends,
 * delivers packets to it and records connects, pings, badges and consumed versions. Each test
 * starts with a receiver, a delete receiver, a resend policy read from the policy field, and u1
 * attached but not logged in, so each test logs in for itself. Sends go through send, which
 * records each callback code as text in results and then settles, so asserts can follow straight
 * after. The tests cover body types, local saving, groups, local checks, resends before auth,
 * recalls, receipts, deletes, badges, sync, kicks, redirects and server configuration.
 */
package com.galravan.photon.im;

import static com.galravan.photon.im.ImTestSupport.advance;
import static com.galravan.photon.im.ImTestSupport.login;
import static com.galravan.photon.im.ImTestSupport.settle;
import static com.galravan.photon.im.ImTestSupport.start;
import static com.galravan.photon.im.ImTestSupport.wire;
import static com.galravan.photon.im.ImTestSupport.states;
import static com.galravan.photon.im.PhotonIMClient.IM_STATE_AUTH_SUCCESS;
import static com.galravan.photon.im.PhotonIMClient.IM_STATE_KICK;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galravan.photon.im.message.ChatMessage2;
import com.galravan.photon.im.message.ImPacket;
import com.galravan.photon.im.message.PayloadEnvelope;
import com.galravan.photon.im.message.ReadReceipt;
import com.galravan.photon.im.message.ReceiptMessage;
import com.galravan.photon.im.message.TextContent;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMBaseBody;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMFileBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMLocationBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;
import com.galravan.photon.im.transfer.FileMap;
import com.galravan.photon.im.transfer.FileTransferInfo;
import com.galravan.photon.standin.IMClientStandIn;
import com.google.gson.Gson;
import com.google.protobuf.ByteString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PhotonIMMessagingTest {
    private PhotonIMClient client;
    private IMClientStandIn core;
    /**
     * Written on the receive thread and read by the test thread, hence the copy-on-write lists
     * here and below.
     */
    private final List<PhotonIMMessage> received = new CopyOnWriteArrayList<>();
    /** "lt lv thread" of each received message. */
    private final List<String> receivedAs = new CopyOnWriteArrayList<>();
    private final List<String> results = new CopyOnWriteArrayList<>();
    private final List<String> deleted = new CopyOnWriteArrayList<>();
    private final PhotonIMClient.PhotonIMMessageReceiver receiver = (message, lt, lv) -> {
        received.add(message);
        // The thread name shows which thread handed the message on; the asserts expect
        // pim_recv_thread.
        receivedAs.add(lt + " " + lv + " " + Thread.currentThread().getName());
    };
    /**
     * The resend lambda reads this field on every call, so changing it between sends changes the
     * policy that the next send meets.
     */
    private int policy;

    @Before
    public void startAsU1() throws Exception {
        PhotonIMClient.getInstance();
        core = IMClientStandIn.get();
        client = start();
        client.setPhotonIMMessageReceiver(receiver);
        // Each delete notice is kept as one string, "chatType chatWith ids extra", for comparison.
        client.setPhotonIMDelMessageReceiver((chatType, chatWith, msgIds, extra) -> deleted.add(chatType + " " + chatWith + " " + msgIds + " " + extra));
        client.setPhotonIMForbiddenAutoResend(() -> policy);
        // Attaching u1 without logging in lets sends made before auth be queued under u1.
        client.attachUserId("u1");
    }

    @After
    public void logOut() {
        // The policy supplier is removed so that this test's field does not decide resends in
        // later tests.
        client.setPhotonIMForbiddenAutoResend(null);
        client.setDBMode(PhotonIMClient.NO_DB);
        client.logout();
        settle();
    }

    @Test
    public void messagesSentToOneselfComeBackWithTheirBodies() {
        login(client, "u1", "token-1", null);
        PhotonIMTextBody text = new PhotonIMTextBody();
        text.content = "hello";
        PhotonIMCustomBody custom = new PhotonIMCustomBody();
        custom.arg1 = 1;
        custom.arg2 = 2;
        custom.data = new byte[]{7, 8, 9};
        PhotonIMImageBody image = new PhotonIMImageBody();
        image.url = "img";
        image.whRatio = 0.5;
        image.hashAlg = PhotonIMImageBody.SHA256;
        image.hash = "h";
        PhotonIMAudioBody audio = new PhotonIMAudioBody();
        audio.url = "aud";
        audio.audioTime = 3;
        PhotonIMVideoBody video = new PhotonIMVideoBody();
        video.coverUrl = "cover";
        video.videoTime = 4;
        video.fileSize = 5;
        PhotonIMFileBody file = new PhotonIMFileBody();
        file.fileName = "f.txt";
        file.size = 9;
        PhotonIMLocationBody location = new PhotonIMLocationBody();
        location.coordinateSystem = PhotonIMLocationBody.GCJ02;
        location.address = "here";
        location.lat = 1.5;
        location.lng = 2.5;
        List<PhotonIMBaseBody> bodies = asList(custom, text, image, audio, video, file, location);
        // Type numbers index the bodies list: type 1 is the custom body, 2 the text body, and so
        // on up to 7, the location.
        for (int type = 1; type <= 7; type++) {
            PhotonIMMessage m = message(1, "u1", "u1", type, bodies.get(type - 1));
            m.extra = Collections.singletonMap("k", "v");
            // Not kept on the server: the carried packet's history extra reads "0" below, while
            // push, never set, is absent.
            m.setSaveMessageOnServer(false);
            send(m);
        }
        assertEquals(Collections.nCopies(7, "0"), results);
        Gson gson = new Gson();
        for (int type = 1; type <= 7; type++) {
            PhotonIMMessage m = received.get(type - 1);
            assertEquals(asList(type, 1, "u1", "u1", "v"), asList(m.messageType, m.chatType, m.from, m.chatWith, m.extra.get("k")));
            // Comparing the Gson output checks every serialized field of the body without relying
            // on equals.
            assertEquals(gson.toJson(bodies.get(type - 1)), gson.toJson(m.body));
            // The second value grows with each message, 1 to 7, within the single chat u_u1.
            assertEquals("u_u1 " + type + " pim_recv_thread", receivedAs.get(type - 1));
        }
        // size is filled in from the three bytes of data.
        assertEquals(3, ((PhotonIMCustomBody) received.get(0).body).size);
        ChatMessage2 carried = core.carried().get(0).getMsg();
        assertEquals(asList("0", null), asList(carried.interExtra_.get("history"), carried.interExtra_.get("push")));
        // After a successful send nothing is left in the cache map or among the stored sending
        // messages.
        assertTrue(PhotonConfig.getCacheMap().isEmpty());
        assertTrue(PhotonIMDatabase.getInstance().findSendingMessages().isEmpty());

        // A custom body with arguments alone, no data, is sent as well.
        PhotonIMCustomBody bare = new PhotonIMCustomBody();
        bare.arg1 = 5;
        send(message(1, "u1", "u1", 1, bare));
        assertEquals("0", results.get(7));
        // With no data the received size is 0.
        assertEquals(asList(5, 0), asList(((PhotonIMCustomBody) received.get(7).body).arg1, ((PhotonIMCustomBody) received.get(7).body).size));
    }

    @Test
    public void sentMessagesAreSavedLocallyUnlessTheDbModeIsNoDb() {
        login(client, "u1", "token-1", null);
        PhotonIMMessage kept = message(1, "u1", "u2", 2, new PhotonIMTextBody());
        ((PhotonIMTextBody) kept.body).content = "kept";
        // DB_SYNC holds only for the first send; the second, under NO_DB, also succeeds but leaves
        // nothing in the store.
        client.setDBMode(PhotonIMClient.DB_SYNC);
        send(kept);
        client.setDBMode(PhotonIMClient.NO_DB);
        PhotonIMMessage notKept = message(1, "u1", "u2", 2, new PhotonIMTextBody());
        send(notKept);
        assertEquals(asList("0", "0"), results);
        PhotonIMDatabase db = PhotonIMDatabase.getInstance();
        assertEquals("kept", ((PhotonIMTextBody) db.findMessage(1, "u2", kept.id).body).content);
        assertNull(db.findMessage(1, "u2", notKept.id));
    }

    @Test
    public void groupMessagesReachTheMembersWithTheirAtList() {
        core.joinGroup("u1", "g1");
        login(client, "u1", "token-1", null);
        // The login did not ask for groups (supportGroup): the server keeps the group's packets from u1.
        PhotonIMMessage early = message(2, "u1", "g1", 2, new PhotonIMTextBody());
        send(early);
        assertTrue(received.isEmpty());
        // Asked for at the next auth: the kept one comes with the sync, new ones as they are sent.
        client.supportGroup();
        core.dropConnection();
        settle();
        advance(1_000);
        // Sent after the reconnect, so it comes straight through with its at list.
        PhotonIMMessage m = message(2, "u1", "g1", 2, new PhotonIMTextBody());
        m.atType = 1;
        m.msgAtList = asList("u2", "u3");
        m.setSendPush(false);
        send(m);
        // u1 is not in g2: the send succeeds, but nothing comes back.
        send(message(2, "u1", "g2", 2, new PhotonIMTextBody()));
        assertEquals(asList("0", "0", "0"), results);
        assertEquals(2, received.size());
        assertEquals(early.id, received.get(0).id);
        PhotonIMMessage got = received.get(1);
        assertEquals(asList(m.id, 2, "g1", 1, asList("u2", "u3")), asList(got.id, got.chatType, got.chatWith, got.atType, got.msgAtList));
        // Versions 1 and 2 in g_g1: first the early message from the sync, then m.
        assertEquals(asList("g_g1 1 pim_recv_thread", "g_g1 2 pim_recv_thread"), receivedAs);
        // Index 1 is m's carried group packet, where setSendPush(false) shows as push "0".
        assertEquals("0", core.carried().get(1).getGmsg().interExtra_.get("push"));
    }

    @Test
    public void messagesFromOthersReachTheReceiverOnce() throws Exception {
        login(client, "u1", "token-1", null);
        ImPacket text = ImPacket.newBuilder().setMsg(ChatMessage2.newBuilder().setId("x1").setFr("u2").setTo("u1")
                .setText(TextContent.newBuilder().setText("hi").build()).build()).build();
        core.deliver(text);
        // The same packet twice, both with id x1: only one copy is handed on.
        core.deliver(text);
        byte[] payload = PayloadEnvelope.newBuilder().setArg1(4).setData(ByteString.copyFrom(new byte[]{1, 2})).build().toByteArray();
        // A second packet, built field by field with wire, carries c1 and the envelope bytes; it
        // arrives as chat type 3 with a custom body of arg1 4 and size 2.
        core.deliver(ImPacket.parseFrom(wire(9, wire(1, "c1", 2, payload))));
        settle();
        assertEquals(2, received.size());
        PhotonIMMessage m = received.get(0);
        assertEquals(asList("x1", "u2", "u2", "hi"), asList(m.id, m.from, m.chatWith, ((PhotonIMTextBody) m.body).content));
        PhotonIMCustomBody custom = (PhotonIMCustomBody) received.get(1).body;
        assertEquals(asList("c1", 3, 4, 2), asList(received.get(1).id, received.get(1).chatType, custom.arg1, custom.size));
        // c1 arrives as version 3, not 2, although only two messages were handed on.
        assertEquals(asList("u_u1 1 pim_recv_thread", "u_u1 3 pim_recv_thread"), receivedAs);
    }

    @Test
    public void localChecksAnswerBeforeAnythingIsSent() throws Exception {
        login(client, "u1", "token-1", null);
        // Each call fails locally with its own code: a null message gives -100, an empty to gives
        // -101, and a recall with an empty id gives -200.
        client.sendMessage(null, this::result);
        client.sendMessage(message(1, "u1", "", 2, new PhotonIMTextBody()), this::result);
        client.recallMessage(1, "u1", "u2", "", 0, this::result);
        // A fresh instance made through the private constructor, never started, answers -102 to an
        // otherwise valid send.
        Constructor<PhotonIMClient> constructor = PhotonIMClient.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        constructor.newInstance().sendMessage(message(1, "u1", "u2", 2, new PhotonIMTextBody()), this::result);
        settle();
        assertEquals(asList("-100", "-101", "-200", "-102"), results);
        // None of the failed calls put a packet on the wire.
        assertTrue(core.carried().isEmpty());
    }

    @Test
    public void messagesSentBeforeAuthFollowTheResendPolicyAndGoOutAfterIt() {
        PhotonIMMessage[] m = new PhotonIMMessage[3];
        // One send under each policy, none of them authed yet.
        int[] policies = {PhotonIMClient.IMForbidenAutoResendTypeLogin, PhotonIMClient.IMForbidenAutoResendTypeColdStart, PhotonIMClient.IMForbidenAutoResendTypeNO};
        for (int i = 0; i < 3; i++) {
            policy = policies[i];
            m[i] = message(1, "u1", "u1", 2, new PhotonIMTextBody());
            send(m[i]);
        }
        assertTrue(results.isEmpty());
        // Under the login policy m[0] is kept neither in the cache nor in the store; the cold
        // start policy caches m[1]; the NO policy caches m[2] and also stores it as sending.
        assertEquals(new HashSet<>(asList(m[1].id, m[2].id)), PhotonConfig.getCacheMap().keySet());
        assertEquals(m[2].id, PhotonIMDatabase.getInstance().findSendingMessages().get(0).id);
        assertEquals(1, PhotonIMDatabase.getInstance().findSendingMessages().size());
        // The login sends the two queued messages: both succeed and come back to u1, and both
        // queues are emptied.
        login(client, "u1", "token-1", null);
        assertEquals(asList("0", "0"), results);
        assertEquals(new HashSet<>(asList(m[1].id, m[2].id)), new HashSet<>(asList(received.get(0).id, received.get(1).id)));
        assertTrue(PhotonConfig.getCacheMap().isEmpty());
        assertTrue(PhotonIMDatabase.getInstance().findSendingMessages().isEmpty());

        // Unsent messages deleted before the next login stay unsent: the login loads the queue from the store.
        client.logout();
        settle();
        client.attachUserId("u1");
        PhotonIMMessage[] gone = new PhotonIMMessage[3];
        // policy still holds the NO value from the loop above, the policy under which m[2] was
        // stored as sending.
        for (int i = 0; i < 3; i++) {
            gone[i] = message(1, "u1", "u" + (i + 2), 2, new PhotonIMTextBody());
            send(gone[i]);
        }
        PhotonIMDatabase db = PhotonIMDatabase.getInstance();
        // Each is removed by a different route: a single message, a list of ids, and the whole
        // session.
        db.deleteMessage(1, gone[0].chatWith, gone[0].id);
        db.deleteMessages(1, gone[1].chatWith, new ArrayList<>(asList(gone[1].id)));
        db.deleteSession(1, gone[2].chatWith, true);
        int carried = core.carried().size();
        login(client, "u1", "token-1", null);
        // The login carries none of them, and no new results come in.
        assertEquals(carried, core.carried().size());
        assertEquals(asList("0", "0"), results);
    }

    @Test
    public void recallsReachTheCallbackAndThePeer() {
        core.joinGroup("u1", "g1");
        client.supportGroup();
        login(client, "u1", "token-1", null);
        client.recallMessage(1, "u1", "u1", "m1", 0, this::result);
        client.recallMessage(2, "u1", "g1", "m2", 5, this::result);
        settle();
        assertEquals(asList("0", "0"), results);
        assertEquals(2, received.size());
        for (int i = 0; i < 2; i++) {
            PhotonIMMessage r = received.get(i);
            // Each recall comes back to the receiver as a message with status 1, its chat type,
            // and the recalled id in msgId.
            assertEquals(asList(1, i + 1, asList("m" + (i + 1))), asList(r.status, r.chatType, r.msgId));
        }
    }

    @Test
    public void readReceiptsReachThePeer() {
        login(client, "u1", "token-1", null);
        client.sendReadMessage("u1", "u1", asList("m1", "m2"), this::result);
        settle();
        assertEquals(asList("0"), results);
        PhotonIMMessage r = received.get(0);
        // The receipt comes back with status 6 and both ids.
        assertEquals(asList(6, "u1", asList("m1", "m2")), asList(r.status, r.chatWith, r.msgId));
    }

    @Test
    public void deletesOnTheServerAnswerOrTimeOut() throws Exception {
        login(client, "u1", "token-1", null);
        File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sent.jpg");
        Files.write(local.toPath(), new byte[]{1, 2});
        PhotonIMMessage pic = message(1, "u1", "u2", 3, new PhotonIMImageBody());
        pic.id = "m1";
        pic.chatWith = "u2";
        // A stored file source and file map for m1 let the delete below show that local files are
        // removed together with the message.
        FileTransferInfo source = new FileTransferInfo(pic, local.getPath());
        PhotonIMDatabase.getInstance().saveFileSource(source);
        PhotonIMDatabase.getInstance().saveFileMap(new FileMap(source.fileHash, local.getPath()));
        client.sendDeleteMessage(1, "u2", asList("m1", "m2"), this::result);
        // The group delete has no callback, so only one result is expected.
        client.sendDeleteMessage(2, "g1", asList("m3"), null);
        settle();
        assertEquals(asList("0"), results);
        ReceiptMessage sent = (ReceiptMessage) core.carried().get(0).data_;
        assertEquals(asList("u1", "u2", asList("m1", "m2")), asList(sent.fr_, sent.to_, sent.msgIds_));
        // Deleting m1 on the server also removed its local file and its file source.
        assertFalse(local.exists());
        assertNull(PhotonIMDatabase.getInstance().findFileSource(source.taskKey));
        assertEquals(asList("m3"), ((ReadReceipt) core.carried().get(1).data_).msgIds_);
        // From here on the core carries sends without answering them.
        core.silentSends(true);
        client.sendDeleteMessage(1, "u2", asList("m4"), this::result);
        // Two deletes of m4, only the first with a callback.
        client.sendDeleteMessage(1, "u2", asList("m4"), null);
        advance(4_900);
        assertEquals(1, results.size());
        advance(100);
        // The callback times out with -404 at 5,000 ms: nothing is heard at 4,900 ms, and the code
        // comes 100 ms later.
        assertEquals(asList("0", "-404"), results);
        advance(5_000);
        // The second delete, without a callback, adds nothing when its own time runs out.
        assertEquals(2, results.size());

        core.deliver(ImPacket.newBuilder().setDelmsg(ReceiptMessage.newBuilder().setFr("u2").setTo("u1").addAllMsgIds(asList("m5")).build()).build());
        core.deliver(ImPacket.newBuilder().setDelgmsg(ReadReceipt.newBuilder().setGroupId("g1").addAllMsgIds(asList("m6")).build()).build());
        settle();
        // Deletes pushed by the server reach the delete receiver with an empty extra, and never
        // the message receiver.
        assertEquals(asList("1 u2 [m5] {}", "2 g1 [m6] {}"), deleted);
        assertTrue(received.isEmpty());
    }

    @Test
    public void badgeReachesTheServer() {
        login(client, "u1", "token-1", null);
        client.sendCurrentBadge(7);
        settle();
        // The badge number reaches the core as given.
        assertEquals(Integer.valueOf(7), core.badge());
    }

    @Test
    public void syncEventsAreHandedOnAndConsumedKeysReachTheCore() {
        // While u1 is logged out, u2 sends it a message and the server pushes it two (without ids, which
        // the client would otherwise take once only).
        login(client, "u2", "token-2", null);
        send(message(1, "u2", "u1", 2, new PhotonIMTextBody()));
        client.logout();
        settle();
        // Two copies of the same packet without an id, both queued for u1.
        for (int i = 0; i < 2; i++) {
            core.deliver(ImPacket.newBuilder().setMsg(ChatMessage2.newBuilder().setFr("u3").setTo("u1")
                    .setText(TextContent.newBuilder().setText("hi").build()).build()).build());
        }
        settle();
        List<Integer> events = new CopyOnWriteArrayList<>();
        // The listener and receiver are set before login so the sync's events and messages are
        // caught.
        client.setPhotonIMSyncEventListener(events::add);
        client.setPhotonIMMessageReceiver(receiver);
        login(client, "u1", "token-1", null);
        // A sync that completes is heard as SYNC_START, then SYNC_END.
        assertEquals(asList(PhotonIMClient.SYNC_START, PhotonIMClient.SYNC_END), events);
        // The sync hands on all three, with the versions the server gave them.
        assertEquals(asList("u_u1 1 pim_recv_thread", "u_u1 2 pim_recv_thread", "u_u1 3 pim_recv_thread"), receivedAs);
        assertEquals(asList("u2", "u3", "u3"), asList(received.get(0).from, received.get(1).from, received.get(2).from));
        // Consumed versions reach the core through both overloads, a key with a version and a map,
        // and both end up in consumed.
        client.consumePacket("u_u1", 2);
        Map<String, Long> versions = new HashMap<>();
        versions.put("g_g1", 2L);
        client.consumePacket(versions);
        Map<String, Long> expected = new HashMap<>(versions);
        expected.put("u_u1", 2L);
        assertEquals(expected, core.consumed());
        // The next sync hands on only what is past the version consumed.
        client.logout();
        settle();
        receivedAs.clear();
        client.setPhotonIMMessageReceiver(receiver);
        login(client, "u1", "token-1", null);
        // Only version 3, past the consumed 2, is handed on.
        assertEquals(asList("u_u1 3 pim_recv_thread"), receivedAs);

        client.logout();
        settle();
        events.clear();
        client.setPhotonIMSyncEventListener(events::add);
        // The core now stays silent on sync: only SYNC_START is heard, and the client sends one
        // more ping.
        core.silentSync(true);
        int pings = core.pings();
        login(client, "u1", "token-1", null);
        assertEquals(asList(PhotonIMClient.SYNC_START), events);
        assertEquals(pings + 1, core.pings());
    }

    @Test
    public void kickStopsReconnectsAndRedirectMovesThem() throws Exception {
        login(client, "u1", "token-1", null);
        // The packet carrying 409 moves the client to IM_STATE_KICK.
        core.deliver(ImPacket.parseFrom(wire(4, wire(1, 409))));
        settle();
        assertEquals(IM_STATE_KICK, (int) states.get(states.size() - 1));
        advance(60_000);
        // A minute later the client still has not reconnected: one disconnect, one connect.
        assertEquals(asList(1, 1), asList(core.disconnects(), core.connects().size()));

        login(client, "u1", "token-1", null);
        // The packet carrying 410 and an address makes the client reconnect there, and after a
        // second it is authed again.
        core.deliver(ImPacket.parseFrom(wire(4, wire(1, 410, 3, "127.0.0.9:9100"))));
        settle();
        advance(1_000);
        // connects holds the first login, the second login and, third, the redirect.
        assertEquals("127.0.0.9:9100", core.connects().get(2));
        assertEquals(IM_STATE_AUTH_SUCCESS, (int) states.get(states.size() - 1));
        assertTrue(received.isEmpty());
    }

    @Test
    public void serverConfigSwitchesTracingAndStatistics() throws Exception {
        login(client, "u1", "token-1", null);
        ImReporter reporter = ImReporter.createReport();
        // The first packet turns trace reporting on with an interval of 30; the second sets the
        // reporter fields asserted below.
        core.deliver(ImPacket.parseFrom(wire(56, wire(1, true, 2, 30))));
        core.deliver(ImPacket.parseFrom(wire(57, wire(1, true, 2, wire(1, "im-send-msg"), 102, wire(1, 30)))));
        settle();
        assertTrue(PhotonPrefs.isTraceReportEnabled());
        assertEquals(30, PhotonPrefs.getTraceReportInterval(0));
        assertEquals(asList(true, true, 60, asList("im-send-msg")), asList(reporter.reportEnabled, reporter.periodicEnabled, reporter.periodSeconds, reporter.reportTypes));
        core.deliver(ImPacket.parseFrom(wire(56, wire(1, false))));
        // This pair turns tracing off and realtime reporting on.
        core.deliver(ImPacket.parseFrom(wire(57, wire(1, true, 101, new byte[0]))));
        settle();
        assertFalse(PhotonPrefs.isTraceReportEnabled());
        assertTrue(reporter.realtimeEnabled);
        // This packet alone turns reporting off.
        core.deliver(ImPacket.parseFrom(wire(57, wire(1, false))));
        settle();
        assertFalse(reporter.reportEnabled);
        // The switches the packets turned on are set back so later reporting starts off.
        reporter.realtimeEnabled = false;
        reporter.periodicEnabled = false;
        reporter.reportTypes = null;
        assertTrue(received.isEmpty());
    }

    private void send(PhotonIMMessage m) {
        client.sendMessage(m, this::result);
        // Settling after each send lets its callback and any echo arrive before the next line
        // runs.
        settle();
    }

    /**
     * Only the code is kept, as text, so results can be compared with lists of strings.
     */
    private void result(int code, String msg, long time) {
        results.add(String.valueOf(code));
    }

    /**
     * Leaves id unset; the tests read m.id after the message has been sent.
     */
    private static PhotonIMMessage message(int chatType, String from, String to, int type, PhotonIMBaseBody body) {
        PhotonIMMessage m = new PhotonIMMessage();
        m.chatType = chatType;
        m.from = from;
        m.to = to;
        m.messageType = type;
        m.body = body;
        return m;
    }
}
