/*
 * Bridges the app-facing IM model (PhotonIMMessage, PhotonIMSession, FileTransferInfo, FileMap,
 * all carrying plain int codes) to the native database reached through
 * IMDatabaseCross.GetInstance(), whose API uses generated enum and Cross record types. Paired
 * static HashMaps translate each int code to an enum and back, and private converters build or
 * unpack the Cross records field by field. Most public methods first reject a chatType of 0 or an
 * empty chatWith by logging and returning a neutral value, then convert and make one native call.
 * Deletions clear local files and PhotonConfig entries before the native rows go. History can also
 * be fetched from a server through PhotonIMApi, parsed with Gson, saved in a batch and handed back
 * with an anchor id for paging. Native session-change events are fanned out to a static list of
 * observers.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import com.galravan.codedlib.Base64;
import com.galravan.photon.im.transfer.FileChunk;
import com.galravan.photon.im.transfer.FileMap;
import com.galravan.photon.im.transfer.FileTransferInfo;
import com.galravan.photon.im.util.LogFileUtils;
import com.galravan.photon.im.util.PhotonLogger;
import com.galravan.photon.im.core.gen.AtTypeCross;
import com.galravan.photon.im.core.gen.ChatTypeCross;
import com.galravan.photon.im.core.gen.CoordSystemCross;
import com.galravan.photon.im.core.gen.FileFragmentCross;
import com.galravan.photon.im.core.gen.FileHashAlgCross;
import com.galravan.photon.im.core.gen.FileMapCross;
import com.galravan.photon.im.core.gen.FileTransportStateCross;
import com.galravan.photon.im.core.gen.FileTypeCross;
import com.galravan.photon.im.core.gen.FilesSourceCross;
import com.galravan.photon.im.core.gen.IMDatabaseCross;
import com.galravan.photon.im.core.gen.MessageCross;
import com.galravan.photon.im.core.gen.MessageStatusCross;
import com.galravan.photon.im.core.gen.MessageTypeCross;
import com.galravan.photon.im.core.gen.RemoveFileMapReferenceCallbackCross;
import com.galravan.photon.im.core.gen.SendingMessageCross;
import com.galravan.photon.im.core.gen.SessionCross;
import com.galravan.photon.im.core.gen.SessionDataChangeObserverCross;
import com.galravan.photon.im.core.gen.SessionEventCross;
import com.galravan.photon.im.jsondata.JsonGetHistoryMessage;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMFileBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMLocationBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A lazily built singleton with no instance fields: the lookup tables, the observer list and the
 * instance reference are all static, so every caller shares the same state.
 */
public final class PhotonIMDatabase {
    public static final String URL_LOAD_HISTORY_HW_ONLINE = "https://im-history-api.example/api/v1/user/getHisMsgList";
    public static final String URL_LOAD_GROUP_HISTORY_HW_ONLINE = "https://im-history-api.example/api/v1/group/getHisMsgList";

    // MessageType
    private static final HashMap<MessageTypeCross, Integer> MessageTypeCrossToPhotonMap = new HashMap<>();
    private static final HashMap<Integer, MessageTypeCross> MessageTypePhotonToCrossMap = new HashMap<>();

    // MessageStatus
    private static final HashMap<MessageStatusCross, Integer> MessageStatusCrossToPhotonMap = new HashMap<>();
    private static final HashMap<Integer, MessageStatusCross> MessageStatusPhotonToCrossMap = new HashMap<>();

    //ChatType
    private static final HashMap<ChatTypeCross, Integer> ChatTypeCrossToPhoton = new HashMap<>();
    private static final HashMap<Integer, ChatTypeCross> ChatTypePhotonToCross = new HashMap<>();

    /**
     * Native session events keyed to the CREATE, UPDATE and DELETE ints below. The observer bridge
     * compares the enum values directly and does not read this table.
     */
    private static final HashMap<SessionEventCross, Integer> SessionEventCrossToPhoton = new HashMap<>();

    /**
     * At-mention codes 0 none, 1 me, 2 all. Message and session reads use the Cross-to-int half,
     * and session writes and updateSessionAtType use the int-to-Cross half.
     */
    private static final HashMap<AtTypeCross, Integer> AtTypeCrossToPhotonMap = new HashMap<>();
    private static final HashMap<Integer, AtTypeCross> AtTypePhotonToCrossMap = new HashMap<>();

    /**
     * Holds the same contents as the pair above. Its int-to-Cross half is the one
     * photonIMMessageToMessageCross uses when writing messages, so both pairs must be edited
     * together or message and session at-types will disagree.
     */
    private static final HashMap<AtTypeCross, Integer> AtTypeCrossToPhotonMap2 = new HashMap<>();
    private static final HashMap<Integer, AtTypeCross> AtTypePhotonToCrossMap2 = new HashMap<>();

    /**
     * Hash algorithm codes 0 to 3. These match the values getHashAlg returns for the server
     * strings "NONE", "MD5", "SHA1" and "SHA256", and code 0 is the filler written for messages
     * without a file.
     */
    private static final HashMap<Integer, FileHashAlgCross> FileHashAlgPhotonToCrossMap = new HashMap<>();
    private static final HashMap<FileHashAlgCross, Integer> FileHashAlgCrossToPhotonMap = new HashMap<>();

    /**
     * Coordinate system codes 0 to 2. Non-location messages are written with code 0, so a stored
     * WGS84 value means nothing for them.
     */
    private static final HashMap<Integer, CoordSystemCross> CoordSystemPhotonToCrossMap = new HashMap<>();
    private static final HashMap<CoordSystemCross, Integer> CoordSystemCrossToPhotonMap = new HashMap<>();

    /**
     * File type codes use their own numbering, unlike message types. Image is 2 here but 3 as a
     * message type, and video is 1 here but 5 as a message type, so FileTransferInfo.messageType
     * must hold a file type code, not a message type code.
     */
    private static final HashMap<Integer, FileTypeCross> FileTypePhotonToCrossMap = new HashMap<>();
    private static final HashMap<FileTypeCross, Integer> FileTypeCrossToPhotonMap = new HashMap<>();

    /**
     * Transfer state codes 0 to 4. The file source converters use them for
     * FileTransferInfo.transferMode in both directions.
     */
    private static final HashMap<Integer, FileTransportStateCross> FileTransportStatePhotonToCrossMap = new HashMap<>();
    private static final HashMap<FileTransportStateCross, Integer> FileTransportStateCrossToPhotonMap = new HashMap<>();

    /**
     * Event codes passed as resultEvent to SessionDataChangeObserver.onSessionChange, translated
     * from the native SessionEventCross values.
     */
    public static final int CREATE = 0;
    public static final int UPDATE = 1;
    public static final int DELETE = 2;

