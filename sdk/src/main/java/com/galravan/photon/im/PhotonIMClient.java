/*
 * Runs an instant-messaging session on Android through a native client reached via IMClientCross.
 * It connects to an access point, authenticates, keeps the link alive with pings and reconnects on
 * a backoff ladder; it also turns protobuf packets into PhotonIMMessage objects and back, and
 * sends chat, recall, read, delete and badge packets. Three handler threads split the work:
 * pim_j_proc runs connection timers, state changes and listener assignment, pim_recv_thread
 * delivers received messages, and pim_send_thread runs sends and their callbacks in order. The
 * expected call order is init in the main process, attachUserId, setDBMode and the listener
 * setters, then login; logout ends the session. Native callbacks, the network monitor and an
 * activity-lifecycle watcher all read and write the same flags (isAuthSuccess, isOnceAuth,
 * forbiddenAutoConnect, the reconnect pause and the retry level), and these flags decide whether
 * and when a reconnect happens.
 */
package com.galravan.photon.im;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.galravan.photon.im.util.DeviceInfo;
import com.galravan.photon.im.util.PhotonLogger;
import com.galravan.photon.im.util.NetworkMonitor;
import com.galravan.photon.im.util.ProcessUtil;
import com.galravan.photon.im.util.AppContext;
import com.galravan.photon.im.core.init.CoreInitializer;
import com.galravan.photon.im.message.Badge;
import com.galravan.photon.im.message.ChatMessage;
import com.galravan.photon.im.message.ChatMessage2;
import com.galravan.photon.im.message.CoordinateSystem;
import com.galravan.photon.im.message.DigestType;
import com.galravan.photon.im.message.DisconnectNotice;
import com.galravan.photon.im.message.Envelope;
import com.galravan.photon.im.message.FileInfo;
import com.galravan.photon.im.message.ImPacket;
import com.galravan.photon.im.message.Indicators;
import com.galravan.photon.im.message.Location;
import com.galravan.photon.im.message.LoginRequest;
import com.galravan.photon.im.message.MediaFile;
import com.galravan.photon.im.message.MediaInfo;
import com.galravan.photon.im.message.MessageNotice;
import com.galravan.photon.im.message.MessageNoticeAck;
import com.galravan.photon.im.message.MsgAck;
import com.galravan.photon.im.message.PayloadEnvelope;
import com.galravan.photon.im.message.PeriodConfig;
import com.galravan.photon.im.message.ReadReceipt;
import com.galravan.photon.im.message.ReceiptMessage;
import com.galravan.photon.im.message.ReportConfig;
import com.galravan.photon.im.message.ReportSettings;
import com.galravan.photon.im.message.TextContent;
import com.galravan.photon.im.message.VideoContent;
import com.galravan.photon.im.core.gen.AuthCallbackCross;
import com.galravan.photon.im.core.gen.ConnectStateCross;
import com.galravan.photon.im.core.gen.ConnectStateListenerCross;
import com.galravan.photon.im.core.gen.DBModeCross;
import com.galravan.photon.im.core.gen.IMClientCross;
import com.galravan.photon.im.core.gen.IMDatabaseCross;
import com.galravan.photon.im.core.gen.PacketReceiverCross;
import com.galravan.photon.im.core.gen.ReceivePongListenerCross;
import com.galravan.photon.im.core.gen.SendPacketCallbackCross;
import com.galravan.photon.im.core.gen.SyncEventCross;
import com.galravan.photon.im.core.gen.SyncEventListenerCross;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMBaseBody;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMFileBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMLocationBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;
import com.galravan.photon.im.statistic.IMPeriodicReport;
import com.galravan.photon.im.statistic.IMRealTimeReport;
import com.galravan.photon.im.statistic.IMTraceSpan;
import com.galravan.photon.im.statistic.MMFileLogSetup;
import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.mm.mdata.MData;
import com.mm.mmfile.MMFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Process-wide singleton obtained through getInstance. The three handlers it posts to exist only
 * after init, so listener setters called earlier are dropped and send methods report an init error
 * code instead of sending.
 */
public final class PhotonIMClient {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance to another thread.
     */
    private static volatile PhotonIMClient instance;

    static {
        // Runs once, when the class is first initialised, so the native library is loaded before
        // any IMClientCross call made by this class.
        System.loadLibrary("photon_im_jni");
    }

    private Context context;
    private String appId;
    /**
     * Credentials stored by inLogin. auth() reads them for every connection, and netChangeReceiver
     * ignores network changes until both the user id and the token are non-empty.
     */
    private String authUserId;
    private String authToken;
    private Map<String, String> authExtraData;

    /**
     * Connection-control thread. handlerCallback handles its timer and listener messages, and
     * every Runnable posted to handler (reconnect, auth, disconnect, listener calls) runs here one
     * at a time, so these steps cannot interleave.
     */
    private HandlerThread processThread;
    private Handler handler;
    /**
     * Delivery thread: received messages and delete notices reach the app's receivers here, off
     * the native callback thread.
     */
    private HandlerThread recvThread;
    private Handler recvHandler;
    /**
     * Send thread: packet sends, the resend loop and send-result callbacks are queued here and run
     * in the order they were posted.
     */
    private HandlerThread sendThread;
    private Handler sendHandler;

    /**
     * Placeholder until the first connect() replaces it with the address chosen by ApAddressCache.
     * Success and failure marks and trace records all use whichever address was chosen last.
     */
    private ApAddress currentAddress = new ApAddress("default_Address", 8001);
    /**
     * True only between an auth reply with ec 0 and the next disconnect, reconnect attempt or
     * logout. Sends made while it is false stay in the pending cache for authSuccessReSendMessage.
     */
    private boolean isAuthSuccess = false;
    private boolean isOpenDebugLog = false;
    /**
     * Set by supportGroup; auth() then adds a group_switch extra to the login request.
     */
    private boolean isOpenSupportGroup = false;

    /**
     * Ids of recently received messages, at most 100, that the packet receiver uses to drop
     * duplicates. Being static, it survives a logout and a new login.
     */
    private static ConcurrentLinkedQueue<String> cacheMessageQueue = new ConcurrentLinkedQueue<>();

    /**
     * Values for setDBMode. sendMessage writes to the local database only when dbMode differs from
     * NO_DB.
     */
    public static final int NO_DB = 0;
    public static final int DB_SYNC = 1;
    public static final int DB_ASYNC = 2;
    /**
     * Stays 0 (NO_DB) until setDBMode is called. inLogin also passes it to PhotonConfig.init, so
     * set it before login for it to take effect there.
     */
    private int dbMode;
    /**
     * Set by attachUserId; getChatWith compares packet senders and receivers against it to find
     * the peer.
     */
    private String currentUserId;

    /**
     * Event codes handed to PhotonIMSyncEventListener.onSyncEvnet by callPhotonIMSyncListener.
     */
    public static final int SYNC_START = 0;
    public static final int SYNC_END = 1;
    public static final int SYNCT_IMEOUT = 2;

    /**
     * State codes passed to PhotonIMStateListener.onStateChange together with an error code (-1
     * when there is none) and a short text.
     */
    public static final int IM_STATE_CONNECTING = 0;
    public static final int IM_STATE_AUTH_SUCCESS = 1;
    public static final int IM_STATE_AUTH_FAILED = 2;
    public static final int IM_STATE_KICK = 3;
    public static final int IM_STATE_NET_UNAVAILABLE = 4;

    /**
     * Accepted by setPhotonIMServerType and passed on to PhotonConfig.setEnvironment.
     */
    public static final int IM_SERVER_TYPE_INLAND = 0;
    public static final int IM_SERVER_TYPE_OVERSEAS = 1;

    /**
     * Values a PhotonIMForbiddenAutoResend may return. Login keeps a new message out of the resend
     * cache, ColdStart caches it in memory only, and any other value caches it in memory and in
     * the database.
     */
    public static final int IMForbidenAutoResendTypeNO = 0;
    public static final int IMForbidenAutoResendTypeLogin = 1;
    public static final int IMForbidenAutoResendTypeColdStart = 2;

    /**
     * What codes for handlerCallback on pim_j_proc. The first five drive the ping, pong, auth and
     * probe timers; the SET_ codes carry a listener in msg.obj so that the field is assigned on
     * that thread.
     */
    private static final int SEND_PINGPACKET = 1;
    private static final int CHECK_PONGPACKET = 2;
    private static final int CHECK_AUTHPACKET = 3;
    private static final int SEND_PROBE_PACKET = 5;
    private static final int CHECK_PROBE_PACKET = 6;
    private static final int SET_IM_STATE_LISTENER = 7;
    private static final int SET_IM_SYNC_LISTENER = 8;
    private static final int SET_IM_RESEND_CALLBACK = 9;
    private static final int SET_IM_MESSAGE_RECEIVER = 10;
    private static final int SET_IM_DEL_MESSAGE_RECEIVER = 11;

    /**
     * Listener fields are written on pim_j_proc through handler messages;
     * photonIMForbiddenAutoResend is the exception and is assigned directly by its setter.
     */
    private PhotonIMStateListener photonIMStateListener;
    private PhotonIMMessageReceiver photonIMMessageReceiver;
    private PhotonIMSyncEventListener photonIMSyncEventListener;
    private PhotonIMReSendCallback photonIMReSendCallback;
    private PhotonIMForbiddenAutoResend photonIMForbiddenAutoResend;
    private PhotonIMDelMessageReceiver photonIMDelMessageReceiver;
    /**
     * True from the moment connectRunable starts a connect until the native state reaches
     * CONNECTED or DISCONNECTED. Network recovery and the foreground watcher check it so they do
     * not start a second connect on top of a running one.
     */
    private volatile boolean isConnecting = false;

    /**
     * Set by the first successful auth and cleared by a kick or logout. A foreground reconnect,
     * the probe sent on foreground and a disconnect on probe timeout all require it.
     */
    private static boolean isOnceAuth = false;
    /**
     * Last state reported by the native layer. The foreground watcher checks it so it does not
     * reconnect a link that is already up.
     */
    private static ConnectStateCross currentConnectState = ConnectStateCross.CONNECTING;

    private PhotonIMClient() {
    }

    /**
     * Double-checked locking: the synchronized block is entered only while no instance exists, and
     * the second null check stops two racing threads from each creating one.
     */
    public static PhotonIMClient getInstance() {
        if (instance == null) {
            synchronized (PhotonIMClient.class) {
                if (instance == null) {
                    instance = new PhotonIMClient();
                }
            }
        }

        return instance;
    }

