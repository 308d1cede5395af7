// Stand-in for the native message store of photon_im_jni (IMDatabaseCross): the C stand-in
// returns the one instance of this class from IMDatabaseCross.CppProxy.GetInstance(). It keeps one
// store per path given to Open, in memory, for the life of the process; Close only detaches it.
// It keeps messages, sessions, sending messages, file sources with their fragments and file maps
// with the meanings PhotonIMDatabase's callers take: messages keyed (chat type, talker, msg id)
// and ordered by time, each saved message creating or refreshing its session (and counting an
// incoming one as unread), the session observer told of every create, update and delete, and the
// "not found" records the SDK tests for (chatWith "-100", fileSize -100, type -100); the mark to
// start loading server history from is a message's remainHistory flag. Like the
// native bridge it fails on a null enum in a message, and with no database open, writes are
// dropped and reads find nothing.
package com.galravan.photon.standin;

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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

public class IMDatabaseStandIn extends IMDatabaseCross {
    /** What one database file holds. */
    static final class Store {
        final Map<String, SendingMessageCross> sending = new LinkedHashMap<>();
        /** Per chat ("TYPE/talker"), the messages by id in the order first saved. */
        final Map<String, Map<String, MessageCross>> chats = new HashMap<>();
        final Map<String, SessionCross> sessions = new LinkedHashMap<>();
        final Map<String, FilesSourceCross> files = new LinkedHashMap<>();
        final Map<String, FileMapCross> fileMaps = new HashMap<>();
    }

    private final Map<String, Store> stores = new HashMap<>();
    private String openPath;
    private Store store;
    private boolean async;
    private SessionDataChangeObserverCross observer;

    /** The one instance, as the SDK gets it. */
    public static IMDatabaseStandIn get() {
        return (IMDatabaseStandIn) IMDatabaseCross.GetInstance();
    }

    /** Whether the SDK has a session observer installed. */
    public synchronized boolean hasObserver() {
        return observer != null;
    }

    /** The path of the open database, null when none is open. */
    public synchronized String openPath() {
        return openPath;
    }

    @Override
    public synchronized void Open(String dbPath) {
        Store s = stores.get(dbPath);
        if (s == null) {
            s = new Store();
            stores.put(dbPath, s);
        }
        openPath = dbPath;
        store = s;
    }

    @Override
    public synchronized void Close() {
        openPath = null;
        store = null;
    }

    @Override
    public synchronized void SetAsync(boolean async) {
        this.async = async;
    }

    @Override
    public synchronized boolean IsAsync() {
        return async;
    }

    @Override
    public synchronized void SetSessionDataChangeObserver(SessionDataChangeObserverCross observer) {
        this.observer = observer;
    }

    @Override
    public synchronized void RemoveSessionDataChangeObserver() {
        observer = null;
    }

    /** Saving with no database open is dropped, as the native store does. */
    @Override
    public synchronized void SaveSendingMessage(SendingMessageCross msg) {
        if (store != null) {
            store.sending.put(msg.getId(), msg);
        }
    }

    @Override
    public synchronized void DeleteSendingMessage(String msgId) {
        if (store != null) {
            store.sending.remove(msgId);
        }
    }

    @Override
    public synchronized void ClearSendingMessages() {
        if (store != null) {
            store.sending.clear();
        }
    }

    /** In the order they were saved; empty with no database open. */
    @Override
    public synchronized ArrayList<SendingMessageCross> FindSendingMessages() {
        return store == null ? new ArrayList<SendingMessageCross>() : new ArrayList<>(store.sending.values());
    }


    // ---- messages

    /** replace false keeps a message already stored under the key; true replaces it. */
    @Override
    public synchronized void SaveMessage(MessageCross msg, boolean replace) {
        save(msg, replace);
    }

    /** Each message of the batch as by SaveMessage. */
    @Override
    public synchronized void SaveMessageBatch(ChatTypeCross chatType, String talkerId, ArrayList<MessageCross> msgs, boolean replace) {
        for (MessageCross msg : msgs) {
            save(msg, replace);
        }
    }

