/*
 * Checks PhotonIMDatabase reads and writes for messages, bodies, sessions, drafts, file references
 * and change observers, each test logged in as a user named from System.nanoTime so it gets a file
 * of its own. The msg and text helpers build single-chat messages (chatType 1) whose chatWith is
 * whoever is not me, and ids turns result lists into message IDs or session chatWith values for
 * order-sensitive asserts. Most checks write through one method and read back through another, so
 * a list assert shows both what was stored and the order the query returns. Teardown logs out,
 * which closes that user's store.
 */
package com.galravan.photon.im;

import static com.galravan.photon.im.ImTestSupport.login;
import static com.galravan.photon.im.ImTestSupport.settle;
import static com.galravan.photon.im.ImTestSupport.start;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import com.galravan.photon.standin.IMDatabaseStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The local store through PhotonIMDatabase, each test with a user (and so a database) of its own. */
@RunWith(RobolectricTestRunner.class)
public class PhotonIMDatabaseTest {
    private PhotonIMClient client;
    private PhotonIMDatabase db;
    private String me;

    @Before
    public void attachAFreshUser() throws Exception {
        client = start();
        // nanoTime gives every test a new user, and with it a database file no earlier test has
        // written to.
        me = "me" + System.nanoTime();
        login(client, me, "token-1", null);
        db = PhotonIMDatabase.getInstance();
    }

    @After
    public void logOut() {
        client.logout();
        settle();
    }

    private PhotonIMMessage msg(String id, String from, String to, long time, int type, PhotonIMBaseBody body) {
        PhotonIMMessage m = new PhotonIMMessage();
        m.id = id;
        m.chatWith = from.equals(me) ? to : from;
        m.from = from;
        m.to = to;
        m.time = time;
        m.chatType = 1;
        m.messageType = type;
        // Every built message starts with status 4; updateMessageStatus later changes it to show
        // the update took.
        m.status = 4;
        m.body = body;
        return m;
    }

    private PhotonIMMessage text(String id, String from, String to, long time, String content) {
        PhotonIMTextBody body = new PhotonIMTextBody();
        body.content = content;
        // Text messages use message type 2, matching where the text body sits in
        // everyBodyKindRoundTrips.
        return msg(id, from, to, time, 2, body);
    }

    private static List<String> ids(List<?> items) {
        List<String> ids = new ArrayList<>();
        for (Object item : items) {
            // Items that are not messages are taken to be sessions; any other element type fails
            // the cast.
            ids.add(item instanceof PhotonIMMessage ? ((PhotonIMMessage) item).id : ((PhotonIMSession) item).chatWith);
        }
        return ids;
    }

    @Test
    public void savedTextIsFoundSearchedAndCountedInItsSession() {
        db.saveMessage(text("m1", "bob", me, 1000, "hello world"));
        db.saveMessage(text("m2", me, "bob", 2000, "bye"));
        db.saveMessage(text("m3", "bob", me, 3000, "hello again"));
        db.saveMessage(text("c1", "carol", me, 1500, "hello carol"));
        assertEquals("hello world", ((PhotonIMTextBody) db.findMessage(1, "bob", "m1").body).content);
        assertEquals("bye", db.findMessageContent(1, "bob", "m2"));
        assertTrue(db.isMessageExist(1, "bob", "m2"));
        // Search returns the newest hit first: m3 at 3000, c1 at 1500, m1 at 1000; m2 has no
        // "hello".
        assertEquals(asList("m3", "c1", "m1"), ids(db.searchAllMessages("hello", "", 10, "")));
        // With m3 as anchor only the hits older than m3 remain, across both sessions.
        assertEquals(asList("c1", "m1"), ids(db.searchAllMessages("hello", "", 10, "m3")));
        assertEquals(asList("c1"), ids(db.searchAllMessages("hello", "carol", 10, "")));
        assertEquals(asList("m3"), ids(db.searchSessionMessages(1, "bob", "hello", "", 1, "")));
        // Anchored at m3 with the last argument 0, the page holds the older bob hit m1; anchored
        // at m1 with the last argument 1, it holds the newer m3.
        assertEquals(asList("m1"), ids(db.searchPageMessages(1, "bob", "hello", "", 10, "m3", "", 0)));
        assertEquals(asList("m3"), ids(db.searchPageMessages(1, "bob", "hello", "", 10, "m1", "", 1)));
        assertEquals(asList("m3"), ids(db.searchPageMessages(1, "bob", "hello", "", 10, "", "m1", 0)));
        PhotonIMSession bob = db.findSession(1, "bob");
        // Bob's unread count is 2, as only m1 and m3 came from bob; m2 was sent by me.
        assertEquals(asList("m3", "hello again", 2), asList(bob.lastMsgId, bob.lastMsgContent, bob.unreadCount));
        // Total unread is bob's 2 plus carol's 1.
        assertEquals(3, db.getTotalUnreadCount());
        db.setSessionRead(1, "bob");
        assertEquals(0, db.getSessionUnreadCount(1, "bob"));
        db.setSessionUnread(1, "bob");
        // Marking a read session unread sets its count to 1, not back to 2.
        assertEquals(1, db.getSessionUnreadCount(1, "bob"));
        db.updateSessionUnreadCount(1, "carol", 4);
        // Carol is set to 4, so the total is bob's 1 plus 4, which is 5.
        assertEquals(5, db.getTotalUnreadCount());
    }

