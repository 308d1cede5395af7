/*
 * Exposes a messaging client whose work is done in native code: connecting and disconnecting,
 * authentication, sending pings and packets, registering packet receivers by type, sync control,
 * packet consumption and listener setup. GetInstance returns an IMClientCross from a native static
 * method. The nested CppProxy implements each method by asserting it is not destroyed and then
 * calling a private native twin, passing its stored native handle first and the caller's arguments
 * after it unchanged. The handle is released once, either through an explicit
 * _djinni_private_destroy call or when the collector finalizes the proxy.
 */
package com.galravan.photon.im.core.gen;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A new abstract method here must also be overridden in CppProxy, or CppProxy, a concrete class,
 * fails to compile.
 */
public abstract class IMClientCross {
    public abstract void SetCurrentUserId(String userId);

    public abstract void SetDBMode(DBModeCross mode);

    public abstract void SetConnectStateChangeListener(ConnectStateListenerCross lis);

    /**
     * server, port and heartBeatTS reach native code unchanged; no range check on the port or
     * interval happens in Java.
     */
    public abstract void Connect(String server, int port, int heartBeatTS);

    public abstract void Disconnect();

    /**
     * The method returns void, so any outcome can only come back through cb or other registered
     * listeners; the byte array is passed as is.
     */
    public abstract void Auth(byte[] authPacker, long ts, AuthCallbackCross cb);

    public abstract void SendPingPacket();

    /**
     * Sends raw bytes with a long ts; SendPacketCallBack below takes the same two values plus an
     * identifier string and a callback object.
     */
    public abstract void SendPacket(byte[] data, long ts);

    public abstract void SendPacketCallBack(byte[] data, long ts, String dataCbId, SendPacketCallbackCross cb);

    /**
     * Receivers are keyed by an int packet type; RemovePacketReceiver takes that same key, and
     * RemoveAllPacketReceiver takes none.
     */
    public abstract void RegisterPacketReceiver(int packetType, PacketReceiverCross lis);

    public abstract void RemovePacketReceiver(int packetType);

    public abstract void RemoveAllPacketReceiver();

    /**
     * Like the other Set...Listener methods, this only hands the object to native code; Java keeps
     * no reference to it here.
     */
    public abstract void SetSyncEventListener(SyncEventListenerCross lis);

    /**
     * StartSync, StopSync and RequestSync take no arguments and return nothing, so Java learns of
     * sync progress only through the listener set above.
     */
    public abstract void StartSync();

    public abstract void StopSync();

    public abstract void RequestSync();

    /**
     * Takes a boolean; ConsumePacket and ConsumePacketLV below are the two forms for passing
     * consumption values to native code.
     */
    public abstract void SetAutoConsumePacker(boolean ac);

    /**
     * Takes a map from string keys to long values, whereas ConsumePacketLV passes one key and one
     * long.
     */
    public abstract void ConsumePacket(HashMap<String, Long> items);

    public abstract void ConsumePacketLV(String sync_key, long lv);

    public abstract void SetReceivePongListener(ReceivePongListenerCross lis);

    public abstract void EnableConsole(boolean enable);

    /**
     * Delegates to the native static method on CppProxy; nothing in Java caches the returned
     * object.
     */
    public static IMClientCross GetInstance() {
        return CppProxy.GetInstance();
    }