    /** Only a stored message is replaced. */
    @Override
    public synchronized void UpdateMessage(MessageCross msg) {
        if (chat(msg.getChatType(), msg.getChatWith()).containsKey(msg.getId())) {
            save(msg, true);
        }
    }

    @Override
    public synchronized void UpdateMessageStatus(ChatTypeCross chatType, String talkerId, String msgId, MessageStatusCross status) {
        update(chatType, talkerId, msgId, "Status", status);
    }

    @Override
    public synchronized void UpdateMessageContent(ChatTypeCross chatType, String talkerId, String msgId, String content) {
        update(chatType, talkerId, msgId, "Content", content);
    }

    @Override
    public synchronized void UpdateMessageMediaTime(ChatTypeCross chatType, String talkerId, String msgId, long mediaTime) {
        update(chatType, talkerId, msgId, "MediaTime", mediaTime);
    }

    @Override
    public synchronized void UpdateMessageFileUrl(ChatTypeCross chatType, String talkerId, String msgId, String fileUrl) {
        update(chatType, talkerId, msgId, "Fileurl", fileUrl);
    }

    @Override
    public synchronized void UpdateMessageLocalFile(ChatTypeCross chatType, String talkerId, String msgId, String localFile) {
        update(chatType, talkerId, msgId, "LocalFile", localFile);
    }

    @Override
    public synchronized void UpdateMessageLocalMediaPlayed(ChatTypeCross chatType, String talkerId, String msgId, boolean isPlayed) {
        update(chatType, talkerId, msgId, "LocalMediaPlayed", isPlayed);
    }

    @Override
    public synchronized void UpdateMessageExtra(ChatTypeCross chatType, String talkerId, String msgId, String extra) {
        update(chatType, talkerId, msgId, "Extra", extra);
    }

    /** PhotonIMDatabase passes the data's size as the last argument. */
    @Override
    public synchronized void UpdateMessageCustom(ChatTypeCross chatType, String talkerId, String msgId, int arg1, int arg2, byte[] data, long size) {
        update(chatType, talkerId, msgId, "CustomArg1", arg1, "CustomArg2", arg2, "CustomData", data, "CustomDataSize", size);
    }

    @Override
    public synchronized void UpdateMessageWhRatio(ChatTypeCross chatType, String talkerId, String msgId, float whRatio) {
        update(chatType, talkerId, msgId, "WhRatio", (double) whRatio);
    }

    /** Deleting messages drops their sending rows too, so they are not sent at the next login. */
    @Override
    public synchronized void DeleteMessage(ChatTypeCross chatType, String talkerId, String msgId) {
        chat(chatType, talkerId).remove(msgId);
        s().sending.remove(msgId);
    }

    @Override
    public synchronized void DeleteMessages(ChatTypeCross chatType, String talkerId, ArrayList<String> msgIds) {
        chat(chatType, talkerId).keySet().removeAll(msgIds);
        s().sending.keySet().removeAll(msgIds);
    }

    @Override
    public synchronized void ClearMessage(ChatTypeCross chatType, String talkerId) {
        chat(chatType, talkerId).clear();
        s().sending.values().removeIf(m -> m.getChatType() == chatType && talkerId.equals(m.getChatWith()));
    }

    @Override
    public synchronized boolean IsMessageExist(ChatTypeCross chatType, String talkerId, String msgId) {
        return chat(chatType, talkerId).containsKey(msgId);
    }

    /** The message, or a record with chatWith "-100". */
    @Override
    public synchronized MessageCross FindMessage(ChatTypeCross chatType, String talkerId, String msgId) {
        MessageCross msg = chat(chatType, talkerId).get(msgId);
        return msg != null ? msg : missingMessage(chatType);
    }

