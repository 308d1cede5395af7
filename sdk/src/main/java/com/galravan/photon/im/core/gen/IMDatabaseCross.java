/*
 * Declares an abstract database-style API, with Open on a path and Close, plus save, update, find,
 * search and delete calls over messages, sessions, sending-message records, file fragments, file
 * sources and file maps, and backs all of it with native code through JNI. Callers get an instance
 * from the static GetInstance, which defers to a static native method on the nested CppProxy
 * class. Each CppProxy override asserts that the proxy is not yet destroyed, then passes its
 * arguments, after its stored native handle, to a private native method of matching shape, and
 * returns that method's result as is. The handle is released at most once, either by
 * _djinni_private_destroy or by finalization. The proxy must not be used after that.
 */
package com.galravan.photon.im.core.gen;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every abstract method below is overridden exactly once in CppProxy, the only subclass in this
 * file. Each override keeps the same argument order when it crosses into native code. Adding a
 * method here therefore means adding three things: the abstract declaration, an override in
 * CppProxy, and a private native declaration with the handle as an extra first parameter.
 */
public abstract class IMDatabaseCross {

    /**
     * Takes the store's path as a string. The proxy forwards it with no Java-side check, so a null
     * or empty path reaches native code exactly as given. Close, next, takes no arguments and acts
     * through the same native handle.
     */
    public abstract void Open(String dbPath);

    public abstract void Close();

    /**
     * No Java copy of this flag exists. SetAsync hands the value to native code, and IsAsync asks
     * native code on every call, so no Java state can fall out of step with it.
     */
    public abstract void SetAsync(boolean async);

    public abstract boolean IsAsync();

    /**
     * The observer is passed to native code as a Java object reference.
     * RemoveSessionDataChangeObserver takes no argument, so it cannot say which observer to drop;
     * that choice rests with the native side.
     */
    public abstract void SetSessionDataChangeObserver(SessionDataChangeObserverCross observer);

    public abstract void RemoveSessionDataChangeObserver();

    /**
     * autoCreateSession is a plain boolean that travels with the message. The Java layer never
     * looks up or creates a session itself before this call.
     */
    public abstract void SaveMessage(MessageCross msg, boolean autoCreateSession);

    public abstract void UpdateMessage(MessageCross msg);

    /**
     * This method and the UpdateMessage* methods after it share one addressing scheme: a message
     * is named by chatType, talkerId and msgId together, and only the last parameter changes from
     * method to method. The three key strings are forwarded in that fixed order, and since two of
     * them are Strings, swapping them compiles without error.
     */
    public abstract void UpdateMessageStatus(ChatTypeCross chatType, String talkerId, String msgId, MessageStatusCross status);

    public abstract void UpdateMessageContent(ChatTypeCross chatType, String talkerId, String msgId, String content);

    public abstract void UpdateMessageMediaTime(ChatTypeCross chatType, String talkerId, String msgId, long mediaTime);

    public abstract void UpdateMessageFileUrl(ChatTypeCross chatType, String talkerId, String msgId, String fileUrl);

    public abstract void UpdateMessageLocalFile(ChatTypeCross chatType, String talkerId, String msgId, String localFile);

    public abstract void UpdateMessageLocalMediaPlayed(ChatTypeCross chatType, String talkerId, String msgId, boolean isPlayed);

    public abstract void UpdateMessageExtra(ChatTypeCross chatType, String talkerId, String msgId, String extra);

    /**
     * Two ints, a byte array and a long are applied together in one native call rather than in
     * separate updates. A caller that wants to change only one of them still has to supply all
     * four.
     */
    public abstract void UpdateMessageCustom(ChatTypeCross chatType, String talkerId, String msgId, int arg1, int arg2, byte[] blob, long readTime);

    public abstract void UpdateMessageWhRatio(ChatTypeCross chatType, String talkerId, String msgId, float whRatio);

    /**
     * DeleteMessage names one message by its full key. DeleteMessages takes a list of msgIds under
     * a single chatType and talkerId, so one batch cannot span two talkers. ClearMessage takes no
     * msgId at all.
     */
    public abstract void DeleteMessage(ChatTypeCross chatType, String talkerId, String msgId);

    public abstract void DeleteMessages(ChatTypeCross chatType, String talkerId, ArrayList<String> msgIds);

    public abstract void ClearMessage(ChatTypeCross chatType, String talkerId);

    /**
     * The boolean comes straight from native code with no Java caching. Two calls can therefore
     * disagree if a write lands between them.
     */
    public abstract boolean IsMessageExist(ChatTypeCross chatType, String talkerId, String msgId);

    /**
     * The query is bounded by two message ids, with includeBegin and includeEnd applying to the
     * bounds and limit applying to the count. None of these is checked in Java, so a zero or
     * negative limit reaches native code unchanged.
     */
    public abstract ArrayList<MessageCross> FindMessageListByIdRange(ChatTypeCross chatType, String talkerId, String beginMsgId, String endMsgId, boolean includeBegin, boolean includeEnd, int limit);

    /**
     * Mixes two numeric bounds, beginId and endId, with a string bound, beginMsgId, plus a list of
     * MessageTypeCross values. Everything is forwarded in declaration order, so swapping the two
     * long arguments compiles silently and changes the query.
     */
    public abstract ArrayList<MessageCross> FindMessageListByMsgType(ChatTypeCross chatType, String talkerId, ArrayList<MessageTypeCross> msgTypes, long beginId, long endId, String beginMsgId, int limit);

    public abstract ArrayList<MessageCross> FindMessageListByStatus(MessageStatusCross status);

