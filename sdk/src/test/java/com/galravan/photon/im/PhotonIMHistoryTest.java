/*
 * Checks that syncHistoryMessagesFromServer writes a chat's history into the local store one page
 * at a time, walking back from the newest, with each page's oldest message becoming the anchor for
 * the next pull. The test sends a mix of body types to bob, takes one from bob through
 * IMClientStandIn.deliver and adds messages to other chats. It then clears bob's chat so that only
 * a later message is stored, and checks each pull against findMessage and loadHistoryMessage.
 */
package com.galravan.photon.im;

import static com.galravan.photon.im.ImTestSupport.login;
import static com.galravan.photon.im.ImTestSupport.settle;
import static com.galravan.photon.im.ImTestSupport.start;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galravan.photon.im.message.ChatMessage2;
import com.galravan.photon.im.message.ImPacket;
import com.galravan.photon.im.message.PayloadEnvelope;
import com.galravan.photon.im.messagebody.PhotonIMBaseBody;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMLocationBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.galravan.photon.standin.IMClientStandIn;
import com.google.protobuf.ByteString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** History from the server stand-in, which answers with the messages the IM stand-in carried. */
@RunWith(RobolectricTestRunner.class)
public class PhotonIMHistoryTest {
    private PhotonIMClient client;
    private PhotonIMDatabase db;
    private String me;

    @Before
    public void logIn() throws Exception {
        client = start();
        // Set before login so the sends below are written to the store that findMessage and
        // loadHistoryMessage read.
        client.setDBMode(PhotonIMClient.DB_SYNC);
        // The nanoTime suffix gives each run a user of its own, so the chat with bob holds only
        // the messages sent below.
        me = "me" + System.nanoTime();
        login(client, me, "token-1", null);
        db = PhotonIMDatabase.getInstance();
    }

    @After
    public void logOut() {
        client.logout();
        settle();
        // Put back after logout so later tests do not start in the store mode set here.
        client.setDBMode(PhotonIMClient.NO_DB);
    }

    /**
     * Settling after each send lets every message be carried and stored before the next; the times
     * given set the order in which the pages come back.
     */
    private void send(String id, int chatType, String to, long time, int type, PhotonIMBaseBody body) {
        PhotonIMMessage m = new PhotonIMMessage();
        m.id = id;
        m.chatType = chatType;
        m.from = me;
        m.to = to;
        m.time = time;
        m.messageType = type;
        m.body = body;
        client.sendMessage(m, (code, em, ts) -> { });
        settle();
    }

    private static PhotonIMTextBody text(String content) {
        PhotonIMTextBody body = new PhotonIMTextBody();
        body.content = content;
        return body;
    }

    private static List<String> ids(List<PhotonIMMessage> messages) {
        List<String> ids = new ArrayList<>();
        for (PhotonIMMessage m : messages) {
            ids.add(m.id);
        }
        return ids;
    }

    @Test
    public void historyIsStoredPageByPageWithTheOldestMarkedAsTheAnchor() throws Exception {
        send("h1", 1, "bob", 1000, 2, text("one"));
        // h2 comes from bob, not from the test user; its raw envelope, arg1 7 and three bytes of
        // data, is read back below as a custom body of size 3.
        IMClientStandIn.get().deliver(ImPacket.newBuilder().setMsg(ChatMessage2.newBuilder().setId("h2").setTime(2000).setFr("bob").setTo(me)
                .setRaw(PayloadEnvelope.newBuilder().setArg1(7).setData(ByteString.copyFrom(new byte[]{1, 2, 3})).build()).build()).build());
        PhotonIMImageBody image = new PhotonIMImageBody();
        image.url = "/im/2/x.jpg";
        image.thumbUrl = "/im/2/x_s.jpg";
        image.hashAlg = PhotonIMImageBody.MD5;
        image.hash = "x";
        send("h3", 1, "bob", 3000, 3, image);
        PhotonIMLocationBody where = new PhotonIMLocationBody();
        where.coordinateSystem = PhotonIMLocationBody.BD09;
        where.lat = 1.5;
        where.address = "here";
        where.detailedAddress = "right here";
        send("h4", 1, "bob", 4000, 7, where);
        // c1 and g1 fall between h4 and h5 in time but belong to other chats, so bob's pages must
        // skip them.
        send("c1", 1, "carol", 4500, 2, text("not with bob"));
        send("g1", 2, "team", 4600, 2, text("to the group"));
        send("h5", 1, "bob", 5000, 2, text("five"));
        // As on a new device: nothing of the chat is here, then a message comes in.
        db.clearMessage(1, "bob");
        send("r1", 1, "bob", 10_000, 2, text("recent"));

        // Five of bob's messages older than r1 remain on the server; this page holds the three
        // newest of them, h3 to h5, oldest first, and h3 becomes the anchor with error code 0.
        PhotonIMDatabase.SyncHistoryResult page = db.syncHistoryMessagesFromServer(1, "bob", 3, 0);
        assertEquals(asList("h3", "h4", "h5"), ids(page.syncMsgList));
        assertEquals(asList("h3", 0), asList(page.newAnchor, page.ec));
        PhotonIMImageBody i = (PhotonIMImageBody) db.findMessage(1, "bob", "h3").body;
        // MD5 reads back as 1, and BD09 reads back as 2 below.
        assertEquals(asList("/im/2/x.jpg", "/im/2/x_s.jpg", 1, "x"), asList(i.url, i.thumbUrl, i.hashAlg, i.hash));
        PhotonIMLocationBody l = (PhotonIMLocationBody) db.findMessage(1, "bob", "h4").body;
        assertEquals(asList(2, 1.5, "here", "right here"), asList(l.coordinateSystem, l.lat, l.address, l.detailedAddress));
        // With a null anchor the local load returns the pulled page plus r1, and remainHistory
        // stays true.
        PhotonIMDatabase.LoadHistoryResult local = db.loadHistoryMessage(1, "bob", null, 10);
        assertEquals(asList("h3", "h4", "h5", "r1"), ids(local.loadMsgList));
        assertEquals(asList("h3", true), asList(local.newAnchor, local.remainHistory));

        // The same call continues from the stored anchor h3, so only the two older messages, h1
        // and h2, come back.
        page = db.syncHistoryMessagesFromServer(1, "bob", 3, 0);
        assertEquals(asList("h1", "h2"), ids(page.syncMsgList));
        PhotonIMMessage h2 = db.findMessage(1, "bob", "h2");
        PhotonIMCustomBody custom = (PhotonIMCustomBody) h2.body;
        assertEquals(asList("bob", 7, 3), asList(h2.chatWith, custom.arg1, custom.size));
        assertArrayEquals(new byte[]{1, 2, 3}, custom.data);
        local = db.loadHistoryMessage(1, "bob", null, 10);
        assertEquals(asList("h1", "h2", "h3", "h4", "h5", "r1"), ids(local.loadMsgList));
        assertEquals(asList("h1", true), asList(local.newAnchor, local.remainHistory));
        // With nothing older than h1 left, the pull gives a null list, not an empty one.
        assertNull(db.syncHistoryMessagesFromServer(1, "bob", 3, 0).syncMsgList);

        // The group overload returns only g1, the one message sent to team.
        page = db.syncHistoryMessagesFromServer(2, "team", null, 10, 0, System.currentTimeMillis());
        assertEquals(asList("g1"), ids(page.syncMsgList));
        assertEquals("to the group", db.findMessageContent(2, "team", "g1"));
    }
}