    /**
     * Newest first: from beginMsgId (the newest when empty; nothing when it is not stored) toward
     * older messages, down to endMsgId (the oldest when empty), each end included as its flag
     * says; at most limit (all when limit <= 0).
     */
    @Override
    public synchronized ArrayList<MessageCross> FindMessageListByIdRange(ChatTypeCross chatType, String talkerId, String beginMsgId, String endMsgId, boolean includeBegin, boolean includeEnd, int limit) {
        List<MessageCross> all = newestFirst(chat(chatType, talkerId).values());
        ArrayList<MessageCross> page = new ArrayList<>();
        int from = beginMsgId.isEmpty() ? 0 : indexOf(all, beginMsgId);
        if (from < 0) {
            return page;
        }
        if (!beginMsgId.isEmpty() && !includeBegin) {
            from++;
        }
        for (int i = from; i < all.size() && (limit <= 0 || page.size() < limit); i++) {
            MessageCross msg = all.get(i);
            boolean end = !endMsgId.isEmpty() && msg.getId().equals(endMsgId);
            if (end && !includeEnd) {
                break;
            }
            page.add(msg);
            if (end) {
                break;
            }
        }
        return page;
    }

    /**
     * PhotonIMDatabase passes (types, timeStart, timeEnd, keyword): newest first, the messages of
     * those types (any when empty) timed within the bounds (a bound <= 0 is open) whose content
     * holds the keyword; at most limit.
     */
    @Override
    public synchronized ArrayList<MessageCross> FindMessageListByMsgType(ChatTypeCross chatType, String talkerId, ArrayList<MessageTypeCross> msgTypes, long timeStart, long timeEnd, String keyword, int limit) {
        return take(newestFirst(chat(chatType, talkerId).values()), m -> (msgTypes.isEmpty() || msgTypes.contains(m.getMessageType()))
                && (timeStart <= 0 || m.getTime() >= timeStart) && (timeEnd <= 0 || m.getTime() <= timeEnd)
                && m.getContent().contains(keyword), limit);
    }

    /** Every stored message with the status, oldest first. */
    @Override
    public synchronized ArrayList<MessageCross> FindMessageListByStatus(MessageStatusCross status) {
        List<MessageCross> all = new ArrayList<>();
        for (Map<String, MessageCross> chat : s().chats.values()) {
            all.addAll(chat.values());
        }
        ArrayList<MessageCross> found = take(newestFirst(all), m -> m.getStatus() == status, 0);
        Collections.reverse(found);
        return found;
    }

    /**
     * PhotonIMDatabase passes (keyword, sender, limit, fromId): newest first, the messages of every
     * chat whose content holds the keyword, from the sender (anyone when empty), older than fromId
     * (from the newest when empty); at most limit.
     */
    @Override
    public synchronized ArrayList<MessageCross> SearchAllMessages(String keyword, String sender, int limit, String fromId) {
        List<MessageCross> all = new ArrayList<>();
        for (Map<String, MessageCross> chat : s().chats.values()) {
            all.addAll(chat.values());
        }
        return search(newestFirst(all), keyword, sender, fromId, "", limit);
    }

    /** As SearchAllMessages, within one chat. */
    @Override
    public synchronized ArrayList<MessageCross> SearchSessionMessages(ChatTypeCross chatType, String talkerId, String keyword, String sender, int limit, String fromId) {
        return search(newestFirst(chat(chatType, talkerId).values()), keyword, sender, fromId, "", limit);
    }

    /**
     * PhotonIMDatabase passes (keyword, sender, limit, directionAnchor, oppositeAnchor, direction):
     * the chat's hits walked from directionAnchor (excluded; the newest or oldest end when empty)
     * toward older messages (direction 0) or newer ones (otherwise), stopping before
     * oppositeAnchor (no stop when empty); at most limit, in walking order.
     */
    @Override
    public synchronized ArrayList<MessageCross> SearchPageMessages(ChatTypeCross chatType, String talkerId, String keyword, String sender, int limit, String directionAnchor, String oppositeAnchor, int direction) {
        List<MessageCross> walk = newestFirst(chat(chatType, talkerId).values());
        if (direction != 0) {
            Collections.reverse(walk);
        }
        return search(walk, keyword, sender, directionAnchor, oppositeAnchor, limit);
    }

