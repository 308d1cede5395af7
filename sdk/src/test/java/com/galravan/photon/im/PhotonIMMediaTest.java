/*
 * Exercises PhotonIMFileManager around media messages: chunked uploads before the send, the local
 * copy under Photon/<uid>/<kind>, resumed and cached downloads, one stored copy shared through
 * counted references, and an upload refusal that fails the send once. Every test logs in a fresh
 * user with DB_SYNC. post builds a message of the requested type and attaches listeners that
 * append tagged entries to events; awaitSent polls, idling the loopers, until a "sent" entry
 * appears past a given index. The tests then compare the events, the requests ImEndpoints recorded
 * and what the store holds.
 */
package com.galravan.photon.im;

import static com.galravan.photon.im.ImTestSupport.await;
import static com.galravan.photon.im.ImTestSupport.login;
import static com.galravan.photon.im.ImTestSupport.settle;
import static com.galravan.photon.im.ImTestSupport.start;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMFileBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;
import com.galravan.photon.im.util.Md5Util;
import com.galravan.photon.standin.ImEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/** Media messages over the file server stand-in, each test with a user (and so a store) of its own. */
@RunWith(RobolectricTestRunner.class)
public class PhotonIMMediaTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Listeners append from other threads while the test thread streams and slices the list, so a
     * copy-on-write list keeps those reads from failing with ConcurrentModificationException.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private PhotonIMClient client;
    private PhotonIMDatabase db;
    private PhotonIMFileManager files;
    private String me;

    @Before
    public void logIn() throws Exception {
        client = start();
        client.setDBMode(PhotonIMClient.DB_SYNC);
        me = "me" + System.nanoTime();
        login(client, me, "token-1", null);
        db = PhotonIMDatabase.getInstance();
        files = PhotonIMFileManager.getInstance();
    }

    @After
    public void logOut() {
        // Reset first so that a test which turned refusal on cannot leave later uploads refused,
        // even if it failed midway.
        ImEndpoints.refuseUploads(false);
        client.logout();
        settle();
        client.setDBMode(PhotonIMClient.NO_DB);
    }

    private File file(String name, int size) throws Exception {
        byte[] data = new byte[size];
        // Random content seeded on each call gives each file its own hash, so stored copies and
        // chunk records of earlier uploads do not match it.
        new Random(System.nanoTime()).nextBytes(data);
        File f = new File(app.getCacheDir(), name);
        Files.write(f.toPath(), data);
        return f;
    }

    /** Sends a media message of the type with the file, recording what the listeners hear. */
    private PhotonIMMessage send(int type, File file) throws Exception {
        // Only events after this index count, so a "sent" entry from an earlier message cannot end
        // the wait.
        int before = events.size();
        PhotonIMMessage m = post(type, file);
        awaitSent(before);
        return m;
    }

    /** Waits, idling the loopers, until a send callback is heard after the first events. */
    private void awaitSent(int before) throws Exception {
        await(() -> {
            settle();
            // settle runs inside the poll so the queued callbacks get to add their entries between
            // checks.
            return events.subList(before, events.size()).stream().anyMatch(e -> e.startsWith("sent"));
        });
    }

    /** Starts sending a media message of the type with the file, without waiting for it to be sent. */
    private PhotonIMMessage post(int type, File file) throws Exception {
        PhotonIMMessage m = new PhotonIMMessage();
        m.from = me;
        m.to = "bob";
        m.chatType = 1;
        m.messageType = type;
        m.time = System.currentTimeMillis();
        // Type 3 takes an image body, 4 audio, 5 video, and any other type a file body.
        m.body = type == 3 ? new PhotonIMImageBody() : type == 4 ? new PhotonIMAudioBody() : type == 5 ? new PhotonIMVideoBody() : new PhotonIMFileBody();
        // Set through reflection so one line serves whichever body class was picked; getField
        // throws NoSuchFieldException if that class has no public localFile field.
        m.body.getClass().getField("localFile").set(m.body, file.getPath());
        // The callbacks tag their entries ready, progress, load and sent, each with its code or
        // percent, and the tests assert the order in which they arrive.
        client.sendMessage(m, (code, em, msg) -> events.add("ready " + code), new PhotonIMFileManager.FileUpLoadListener() {
            @Override
            public void onProgress(int percent) {
                events.add("progress " + percent);
            }

            @Override
            public void onLoad(int code, String em, PhotonIMMessage msg) {
                events.add("load " + code);
            }
        }, (code, em, time) -> events.add("sent " + code));
        return m;
    }

    /** The threads blocked on the lock. */
    private static long waitingFor(Object lock) {
        // Counts the threads whose blocking lock has the same identity hash as the given object;
        // dumpAllThreads(false, false) is enough because only getLockInfo is read.
        return Arrays.stream(ManagementFactory.getThreadMXBean().dumpAllThreads(false, false))
                .filter(t -> t.getLockInfo() != null && t.getLockInfo().getIdentityHashCode() == System.identityHashCode(lock)).count();
    }

    private static String localFile(PhotonIMMessage m) throws Exception {
        return (String) m.body.getClass().getField("localFile").get(m.body);
    }

    private String key(PhotonIMMessage m) {
        // chatType and chatWith are joined as text before hashing, so chat type 1 with bob and id
        // m gives the md5 of "1bobm".
        return Md5Util.md5(m.chatType + m.chatWith + m.id);
    }

    @Test
    public void mediaMessagesGoUpInChunksThenAreSent() throws Exception {
        // 300,000 bytes in 131,072-byte chunks makes three, the last holding 300,000 − 262,144 =
        // 37,856 bytes, as the chunk records below show.
        File photo = file("photo.jpg", 300_000);
        String hash = Md5Util.md5File(photo);
        // The answers to the three chunks are handled at once, "202" to two and "200" to the last:
        // all wait for the upload counts' lock.
        Field field = PhotonIMFileManager.class.getDeclaredField("alReadyUploadLength");
        field.setAccessible(true);
        Object counts = field.get(null);
        PhotonIMMessage image;
        // Holding the monitor while the upload runs makes all three answer handlers block; once
        // three are seen waiting, the block ends and they all run together.
        synchronized (counts) {
            image = post(3, photo);
            await(() -> {
                settle();
                return waitingFor(counts) == 3;
            });
        }
        // The wait starts from 0 because events is empty at the start of this test.
        awaitSent(0);
        // Each is counted: the second makes 2 of 3 chunks.
        await(() -> events.stream().filter(e -> e.startsWith("progress")).count() == 3);
        // Two of three chunks is 66.7 percent, reported as 66.
        assertTrue(events.contains("progress 66"));
        // The copy goes to <external files>/Photon/<uid>/<kind>/<md5><ext>, the folder taken once per process.
        File copy = new File(localFile(image));
        assertTrue(copy.getPath().endsWith("/Photon/" + me + "/image/" + hash + ".jpg"));
        assertTrue(events.contains("progress 100"));
        // With the progress entries removed, the callbacks must arrive as ready, then load, then
        // sent.
        events.removeIf(e -> e.startsWith("progress"));
        assertEquals(asList("ready 200", "load 200", "sent 0"), events);
        List<String> chunks = new ArrayList<>();
        for (String c : ImEndpoints.chunks()) {
            // Only records with this hash are kept, since uploads from other tests share the
            // record list.
            if (c.startsWith(hash)) {
                chunks.add(c);
            }
        }
        // Chunk answers can arrive in any order; sorting by text puts offset 0 first, then 131072,
        // then 262144.
        chunks.sort(null);
        assertEquals(asList(hash + " 2 0+131072", hash + " 2 131072+131072", hash + " 2 262144+37856"), chunks);
        PhotonIMImageBody stored = (PhotonIMImageBody) db.findMessage(1, "bob", image.id).body;
        // The server url and its _s and _t variants follow from the hash, and the stored localFile
        // is the copy, not the source file.
        assertEquals(asList("/im/2/" + hash + ".jpg", "/im/2/" + hash + "_s.jpg", "/im/2/" + hash + "_t.jpg", copy.getPath(), hash, 1),
                asList(stored.url, stored.thumbUrl, stored.bigUrl, stored.localFile, stored.hash, stored.hashAlg));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), ImEndpoints.file(stored.url));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(copy.toPath()));
        // After the send the transfer record remains, with mode 3 and no chunks pending.
        assertEquals(3, db.findFileSource(key(image)).transferMode);
        assertTrue(db.findFileSource(key(image)).chunks.isEmpty());

        // Each row holds the message type, the folder and extension name, and the number expected
        // in the server url.
        String[][] kinds = {{"4", "audio", "3"}, {"5", "video", "1"}, {"6", "file", "4"}};
        for (String[] kind : kinds) {
            // The size adds the hash code of the type digit: "4" gives 52, so a file of 1,052
            // bytes.
            PhotonIMMessage m = send(Integer.parseInt(kind[0]), file("clip." + kind[1], 1000 + kind[0].hashCode()));
            String h = Md5Util.md5File(new File(localFile(m)));
            assertTrue(localFile(m).endsWith("/Photon/" + me + "/" + kind[1] + "/" + h + "." + kind[1]));
            String url = (String) m.body.getClass().getField("url").get(m.body);
            assertEquals("/im/" + kind[2] + "/" + h + "." + kind[1], url);
            assertArrayEquals(Files.readAllBytes(new File(localFile(m)).toPath()), ImEndpoints.file(url));
        }
        // The last entry after all four sends is still a success.
        assertEquals("sent 0", events.get(events.size() - 1));
    }

    @Test
    public void downloadResumesAPartialFileAndOnlyTheOriginIsTheLocalFile() throws Exception {
        PhotonIMMessage image = send(3, file("photo.jpg", 300_000));
        String hash = ((PhotonIMImageBody) image.body).hash;
        String url = ((PhotonIMImageBody) image.body).url;
        // Deleting the message's file leaves no local copy, so the next origin download has to go
        // to the server.
        files.deleteFile(1, "bob", image.id);
        File dir = new File(app.getFilesDir(), "inbox" + me);
        File target = new File(dir, hash + ".jpg");
        List<String> loads = new CopyOnWriteArrayList<>();
        PhotonIMFileManager.FileDownloadListener listener = new PhotonIMFileManager.FileDownloadListener() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onLoad(int code, String em, String path) {
                loads.add(code + " " + path);
            }
        };
        // The next download is cut after 100,000 bytes: the listener hears 201 with a null path,
        // and the target holds only that part.
        ImEndpoints.cutNextDownloadAfter(100_000);
        files.downloadFile(image, dir.getPath(), PhotonIMFileManager.DOWNLOAD_QUALITYO_ORIGIN, listener);
        await(() -> loads.size() == 1);
        assertEquals(asList("201 null", 100_000L), asList(loads.get(0), target.length()));
        // The second download resumes; the request list shows it as a second request starting at
        // 100000.
        files.downloadFile(image, dir.getPath(), PhotonIMFileManager.DOWNLOAD_QUALITYO_ORIGIN, listener);
        // The listener hears of the download before the store is updated; the file map comes last.
        await(() -> loads.size() == 2 && db.findFileMapByHash(hash) != null);
        assertEquals("200 " + target.getPath(), loads.get(1));
        assertArrayEquals(ImEndpoints.file(url), Files.readAllBytes(target.toPath()));
        assertEquals(target.getPath(), ((PhotonIMImageBody) db.findMessage(1, "bob", image.id).body).localFile);
        assertEquals(asList(target.getPath(), 1), asList(db.findFileMapByHash(hash).localUrl, db.findFileMapByHash(hash).referenceCount));

        // Low quality fetches the _s variant into a _pic_thumb file and leaves the message's
        // localFile on the origin copy.
        files.downloadFile(image, dir.getPath(), PhotonIMFileManager.DOWNLOAD_QUALITYO_LOW, listener);
        await(() -> loads.size() == 3);
        assertEquals("200 " + new File(dir, hash + "_pic_thumb.jpg").getPath(), loads.get(2));
        assertEquals(target.getPath(), ((PhotonIMImageBody) db.findMessage(1, "bob", image.id).body).localFile);
        files.downloadFile(image, dir.getPath(), PhotonIMFileManager.DOWNLOAD_QUALITYO_ORIGIN, listener);
        // Checked at once, without a wait, since a stored origin is answered without a request;
        // the request list below has no fourth entry for this hash.
        assertEquals("200 " + target.getPath(), loads.get(3));
        List<String> requests = new ArrayList<>(ImEndpoints.downloads());
        requests.removeIf(r -> !r.contains(hash));
        assertEquals(asList(url + " 0", url + " 100000", "/im/2/" + hash + "_s.jpg 0"), requests);

        // Another message of the same file, into another folder: the stored file serves it, again too.
        PhotonIMMessage again = new PhotonIMMessage();
        again.id = image.id + "b";
        again.chatType = 1;
        again.chatWith = "bob";
        again.messageType = 3;
        // Shares the body, and so the hash, of the downloaded image.
        again.body = image.body;
        String other = new File(app.getFilesDir(), "other" + me).getPath();
        files.downloadFile(again, other, PhotonIMFileManager.DOWNLOAD_QUALITYO_ORIGIN, listener);
        files.downloadFile(again, other, PhotonIMFileManager.DOWNLOAD_QUALITYO_ORIGIN, listener);
        assertEquals(asList("200 " + target.getPath(), "200 " + target.getPath()), loads.subList(4, 6));
    }

    @Test
    public void oneStoredCopyServesEveryMessageOfTheSameFileUntilTheLastIsDeleted() throws Exception {
        File photo = file("photo.jpg", 2_000);
        // Sending the same file three times keeps one copy and counts three references to it in
        // the file map.
        PhotonIMMessage first = send(3, photo);
        PhotonIMMessage second = send(3, photo);
        PhotonIMMessage third = send(3, photo);
        String hash = Md5Util.md5File(photo);
        File copy = new File(localFile(first));
        assertEquals(asList(copy.getPath(), copy.getPath()), asList(localFile(second), localFile(third)));
        assertEquals(3, db.findFileMapByHash(hash).referenceCount);
        // Deleting by id drops that message's file source and one reference; the copy stays while
        // any reference is left.
        files.deleteFile(1, "bob", first.id);
        assertNull(db.findFileSource(key(first)));
        assertEquals(2, db.findFileMapByHash(hash).referenceCount);
        files.deleteFile(1, "bob", new ArrayList<>(asList(second.id)));
        assertEquals(1, db.findFileMapByHash(hash).referenceCount);
        assertTrue(copy.exists());
        // The chat-wide delete removes the last reference, and with it the copy, the file map and
        // every file source of the chat.
        files.deleteFile(1, "bob");
        assertFalse(copy.exists());
        assertNull(db.findFileMapByHash(hash));
        assertTrue(db.findFileSources(1, "bob", 0).isEmpty());
    }

    @Test
    public void refusedChunksFailTheSendOnce() throws Exception {
        ImEndpoints.refuseUploads(true);
        // Uploads are refused for all three chunks of this 300,000-byte file.
        PhotonIMMessage m = send(3, file("photo.jpg", 300_000));
        // Answers to the other chunks may still come in: they must not report again.
        Thread.sleep(300);
        settle();
        // After ready 200 the send callback hears a single failure, -101, and the stored message
        // has status 3.
        assertEquals(asList("ready 200", "sent -101"), events);
        assertEquals(3, db.findMessage(1, "bob", m.id).status);
        // Without a send callback the failure is only logged, and the send thread lives on.
        m.id = null;
        client.sendMessage(m, null, null, null);
        Thread.sleep(300);
        settle();
        ImEndpoints.refuseUploads(false);
        // With uploads allowed again a file message still sends, so the earlier failures did not
        // stop later sends.
        send(6, file("notes.txt", 1000));
        assertEquals("sent 0", events.get(events.size() - 1));
    }
}