    /**
     * Returns one MessageCross exactly as native code produces it. The wrapper substitutes no
     * default when nothing matches, so callers must handle whatever the native side returns for a
     * miss, including null.
     */
    public abstract MessageCross FindMessage(ChatTypeCross chatType, String talkerId, String msgId);

    public abstract void SaveSession(SessionCross session);

    /**
     * Sends the whole ArrayList in one native call instead of looping over SaveSession in Java.
     */
    public abstract void SaveSessionBatch(ArrayList<SessionCross> sessionVector);

    /**
     * Packs every last-message field into one call: eleven arguments here, twelve once the native
     * handle is added. lastMsgId, lastMsgContent, lastMsgExtra and lastMsgSender are four
     * consecutive Strings, so the compiler will not catch a mix-up among them; keep their order
     * aligned with the native declaration.
     */
    public abstract void UpdateSessionLastMsg(ChatTypeCross chatType, String talkerId, MessageTypeCross msgType, String lastMsgId, String lastMsgContent, String lastMsgExtra, String lastMsgSender, long lastMsgTime, MessageStatusCross msgStatus, int arg1, int arg2);

    public abstract void UpdateSessionIgnoreAlert(ChatTypeCross chatType, String talkerId, boolean ignore);

    public abstract void UpdateSessionSticky(ChatTypeCross chatType, String talkerId, boolean sticky);

    public abstract void UpdateSessionDraft(ChatTypeCross chatType, String talkerId, String draft);

    public abstract void UpdateSessionExtra(ChatTypeCross chatType, String talkerId, String extra);

    public abstract void UpdateSessionUnreadCount(ChatTypeCross chatType, String talkerId, int unreadCount);

    public abstract void UpdateSessionLastMsgStatus(ChatTypeCross chatType, String talkerId, MessageStatusCross msgStatus);

    /**
     * deleteMsgs is forwarded as given. The Java side does not call ClearMessage itself, so
     * whether messages go with the session is decided entirely inside the single native call.
     */
    public abstract void DeleteSession(ChatTypeCross chatType, String talkerId, boolean deleteMsgs);

    public abstract boolean IsSessionExist(ChatTypeCross chatType, String talkerId);

    public abstract boolean IsSessionSticky(ChatTypeCross chatType, String talkerId);

    /**
     * Pages by offset, using skip and limit. FindSessionListPage, next, pages by a lastId string
     * instead. Neither checks its numbers in Java.
     */
    public abstract ArrayList<SessionCross> FindSessionList(int skip, int limit, boolean includeInvalid);

    public abstract ArrayList<SessionCross> FindSessionListPage(String lastId, int limit);

    public abstract SessionCross FindSession(ChatTypeCross chatType, String talkerId);

    /**
     * These getters each return one value for the session named by chatType and talkerId, taken
     * unchanged from native code. The Java layer keeps no cache between calls.
     */
    public abstract String GetSessionLastMsgId(ChatTypeCross chatType, String talkerId);

    public abstract String GetSessionDraft(ChatTypeCross chatType, String talkerId);

    public abstract String GetSessionExtra(ChatTypeCross chatType, String talkerId);

    public abstract int GetSessionUnreadCount(ChatTypeCross chatType, String talkerId);

    public abstract long GetSessionCreateTime(ChatTypeCross chatType, String talkerId);

    /**
     * This is the only count getter that takes no chatType or talkerId.
     */
    public abstract int GetTotalUnreadCount();

    /**
     * Four single-int setters, two with LastMsg in their names and two without. Each is its own
     * native call, so setting two of these values costs two calls, with no combined form.
     */
    public abstract void UpdateSessionCustomLastMsgArg1(ChatTypeCross chatType, String talkerId, int customArg1);

    public abstract void UpdateSessionCustomLastMsgArg2(ChatTypeCross chatType, String talkerId, int customArg2);

    public abstract void UpdateSessionCustomArg1(ChatTypeCross chatType, String talkerId, int customArg1);

    public abstract void UpdateSessionCustomArg2(ChatTypeCross chatType, String talkerId, int customArg2);

    /**
     * Unlike most session calls, these two take no chatType or talkerId, only an int and a
     * boolean, both forwarded as given.
     */
    public abstract ArrayList<SessionCross> FindSessionListByCustomArg1(int count, boolean includeInvalid);

    public abstract ArrayList<SessionCross> FindSessionListByCustomArg2(int count, boolean includeInvalid);

    public abstract void UpdateSessionAtType(ChatTypeCross chatType, String talkerId, AtTypeCross atType);

    public abstract void UpdateMessageStartLoadHistory(ChatTypeCross chatType, String talkerId, String msgId, boolean startLoadHistory);

    public abstract MessageCross FindMessageWithAnchorTimeStamp(ChatTypeCross chatType, String talkerId);

    /**
     * Saves a whole list under one chatType and talkerId in a single native call. asc is forwarded
     * untouched, and the Java side does not reorder or inspect the list.
     */
    public abstract void SaveMessageBatch(ChatTypeCross chatType, String talkerId, ArrayList<MessageCross> msgVector, boolean asc);

    /**
     * Sending-message records are keyed by msgId alone in DeleteSendingMessage, with no chatType
     * or talkerId. ClearSendingMessages and FindSendingMessages take no key at all.
     */
    public abstract void SaveSendingMessage(SendingMessageCross msg);

    public abstract void DeleteSendingMessage(String msgId);

    public abstract void ClearSendingMessages();

    public abstract ArrayList<SendingMessageCross> FindSendingMessages();