    /** The mark to start loading (server) history from is the message's remainHistory flag. */
    @Override
    public synchronized void UpdateMessageStartLoadHistory(ChatTypeCross chatType, String talkerId, String msgId, boolean startLoadHistory) {
        update(chatType, talkerId, msgId, "RemainHistory", startLoadHistory);
    }

    /** The newest message marked to start loading history from, else the oldest, else chatWith "-100". */
    @Override
    public synchronized MessageCross FindMessageWithAnchorTimeStamp(ChatTypeCross chatType, String talkerId) {
        List<MessageCross> all = newestFirst(chat(chatType, talkerId).values());
        for (MessageCross msg : all) {
            if (msg.getRemainHistory()) {
                return msg;
            }
        }
        return all.isEmpty() ? missingMessage(chatType) : all.get(all.size() - 1);
    }

    // ---- sessions

    @Override
    public synchronized void SaveSession(SessionCross session) {
        SessionCross old = s().sessions.get(key(session.getChatType(), session.getChatWith()));
        long created = session.getCreateTime() > 0 ? session.getCreateTime() : old != null ? old.getCreateTime() : System.currentTimeMillis();
        putSession(with(session, "CreateTime", created), old == null ? SessionEventCross.CREATE : SessionEventCross.UPDATE);
    }

    @Override
    public synchronized void SaveSessionBatch(ArrayList<SessionCross> sessions) {
        for (SessionCross session : sessions) {
            SaveSession(session);
        }
    }

    /** PhotonIMDatabase passes (type, id, from, to, content, time, status, arg1, arg2). */
    @Override
    public synchronized void UpdateSessionLastMsg(ChatTypeCross chatType, String talkerId, MessageTypeCross msgType, String lastMsgId, String from, String to, String content, long time, MessageStatusCross msgStatus, int arg1, int arg2) {
        updateSession(chatType, talkerId, "LastMsgType", msgType, "LastMsgId", lastMsgId, "LastMsgFr", from, "LastMsgTo", to,
                "LastMsgContent", content, "LastMsgTime", time, "OrderId", time, "LastMsgStatus", msgStatus, "LastMsgArg1", arg1, "LastMsgArg2", arg2);
    }

    @Override
    public synchronized void UpdateSessionIgnoreAlert(ChatTypeCross chatType, String talkerId, boolean ignore) {
        updateSession(chatType, talkerId, "IgnoreAlert", ignore);
    }

    @Override
    public synchronized void UpdateSessionSticky(ChatTypeCross chatType, String talkerId, boolean sticky) {
        updateSession(chatType, talkerId, "Sticky", sticky);
    }

    @Override
    public synchronized void UpdateSessionDraft(ChatTypeCross chatType, String talkerId, String draft) {
        updateSession(chatType, talkerId, "Draft", draft);
    }

    @Override
    public synchronized void UpdateSessionExtra(ChatTypeCross chatType, String talkerId, String extra) {
        updateSession(chatType, talkerId, "Extra", extra);
    }

    @Override
    public synchronized void UpdateSessionUnreadCount(ChatTypeCross chatType, String talkerId, int unreadCount) {
        updateSession(chatType, talkerId, "UnreadCount", unreadCount);
    }

    @Override
    public synchronized void UpdateSessionLastMsgStatus(ChatTypeCross chatType, String talkerId, MessageStatusCross msgStatus) {
        updateSession(chatType, talkerId, "LastMsgStatus", msgStatus);
    }

    @Override
    public synchronized void UpdateSessionCustomLastMsgArg1(ChatTypeCross chatType, String talkerId, int customArg1) {
        updateSession(chatType, talkerId, "LastMsgArg1", customArg1);
    }

    @Override
    public synchronized void UpdateSessionCustomLastMsgArg2(ChatTypeCross chatType, String talkerId, int customArg2) {
        updateSession(chatType, talkerId, "LastMsgArg2", customArg2);
    }

    @Override
    public synchronized void UpdateSessionCustomArg1(ChatTypeCross chatType, String talkerId, int customArg1) {
        updateSession(chatType, talkerId, "CustomArg1", customArg1);
    }