    /**
     * One reconnect attempt, run on pim_j_proc. It first removes any other queued copy of itself,
     * so an immediate post and a delayed retry cannot both fire. Online, it connects and climbs
     * the retry ladder; offline, it records a skipped attempt and marks the reconnect as paused
     * until the network returns.
     */
    private final Runnable connectRunable = new Runnable() {
        @Override
        public void run() {
            if(handler != null){
                handler.removeCallbacks(connectRunable);
            }
            // Drop auth state and the heartbeat first so no ping or pong timer left over from the
            // old link fires against the new one.
            isAuthSuccess = false;
            stopPingPacket();
            isConnecting = true;
            if (isNetAvailable) {
                PhotonLogger.info("PIM_CONN", "NetAvailable,Start Reconnect ");
                connect();
                // The attempt counts against the level in force when it started. For example, at
                // level 0 (limit 2) the second attempt raises the level to 1, so the next
                // DISCONNECTED waits 2 s instead of 1 s. Only resetAutoRetryLevel lowers the level
                // again.
                autoRetryLevelStep[currentRetryLevel].attemptCount++;
                if (autoRetryLevelStep[currentRetryLevel].attemptCount >= autoRetryLevelStep[currentRetryLevel].attemptLimit) {
                    // Level 5 is the last entry of autoRetryLevelStep. Its limit is 0, so every
                    // later attempt takes the else branch and the delay stays at 32 s.
                    final int MAX_RETRY_LEVEL = 5;
                    if (currentRetryLevel < MAX_RETRY_LEVEL) {
                        currentRetryLevel++;
                        PhotonLogger.warn("PIM_CONN", String.format("Auto Connect retry level increase to %d", currentRetryLevel));
                    } else {
                        PhotonLogger.warn("PIM_IM", "Auto Connect at highest level");
                    }
                }
            } else {
                // Offline: clear isConnecting so network recovery may start a connect later, and
                // count the skip that isNetAccessible weighs.
                isConnecting = false;
                offlineSkippedReconnectCount += 1;
                PhotonLogger.info("PIM_CONN", "Network Unavailable 2, Pause Reconnect");
                reconnectPausedForNoNetwork = true;
            }
        }
    };
    /**
     * Receives native connection-state changes. It records the new state, reports the connect
     * outcome when a cost is supplied, and drives the next step: CONNECTED starts auth on
     * pim_j_proc, DISCONNECTED schedules the next attempt from the retry ladder unless
     * auto-connect is forbidden, and ERRORDISCONNECT answers with disconnect().
     */
    private final ConnectStateListenerCross connectStateListener = new ConnectStateListenerCross() {
        @Override
        public void method(ConnectStateCross stateCross, long cost) {
            currentConnectState = stateCross;
            // A CONNECTING event has no outcome yet, so only finished attempts with a positive
            // cost are reported: success for CONNECTED, failure for any other state.
            if (cost > 0) {
                if (stateCross != ConnectStateCross.CONNECTING) {
                    String isSucc = "false";
                    if (stateCross == ConnectStateCross.CONNECTED) {
                        isSucc = "true";
                    }
                    ImReporter.createReport().reportConnect(isSucc, cost);
                }
            }
            switch (stateCross) {
                case CONNECTING:
                    PhotonLogger.info("PIM_CONN", "CONNECTING");
                    if (photonIMStateListener != null) {
                        callPhotonIMStateListener(IM_STATE_CONNECTING, -1, "connecting");
                    }
                    break;
                case CONNECTED:
                    PhotonLogger.info("PIM_CONN", "CONNECTED");
                    // Ranks this access point as working in the address cache before auth. Auth is
                    // posted so it runs on pim_j_proc in order with timers and disconnects.
                    ApAddressCache.createReferee().markSuccess(currentAddress);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ImTracer.createTrace().recordApAddress(authUserId, "start_auth", currentAddress.host, currentAddress.port);
                            auth();
                        }
                    });
                    break;
                case DISCONNECTING:
                    PhotonLogger.info("PIM_CONN", "DISCONNECTING");
                    break;
                case DISCONNECTED:
                    PhotonLogger.info("PIM_CONN", "DISCONNECTED");
                    ImTracer.createTrace().recordApAddress(authUserId, "connect_failed", currentAddress.host, currentAddress.port);
                    // Auto-connect is forbidden after logout, a kick or auth errors 403 and 404.
                    // In that case no retry is scheduled and the address is not marked failed.
                    if (forbiddenAutoConnect) {
                        return;
                    } else {
                        // The pending auth timeout belongs to the connection just lost; if it were
                        // left queued it would fire against the next connection.
                        if (handler.hasMessages(CHECK_AUTHPACKET)) {
                            handler.removeMessages(CHECK_AUTHPACKET);
                        }
                        if (!forbiddenAutoConnect) {
                            ApAddressCache.createReferee().markFailed(currentAddress);
                        }
                        // The delay comes from the current ladder level, e.g. 4 s at level 2. When
                        // isNetAccessible says no, nothing is scheduled and netChangeReceiver
                        // starts the connect again once the network is back.
                        if (isNetAccessible()) {
                            PhotonLogger.info("PIM_CONN", String.format("Reconnect Delay %d Seconds", autoRetryLevelStep[currentRetryLevel].delaySeconds));
                            handler.postDelayed(connectRunable, autoRetryLevelStep[currentRetryLevel].delaySeconds * 1000);
                        } else {
                            PhotonLogger.info("PIM_CONN", "Network Unavailable 1, Pause Reconnect");
                            reconnectPausedForNoNetwork = true;
                        }
                    }
                    break;
                case ERRORDISCONNECT:
                    // Answered with disconnect(), which on pim_j_proc clears auth, stops the
                    // heartbeat and closes the native link.
                    PhotonLogger.info("PIM_INFO", "ERRORDISCONNECT");
                    disconnect();
                    break;
            }
            // Only final states end the attempt; DISCONNECTING and ERRORDISCONNECT leave
            // isConnecting as it was.
            if (currentConnectState == ConnectStateCross.CONNECTED
                    || currentConnectState == ConnectStateCross.DISCONNECTED) {
                isConnecting = false;
            }
        }
    };
    /**
     * Reacts to connectivity changes from NetworkMonitor, but only once login has stored a user id
     * and token; before that every change is ignored.
     */
    private final NetworkMonitor.NetworkChangeListener netChangeReceiver = new NetworkMonitor.NetworkChangeListener() {
        @Override
        public void onNetworkChanged() {
            if (TextUtils.isEmpty(authToken) || TextUtils.isEmpty(authUserId)) {
                PhotonLogger.info("PIM_CONN", "AuthToken Or AuthUserId is Null");
                return;
            }
            isNetAvailable = NetworkMonitor.isNetworkAvailable();
            if (isNetAvailable) {
                PhotonLogger.info("PIM_CONN", String.format("NetworkChanged available pausedNetAvailable %s , forbiddenAutoConnect %s",
                        (reconnectPausedForNoNetwork ? "true" : "false"),
                        (forbiddenAutoConnect ? "true" : "false")));
                // A network change restarts the backoff from level 0 and cancels any pending probe
                // check, so a probe sent on the old network does not force a disconnect on the new
                // one.
                resetAutoRetryLevel();
                handler.removeMessages(CHECK_PROBE_PACKET);
                // Reconnect only if an earlier attempt was paused for lack of network,
                // auto-connect is allowed, and no connect is already running.
                if (reconnectPausedForNoNetwork && !forbiddenAutoConnect) {
                    reconnectPausedForNoNetwork = false;
                    PhotonLogger.info("PIM_CONN", String.format("Reconnect when network recover,isConnecting %s", (isConnecting ? "true" : "false")));
                    if (!isConnecting) {
                        handler.post(connectRunable);
                    }
                }
                ImTracer.createTrace().recordApAddress(authUserId, "client_net_available", currentAddress.host, currentAddress.port);
            } else {
                PhotonLogger.warn("PIM_CONN", "NetworkChanged Unavailable");
                // Losing the network marks the reconnect as paused so recovery restarts it, closes
                // the link, and tells the state listener.
                reconnectPausedForNoNetwork = true;
                disconnect();
                if (photonIMStateListener != null) {
                    callPhotonIMStateListener(IM_STATE_NET_UNAVAILABLE, -1, "net unavailable");
                }
                ImTracer.createTrace().recordApAddress(authUserId, "client_net_unavailable", currentAddress.host, currentAddress.port);
            }
        }
    };
    /**
     * Consecutive pong timeouts; pongListener zeroes it on any reply, and the third timeout in a
     * row disconnects.
     */
    private volatile int pongTimeOutRetryCount = 0;
    /**
     * Set while a probe ping waits for its reply, so pongListener knows to cancel the 3 s probe
     * check as well.
     */
    private volatile boolean isSendProbePacket = false;
    /**
     * Any pong, whether it answers a heartbeat or a probe, cancels the pending pong check and
     * zeroes the timeout count. If a probe is outstanding, its check is cancelled too and the
     * probe flag cleared.
     */
    private final ReceivePongListenerCross pongListener = new ReceivePongListenerCross() {
        @Override
        public void method() {
            handler.removeMessages(CHECK_PONGPACKET);
            pongTimeOutRetryCount = 0;
            if (isSendProbePacket) {
                PhotonLogger.info("PIM_INFO", "Recv ProbePacket");
                handler.removeMessages(CHECK_PROBE_PACKET);
                isSendProbePacket = false;
            }
        }
    };

    /**
     * Reconnect attempts skipped while offline. isNetAccessible still allows a reconnect while it
     * is 3 or less, and resetAutoRetryLevel zeroes it.
     */
    private volatile int offlineSkippedReconnectCount = 0;
    /**
     * Last known availability, refreshed by network changes and probe timeouts. It starts as true
     * so the first reconnect is not skipped, and logout sets it back to true.
     */
    private volatile boolean isNetAvailable = true;
    /**
     * Set when a reconnect was skipped or the network dropped; network recovery uses it to decide
     * whether to restart connecting.
     */
    private volatile boolean reconnectPausedForNoNetwork = false;
    /**
     * Blocks the automatic reconnect paths (DISCONNECTED retry, network recovery, foreground,
     * probe timeout). Set by logout, a kick and auth errors 403 and 404; only inLogin clears it.
     */
    private volatile boolean forbiddenAutoConnect = false;

    /**
     * One rung of the reconnect ladder: seconds to wait before a retry, how many attempts this
     * rung allows before the level rises, and how many were made so far.
     */
    static final class RetryStep {
        RetryStep(int delay, int limit) {
            delaySeconds = delay;
            attemptLimit = limit;
            attemptCount = 0;
        }

        int delaySeconds;
        int attemptLimit;
        int attemptCount;
    }

    /**
     * Index into autoRetryLevelStep, from 0 to 5; raised by connectRunable and zeroed by
     * resetAutoRetryLevel.
     */
    private volatile int currentRetryLevel = 0;
    /**
     * Delays double from 1 s to 32 s while each rung allows more attempts. For example, after 2
     * attempts at 1 s and 8 at 2 s the client waits 4 s for up to 32 attempts, and from the last
     * rung on it waits 32 s each time.
     */
    RetryStep[] autoRetryLevelStep = new RetryStep[]{
            new RetryStep(1, 2),
            new RetryStep(2, 8),
            new RetryStep(4, 32),
            new RetryStep(8, 64),
            new RetryStep(16, 128),
            new RetryStep(32, 0),
    };

    /**
     * Handles every message sent to handler on pim_j_proc, so timer work and listener assignment
     * are serialized with the Runnables posted there. Each message is consumed by returning true.
     */
    private final Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SEND_PINGPACKET://发心跳包
                    // Each ping schedules the next one 50 s later and arms a 15 s pong check,
                    // which pongListener cancels when a reply arrives.
                    IMClientCross.GetInstance().SendPingPacket();
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(SEND_PINGPACKET, 50 * 1000);
                        handler.sendEmptyMessageDelayed(CHECK_PONGPACKET, 15 * 1000);
                    }
                    break;
                case CHECK_PONGPACKET://检查心跳
                    PhotonLogger.info("PIM_INFO", "Ping TimeOut");
                    ImTracer.createTrace().recordApAddress(authUserId, "ping_timeout", currentAddress.host, currentAddress.port);
                    // Two timeouts are retried with an immediate ping: counts 0 and 1 resend and
                    // increment, and the third consecutive timeout, at count 2, stops the
                    // heartbeat and disconnects.
                    if (pongTimeOutRetryCount < 2) {
                        if (handler != null) {
                            // The queued 50 s ping is removed before sending one now, so only one
                            // periodic ping chain remains.
                            handler.removeMessages(SEND_PINGPACKET);
                            handler.sendEmptyMessage(SEND_PINGPACKET);
                        }
                        pongTimeOutRetryCount++;
                    } else {
                        PhotonLogger.info("PIM_INFO", "Ping TimeOut Twice，Disconnect");
                        if (handler != null) {
                            handler.removeMessages(SEND_PINGPACKET);
                            handler.removeMessages(CHECK_PONGPACKET);
                        }
                        pongTimeOutRetryCount = 0;
                        disconnect();
                    }
                    break;
                case CHECK_AUTHPACKET://检查认证包
                    // No auth reply arrived within 5 s of sending the login request: the link is
                    // closed and the ladder restarts from level 0.
                    ImTracer.createTrace().recordApAddress(authUserId, "auth_timeout", currentAddress.host, currentAddress.port);
                    PhotonLogger.info("PIM_CONN", "Auth TimeOut, Disconnect");
                    disconnect();
                    resetAutoRetryLevel();
                    break;
                case SEND_PROBE_PACKET:
                    // A probe is a ping sent at once, outside the 50 s schedule; pongListener
                    // recognises its reply through isSendProbePacket.
                    IMClientCross.GetInstance().SendPingPacket();
                    break;
                case CHECK_PROBE_PACKET:
                    //send ProbePacket and no recv Pong 3s,disconnect and autoConnect
                    PhotonLogger.info("PIM_INFO", "ProbePacket TimeOut");
                    isSendProbePacket = false;
                    // Availability is refreshed first. A timeout while offline, after auto-connect
                    // was forbidden, or before any successful auth returns without disconnecting.
                    isNetAvailable = NetworkMonitor.isNetworkAvailable();
                    if (!isNetAvailable || forbiddenAutoConnect || !isOnceAuth) {
                        return true;
                    }
                    PhotonLogger.info("PIM_INFO", "ProbePacket TimeOut,Disconnect");
                    disconnect();
                    break;
                case SET_IM_STATE_LISTENER:
                    // Listener fields are assigned here, on pim_j_proc, in order with the other
                    // queued work; the setters below only post these messages.
                    photonIMStateListener = (PhotonIMStateListener) msg.obj;
                    break;
                case SET_IM_SYNC_LISTENER:
                    photonIMSyncEventListener = (PhotonIMSyncEventListener) msg.obj;
                    break;
                case SET_IM_RESEND_CALLBACK:
                    photonIMReSendCallback = (PhotonIMReSendCallback) msg.obj;
                    break;
                case SET_IM_DEL_MESSAGE_RECEIVER:
                    photonIMDelMessageReceiver = (PhotonIMDelMessageReceiver) msg.obj;
                    break;
                case SET_IM_MESSAGE_RECEIVER:
                    photonIMMessageReceiver = (PhotonIMMessageReceiver) msg.obj;
                    break;

            }
            return true;
        }
    };

    /**
     * Sets the SDK up in the app's main process only. In any other process it returns before
     * anything is created, so the handlers stay null there.
     */
    public void init(Context context, String appId) {

        // A process whose name differs from the package name is a secondary process of the app.
        if (!ProcessUtil.getProcessName(context).equals(context.getPackageName())) {
            return;
        }

        AppContext.setContext(context);
        AppContext.setAppId(appId);
        NetworkMonitor.init(context);

        this.context = context;
        this.appId = appId;

        // Runs after the context and app id are stored in AppContext, so core setup can read them.
        CoreInitializer.init();

        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ForegroundWatcher());

        // The native client reports connection state and pongs through these two listeners; they
        // are set once here and not replaced.
        IMClientCross.GetInstance().SetConnectStateChangeListener(connectStateListener);
        IMClientCross.GetInstance().SetReceivePongListener(pongListener);

        NetworkMonitor.addListener(netChangeReceiver);

        // pim_j_proc gets handlerCallback, so timer and listener messages sent to handler are
        // handled there.
        processThread = new HandlerThread("pim_j_proc");
        processThread.start();
        handler = new Handler(processThread.getLooper(), handlerCallback);

        recvThread = new HandlerThread("pim_recv_thread");
        recvThread.start();
        recvHandler = new Handler(recvThread.getLooper());

        sendThread = new HandlerThread("pim_send_thread");
        sendThread.start();
        sendHandler = new Handler(sendThread.getLooper());
    }

    /**
     * Takes effect at the next auth, when the flag becomes a group_switch extra in the login
     * request.
     */
    public void supportGroup() {
        isOpenSupportGroup = true;
    }

    /**
     * Enables the Java logger and the native console output together.
     */
    public void openDebugLog() {
        PhotonLogger.enable();
        IMClientCross.GetInstance().EnableConsole(true);
        isOpenDebugLog = true;
    }

    /**
     * Posts the callback to pim_j_proc instead of assigning it directly. A null callback or a call
     * before init is ignored, so this setter cannot clear a callback.
     */
    public void setPhotonIMReSendCallback(PhotonIMReSendCallback photonIMReSendCallback) {
        if (handler != null && photonIMReSendCallback != null) {
            Message msg = Message.obtain();
            msg.what = SET_IM_RESEND_CALLBACK;
            msg.obj = photonIMReSendCallback;
            handler.sendMessage(msg);
        }
    }

    /**
     * Same posting rule as the other setters: ignored for null or before init.
     */
    public void setPhotonIMStateListener(PhotonIMStateListener photonIMStateListener) {
        if (handler != null && photonIMStateListener != null) {
            Message msg = Message.obtain();
            msg.what = SET_IM_STATE_LISTENER;
            msg.obj = photonIMStateListener;
            handler.sendMessage(msg);
        }
    }

    /**
     * The delete receiver is used by buildMessageByPBPacket for delete notices; set it before such
     * packets arrive or they are only traced.
     */
    public void setPhotonIMDelMessageReceiver(PhotonIMDelMessageReceiver photonIMDelMessageReceiver) {
        if (handler != null && photonIMDelMessageReceiver != null) {
            Message msg = Message.obtain();
            msg.what = SET_IM_DEL_MESSAGE_RECEIVER;
            msg.obj = photonIMDelMessageReceiver;
            handler.sendMessage(msg);
        }
    }

    /**
     * Stores the receiver and registers one native packet receiver for eleven packet types. Every
     * packet passes through buildMessageByPBPacket, which also applies the effects of disconnect,
     * config and delete packets; only chat, custom, read and recall messages go on to
     * deduplication and delivery. Registration happens even when the receiver is null, and logout
     * removes all packet receivers, so call this again after a new login.
     */
    public void setPhotonIMMessageReceiver(PhotonIMMessageReceiver photonIMMessageReceiver) {
        if (handler != null && photonIMMessageReceiver != null) {
            Message msg = Message.obtain();
            msg.what = SET_IM_MESSAGE_RECEIVER;
            msg.obj = photonIMMessageReceiver;
            handler.sendMessage(msg);
        }

        PacketReceiverCross packetReceiverCross = new PacketReceiverCross() {
            @Override
            public void method(byte[] bytes, long length) {
                try {
                    final ImPacket pbPacket = ImPacket.parseFrom(bytes);
                    if (pbPacket == null) {
                        return;
                    }
                    final PhotonIMMessage message = buildMessageByPBPacket(pbPacket);
                    // These types are fully handled inside buildMessageByPBPacket (session
                    // control, report settings, delete notices) and are not passed to the message
                    // receiver.
                    if (ImPacket.DataCase.DISCONNECT == ImPacket.DataCase.forNumber(pbPacket.dataCase_)
                            || ImPacket.DataCase.IMTRACECONFIG == ImPacket.DataCase.forNumber(pbPacket.dataCase_)
                            || ImPacket.DataCase.IMSTATLOGCONFIG == ImPacket.DataCase.forNumber(pbPacket.dataCase_)
                            || ImPacket.DataCase.DELMSG == ImPacket.DataCase.forNumber(pbPacket.dataCase_)
                            || ImPacket.DataCase.DELGMSG == ImPacket.DataCase.forNumber(pbPacket.dataCase_)) {
                        return;
                    }
                    if (message == null) {
                        return;
                    }

                    // Duplicate delivery: an id already seen is moved to the tail, so it counts as
                    // recently seen again, and the packet is dropped.
                    if (cacheMessageQueue.contains(message.id)) {
                        PhotonLogger.info("PIM_INFO", "cacheMessageQueue contains msgId");
                        cacheMessageQueue.remove(message.id);
                        cacheMessageQueue.offer(message.id);
                        return;
                    }

                    // Keeps at most 100 ids: when the queue is full the oldest is evicted before
                    // the new id is added, e.g. the 101st distinct id pushes out the first.
                    if (!cacheMessageQueue.isEmpty()) {
                        final int MAX_SIZE = 100;
                        if (cacheMessageQueue.size() == MAX_SIZE) {
                            cacheMessageQueue.poll();
                            PhotonLogger.info("PIM_INFO", "cacheMessageQueue remove the head of queue");
                        }
                    }

                    // Messages without an id are delivered but not cached, so duplicates of them
                    // are not detected.
                    if (!TextUtils.isEmpty(message.id)) {
                        PhotonLogger.info("PIM_INFO", "cacheMessageQueue add the tail of queue");
                        cacheMessageQueue.offer(message.id);
                    }

                    // Delivery runs on pim_recv_thread with the packet's lt_ and lv_ values.
                    // Exceptions from the app's receiver are caught so the thread keeps running.
                    if (photonIMMessageReceiver != null && recvHandler != null) {
                        recvHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ImTracer.createTrace().recordApAddress(message.id, "callback_biz", currentAddress.host, currentAddress.port);
                                    photonIMMessageReceiver.onReceiveMessage(message, pbPacket.lt_, pbPacket.lv_);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        };

        // One receiver serves every type; buildMessageByPBPacket branches on the packet's data
        // case.
        IMClientCross.GetInstance().RegisterPacketReceiver(ImPacket.DataCase.MSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(ImPacket.DataCase.GMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(ImPacket.DataCase.MSGREAD.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(ImPacket.DataCase.RECALLMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(ImPacket.DataCase.RECALLGMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(ImPacket.DataCase.CUSTOMMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(ImPacket.DataCase.DISCONNECT.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(ImPacket.DataCase.IMTRACECONFIG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(ImPacket.DataCase.DELMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(ImPacket.DataCase.DELGMSG.getNumber(), packetReceiverCross);
        IMClientCross.GetInstance().RegisterPacketReceiver(ImPacket.DataCase.IMSTATLOGCONFIG.getNumber(), packetReceiverCross);
    }

    /**
     * Counts started activities to detect the move to foreground, i.e. the first start after the
     * count was zero. On that move it restarts the retry ladder, probes the link if a session has
     * authenticated before, and posts a reconnect when the session is down but auto-connect is
     * allowed.
     */
    final class ForegroundWatcher implements Application.ActivityLifecycleCallbacks {
        private int startedActivityCount = 0;
        private boolean justEnteredForeground = false;

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivityCount++;
            // True only for the move from 0 to 1; e.g. opening a second activity takes the count
            // to 2 and does nothing.
            justEnteredForeground = startedActivityCount == 1;
            if (justEnteredForeground) {
                PhotonLogger.info("PIM_INFO", new StringBuilder().append("Now is foreGround,isAuthSuccess :").append(isAuthSuccess ? "true" : "false")
                        .append(",isNetAvailable:").append(isNetAvailable ? "true" : "false")
                        .append(",forbiddemAutoConnect").append(forbiddenAutoConnect ? "true" : "false")
                        .append(",isOnceAuth:").append(isOnceAuth ? "true" : "false").toString());
                resetAutoRetryLevel();
                if (isOnceAuth) {
                    // A probe checks whether a link that looks alive still answers after time in
                    // the background; with no reply within 3 s the probe check disconnects it.
                    sendProbePacket();
                }
                if (handler == null) {
                    PhotonLogger.info("PIM_INFO", "handler is Null");
                    return;
                }
                if (ProcessUtil.getProcessName(context).equals(context.getPackageName())) {
                    // Reconnects only when not authenticated, the network counts as accessible,
                    // auto-connect is allowed, a session has authenticated before, the native link
                    // is not connected and no connect is already running.
                    if (!isAuthSuccess
                            && isNetAccessible()
                            && !forbiddenAutoConnect
                            && isOnceAuth
                            && currentConnectState != ConnectStateCross.CONNECTED
                            && !isConnecting) {
                        handler.post(connectRunable);
                        ImTracer.createTrace().recordApAddress(authUserId, "client_foreground_try_connect", ApAddressCache.createReferee().getAddress().host, ApAddressCache.createReferee().getAddress().port);
                    }
                }
            }

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Each stop pairs with a start; a count of 0 means no activity is visible, so the next
            // start counts as entering the foreground.
            startedActivityCount--;
            if (startedActivityCount == 0) {
                justEnteredForeground = false;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    ;

    //CustomBody Build
    final PhotonIMCustomBody buildCustomBody(PayloadEnvelope payloadEnvelope) {
        PhotonIMCustomBody photonIMCustomBody = new PhotonIMCustomBody();
        photonIMCustomBody.arg1 = payloadEnvelope.arg1_;
        photonIMCustomBody.arg2 = payloadEnvelope.arg2_;
        photonIMCustomBody.data = payloadEnvelope.data_.toByteArray();
        photonIMCustomBody.size = payloadEnvelope.size_;
        return photonIMCustomBody;
    }

    //Text Build
    final PhotonIMTextBody buildTextBody(TextContent text) {
        // Copies the text content as it is.
        PhotonIMTextBody photonIMTextBody = new PhotonIMTextBody();
        photonIMTextBody.content = text.text_;
        return photonIMTextBody;
    }

    //Image Build
    final PhotonIMImageBody buildImageBody(MediaInfo image) {
        // Copies the image URLs, width-to-height ratio, size and hash fields of the proto into the
        // body.
        PhotonIMImageBody photonIMImageBody = new PhotonIMImageBody();
        photonIMImageBody.url = image.url_;
        photonIMImageBody.thumbUrl = image.thumbUrl_;
        photonIMImageBody.bigUrl = image.bigUrl_;
        photonIMImageBody.whRatio = image.whRatio_;
        photonIMImageBody.fileSize = image.size_;
        photonIMImageBody.hashAlg = image.hashAlg_;
        photonIMImageBody.hash = image.hash_;
        return photonIMImageBody;
    }

    //Audio Build
    final PhotonIMAudioBody buildAudioBody(MediaFile audio) {
        // Copies the audio URL, duration, size and hash fields into the body.
        PhotonIMAudioBody photonIMAudioBody = new PhotonIMAudioBody();
        photonIMAudioBody.url = audio.url_;
        photonIMAudioBody.audioTime = audio.audioTime_;
        photonIMAudioBody.fileSize = audio.size_;
        photonIMAudioBody.hashAlg = audio.hashAlg_;
        photonIMAudioBody.hash = audio.hash_;
        return photonIMAudioBody;
    }

    //Video Build
    final PhotonIMVideoBody buildVideoBody(VideoContent video) {
        // Copies the video URL, duration, ratio, cover URL, size and hash fields into the body.
        PhotonIMVideoBody photonIMVideoBody = new PhotonIMVideoBody();
        photonIMVideoBody.url = video.url_;
        photonIMVideoBody.videoTime = video.videoTime_;
        photonIMVideoBody.whRatio = video.whRatio_;
        photonIMVideoBody.coverUrl = video.coverUrl_;
        photonIMVideoBody.fileSize = video.size_;
        photonIMVideoBody.hashAlg = video.hashAlg_;
        photonIMVideoBody.hash = video.hash_;
        return photonIMVideoBody;
    }

    //Location Build
    final PhotonIMLocationBody buildLocationBody(Location location) {
        // Copies the coordinate system, coordinates and address texts into the body.
        PhotonIMLocationBody photonIMLocationBody = new PhotonIMLocationBody();
        photonIMLocationBody.coordinateSystem = location.coordinateSystem_;
        photonIMLocationBody.lng = location.lng_;
        photonIMLocationBody.lat = location.lat_;
        photonIMLocationBody.address = location.address_;
        photonIMLocationBody.detailedAddress = location.detailedAddress_;
        return photonIMLocationBody;
    }

    //File Build
    final PhotonIMFileBody buildFilebody(FileInfo file) {
        // Copies the file name, size, hash fields and URL into the body.
        PhotonIMFileBody photonIMFileBody = new PhotonIMFileBody();
        photonIMFileBody.fileName = file.name_;
        photonIMFileBody.size = file.size_;
        photonIMFileBody.hashAlg = file.hashAlg_;
        photonIMFileBody.hash = file.hash_;
        photonIMFileBody.url = file.url_;
        return photonIMFileBody;
    }

    //PB to Message
    final PhotonIMMessage buildMessageByPBPacket(ImPacket pbPacket) {
        PhotonIMMessage photonIMMessage = new PhotonIMMessage();
        if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.MSG) {//私聊消息
            ChatMessage2 message = pbPacket.getMsg();
            photonIMMessage.id = message.id_;
            photonIMMessage.chatWith = this.getChatWith(pbPacket);
            photonIMMessage.from = message.fr_;
            photonIMMessage.to = message.to_;
            photonIMMessage.time = message.time_;
            // messageType holds the number of the proto data case of the chat message.
            photonIMMessage.messageType = ChatMessage2.DataCase.forNumber(message.dataCase_).getNumber();
            // chatType 1 marks one-to-one and 2 group, the same values sendMessage and
            // recallMessage branch on; custom packets below use 3.
            photonIMMessage.chatType = 1;
            photonIMMessage.status = 0;
            // Wrapped read-only so the app's receiver cannot change the packet's map.
            photonIMMessage.extra = Collections.unmodifiableMap(message.extra_);

            Map<String, String> interExtra = Collections.unmodifiableMap(message.interExtra_);
            if (interExtra != null) {
                // Only the value "1" sets remainHistory; any other value or a missing key leaves
                // it as it was.
                if (interExtra.get("remain_history") != null) {//Has Remain History Message
                    if (interExtra.get("remain_history").equals("1")) {
                        photonIMMessage.remainHistory = true;
                    }
                }
            }

            ChatMessage2.DataCase dataCase = ChatMessage2.DataCase.forNumber(message.dataCase_);
            // Each branch falls back to the proto's default instance when data_ holds another
            // case, so the body builders receive a non-null value.
            if (ChatMessage2.DataCase.RAW == dataCase) {
                PayloadEnvelope payloadEnvelope = PayloadEnvelope.getDefaultInstance();
                if (message.dataCase_ == ChatMessage2.RAW_FIELD_NUMBER) {
                    payloadEnvelope = (PayloadEnvelope) message.data_;
                }
                photonIMMessage.body = buildCustomBody(payloadEnvelope);
            }
            if (ChatMessage2.DataCase.TEXT == dataCase) {
                TextContent text = TextContent.getDefaultInstance();
                if (message.dataCase_ == ChatMessage2.TEXT_FIELD_NUMBER) {
                    text = (TextContent) message.data_;
                }
                photonIMMessage.body = buildTextBody(text);
            }
            if (ChatMessage2.DataCase.IMAGE == dataCase) {
                MediaInfo image = MediaInfo.getDefaultInstance();
                if (message.dataCase_ == ChatMessage2.IMAGE_FIELD_NUMBER) {
                    image = (MediaInfo) message.data_;
                }
                photonIMMessage.body = buildImageBody(image);
            }
            if (ChatMessage2.DataCase.AUDIO == dataCase) {
                MediaFile audio = MediaFile.getDefaultInstance();
                if (message.dataCase_ == ChatMessage2.AUDIO_FIELD_NUMBER) {
                    audio = (MediaFile) message.data_;
                }
                photonIMMessage.body = buildAudioBody(audio);
            }
            if (ChatMessage2.DataCase.VIDEO == dataCase) {
                VideoContent video = VideoContent.getDefaultInstance();
                if (message.dataCase_ == ChatMessage2.VIDEO_FIELD_NUMBER) {
                    video = (VideoContent) message.data_;
                }
                photonIMMessage.body = buildVideoBody(video);
            }
            if (ChatMessage2.DataCase.LOCATION == dataCase) {
                Location location = Location.getDefaultInstance();
                if (message.dataCase_ == ChatMessage2.LOCATION_FIELD_NUMBER) {
                    location = (Location) message.data_;
                }
                photonIMMessage.body = buildLocationBody(location);
            }
            if (ChatMessage2.DataCase.FILE == dataCase) {
                FileInfo file = FileInfo.getDefaultInstance();
                if (message.dataCase_ == ChatMessage2.FILE_FIELD_NUMBER) {
                    file = (FileInfo) message.data_;
                }
                photonIMMessage.body = buildFilebody(file);
            }
            // Traces the received message by id with the kind "msg".
            ImTracer.createTrace().recordMessage(photonIMMessage.id, "recv_msg", "msg");
        } else if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.GMSG) {//群聊消息
            ChatMessage message = pbPacket.getGmsg();
            photonIMMessage.id = message.id_;
            photonIMMessage.chatWith = this.getChatWith(pbPacket);
            photonIMMessage.from = message.fr_;
            photonIMMessage.to = message.to_;
            photonIMMessage.time = message.time_;
            // Group messages also carry the @ type and the list of mentioned users.
            photonIMMessage.messageType = ChatMessage.DataCase.forNumber(message.dataCase_).getNumber();
            photonIMMessage.chatType = 2;
            photonIMMessage.status = 0;
            photonIMMessage.extra = Collections.unmodifiableMap(message.extra_);
            photonIMMessage.atType = message.atType_;
            photonIMMessage.msgAtList = message.atList_;

            Map<String, String> interExtra = Collections.unmodifiableMap(message.interExtra_);
            if (interExtra != null) {
                if (interExtra.get("remain_history") != null) {//Has Remain History Message
                    if (interExtra.get("remain_history").equals("1")) {
                        photonIMMessage.remainHistory = true;
                    }
                }
            }

            ChatMessage.DataCase dataCase = ChatMessage.DataCase.forNumber(message.dataCase_);
            if (ChatMessage.DataCase.RAW == dataCase) {
                PayloadEnvelope payloadEnvelope = PayloadEnvelope.getDefaultInstance();
                if (message.dataCase_ == ChatMessage.RAW_FIELD_NUMBER) {
                    payloadEnvelope = (PayloadEnvelope) message.data_;
                }
                photonIMMessage.body = buildCustomBody(payloadEnvelope);
            }
            if (ChatMessage.DataCase.TEXT == dataCase) {
                TextContent text = TextContent.getDefaultInstance();
                if (message.dataCase_ == ChatMessage.TEXT_FIELD_NUMBER) {
                    text = (TextContent) message.data_;
                }
                photonIMMessage.body = buildTextBody(text);
            }
            if (ChatMessage.DataCase.IMAGE == dataCase) {
                MediaInfo image = MediaInfo.getDefaultInstance();
                if (message.dataCase_ == ChatMessage.IMAGE_FIELD_NUMBER) {
                    image = (MediaInfo) message.data_;
                }
                photonIMMessage.body = buildImageBody(image);
            }
            if (ChatMessage.DataCase.AUDIO == dataCase) {
                MediaFile audio = MediaFile.getDefaultInstance();
                if (message.dataCase_ == ChatMessage.AUDIO_FIELD_NUMBER) {
                    audio = (MediaFile) message.data_;
                }
                photonIMMessage.body = buildAudioBody(audio);
            }
            if (ChatMessage.DataCase.VIDEO == dataCase) {
                VideoContent video = VideoContent.getDefaultInstance();
                if (message.dataCase_ == ChatMessage.VIDEO_FIELD_NUMBER) {
                    video = (VideoContent) message.data_;
                }
                photonIMMessage.body = buildVideoBody(video);
            }
            if (ChatMessage.DataCase.LOCATION == dataCase) {
                Location location = Location.getDefaultInstance();
                if (message.dataCase_ == ChatMessage.LOCATION_FIELD_NUMBER) {
                    location = (Location) message.data_;
                }
                photonIMMessage.body = buildLocationBody(location);
            }
            if (ChatMessage.DataCase.FILE == dataCase) {
                FileInfo file = FileInfo.getDefaultInstance();
                if (message.dataCase_ == ChatMessage.FILE_FIELD_NUMBER) {
                    file = (FileInfo) message.data_;
                }
                photonIMMessage.body = buildFilebody(file);
            }
            ImTracer.createTrace().recordMessage(photonIMMessage.id, "recv_msg", "gmsg");
        } else if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.MSGREAD) {//MsgAck--client-->client
            // Read receipt: id is the receipt's own request id, and msgId receives the list of
            // message ids that were read.
            MsgAck message = pbPacket.getMsgread();

            photonIMMessage.id = message.id_;
            photonIMMessage.chatWith = this.getChatWith(pbPacket);
            photonIMMessage.from = message.fr_;
            photonIMMessage.to = message.to_;
            photonIMMessage.time = message.time_;
            photonIMMessage.status = 6;
            photonIMMessage.msgId = message.msgIds_;
            ImTracer.createTrace().recordMessage(photonIMMessage.id, "recv_msg", "msgRead");
        } else if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.RECALLMSG) {//RecallMsg--client-->client
            MessageNoticeAck messageNoticeAck = pbPacket.getRecallmsg();
            photonIMMessage.id = messageNoticeAck.id_;
            photonIMMessage.chatWith = this.getChatWith(pbPacket);
            photonIMMessage.from = messageNoticeAck.fr_;
            photonIMMessage.to = messageNoticeAck.to_;
            photonIMMessage.time = messageNoticeAck.time_;
            // Recall packets store the packet data-case number as messageType, and msgId holds the
            // single recalled id; notic carries the notice text.
            photonIMMessage.messageType =
                    ImPacket.DataCase.forNumber(pbPacket.dataCase_).getNumber();
            photonIMMessage.status = 1;
            photonIMMessage.chatType = 1;
            photonIMMessage.notic = messageNoticeAck.notice_;
            photonIMMessage.msgId.add(messageNoticeAck.msgId_);
            ImTracer.createTrace().recordMessage(photonIMMessage.id, "recv_msg", "recallMsg");
        } else if (ImPacket.DataCase.forNumber(pbPacket.dataCase_)
                == ImPacket.DataCase.RECALLGMSG) {//RecallGMsg--client-->client
            MessageNotice messageNotice = pbPacket.getRecallgmsg();
            photonIMMessage.id = messageNotice.id_;
            photonIMMessage.chatWith = this.getChatWith(pbPacket);
            photonIMMessage.from = messageNotice.fr_;
            photonIMMessage.to = messageNotice.to_;
            photonIMMessage.time = messageNotice.time_;
            photonIMMessage.status = 1;
            photonIMMessage.chatType = 2;
            photonIMMessage.notic = messageNotice.notice_;
            photonIMMessage.msgId.add(messageNotice.msgId_);
            ImTracer.createTrace().recordMessage(photonIMMessage.id, "recv_msg", "recallGMsg");
        } else if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.CUSTOMMSG) {//CustomMsg--client-->business-msg
            // Custom business packets become chatType 3 with only an id and a custom body; size is
            // set from the data length.
            Envelope customMsg =
                    pbPacket.dataCase_ == ImPacket.CUSTOMMSG_FIELD_NUMBER ? (Envelope) pbPacket.data_ : Envelope.getDefaultInstance();
            PhotonIMCustomBody photonIMCustomBody = new PhotonIMCustomBody();
            photonIMMessage.chatType = 3;
            photonIMMessage.id = customMsg.id_;
            photonIMCustomBody.arg1 = customMsg.getData().arg1_;
            photonIMCustomBody.arg2 = customMsg.getData().arg2_;
            photonIMCustomBody.data = customMsg.getData().data_.toByteArray();
            if (customMsg.getData().data_ != null) {
                photonIMCustomBody.size = customMsg.getData().data_.size();
            }
            photonIMMessage.body = photonIMCustomBody;
            ImTracer.createTrace().recordMessage(photonIMMessage.id, "recv_msg", "customMsg");
        } else if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.DELMSG) {//del msg
            // Delete notices go straight to the delete receiver on pim_recv_thread; with no
            // receiver or before init they are only traced.
            if (photonIMDelMessageReceiver != null && recvHandler != null) {
                final ReceiptMessage receipt = (pbPacket.dataCase_ == ImPacket.DELMSG_FIELD_NUMBER) ? (ReceiptMessage) pbPacket.data_ : ReceiptMessage.getDefaultInstance();
                recvHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //多端同步del消息的时候to为自己  此时chatWith应该为receipt.fr_
                        String chatWith = TextUtils.equals(authUserId, receipt.fr_) ? receipt.to_ : receipt.fr_;
                        // One-to-one deletions use chatType 1 and an empty extra map.
                        photonIMDelMessageReceiver.onReceiveDelMessage(1, chatWith, receipt.msgIds_, new HashMap<String, String>());
                    }
                });
            }
            ImTracer.createTrace().recordMessage(photonIMMessage.id, "recv_msg", "delMsg");
        } else if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.DELGMSG) {//del gmsg
            if (photonIMDelMessageReceiver != null && recvHandler != null) {
                final ReadReceipt groupReceipt = (pbPacket.dataCase_ == ImPacket.DELGMSG_FIELD_NUMBER) ? (ReadReceipt) pbPacket.data_ : ReadReceipt.getDefaultInstance();
                recvHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Group deletions use chatType 2 with the group id as chatWith.
                        photonIMDelMessageReceiver.onReceiveDelMessage(2, groupReceipt.groupId_, groupReceipt.msgIds_, new HashMap<String, String>());
                    }
                });
            }
            ImTracer.createTrace().recordMessage(photonIMMessage.id, "recv_msg", "delGmsg");
        } else if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.DISCONNECT) {//DisConnect--client-->client
            DisconnectNotice disconnectNotice = pbPacket.dataCase_ == ImPacket.DISCONNECT_FIELD_NUMBER ? (DisconnectNotice) pbPacket.data_ : DisconnectNotice.getDefaultInstance();
            // A server disconnect restarts the ladder from level 0. Code 409 (kick) forbids
            // auto-connect and clears isOnceAuth so neither foreground nor probes revive the
            // session; code 410 carries a new access point that is saved for the next connect;
            // every code then closes the link.
            resetAutoRetryLevel();
            if (disconnectNotice.ec_ == 409) {
                forbiddenAutoConnect = true;
                isOnceAuth = false;
                if (photonIMStateListener != null) {
                    callPhotonIMStateListener(IM_STATE_KICK, disconnectNotice.ec_, "be kicked!");
                }
            } else if (disconnectNotice.ec_ == 410) {
                String ap = disconnectNotice.ap_;
                if (!TextUtils.isEmpty(ap)) {
                    processAp(ap);
                }
            }
            disconnect();
            ImTracer traceReporter = ImTracer.createTrace();
            // The trace span records the server's error code and message under the disconnect
            // type, written to the PIM_TRACE log.
            if (PhotonPrefs.isTraceReportEnabled()) {
                IMTraceSpan span = traceReporter.buildSpan(authUserId, "recv_msg");
                Map annotations = span.getAnnotations();
                annotations.put("ec", disconnectNotice.ec_);
                annotations.put("em", disconnectNotice.em_);
                annotations.put("msg_type", "disconnect");
                span.setAnnotations(annotations);
                MMFileHelper.write("PIM_TRACE", new Gson().toJson(span));
            }
        } else if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.IMTRACECONFIG) {//im config msg
            // Persists the server's trace switch and upload interval, then schedules an upload
            // when tracing is on.
            ReportSettings reportSettings = (pbPacket.dataCase_ == ImPacket.IMTRACECONFIG_FIELD_NUMBER) ? (ReportSettings) pbPacket.data_ : ReportSettings.getDefaultInstance();
            PhotonPrefs.setTraceReportEnabled(reportSettings.enable_);
            PhotonPrefs.setTraceReportInterval(reportSettings.reportInterval_);
            if (PhotonPrefs.isTraceReportEnabled()) {
                ImTracer.createTrace().scheduleTraceUpload();
            } else {
                PhotonLogger.warn("PIM_INFO", "TraceConfig Enable False");
            }
        } else if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.IMSTATLOGCONFIG) {
            // Applies the server's statistics settings: the switch, the indicator filter, and
            // either realtime or periodic reporting.
            ReportConfig reportConfig = (pbPacket.dataCase_ == ImPacket.IMSTATLOGCONFIG_FIELD_NUMBER) ? (ReportConfig) pbPacket.data_ : ReportConfig.getDefaultInstance();
            ImReporter.createReport().reportEnabled = reportConfig.enable_;
            // Reporting switched off: the rest of the settings are ignored and null is returned.
            if (!ImReporter.createReport().reportEnabled) {
                return null;
            }
            Indicators indicators = reportConfig.getIndicatorFilter();
            ImReporter.createReport().reportTypes = indicators.indicators_;
            if (ReportConfig.ReportStrategyCase.forNumber(reportConfig.reportStrategyCase_) == ReportConfig.ReportStrategyCase.REALTIMEREPORT) {
                ImReporter.createReport().realtimeEnabled = true;
                ImReporter.createReport().reportRealtime();
            } else if (ReportConfig.ReportStrategyCase.forNumber(reportConfig.reportStrategyCase_) == ReportConfig.ReportStrategyCase.PERIODICREPORT) {
                ImReporter.createReport().periodicEnabled = true;
                PeriodConfig periodConfig = (reportConfig.reportStrategyCase_ == ReportConfig.PERIODICREPORT_FIELD_NUMBER) ? (PeriodConfig) reportConfig.reportStrategy_ : PeriodConfig.getDefaultInstance();
                int period = periodConfig.period_;
                final int minPeriod = 60;
                // The period is raised to at least 60: 0 gives 60, 30 gives 60, and 120 stays 120.
                ImReporter.createReport().periodSeconds = period == 0 ? minPeriod : (period > minPeriod ? period : minPeriod);
                ImReporter.createReport().reportPeriodic();
            }
        }
        return photonIMMessage;
    }

    /**
     * Returns the peer of a one-to-one packet (to_ when currentUserId sent it, from_ when it
     * received it), the group id in to_ for group messages and recalls, and "" when neither side
     * is the current user or the type is not handled. E.g. from u1 to u2 with currentUserId u2
     * gives u1.
     */
    final String getChatWith(ImPacket pbPacket) {
        if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.MSG) {
            String from = pbPacket.getMsg().fr_;
            String to = pbPacket.getMsg().to_;
            if (TextUtils.equals(from, currentUserId)) {
                return to;
            } else if (TextUtils.equals(to, currentUserId)) {
                return from;
            }
        } else if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.GMSG) {
            return pbPacket.getGmsg().to_;
        } else if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.RECALLMSG) {
            String from = pbPacket.getRecallmsg().fr_;
            String to = pbPacket.getRecallmsg().to_;
            if (TextUtils.equals(from, currentUserId)) {
                return to;
            } else if (TextUtils.equals(to, currentUserId)) {
                return from;
            }
        } else if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.RECALLGMSG) {
            return pbPacket.getRecallgmsg().to_;
        } else if (ImPacket.DataCase.forNumber(pbPacket.dataCase_) == ImPacket.DataCase.MSGREAD) {
            String from = pbPacket.getMsgread().fr_;
            String to = pbPacket.getMsgread().to_;
            if (TextUtils.equals(from, currentUserId)) {
                return to;
            } else if (TextUtils.equals(to, currentUserId)) {
                return from;
            }
        }
        return "";
    }

    /**
     * Stores the listener on pim_j_proc and installs a native sync listener; unlike the other
     * setters it accepts null. Start and end events go out through callPhotonIMSyncListener, any
     * other event sends a probe packet, and all events are ignored while no listener is stored.
     */
    public void setPhotonIMSyncEventListener(PhotonIMSyncEventListener photonIMSyncEventListener) {
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = SET_IM_SYNC_LISTENER;
            msg.obj = photonIMSyncEventListener;
            handler.sendMessage(msg);
        }
        IMClientCross.GetInstance().SetSyncEventListener(new SyncEventListenerCross() {
            @Override
            public void method(SyncEventCross syncEvent) {
                if (syncEvent == null) {
                    return;
                }
                if (null != PhotonIMClient.this.photonIMSyncEventListener) {
                    switch (syncEvent) {
                        case SYNCSTART:
                            if (PhotonIMClient.this.photonIMSyncEventListener != null) {
                                callPhotonIMSyncListener(SYNC_START);
                            }
                            break;
                        case SYNCEND:
                            if (PhotonIMClient.this.photonIMSyncEventListener != null) {
                                callPhotonIMSyncListener(SYNC_END);
                            }
                            break;
                        default:
                            sendProbePacket();
                    }
                }
            }
        });
    }

    /**
     * Assigned directly; sendMessage asks it on pim_send_thread, for each message, how to cache
     * that message for resend.
     */
    public void setPhotonIMForbiddenAutoResend(PhotonIMForbiddenAutoResend photonIMForbiddenAutoResend) {
        this.photonIMForbiddenAutoResend = photonIMForbiddenAutoResend;
    }

    /**
     * Chooses the server environment through PhotonConfig; the constants IM_SERVER_TYPE_INLAND and
     * IM_SERVER_TYPE_OVERSEAS are the values offered.
     */
    public void setPhotonIMServerType(int serverType) {
        PhotonConfig.setEnvironment(serverType);
    }

    /**
     * Switches the local database to this user's file: it closes the current one and opens
     * files/cosmos/imdb_<userId>.db, e.g. user u1 opens imdb_u1.db. It needs init to have set
     * context and appId. It also sets the id used by getChatWith and the native client, and sets
     * up report and trace logging for the user.
     */
    public void attachUserId(String userId) {
        IMDatabaseCross.GetInstance().Close();
        this.currentUserId = userId;
        IMClientCross.GetInstance().SetCurrentUserId(userId);
        File file = new File(context.getFilesDir(), "cosmos");
        // The directory is created first so Open receives a path whose parent exists.
        if(!file.exists()){
            file.mkdirs();
        }
        String dbPath = file.getAbsolutePath() + File.separator + "imdb_" + userId + ".db";
        IMDatabaseCross.GetInstance().Open(dbPath);
        // Allows send results to be counted by the stats reporter, since sendMessage checks
        // periodicRunning; stopHandlerCallbacksAndMessages turns it off at logout.
        ImReporter.createReport().periodicRunning = true;
        MMFileLogSetup.setUpReportLogging(context, appId, userId);
        MMFileLogSetup.setUpTraceLogging(context);
    }

    /**
     * Only closes the database; currentUserId and the native user id keep their values.
     */
    public void detachUserId() {
        IMDatabaseCross.GetInstance().Close();
    }

    /**
     * Any value other than DB_SYNC or DB_ASYNC is passed to the native client as NODB.
     */
    public void setDBMode(int dbMode) {
        this.dbMode = dbMode;
        DBModeCross dbModeCross;
        switch (dbMode) {
            case DB_ASYNC:
                dbModeCross = DBModeCross.DBASYNC;
                break;
            case DB_SYNC:
                dbModeCross = DBModeCross.DBSYNC;
                break;
            default:
                dbModeCross = DBModeCross.NODB;
                break;
        }
        IMClientCross.GetInstance().SetDBMode(dbModeCross);
    }

    /**
     * Passes the auto-consume switch to the native client.
     */
    public void setAutoConsumePacket(boolean isAutoConsumePacket) {
        IMClientCross.GetInstance().SetAutoConsumePacker(isAutoConsumePacket);
    }

    /**
     * Forwards one tag and version to the native client to mark packets as consumed.
     */
    public void consumePacket(String tag, long version) {
        IMClientCross.GetInstance().ConsumePacketLV(tag, version);
    }

    /**
     * The map is copied into a new HashMap before being passed to the native client.
     */
    public void consumePacket(Map<String, Long> versions) {
        IMClientCross.GetInstance().ConsumePacket(new HashMap<String, Long>(versions));
    }

    /**
     * Runs on pim_j_proc. Stores the credentials that auth and the network listener read, sets
     * PhotonConfig up with the current dbMode, lifts any forbid left by logout or a kick, and
     * starts the first connect; auth waits for the CONNECTED state.
     */
    private void inLogin(String userId, String token, Map<String, String> extra) {
        this.authUserId = userId;
        this.authToken = token;
        this.authExtraData = extra;
        PhotonConfig.init(userId, token, this.dbMode);
        forbiddenAutoConnect = false;
        connect();
        ImTracer.createTrace().init(authToken, appId, authUserId);
        ImTracer.createTrace().recordApAddress(authUserId, "start_login", currentAddress.host, currentAddress.port);
    }

    /**
     * Posts to handler, so init must have run in this process first.
     */
    public void login(final String userId, final String token, final Map<String, String> extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                inLogin(userId, token, extra);
            }
        });
    }

    /**
     * Takes the access point to try from ApAddressCache and keeps it in currentAddress, so later
     * success, failure and trace records refer to the same address.
     */
    private void connect() {
        currentAddress = ApAddressCache.createReferee().getAddress();
        IMClientCross.GetInstance().Connect(currentAddress.host, currentAddress.port, 8);
    }

    /**
     * Connects to a given address on pim_j_proc without updating currentAddress.
     */
    private void connect(final String host, final int port) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                IMClientCross.GetInstance().Connect(host, port, 8);
            }
        });
    }

    /**
     * Posted to pim_j_proc so it runs after work already queued there, such as a pending auth.
     */
    private void disconnect() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                isAuthSuccess = false;
                stopPingPacket();
                IMClientCross.GetInstance().Disconnect();
            }
        });
    }


    /**
     * Accepts "host:port" with exactly one colon: "somehost:8001" saves host somehost and port
     * 8001, "a:b:c" is ignored, and a non-numeric port is logged and nothing is saved.
     */
    private void processAp(String ap) {
        String[] splitStr = ap.split(":");
        if (splitStr.length == 2) {
            String host = splitStr[0];
            int port;
            try {
                port = Integer.parseInt(splitStr[1]);
                ApAddressCache.createReferee().saveAddress(new ApAddress(host, port));
            } catch (Exception e) {
                PhotonLogger.logException("PIM_INFO", e);
            }
        }
    }

    /**
     * The first ping goes out 50 s after auth success; from then on each ping schedules the next.
     */
    private void startPingPacket() {
        if (processThread == null && handler == null) {
            PhotonLogger.warn("PIM_CONN", "processThread && handler is null ");
            return;
        }

        if (handler != null) {
            handler.sendEmptyMessageDelayed(SEND_PINGPACKET, 50 * 1000);
        }
    }

    /**
     * Removes both heartbeat timers and zeroes the timeout count, so a new heartbeat starts with a
     * clean retry budget.
     */
    private void stopPingPacket() {
        if (processThread != null && handler != null) {
            handler.removeMessages(SEND_PINGPACKET);
            handler.removeMessages(CHECK_PONGPACKET);
            pongTimeOutRetryCount = 0;
        }
    }

    /**
     * Sends a ping at once and arms a 3 s check; isSendProbePacket lets pongListener cancel that
     * check when the reply comes.
     */
    private void sendProbePacket() {
        if (handler != null) {
            PhotonLogger.info("PIM_INFO", "Send ProbePacket");
            isSendProbePacket = true;
            handler.sendEmptyMessage(SEND_PROBE_PACKET);
            handler.sendEmptyMessageDelayed(CHECK_PROBE_PACKET, 3000);
        }
    }

    /**
     * Also zeroes offlineSkippedReconnectCount, giving isNetAccessible its three offline attempts back.
     */
    private void resetAutoRetryLevel() {
        // With level 0 and every attempt count at zero, the next DISCONNECTED again waits 1 s.
        offlineSkippedReconnectCount = 0;
        currentRetryLevel = 0;
        for (RetryStep step : autoRetryLevelStep) {
            step.attemptCount = 0;
        }
    }

    /**
     * Reports the network as usable when it is available or when at most 3 reconnects have been
     * skipped for lack of it. offlineSkippedReconnectCount 0-3 gives true even offline; 4 gives false until
     * the ladder is reset.
     */
    private boolean isNetAccessible() {
        PhotonLogger.info("PIM_CONN", String.format("isNetAccessible : %s (%b, %d)",
                (isNetAvailable || offlineSkippedReconnectCount <= 3) ? "Available" : "Unavailable", isNetAvailable, offlineSkippedReconnectCount));
        return (isNetAvailable || offlineSkippedReconnectCount <= 3);
    }

    /**
     * Builds the login request, sends it on the connected link and handles the reply. It returns
     * without sending when the app id, token, user id or the device id from MData is empty. A 5 s
     * CHECK_AUTHPACKET timer is armed before sending and cleared by the reply.
     */
    private void auth() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(authToken) || TextUtils.isEmpty(authUserId) || TextUtils.isEmpty(MData.getMmuid(context))) {
            PhotonLogger.info("PIM_CONN", "Param is Null ");
            return;
        }

        // The client type has the form android@<os version> <device model>.
        LoginRequest.Builder builder = LoginRequest.newBuilder()
                .setAppId(appId)
                .setToken(authToken)
                .setUserId(authUserId)
                .setDeviceId(MData.getMmuid(context))
                .setClientType("android@" + DeviceInfo.getOsVersion() + " " + DeviceInfo.getDeviceModel())
                .setVersionToDefault();

        // Extras from login are copied into the request only when there is at least one.
        if (authExtraData != null && authExtraData.size() > 0) {
            builder.putAllExtra(authExtraData);
        }

        if (isOpenSupportGroup) {
            builder.putExtra("group_switch", "true");
        }

        final ImPacket imPacket =
                ImPacket.newBuilder().setAuth(builder.build()).build();
        final byte[] data = imPacket.toByteArray();

        if (handler != null) {
            // Armed before the native call so a reply that comes back quickly can still cancel it.
            handler.sendEmptyMessageDelayed(CHECK_AUTHPACKET, 5000);
        }

        IMClientCross.GetInstance().Auth(data, data.length, new AuthCallbackCross() {
            @Override
            public void method(int ec, String em, String ap, java.util.HashMap<String, String> extra, long cost) {
                // The reply cancels the timeout, writes an auth_ret trace span when tracing is on,
                // and reports the outcome with its cost.
                if (handler != null) {
                    handler.removeMessages(CHECK_AUTHPACKET);
                }
                ImTracer traceReporter = ImTracer.createTrace();
                if (PhotonPrefs.isTraceReportEnabled()) {
                    IMTraceSpan span = traceReporter.buildSpan(authUserId, "auth_ret");
                    Map annotations = span.getAnnotations();
                    annotations.put("ap", currentAddress.host + ":" + currentAddress.port);
                    annotations.put("ec", ec);
                    annotations.put("em", em);
                    span.setAnnotations(annotations);
                    MMFileHelper.write("PIM_TRACE", new Gson().toJson(span));
                }
                ImReporter.createReport().reportConnect(ec == 0 ? "true" : "false", cost);
                // Codes not listed below leave the connection open and not authenticated, with the
                // auth timeout already cancelled.
                switch (ec) {
                    // Success saves any new access point, starts the heartbeat, marks the session
                    // authenticated, restarts the ladder, resends pending messages on
                    // pim_send_thread, notifies the listener, and starts trace upload and
                    // reporting.
                    case 0://auth-success
                        if (!TextUtils.isEmpty(ap)) {
                            processAp(ap);
                        }
                        startPingPacket();
                        isAuthSuccess = true;
                        isOnceAuth = true;
                        resetAutoRetryLevel();
                        if (sendHandler != null) {
                            sendHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    authSuccessReSendMessage();
                                }
                            });
                        }
                        if (photonIMStateListener != null) {
                            callPhotonIMStateListener(IM_STATE_AUTH_SUCCESS, ec, em);
                        }
                        if (PhotonPrefs.isTraceReportEnabled()) {
                            ImTracer.createTrace().scheduleTraceUpload();
                        }
                        // Reporting is set up only when the reply has extras, using their
                        // public_ip entry.
                        if (extra != null) {
                            String serverIp = extra.get("public_ip");
                            ImReporter.createReport().init(authToken, appId, authUserId, serverIp);
                            ImReporter.createReport().reportRealtime();
                            ImReporter.createReport().reportPeriodic();
                        }
                        break;
                    // Credential failures forbid auto-connect, so no retry is scheduled until a
                    // new login.
                    case 403: //auth failured.
                    case 404: //auth failured.
                        forbiddenAutoConnect = true;
                        disconnect();
                        if (photonIMStateListener != null) {
                            callPhotonIMStateListener(IM_STATE_AUTH_FAILED, ec, em);
                        }
                        break;
                    // Closes the link but leaves auto-connect allowed.
                    case 405:
                        disconnect();
                        break;
                    // A kick at auth time forbids auto-connect like 403 and 404, but reports
                    // IM_STATE_KICK.
                    case 409: //be kicked.
                        forbiddenAutoConnect = true;
                        disconnect();
                        if (photonIMStateListener != null) {
                            callPhotonIMStateListener(IM_STATE_KICK, ec, em);
                        }
                        break;
                    // The server points to another access point: save it, then close the link so
                    // the next connect can use the cache.
                    case 410:
                        if (!TextUtils.isEmpty(ap)) {
                            processAp(ap);
                        }
                        disconnect();
                        break;
                }
            }
        });
    }

    /**
     * Runs on pim_send_thread after a successful auth. Pending sends live in PhotonConfig's cache;
     * when it is empty, as after a cold start, they are reloaded from the database first. A clone
     * is walked so result callbacks can remove entries from the live map, and the loop stops once
     * auth is lost, leaving the rest cached for the next auth.
     */
    private void authSuccessReSendMessage() {
        if (PhotonConfig.getCacheMap().isEmpty()) {
            ArrayList<PhotonIMSendingMessage> pendingMessageArrayList = PhotonIMDatabase.getInstance().findSendingMessages();
            PhotonLogger.info("PIM_INFO", "Load Resend Msg From DB");
            for (PhotonIMSendingMessage message : pendingMessageArrayList) {
                PhotonConfig.getCacheMap().put(message.id, message);
            }
        }
        if (!PhotonConfig.getCacheMap().isEmpty()) {
            ImTracer traceReporter = ImTracer.createTrace();
            int size = PhotonConfig.getCacheMap().size();
            boolean authState = isAuthSuccess;
            // The span records the auth state and how many messages are pending.
            if (PhotonPrefs.isTraceReportEnabled()) {
                IMTraceSpan span = traceReporter.buildSpan(authUserId, "resend_msg");
                Map annotations = span.getAnnotations();
                annotations.put("auth_state", authState);
                annotations.put("msg_size", size);
                span.setAnnotations(annotations);
                MMFileHelper.write("PIM_TRACE", new Gson().toJson(span));
            }
        }
        HashMap<String, PhotonIMSendingMessage> pendingMessagesCopy = (HashMap<String, PhotonIMSendingMessage>) PhotonConfig.getCacheMap().clone();
        Iterator<Map.Entry<String, PhotonIMSendingMessage>> it = pendingMessagesCopy.entrySet().iterator();
        while (it.hasNext() && isAuthSuccess) {
            Map.Entry<String, PhotonIMSendingMessage> entry = it.next();
            final PhotonIMSendingMessage pendingMessage = entry.getValue();
            ImTracer.createTrace().recordAuth(pendingMessage.id, "send_msg", "msg", isAuthSuccess, true);
            IMClientCross.GetInstance().SendPacketCallBack(pendingMessage.pbData, pendingMessage.pbDataSize, pendingMessage.id, new SendPacketCallbackCross() {
                @Override
                public void method(final int ec, final String em, final long ts, long cost) {
                    ImTracer.createTrace().recordError(pendingMessage.id, "msg_ret", ec, em);
                    // Every result, success or error, drops the message from the cache and the
                    // database, so it is not sent again by a later auth.
                    PhotonConfig.removeEntryById(pendingMessage.id);
                    PhotonIMDatabase.getInstance().deleteSendingMessage(pendingMessage.id);
                    if (sendHandler == null) {
                        return;
                    }
                    // Messages that still hold a callback were queued by sendMessage in this
                    // process; their result goes to that callback.
                    if (pendingMessage.callback != null) {
                        sendHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                PhotonLogger.info("PIM_INFO", "SendPacketCallBack Memery Msg");
                                pendingMessage.callback.onSent(ec, em, ts);
                            }
                        });
                    }
                    if (pendingMessage.callback == null) {//收到ack后移除消息 如果是从DB内取消息上来重试
                        // Messages loaded from the database have no callback; their result goes to
                        // the app-wide resend callback with the current time instead of the server
                        // time.
                        if (photonIMReSendCallback != null) {
                            sendHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (photonIMReSendCallback != null) {
                                        PhotonLogger.info("PIM_INFO", "SendPacketCallBack DB Msg");
                                        photonIMReSendCallback.onSent(ec, em, System.currentTimeMillis(), pendingMessage.chatType, pendingMessage.chatWith, pendingMessage.id);
                                    }
                                }
                            });
                        }
                    }
                }
            });
            // Removes the entry from the copy only; the live cache entry stays until the result
            // arrives.
            it.remove();
            //Pause between resends
            try {
                // A 100 ms pause on pim_send_thread between sends; e.g. 20 pending messages hold
                // that thread for about 2 s, delaying sends queued behind them.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delivered on pim_j_proc, where the listener field is assigned; exceptions from the app's
     * listener are caught so connection handling continues.
     */
    private void callPhotonIMStateListener(final int type, final int ret, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (photonIMStateListener != null) {
                    try {
                        photonIMStateListener.onStateChange(type, ret, content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same pattern as callPhotonIMStateListener: delivery on pim_j_proc with exceptions caught.
     */
    private void callPhotonIMSyncListener(final int event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (photonIMSyncEventListener != null) {
                    try {
                        photonIMSyncEventListener.onSyncEvnet(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Cancels a queued reconnect and auth timeout, switches trace reporting off and stops periodic
     * statistics; used at logout.
     */
    private void stopHandlerCallbacksAndMessages() {
        if (handler != null) {
            handler.removeCallbacks(connectRunable);
            handler.removeMessages(CHECK_AUTHPACKET);
            ImTracer.createTrace();
            PhotonPrefs.setTraceReportEnabled(false);
            ImReporter.createReport();
            ImReporter.createReport().periodicRunning = false;
        }
    }

    /**
     * Clears the state, sync and message listeners; the resend callback and the delete receiver
     * stay set.
     */
    private void removeAllCallback() {
        photonIMStateListener = null;
        photonIMSyncEventListener = null;
        photonIMMessageReceiver = null;
    }

    /**
     * Forbids auto-connect at once, before the queued work runs, so a disconnect reported in
     * between is not retried. It closes the user database, then on pim_j_proc clears session
     * flags, pending sends, the heartbeat, listeners, the ladder, timers and all native packet
     * receivers.
     */
    public void logout() {
        forbiddenAutoConnect = true;
        detachUserId();
        handler.post(new Runnable() {
            @Override
            public void run() {
                isAuthSuccess = false;
                isOnceAuth = false;
                isNetAvailable = true;
                reconnectPausedForNoNetwork = false;
                PhotonConfig.clearCache();
                disconnect();
                stopPingPacket();
                removeAllCallback();
                resetAutoRetryLevel();
                stopHandlerCallbacksAndMessages();
                IMClientCross.GetInstance().RemoveAllPacketReceiver();
                ImTracer.createTrace().recordApAddress(authUserId, "start_logout", currentAddress.host, currentAddress.port);
            }
        });
    }

    /**
     * 0 maps to the default type, 1 to AtTypeNotAll, and any other value to AtTypeAll.
     */
    final ChatMessage.AtType getAtType(int atType) {
        if (atType == 0) {
            return ChatMessage.AtType.AtTypeDefault;
        } else if (atType == 1) {
            return ChatMessage.AtType.AtTypeNotAll;
        } else {
            return ChatMessage.AtType.AtTypeAll;
        }
    }

    /**
     * WGS84 and GCJ02 map by constant; any other value, including unknown ones, becomes BD09.
     */
    final CoordinateSystem getCoordinateSystem(int coordinateSystemType) {
        if (coordinateSystemType == PhotonIMLocationBody.WGS84) {
            return CoordinateSystem.WGS84;
        } else if (coordinateSystemType == PhotonIMLocationBody.GCJ02) {
            return CoordinateSystem.GCJ02;
        } else {
            return CoordinateSystem.BD09;
        }
    }

    /**
     * 0 none, 1 MD5, 2 SHA1; any other value, e.g. 7, becomes SHA256.
     */
    final DigestType getHashAlg(int digestType) {
        if (digestType == 0) {
            return DigestType.NONE;
        } else if (digestType == 1) {
            return DigestType.MD5;
        } else if (digestType == 2) {
            return DigestType.SHA1;
        } else {
            return DigestType.SHA256;
        }
    }

    /**
     * Sends a message whose file must be prepared and uploaded first. After the same checks as the
     * plain sendMessage it fills id and chatWith, saves the message when a database is used, and
     * asks the file manager to prepare it. A successful upload hands the message to the plain
     * sendMessage; readiness and progress events reach the caller's listeners on pim_send_thread.
     */
    public void sendMessage(final PhotonIMMessage message, final PhotonIMFileManager.FileReadyToUpLoadListener readyListener, final PhotonIMFileManager.FileUpLoadListener uploadListener, final PhotonIMSendCallback callback) {
        if (message == null) {
            if (callback != null) {
                callback.onSent(-100, "send Msg is Null", System.currentTimeMillis());
            }
            return;
        }
        if (TextUtils.isEmpty(message.from) || TextUtils.isEmpty(message.to)) {
            if (callback != null) {
                callback.onSent(-101, "Send Msg Param is Null", 0);
            }
            return;
        }
        if (sendHandler == null) {
            if (callback != null) {
                callback.onSent(-102, "IM SDK No init Succ", 0);
            }
            return;
        }

        // A missing id gets a random UUID so the message can be tracked and deduplicated.
        if (TextUtils.isEmpty(message.id)) {
            message.id = UUID.randomUUID().toString();
        }

        // For one-to-one chats chatWith is the side other than the logged-in user; for groups it
        // is the group id in to.
        if (message.chatType == 1) {
            message.chatWith = TextUtils.equals(authUserId, message.from) ? message.to : message.from;
        } else if (message.chatType == 2) {
            message.chatWith = message.to;
        }

        // Saved before upload so the message exists locally while the file is prepared.
        if (dbMode != NO_DB) {
            PhotonIMDatabase.getInstance().saveMessage(message);
        }

        PhotonIMFileManager.getInstance().readyToUpLoad(message, new PhotonIMFileManager.FileReadyToUpLoadListener() {
            @Override
            public void onReady(final int code, final String em, final PhotonIMMessage msg) {
                if (readyListener != null) {
                    sendHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            readyListener.onReady(code, em, msg);
                        }
                    });
                }
                // Only a ready file is uploaded; any other readiness code goes to the else branch.
                if (code == PhotonIMFileManager.READY_LOAD_SUCCESS) {
                    PhotonIMFileManager.getInstance().uploadFile(message, new PhotonIMFileManager.FileUpLoadListener() {
                        @Override
                        public void onLoad(final int ec, final String em, final PhotonIMMessage msg) {
                            if (ec == PhotonIMFileManager.FILE_LOAD_SUCCESS) {
                                if (uploadListener != null) {
                                    sendHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadListener.onLoad(ec, em, msg);
                                        }
                                    });
                                }
                                // The upload finished, so the message is built and sent through
                                // the plain sendMessage.
                                sendMessage(message, callback);
                            } else {
                                sendHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        PhotonLogger.warn("PIM", new StringBuilder().append("[上传失败---> ec:").append(ec).append(" em:").append(em).append("]").toString());
                                        if (callback != null) {
                                            // An upload failure reports -101 with the upload's
                                            // error text and does not send the message.
                                            callback.onSent(-101, em, 0);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onProgress(final int progress) {
                            if (uploadListener != null) {
                                sendHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadListener.onProgress(progress);
                                    }
                                });
                            }
                        }
                    });

                } else {
                    // File not ready: the message saved above is removed from the database, and no
                    // send callback is invoked.
                    PhotonIMDatabase.getInstance().deleteMessage(message.chatType, message.chatWith, message.id);
                }
            }
        });
    }

    /**
     * Builds the raw payload. When data is set and size is 0, size becomes the data length, e.g.
     * 12 bytes give 12; a non-zero size is kept as given, and null data is sent as an empty
     * ByteString.
     */
    final PayloadEnvelope getRawMsgData(PhotonIMBaseBody body) {
        PhotonIMCustomBody tBody = (PhotonIMCustomBody) body;
        if (tBody.data != null && tBody.size == 0) {
            tBody.size = tBody.data.length;
        }
        return PayloadEnvelope.newBuilder()
                .setArg1(tBody.arg1)
                .setArg2(tBody.arg2)
                .setSize(tBody.size)
                .setData(tBody.data == null ? ByteString.EMPTY : ByteString.copyFrom(tBody.data))
                .build();
    }

    /**
     * A null content is replaced with "" on the caller's body as well as in the proto.
     */
    final TextContent getTextMsgData(PhotonIMBaseBody body) {
        PhotonIMTextBody tBody = (PhotonIMTextBody) body;
        tBody.content = tBody.content == null ? "" : tBody.content;
        return TextContent.newBuilder()
                .setText(tBody.content)
                .build();
    }

    /**
     * Null strings are replaced with "" on the body itself; the ratio is narrowed to float and the
     * hash type is mapped by getHashAlg.
     */
    final MediaInfo getImageMsgData(PhotonIMBaseBody body) {
        PhotonIMImageBody tBody = (PhotonIMImageBody) body;
        tBody.url = tBody.url == null ? "" : tBody.url;
        tBody.thumbUrl = tBody.thumbUrl == null ? "" : tBody.thumbUrl;
        tBody.bigUrl = tBody.bigUrl == null ? "" : tBody.bigUrl;
        tBody.hash = tBody.hash == null ? "" : tBody.hash;
        return MediaInfo.newBuilder()
                .setUrl(tBody.url)
                .setThumbUrl(tBody.thumbUrl)
                .setBigUrl(tBody.bigUrl)
                .setWhRatio((float) tBody.whRatio)
                .setSize(tBody.fileSize)
                .setHashAlg(getHashAlg(tBody.hashAlg))
                .setHash(tBody.hash)
                .build();
    }

    /**
     * Null URL and hash become "" on the body; the hash type is mapped by getHashAlg.
     */
    final MediaFile getAudioMsgData(PhotonIMBaseBody body) {
        PhotonIMAudioBody tBody = (PhotonIMAudioBody) body;
        tBody.url = tBody.url == null ? "" : tBody.url;
        tBody.hash = tBody.hash == null ? "" : tBody.hash;
        return MediaFile.newBuilder()
                .setUrl(tBody.url)
                .setAudioTime(tBody.audioTime)
                .setSize(tBody.fileSize)
                .setHashAlg(getHashAlg(tBody.hashAlg))
                .setHash(tBody.hash)
                .build();
    }

    /**
     * Null URL, cover URL and hash become "" on the body; the ratio is narrowed to float.
     */
    final VideoContent getVideoMsgData(PhotonIMBaseBody body) {
        PhotonIMVideoBody tBody = (PhotonIMVideoBody) body;
        tBody.url = tBody.url == null ? "" : tBody.url;
        tBody.coverUrl = tBody.coverUrl == null ? "" : tBody.coverUrl;
        tBody.hash = tBody.hash == null ? "" : tBody.hash;
        return VideoContent.newBuilder()
                .setUrl(tBody.url)
                .setVideoTime(tBody.videoTime)
                .setWhRatio((float) tBody.whRatio)
                .setCoverUrl(tBody.coverUrl)
                .setSize(tBody.fileSize)
                .setHashAlg(getHashAlg(tBody.hashAlg))
                .setHash(tBody.hash)
                .build();
    }

    /**
     * Null address texts become "" on the body; the coordinate system is mapped by
     * getCoordinateSystem.
     */
    final Location getLocationMsgData(PhotonIMBaseBody body) {
        PhotonIMLocationBody tBody = (PhotonIMLocationBody) body;
        tBody.address = tBody.address == null ? "" : tBody.address;
        tBody.detailedAddress = tBody.detailedAddress == null ? "" : tBody.detailedAddress;
        return Location.newBuilder()
                .setCoordinateSystem(getCoordinateSystem(tBody.coordinateSystem))
                .setLng(tBody.lng)
                .setLat(tBody.lat)
                .setAddress(tBody.address)
                .setDetailedAddress(tBody.detailedAddress)
                .build();
    }

    /**
     * Null URL, hash and name become "" on the body; the hash type is mapped by getHashAlg.
     */
    final FileInfo getFileMsgData(PhotonIMBaseBody body) {
        PhotonIMFileBody tBody = (PhotonIMFileBody) body;
        tBody.url = tBody.url == null ? "" : tBody.url;
        tBody.hash = tBody.hash == null ? "" : tBody.hash;
        tBody.fileName = tBody.fileName == null ? "" : tBody.fileName;
        return FileInfo.newBuilder()
                .setName(tBody.fileName)
                .setSize(tBody.size)
                .setHashAlg(getHashAlg(tBody.hashAlg))
                .setHash(tBody.hash)
                .setUrl(tBody.url)
                .build();
    }

    /**
     * Sends a chat message. It checks input, fills id and chatWith, stores the message when a
     * database is used, and builds a one-to-one or group packet. On pim_send_thread it caches the
     * packet for resend per the resend policy, sends it if authenticated, reports the result to
     * statistics, and passes it to the callback. Error codes -100 to -103 report bad input, no
     * init, or an unsupported chat type.
     */
    public void sendMessage(final PhotonIMMessage message, final PhotonIMSendCallback callback) {
        if (message == null) {
            if (callback != null) {
                callback.onSent(-100, "Send Msg is Null", System.currentTimeMillis());
            }
            return;
        }
        if (TextUtils.isEmpty(message.from) || TextUtils.isEmpty(message.to)) {
            if (callback != null) {
                callback.onSent(-101, "Send Msg Param is Null", 0);
            }
            return;
        }
        if (sendHandler == null) {
            if (callback != null) {
                callback.onSent(-102, "IM SDK No init Succ", 0);
            }
            return;
        }

        //消息id
        if (TextUtils.isEmpty(message.id)) {
            message.id = UUID.randomUUID().toString();
        }

        if (message.chatType == 1) {
            message.chatWith = TextUtils.equals(authUserId, message.from) ? message.to : message.from;
        } else if (message.chatType == 2) {
            message.chatWith = message.to;
        }

        // Internal extras turn off server history with history=0 and push with push=0 when the
        // message asks for that; the flags travel in interExtra.
        final Map<String, String> ext = new HashMap<String, String>();
        if (!message.getSaveMessageOnServerValue()) {
            ext.put("history", "0");
        }
        if (!message.getSendPushValue()) {
            ext.put("push", "0");
        }
        // Unlike the upload path, this saves or updates, so a message already saved before upload
        // is not stored twice.
        if (dbMode != NO_DB) {
            PhotonIMDatabase.getInstance().saveOrUpdateMessage(message);
        }

        ImPacket pbPacket = null;

        if (message.chatType == 1) {
            ChatMessage2.ChatMessageBuilder chatMessageBuilder = ChatMessage2.newBuilder()
                    .setId(message.id)
                    .setTime(message.time)
                    .setFr(message.from)
                    .setTo(message.to)
                    .putAllExtra(message.extra == null ? new HashMap<String, String>() : message.extra)
                    .putAllInterExtra(ext);

            if (message.body != null) {
                PhotonIMBaseBody photonIMBaseBody = message.body;
                int messageType = message.messageType;
                // messageType selects the body: 1 raw, 2 text, 3 image, 4 audio, 5 video, 6 file,
                // 7 location; any other value leaves the proto without a body.
                switch (messageType) {
                    case 1:
                        chatMessageBuilder.setRaw(getRawMsgData(photonIMBaseBody));
                        break;
                    case 2:
                        chatMessageBuilder.setText(getTextMsgData(photonIMBaseBody));
                        break;
                    case 3:
                        chatMessageBuilder.setImage(getImageMsgData(photonIMBaseBody));
                        break;
                    case 4:
                        chatMessageBuilder.setAudio(getAudioMsgData(photonIMBaseBody));
                        break;
                    case 5:
                        chatMessageBuilder.setVideo(getVideoMsgData(photonIMBaseBody));
                        break;
                    case 7:
                        chatMessageBuilder.setLocation(getLocationMsgData(photonIMBaseBody));
                        break;
                    case 6:
                        chatMessageBuilder.setFile(getFileMsgData(photonIMBaseBody));
                        break;
                }
            }
            pbPacket = ImPacket.newBuilder()
                    .setMsg(chatMessageBuilder.build())
                    .build();

        } else if (message.chatType == 2) {

            ChatMessage.Builder chatMessageBuilder = ChatMessage.newBuilder()
                    .setId(message.id)
                    .setTime(message.time)
                    .setFr(message.from)
                    .setTo(message.to)
                    .setAtType(getAtType(message.atType))
                    .putAllExtra(message.extra == null ? new HashMap<String, String>() : message.extra)
                    .putAllInterExtra(ext);
            // Mentions are added only for group messages and only when a list is given.
            if (message.msgAtList != null) {
                chatMessageBuilder.addAllAtList(message.msgAtList);
            }
            if (message.body != null) {
                PhotonIMBaseBody photonIMBaseBody = message.body;
                int messageType = message.messageType;
                switch (messageType) {
                    case 1:
                        chatMessageBuilder.setRaw(getRawMsgData(photonIMBaseBody));
                        break;
                    case 2:
                        chatMessageBuilder.setText(getTextMsgData(photonIMBaseBody));
                        break;
                    case 3:
                        chatMessageBuilder.setImage(getImageMsgData(photonIMBaseBody));
                        break;
                    case 4:
                        chatMessageBuilder.setAudio(getAudioMsgData(photonIMBaseBody));
                        break;
                    case 5:
                        chatMessageBuilder.setVideo(getVideoMsgData(photonIMBaseBody));
                        break;
                    case 7:
                        chatMessageBuilder.setLocation(getLocationMsgData(photonIMBaseBody));
                        break;
                    case 6:
                        chatMessageBuilder.setFile(getFileMsgData(photonIMBaseBody));
                        break;
                }
            }

            pbPacket = ImPacket.newBuilder()
                    .setGmsg(chatMessageBuilder.build())
                    .build();
        }

        // Only chat types 1 and 2 build a packet; any other type reports -103.
        if (pbPacket == null) {
            if (callback != null) {
                callback.onSent(-103, "PB Build Failed", 0);
            }
            return;
        }

        final byte[] data = pbPacket.toByteArray();

        // Caching and sending happen on pim_send_thread, in order with the resend loop and other
        // sends.
        sendHandler.post(new Runnable() {
            @Override
            public void run() {
                ImTracer.createTrace().recordAuth(message.id, "send_msg", "msg", isAuthSuccess, false);
                // The resend policy is asked again in each branch it reaches, so it can be asked
                // twice for one message.
                if (photonIMForbiddenAutoResend != null && IMForbidenAutoResendTypeLogin == photonIMForbiddenAutoResend.onForbiddenAutoResend()) {
                    PhotonLogger.info("PIM_INFO", "IMForbidenAutoResendType IMForbidenAutoResendTypeLogin ");
                } else if (photonIMForbiddenAutoResend != null && IMForbidenAutoResendTypeColdStart == photonIMForbiddenAutoResend.onForbiddenAutoResend()) {
                    PhotonConfig.getCacheMap().put(message.id, new PhotonIMSendingMessage(message.id, message.chatWith, message.chatType, data, data.length, callback));
                } else {
                    PhotonConfig.getCacheMap().put(message.id, new PhotonIMSendingMessage(message.id,message.chatWith,message.chatType,data,data.length,callback));
                    PhotonIMDatabase.getInstance().saveSendingMessage(new PhotonIMSendingMessage(message.id, message.chatWith, message.chatType, data, data.length));
                }
                // Before auth the packet stays cached (unless the policy returned Login) and
                // authSuccessReSendMessage sends it after the next successful auth.
                if (!isAuthSuccess) {
                    return;
                }
                IMClientCross.GetInstance().SendPacketCallBack(data, data.length, message.id, new SendPacketCallbackCross() {
                    @Override
                    public void method(final int ec, final String em, final long ts, long cost) {
                        ImTracer.createTrace().recordError(message.id, "msg_ret", ec, em);
                        ImReporter statisticsManager = ImReporter.createReport();
                        // A null or empty indicator filter means report everything. Otherwise send
                        // results are reported only when "im-send-msg" is listed.
                        if (statisticsManager.reportEnabled && statisticsManager.periodicRunning
                                && (statisticsManager.reportTypes == null || statisticsManager.reportTypes.isEmpty()
                                || statisticsManager.reportTypes.contains("im-send-msg"))) {
                            // Costs above 5000 are capped: 7200 is reported as 5000, and 300 stays
                            // 300.
                            long cappedCost = cost > 5000L ? 5000L : cost;
                            PhotonLogger.warn("PIM", new StringBuilder("reportSendMsg retEc:").append(ec).append(" cost:").append(cappedCost).toString());
                            if (statisticsManager.realtimeEnabled) {
                                Map attributes = statisticsManager.buildParams(cappedCost);
                                attributes.put("ret_ec", ec);
                                IMRealTimeReport.LogsBean bean = new IMRealTimeReport.LogsBean();
                                bean.setAttributes(attributes);
                                bean.setIndicator("im-send-msg");
                                bean.setTime(System.currentTimeMillis());
                                // The realtime log list holds at most 1000 entries; the oldest is
                                // dropped before a new one is added.
                                if (statisticsManager.realtimeReport.getLogs().size() >= 1000) {
                                    statisticsManager.realtimeReport.getLogs().remove(0);
                                }
                                statisticsManager.realtimeReport.getLogs().add(bean);
                                statisticsManager.reportRealtime();
                            }
                            if (statisticsManager.periodicEnabled) {
                                IMPeriodicReport report = new IMPeriodicReport();
                                report.setIndicator("im-send-msg");
                                report.setTime(System.currentTimeMillis());
                                Map attributes = statisticsManager.buildParams(cappedCost);
                                attributes.put("ret_ec", ec);
                                report.setAttributes(attributes);
                                MMFileHelper.write("PIM_REPORT", new Gson().toJson(report));
                            }
                        }
                        // The cache entry and database row are removed only inside this posted
                        // task, that is when a callback was given.
                        if (callback != null) {
                            sendHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSent(ec, em, ts);
                                    PhotonConfig.removeEntryById(message.id);//收到回包移除消息
                                    PhotonIMDatabase.getInstance().deleteSendingMessage(message.id);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Recalls a sent message. Type 1 sends a one-to-one recall and type 2 a group recall that also
     * carries the original message time; any other type reports -203. The request gets its own
     * UUID, and a successful result deletes the local file of the recalled message after the
     * callback runs.
     */
    public void recallMessage(final int chatType, final String from, final String to, final String msgId, final long originMsgTime, final PhotonIMSendCallback callback) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to) || TextUtils.isEmpty(msgId)) {
            if (callback != null) {
                callback.onSent(-200, "Recall Msg Parameter is Null", 0);
            }
            return;
        }
        if (sendHandler == null) {
            if (callback != null) {
                callback.onSent(-201, "IM SDK No init Succ", 0);
            }
            return;
        }

        ImPacket pbPacket = null;
        final String requestId = UUID.randomUUID().toString();
        if (chatType == 1) {
            MessageNoticeAck.Builder messageNoticeAckBuilder = MessageNoticeAck.newBuilder()
                    .setId(requestId)
                    .setTime(System.currentTimeMillis())
                    .setFr(from)
                    .setTo(to)
                    .setMsgId(msgId);
            pbPacket = ImPacket.newBuilder().setRecallmsg(messageNoticeAckBuilder.build()).build();
        } else if (chatType == 2) {
            MessageNotice.Builder messageNoticeBuilder = MessageNotice.newBuilder()
                    .setId(requestId)
                    .setTime(System.currentTimeMillis())
                    .setFr(from)
                    .setTo(to)
                    .setMsgId(msgId)
                    .setOriginMsgTime(originMsgTime);
            pbPacket = ImPacket.newBuilder().setRecallgmsg(messageNoticeBuilder.build()).build();
        }
        if (pbPacket == null) {
            if (callback != null) {
                callback.onSent(-203, "PB Build Failed", 0);
            }
            return;
        }

        final byte[] data = pbPacket.toByteArray();
        sendHandler.post(new Runnable() {
            @Override
            public void run() {
                IMClientCross.GetInstance().SendPacketCallBack(data, data.length, requestId, new SendPacketCallbackCross() {
                    @Override
                    public void method(final int ec, final String em, final long ts, long cost) {
                        if (callback != null) {
                            sendHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSent(ec, em, ts);
                                    // Only success removes the local file; with no callback this
                                    // task is not posted.
                                    if (ec == 0) {
                                        PhotonIMFileManager.getInstance().deleteFile(chatType, to, msgId);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends a read receipt for one or more message ids under a new request id; -300 and -301
     * report bad input or no init, and the result reaches the callback on pim_send_thread.
     */
    public void sendReadMessage(String from, String to, List<String> msgIds, PhotonIMSendCallback callback) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to) || msgIds == null || msgIds.size() <= 0) {
            if (callback != null) {
                callback.onSent(-300, "send Read Msg Parameter is Null or MsgIds.size()<=0", 0);
            }
            return;
        }
        if (sendHandler == null) {
            if (callback != null) {
                callback.onSent(-301, "IM SDK No init Succ", 0);
            }
            return;
        }

        final String requestId = UUID.randomUUID().toString();
        MsgAck.Builder msgAckBuilder = MsgAck.newBuilder()
                .setId(requestId)
                .setFr(from)
                .setTo(to);
        msgAckBuilder.addAllMsgIds(msgIds);
        ImPacket pbPacket = ImPacket.newBuilder().setMsgread(msgAckBuilder.build()).build();

        if (pbPacket == null) {
            if (callback != null) {
                callback.onSent(-303, "PB Build Failed", 0);
            }
            return;
        }

        final byte[] data = pbPacket.toByteArray();
        sendHandler.post(new Runnable() {
            @Override
            public void run() {
                PhotonLogger.info("PIM_INFO", "send read Msg ");
                IMClientCross.GetInstance().SendPacketCallBack(data, data.length, requestId, new SendPacketCallbackCross() {
                    @Override
                    public void method(final int ec, final String em, final long ts, long cost) {
                        if (callback != null) {
                            sendHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSent(ec, em, ts);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Deletes messages on the server for a one-to-one chat (type 1) or group (type 2). Target must
     * not be the logged-in user, and the session must be authenticated. A 5 s timeout reports -404
     * if no result comes first, and a successful result deletes the local files of those messages.
     */
    public void sendDeleteMessage(final int chatType, final String target, final List<String> msgIds, final PhotonIMSendCallback callback) {
        if (TextUtils.isEmpty(target) || msgIds == null || msgIds.size() <= 0 || TextUtils.equals(target, authUserId)) {
            if (callback != null) {
                callback.onSent(-400, "send Del Msg Parameter is Null or MsgIds.size()<=0", System.currentTimeMillis());
            }
            return;
        }
        if (sendHandler == null) {
            if (callback != null) {
                callback.onSent(-401, "IM SDK No init Succ", 0);
            }
            return;
        }

        // Unlike plain sends, deletes are not cached: without auth they fail at once with -402.
        if (!isAuthSuccess) {
            if (callback != null) {
                callback.onSent(-402, "Auth Not Succ", 0);
            }
            return;
        }

        ImPacket pbPacket = null;
        final String id = UUID.randomUUID().toString();
        if (1 == chatType) {
            ReceiptMessage receipt = ReceiptMessage.newBuilder()
                    .setId(id)
                    .setTime(System.currentTimeMillis())
                    .setFr(authUserId)
                    .setTo(target)
                    .addAllMsgIds(msgIds)
                    .build();
            pbPacket = ImPacket.newBuilder().setDelmsg(receipt).build();
        } else if (2 == chatType) {
            ReadReceipt groupReceipt = ReadReceipt.newBuilder()
                    .setId(id)
                    .setTime(System.currentTimeMillis())
                    .setGroupId(target)
                    .addAllMsgIds(msgIds)
                    .build();
            pbPacket = ImPacket.newBuilder().setDelgmsg(groupReceipt).build();
        }
        if (pbPacket == null) {
            if (callback != null) {
                callback.onSent(-403, "PB Build Failed", 0);
            }
            return;
        }

        final byte[] data = pbPacket.toByteArray();
        // Both the timeout and the result run on pim_send_thread, so this shared flag makes sure
        // only the first of them reaches the callback.
        final boolean[] finished = new boolean[1];
        final Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                sendHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null && !finished[0]) {
                            finished[0] = true;
                            callback.onSent(-404, "del Msg Timeout", System.currentTimeMillis());
                        }
                    }
                });
            }
        };
        // The timeout is queued before the send so it covers the whole round trip.
        final int DEL_MAX_TIME = 5 * 1000;
        sendHandler.postDelayed(timeoutTask, DEL_MAX_TIME);

        sendHandler.post(new Runnable() {
            @Override
            public void run() {
                IMClientCross.GetInstance().SendPacketCallBack(data, data.length, id, new SendPacketCallbackCross() {
                    @Override
                    public void method(final int ec, final String em, final long ts, long cost) {
                        sendHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null && !finished[0]) {
                                    finished[0] = true;
                                    callback.onSent(ec, em, ts);
                                }
                                // The timer is removed after any result; a timeout that has
                                // already fired finds the flag set and does nothing.
                                sendHandler.removeCallbacks(timeoutTask);
                                if (ec == 0) {
                                    // A copy of the id list is handed to the file manager.
                                    PhotonIMFileManager.getInstance().deleteFile(chatType, target, new ArrayList<String>(msgIds));
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Sends the current badge count without a result callback; does nothing before init.
     */
    public void sendCurrentBadge(final int badge) {
        if (sendHandler == null) {
            return;
        }
        Badge.Builder badgeBuilder = Badge.newBuilder().setCurrentBadge(badge);
        ImPacket pbPacket = ImPacket.newBuilder().setBadge(badgeBuilder.build()).build();
        if (pbPacket == null) {
            return;
        }
        final byte[] data = pbPacket.toByteArray();
        sendHandler.post(new Runnable() {
            @Override
            public void run() {
                IMClientCross.GetInstance().SendPacket(data, data.length);
            }
        });
    }

    /**
     * Receives server delete notices: chatType 1 with the peer or 2 with the group id, the deleted
     * ids, and an extra map that is empty here.
     */
    public interface PhotonIMDelMessageReceiver {
        void onReceiveDelMessage(int chatType, String chatWith, List<String> msgIds, Map<String, String> extra);
    }

    /**
     * Receives results for messages resent from the database, which carry no per-message callback.
     */
    public interface PhotonIMReSendCallback {
        void onSent(int code, String msg, long time, int chatType, String chatWith, String msgId);
    }

    /**
     * Result of a send, recall, read or delete: code 0 on success, negative codes for local
     * errors, plus text and time.
     */
    public interface PhotonIMSendCallback {
        void onSent(int code, String msg, long time);
    }

    /**
     * Receives SYNC_START and SYNC_END on pim_j_proc.
     */
    public interface PhotonIMSyncEventListener {
        void onSyncEvnet(int event);
    }

    /**
     * Receives chat, custom, read and recall messages on pim_recv_thread, with the packet's lt and
     * lv values.
     */
    public interface PhotonIMMessageReceiver {
        void onReceiveMessage(PhotonIMMessage message, String lt, long lv);
    }

    /**
     * Receives IM_STATE_ codes on pim_j_proc.
     */
    public interface PhotonIMStateListener {
        void onStateChange(int state, int code, String msg);
    }

    /**
     * Asked on pim_send_thread for each sent message; returns one of the IMForbidenAutoResendType
     * values.
     */
    public interface PhotonIMForbiddenAutoResend {
        int onForbiddenAutoResend();
    }
}