    /**
     * Here messageTypes is a single String rather than the ArrayList of MessageTypeCross used by
     * FindMessageListByMsgType, so how it is read is decided by native code. beginMsgId and limit
     * act as a cursor and a page size.
     */
    public abstract ArrayList<MessageCross> SearchAllMessages(String keyword, String beginMsgId, int limit, String messageTypes);

    public abstract ArrayList<MessageCross> SearchSessionMessages(ChatTypeCross chatType, String talkerId, String keyword, String beginMsgId, int limit, String messageTypes);

    /**
     * Extends the per-session search with nextPage and minHitCount. Both are forwarded verbatim
     * after messageTypes, so adding a parameter means updating this signature, the override and
     * the native declaration together.
     */
    public abstract ArrayList<MessageCross> SearchPageMessages(ChatTypeCross chatType, String talkerId, String keyword, String beginMsgId, int limit, String messageTypes, String nextPage, int minHitCount);

    /**
     * Returns the native boolean, while DeleteFileAllFragments, next, returns nothing. Only the
     * list form therefore reports an outcome back to Java.
     */
    public abstract boolean DeleteFileFragments(ArrayList<String> imFileFragments);

    public abstract void DeleteFileAllFragments(String fileId);

    /**
     * Several file-source calls, this one among them, return a boolean from native code.
     * DeleteFileSources, the list form, returns void.
     */
    public abstract boolean SaveFileSource(FilesSourceCross files);

    public abstract boolean UpdateFileSourceTransportState(String fileId, FileTransportStateCross state);

    public abstract FilesSourceCross FindFileSource(String fileId);

    public abstract ArrayList<FilesSourceCross> FindFileSourceList(String hash);

    public abstract ArrayList<FilesSourceCross> FindFileSources(ChatTypeCross chatType, String talkerId, FileTypeCross fileType);

    public abstract ArrayList<FilesSourceCross> FindFileSourcesByFileType(FileTypeCross fileType);

    public abstract boolean DeleteFileSource(String fileId);

    public abstract void DeleteFileSources(ArrayList<String> fileIds);

    /**
     * File-map lookups and the two reference calls are keyed by a hash string. Only the remove
     * call also takes a RemoveFileMapReferenceCallbackCross argument, which is passed unchanged to
     * native code.
     */
    public abstract void SaveFileMap(FileMapCross fileMap);

    public abstract boolean IsFileMapExist(String hash);

    public abstract FileMapCross FindFileMapByHash(String hash);

    public abstract void UpdateFileMap(FileMapCross fileMap);

    public abstract void AddFileMapReference(String hash);

    public abstract void RemoveFileMapReference(String hash, RemoveFileMapReferenceCallbackCross cb);

    /**
     * The abstract class cannot create its own instance. This delegates to the static native
     * GetInstance on CppProxy, so the object returned, and whether repeated calls share it, come
     * from the native side.
     */
    public static IMDatabaseCross GetInstance()
    {
        return CppProxy.GetInstance();
    }

    /**
     * Concrete proxy whose only state is a native handle and a destroyed flag. Its constructor is
     * private and nothing in this class calls it, so instances reach Java through native code, for
     * example via the static GetInstance.
     */
    static final class CppProxy extends IMDatabaseCross
    {
        /**
         * An opaque handle passed as the first argument of every native call. Because it is final
         * and cannot be cleared, release is tracked in a separate flag.
         */
        private final long nativeRef;
        /**
         * An AtomicBoolean, so the check-and-set in _djinni_private_destroy is one atomic step
         * even if an explicit call and the finalizer thread race.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here means a constructed proxy always holds a nonzero handle, so the
            // native calls below never receive zero from Java.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Private; its only caller is _djinni_private_destroy, which guards it so it runs at most
         * once per proxy.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * Public so the owner can release the native side without waiting for garbage collection.
         * Calling it more than once is allowed.
         */
        public void _djinni_private_destroy()
        {
            // getAndSet returns the previous value and stores true in a single step. If the owner
            // calls this method and the finalizer later calls it too, the first call sees false
            // and frees the handle, and the second sees true and does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            // Only the call that flipped the flag from false to true reaches nativeDestroy, so the
            // handle is released once.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Acts as a fallback when the owner never calls _djinni_private_destroy. It is safe to run
         * after an explicit destroy because of the flag above.
         */
        protected void finalize() throws java.lang.Throwable
        {
            // Release runs before super.finalize, so the native side is freed even if the
            // superclass step throws.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void Open(String dbPath)
        {
            // The guard is evaluated only when the JVM runs with assertions enabled. It is a
            // debugging check, not a runtime branch, and the same line opens every override below.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Passes the stored handle first, followed by the caller's arguments in their original
            // order. That is the shape every private native method in this class expects.
            native_Open(this.nativeRef, dbPath);
        }
        /**
         * JNI binds this declaration to a native function by class and method name, so renaming
         * it, or changing its parameter types, breaks the binding until the native side matches.
         */
        private native void native_Open(long _nativeRef, String dbPath);

        @Override
        public void Close()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_Close(this.nativeRef);
        }
        private native void native_Close(long _nativeRef);

        @Override
        public void SetAsync(boolean async)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The boolean goes through unchanged; the proxy does not record it.
            native_SetAsync(this.nativeRef, async);
        }
        private native void native_SetAsync(long _nativeRef, boolean async);

        @Override
        public boolean IsAsync()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The return value comes straight from native code, and the same pass-through applies
            // to every returning override below.
            return native_IsAsync(this.nativeRef);
        }
        private native boolean native_IsAsync(long _nativeRef);