    @Override
    public synchronized void UpdateSessionCustomArg2(ChatTypeCross chatType, String talkerId, int customArg2) {
        updateSession(chatType, talkerId, "CustomArg2", customArg2);
    }

    @Override
    public synchronized void UpdateSessionAtType(ChatTypeCross chatType, String talkerId, AtTypeCross atType) {
        updateSession(chatType, talkerId, "AtType", atType);
    }

    /** With deleteMsgs the chat's messages go too. */
    @Override
    public synchronized void DeleteSession(ChatTypeCross chatType, String talkerId, boolean deleteMsgs) {
        if (deleteMsgs) {
            ClearMessage(chatType, talkerId);
        }
        if (s().sessions.remove(key(chatType, talkerId)) != null) {
            tell(SessionEventCross.DELETE, chatType, talkerId);
        }
    }

    @Override
    public synchronized boolean IsSessionExist(ChatTypeCross chatType, String talkerId) {
        return s().sessions.containsKey(key(chatType, talkerId));
    }

    @Override
    public synchronized boolean IsSessionSticky(ChatTypeCross chatType, String talkerId) {
        return session(chatType, talkerId).getSticky();
    }

    /** Sticky sessions first, then by order id and last message time (desc: newest first); skip, then at most limit. */
    @Override
    public synchronized ArrayList<SessionCross> FindSessionList(int skip, int limit, boolean desc) {
        List<SessionCross> all = sessions(desc, s -> true);
        return new ArrayList<>(all.subList(Math.min(skip, all.size()), limit <= 0 ? all.size() : Math.min(all.size(), skip + limit)));
    }

    /** In FindSessionList's descending order, at most limit sessions after the one with chatWith lastId (from the first when empty). */
    @Override
    public synchronized ArrayList<SessionCross> FindSessionListPage(String lastId, int limit) {
        List<SessionCross> all = sessions(true, s -> true);
        int from = 0;
        for (int i = 0; lastId != null && i < all.size(); i++) {
            if (all.get(i).getChatWith().equals(lastId)) {
                from = i + 1;
            }
        }
        return take(all.subList(from, all.size()), s -> true, limit);
    }

    /** The sessions whose customArg1 is the value, in FindSessionList's order. */
    @Override
    public synchronized ArrayList<SessionCross> FindSessionListByCustomArg1(int value, boolean desc) {
        return new ArrayList<>(sessions(desc, s -> s.getCustomArg1() == value));
    }

    @Override
    public synchronized ArrayList<SessionCross> FindSessionListByCustomArg2(int value, boolean desc) {
        return new ArrayList<>(sessions(desc, s -> s.getCustomArg2() == value));
    }

    /** The session, or a record with chatWith "-100". */
    @Override
    public synchronized SessionCross FindSession(ChatTypeCross chatType, String talkerId) {
        return session(chatType, talkerId);
    }

    @Override
    public synchronized String GetSessionLastMsgId(ChatTypeCross chatType, String talkerId) {
        return session(chatType, talkerId).getLastMsgId();
    }

    @Override
    public synchronized String GetSessionDraft(ChatTypeCross chatType, String talkerId) {
        return session(chatType, talkerId).getDraft();
    }

    @Override
    public synchronized String GetSessionExtra(ChatTypeCross chatType, String talkerId) {
        return session(chatType, talkerId).getExtra();
    }

    @Override
    public synchronized int GetSessionUnreadCount(ChatTypeCross chatType, String talkerId) {
        return session(chatType, talkerId).getUnreadCount();
    }

    @Override
    public synchronized long GetSessionCreateTime(ChatTypeCross chatType, String talkerId) {
        return session(chatType, talkerId).getCreateTime();
    }

    @Override
    public synchronized int GetTotalUnreadCount() {
        int total = 0;
        for (SessionCross session : s().sessions.values()) {
            total += session.getUnreadCount();
        }
        return total;
    }

    // ---- file sources, fragments, file maps