    static {
        // Fills every table once when the class loads. Each int-to-Cross map must be the exact
        // inverse of its partner so that a value round-trips; for example TEXT goes to 2 and 2
        // comes back as TEXT.
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.RAW, 1);
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.TEXT, 2);
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.IMAGE, 3);
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.AUDIO, 4);
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.VIDEO, 5);
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.FILE, 6);
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.LOCATION, 7);
        MessageTypeCrossToPhotonMap.put(MessageTypeCross.UNKNOWN, 0);

        MessageTypePhotonToCrossMap.put(1, MessageTypeCross.RAW);
        MessageTypePhotonToCrossMap.put(2, MessageTypeCross.TEXT);
        MessageTypePhotonToCrossMap.put(3, MessageTypeCross.IMAGE);
        MessageTypePhotonToCrossMap.put(4, MessageTypeCross.AUDIO);
        MessageTypePhotonToCrossMap.put(5, MessageTypeCross.VIDEO);
        MessageTypePhotonToCrossMap.put(6, MessageTypeCross.FILE);
        MessageTypePhotonToCrossMap.put(7, MessageTypeCross.LOCATION);
        MessageTypePhotonToCrossMap.put(0, MessageTypeCross.UNKNOWN);

        // Forward and reverse status tables list the same seven pairs. A new status must go into
        // both, or reading it back will fail on unboxing.
        MessageStatusCrossToPhotonMap.put(MessageStatusCross.DEFAULT, 0);
        MessageStatusCrossToPhotonMap.put(MessageStatusCross.RECALL, 1);
        MessageStatusCrossToPhotonMap.put(MessageStatusCross.SENDING, 2);
        MessageStatusCrossToPhotonMap.put(MessageStatusCross.SENDFAILED, 3);
        MessageStatusCrossToPhotonMap.put(MessageStatusCross.SENT, 4);
        MessageStatusCrossToPhotonMap.put(MessageStatusCross.SENTREAD, 5);
        MessageStatusCrossToPhotonMap.put(MessageStatusCross.RECVREAD, 6);


        MessageStatusPhotonToCrossMap.put(0, MessageStatusCross.DEFAULT);
        MessageStatusPhotonToCrossMap.put(1, MessageStatusCross.RECALL);
        MessageStatusPhotonToCrossMap.put(2, MessageStatusCross.SENDING);
        MessageStatusPhotonToCrossMap.put(3, MessageStatusCross.SENDFAILED);
        MessageStatusPhotonToCrossMap.put(4, MessageStatusCross.SENT);
        MessageStatusPhotonToCrossMap.put(5, MessageStatusCross.SENTREAD);
        MessageStatusPhotonToCrossMap.put(6, MessageStatusCross.RECVREAD);

        // Only two chat types are mapped, so the session and message converters cannot carry chat
        // type 3.
        ChatTypeCrossToPhoton.put(ChatTypeCross.SINGLE, 1);
        ChatTypeCrossToPhoton.put(ChatTypeCross.GROUP, 2);

        ChatTypePhotonToCross.put(1, ChatTypeCross.SINGLE);
        ChatTypePhotonToCross.put(2, ChatTypeCross.GROUP);

        // Each native event maps to the public constant of the same name.
        SessionEventCrossToPhoton.put(SessionEventCross.CREATE, CREATE);
        SessionEventCrossToPhoton.put(SessionEventCross.UPDATE, UPDATE);
        SessionEventCrossToPhoton.put(SessionEventCross.DELETE, DELETE);

        // Primary at-type tables, used by the session converters and by message reads.
        AtTypeCrossToPhotonMap.put(AtTypeCross.NOAT, 0);
        AtTypeCrossToPhotonMap.put(AtTypeCross.ATME, 1);
        AtTypeCrossToPhotonMap.put(AtTypeCross.ATALL, 2);
        AtTypePhotonToCrossMap.put(0, AtTypeCross.NOAT);
        AtTypePhotonToCrossMap.put(1, AtTypeCross.ATME);
        AtTypePhotonToCrossMap.put(2, AtTypeCross.ATALL);

        // Mirror of the primary at-type tables, used by the message write path.
        AtTypeCrossToPhotonMap2.put(AtTypeCross.NOAT, 0);
        AtTypeCrossToPhotonMap2.put(AtTypeCross.ATME, 1);
        AtTypeCrossToPhotonMap2.put(AtTypeCross.ATALL, 2);
        AtTypePhotonToCrossMap2.put(0, AtTypeCross.NOAT);
        AtTypePhotonToCrossMap2.put(1, AtTypeCross.ATME);
        AtTypePhotonToCrossMap2.put(2, AtTypeCross.ATALL);

        // The order of puts does not matter in a HashMap; each code is bound to one algorithm.
        FileHashAlgPhotonToCrossMap.put(0, FileHashAlgCross.FILEHASHALG_NONE);
        FileHashAlgPhotonToCrossMap.put(1, FileHashAlgCross.FILEHASHALG_MD5);
        FileHashAlgPhotonToCrossMap.put(2, FileHashAlgCross.FILEHASHALG_SHA1);
        FileHashAlgPhotonToCrossMap.put(3, FileHashAlgCross.FILEHASHALG_SHA256);

        FileHashAlgCrossToPhotonMap.put(FileHashAlgCross.FILEHASHALG_NONE, 0);
        FileHashAlgCrossToPhotonMap.put(FileHashAlgCross.FILEHASHALG_MD5, 1);
        FileHashAlgCrossToPhotonMap.put(FileHashAlgCross.FILEHASHALG_SHA1, 2);
        FileHashAlgCrossToPhotonMap.put(FileHashAlgCross.FILEHASHALG_SHA256, 3);

        // Location messages are the only ones that write a coordinate system other than code 0.
        CoordSystemPhotonToCrossMap.put(0, CoordSystemCross.COORDSYSTEM_WGS84);
        CoordSystemPhotonToCrossMap.put(1, CoordSystemCross.COORDSYSTEM_GCJ02);
        CoordSystemPhotonToCrossMap.put(2, CoordSystemCross.COORDSYSTEM_BD09);

        CoordSystemCrossToPhotonMap.put(CoordSystemCross.COORDSYSTEM_WGS84, 0);
        CoordSystemCrossToPhotonMap.put(CoordSystemCross.COORDSYSTEM_GCJ02, 1);
        CoordSystemCrossToPhotonMap.put(CoordSystemCross.COORDSYSTEM_BD09, 2);

        // Putting 3 before 2 changes nothing in a HashMap. The numbering is video 1, image 2,
        // audio 3, file 4.
        FileTypePhotonToCrossMap.put(0, FileTypeCross.FILETYPE_UNKNOWN);
        FileTypePhotonToCrossMap.put(1, FileTypeCross.FILETYPE_VIDEO);
        FileTypePhotonToCrossMap.put(3, FileTypeCross.FILETYPE_AUDIO);
        FileTypePhotonToCrossMap.put(2, FileTypeCross.FILETYPE_IMAGE);
        FileTypePhotonToCrossMap.put(4, FileTypeCross.FILETYPE_FILE);

        FileTypeCrossToPhotonMap.put(FileTypeCross.FILETYPE_UNKNOWN, 0);
        FileTypeCrossToPhotonMap.put(FileTypeCross.FILETYPE_VIDEO, 1);
        FileTypeCrossToPhotonMap.put(FileTypeCross.FILETYPE_AUDIO, 3);
        FileTypeCrossToPhotonMap.put(FileTypeCross.FILETYPE_IMAGE, 2);
        FileTypeCrossToPhotonMap.put(FileTypeCross.FILETYPE_FILE, 4);

        // States run from unknown 0 through uploading, downloading and completion to failed 4.
        FileTransportStatePhotonToCrossMap.put(0, FileTransportStateCross.FILETRANSPORTSTATE_UNKNOWN);
        FileTransportStatePhotonToCrossMap.put(1, FileTransportStateCross.FILETRANSPORTSTATE_UPLOADING);
        FileTransportStatePhotonToCrossMap.put(2, FileTransportStateCross.FILETRANSPORTSTATE_DOWNLOADING);
        FileTransportStatePhotonToCrossMap.put(3, FileTransportStateCross.FILETRANSPORTSTATE_COMPLETION);
        FileTransportStatePhotonToCrossMap.put(4, FileTransportStateCross.FILETRANSPORTSTATE_FAILED);

        FileTransportStateCrossToPhotonMap.put(FileTransportStateCross.FILETRANSPORTSTATE_UNKNOWN, 0);
        FileTransportStateCrossToPhotonMap.put(FileTransportStateCross.FILETRANSPORTSTATE_UPLOADING, 1);
        FileTransportStateCrossToPhotonMap.put(FileTransportStateCross.FILETRANSPORTSTATE_DOWNLOADING, 2);
        FileTransportStateCrossToPhotonMap.put(FileTransportStateCross.FILETRANSPORTSTATE_COMPLETION, 3);
        FileTransportStateCrossToPhotonMap.put(FileTransportStateCross.FILETRANSPORTSTATE_FAILED, 4);

    }

    /**
     * Implementations are invoked from inside the native observer installed by
     * addSessionDataChangeObserver, so they run on whatever thread delivers that native callback.
     */
    public interface SessionDataChangeObserver {

        /**
         * The session data change observer.
         * @param resultEvent resultEvent: {@link #CREATE}, {@link #UPDATE} or {@link #DELETE}
         * @param chatType  chatType: 1 for single chat, 2 for group chat
         * @param chatWith userId or groupId
         */
        void onSessionChange(int resultEvent, int chatType, String chatWith);
    }

    /**
     * One static list is shared by all callers. Copy-on-write lets the native callback read it
     * while observers are added or removed. Duplicates are allowed, so an observer added twice
     * hears each event twice, and each remove takes out one occurrence.
     */
    private static final List<SessionDataChangeObserver> sessionDataChangeObservers = new CopyOnWriteArrayList<>();
    /**
     * The observer is added under the list's monitor, and the native bridge is installed only when
     * the list has just grown to one entry. The install call itself runs outside that monitor.
     */
    public void addSessionDataChangeObserver(final SessionDataChangeObserver observer) {
        synchronized (sessionDataChangeObservers) {
            sessionDataChangeObservers.add(observer);
            // The one native bridge below serves the whole list; it is installed with the first observer.
            if (sessionDataChangeObservers.size() > 1) {
                return;
            }
        }
        // The bridge translates enums into the public int codes. ChatTypeCrossToPhoton.get is
        // unboxed to int, so the native chat type must be SINGLE or GROUP.
        IMDatabaseCross.GetInstance().SetSessionDataChangeObserver(new SessionDataChangeObserverCross() {
            @Override
            public void method(SessionEventCross resultEvent, ChatTypeCross chatType, String chatWith) {
                // The bridge reads the static list on each event, so observers added after
                // installation are reached without reinstalling.
                final List<SessionDataChangeObserver> list = sessionDataChangeObservers;
                int size = list.size()-1;
                // The loop runs from the last index down to 0, so the most recently added observer
                // is notified first.
                for (int i = size; i >=0; i--) {
                    SessionDataChangeObserver listener = list.get(i);
                    if (listener != null) {
                        // Only the three known events are forwarded; any other SessionEventCross
                        // value reaches no observer.
                        if (resultEvent == SessionEventCross.CREATE) {
                            listener.onSessionChange(CREATE, ChatTypeCrossToPhoton.get(chatType), chatWith);
                        }
                        else if (resultEvent == SessionEventCross.UPDATE) {
                            listener.onSessionChange(UPDATE, ChatTypeCrossToPhoton.get(chatType), chatWith);
                        }
                        else if (resultEvent == SessionEventCross.DELETE) {
                            listener.onSessionChange(DELETE, ChatTypeCrossToPhoton.get(chatType), chatWith);
                        }
                    }
                }
            }
        });
    }

    /**
     * Unlike add, removal takes no lock. When the list becomes empty the native observer is
     * detached, and the next add sees a size of 1 and installs a fresh bridge.
     */
    public void removeSessionDataChangeObserver(SessionDataChangeObserver observer){
        sessionDataChangeObservers.remove(observer);
        // An observer that was never registered leaves the list as it was, but if the list was
        // already empty the native removal call still runs.
        if (sessionDataChangeObservers.isEmpty()) {
            IMDatabaseCross.GetInstance().RemoveSessionDataChangeObserver();
        }
    }

    // 单例 Database
    private static PhotonIMDatabase instance;

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private PhotonIMDatabase() {

    }

    /**
     * Check, lock on the class, check again: only the first caller to reach the inner test creates
     * the instance, and later calls return the stored reference without locking.
     */
    public static PhotonIMDatabase getInstance() {
        if (instance == null) {
            synchronized (PhotonIMDatabase.class) {
                if (instance == null) {
                    instance = new PhotonIMDatabase();
                }
            }
        }
        return instance;
    }

    /**
     * Inserts without replacing, by passing isupdate false to the native save.
     */
    public void saveMessage(PhotonIMMessage message) {
        saveMessage(message, false);
    }

    /**
     * Checks run in this order: null, then chat type 3, then the required fields in checkMessage.
     * Only after that is chatWith derived and the message converted, so a rejected message is
     * never changed.
     */
    private void saveMessage(PhotonIMMessage message, boolean isupdate) {
        if (message == null) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        // Chat type 3 messages are dropped without a log line, unlike the other rejections.
        if (message.chatType == 3) {
            return;
        }
        if (!checkMessage(message)) {
            return;
        }
        // For single chat the conversation partner is whichever party is not the current user.
        // With from "a", to "b" and user id "a", chatWith becomes "b"; an incoming message from
        // "b" also gets "b". For group chat it is the to field. Any chatWith the caller set is
        // overwritten.
        if (message.chatType == 1) {
            message.chatWith = (TextUtils.equals(message.from, PhotonConfig.getUserId())) ? message.to : message.from;
        } else if (message.chatType == 2) {
            message.chatWith = message.to;
        }
        // The converter writes "" into the caller's null string fields and an empty map into a
        // null extra, so the passed message is changed as a side effect.
        MessageCross messageCross = photonIMMessageToMessageCross(message);
        IMDatabaseCross.GetInstance().SaveMessage(messageCross,isupdate);
    }


    /**
     * Add or replace a message.
     * @param message the message.
     */
    public void saveOrUpdateMessage(PhotonIMMessage message) {
        // Same checks and chatWith derivation as saveMessage, with isupdate true so the native
        // save may replace an existing row.
        saveMessage(message, true);
    }


    /**
     * Runs the same null, chat type 3 and checkMessage tests as saveMessage but leaves chatWith as
     * given. The converter fills chatWith only when it is empty, using the from/to rule.
     */
    public void updateMessage(PhotonIMMessage message) {
        if (message == null) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        if (message.chatType == 3) {
            return;
        }
        if (!checkMessage(message)) {
            return;
        }
        // The whole record is rebuilt from the message, so every column is written from the
        // current object, not only the changed one.
        MessageCross messageCross = photonIMMessageToMessageCross(message);
        IMDatabaseCross.GetInstance().UpdateMessage(messageCross);
    }

    /**
     * The status is looked up in the 0 to 6 table. An out-of-range status passes null to the
     * native call.
     */
    public void updateMessageStatus(int chatType, String chatWith, String msgId, int status) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(msgId)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        // The chat type int is translated first, then the status; both lookups happen only after
        // validation has passed.
        IMDatabaseCross.GetInstance().UpdateMessageStatus( ChatTypePhotonToCross.get(chatType),chatWith,msgId,MessageStatusPhotonToCrossMap.get(status));
    }

    /**
     * Content is not validated, so null or "" is forwarded to the native update unchanged.
     */
    public void updateMessageContent(int chatType, String chatWith, String msgId, String content) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(msgId)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.GetInstance().UpdateMessageContent(ChatTypePhotonToCross.get(chatType),chatWith,msgId,content);
    }

    /**
     * Writes the media duration column, which audio and video messages read back as audioTime and
     * videoTime.
     */
    public void updateMessageMediaTime(int chatType, String chatWith, String msgId, long mediaTime) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(msgId)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.GetInstance().UpdateMessageMediaTime(ChatTypePhotonToCross.get(chatType),chatWith,msgId,mediaTime);
    }

    /**
     * Unlike most updates, an empty url is rejected here, so this method cannot blank out the file
     * URL.
     */
    public void updateMessageFileUrl(int chatType, String chatWith, String msgId, String url) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(msgId) || TextUtils.isEmpty(url)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }

        IMDatabaseCross.GetInstance().UpdateMessageFileUrl(ChatTypePhotonToCross.get(chatType),chatWith,msgId,url);
    }

    /**
     * An empty local path is rejected, so this method cannot clear the stored local file.
     */
    public void updateMessageLocalFile(int chatType, String chatWith, String msgId, String localPath) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(msgId) || TextUtils.isEmpty(localPath)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.GetInstance().UpdateMessageLocalFile(ChatTypePhotonToCross.get(chatType),chatWith,msgId,localPath);
    }

    /**
     * The played flag is read back by image, audio and video bodies; file messages are stored with
     * false on the full write path.
     */
    public void updateMessageLocalMediaPlayed(int chatType, String chatWith, String msgId, boolean played) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(msgId)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.GetInstance().UpdateMessageLocalMediaPlayed(ChatTypePhotonToCross.get(chatType),chatWith,msgId,played);
    }

    /**
     * A null extra map is passed to mapToJson as is; what that yields depends on LogFileUtils.
     */
    public void updateMessageExtra(int chatType, String chatWith, String msgId, Map<String, String> extra) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(msgId)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        // The extra map is stored as a JSON string produced by mapToJson. The same encoding is read
        // back with jsonToMap.
        IMDatabaseCross.GetInstance().UpdateMessageExtra(ChatTypePhotonToCross.get(chatType),chatWith,msgId,LogFileUtils.mapToJson(extra));
    }

    /**
     * The caller supplies dataSize and it is forwarded as given. The message conversion path
     * instead takes the size from data.length.
     */
    public void updateMessageCustom(int chatType, String chatWith, String msgId, int arg1, int arg2, byte[] data, int dataSize) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(msgId)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.GetInstance().UpdateMessageCustom(ChatTypePhotonToCross.get(chatType),chatWith,msgId,arg1,arg2,data,dataSize);
    }

    /**
     * The ratio is read back into the image and video bodies' whRatio.
     */
    public void updateMessageWhRatio(int chatType, String chatWith, String msgId, float whRatio) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(msgId)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.GetInstance().UpdateMessageWhRatio(ChatTypePhotonToCross.get(chatType),chatWith,msgId,whRatio);
    }

    /**
     * Local files go first, then the PhotonConfig entry for the id, then the native row, so the
     * file lookup in PhotonIMFileManager still has the row to work from.
     */
    public void deleteMessage(int chatType, String chatWith, String msgId) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(msgId)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        // Cleanup is keyed on the same chatType, chatWith and msgId as the database delete.
        PhotonIMFileManager.getInstance().deleteFile(chatType, chatWith, msgId);
        PhotonConfig.removeEntry(msgId);
        IMDatabaseCross.GetInstance().DeleteMessage(ChatTypePhotonToCross.get(chatType), chatWith, msgId);
    }

    /**
     * A null or empty id list is rejected. Per-id cleanup runs before a single native call that
     * deletes every listed row.
     */
    public void deleteMessages(int chatType, String chatWith, ArrayList<String> msgIds) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || msgIds == null || msgIds.isEmpty()) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        // Here the config entry is removed before the file, the reverse of deleteMessage; both
        // finish before the native delete.
        for (String id : msgIds) {
            PhotonConfig.removeEntry(id);
            PhotonIMFileManager.getInstance().deleteFile(chatType, chatWith, id);
        }
        IMDatabaseCross.GetInstance().DeleteMessages(ChatTypePhotonToCross.get(chatType),chatWith,msgIds);
    }

    /**
     * Removes the conversation's files and config entries, then all its messages in one native
     * call.
     */
    public void clearMessage(int chatType, String chatWith) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        // The two-argument deleteFile covers every file of the conversation, not a single message.
        PhotonIMFileManager.getInstance().deleteFile(chatType, chatWith);
        // clear message entry
        PhotonConfig.removeEntriesByTypeAndId(chatType, chatWith);
        IMDatabaseCross.GetInstance().ClearMessage(ChatTypePhotonToCross.get(chatType), chatWith);
    }

    /**
     * Invalid arguments return false, which a caller cannot tell apart from a missing message.
     */
    public boolean isMessageExist(int chatType, String chatWith, String msgId) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(msgId)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return false;
        }
        return IMDatabaseCross.GetInstance().IsMessageExist(ChatTypePhotonToCross.get(chatType),chatWith,msgId);
    }



    /**
     * Returns null for invalid arguments but an empty list for chat type 3, so callers must handle
     * both.
     */
    public ArrayList<PhotonIMMessage> findMessageListByIdRange(int chatType, String chatWith, String msgIdFrom, boolean msgFromExclude, boolean onlyLocalData, int limit) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        ArrayList<PhotonIMMessage> messageList = new ArrayList<>();
        // Chat type 3 has no native ChatTypeCross value, so it is answered locally with no rows.
        if (chatType == 3) {
            return messageList;
        }
        // onlyLocalData is honoured only for a load from the start: an empty anchor id and
        // msgFromExclude false.
        boolean onlyDB = onlyLocalData;
        msgIdFrom = msgIdFrom == null ? "" : msgIdFrom;
        // Null becomes "" first. A non-empty anchor then forces the native query past local-only
        // mode; for example msgIdFrom "m5" with onlyLocalData true gives onlyDB false.
        if (!(msgIdFrom.isEmpty() || msgIdFrom.length() <= 0) && onlyDB) {
            onlyDB = false;
        }
        // Excluding the anchor also turns off local-only mode, so loadHistoryMessage, which passes
        // true, never asks for local-only data.
        if (msgFromExclude) {
            onlyDB = false;
        }

        // The second id is passed as "", and the include flag is the inverse of msgFromExclude, so
        // exclude true asks the native side not to return the anchor itself.
        ArrayList<MessageCross> messageCrossList = IMDatabaseCross.GetInstance().FindMessageListByIdRange(ChatTypePhotonToCross.get(chatType),
            chatWith,
            msgIdFrom,
            "",
            !msgFromExclude,
            onlyDB,
            limit);
        // Each row is converted one by one. A native type with no mapping entry would fail here on
        // unboxing.
        for (MessageCross messageCross : messageCrossList) {
            messageList.add(messageCrossToPhotonIMMessage(messageCross));
        }
        // The native order is reversed before returning; loadHistoryMessage relies on this order
        // when it scans from the end.
        Collections.reverse(messageList);
        return messageList;
    }


    /**
     * Returns null on invalid arguments without logging, unlike the other finders.
     */
    public ArrayList<PhotonIMMessage> findMessageListByMsgType(int chatType, String chatWith, List<Integer> msgTypes, long timeStart, long timeEnd, String Keyword, int limit) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            return null;
        }
        ArrayList<PhotonIMMessage> messageList = new ArrayList<>();
        if (chatType == 3) {
            return messageList;
        }
        // A null keyword becomes "" before it reaches the native search.
        String keyword = Keyword == null ? "" : Keyword;
        ArrayList<MessageTypeCross> messageTypeCrosses = new ArrayList<>();
        // A null type list sends an empty list. An unmapped code adds a null element and does not
        // skip it.
        if (msgTypes != null) {
            for (Integer x : msgTypes) {
                messageTypeCrosses.add(MessageTypePhotonToCrossMap.get(x));
            }
        }
        // The time range, keyword and limit are forwarded unchanged; their units and inclusiveness
        // are set by the native query.
        ArrayList<MessageCross> messageCrosses = IMDatabaseCross.GetInstance().FindMessageListByMsgType(ChatTypePhotonToCross.get(chatType),chatWith,messageTypeCrosses,timeStart,timeEnd,keyword,limit);
        for (MessageCross messageCross : messageCrosses) {
            messageList.add(messageCrossToPhotonIMMessage(messageCross));
        }
        // Reversed, as in findMessageListByIdRange, so both finders return rows in the same
        // orientation.
        Collections.reverse(messageList);
        return messageList;
    }


    /**
     * No validation: the status goes straight to the lookup, and an unmapped code passes null.
     * Unlike the range finders, the native order is kept.
     */
    public ArrayList<PhotonIMMessage> findMessageListByStatus(int status) {
        ArrayList<MessageCross> messageCrossList = IMDatabaseCross.GetInstance().FindMessageListByStatus(MessageStatusPhotonToCrossMap.get(status));

        ArrayList<PhotonIMMessage> messageList = new ArrayList<>();
        for (MessageCross messageCross : messageCrossList) {
            messageList.add(messageCrossToPhotonIMMessage(messageCross));
        }
        return messageList;
    }


    /**
     * Returns null both for invalid arguments and for a record the native layer reports as
     * missing.
     */
    public PhotonIMMessage findMessage(int chatType, String chatWith, String msgId) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(msgId)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return null;
        }

        // Chat type 3 is rejected with the same log line as invalid arguments.
        if (chatType == 3) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return null;
        }

        MessageCross messageCross = IMDatabaseCross.GetInstance().FindMessage(ChatTypePhotonToCross.get(chatType),chatWith,msgId);

        // the native layer marks a missing record with chatWith "-100"
        if (messageCross.getChatWith().equals("-100")) {
            PhotonLogger.info("PIM_DB", "FindMessage No Exist");
            return null;
        }

        return messageCrossToPhotonIMMessage(messageCross);
    }


    /**
     * Reads only the content column. The writer fills it with the body text for text messages and
     * with "" for every other type.
     */
    public String findMessageContent(int chatType, String chatWith, String msgId) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || TextUtils.isEmpty(msgId)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        if (chatType == 3) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return null;
        }

        MessageCross messageCross = IMDatabaseCross.GetInstance().FindMessage(ChatTypePhotonToCross.get(chatType),chatWith,msgId);

        if (messageCross.getChatWith().equals("-100")) {
            PhotonLogger.info("PIM_DB", "FindMessage No Exist");
            return null;
        }

        // A found non-text message yields "", while a missing message yields null.
        return messageCross.getContent();
    }


    /**
     * A null session, chat type 0 or empty chatWith is logged and skipped. Otherwise the converter
     * fills null fields on the caller's session object before the native save.
     */
    public void saveSession(PhotonIMSession session) {
        if (session == null) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        // Chat type 3 is not screened here, so it reaches the converter and becomes a null enum.
        if (session.chatType == 0 || TextUtils.isEmpty(session.chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
        } else {
            SessionCross sessionCross = photonIMSessionToSessionCross(session);
            IMDatabaseCross.GetInstance().SaveSession(sessionCross);
        }
    }

    /**
     * The list itself must not be null, since isEmpty is called on it directly. An empty list
     * returns before any native call.
     */
    public void saveSessionBatch(List<PhotonIMSession> session) {
        // Sessions are filtered one by one, and the native batch call runs even if every entry was
        // dropped.
        if (session.isEmpty()) {
            return;
        }
        ArrayList<SessionCross> sessionCrossArrayList = new ArrayList<>();
        for (PhotonIMSession s : session) {
            // Only chatWith is checked here; unlike saveSession, a zero chatType passes into the
            // batch.
            if (TextUtils.isEmpty(s.chatWith)) {
                PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            } else {
                sessionCrossArrayList.add(photonIMSessionToSessionCross(s));
            }
        }
        // All kept sessions go to the native layer in one call.
        IMDatabaseCross.GetInstance().SaveSessionBatch(sessionCrossArrayList);
    }

    /**
     * Every string argument must be non-empty, so a last message with empty content cannot be
     * recorded through this method. The type and status ints go through their lookup tables.
     */
    public void updateSessionLastMsg(int chatType, String chatWith, int lastMsgType, String lastMsgId, String lastMsgFr, String lastMsgTo, String lastMsgContent, long lastMsgTime, int lastMsgStatus, int lastMsgArg1,int lastMsgArg2) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)
                || TextUtils.isEmpty(lastMsgId) || TextUtils.isEmpty(lastMsgFr)
                || TextUtils.isEmpty(lastMsgTo) || TextUtils.isEmpty(lastMsgContent)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
        } else {
            IMDatabaseCross.GetInstance().UpdateSessionLastMsg(ChatTypePhotonToCross.get(chatType),
                    chatWith,MessageTypePhotonToCrossMap.get(lastMsgType),lastMsgId,lastMsgFr,lastMsgTo,
                    lastMsgContent,lastMsgTime,MessageStatusPhotonToCrossMap.get(lastMsgStatus),lastMsgArg1,lastMsgArg2);
        }
    }

    /**
     * Writes only the ignore-alert flag of an existing session row.
     */
    public void updateSessionIgnoreAlert(int chatType, String chatWith, boolean ignoreAlert) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
        } else {
            IMDatabaseCross.GetInstance().UpdateSessionIgnoreAlert(ChatTypePhotonToCross.get(chatType),chatWith,ignoreAlert);
        }
    }

    /**
     * Writes only the sticky flag; isSessionSticky reads it back.
     */
    public void updateSessionSticky(int chatType, String chatWith, boolean sticky) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
        } else {
            IMDatabaseCross.GetInstance().UpdateSessionSticky(ChatTypePhotonToCross.get(chatType),chatWith,sticky);
        }
    }

    /**
     * A null draft is stored as "", the same value deleteSessionDraft writes.
     */
    public void updateSessionDraft(int chatType, String chatWith, String draft) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
        } else {
            // This null-to-empty step is what makes updateSessionDraft differ from
            // alterSessionDraft.
            draft = draft == null ? "" : draft;
            IMDatabaseCross.GetInstance().UpdateSessionDraft(ChatTypePhotonToCross.get(chatType),chatWith,draft);
        }
    }

    /**
     * The extra map is stored as JSON and read back by getSessionExtra through jsonToMap.
     */
    public void updateSessionExtra(int chatType, String chatWith, Map<String, String> extra) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
        } else {
            IMDatabaseCross.GetInstance().UpdateSessionExtra(ChatTypePhotonToCross.get(chatType),chatWith,LogFileUtils.mapToJson(extra));
        }
    }

    /**
     * Sets the count directly, without adding to the stored value.
     */
    public void updateSessionUnreadCount(int chatType, String chatWith, int count) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
        } else {
            IMDatabaseCross.GetInstance().UpdateSessionUnreadCount(ChatTypePhotonToCross.get(chatType),chatWith,count);
        }
    }

    /**
     * Only the last-message status column changes; the status goes through the 0 to 6 table.
     */
    public void updateSessionLastMsgStatus(int chatType, String chatWith, int status) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
        } else {
            IMDatabaseCross.GetInstance().UpdateSessionLastMsgStatus(ChatTypePhotonToCross.get(chatType),chatWith,MessageStatusPhotonToCrossMap.get(status));
        }
    }

    /**
     * Files and config entries are cleared whether or not deleteMsgFlag is set. The flag is only
     * passed to the native delete.
     */
    public void deleteSession(int chatType, String chatWith, boolean deleteMsgFlag) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
        } else {
            // File removal comes first so that it runs while the session and message rows still
            // exist.
            PhotonIMFileManager.getInstance().deleteFile(chatType, chatWith);
            // clear session entry
            PhotonConfig.removeEntriesByTypeAndId(chatType, chatWith);
            IMDatabaseCross.GetInstance().DeleteSession(ChatTypePhotonToCross.get(chatType),chatWith,deleteMsgFlag);
        }
    }

    /**
     * False on invalid arguments, the same as for a missing session.
     */
    public boolean isSessionExist(int chatType, String chatWith) {

        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return false;
        }
        return IMDatabaseCross.GetInstance().IsSessionExist(ChatTypePhotonToCross.get(chatType),chatWith);
    }

    /**
     * False on invalid arguments, the same as for a session that is not sticky.
     */
    public boolean isSessionSticky(int chatType, String chatWith) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return false;
        }
        return IMDatabaseCross.GetInstance().IsSessionSticky(ChatTypePhotonToCross.get(chatType),chatWith);
    }

    /**
     * Offset, limit and order are passed to the native query unchanged, and rows are converted in
     * the order returned.
     */
    public ArrayList<PhotonIMSession> findSessionList(int offset, int limit, boolean desc) {
        ArrayList<SessionCross> sessionCrossList = IMDatabaseCross.GetInstance().FindSessionList(offset,limit,desc);

        ArrayList<PhotonIMSession> sessionList = new ArrayList<PhotonIMSession>();
        for (SessionCross sessionCross : sessionCrossList) {
            sessionList.add(sessionCrossToPhotonIMSession(sessionCross));
        }
        return sessionList;
    }

    /**
     * Pages by an anchor string, last, rather than by offset; an empty or null anchor is forwarded
     * without change.
     */
    public ArrayList<PhotonIMSession> findSessionListPage(String last, int limit) {
        ArrayList<SessionCross> sessionCrossList = IMDatabaseCross.GetInstance().FindSessionListPage(last,limit);

        ArrayList<PhotonIMSession> sessionList = new ArrayList<PhotonIMSession>();
        for (SessionCross sessionCross : sessionCrossList) {
            sessionList.add(sessionCrossToPhotonIMSession(sessionCross));
        }
        return sessionList;
    }


    /**
     * Null for invalid arguments or when the native layer reports no such session.
     */
    public PhotonIMSession findSession(int chatType, String chatWith) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        SessionCross sessionCross = IMDatabaseCross.GetInstance().FindSession(ChatTypePhotonToCross.get(chatType),chatWith);

        if (sessionCross.getChatWith().equals("-100")) {
            PhotonLogger.info("PIM_DB", "FindSession No Exist");
            return null;
        }
        return sessionCrossToPhotonIMSession(sessionCross);
    }

    /**
     * Null on invalid arguments, otherwise whatever id string the native layer returns.
     */
    public String getSessionLastMsgId(int chatType, String chatWith) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return null;
        }

        return IMDatabaseCross.GetInstance().GetSessionLastMsgId(ChatTypePhotonToCross.get(chatType),chatWith);
    }

    /**
     * Null on invalid arguments; a cleared draft comes back as whatever the native layer stored.
     */
    public String getSessionDraft(int chatType, String chatWith) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        return IMDatabaseCross.GetInstance().GetSessionDraft(ChatTypePhotonToCross.get(chatType),chatWith);
    }

    /**
     * Unlike updateSessionDraft, a null draft is forwarded without being turned into "".
     */
    public void alterSessionDraft(int chatType, String chatWith, String draft) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
        } else {
            IMDatabaseCross.GetInstance().UpdateSessionDraft(ChatTypePhotonToCross.get(chatType),chatWith ,draft);
        }
    }

    /**
     * Clearing means writing "", the same value updateSessionDraft stores for null.
     */
    public void deleteSessionDraft(int chatType, String chatWith) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
        } else {
            IMDatabaseCross.GetInstance().UpdateSessionDraft(ChatTypePhotonToCross.get(chatType),chatWith,"");
        }
    }

    /**
     * Null on invalid arguments, otherwise the stored JSON decoded by jsonToMap.
     */
    public Map<String, String> getSessionExtra(int chatType, String chatWith) {

        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        String extra = IMDatabaseCross.GetInstance().GetSessionExtra(ChatTypePhotonToCross.get(chatType),chatWith);

        // The string is decoded with the same utility that encoded it in updateSessionExtra and
        // the session converter.
        return LogFileUtils.jsonToMap(extra);
    }

    /**
     * Returns -1 for invalid arguments, so a negative result means the query was not made.
     */
    public int getSessionUnreadCount(int chatType, String chatWith) {

        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return -1;
        }
        return IMDatabaseCross.GetInstance().GetSessionUnreadCount(ChatTypePhotonToCross.get(chatType),chatWith);
    }

    /**
     * Returns -1 for invalid arguments, in line with getSessionUnreadCount.
     */
    public long getSessionCreateTime(int chatType, String chatWith) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return -1;
        }
        return IMDatabaseCross.GetInstance().GetSessionCreateTime(ChatTypePhotonToCross.get(chatType),chatWith);
    }

    /**
     * Marks a session unread without losing an existing count: 0 becomes 1, while 3 stays 3.
     */
    public void setSessionUnread(int chatType, String chatWith) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        // Arguments were already validated, so the -1 invalid-argument result cannot appear here;
        // a count at or below 0 comes from the stored value.
        int count = getSessionUnreadCount(chatType, chatWith);
        // Only a non-positive count is raised to 1; a positive count is left alone.
        if (count <= 0) {
            IMDatabaseCross.GetInstance().UpdateSessionUnreadCount(ChatTypePhotonToCross.get(chatType),chatWith,1);
        }

    }

    /**
     * Writes a count of 0 directly, with no read first.
     */
    public void setSessionRead(int chatType, String chatWith) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.GetInstance().UpdateSessionUnreadCount(ChatTypePhotonToCross.get(chatType),chatWith,0);
    }

    /**
     * The total comes from a single native query, not from adding up the session rows here.
     */
    public int getTotalUnreadCount() {
        return IMDatabaseCross.GetInstance().GetTotalUnreadCount();
    }

    /**
     * Writes the session's lastMsgArg1 column; arg2 has its own method below.
     */
    public void updateSessionCustomLastMsgArg1(int chatType, String chatWith, int argValue) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.GetInstance().UpdateSessionCustomLastMsgArg1(ChatTypePhotonToCross.get(chatType),chatWith,argValue);
    }

    public void updateSessionCustomLastMsgArg2(int chatType, String chatWith, int argValue) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.GetInstance().UpdateSessionCustomLastMsgArg2(ChatTypePhotonToCross.get(chatType),chatWith,argValue);
    }

    /**
     * Writes customArg1, which findSessionListByCustomArg1 can filter on.
     */
    public void updateSessionCustomArg1(int chatType, String chatWith, int argValue) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.GetInstance().UpdateSessionCustomArg1(ChatTypePhotonToCross.get(chatType),chatWith,argValue);
    }

    public void updateSessionCustomArg2(int chatType, String chatWith, int argValue) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.GetInstance().UpdateSessionCustomArg2(ChatTypePhotonToCross.get(chatType),chatWith,argValue);
    }

    /**
     * Returns sessions whose customArg1 matches arg, in the order desc asks for; no input is
     * validated.
     */
    public ArrayList<PhotonIMSession> findSessionListByCustomArg1(int arg, boolean desc) {
        ArrayList<SessionCross> list = IMDatabaseCross.GetInstance().FindSessionListByCustomArg1(arg,desc);
        ArrayList<PhotonIMSession> sessionList = new ArrayList<>();
        for (SessionCross sessionCross : list) {
            sessionList.add(sessionCrossToPhotonIMSession(sessionCross));
        }
        return sessionList;
    }

    public ArrayList<PhotonIMSession> findSessionListByCustomArg2(int arg, boolean desc) {
        ArrayList<SessionCross> list = IMDatabaseCross.GetInstance().FindSessionListByCustomArg2(arg,desc);
        ArrayList<PhotonIMSession> sessionList = new ArrayList<>();
        for (SessionCross sessionCross : list) {
            sessionList.add(sessionCrossToPhotonIMSession(sessionCross));
        }
        return sessionList;
    }

    /**
     * save a sending message
     *
     */
    public void saveSendingMessage(PhotonIMSendingMessage sendingMessage) {
        // No null check: sendingMessage must not be null. The chat type goes through the
        // single/group table, and the payload array and its size are copied as given.
        SendingMessageCross sendingMessageCross = new SendingMessageCross(sendingMessage.id,sendingMessage.chatWith,ChatTypePhotonToCross.get(sendingMessage.chatType),sendingMessage.pbData,sendingMessage.pbDataSize);
        IMDatabaseCross.GetInstance().SaveSendingMessage(sendingMessageCross);
    }

    /**
     * delete a sending message
     *
     */
    public void deleteSendingMessage(String id) {
        // Deletes by id alone, with no chat type or chatWith.
        IMDatabaseCross.GetInstance().DeleteSendingMessage(id);
    }

    /**
     * The type goes through the primary at-type table; codes outside 0 to 2 become null.
     */
    public void updateSessionAtType(int chatType, String chatWith, int type) {
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        IMDatabaseCross.GetInstance().UpdateSessionAtType(ChatTypePhotonToCross.get(chatType),chatWith,AtTypePhotonToCrossMap.get(type));;
    }

    /**
     * Inserts the batch without replacing existing rows.
     */
    public void saveMessageBatch(int chatType, String chatWith, List<PhotonIMMessage> messages) {
        saveMessageBatch(chatType, chatWith, messages, false);
    }

    /**
     * Batch add or update.
     * @param chatType ChatType
     * @param chatWith chatId
     * @param messages message list.
     */
    public void saveOrUpdateMessageBatch(int chatType, String chatWith, List<PhotonIMMessage> messages) {
        // Replaces existing rows with the same ids. syncHistoryMessagesFromServer uses this to
        // store the remainHistory mark.
        saveMessageBatch(chatType, chatWith, messages, true);
    }

    /**
     * The batch-level chatType and chatWith are checked, then each message is screened on its own.
     * Unlike saveMessage, chatWith is not derived and checkMessage is not run, so messageType 0 is
     * accepted.
     */
    private void saveMessageBatch(int chatType, String chatWith, List<PhotonIMMessage> messages, boolean update) {
        ArrayList<MessageCross> messageCrosses = new ArrayList<>();
        // Only the list reference is checked; an empty list still reaches the native call with no
        // rows.
        if (chatType == 0 || TextUtils.isEmpty(chatWith) || messages == null) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return;
        }
        for (PhotonIMMessage message : messages) {
            // A bad entry, such as a null message, a missing party or chatWith, or chat type 3, is
            // logged and left out; the rest of the batch is still saved.
            if (message == null || TextUtils.isEmpty(message.from) || TextUtils.isEmpty(message.to) || TextUtils.isEmpty(message.chatWith) || message.chatType == 3) {
                PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            } else {
                MessageCross messageCross = photonIMMessageToMessageCross(message);
                messageCrosses.add(messageCross);
            }
        }
        // The batch-level chatType and chatWith are sent next to the rows and are not compared
        // with each message's own fields.
        IMDatabaseCross.GetInstance().SaveMessageBatch(ChatTypePhotonToCross.get(chatType),chatWith,messageCrosses,update);
    }


    /**
     * load history message from the local database
     * @return LoadHistoryResult
     */
    public LoadHistoryResult loadHistoryMessage(int chatType, String chatWith, String msgIdFrom, int limit) {
        // Null for invalid arguments, but an empty result object when no rows are found.
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return null;
        }

        // With exclude true, local-only mode is off and the anchor row is left out; the list comes
        // back reversed from native order.
        List<PhotonIMMessage> messageList = findMessageListByIdRange(chatType, chatWith, msgIdFrom, true, false, limit);

        // No rows gives a result with a null list, a null anchor and remainHistory false.
        if (messageList == null || messageList.size() == 0) {
            PhotonLogger.info("PIM_DB", "FindMessageListByIdRange Result is Null");
            return new LoadHistoryResult(null, null, false);
        }

        // If no message carries the remainHistory mark, the whole list is returned and the anchor
        // is the first element's id.
        boolean hasremainHistory = false;
        String newMsgIdFrom = messageList.get(0).id;
        PhotonIMMessage message;
        List<PhotonIMMessage> loadMsgList = new ArrayList<>();
        // Walks from the end and stops at the first message with remainHistory set, keeping it.
        // With [a, b, c, d] and b marked, it takes d, c, b and stops, returning [b, c, d] with
        // anchor b and remainHistory true.
        for (int i = messageList.size() - 1; i >= 0; i--) {
            message = messageList.get(i);
            loadMsgList.add(message);
            if (message.remainHistory) {
                hasremainHistory = true;
                newMsgIdFrom = message.id;
                break;
            }
        }
        // Undoes the backward walk so the returned list keeps the order of messageList.
        Collections.reverse(loadMsgList);
        PhotonLogger.info("PIM_DB", "LoadHistoryMessage RemainHistory  %s", (hasremainHistory ? "True" : "False"));
        return new LoadHistoryResult(loadMsgList, newMsgIdFrom, hasremainHistory);
    }


    /**
     * sync history message from the server
     * @return SyncHistoryResult
     */
    public SyncHistoryResult syncHistoryMessagesFromServer(int chatType, String chatWith, String msgIdFrom,
                                                     int limit, long mintimestamp, long maxtimestamp) {
        // Null for invalid arguments; every other path returns a result object.
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        // Defaults used if anything in the try block throws before ec and em are set.
        int ec = -1;
        String em = "Sync Msg Form Server Failed";
        try {
            // The request is made with the limit and the time window; msgIdFrom is not part of
            // this call.
            String responseJson = PhotonIMApi.syncHistoryMessages(chatType, chatWith, limit, mintimestamp, maxtimestamp);
            if (!TextUtils.isEmpty(responseJson)) {
                PhotonLogger.info("PIM_DB", "Sync Msg From Server Success");
                // The response is parsed with Gson into JsonGetHistoryMessage, and the server's ec
                // and em replace the defaults.
                JsonGetHistoryMessage getHistoryMessage = new Gson().fromJson(responseJson, JsonGetHistoryMessage.class);
                ec = getHistoryMessage.getEc();
                em = getHistoryMessage.getEm();
                // Only ec 0 leads to conversion and saving; any other server code is returned with
                // a null list.
                if (ec == 0) {
                    List<PhotonIMMessage> syncMsgList = JsonGetHistoryMessageToPhotonIMMessage(getHistoryMessage);
                    if (syncMsgList == null || syncMsgList.size() == 0) {
                        return new SyncHistoryResult(null, null, ec, em);
                    }
                    // After reversal the first element gives newAnchor, and the saved batch and
                    // the returned list share this order.
                    Collections.reverse(syncMsgList);
                    // Saved without replacement under the request's chatType and chatWith.
                    // Converted messages with chat type 3 are skipped by the batch save but remain
                    // in the returned list.
                    saveMessageBatch(chatType, chatWith, syncMsgList);
                    return new SyncHistoryResult(syncMsgList, syncMsgList.get(0).id, ec, em);
                } else {
                    return new SyncHistoryResult(null, null, ec, em);
                }
            } else {
                // An empty or null body is reported as ec -1 with its own message.
                PhotonLogger.info("PIM_DB", "Sync Msg from server Failed");
                return new SyncHistoryResult(null, null, -1, "Request Failed");
            }
        } catch (Exception e) {
            // Any exception, from the request, from parsing or from conversion, is logged, and the
            // method falls through to the default failure result.
            PhotonLogger.error("PIM_DB", "Sync Msg From Server Exception " + e.getMessage());
            ec = -1;
            em = "Sync Msg Form Server Failed";
        }
        return new SyncHistoryResult(null, null, ec, em);
    }


    /**
     *  clear all sending messages
     */
    private void clearSendingMessages() {
        // Clears every pending sending record in a single native call.
        IMDatabaseCross.GetInstance().ClearSendingMessages();
    }


    /**
     *  load all sending messages
     */
    public ArrayList<PhotonIMSendingMessage> findSendingMessages(){
        // Pending sends are returned in native order and converted field by field.
        ArrayList<SendingMessageCross> list = IMDatabaseCross.GetInstance().FindSendingMessages();
        ArrayList<PhotonIMSendingMessage> messages = new ArrayList<>();
        for (SendingMessageCross sendingMessageCross : list) {
            messages.add(sendingMessageCrossToPhotonIMSendingMessage(sendingMessageCross));
        }
        return messages;
    }

    /**
     * The chat type is unboxed through the single/group table, so a stored record must be SINGLE
     * or GROUP.
     */
    private PhotonIMSendingMessage sendingMessageCrossToPhotonIMSendingMessage(SendingMessageCross sendingMessageCross) {
        PhotonIMSendingMessage message = new PhotonIMSendingMessage();
        message.id = sendingMessageCross.getId();
        message.chatWith = sendingMessageCross.getChatWith();
        // The payload array and its size are copied from the record as separate fields.
        message.chatType = ChatTypeCrossToPhoton.get(sendingMessageCross.getChatType());
        message.pbData = sendingMessageCross.getPbData();
        message.pbDataSize = sendingMessageCross.getPbDatasize();

        return message;
    }

    /**
     * Sync history message older than the local anchor message
     * @return SyncHistoryResult
     */
    public SyncHistoryResult syncHistoryMessagesFromServer(int chatType, String chatWith, int limit, long mintimestamp) {
        // Syncs messages older than the local anchor: it finds the anchor, sets the upper time
        // bound from it, calls the full overload, and then updates the history marks.
        if (chatType == 0 || TextUtils.isEmpty(chatWith)) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return null;
        }
        // The native layer picks the anchor for this conversation; a chatWith of "-100" means
        // there is none.
        MessageCross messageCross = IMDatabaseCross.GetInstance().FindMessageWithAnchorTimeStamp(ChatTypePhotonToCross.get(chatType),chatWith);
        PhotonIMMessage anchorMessage = null;
        // Without an anchor, anchorMessage stays null and the upper bound stays at the current
        // time.
        if (!messageCross.getChatWith().equals("-100")) {
            anchorMessage = messageCrossToPhotonIMMessage(messageCross);
        }
        SyncHistoryResult result;
        // The anchor's own time is excluded: an anchor at time 1000 gives a maximum of 999. An
        // anchor with time 0 or less leaves the bound at the current time.
        long maxtimestamp = System.currentTimeMillis();
        if (anchorMessage != null && anchorMessage.time > 0) {
            maxtimestamp = anchorMessage.time - 1;
        }
        // The full overload saves the fetched batch, so those rows exist before the remainHistory
        // update below.
        result = syncHistoryMessagesFromServer(chatType, chatWith, anchorMessage == null ? null : anchorMessage.id, limit, mintimestamp, maxtimestamp);
        int errorCode = result.ec;
        String errorMsg = result.em;
        // A failed request, a nonzero ec or an empty list returns the error code and message with
        // no list, and no marks are changed.
        if (result == null || errorCode != 0 || result.syncMsgList == null || result.syncMsgList.size() == 0) {
            return new SyncHistoryResult(null, null, errorCode, errorMsg);
        }
        List<PhotonIMMessage> syncMessageList = result.syncMsgList;

        // mark the first synced message with remainHistory and save the batch again, replacing
        // the copies just saved so that the mark is stored
        if (PhotonConfig.getConfigType() != 0) {
            syncMessageList.get(0).remainHistory = true;
            saveOrUpdateMessageBatch(chatType, chatWith, syncMessageList);
        }
        // Writes false into the anchor message's start-load-history value. This runs whether or
        // not the config branch above marked a synced message.
        if (anchorMessage != null) {
            IMDatabaseCross.GetInstance().UpdateMessageStartLoadHistory(ChatTypePhotonToCross.get(chatType),chatWith,anchorMessage.id,false);
        }

        if (syncMessageList == null || syncMessageList.isEmpty()) {
            return new SyncHistoryResult(null, null, errorCode, errorMsg);
        }
        // The anchor is the first synced message's id, in the same order the full overload
        // returned.
        return new SyncHistoryResult(syncMessageList, syncMessageList.get(0).id, errorCode, errorMsg);
    }


    /**
     * Searches every conversation with no argument checks. Keyword, sender, limit and fromId are
     * forwarded as given, and rows keep native order.
     */
    public ArrayList<PhotonIMMessage> searchAllMessages(String keyword, String sender, int limit, String fromId) {
        ArrayList<MessageCross> messageCrossList = IMDatabaseCross.GetInstance().SearchAllMessages(keyword,sender,limit,fromId);
        ArrayList<PhotonIMMessage> messageList = new ArrayList<>();
        for (MessageCross messageCross : messageCrossList) {
            messageList.add(messageCrossToPhotonIMMessage(messageCross));
        }
        return messageList;
    }


    /**
     * The chat type is not validated here; 0 or 3 passes a null enum to the native search.
     */
    public ArrayList<PhotonIMMessage> searchSessionMessages(int chatType, String chatWith, String keyword, String sender, int limit, String fromId) {
        ArrayList<MessageCross> messageCrossList = IMDatabaseCross.GetInstance().SearchSessionMessages(ChatTypePhotonToCross.get(chatType),chatWith,keyword,sender,limit,fromId);
        ArrayList<PhotonIMMessage> messageList = new ArrayList<>();
        for (MessageCross messageCross : messageCrossList) {
            messageList.add(messageCrossToPhotonIMMessage(messageCross));
        }
        return messageList;
    }


    /**
     * The two anchors and the direction int are forwarded unchanged; the paging semantics belong
     * to the native query.
     */
    public ArrayList<PhotonIMMessage> searchPageMessages(int chatType, String chatWith, String keyword, String sender, int limit, String directionAnchor, String oppositeAnchor, int direction) {
        ArrayList<MessageCross> messageCrossList = IMDatabaseCross.GetInstance().SearchPageMessages(ChatTypePhotonToCross.get(chatType),chatWith,keyword,sender,limit,directionAnchor,oppositeAnchor, direction);
        ArrayList<PhotonIMMessage> messageList = new ArrayList<>();
        for (MessageCross messageCross : messageCrossList) {
            messageList.add(messageCrossToPhotonIMMessage(messageCross));
        }
        return messageList;
    }


    /**
     * False without a native call when the list is null or empty; otherwise the native result is
     * returned.
     */
    public boolean deleteFileFragments(ArrayList<String> fragmentIDs) {
        if (fragmentIDs == null || fragmentIDs.size() == 0) {
            return false;
        }
        return IMDatabaseCross.GetInstance().DeleteFileFragments(fragmentIDs);
    }

    /**
     * delete file fragment files
     * @param fragmentID fragmentID
     * @return result
     */
    public boolean deleteFileFragments(String fragmentID) {
        // An empty id returns false before any native call.
        if (TextUtils.isEmpty(fragmentID)) {
            return false;
        }
        // Wraps the single id in a one-element list and uses the same native call as the list
        // overload.
        ArrayList<String> list = new ArrayList<>();
        list.add(fragmentID);
        return IMDatabaseCross.GetInstance().DeleteFileFragments(list);
    }


    /**
     * An empty source id is ignored; otherwise every fragment row under it is deleted.
     */
    public void deleteFileAllFragments(String sourceID) {
        if (TextUtils.isEmpty(sourceID)) {
            return;
        }
        IMDatabaseCross.GetInstance().DeleteFileAllFragments(sourceID);
    }

    /**
     * False for a null source, otherwise the native save result.
     */
    public boolean saveFileSource(FileTransferInfo fileSource) {
        if (fileSource == null) {
            return false;
        }
        // The converter writes "" into the caller's null string fields and turns each chunk into a
        // fragment record.
        FilesSourceCross filesSourceCross = filesSourcePhotonToCross(fileSource);
        return IMDatabaseCross.GetInstance().SaveFileSource(filesSourceCross);
    }



    /**
     * The state int goes through the transfer state table; a code outside 0 to 4 passes null.
     */
    public boolean updateFileSourceTransportState(String fileID, int transportState) {
        if (TextUtils.isEmpty(fileID)) {
            return false;
        }
        return IMDatabaseCross.GetInstance().UpdateFileSourceTransportState(fileID,FileTransportStatePhotonToCrossMap.get(transportState));
    }



    /**
     * Null for an empty id or when the native record reports a file size of -100.
     */
    public FileTransferInfo findFileSource(String fileID) {
        if (TextUtils.isEmpty(fileID)) {
            return null;
        }
        FilesSourceCross filesSourceCross = IMDatabaseCross.GetInstance().FindFileSource(fileID);
        // A file size of -100 is what this method treats as not found.
        if (filesSourceCross.getFileSize() == -100) {
            return null;
        }
        return filesSourceCrossToPhoton(filesSourceCross);
    }


    /**
     * An empty id gives an empty list, not null.
     */
    public ArrayList<FileTransferInfo> findFileSourceList(String msgID) {
        ArrayList<FileTransferInfo> fileList = new ArrayList<>();
        if (TextUtils.isEmpty(msgID)) {
            return fileList;
        }

        ArrayList<FilesSourceCross> list = IMDatabaseCross.GetInstance().FindFileSourceList(msgID);
        for (FilesSourceCross filesSourceCross : list) {
            fileList.add(filesSourceCrossToPhoton(filesSourceCross));
        }
        return fileList;
    }


    /**
     * Only chatWith is checked. The chat type goes through the single/group table, and fileType
     * must be a file type code (1 video, 2 image, 3 audio, 4 file).
     */
    public ArrayList<FileTransferInfo> findFileSources(int chatType, String chatWith, int fileType) {
        ArrayList<FileTransferInfo> fileList = new ArrayList<>();
        if (TextUtils.isEmpty(chatWith)) {
            return fileList;
        }
        // Both lookups may give null for unmapped ints, and the native query receives them
        // unchanged.
        ArrayList<FilesSourceCross> list = IMDatabaseCross.GetInstance().FindFileSources(ChatTypePhotonToCross.get(chatType),chatWith,FileTypePhotonToCrossMap.get(fileType));
        for (FilesSourceCross filesSourceCross : list) {
            fileList.add(filesSourceCrossToPhoton(filesSourceCross));
        }
        return fileList;
    }


    /**
     * Queries all conversations by file type alone, with no argument checks.
     */
    public ArrayList<FileTransferInfo> findFileSources(int fileType) {
        ArrayList<FilesSourceCross> list = IMDatabaseCross.GetInstance().FindFileSourcesByFileType(FileTypePhotonToCrossMap.get(fileType));
        ArrayList<FileTransferInfo> fileList = new ArrayList<>();
        for (FilesSourceCross filesSourceCross : list) {
            fileList.add(filesSourceCrossToPhoton(filesSourceCross));
        }
        return fileList;
    }

    /**
     * False for an empty id, otherwise the native delete result.
     */
    public boolean deleteFileSource(String fileID) {
        if (TextUtils.isEmpty(fileID)) {
            return false;
        }
        return IMDatabaseCross.GetInstance().DeleteFileSource(fileID);
    }


    /**
     * A null or empty list is ignored; otherwise all listed sources are deleted in one native
     * call.
     */
    public void deleteFileSources(ArrayList<String> fileIDs){
        if (fileIDs == null || fileIDs.size() == 0) {
            return;
        }
        IMDatabaseCross.GetInstance().DeleteFileSources(fileIDs);
    }


    /**
     * A map needs a non-empty hash, the key that isFileMapExist and findFileMapByHash look up.
     */
    public void saveFileMap(FileMap fileMap) {
        if (fileMap == null) {
            return;
        }
        // The hash is checked before conversion, because the converter turns a null hash into "".
        if (TextUtils.isEmpty(fileMap.fileHash)) {
            return;
        }

        IMDatabaseCross.GetInstance().SaveFileMap(fileMapPhotonToCross(fileMap));
    }



    /**
     * False for an empty hash, otherwise the native existence check.
     */
    public boolean isFileMapExist(String fileHash) {
        if (TextUtils.isEmpty(fileHash)) {
            return false;
        }
        return IMDatabaseCross.GetInstance().IsFileMapExist(fileHash);
    }



    /**
     * Null for an empty hash, a null native result, or a record whose type or reference count is
     * -100.
     */
    public FileMap findFileMapByHash(String fileHash) {
        if (TextUtils.isEmpty(fileHash)) {
            return null;
        }
        FileMapCross fileMapCross = IMDatabaseCross.GetInstance().FindFileMapByHash(fileHash);
        // Either field at -100 marks a missing record, and the null check runs before both
        // getters.
        if (fileMapCross == null || fileMapCross.getType() == -100 ||
                fileMapCross.getReferenceCount() == -100) {
            return null;
        }
        return fileMapCrossToPhoton(fileMapCross);
    }


    /**
     * No null check: fileMap must not be null, because the converter reads its fields directly.
     */
    public void updateFileMap(FileMap fileMap) {
        FileMapCross fileMapCross = fileMapPhotonToCross(fileMap);
        IMDatabaseCross.GetInstance().UpdateFileMap(fileMapCross);
    }

    /**
     * An empty hash is ignored; otherwise the native layer updates the reference count for that
     * hash.
     */
    public void addFileMapReference (String fileHash) {
        if (TextUtils.isEmpty(fileHash)) {
            return;
        }
        IMDatabaseCross.GetInstance().AddFileMapReference(fileHash);
    }


    /**
     * Receives the local path and result that the native removal reports once the reference is
     * dropped.
     */
    public interface FileMapRemoveCallback {
        /**
         * onReferenceRemoved
         *
         * @param localPath localPath
         * @param canRemove canRemove
         */
        void onReferenceRemoved(String localPath, boolean canRemove);
    }



    /**
     * When fileHash is non-empty, callback must not be null. It is invoked from the native
     * callback with the local path and result the native layer passes back.
     */
    public void removeFileMapReference(String fileHash, FileMapRemoveCallback callback) {
        // An empty hash returns at once, and the callback is not invoked.
        if (TextUtils.isEmpty(fileHash)) {
            return;
        }
        // The anonymous native callback captures callback and forwards both arguments to it
        // unchanged.
        IMDatabaseCross.GetInstance().RemoveFileMapReference(fileHash, new RemoveFileMapReferenceCallbackCross() {
            @Override
            public void method(String localPath, boolean result) {
                callback.onReferenceRemoved(localPath,result);
            }
        });
    }


    /**
     * Null strings on the caller's FileMap are replaced with "" before the record is built, so the
     * passed object is changed.
     */
    private FileMapCross fileMapPhotonToCross(FileMap fileMap) {
        fileMap.fileHash = fileMap.fileHash == null ? "" : fileMap.fileHash;
        fileMap.fileUrl = fileMap.fileUrl == null ? "" : fileMap.fileUrl;
        fileMap.bigUrl = fileMap.bigUrl == null ? "" : fileMap.bigUrl;
        fileMap.thumbUrl = fileMap.thumbUrl == null ? "" : fileMap.thumbUrl;
        fileMap.localUrl = fileMap.localUrl == null ? "" : fileMap.localUrl;
        // Type and referenceCount are copied as they are, with no lookup table.
        return new FileMapCross(fileMap.fileHash,
                fileMap.fileUrl,
                fileMap.bigUrl,
                fileMap.thumbUrl,
                fileMap.localUrl,
                fileMap.type,
                fileMap.referenceCount);
    }

    /**
     * A direct field copy; the -100 sentinel checks are done by findFileMapByHash before this is
     * called.
     */
    private FileMap fileMapCrossToPhoton(FileMapCross fileMapCross) {
        FileMap fileMap = new FileMap();
        fileMap.fileHash = fileMapCross.getFileHash();
        fileMap.fileUrl = fileMapCross.getFileUrl();
        fileMap.bigUrl = fileMapCross.getBigUrl();
        fileMap.thumbUrl = fileMapCross.getThumbUrl();
        fileMap.localUrl = fileMapCross.getLocalUrl();
        fileMap.type = fileMapCross.getType();
        fileMap.referenceCount = fileMapCross.getReferenceCount();

        return fileMap;
    }

    /**
     * Null strings on the caller's object become "". The chunks list must not be null, since it is
     * iterated directly.
     */
    private FilesSourceCross filesSourcePhotonToCross(FileTransferInfo fileSource) {
        if (fileSource == null) {
            return null;
        }
        fileSource.chatWith = fileSource.chatWith == null ? "" : fileSource.chatWith;
        fileSource.messageId = fileSource.messageId == null ? "" : fileSource.messageId;
        fileSource.fileHash = fileSource.fileHash == null ? "" : fileSource.fileHash;
        fileSource.fileUrl = fileSource.fileUrl == null ? "" : fileSource.fileUrl;
        fileSource.taskKey = fileSource.taskKey == null ? "" : fileSource.taskKey;
        fileSource.fileName = fileSource.fileName == null ? "" : fileSource.fileName;
        fileSource.filePath = fileSource.filePath == null ? "" : fileSource.filePath;
        ArrayList<FileFragmentCross> fileFragmentCrossList = new ArrayList<>();
        // Each chunk becomes one fragment record, in list order.
        for (FileChunk fileChunk : fileSource.chunks) {
            fileFragmentCrossList.add(fileFragmentPhotonToCross(fileChunk));
        }
        // messageType is read through the file type table and transferMode through the transfer
        // state table, so both must hold those codes.
        return new FilesSourceCross(ChatTypePhotonToCross.get(fileSource.chatType),
                fileSource.chatWith,
                fileSource.messageId,
                fileSource.taskKey,
                fileSource.fileSize,
                FileTypePhotonToCrossMap.get(fileSource.messageType),
                FileTransportStatePhotonToCrossMap.get(fileSource.transferMode),
                fileSource.fileName,
                fileSource.filePath,
                fileSource.fileHash,
                fileSource.fileUrl,
                fileFragmentCrossList);
    }


    /**
     * The reverse of filesSourcePhotonToCross: both int fields come back through their
     * Cross-to-int tables and are unboxed.
     */
    private FileTransferInfo filesSourceCrossToPhoton(FilesSourceCross fileSourceCross) {
        FileTransferInfo transferInfo = new FileTransferInfo();
        transferInfo.chatType = ChatTypeCrossToPhoton.get(fileSourceCross.getChatType());
        transferInfo.chatWith = fileSourceCross.getChatWith();
        transferInfo.messageId = fileSourceCross.getMsgId();
        // The record's file id fills taskKey, matching the slot taskKey was written to.
        transferInfo.taskKey = fileSourceCross.getFileId();
        transferInfo.fileSize = fileSourceCross.getFileSize();
        transferInfo.messageType = FileTypeCrossToPhotonMap.get(fileSourceCross.getFileType());
        transferInfo.transferMode = FileTransportStateCrossToPhotonMap.get(fileSourceCross.getTransportState());
        transferInfo.fileName = fileSourceCross.getFileName();
        transferInfo.filePath = fileSourceCross.getLocalFile();
        transferInfo.fileHash = fileSourceCross.getFileHash();
        transferInfo.fileUrl = fileSourceCross.getFileServerPath();
        // A new list is built for the fragments, in the order the native record gives them.
        List<FileChunk> fileFragmentList = new ArrayList<>();
        for (FileFragmentCross fileFragmentCross : fileSourceCross.getFileFragments()) {
            fileFragmentList.add(fileFragmentCrossToPhoton(fileFragmentCross));
        }
        transferInfo.chunks = fileFragmentList;
        return transferInfo;
    }

    /**
     * A positional copy of a chunk into a fragment record. The argument order must match the
     * FileFragmentCross constructor.
     */
    private FileFragmentCross fileFragmentPhotonToCross(FileChunk fileFragment) {
        return new FileFragmentCross(fileFragment.chunkId,
                fileFragment.chunkName,
                fileFragment.taskKey,
                fileFragment.chunkSize,
                fileFragment.offset,
                fileFragment.index);
    }


    /**
     * The fragment's source id fills taskKey, so a chunk keeps the key of its parent transfer.
     */
    private FileChunk fileFragmentCrossToPhoton(FileFragmentCross fileFragmentCross) {
        FileChunk fileChunk = new FileChunk();
        fileChunk.chunkId = fileFragmentCross.getFragmentId();
        fileChunk.chunkName = fileFragmentCross.getFragmentName();
        fileChunk.taskKey = fileFragmentCross.getSourceId();
        fileChunk.chunkSize = fileFragmentCross.getFragmentSize();
        fileChunk.offset = fileFragmentCross.getFragmentOffset();
        fileChunk.index = fileFragmentCross.getFragmentIndex();
        return fileChunk;
    }

    /**
     * Common fields are copied first. A body is then built only for type codes 1 to 7, so a
     * message of type 0 comes back with no body set.
     */
    private PhotonIMMessage messageCrossToPhotonIMMessage(MessageCross messageCross) {
        PhotonIMMessage message = new PhotonIMMessage();
        message.id = messageCross.getId();
        message.chatWith = messageCross.getChatWith();
        message.from = messageCross.getFrom();
        message.to = messageCross.getTo();
        message.time = messageCross.getTime();
        // Unboxing the looked-up code means the native type must be one of the mapped enums.
        message.messageType = MessageTypeCrossToPhotonMap.get(messageCross.getMessageType());
        message.status = MessageStatusCrossToPhotonMap.get(messageCross.getStatus());
        message.chatType = ChatTypeCrossToPhoton.get(messageCross.getChatType());
        message.snippetContent = messageCross.getSnippetContent();
        message.notic = messageCross.getNotic();
        // Extra is stored as JSON and decoded back into a map here.
        message.extra = LogFileUtils.jsonToMap(messageCross.getExtra());
        message.remainHistory = messageCross.getRemainHistory();
        // Messages read their at-type through the primary table, while writes use the mirror
        // table.
        message.atType = AtTypeCrossToPhotonMap.get(messageCross.getAtInfo());
        // custom message body
        if (message.messageType == 1) {
            PhotonIMCustomBody customBody = new PhotonIMCustomBody();
            customBody.arg1 = messageCross.getCustomArg1();
            customBody.arg2 = messageCross.getCustomArg2();
            customBody.data = messageCross.getCustomData();
            // The native size is narrowed to int by the cast.
            customBody.size = (int) messageCross.getCustomDataSize();
            message.body = customBody;
        }
        // text message body
        if (message.messageType == 2) {
            PhotonIMTextBody textBody = new PhotonIMTextBody();
            textBody.content = messageCross.getContent();
            message.body = textBody;
        }
        // image message body
        if (message.messageType == 3) {
            PhotonIMImageBody imageBody = new PhotonIMImageBody();
            imageBody.url = messageCross.getFileurl();
            imageBody.thumbUrl = messageCross.getThumbUrl();
            imageBody.bigUrl = messageCross.getBigUrl();
            imageBody.whRatio = messageCross.getWhRatio();
            imageBody.localFile = messageCross.getLocalFile();
            imageBody.localMediaPlayed = messageCross.getLocalMediaPlayed();
            imageBody.fileSize = messageCross.getFileSize();
            // The hash algorithm is turned back into an int through the Cross-to-int table.
            imageBody.hashAlg = FileHashAlgCrossToPhotonMap.get(messageCross.getFileHashAlg());
            imageBody.hash = messageCross.getFileHash();
            message.body = imageBody;
        }
        // Audio length comes from the shared media time column, which video also uses.
        if (message.messageType == 4) {
            PhotonIMAudioBody audioBody = new PhotonIMAudioBody();
            audioBody.url = messageCross.getFileurl();
            audioBody.localFile = messageCross.getLocalFile();
            audioBody.localMediaPlayed = messageCross.getLocalMediaPlayed();
            audioBody.audioTime = messageCross.getMediaTime();
            audioBody.fileSize = messageCross.getFileSize();
            audioBody.hashAlg = FileHashAlgCrossToPhotonMap.get(messageCross.getFileHashAlg());
            audioBody.hash = messageCross.getFileHash();
            message.body = audioBody;
        }
        // The video cover is read from the column image messages use for thumbUrl, matching the
        // write side, which stores coverUrl in that slot.
        if (message.messageType == 5) {
            PhotonIMVideoBody videoBody = new PhotonIMVideoBody();
            videoBody.url = messageCross.getFileurl();
            // coverUrl comes from getThumbUrl, the same column image bodies read as thumbUrl.
            videoBody.coverUrl = messageCross.getThumbUrl();
            videoBody.videoTime = messageCross.getMediaTime();
            videoBody.whRatio = messageCross.getWhRatio();
            videoBody.localFile = messageCross.getLocalFile();
            videoBody.localMediaPlayed = messageCross.getLocalMediaPlayed();
            videoBody.fileSize = messageCross.getFileSize();
            videoBody.hashAlg = FileHashAlgCrossToPhotonMap.get(messageCross.getFileHashAlg());
            videoBody.hash = messageCross.getFileHash();
            message.body = videoBody;
        }
        // The coordinate system int comes back through the table, while the addresses and
        // coordinates are copied directly.
        if (message.messageType == 7) {
            PhotonIMLocationBody locationBody = new PhotonIMLocationBody();
            locationBody.coordinateSystem = CoordSystemCrossToPhotonMap.get(messageCross.getCoordSystem());
            locationBody.lng = messageCross.getLng();
            locationBody.lat = messageCross.getLat();
            locationBody.address = messageCross.getAddress();
            locationBody.detailedAddress = messageCross.getDetailedAddress();
            message.body = locationBody;
        }
        // File bodies take fileName from the name column, which only type 6 writes with a value.
        if (message.messageType == 6) {
            PhotonIMFileBody fileBody = new PhotonIMFileBody();
            fileBody.fileName = messageCross.getFileName();
            fileBody.localFile = messageCross.getLocalFile();
            // The file body's size field comes from the shared file size column.
            fileBody.size = messageCross.getFileSize();
            fileBody.hashAlg = FileHashAlgCrossToPhotonMap.get(messageCross.getFileHashAlg());
            fileBody.hash = messageCross.getFileHash();
            fileBody.url = messageCross.getFileurl();
            message.body = fileBody;
        }
        // The result does not share fields with the native record beyond the references its
        // getters return.
        return message;
    }


    /**
     * Builds the 34-argument native record. By position: 9 content, 12 media time, 13 ratio, 14
     * url, 15 thumb or cover, 16 big url, 17 local file, 18 file name, 19 size, 20 hash alg, 21
     * hash, 22 played, 23 extra JSON, 24 remainHistory, 25 to 29 location, 30 to 33 custom
     * payload, 34 at type.
     */
    private MessageCross photonIMMessageToMessageCross(PhotonIMMessage message) {
        // An empty chatWith is filled with whichever party is not the current user; a non-empty
        // one is kept.
        if (TextUtils.isEmpty(message.chatWith)) {
            message.chatWith = TextUtils.equals(PhotonConfig.getUserId(), message.from) ? message.to : message.from;
        }
        // Nulls become "" or an empty map on the caller's object, so the conversion changes the
        // message that was passed in.
        message.snippetContent = message.snippetContent == null ? "" : message.snippetContent;
        message.notic = message.notic == null ? "" : message.notic;
        message.extra = message.extra == null ? new HashMap<>() : message.extra;

        // With no body, only the common fields are written, and every body column gets its neutral
        // default.
        if (message.body == null) {
            return new MessageCross(message.id,
                    message.chatWith,
                    message.from,
                    message.to,
                    message.time,
                    MessageTypePhotonToCrossMap.get(message.messageType),
                    MessageStatusPhotonToCrossMap.get(message.status),
                    ChatTypePhotonToCross.get(message.chatType),
                    "",
                    message.snippetContent,
                    message.notic,
                    0,
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    0,
                    FileHashAlgPhotonToCrossMap.get(0),
                    "",
                    false,
                    LogFileUtils.mapToJson(message.extra),
                    message.remainHistory,
                    CoordSystemPhotonToCrossMap.get(0),
                    "",
                    "",
                    0,
                    0,
                    0,
                    0,
                    new byte[0],
                    0,AtTypePhotonToCrossMap2.get(message.atType));
        }
        // Each case casts the body to the class for its type code, so a body of the wrong class
        // for messageType throws ClassCastException.
        switch (message.messageType) {
            case 1: {
                // Custom messages fill the arg and payload slots 30 to 33 and leave the others at
                // their defaults.
                PhotonIMCustomBody customBody = (PhotonIMCustomBody) message.body;
                byte[] data;
                int size = 0;
                // A null payload is replaced by an empty array on the body itself. The stored size
                // is taken from the array length, so a 16-byte array gives 16 and body.size is not
                // used.
                if (customBody.data == null) {
                    data = customBody.data = new byte[0];
                } else {
                    data = customBody.data;
                    size = data.length;
                }
                return new MessageCross(message.id,
                        message.chatWith,
                        message.from,
                        message.to,
                        message.time,
                        MessageTypePhotonToCrossMap.get(message.messageType),
                        MessageStatusPhotonToCrossMap.get(message.status),
                        ChatTypePhotonToCross.get(message.chatType),
                        "",
                        message.snippetContent,
                        message.notic,
                        0,
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        FileHashAlgPhotonToCrossMap.get(0),
                        "",
                        false,
                        LogFileUtils.mapToJson(message.extra),
                        message.remainHistory,
                        CoordSystemPhotonToCrossMap.get(0),
                        "",
                        "",
                        0,
                        0,
                        customBody.arg1,
                        customBody.arg2,
                       data,
                        size,AtTypePhotonToCrossMap2.get(message.atType));
            }
            // Text is the only type that fills the content slot, which findMessageContent reads.
            case 2: {
                PhotonIMTextBody textBody = (PhotonIMTextBody) message.body;
                // Null text is stored as "" and also written back to the body.
                textBody.content = textBody.content == null ? "" : textBody.content;
                return new MessageCross(message.id,
                        message.chatWith,
                        message.from,
                        message.to,
                        message.time,
                        MessageTypePhotonToCrossMap.get(message.messageType),
                        MessageStatusPhotonToCrossMap.get(message.status),
                        ChatTypePhotonToCross.get(message.chatType),
                        textBody.content,
                        message.snippetContent,
                        message.notic,
                        0,
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        FileHashAlgPhotonToCrossMap.get(0),
                        "",
                        false,
                        LogFileUtils.mapToJson(message.extra),
                        message.remainHistory,
                        CoordSystemPhotonToCrossMap.get(0),
                        "",
                        "",
                        0,
                        0,
                        0,
                        0,
                        new byte[0],
                        0,AtTypePhotonToCrossMap2.get(message.atType));
            }
            // Image messages fill the ratio, all three URLs, the local file, size, hash and played
            // slots.
            case 3: {
                PhotonIMImageBody imageBody = (PhotonIMImageBody) message.body;
                // Each null string on the image body becomes "" both on the body and in the
                // record.
                imageBody.url = imageBody.url == null ? "" : imageBody.url;
                imageBody.localFile = imageBody.localFile == null ? "" : imageBody.localFile;
                imageBody.thumbUrl = imageBody.thumbUrl == null ? "" : imageBody.thumbUrl;
                imageBody.bigUrl = imageBody.bigUrl == null ? "" : imageBody.bigUrl;
                imageBody.hash = imageBody.hash == null ? "" : imageBody.hash;
                return new MessageCross(message.id,
                        message.chatWith,
                        message.from,
                        message.to,
                        message.time,
                        MessageTypePhotonToCrossMap.get(message.messageType),
                        MessageStatusPhotonToCrossMap.get(message.status),
                        ChatTypePhotonToCross.get(message.chatType),
                        "",
                        message.snippetContent,
                        message.notic,
                        0,
                        imageBody.whRatio,
                        imageBody.url,
                        imageBody.thumbUrl,
                        imageBody.bigUrl,
                        imageBody.localFile,
                        "",
                        imageBody.fileSize,
                        FileHashAlgPhotonToCrossMap.get(imageBody.hashAlg),
                        imageBody.hash,
                        imageBody.localMediaPlayed,
                        LogFileUtils.mapToJson(message.extra),
                        message.remainHistory,
                        CoordSystemPhotonToCrossMap.get(0),
                        "",
                        "",
                        0,
                        0,
                        0,
                        0,
                        new byte[0],
                        0,AtTypePhotonToCrossMap2.get(message.atType));
            }
            // Audio puts audioTime in the media time slot and leaves the thumb and big URL slots
            // empty.
            case 4: {
                PhotonIMAudioBody audioBody = (PhotonIMAudioBody) message.body;
                audioBody.url = audioBody.url == null ? "" : audioBody.url;
                audioBody.localFile = audioBody.localFile == null ? "" : audioBody.localFile;
                audioBody.hash = audioBody.hash == null ? "" : audioBody.hash;
                return new MessageCross(message.id,
                        message.chatWith,
                        message.from,
                        message.to,
                        message.time,
                        MessageTypePhotonToCrossMap.get(message.messageType),
                        MessageStatusPhotonToCrossMap.get(message.status),
                        ChatTypePhotonToCross.get(message.chatType),
                        "",
                        message.snippetContent,
                        message.notic,
                        audioBody.audioTime,
                        0,
                        audioBody.url,
                        "",
                        "",
                        audioBody.localFile,
                        "",
                        audioBody.fileSize,
                        FileHashAlgPhotonToCrossMap.get(audioBody.hashAlg),
                        audioBody.hash,
                        audioBody.localMediaPlayed,
                        LogFileUtils.mapToJson(message.extra),
                        message.remainHistory,
                        CoordSystemPhotonToCrossMap.get(0),
                        "",
                        "",
                        0,
                        0,
                       0,
                        0,
                        new byte[0],
                        0,AtTypePhotonToCrossMap2.get(message.atType)
                        );
            }
            // Video puts coverUrl in the thumb slot, which the reader returns as coverUrl.
            case 5: {
                PhotonIMVideoBody videoBody = (PhotonIMVideoBody) message.body;
                videoBody.url = videoBody.url == null ? "" : videoBody.url;
                videoBody.localFile = videoBody.localFile == null ? "" : videoBody.localFile;
                // Null strings become "" on the video body before the record is built.
                videoBody.coverUrl = videoBody.coverUrl == null ? "" : videoBody.coverUrl;
                videoBody.hash = videoBody.hash == null ? "" : videoBody.hash;
                return new MessageCross(message.id,
                        message.chatWith,
                        message.from,
                        message.to,
                        message.time,
                        MessageTypePhotonToCrossMap.get(message.messageType),
                        MessageStatusPhotonToCrossMap.get(message.status),
                        ChatTypePhotonToCross.get(message.chatType),
                        "",
                        message.snippetContent,
                        message.notic,
                        videoBody.videoTime,
                        videoBody.whRatio,
                        videoBody.url,
                        videoBody.coverUrl,
                        "",
                        videoBody.localFile,
                        "",
                        videoBody.fileSize,
                        FileHashAlgPhotonToCrossMap.get(videoBody.hashAlg),
                        videoBody.hash,
                        videoBody.localMediaPlayed,
                        LogFileUtils.mapToJson(message.extra),
                        message.remainHistory,
                        CoordSystemPhotonToCrossMap.get(0),
                        "",
                        "",
                        0,
                        0,
                        0,
                        0,
                        new byte[0],
                        0,AtTypePhotonToCrossMap2.get(message.atType));
            }
            // File messages are the only ones that fill the file name slot. The played flag is
            // written as false whatever the body holds.
            case 6: {
                PhotonIMFileBody fileBody = (PhotonIMFileBody) message.body;
                fileBody.url = fileBody.url == null ? "" : fileBody.url;
                fileBody.localFile = fileBody.localFile == null ? "" : fileBody.localFile;
                fileBody.hash = fileBody.hash == null ? "" : fileBody.hash;
                fileBody.fileName = fileBody.fileName == null ? "" : fileBody.fileName;
                return new MessageCross(message.id,
                        message.chatWith,
                        message.from,
                        message.to,
                        message.time,
                        MessageTypePhotonToCrossMap.get(message.messageType),
                        MessageStatusPhotonToCrossMap.get(message.status),
                        ChatTypePhotonToCross.get(message.chatType),
                        "",
                        message.snippetContent,
                        message.notic,
                        0,
                        0,
                        fileBody.url,
                        "",
                        "",
                        fileBody.localFile,
                        fileBody.fileName,
                        fileBody.size,
                        FileHashAlgPhotonToCrossMap.get(fileBody.hashAlg),
                        fileBody.hash,
                        false,
                        LogFileUtils.mapToJson(message.extra),
                        message.remainHistory,
                        CoordSystemPhotonToCrossMap.get(0),
                        "",
                        "",
                        0,
                        0,
                        0,
                        0,
                        new byte[0],
                        0,AtTypePhotonToCrossMap2.get(message.atType));
            }
            // Location fills slots 25 to 29 with its own coordinate system and leaves every file
            // slot empty.
            case 7: {
                PhotonIMLocationBody locationBody = (PhotonIMLocationBody) message.body;
                locationBody.address = locationBody.address == null ? "" : locationBody.address;
                locationBody.detailedAddress = locationBody.detailedAddress == null ? "" : locationBody.detailedAddress;
                return new MessageCross(message.id,
                        message.chatWith,
                        message.from,
                        message.to,
                        message.time,
                        MessageTypePhotonToCrossMap.get(message.messageType),
                        MessageStatusPhotonToCrossMap.get(message.status),
                        ChatTypePhotonToCross.get(message.chatType),
                        "",
                        message.snippetContent,
                        message.notic,
                        0,
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        FileHashAlgPhotonToCrossMap.get(0),
                        "",
                        false,
                        LogFileUtils.mapToJson(message.extra),
                        message.remainHistory,
                        CoordSystemPhotonToCrossMap.get(locationBody.coordinateSystem),
                        locationBody.address,
                        locationBody.detailedAddress,
                        locationBody.lng,
                        locationBody.lat,
                        0,
                        0,
                        new byte[0],
                        0,AtTypePhotonToCrossMap2.get(message.atType));
            }
        }
        // Type codes outside 1 to 7, for example 0, reach this record with the body ignored and
        // all body columns at their defaults.
        return new MessageCross(message.id,
                message.chatWith,
                message.from,
                message.to,
                message.time,
                MessageTypePhotonToCrossMap.get(message.messageType),
                MessageStatusPhotonToCrossMap.get(message.status),
                ChatTypePhotonToCross.get(message.chatType),
                "",
                message.snippetContent,
                message.notic,
                0,
                0,
                "",
                "",
                "",
                "",
                "",
                0,
                FileHashAlgPhotonToCrossMap.get(0),
                "",
                false,
                LogFileUtils.mapToJson(message.extra),
                message.remainHistory,
                CoordSystemPhotonToCrossMap.get(0),
                "",
                "",
                0,
                0,
                0,
                0,
                new byte[0],
                0,AtTypePhotonToCrossMap2.get(message.atType));

    }


    /**
     * Session fields are copied one by one. The chat type, last message type, status and at-type
     * ints are unboxed from their tables, so all of them must have mappings.
     */
    private PhotonIMSession sessionCrossToPhotonIMSession(SessionCross sessionCross) {
        PhotonIMSession session = new PhotonIMSession();
        session.chatWith = sessionCross.getChatWith();
        session.chatType = ChatTypeCrossToPhoton.get(sessionCross.getChatType());
        session.ignoreAlert = sessionCross.getIgnoreAlert();
        session.sticky = sessionCross.getSticky();
        session.unreadCount = sessionCross.getUnreadCount();
        session.lastMsgType = MessageTypeCrossToPhotonMap.get(sessionCross.getLastMsgType());
        session.lastMsgId = sessionCross.getLastMsgId();
        session.lastMsgFr = sessionCross.getLastMsgFr();
        session.lastMsgTo = sessionCross.getLastMsgTo();
        session.lastMsgContent = sessionCross.getLastMsgContent();
        session.lastMsgTime = sessionCross.getLastMsgTime();
        session.lastMsgStatus = MessageStatusCrossToPhotonMap.get(sessionCross.getLastMsgStatus());
        // Session extra is decoded from JSON, mirroring the encoding in
        // photonIMSessionToSessionCross.
        session.extra = LogFileUtils.jsonToMap(sessionCross.getExtra());
        session.orderId = sessionCross.getOrderId();
        session.draft = sessionCross.getDraft();
        session.lastMsgArg1 = sessionCross.getLastMsgArg1();
        session.lastMsgArg2 = sessionCross.getLastMsgArg2();
        session.customArg1 = sessionCross.getCustomArg1();
        session.customArg2 = sessionCross.getCustomArg2();
        session.atType = AtTypeCrossToPhotonMap.get(sessionCross.getAtType());
        session.createTime = sessionCross.getCreateTime();
        return session;
    }

    /**
     * Fills defaults on the caller's session object before building the record, so the passed
     * session is changed.
     */
    private SessionCross photonIMSessionToSessionCross(PhotonIMSession session) {
        // A last message type of 0 is stored as 2, text, so a new session with no message is
        // recorded as TEXT rather than UNKNOWN.
        session.lastMsgType = (session.lastMsgType == 0 ? 2 : session.lastMsgType);
        session.lastMsgId = session.lastMsgId == null ? "" : session.lastMsgId;
        session.lastMsgFr = session.lastMsgFr == null ? "" : session.lastMsgFr;
        session.lastMsgTo = session.lastMsgTo == null ? "" : session.lastMsgTo;
        session.lastMsgContent = session.lastMsgContent == null ? "" : session.lastMsgContent;
        // A null extra becomes an empty map, so mapToJson always gets a map here.
        session.extra = session.extra == null ? new HashMap<>() : session.extra;
        session.draft = session.draft == null ? "" : session.draft;
        return new SessionCross(session.chatWith,
                ChatTypePhotonToCross.get(session.chatType),
                session.ignoreAlert,
                session.sticky,
                session.unreadCount,
                MessageTypePhotonToCrossMap.get(session.lastMsgType),
                session.lastMsgId,
                session.lastMsgFr,
                session.lastMsgTo,
                session.lastMsgContent,
                session.lastMsgTime,
                MessageStatusPhotonToCrossMap.get(session.lastMsgStatus),
                LogFileUtils.mapToJson(session.extra),
                session.orderId,
                session.draft,
                session.lastMsgArg1,
                session.lastMsgArg2,
                session.customArg1,
                session.customArg2,
                AtTypePhotonToCrossMap.get(session.atType),
                session.createTime);
    }


    /**
     * Rejects a missing from or to, chat type 0 or message type 0. chatWith is not checked,
     * because saveMessage derives it afterwards.
     */
    private boolean checkMessage(PhotonIMMessage message) {
        if (TextUtils.isEmpty(message.from) || TextUtils.isEmpty(message.to) ||
                message.chatType == 0 ||
                message.messageType == 0) {
            PhotonLogger.info("PIM_DB", "Parameter is Illegal");
            return false;
        }
        return true;
    }

    /**
     * Maps a hash algorithm name to its numeric value.
     *
     * @param hashAlg hash algorithm name
     * @return numeric hash algorithm, 0 when unknown
     */
    int getHashAlg(String hashAlg) {
        // An empty or null name gives 0, the same as "NONE".
        if (TextUtils.isEmpty(hashAlg)) {
            return 0;
        }
        // The string switch is case-sensitive, so "md5" does not match and falls to the default,
        // 0.
        switch (hashAlg) {
            case "NONE":
                return 0;
            case "MD5":
                return 1;
            case "SHA1":
                return 2;
            case "SHA256":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Turns the server's history JSON into messages. Each one gets status 4 (sent) and an empty
     * notic; the chat type comes from the message type string, and the body comes from the data
     * type string.
     */
    private List<PhotonIMMessage> JsonGetHistoryMessageToPhotonIMMessage(JsonGetHistoryMessage getHistoryMessage) {
        List<PhotonIMMessage> messageList = new ArrayList<>();
        JsonGetHistoryMessage.DataBeanX historyData;
        // A nonzero ec gives null; the caller has already checked ec before calling.
        if (getHistoryMessage.getEc() != 0) {
            return null;
        } else {
            historyData = getHistoryMessage.getData();
        }
        for (JsonGetHistoryMessage.DataBeanX.MsgsBean messageBean : historyData.getMsgs()) {
            PhotonIMMessage message = new PhotonIMMessage();
            message.id = messageBean.getId();
            message.from = messageBean.getFr();
            message.to = messageBean.getTo();
            message.time = messageBean.getTime();
            // History from the server is stored as sent, status 4, whatever its original state.
            message.status = 4;
            message.extra = messageBean.getExtra();
            message.notic = "";
            // "10" is single chat; chatWith is the party that is not the current user, the same
            // rule as saveMessage.
            if (messageBean.getMessageType().equals("10")) {
                // 单聊
                message.chatType = 1;
                // The current user id must be non-null here, since equals is called on it.
                message.chatWith = PhotonConfig.getUserId().equals(message.from)?message.to:message.from;
            }else if (messageBean.getMessageType().equals("11")) {
                // 群聊
                message.chatType = 2;
                message.chatWith = messageBean.getTo();
                message.atType = messageBean.getAtType();
                message.msgAtList = messageBean.getAtList();
            }else if (messageBean.getMessageType().equals("9")) {
                message.chatType = 3;
                message.chatWith = messageBean.getTo();
            }else {
                PhotonLogger.error("PIM", "Chat Type  Unknow");
                continue;
            }
            JsonGetHistoryMessage.DataBeanX.MsgsBean.DataBean data = messageBean.getData();
            // Data type strings 301 to 305, 309 and 310 each select a body class. Any other value
            // becomes a custom type with no body, which the writer stores with default columns.
            switch (data.getDataType()) {
                case "301":
                    message.messageType = 1;
                    PhotonIMCustomBody customBody = new PhotonIMCustomBody();
                    customBody.arg1 = data.getArg1();
                    customBody.arg2 = data.getArg2();
                        // The custom payload is Base64-decoded. If decoding throws, data and size
                        // keep the body's defaults and the message is still added.
                        if(data.getData() != null){
                            try {
                                customBody.data = Base64.decode(data.getData().getBytes());
                                customBody.size = customBody.data.length;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    message.body = customBody;
                    break;
                case "302":
                    message.messageType = 2;
                    PhotonIMTextBody textBody = new PhotonIMTextBody();
                    textBody.content = data.getText();
                    message.body = textBody;
                    break;
                case "303":
                    message.messageType = 3;
                    PhotonIMImageBody imageBody = new PhotonIMImageBody();
                    imageBody.url = data.getUrl();
                    imageBody.whRatio = data.getWhRatio();
                    imageBody.thumbUrl = data.getThumbUrl();
                    imageBody.bigUrl = data.getBigUrl();
                    imageBody.hashAlg = getHashAlg(data.getHashAlg());
                    imageBody.hash = data.getHash();
                    imageBody.fileSize = data.getSize();
                    imageBody.localFile = "";
                    message.body = imageBody;
                    break;
                case "304":
                    message.messageType = 4;
                    PhotonIMAudioBody audioBody = new PhotonIMAudioBody();
                    audioBody.url = data.getUrl();
                    audioBody.audioTime = data.getAudioTime();
                    audioBody.hashAlg = getHashAlg(data.getHashAlg());
                    audioBody.hash = data.getHash();
                    audioBody.fileSize = data.getSize();
                    audioBody.localFile = "";
                    message.body = audioBody;
                    break;
                case "305":
                    message.messageType = 5;
                    PhotonIMVideoBody videoBody = new PhotonIMVideoBody();
                    videoBody.url = data.getUrl();
                    videoBody.coverUrl = data.getCoverUrl();
                    videoBody.whRatio = data.getWhRatio();
                    videoBody.videoTime = data.getVideoTime();
                    videoBody.hashAlg = getHashAlg(data.getHashAlg());
                    videoBody.hash = data.getHash();
                    videoBody.fileSize = data.getSize();
                    videoBody.localFile = "";
                    message.body = videoBody;
                    break;
                case "309":
                    message.messageType = 7;
                    PhotonIMLocationBody locationBody = new PhotonIMLocationBody();
                    // An unrecognised coordinate system string leaves the body's default value.
                    switch (data.getCoordinateSystem()) {
                        case "WGS84":
                            locationBody.coordinateSystem = PhotonIMLocationBody.WGS84;
                            break;
                        case "GCJ02":
                            locationBody.coordinateSystem = PhotonIMLocationBody.GCJ02;
                            break;
                        case "BD09":
                            locationBody.coordinateSystem = PhotonIMLocationBody.BD09;
                            break;
                    }
                    locationBody.detailedAddress = data.getDetailedAddress();
                    locationBody.address = data.getAddress();
                    locationBody.lng = data.getLng();
                    locationBody.lat = data.getLat();
                    message.body = locationBody;
                    break;
                // The file body's localFile is not set here; the writer turns a null into "".
                case "310":
                    message.messageType = 6;
                    PhotonIMFileBody fileBody = new PhotonIMFileBody();
                    fileBody.url = data.getUrl();
                    fileBody.hashAlg = getHashAlg(data.getHashAlg());
                    fileBody.hash = data.getHash();
                    fileBody.size = data.getSize();
                    fileBody.fileName = data.getName();
                    message.body = fileBody;
                    break;
                // Unknown data types are stored as custom messages with no body.
                default:
                    message.messageType = 1;
                    break;
            }

            // Messages are added in server order; the caller reverses the list before saving.
            messageList.add(message);
        }
        return messageList;
    }

    /**
     * An inner class, not a static one, so each result is tied to a PhotonIMDatabase instance.
     * loadHistoryMessage builds it with the list, the next anchor id and whether a remainHistory
     * mark was found.
     */
    public class LoadHistoryResult {
        public List<PhotonIMMessage> loadMsgList;
        public String newAnchor;
        public boolean remainHistory;

        public LoadHistoryResult(List<PhotonIMMessage> loadMsgList, String newAnchor, boolean remainHistory) {
            this.loadMsgList = loadMsgList;
            this.newAnchor = newAnchor;
            this.remainHistory = remainHistory;
        }
    }


    /**
     * ec 0 means the server reported success. -1 is set locally for an empty response or when the
     * request or its parsing fails. newAnchor is the id of the first message after the
     * list was reversed, or null when there is no list.
     */
    public class SyncHistoryResult {
        /**
         * In the same order that was saved, with newAnchor taken from the element at index 0.
         */
        public List<PhotonIMMessage> syncMsgList;
        public String newAnchor;
        public int ec;
        public String em;

        public SyncHistoryResult(List<PhotonIMMessage> syncMsgList, String newAnchor, int ec, String em) {
            this.syncMsgList = syncMsgList;
            this.newAnchor = newAnchor;
            this.ec = ec;
            this.em = em;
        }
    }



}