        @Override
        public void SetSessionDataChangeObserver(SessionDataChangeObserverCross observer)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The observer reference is handed to native code. This proxy keeps no Java field for
            // it, so holding onto the observer on the Java side is not this class's job.
            native_SetSessionDataChangeObserver(this.nativeRef, observer);
        }
        private native void native_SetSessionDataChangeObserver(long _nativeRef, SessionDataChangeObserverCross observer);

        @Override
        public void RemoveSessionDataChangeObserver()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_RemoveSessionDataChangeObserver(this.nativeRef);
        }
        private native void native_RemoveSessionDataChangeObserver(long _nativeRef);

        @Override
        public void SaveMessage(MessageCross msg, boolean autoCreateSession)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Both arguments cross in one call, so message save and any session creation tied to
            // autoCreateSession happen in the same native step.
            native_SaveMessage(this.nativeRef, msg, autoCreateSession);
        }
        private native void native_SaveMessage(long _nativeRef, MessageCross msg, boolean autoCreateSession);

        @Override
        public void UpdateMessage(MessageCross msg)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateMessage(this.nativeRef, msg);
        }
        private native void native_UpdateMessage(long _nativeRef, MessageCross msg);

        @Override
        public void UpdateMessageStatus(ChatTypeCross chatType, String talkerId, String msgId, MessageStatusCross status)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The key triple comes first, then the new status. The UpdateMessage* overrides below
            // repeat this layout with only the last argument's type changing.
            native_UpdateMessageStatus(this.nativeRef, chatType, talkerId, msgId, status);
        }
        private native void native_UpdateMessageStatus(long _nativeRef, ChatTypeCross chatType, String talkerId, String msgId, MessageStatusCross status);

        @Override
        public void UpdateMessageContent(ChatTypeCross chatType, String talkerId, String msgId, String content)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateMessageContent(this.nativeRef, chatType, talkerId, msgId, content);
        }
        private native void native_UpdateMessageContent(long _nativeRef, ChatTypeCross chatType, String talkerId, String msgId, String content);

        @Override
        public void UpdateMessageMediaTime(ChatTypeCross chatType, String talkerId, String msgId, long mmediaTime)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateMessageMediaTime(this.nativeRef, chatType, talkerId, msgId, mmediaTime);
        }
        private native void native_UpdateMessageMediaTime(long _nativeRef, ChatTypeCross chatType, String talkerId, String msgId, long mmediaTime);

        @Override
        public void UpdateMessageFileUrl(ChatTypeCross chatType, String talkerId, String msgId, String fileUrl)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateMessageFileUrl(this.nativeRef, chatType, talkerId, msgId, fileUrl);
        }
        private native void native_UpdateMessageFileUrl(long _nativeRef, ChatTypeCross chatType, String talkerId, String msgId, String fileUrl);

        @Override
        public void UpdateMessageLocalFile(ChatTypeCross chatType, String talkerId, String msgId, String localFile)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateMessageLocalFile(this.nativeRef, chatType, talkerId, msgId, localFile);
        }
        private native void native_UpdateMessageLocalFile(long _nativeRef, ChatTypeCross chatType, String talkerId, String msgId, String localFile);

        @Override
        public void UpdateMessageLocalMediaPlayed(ChatTypeCross chatType, String talkerId, String msgId, boolean isPlayed)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateMessageLocalMediaPlayed(this.nativeRef, chatType, talkerId, msgId, isPlayed);
        }
        private native void native_UpdateMessageLocalMediaPlayed(long _nativeRef, ChatTypeCross chatType, String talkerId, String msgId, boolean isPlayed);

        @Override
        public void UpdateMessageExtra(ChatTypeCross chatType, String talkerId, String msgId, String extra)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateMessageExtra(this.nativeRef, chatType, talkerId, msgId, extra);
        }
        private native void native_UpdateMessageExtra(long _nativeRef, ChatTypeCross chatType, String talkerId, String msgId, String extra);

        @Override
        public void UpdateMessageCustom(ChatTypeCross chatType, String talkerId, String msgId, int cusArg1, int cusArg2, byte[] blob, long readTime)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // All of cusArg1, cusArg2, blob and readTime cross together. The byte array travels as
            // a Java array reference in the same call.
            native_UpdateMessageCustom(this.nativeRef, chatType, talkerId, msgId, cusArg1, cusArg2, blob, readTime);
        }
        private native void native_UpdateMessageCustom(long _nativeRef, ChatTypeCross chatType, String talkerId, String msgId, int cusArg1, int cusArg2, byte[] blob, long readTime);

        @Override
        public void UpdateMessageWhRatio(ChatTypeCross chatType, String talkerId, String msgId, float whRatio)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateMessageWhRatio(this.nativeRef, chatType, talkerId, msgId, whRatio);
        }
        private native void native_UpdateMessageWhRatio(long _nativeRef, ChatTypeCross chatType, String talkerId, String msgId, float whRatio);

        @Override
        public void DeleteMessage(ChatTypeCross chatType, String talkerId, String msgId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_DeleteMessage(this.nativeRef, chatType, talkerId, msgId);
        }
        private native void native_DeleteMessage(long _nativeRef, ChatTypeCross chatType, String talkerId, String msgId);

        @Override
        public void DeleteMessages(ChatTypeCross chatType, String talkerId, ArrayList<String> msgIds)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The msgIds list is passed as one ArrayList, so the whole batch is a single native
            // call rather than one call per id.
            native_DeleteMessages(this.nativeRef, chatType, talkerId, msgIds);
        }
        private native void native_DeleteMessages(long _nativeRef, ChatTypeCross chatType, String talkerId, ArrayList<String> msgIds);

        @Override
        public void ClearMessage(ChatTypeCross chatType, String talkerId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Takes only chatType and talkerId; no message id is needed to clear.
            native_ClearMessage(this.nativeRef, chatType, talkerId);
        }
        private native void native_ClearMessage(long _nativeRef, ChatTypeCross chatType, String talkerId);

        @Override
        public boolean IsMessageExist(ChatTypeCross chatType, String talkerId, String msgId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_IsMessageExist(this.nativeRef, chatType, talkerId, msgId);
        }
        private native boolean native_IsMessageExist(long _nativeRef, ChatTypeCross chatType, String talkerId, String msgId);

        @Override
        public ArrayList<MessageCross> FindMessageListByIdRange(ChatTypeCross chatType, String talkerId, String beginMsgId, String endMsgId, boolean includeBegin, boolean includeEnd, int limit)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Seven caller arguments follow the handle in the same order as the abstract
            // signature. The boolean pair includeBegin and includeEnd is easy to swap, and the
            // compiler will not catch it.
            return native_FindMessageListByIdRange(this.nativeRef, chatType, talkerId, beginMsgId, endMsgId, includeBegin, includeEnd, limit);
        }
        private native ArrayList<MessageCross> native_FindMessageListByIdRange(long _nativeRef, ChatTypeCross chatType, String talkerId, String beginMsgId, String endMsgId, boolean includeBegin, boolean includeEnd, int limit);

        @Override
        public ArrayList<MessageCross> FindMessageListByMsgType(ChatTypeCross chatType, String talkerId, ArrayList<MessageTypeCross> msgTypes, long beginId, long endId, String beginMsgId, int limit)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // beginId and endId are longs and beginMsgId is a String, so a swap between the
            // numeric bounds compiles, but a swap between a numeric bound and beginMsgId does not.
            return native_FindMessageListByMsgType(this.nativeRef, chatType, talkerId, msgTypes, beginId, endId, beginMsgId, limit);
        }
        private native ArrayList<MessageCross> native_FindMessageListByMsgType(long _nativeRef, ChatTypeCross chatType, String talkerId, ArrayList<MessageTypeCross> msgTypes, long beginId, long endId, String beginMsgId, int limit);

        @Override
        public ArrayList<MessageCross> FindMessageListByStatus(MessageStatusCross status)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Takes only a status, with no session key, so the lookup is not limited to one talker
            // by anything in Java.
            return native_FindMessageListByStatus(this.nativeRef, status);
        }
        private native ArrayList<MessageCross> native_FindMessageListByStatus(long _nativeRef, MessageStatusCross status);

        @Override
        public MessageCross FindMessage(ChatTypeCross chatType, String talkerId, String msgId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_FindMessage(this.nativeRef, chatType, talkerId, msgId);
        }
        private native MessageCross native_FindMessage(long _nativeRef, ChatTypeCross chatType, String talkerId, String msgId);

        @Override
        public void SaveSession(SessionCross session)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_SaveSession(this.nativeRef, session);
        }
        private native void native_SaveSession(long _nativeRef, SessionCross session);

        @Override
        public void SaveSessionBatch(ArrayList<SessionCross> sessionVector)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards the whole list in one call; an empty list still makes the native call,
            // since Java does not short-circuit it.
            native_SaveSessionBatch(this.nativeRef, sessionVector);
        }
        private native void native_SaveSessionBatch(long _nativeRef, ArrayList<SessionCross> sessionVector);

        @Override
        public void UpdateSessionLastMsg(ChatTypeCross chatType, String talkerId, MessageTypeCross msgType, String lastMsgId, String lastMsgContent, String lastMsgExtra, String lastMsgSender, long lastMsgTime, MessageStatusCross msgStatus, int arg1, int arg2)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Twelve arguments including the handle, all in the abstract order. This is the
            // longest parameter list in the class, so check it first after any signature change.
            native_UpdateSessionLastMsg(this.nativeRef, chatType, talkerId, msgType, lastMsgId, lastMsgContent, lastMsgExtra, lastMsgSender, lastMsgTime, msgStatus, arg1, arg2);
        }
        private native void native_UpdateSessionLastMsg(long _nativeRef, ChatTypeCross chatType, String talkerId, MessageTypeCross msgType, String lastMsgId, String lastMsgContent, String lastMsgExtra, String lastMsgSender, long lastMsgTime, MessageStatusCross msgStatus, int arg1, int arg2);

        @Override
        public void UpdateSessionIgnoreAlert(ChatTypeCross chatType, String talkerId, boolean ignore)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateSessionIgnoreAlert(this.nativeRef, chatType, talkerId, ignore);
        }
        private native void native_UpdateSessionIgnoreAlert(long _nativeRef, ChatTypeCross chatType, String talkerId, boolean ignore);

        @Override
        public void UpdateSessionSticky(ChatTypeCross chatType, String talkerId, boolean sticky)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateSessionSticky(this.nativeRef, chatType, talkerId, sticky);
        }
        private native void native_UpdateSessionSticky(long _nativeRef, ChatTypeCross chatType, String talkerId, boolean sticky);

        @Override
        public void UpdateSessionDraft(ChatTypeCross chatType, String talkerId, String draft)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateSessionDraft(this.nativeRef, chatType, talkerId, draft);
        }
        private native void native_UpdateSessionDraft(long _nativeRef, ChatTypeCross chatType, String talkerId, String draft);

        @Override
        public void UpdateSessionExtra(ChatTypeCross chatType, String talkerId, String extra)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateSessionExtra(this.nativeRef, chatType, talkerId, extra);
        }
        private native void native_UpdateSessionExtra(long _nativeRef, ChatTypeCross chatType, String talkerId, String extra);

        @Override
        public void UpdateSessionUnreadCount(ChatTypeCross chatType, String talkerId, int unreadCount)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateSessionUnreadCount(this.nativeRef, chatType, talkerId, unreadCount);
        }
        private native void native_UpdateSessionUnreadCount(long _nativeRef, ChatTypeCross chatType, String talkerId, int unreadCount);

        @Override
        public void UpdateSessionLastMsgStatus(ChatTypeCross chatType, String talkerId, MessageStatusCross msgStatus)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateSessionLastMsgStatus(this.nativeRef, chatType, talkerId, msgStatus);
        }
        private native void native_UpdateSessionLastMsgStatus(long _nativeRef, ChatTypeCross chatType, String talkerId, MessageStatusCross msgStatus);

        @Override
        public void DeleteSession(ChatTypeCross chatType, String talkerId, boolean deleteMsgs)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // deleteMsgs crosses as a plain boolean; nothing in Java branches on it.
            native_DeleteSession(this.nativeRef, chatType, talkerId, deleteMsgs);
        }
        private native void native_DeleteSession(long _nativeRef, ChatTypeCross chatType, String talkerId, boolean deleteMsgs);

        @Override
        public boolean IsSessionExist(ChatTypeCross chatType, String talkerId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_IsSessionExist(this.nativeRef, chatType, talkerId);
        }
        private native boolean native_IsSessionExist(long _nativeRef, ChatTypeCross chatType, String talkerId);

        @Override
        public boolean IsSessionSticky(ChatTypeCross chatType, String talkerId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_IsSessionSticky(this.nativeRef, chatType, talkerId);
        }
        private native boolean native_IsSessionSticky(long _nativeRef, ChatTypeCross chatType, String talkerId);

        @Override
        public ArrayList<SessionCross> FindSessionList(int skip, int limit, boolean includeInvalid)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // skip, limit and includeInvalid are forwarded without range checks.
            return native_FindSessionList(this.nativeRef, skip, limit, includeInvalid);
        }
        private native ArrayList<SessionCross> native_FindSessionList(long _nativeRef, int skip, int limit, boolean includeInvalid);

        @Override
        public ArrayList<SessionCross> FindSessionListPage(String lastId, int limit)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // lastId is forwarded as given, including null or empty strings.
            return native_FindSessionListPage(this.nativeRef, lastId, limit);
        }
        private native ArrayList<SessionCross> native_FindSessionListPage(long _nativeRef, String lastId, int limit);

        @Override
        public SessionCross FindSession(ChatTypeCross chatType, String talkerId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_FindSession(this.nativeRef, chatType, talkerId);
        }
        private native SessionCross native_FindSession(long _nativeRef, ChatTypeCross chatType, String talkerId);

        @Override
        public String GetSessionLastMsgId(ChatTypeCross chatType, String talkerId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_GetSessionLastMsgId(this.nativeRef, chatType, talkerId);
        }
        private native String native_GetSessionLastMsgId(long _nativeRef, ChatTypeCross chatType, String talkerId);

        @Override
        public String GetSessionDraft(ChatTypeCross chatType, String talkerId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_GetSessionDraft(this.nativeRef, chatType, talkerId);
        }
        private native String native_GetSessionDraft(long _nativeRef, ChatTypeCross chatType, String talkerId);

        @Override
        public String GetSessionExtra(ChatTypeCross chatType, String talkerId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_GetSessionExtra(this.nativeRef, chatType, talkerId);
        }
        private native String native_GetSessionExtra(long _nativeRef, ChatTypeCross chatType, String talkerId);

        @Override
        public int GetSessionUnreadCount(ChatTypeCross chatType, String talkerId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The int count comes from native code unchanged.
            return native_GetSessionUnreadCount(this.nativeRef, chatType, talkerId);
        }
        private native int native_GetSessionUnreadCount(long _nativeRef, ChatTypeCross chatType, String talkerId);

        @Override
        public long GetSessionCreateTime(ChatTypeCross chatType, String talkerId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_GetSessionCreateTime(this.nativeRef, chatType, talkerId);
        }
        private native long native_GetSessionCreateTime(long _nativeRef, ChatTypeCross chatType, String talkerId);

        @Override
        public int GetTotalUnreadCount()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Takes only the handle, since this getter has no key arguments.
            return native_GetTotalUnreadCount(this.nativeRef);
        }
        private native int native_GetTotalUnreadCount(long _nativeRef);

        @Override
        public void UpdateSessionCustomLastMsgArg1(ChatTypeCross chatType, String talkerId, int customArg1)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateSessionCustomLastMsgArg1(this.nativeRef, chatType, talkerId, customArg1);
        }
        private native void native_UpdateSessionCustomLastMsgArg1(long _nativeRef, ChatTypeCross chatType, String talkerId, int customArg1);

        @Override
        public void UpdateSessionCustomLastMsgArg2(ChatTypeCross chatType, String talkerId, int customArg2)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateSessionCustomLastMsgArg2(this.nativeRef, chatType, talkerId, customArg2);
        }
        private native void native_UpdateSessionCustomLastMsgArg2(long _nativeRef, ChatTypeCross chatType, String talkerId, int customArg2);

        @Override
        public void UpdateSessionCustomArg1(ChatTypeCross chatType, String talkerId, int customArg1)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateSessionCustomArg1(this.nativeRef, chatType, talkerId, customArg1);
        }
        private native void native_UpdateSessionCustomArg1(long _nativeRef, ChatTypeCross chatType, String talkerId, int customArg1);

        @Override
        public void UpdateSessionCustomArg2(ChatTypeCross chatType, String talkerId, int customArg2)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateSessionCustomArg2(this.nativeRef, chatType, talkerId, customArg2);
        }
        private native void native_UpdateSessionCustomArg2(long _nativeRef, ChatTypeCross chatType, String talkerId, int customArg2);

        @Override
        public ArrayList<SessionCross> FindSessionListByCustomArg1(int cusArg1, boolean sticky)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The int and boolean are forwarded in order to the native method of the same shape.
            return native_FindSessionListByCustomArg1(this.nativeRef, cusArg1, sticky);
        }
        private native ArrayList<SessionCross> native_FindSessionListByCustomArg1(long _nativeRef, int cusArg1, boolean sticky);

        @Override
        public ArrayList<SessionCross> FindSessionListByCustomArg2(int cusArg2, boolean sticky)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_FindSessionListByCustomArg2(this.nativeRef, cusArg2, sticky);
        }
        private native ArrayList<SessionCross> native_FindSessionListByCustomArg2(long _nativeRef, int cusArg2, boolean sticky);

        @Override
        public void UpdateSessionAtType(ChatTypeCross chatType, String talkerId, AtTypeCross atType)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateSessionAtType(this.nativeRef, chatType, talkerId, atType);
        }
        private native void native_UpdateSessionAtType(long _nativeRef, ChatTypeCross chatType, String talkerId, AtTypeCross atType);

        @Override
        public void UpdateMessageStartLoadHistory(ChatTypeCross chatType, String talkerId, String msgId, boolean startLoadHistory)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_UpdateMessageStartLoadHistory(this.nativeRef, chatType, talkerId, msgId, startLoadHistory);
        }
        private native void native_UpdateMessageStartLoadHistory(long _nativeRef, ChatTypeCross chatType, String talkerId, String msgId, boolean startLoadHistory);

        @Override
        public MessageCross FindMessageWithAnchorTimeStamp(ChatTypeCross chatType, String talkerId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_FindMessageWithAnchorTimeStamp(this.nativeRef, chatType, talkerId);
        }
        private native MessageCross native_FindMessageWithAnchorTimeStamp(long _nativeRef, ChatTypeCross chatType, String talkerId);

        @Override
        public void SaveMessageBatch(ChatTypeCross chatType, String talkerId, ArrayList<MessageCross> msgVector, boolean asc)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The list and the asc flag cross in one native call, after the chatType and talkerId
            // key.
            native_SaveMessageBatch(this.nativeRef, chatType, talkerId, msgVector, asc);
        }
        private native void native_SaveMessageBatch(long _nativeRef, ChatTypeCross chatType, String talkerId, ArrayList<MessageCross> msgVector, boolean asc);

        @Override
        public void SaveSendingMessage(SendingMessageCross msg)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_SaveSendingMessage(this.nativeRef, msg);
        }
        private native void native_SaveSendingMessage(long _nativeRef, SendingMessageCross msg);

        @Override
        public void DeleteSendingMessage(String msgId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Only msgId identifies the record here.
            native_DeleteSendingMessage(this.nativeRef, msgId);
        }
        private native void native_DeleteSendingMessage(long _nativeRef, String msgId);

        @Override
        public void ClearSendingMessages()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_ClearSendingMessages(this.nativeRef);
        }
        private native void native_ClearSendingMessages(long _nativeRef);

        @Override
        public ArrayList<SendingMessageCross> FindSendingMessages()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the native list as is; Java makes no copy and does no filtering.
            return native_FindSendingMessages(this.nativeRef);
        }
        private native ArrayList<SendingMessageCross> native_FindSendingMessages(long _nativeRef);

        @Override
        public ArrayList<MessageCross> SearchAllMessages(String keyword, String beginMsgId, int limit, String messageTypes)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // keyword, beginMsgId, limit and messageTypes cross in this order. Two of them are
            // Strings and limit is an int, so keyword and messageTypes could be swapped without a
            // compile error.
            return native_SearchAllMessages(this.nativeRef, keyword, beginMsgId, limit, messageTypes);
        }
        private native ArrayList<MessageCross> native_SearchAllMessages(long _nativeRef, String keyword, String beginMsgId, int limit, String messageTypes);

        @Override
        public ArrayList<MessageCross> SearchSessionMessages(ChatTypeCross chatType, String talkerId, String keyword, String beginMsgId, int limit, String messageTypes)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_SearchSessionMessages(this.nativeRef, chatType, talkerId, keyword, beginMsgId, limit, messageTypes);
        }
        private native ArrayList<MessageCross> native_SearchSessionMessages(long _nativeRef, ChatTypeCross chatType, String talkerId, String keyword, String beginMsgId, int limit, String messageTypes);

        @Override
        public ArrayList<MessageCross> SearchPageMessages(ChatTypeCross chatType, String talkerId, String keyword, String beginMsgId, int limit, String messageTypes, String nextPage, int minHitCount)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The nine caller arguments follow the handle. nextPage sits between messageTypes and
            // minHitCount, matching the native declaration.
            return native_SearchPageMessages(this.nativeRef, chatType, talkerId, keyword, beginMsgId, limit, messageTypes, nextPage, minHitCount);
        }
        private native ArrayList<MessageCross> native_SearchPageMessages(long _nativeRef, ChatTypeCross chatType, String talkerId, String keyword, String beginMsgId, int limit, String messageTypes, String nextPage, int minHitCount);

        @Override
        public boolean DeleteFileFragments(ArrayList<String> imFileFragments)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The boolean result of the list delete is returned unchanged.
            return native_DeleteFileFragments(this.nativeRef, imFileFragments);
        }
        private native boolean native_DeleteFileFragments(long _nativeRef, ArrayList<String> imFileFragments);

        @Override
        public void DeleteFileAllFragments(String fileHash)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns nothing, so the caller gets no Java-side signal of the outcome.
            native_DeleteFileAllFragments(this.nativeRef, fileHash);
        }
        private native void native_DeleteFileAllFragments(long _nativeRef, String fileHash);

        @Override
        public boolean SaveFileSource(FilesSourceCross files)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The boolean outcome of the save passes straight back to the caller.
            return native_SaveFileSource(this.nativeRef, files);
        }
        private native boolean native_SaveFileSource(long _nativeRef, FilesSourceCross files);

        @Override
        public boolean UpdateFileSourceTransportState(String hash, FileTransportStateCross state)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The state value crosses with the key string, and the native boolean is returned.
            return native_UpdateFileSourceTransportState(this.nativeRef, hash, state);
        }
        private native boolean native_UpdateFileSourceTransportState(long _nativeRef, String hash, FileTransportStateCross state);

        @Override
        public FilesSourceCross FindFileSource(String fileHash)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_FindFileSource(this.nativeRef, fileHash);
        }
        private native FilesSourceCross native_FindFileSource(long _nativeRef, String fileHash);

        @Override
        public ArrayList<FilesSourceCross> FindFileSourceList(String fileId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // One string key in, a list of FilesSourceCross out, with no Java-side filtering.
            return native_FindFileSourceList(this.nativeRef, fileId);
        }
        private native ArrayList<FilesSourceCross> native_FindFileSourceList(long _nativeRef, String fileId);

        @Override
        public ArrayList<FilesSourceCross> FindFileSources(ChatTypeCross chatType, String talkerId, FileTypeCross fileType)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The lookup is narrowed by chatType, talkerId and a FileTypeCross, all forwarded in
            // order.
            return native_FindFileSources(this.nativeRef, chatType, talkerId, fileType);
        }
        private native ArrayList<FilesSourceCross> native_FindFileSources(long _nativeRef, ChatTypeCross chatType, String talkerId, FileTypeCross fileType);

        @Override
        public ArrayList<FilesSourceCross> FindFileSourcesByFileType(FileTypeCross fileType)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Narrowed by FileTypeCross alone, with no talker key.
            return native_FindFileSourcesByFileType(this.nativeRef, fileType);
        }
        private native ArrayList<FilesSourceCross> native_FindFileSourcesByFileType(long _nativeRef, FileTypeCross fileType);

        @Override
        public boolean DeleteFileSource(String fileHash)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Single-key delete returning the native boolean.
            return native_DeleteFileSource(this.nativeRef, fileHash);
        }
        private native boolean native_DeleteFileSource(long _nativeRef, String fileHash);

        @Override
        public void DeleteFileSources(ArrayList<String> fileHashList)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // List delete returning void, unlike the single form above.
            native_DeleteFileSources(this.nativeRef, fileHashList);
        }
        private native void native_DeleteFileSources(long _nativeRef, ArrayList<String> fileHashList);

        @Override
        public void SaveFileMap(FileMapCross fileMap)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The whole FileMapCross object crosses in one call.
            native_SaveFileMap(this.nativeRef, fileMap);
        }
        private native void native_SaveFileMap(long _nativeRef, FileMapCross fileMap);

        @Override
        public boolean IsFileMapExist(String hash)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The existence check is keyed only by hash.
            return native_IsFileMapExist(this.nativeRef, hash);
        }
        private native boolean native_IsFileMapExist(long _nativeRef, String hash);

        @Override
        public FileMapCross FindFileMapByHash(String hash)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns the FileMapCross produced by native code for the given hash, unchanged.
            return native_FindFileMapByHash(this.nativeRef, hash);
        }
        private native FileMapCross native_FindFileMapByHash(long _nativeRef, String hash);

        @Override
        public void UpdateFileMap(FileMapCross fileMap)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Like SaveFileMap, passes the whole object rather than separate fields.
            native_UpdateFileMap(this.nativeRef, fileMap);
        }
        private native void native_UpdateFileMap(long _nativeRef, FileMapCross fileMap);

        @Override
        public void AddFileMapReference(String hash)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Keyed only by hash, with no return value.
            native_AddFileMapReference(this.nativeRef, hash);
        }
        private native void native_AddFileMapReference(long _nativeRef, String hash);

        @Override
        public void RemoveFileMapReference(String hash, RemoveFileMapReferenceCallbackCross cb)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The hash and the RemoveFileMapReferenceCallbackCross argument are forwarded
            // together, and Java keeps no reference to the latter.
            native_RemoveFileMapReference(this.nativeRef, hash, cb);
        }
        private native void native_RemoveFileMapReference(long _nativeRef, String hash, RemoveFileMapReferenceCallbackCross cb);

        /**
         * Being static, it needs no handle, so it is the one native entry point that works before
         * any proxy exists. The outer GetInstance calls it directly.
         */
        public static native IMDatabaseCross GetInstance();
    }
}