    @Override
    public synchronized boolean SaveFileSource(FilesSourceCross files) {
        s().files.put(files.getFileId(), with(files, "FileFragments", new ArrayList<>(files.getFileFragments())));
        return true;
    }

    @Override
    public synchronized boolean UpdateFileSourceTransportState(String fileId, FileTransportStateCross state) {
        FilesSourceCross source = s().files.get(fileId);
        if (source != null) {
            s().files.put(fileId, with(source, "TransportState", state));
        }
        return source != null;
    }

    /** The source, or a record with fileSize -100. */
    @Override
    public synchronized FilesSourceCross FindFileSource(String fileId) {
        FilesSourceCross source = s().files.get(fileId);
        return source != null ? source : new FilesSourceCross(ChatTypeCross.SINGLE, "", "", fileId, -100, FileTypeCross.FILETYPE_UNKNOWN,
                FileTransportStateCross.FILETRANSPORTSTATE_UNKNOWN, "", "", "", "", new ArrayList<FileFragmentCross>());
    }

    /** The source with this id and its variants ("id_pic", "id_pic_thumb", ...). */
    @Override
    public synchronized ArrayList<FilesSourceCross> FindFileSourceList(String fileId) {
        return take(s().files.values(), f -> f.getFileId().equals(fileId) || f.getFileId().startsWith(fileId + "_"), 0);
    }

    /** The chat's sources of the file type (of any type for FILETYPE_UNKNOWN). */
    @Override
    public synchronized ArrayList<FilesSourceCross> FindFileSources(ChatTypeCross chatType, String talkerId, FileTypeCross fileType) {
        return take(s().files.values(), f -> f.getChatType() == chatType && f.getChatWith().equals(talkerId)
                && (fileType == FileTypeCross.FILETYPE_UNKNOWN || f.getFileType() == fileType), 0);
    }

    @Override
    public synchronized ArrayList<FilesSourceCross> FindFileSourcesByFileType(FileTypeCross fileType) {
        return take(s().files.values(), f -> fileType == FileTypeCross.FILETYPE_UNKNOWN || f.getFileType() == fileType, 0);
    }

    @Override
    public synchronized boolean DeleteFileSource(String fileId) {
        return s().files.remove(fileId) != null;
    }

    @Override
    public synchronized void DeleteFileSources(ArrayList<String> fileIds) {
        s().files.keySet().removeAll(fileIds);
    }

    /** Drops the fragments with these ids from every source; true when one was dropped. */
    @Override
    public synchronized boolean DeleteFileFragments(ArrayList<String> fragmentIds) {
        boolean removed = false;
        for (FilesSourceCross source : s().files.values()) {
            removed |= source.getFileFragments().removeIf(f -> fragmentIds.contains(f.getFragmentId()));
        }
        return removed;
    }

    @Override
    public synchronized void DeleteFileAllFragments(String fileId) {
        FilesSourceCross source = s().files.get(fileId);
        if (source != null) {
            source.getFileFragments().clear();
        }
    }

    @Override
    public synchronized void SaveFileMap(FileMapCross fileMap) {
        s().fileMaps.put(fileMap.getFileHash(), fileMap);
    }

    @Override
    public synchronized boolean IsFileMapExist(String hash) {
        return s().fileMaps.containsKey(hash);
    }

    /** The map, or a record with type and reference count -100. */
    @Override
    public synchronized FileMapCross FindFileMapByHash(String hash) {
        FileMapCross map = s().fileMaps.get(hash);
        return map != null ? map : new FileMapCross(hash, "", "", "", "", -100, -100);
    }

    @Override
    public synchronized void UpdateFileMap(FileMapCross fileMap) {
        if (s().fileMaps.containsKey(fileMap.getFileHash())) {
            s().fileMaps.put(fileMap.getFileHash(), fileMap);
        }
    }

    @Override
    public synchronized void AddFileMapReference(String hash) {
        FileMapCross map = s().fileMaps.get(hash);
        if (map != null) {
            s().fileMaps.put(hash, with(map, "ReferenceCount", map.getReferenceCount() + 1));
        }
    }