    @Test
    public void everyBodyKindRoundTrips() {
        PhotonIMImageBody image = new PhotonIMImageBody();
        image.hashAlg = PhotonIMImageBody.SHA256;
        image.hash = "h";
        image.whRatio = 1.5;
        PhotonIMAudioBody audio = new PhotonIMAudioBody();
        audio.hashAlg = PhotonIMAudioBody.SHA256;
        audio.audioTime = 7;
        PhotonIMVideoBody video = new PhotonIMVideoBody();
        video.hashAlg = PhotonIMVideoBody.SHA256;
        video.coverUrl = "cover";
        PhotonIMFileBody file = new PhotonIMFileBody();
        file.fileName = "f.txt";
        file.size = 3;
        PhotonIMLocationBody location = new PhotonIMLocationBody();
        location.coordinateSystem = PhotonIMLocationBody.BD09;
        location.lat = 1.25;
        PhotonIMCustomBody custom = new PhotonIMCustomBody();
        custom.arg1 = 9;
        custom.data = new byte[]{1, 2, 3};
        // Index type - 1 gives the body for each message type: 1 custom, 2 text, 3 image, 4 audio,
        // 5 video, 6 file, 7 location.
        PhotonIMBaseBody[] bodies = {custom, text("", "", "", 0, "t").body, image, audio, video, file, location};
        for (int type = 1; type <= 7; type++) {
            // The time equals the type, so k1 is oldest and k7 newest.
            db.saveMessage(msg("k" + type, "bob", me, type, type, bodies[type - 1]));
        }
        // Filtering on types 3, 4 and 5 returns k3, k4 and k5 in ascending time.
        assertEquals(asList("k3", "k4", "k5"), ids(db.findMessageListByMsgType(1, "bob", asList(3, 4, 5), 0, 0, null, 10)));
        // With no type list and the content filter "t", only the text message k2 is returned.
        assertEquals(asList("k2"), ids(db.findMessageListByMsgType(1, "bob", null, 2, 6, "t", 10)));
        PhotonIMImageBody i = (PhotonIMImageBody) db.findMessage(1, "bob", "k3").body;
        // The hash algorithm set as SHA256 reads back as the int 3, and the ratio 1.5 keeps its
        // exact value.
        assertEquals(asList("h", 3, 1.5), asList(i.hash, i.hashAlg, i.whRatio));
        assertEquals(7, ((PhotonIMAudioBody) db.findMessage(1, "bob", "k4").body).audioTime);
        assertEquals("cover", ((PhotonIMVideoBody) db.findMessage(1, "bob", "k5").body).coverUrl);
        assertEquals("f.txt", ((PhotonIMFileBody) db.findMessage(1, "bob", "k6").body).fileName);
        PhotonIMLocationBody l = (PhotonIMLocationBody) db.findMessage(1, "bob", "k7").body;
        assertEquals(asList(2, 1.25), asList(l.coordinateSystem, l.lat));
        PhotonIMCustomBody c = (PhotonIMCustomBody) db.findMessage(1, "bob", "k1").body;
        // The custom size reads back as 3, the length of the stored data array.
        assertEquals(asList(9, 3), asList(c.arg1, c.size));
        assertArrayEquals(new byte[]{1, 2, 3}, c.data);
    }