    static final class CppProxy extends IMClientCross {
        /**
         * Opaque handle to the native object; final, so it is not cleared on destroy, and the
         * destroyed flag records that state instead.
         */
        private final long nativeRef;
        /**
         * Shared by all methods: destroy sets it, and every forwarding method's assert reads it.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected at construction, so nativeDestroy and the native methods
            // are never handed zero from this object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // getAndSet flips the flag atomically, so two threads, or an explicit call plus
            // finalize, still run nativeDestroy only once.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Gives a proxy that was never destroyed explicitly a release path when it is collected;
         * super.finalize runs afterwards.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void SetCurrentUserId(String userId) {
            // This check only runs when the JVM has assertions enabled; with them off, the call
            // proceeds straight to native code.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The handle goes first; the remaining arguments follow in the same order as in the
            // public method, a pattern every override below repeats.
            native_SetCurrentUserId(this.nativeRef, userId);
        }
        private native void native_SetCurrentUserId(long _nativeRef, String userId);

        @Override
        public void SetDBMode(DBModeCross mode) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_SetDBMode(this.nativeRef, mode);
        }
        private native void native_SetDBMode(long _nativeRef, DBModeCross mode);

        @Override
        public void SetConnectStateChangeListener(ConnectStateListenerCross lis) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_SetConnectStateChangeListener(this.nativeRef, lis);
        }
        private native void native_SetConnectStateChangeListener(long _nativeRef, ConnectStateListenerCross lis);

        @Override
        public void Connect(String server, int port, int heartBeatTS) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_Connect(this.nativeRef, server, port, heartBeatTS);
        }
        private native void native_Connect(long _nativeRef, String server, int port, int heartBeatTS);

        @Override
        public void Disconnect() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_Disconnect(this.nativeRef);
        }
        private native void native_Disconnect(long _nativeRef);

        @Override
        public void Auth(byte[] authPacker, long ts, AuthCallbackCross cb) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_Auth(this.nativeRef, authPacker, ts, cb);
        }
        private native void native_Auth(long _nativeRef, byte[] authPacker, long ts, AuthCallbackCross cb);

        @Override
        public void SendPingPacket() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_SendPingPacket(this.nativeRef);
        }
        private native void native_SendPingPacket(long _nativeRef);

        @Override
        public void SendPacket(byte[] data, long ts) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_SendPacket(this.nativeRef, data, ts);
        }
        private native void native_SendPacket(long _nativeRef, byte[] data, long ts);

        @Override
        public void SendPacketCallBack(byte[] data, long ts, String dataCbId, SendPacketCallbackCross cb) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_SendPacketCallBack(this.nativeRef, data, ts, dataCbId, cb);
        }
        private native void native_SendPacketCallBack(long _nativeRef, byte[] data, long ts, String dataCbId, SendPacketCallbackCross cb);

        @Override
        public void RegisterPacketReceiver(int packetType, PacketReceiverCross lis) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_RegisterPacketReceiver(this.nativeRef, packetType, lis);
        }
        private native void native_RegisterPacketReceiver(long _nativeRef, int packetType, PacketReceiverCross lis);

        @Override
        public void RemovePacketReceiver(int packetType) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_RemovePacketReceiver(this.nativeRef, packetType);
        }
        private native void native_RemovePacketReceiver(long _nativeRef, int packetType);

        @Override
        public void RemoveAllPacketReceiver() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_RemoveAllPacketReceiver(this.nativeRef);
        }
        private native void native_RemoveAllPacketReceiver(long _nativeRef);

        @Override
        public void SetSyncEventListener(SyncEventListenerCross lis) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_SetSyncEventListener(this.nativeRef, lis);
        }
        private native void native_SetSyncEventListener(long _nativeRef, SyncEventListenerCross lis);

        @Override
        public void StartSync() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_StartSync(this.nativeRef);
        }
        private native void native_StartSync(long _nativeRef);

        @Override
        public void StopSync() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_StopSync(this.nativeRef);
        }
        private native void native_StopSync(long _nativeRef);

        @Override
        public void RequestSync() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_RequestSync(this.nativeRef);
        }
        private native void native_RequestSync(long _nativeRef);

        @Override
        public void SetAutoConsumePacker(boolean ac) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_SetAutoConsumePacker(this.nativeRef, ac);
        }
        private native void native_SetAutoConsumePacker(long _nativeRef, boolean ac);

        /**
         * The override calls its parameter map while the abstract method calls it items; Java
         * matches overrides by type, not by parameter name.
         */
        @Override
        public void ConsumePacket(HashMap<String, Long> map) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_ConsumePacket(this.nativeRef, map);
        }
        private native void native_ConsumePacket(long _nativeRef, HashMap<String, Long> map);

        @Override
        public void ConsumePacketLV(String sync_key, long lv) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_ConsumePacketLV(this.nativeRef, sync_key, lv);
        }
        private native void native_ConsumePacketLV(long _nativeRef, String sync_key, long lv);

        @Override
        public void SetReceivePongListener(ReceivePongListenerCross lis) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_SetReceivePongListener(this.nativeRef, lis);
        }
        private native void native_SetReceivePongListener(long _nativeRef, ReceivePongListenerCross lis);

        @Override
        public void EnableConsole(boolean enable) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_EnableConsole(this.nativeRef, enable);
        }
        private native void native_EnableConsole(long _nativeRef, boolean enable);

        /**
         * Static and native, so obtaining the client needs no existing proxy or handle.
         */
        public static native IMClientCross GetInstance();
    }
}