    /**
     * One reference fewer; at none the map is dropped. The callback gets the file's local path and
     * whether it is no longer referred to (the caller then deletes it).
     */
    @Override
    public synchronized void RemoveFileMapReference(String hash, RemoveFileMapReferenceCallbackCross cb) {
        FileMapCross map = s().fileMaps.get(hash);
        if (map == null) {
            cb.method("", false);
        } else if (map.getReferenceCount() <= 1) {
            s().fileMaps.remove(hash);
            cb.method(map.getLocalUrl(), true);
        } else {
            s().fileMaps.put(hash, with(map, "ReferenceCount", map.getReferenceCount() - 1));
            cb.method(map.getLocalUrl(), false);
        }
    }

    // ---- the store's own work

    /** The open store; with none open, a fresh one that nothing keeps. */
    private Store s() {
        return store != null ? store : new Store();
    }

    private static String key(ChatTypeCross chatType, String talkerId) {
        return chatType + "/" + talkerId;
    }

    /** The chat's messages by id; a detached empty map for a chat with none yet. */
    private Map<String, MessageCross> chat(ChatTypeCross chatType, String talkerId) {
        Map<String, MessageCross> chat = s().chats.get(key(chatType, talkerId));
        return chat != null ? chat : new LinkedHashMap<String, MessageCross>();
    }

    private void save(MessageCross msg, boolean replace) {
        for (Object e : new Object[]{msg.getMessageType(), msg.getStatus(), msg.getChatType(), msg.getFileHashAlg(), msg.getCoordSystem(), msg.getAtInfo()}) {
            Objects.requireNonNull(e, "a null enum does not cross to the native store: " + msg);
        }
        Map<String, MessageCross> chat = s().chats.computeIfAbsent(key(msg.getChatType(), msg.getChatWith()), k -> new LinkedHashMap<>());
        boolean isNew = !chat.containsKey(msg.getId());
        if (!isNew && !replace) {
            return;
        }
        chat.put(msg.getId(), msg);
        // The session follows its newest message; an older one (history) leaves it as it is.
        SessionCross old = s().sessions.get(key(msg.getChatType(), msg.getChatWith()));
        if (old != null && !old.getLastMsgId().equals(msg.getId()) && old.getLastMsgTime() > msg.getTime()) {
            return;
        }
        SessionCross session = old != null ? old : with(blankSession(msg.getChatType(), msg.getChatWith()), "CreateTime", System.currentTimeMillis());
        boolean incoming = isNew && !msg.getFrom().equals(IMClientStandIn.get().currentUserId());
        putSession(with(session, "LastMsgType", msg.getMessageType(), "LastMsgId", msg.getId(), "LastMsgFr", msg.getFrom(), "LastMsgTo", msg.getTo(),
                "LastMsgContent", msg.getContent(), "LastMsgTime", msg.getTime(), "OrderId", msg.getTime(), "LastMsgStatus", msg.getStatus(),
                "LastMsgArg1", msg.getCustomArg1(), "LastMsgArg2", msg.getCustomArg2(), "UnreadCount", session.getUnreadCount() + (incoming ? 1 : 0)),
                old == null ? SessionEventCross.CREATE : SessionEventCross.UPDATE);
    }

    private void update(ChatTypeCross chatType, String talkerId, String msgId, Object... changes) {
        Map<String, MessageCross> chat = chat(chatType, talkerId);
        MessageCross msg = chat.get(msgId);
        if (msg != null) {
            chat.put(msgId, with(msg, changes));
        }
    }

    /** Newest first; of equal times, the later saved first. */
    private static List<MessageCross> newestFirst(Collection<MessageCross> msgs) {
        List<MessageCross> list = new ArrayList<>(msgs);
        Collections.reverse(list);
        list.sort(Comparator.comparingLong(MessageCross::getTime).reversed());
        return list;
    }