    @Test
    public void saveKeepsUpdateReplacesAndFieldsChange() {
        PhotonIMMessage m = text("m1", "bob", me, 1000, "first");
        db.saveMessage(m);
        m.body = text("", "", "", 0, "second").body;
        db.saveMessage(m);
        // saveMessage on an existing ID keeps the stored row, so the content stays "first".
        assertEquals("first", db.findMessageContent(1, "bob", "m1"));
        db.saveOrUpdateMessage(m);
        // saveOrUpdateMessage and updateMessage both overwrite the body.
        assertEquals("second", db.findMessageContent(1, "bob", "m1"));
        m.body = text("", "", "", 0, "third").body;
        db.updateMessage(m);
        assertEquals("third", db.findMessageContent(1, "bob", "m1"));
        db.saveMessageBatch(1, "bob", asList(text("b1", "bob", me, 2000, "x")));
        db.saveMessageBatch(1, "bob", asList(text("b1", "bob", me, 2000, "w")));
        // The batch save follows the same rule: a second "b1" leaves "x", while the update batch
        // replaces it with "y".
        assertEquals("x", db.findMessageContent(1, "bob", "b1"));
        db.saveOrUpdateMessageBatch(1, "bob", asList(text("b1", "bob", me, 2000, "y")));
        assertEquals("y", db.findMessageContent(1, "bob", "b1"));

        db.updateMessageStatus(1, "bob", "m1", 6);
        db.updateMessageContent(1, "bob", "b1", "z");
        db.updateMessageExtra(1, "bob", "m1", Collections.singletonMap("k", "v"));
        db.saveMessage(msg("v1", "bob", me, 3000, 5, new PhotonIMVideoBody()));
        db.updateMessageMediaTime(1, "bob", "v1", 42);
        db.updateMessageFileUrl(1, "bob", "v1", "http://f");
        db.updateMessageLocalFile(1, "bob", "v1", "/local");
        db.updateMessageLocalMediaPlayed(1, "bob", "v1", true);
        // 0.5f is exact in float, so it compares equal to the double 0.5 read back.
        db.updateMessageWhRatio(1, "bob", "v1", 0.5f);
        db.saveMessage(msg("c1", "bob", me, 4000, 1, new PhotonIMCustomBody()));
        db.updateMessageCustom(1, "bob", "c1", 5, 6, new byte[]{7}, 1);
        PhotonIMMessage m1 = db.findMessage(1, "bob", "m1");
        assertEquals(asList(6, "v"), asList(m1.status, m1.extra.get("k")));
        assertEquals("z", db.findMessageContent(1, "bob", "b1"));
        PhotonIMVideoBody v = (PhotonIMVideoBody) db.findMessage(1, "bob", "v1").body;
        // Each field update lands on the video body: the media time as videoTime, the file URL as
        // url, plus local file, played flag and ratio.
        assertEquals(asList(42L, "http://f", "/local", true, 0.5), asList(v.videoTime, v.url, v.localFile, v.localMediaPlayed, v.whRatio));
        PhotonIMCustomBody c = (PhotonIMCustomBody) db.findMessage(1, "bob", "c1").body;
        // updateMessageCustom sets arg1 5, arg2 6 and size 1 for the one-byte data.
        assertEquals(asList(5, 6, 1), asList(c.arg1, c.arg2, c.size));
        // Only m1 had its status changed to 6, so it alone is listed under that status.
        assertEquals(asList("m1"), ids(db.findMessageListByStatus(6)));
    }

    @Test
    public void deletingMessagesDropsThemAndTheirFilesOnceUnreferenced() throws Exception {
        File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic.jpg");
        Files.write(local.toPath(), new byte[]{1, 2});
        String hash = null;
        // Both image messages use the same local file, so both sources get the same hash and one
        // file map serves them.
        for (String id : asList("p1", "p2")) {
            PhotonIMMessage m = msg(id, "bob", me, 1000, 3, new PhotonIMImageBody());
            db.saveMessage(m);
            FileTransferInfo source = new FileTransferInfo(m, local.getPath());
            db.saveFileSource(source);
            hash = source.fileHash;
        }
        FileMap map = new FileMap(hash, local.getPath());
        // The map starts at two references, one per message.
        map.referenceCount = 2;
        db.saveFileMap(map);
        db.deleteMessage(1, "bob", "p1");
        assertFalse(db.isMessageExist(1, "bob", "p1"));
        // Deleting p1 takes the count from 2 to 1 and leaves the file on disk.
        assertEquals(1, db.findFileMapByHash(hash).referenceCount);
        assertTrue(local.exists());
        db.deleteMessages(1, "bob", new ArrayList<>(asList("p2")));
        // Deleting p2 drops the count to zero, which deletes the file, removes the map and clears
        // the session's file sources.
        assertFalse(local.exists());
        assertNull(db.findFileMapByHash(hash));
        assertTrue(db.findFileSources(1, "bob", 0).isEmpty());
        db.saveMessage(text("t1", "bob", me, 2000, "a"));
        db.clearMessage(1, "bob");
        assertFalse(db.isMessageExist(1, "bob", "t1"));
    }

