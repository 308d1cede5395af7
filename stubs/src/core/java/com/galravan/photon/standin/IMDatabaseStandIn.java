// Stand-in for the native message store of photon_im_jni (IMDatabaseCross): the C stand-in
// returns the one instance of this class from IMDatabaseCross.CppProxy.GetInstance(). It keeps one
// store per path given to Open, in memory, for the life of the process; Close only detaches it.
// So far it keeps the sending messages (what login reaches); the other calls throw until the
// store is stood in.
package com.galravan.photon.standin;

import com.galravan.photon.im.core.gen.AtTypeCross;
import com.galravan.photon.im.core.gen.ChatTypeCross;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class IMDatabaseStandIn extends IMDatabaseCross {
    /** What one database file holds. */
    static final class Store {
        final Map<String, SendingMessageCross> sending = new LinkedHashMap<>();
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

    private static UnsupportedOperationException notYet(String name) {
        return new UnsupportedOperationException("IMDatabaseStandIn does not stand in for " + name + " yet");
    }

    @Override
    public void SaveMessage(MessageCross msg, boolean autoCreateSession) {
        throw notYet("SaveMessage");
    }

    @Override
    public void UpdateMessage(MessageCross msg) {
        throw notYet("UpdateMessage");
    }

    @Override
    public void UpdateMessageStatus(ChatTypeCross chatType, String talkerId, String msgId, MessageStatusCross status) {
        throw notYet("UpdateMessageStatus");
    }

    @Override
    public void UpdateMessageContent(ChatTypeCross chatType, String talkerId, String msgId, String content) {
        throw notYet("UpdateMessageContent");
    }

    @Override
    public void UpdateMessageMediaTime(ChatTypeCross chatType, String talkerId, String msgId, long mediaTime) {
        throw notYet("UpdateMessageMediaTime");
    }

    @Override
    public void UpdateMessageFileUrl(ChatTypeCross chatType, String talkerId, String msgId, String fileUrl) {
        throw notYet("UpdateMessageFileUrl");
    }

    @Override
    public void UpdateMessageLocalFile(ChatTypeCross chatType, String talkerId, String msgId, String localFile) {
        throw notYet("UpdateMessageLocalFile");
    }

    @Override
    public void UpdateMessageLocalMediaPlayed(ChatTypeCross chatType, String talkerId, String msgId, boolean isPlayed) {
        throw notYet("UpdateMessageLocalMediaPlayed");
    }

    @Override
    public void UpdateMessageExtra(ChatTypeCross chatType, String talkerId, String msgId, String extra) {
        throw notYet("UpdateMessageExtra");
    }

    @Override
    public void UpdateMessageCustom(ChatTypeCross chatType, String talkerId, String msgId, int arg1, int arg2, byte[] blob, long readTime) {
        throw notYet("UpdateMessageCustom");
    }

    @Override
    public void UpdateMessageWhRatio(ChatTypeCross chatType, String talkerId, String msgId, float whRatio) {
        throw notYet("UpdateMessageWhRatio");
    }

    @Override
    public void DeleteMessage(ChatTypeCross chatType, String talkerId, String msgId) {
        throw notYet("DeleteMessage");
    }

    @Override
    public void DeleteMessages(ChatTypeCross chatType, String talkerId, ArrayList<String> msgIds) {
        throw notYet("DeleteMessages");
    }

    @Override
    public void ClearMessage(ChatTypeCross chatType, String talkerId) {
        throw notYet("ClearMessage");
    }

    @Override
    public boolean IsMessageExist(ChatTypeCross chatType, String talkerId, String msgId) {
        throw notYet("IsMessageExist");
    }

    @Override
    public ArrayList<MessageCross> FindMessageListByIdRange(ChatTypeCross chatType, String talkerId, String beginMsgId, String endMsgId, boolean includeBegin, boolean includeEnd, int limit) {
        throw notYet("FindMessageListByIdRange");
    }

    @Override
    public ArrayList<MessageCross> FindMessageListByMsgType(ChatTypeCross chatType, String talkerId, ArrayList<MessageTypeCross> msgTypes, long beginId, long endId, String beginMsgId, int limit) {
        throw notYet("FindMessageListByMsgType");
    }

    @Override
    public ArrayList<MessageCross> FindMessageListByStatus(MessageStatusCross status) {
        throw notYet("FindMessageListByStatus");
    }

    @Override
    public MessageCross FindMessage(ChatTypeCross chatType, String talkerId, String msgId) {
        throw notYet("FindMessage");
    }

    @Override
    public void SaveSession(SessionCross session) {
        throw notYet("SaveSession");
    }

    @Override
    public void SaveSessionBatch(ArrayList<SessionCross> sessionVector) {
        throw notYet("SaveSessionBatch");
    }

    @Override
    public void UpdateSessionLastMsg(ChatTypeCross chatType, String talkerId, MessageTypeCross msgType, String lastMsgId, String lastMsgContent, String lastMsgExtra, String lastMsgSender, long lastMsgTime, MessageStatusCross msgStatus, int arg1, int arg2) {
        throw notYet("UpdateSessionLastMsg");
    }

    @Override
    public void UpdateSessionIgnoreAlert(ChatTypeCross chatType, String talkerId, boolean ignore) {
        throw notYet("UpdateSessionIgnoreAlert");
    }

    @Override
    public void UpdateSessionSticky(ChatTypeCross chatType, String talkerId, boolean sticky) {
        throw notYet("UpdateSessionSticky");
    }

    @Override
    public void UpdateSessionDraft(ChatTypeCross chatType, String talkerId, String draft) {
        throw notYet("UpdateSessionDraft");
    }

    @Override
    public void UpdateSessionExtra(ChatTypeCross chatType, String talkerId, String extra) {
        throw notYet("UpdateSessionExtra");
    }

    @Override
    public void UpdateSessionUnreadCount(ChatTypeCross chatType, String talkerId, int unreadCount) {
        throw notYet("UpdateSessionUnreadCount");
    }

    @Override
    public void UpdateSessionLastMsgStatus(ChatTypeCross chatType, String talkerId, MessageStatusCross msgStatus) {
        throw notYet("UpdateSessionLastMsgStatus");
    }

    @Override
    public void DeleteSession(ChatTypeCross chatType, String talkerId, boolean deleteMsgs) {
        throw notYet("DeleteSession");
    }

    @Override
    public boolean IsSessionExist(ChatTypeCross chatType, String talkerId) {
        throw notYet("IsSessionExist");
    }

    @Override
    public boolean IsSessionSticky(ChatTypeCross chatType, String talkerId) {
        throw notYet("IsSessionSticky");
    }

    @Override
    public ArrayList<SessionCross> FindSessionList(int skip, int limit, boolean includeInvalid) {
        throw notYet("FindSessionList");
    }

    @Override
    public ArrayList<SessionCross> FindSessionListPage(String lastId, int limit) {
        throw notYet("FindSessionListPage");
    }

    @Override
    public SessionCross FindSession(ChatTypeCross chatType, String talkerId) {
        throw notYet("FindSession");
    }

    @Override
    public String GetSessionLastMsgId(ChatTypeCross chatType, String talkerId) {
        throw notYet("GetSessionLastMsgId");
    }

    @Override
    public String GetSessionDraft(ChatTypeCross chatType, String talkerId) {
        throw notYet("GetSessionDraft");
    }

    @Override
    public String GetSessionExtra(ChatTypeCross chatType, String talkerId) {
        throw notYet("GetSessionExtra");
    }

    @Override
    public int GetSessionUnreadCount(ChatTypeCross chatType, String talkerId) {
        throw notYet("GetSessionUnreadCount");
    }

    @Override
    public long GetSessionCreateTime(ChatTypeCross chatType, String talkerId) {
        throw notYet("GetSessionCreateTime");
    }

    @Override
    public int GetTotalUnreadCount() {
        throw notYet("GetTotalUnreadCount");
    }

    @Override
    public void UpdateSessionCustomLastMsgArg1(ChatTypeCross chatType, String talkerId, int customArg1) {
        throw notYet("UpdateSessionCustomLastMsgArg1");
    }

    @Override
    public void UpdateSessionCustomLastMsgArg2(ChatTypeCross chatType, String talkerId, int customArg2) {
        throw notYet("UpdateSessionCustomLastMsgArg2");
    }

    @Override
    public void UpdateSessionCustomArg1(ChatTypeCross chatType, String talkerId, int customArg1) {
        throw notYet("UpdateSessionCustomArg1");
    }

    @Override
    public void UpdateSessionCustomArg2(ChatTypeCross chatType, String talkerId, int customArg2) {
        throw notYet("UpdateSessionCustomArg2");
    }

    @Override
    public ArrayList<SessionCross> FindSessionListByCustomArg1(int count, boolean includeInvalid) {
        throw notYet("FindSessionListByCustomArg1");
    }

    @Override
    public ArrayList<SessionCross> FindSessionListByCustomArg2(int count, boolean includeInvalid) {
        throw notYet("FindSessionListByCustomArg2");
    }

    @Override
    public void UpdateSessionAtType(ChatTypeCross chatType, String talkerId, AtTypeCross atType) {
        throw notYet("UpdateSessionAtType");
    }

    @Override
    public void UpdateMessageStartLoadHistory(ChatTypeCross chatType, String talkerId, String msgId, boolean startLoadHistory) {
        throw notYet("UpdateMessageStartLoadHistory");
    }

    @Override
    public MessageCross FindMessageWithAnchorTimeStamp(ChatTypeCross chatType, String talkerId) {
        throw notYet("FindMessageWithAnchorTimeStamp");
    }

    @Override
    public void SaveMessageBatch(ChatTypeCross chatType, String talkerId, ArrayList<MessageCross> msgVector, boolean asc) {
        throw notYet("SaveMessageBatch");
    }

    @Override
    public ArrayList<MessageCross> SearchAllMessages(String keyword, String beginMsgId, int limit, String messageTypes) {
        throw notYet("SearchAllMessages");
    }

    @Override
    public ArrayList<MessageCross> SearchSessionMessages(ChatTypeCross chatType, String talkerId, String keyword, String beginMsgId, int limit, String messageTypes) {
        throw notYet("SearchSessionMessages");
    }

    @Override
    public ArrayList<MessageCross> SearchPageMessages(ChatTypeCross chatType, String talkerId, String keyword, String beginMsgId, int limit, String messageTypes, String nextPage, int minHitCount) {
        throw notYet("SearchPageMessages");
    }

    @Override
    public boolean DeleteFileFragments(ArrayList<String> imFileFragments) {
        throw notYet("DeleteFileFragments");
    }

    @Override
    public void DeleteFileAllFragments(String fileId) {
        throw notYet("DeleteFileAllFragments");
    }

    @Override
    public boolean SaveFileSource(FilesSourceCross files) {
        throw notYet("SaveFileSource");
    }

    @Override
    public boolean UpdateFileSourceTransportState(String fileId, FileTransportStateCross state) {
        throw notYet("UpdateFileSourceTransportState");
    }

    @Override
    public FilesSourceCross FindFileSource(String fileId) {
        throw notYet("FindFileSource");
    }

    @Override
    public ArrayList<FilesSourceCross> FindFileSourceList(String hash) {
        throw notYet("FindFileSourceList");
    }

    @Override
    public ArrayList<FilesSourceCross> FindFileSources(ChatTypeCross chatType, String talkerId, FileTypeCross fileType) {
        throw notYet("FindFileSources");
    }

    @Override
    public ArrayList<FilesSourceCross> FindFileSourcesByFileType(FileTypeCross fileType) {
        throw notYet("FindFileSourcesByFileType");
    }

    @Override
    public boolean DeleteFileSource(String fileId) {
        throw notYet("DeleteFileSource");
    }

    @Override
    public void DeleteFileSources(ArrayList<String> fileIds) {
        throw notYet("DeleteFileSources");
    }

    @Override
    public void SaveFileMap(FileMapCross fileMap) {
        throw notYet("SaveFileMap");
    }

    @Override
    public boolean IsFileMapExist(String hash) {
        throw notYet("IsFileMapExist");
    }

    @Override
    public FileMapCross FindFileMapByHash(String hash) {
        throw notYet("FindFileMapByHash");
    }

    @Override
    public void UpdateFileMap(FileMapCross fileMap) {
        throw notYet("UpdateFileMap");
    }

    @Override
    public void AddFileMapReference(String hash) {
        throw notYet("AddFileMapReference");
    }

    @Override
    public void RemoveFileMapReference(String hash, RemoveFileMapReferenceCallbackCross cb) {
        throw notYet("RemoveFileMapReference");
    }
}