    private static int indexOf(List<MessageCross> msgs, String msgId) {
        for (int i = 0; i < msgs.size(); i++) {
            if (msgs.get(i).getId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }

    private static <T> ArrayList<T> take(Collection<T> items, Predicate<T> test, int limit) {
        ArrayList<T> found = new ArrayList<>();
        for (T item : items) {
            if (limit > 0 && found.size() >= limit) {
                break;
            }
            if (test.test(item)) {
                found.add(item);
            }
        }
        return found;
    }

    /** The hits in walk order after the start id (from the first when empty) and before the stop id. */
    private static ArrayList<MessageCross> search(List<MessageCross> walk, String keyword, String sender, String startId, String stopId, int limit) {
        int from = startId == null || startId.isEmpty() ? 0 : indexOf(walk, startId) + 1;
        int to = stopId == null || stopId.isEmpty() || indexOf(walk, stopId) < 0 ? walk.size() : indexOf(walk, stopId);
        return take(walk.subList(Math.min(from, to), to), m -> m.getContent().contains(keyword == null ? "" : keyword)
                && (sender == null || sender.isEmpty() || sender.equals(m.getFrom())), limit);
    }

    /** The session, or a blank record with chatWith "-100". */
    private SessionCross session(ChatTypeCross chatType, String talkerId) {
        SessionCross session = s().sessions.get(key(chatType, talkerId));
        return session != null ? session : blankSession(chatType, "-100");
    }

    private static SessionCross blankSession(ChatTypeCross chatType, String talkerId) {
        return new SessionCross(talkerId, chatType, false, false, 0, MessageTypeCross.TEXT, "", "", "", "", 0,
                MessageStatusCross.DEFAULT, "", 0, "", 0, 0, 0, 0, AtTypeCross.NOAT, 0);
    }

    private void updateSession(ChatTypeCross chatType, String talkerId, Object... changes) {
        SessionCross session = s().sessions.get(key(chatType, talkerId));
        if (session != null) {
            putSession(with(session, changes), SessionEventCross.UPDATE);
        }
    }

    private void putSession(SessionCross session, SessionEventCross event) {
        s().sessions.put(key(session.getChatType(), session.getChatWith()), session);
        tell(event, session.getChatType(), session.getChatWith());
    }

    private void tell(SessionEventCross event, ChatTypeCross chatType, String talkerId) {
        if (observer != null && store != null) {
            observer.method(event, chatType, talkerId);
        }
    }

    private List<SessionCross> sessions(boolean desc, Predicate<SessionCross> test) {
        Comparator<SessionCross> order = Comparator.comparingLong(SessionCross::getOrderId).thenComparingLong(SessionCross::getLastMsgTime);
        List<SessionCross> list = take(s().sessions.values(), test, 0);
        list.sort(Comparator.comparing((SessionCross s) -> !s.getSticky()).thenComparing(desc ? order.reversed() : order));
        return list;
    }

    private static MessageCross missingMessage(ChatTypeCross chatType) {
        return new MessageCross("", "-100", "", "", 0, MessageTypeCross.UNKNOWN, MessageStatusCross.DEFAULT, chatType, "", "", "", 0, 0, "", "", "", "", "",
                0, FileHashAlgCross.FILEHASHALG_NONE, "", false, "", false, CoordSystemCross.COORDSYSTEM_WGS84, "", "", 0, 0, 0, 0, new byte[0], 0, AtTypeCross.NOAT);
    }

    /** A copy of a djinni record with fields changed, named without their "x": with(msg, "Status", SENT). */
    @SuppressWarnings("unchecked")
    static <T> T with(T record, Object... changes) {
        try {
            Field[] fields = record.getClass().getDeclaredFields();
            Object[] values = new Object[fields.length];
            int changed = 0;
            for (int i = 0; i < fields.length; i++) {
                fields[i].setAccessible(true);
                values[i] = fields[i].get(record);
                for (int c = 0; c < changes.length; c += 2) {
                    if (fields[i].getName().equals("x" + changes[c])) {
                        values[i] = changes[c + 1];
                        changed++;
                    }
                }
            }
            if (changed * 2 != changes.length) {
                throw new IllegalArgumentException("no such field among " + Arrays.toString(changes));
            }
            return (T) record.getClass().getConstructors()[0].newInstance(values);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