    @Test
    public void absentRecordsReadAsNotFound() {
        assertNull(db.findMessage(1, "nobody", "x"));
        assertNull(db.findMessageContent(1, "nobody", "x"));
        assertNull(db.findSession(1, "nobody"));
        assertNull(db.findFileSource("nope"));
        assertNull(db.findFileMapByHash("nope"));
        assertFalse(db.isSessionExist(1, "nobody"));
        // A missing session counts 0 unread instead of failing.
        assertEquals(0, db.getSessionUnreadCount(1, "nobody"));
    }

    @Test
    public void historyPagesOlderThanTheAnchorAndStopsAtTheRemainHistoryMark() {
        for (int i = 1; i <= 5; i++) {
            PhotonIMMessage m = text("h" + i, "bob", me, i * 1000, "t" + i);
            // Only h2 carries the remainHistory mark.
            m.remainHistory = i == 2;
            db.saveMessage(m);
        }
        PhotonIMDatabase.LoadHistoryResult page = db.loadHistoryMessage(1, "bob", null, 3);
        // A null anchor pages from the newest: the three latest come back in ascending order, and
        // the oldest of them, h3, becomes the new anchor.
        assertEquals(asList("h3", "h4", "h5"), ids(page.loadMsgList));
        assertEquals(asList("h3", false), asList(page.newAnchor, page.remainHistory));
        page = db.loadHistoryMessage(1, "bob", page.newAnchor, 3);
        // Paging from h3 stops at the marked h2 even though h1 is older, and the page reports
        // remainHistory true.
        assertEquals(asList("h2"), ids(page.loadMsgList));
        assertEquals(asList("h2", true), asList(page.newAnchor, page.remainHistory));
        // Anchored at h1 the page has no list at all, null rather than empty.
        assertNull(db.loadHistoryMessage(1, "bob", "h1", 3).loadMsgList);
        // The ID range up to h3, limited to 2, returns h2 and h3.
        assertEquals(asList("h2", "h3"), ids(db.findMessageListByIdRange(1, "bob", "h3", false, false, 2)));
        // A message older than the session's last one (history) leaves the session as it was.
        db.saveMessage(text("h0", "bob", me, 500, "old"));
        // The session keeps h5 as its last message, and its unread count stays at the 5 messages
        // h1 to h5.
        assertEquals(asList("h5", 5), asList(db.getSessionLastMsgId(1, "bob"), db.getSessionUnreadCount(1, "bob")));
    }

    @Test
    public void sessionWritesLandAndDeleteTakesMessagesOnlyWhenAsked() {
        PhotonIMSession s = new PhotonIMSession();
        s.chatType = 1;
        s.chatWith = "dan";
        db.saveSession(s);
        db.updateSessionLastMsg(1, "dan", 2, "d1", "dan", me, "hey", 3000, 4, 7, 8);
        db.updateSessionIgnoreAlert(1, "dan", true);
        db.updateSessionSticky(1, "dan", true);
        db.updateSessionExtra(1, "dan", Collections.singletonMap("k", "v"));
        db.updateSessionLastMsgStatus(1, "dan", 6);
        db.updateSessionAtType(1, "dan", 2);
        db.updateSessionCustomArg1(1, "dan", 11);
        db.updateSessionCustomArg2(1, "dan", 12);
        db.updateSessionCustomLastMsgArg1(1, "dan", 21);
        db.updateSessionCustomLastMsgArg2(1, "dan", 22);
        PhotonIMSession f = db.findSession(1, "dan");
        // lastMsgStatus reads 6, not the value given to updateSessionLastMsg, because
        // updateSessionLastMsgStatus ran later.
        assertEquals(asList("d1", "dan", me, "hey", 3000L, 6, true, true, "v", 2, 11, 12, 21, 22),
                asList(f.lastMsgId, f.lastMsgFr, f.lastMsgTo, f.lastMsgContent, f.lastMsgTime, f.lastMsgStatus, f.ignoreAlert,
                        f.sticky, f.extra.get("k"), f.atType, f.customArg1, f.customArg2, f.lastMsgArg1, f.lastMsgArg2));
        PhotonIMSession eve = new PhotonIMSession();
        eve.chatType = 1;
        eve.chatWith = "eve";
        PhotonIMSession fay = new PhotonIMSession();
        fay.chatType = 1;
        fay.chatWith = "fay";
        db.saveSessionBatch(asList(eve, fay));
        db.saveMessage(text("e1", "eve", me, 1000, "a"));
        db.saveMessage(text("f1", "fay", me, 1000, "a"));
        db.deleteSession(1, "eve", false);
        db.deleteSession(1, "fay", true);
        // Deleting with false removes only eve's session and keeps e1; with true, fay's message f1
        // goes with the session.
        assertEquals(asList(false, false, true, false), asList(db.isSessionExist(1, "eve"), db.isSessionExist(1, "fay"),
                db.isMessageExist(1, "eve", "e1"), db.isMessageExist(1, "fay", "f1")));
    }

    @Test
    public void sessionListsPutStickyFirstThenOrder() {
        for (String with : asList("a", "b", "c")) {
            PhotonIMSession s = new PhotonIMSession();
            s.chatType = 1;
            s.chatWith = with;
            // orderId is 1 for a, 3 for b and 2 for c; only c is sticky, and only c has customArg1
            // 0.
            s.orderId = with.equals("a") ? 1 : with.equals("b") ? 3 : 2;
            s.sticky = with.equals("c");
            s.customArg1 = with.equals("c") ? 0 : 1;
            s.lastMsgId = "last-" + with;
            s.extra = Collections.singletonMap("e", with);
            db.saveSession(s);
        }
        // Sticky c comes first either way; then true orders by orderId descending (b 3, a 1) and
        // false ascending (a, b).
        assertEquals(asList("c", "b", "a"), ids(db.findSessionList(0, 10, true)));
        assertEquals(asList("c", "a", "b"), ids(db.findSessionList(0, 10, false)));
        // Offset 1 with count 1 picks the second entry of the descending list, b.
        assertEquals(asList("b"), ids(db.findSessionList(1, 1, true)));
        assertEquals(asList("c", "b"), ids(db.findSessionListPage("", 2)));
        // Paging after b with size 2 returns only a, as no session follows it.
        assertEquals(asList("a"), ids(db.findSessionListPage("b", 2)));
        // customArg1 1 matches a and b, ordered b before a when the flag is true.
        assertEquals(asList("b", "a"), ids(db.findSessionListByCustomArg1(1, true)));
        assertEquals(asList("c"), ids(db.findSessionListByCustomArg2(0, false).subList(0, 1)));
        assertEquals(asList(true, false), asList(db.isSessionSticky(1, "c"), db.isSessionSticky(1, "a")));
        assertEquals(asList("last-a", "a"), asList(db.getSessionLastMsgId(1, "a"), db.getSessionExtra(1, "a").get("e")));
        assertTrue(db.getSessionCreateTime(1, "a") > 0);
    }

    @Test
    public void draftSurvivesFindSessionUntilDeleted() {
        db.saveMessage(text("g1", "gus", me, 1000, "hi"));
        db.updateSessionDraft(1, "gus", "half");
        // The draft is returned by findSession and by findSessionList alike.
        assertEquals("half", db.findSession(1, "gus").draft);
        assertEquals("half", db.findSessionList(0, 1, true).get(0).draft);
        db.alterSessionDraft(1, "gus", "more");
        assertEquals("more", db.getSessionDraft(1, "gus"));
        db.deleteSessionDraft(1, "gus");
        // After deletion the draft reads as an empty string, not null.
        assertEquals("", db.getSessionDraft(1, "gus"));
    }

    @Test
    public void observersHearCreateUpdateDeleteUntilRemoved() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        PhotonIMDatabase.SessionDataChangeObserver a = (event, chatType, chatWith) -> first.add(event + " " + chatType + " " + chatWith);
        PhotonIMDatabase.SessionDataChangeObserver b = (event, chatType, chatWith) -> second.add(event + " " + chatType + " " + chatWith);
        db.addSessionDataChangeObserver(a);
        db.addSessionDataChangeObserver(b);
        db.saveMessage(text("o1", "hal", me, 1000, "a"));
        db.updateSessionSticky(1, "hal", true);
        db.deleteSession(1, "hal", true);
        db.removeSessionDataChangeObserver(a);
        db.saveMessage(text("o2", "ian", me, 1000, "a"));
        db.removeSessionDataChangeObserver(b);
        // Observer a hears event 0 for the save, 1 for the sticky change and 2 for the delete,
        // each for chat type 1 and hal.
        assertEquals(asList("0 1 hal", "1 1 hal", "2 1 hal"), first);
        // b is still registered when ian's message is saved, so only b hears that creation.
        assertEquals(asList("0 1 hal", "1 1 hal", "2 1 hal", "0 1 ian"), second);
        // Once the last observer is removed, the database core reports no observer left.
        assertFalse(IMDatabaseStandIn.get().hasObserver());
    }
}
