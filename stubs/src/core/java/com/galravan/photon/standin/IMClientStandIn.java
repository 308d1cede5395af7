// Stand-in for the native IM client of photon_im_jni (IMClientCross) and for the IM server behind
// it: the C stand-in returns the one instance of this class from IMClientCross.CppProxy.GetInstance()
// and hands it the listeners of IMTraceLogUtilJNI / AnalyticsUtilJNI. Nothing is dialled: Connect
// reports CONNECTING then CONNECTED; Auth reads the LoginRequest and answers as a sign-in server
// would (ec 0, or 403 for a refused token), then syncs: between SYNCSTART and SYNCEND it hands on
// each chat packet kept for the user (its single chat, and the groups it is in when its login asked
// for groups) whose version lv is past the one the user last consumed for that lt; pings are
// answered with a pong a round trip later, once the caller's looper has done the task that pinged
// (the SDK arms its pong check there); Disconnect reports DISCONNECTING then DISCONNECTED. Sent
// packets are answered once (ec 0, the server time) and, as the server would, carried on to the
// logged-in user when addressed to it (single chat "to", or a group it was told the user is in, if
// its login's group_switch asked for groups), with the sync key lt and its next version lv added,
// and kept for the addressee's sync; each user's consumed sync keys and the last badge are kept,
// and so are the packets it carried and pushed, for the history server (ImEndpoints). Like the
// native client it calls back from a thread of its own ("im_core"), a HandlerThread whose looper a
// test can idle.
package com.galravan.photon.standin;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.galravan.photon.im.core.gen.AnalyticsUtilListener;
import com.galravan.photon.im.core.gen.AuthCallbackCross;
import com.galravan.photon.im.core.gen.ConnectStateCross;
import com.galravan.photon.im.core.gen.ConnectStateListenerCross;
import com.galravan.photon.im.core.gen.DBModeCross;
import com.galravan.photon.im.core.gen.IMClientCross;
import com.galravan.photon.im.core.gen.IMTraceLogUtilListener;
import com.galravan.photon.im.core.gen.PacketReceiverCross;
import com.galravan.photon.im.core.gen.ReceivePongListenerCross;
import com.galravan.photon.im.core.gen.SendPacketCallbackCross;
import com.galravan.photon.im.core.gen.SyncEventCross;
import com.galravan.photon.im.core.gen.SyncEventListenerCross;
import com.galravan.photon.im.message.Badge;
import com.galravan.photon.im.message.ImPacket;
import com.galravan.photon.im.message.LoginRequest;
import com.galravan.photon.im.message.ReadReceipt;
import com.galravan.photon.im.message.ReceiptMessage;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class IMClientStandIn extends IMClientCross {
    private static volatile IMTraceLogUtilListener traceLogListener;
    private static volatile AnalyticsUtilListener analyticsListener;

    private final Handler core;
    private final Set<String> refusedTokens = ConcurrentHashMap.newKeySet();
    private final Map<Integer, PacketReceiverCross> receivers = new ConcurrentHashMap<>();
    private final List<String> connects = new ArrayList<>();
    private final Map<String, Set<String>> groups = new HashMap<>();
    private final Map<String, Long> versions = new HashMap<>();
    /** Per user, the last version consumed of each sync key. */
    private final Map<String, Map<String, Long>> consumed = new HashMap<>();
    /** Per sync key, the chat packets handed on under it by version, kept for the sync after auth. */
    private final Map<String, TreeMap<Long, ImPacket>> kept = new HashMap<>();
    private final List<ImPacket> carried = new ArrayList<>();
    private final List<ImPacket> pushed = new ArrayList<>();
    private volatile ConnectStateListenerCross stateListener;
    private volatile ReceivePongListenerCross pongListener;
    private volatile SyncEventListenerCross syncListener;
    private volatile boolean connected;
    private volatile boolean failConnects;
    private volatile boolean silentAuth;
    private volatile boolean silentSends;
    private volatile boolean silentSync;
    private volatile Integer badge;
    private volatile String currentUserId;
    private volatile String authUserId;
    private volatile String authToken;
    private volatile boolean groupSwitch;
    private volatile DBModeCross dbMode = DBModeCross.NODB;
    private volatile boolean autoConsume;
    private volatile boolean console;
    private volatile int disconnects;
    private volatile int pings;

    public IMClientStandIn() {
        HandlerThread thread = new HandlerThread("im_core");
        thread.start();
        core = new Handler(thread.getLooper());
    }

    /** The one instance, as the SDK gets it. */
    public static IMClientStandIn get() {
        return (IMClientStandIn) IMClientCross.GetInstance();
    }

    static void setTraceLogListener(IMTraceLogUtilListener listener) {
        traceLogListener = listener;
    }

    static void setAnalyticsListener(AnalyticsUtilListener listener) {
        analyticsListener = listener;
    }

    public Looper looper() {
        return core.getLooper();
    }

    // ---- what a run or a test tells the server side

    /** Auth with this token is answered with 403 from now on. */
    public void refuseToken(String token) {
        refusedTokens.add(token);
    }

    /** While set, connects fail (CONNECTING then DISCONNECTED), as with an unreachable AP. */
    public void failConnects(boolean fail) {
        failConnects = fail;
    }

    /** While set, auth requests get no answer, as when the server never replies. */
    public void silentAuth(boolean silent) {
        silentAuth = silent;
    }

    /** While set, sent packets get no answer and go nowhere, as when the server never replies. */
    public void silentSends(boolean silent) {
        silentSends = silent;
    }

    /** While set, the sync after auth times out (SYNCSTART then SYNCTIMEOUT). */
    public void silentSync(boolean silent) {
        silentSync = silent;
    }

    /** The user is a member of the group: group packets to it are carried to the user. */
    public synchronized void joinGroup(String userId, String groupId) {
        if (!groups.containsKey(userId)) {
            groups.put(userId, new HashSet<String>());
        }
        groups.get(userId).add(groupId);
    }

    /** The link drops (DISCONNECTED), as when the server or the network closes it. */
    public void dropConnection() {
        core.post(() -> {
            if (connected) {
                connected = false;
                report(ConnectStateCross.DISCONNECTED, 0);
            }
        });
    }

    /**
     * Delivers a packet from another user (or the server's own) as the server pushes it, to the
     * receiver registered for its data case, under the sync key of its addressee (the logged-in
     * user when it names none); a chat packet is kept for its addressee's sync too.
     */
    public void deliver(ImPacket packet) {
        synchronized (this) {
            pushed.add(packet);
        }
        core.post(() -> {
            String lt = syncKey(packet);
            handOn(packet, lt == null ? "u_" + authUserId : lt, lt != null, true);
        });
    }

    /** Forgets what the server side was told and what was counted, for the next run. */
    public synchronized void reset() {
        refusedTokens.clear();
        failConnects = false;
        silentAuth = false;
        connects.clear();
        disconnects = 0;
        pings = 0;
        authUserId = null;
        authToken = null;
        silentSends = false;
        silentSync = false;
        badge = null;
        groups.clear();
        versions.clear();
        consumed.clear();
        kept.clear();
        carried.clear();
        pushed.clear();
    }

    // ---- what a run or a test reads back

    /** "host:port" of every Connect, oldest first. */
    public synchronized List<String> connects() {
        return new ArrayList<>(connects);
    }

    public int disconnects() {
        return disconnects;
    }

    public int pings() {
        return pings;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The user id of the last successful auth. */
    public String authUserId() {
        return authUserId;
    }

    public String currentUserId() {
        return currentUserId;
    }

    public DBModeCross dbMode() {
        return dbMode;
    }

    public boolean autoConsume() {
        return autoConsume;
    }

    public boolean consoleEnabled() {
        return console;
    }

    public Set<Integer> receiverTypes() {
        return receivers.keySet();
    }

    /** Every sync key the last authed user consumed, with the last version consumed. */
    public synchronized Map<String, Long> consumed() {
        return new HashMap<>(consumedBy(authUserId));
    }

    /** Every packet the server got from the client (but auth and pings), oldest first. */
    public synchronized List<ImPacket> carried() {
        return new ArrayList<>(carried);
    }

    /** Every packet deliver() pushed (from other users or the server), oldest first. */
    public synchronized List<ImPacket> pushed() {
        return new ArrayList<>(pushed);
    }

    /** The token of the last successful auth. */
    public String authToken() {
        return authToken;
    }

    /** The last badge the client sent, null when none came. */
    public Integer badge() {
        return badge;
    }

    // ---- IMClientCross

    @Override
    public void SetCurrentUserId(String userId) {
        currentUserId = userId;
    }

    @Override
    public void SetDBMode(DBModeCross mode) {
        dbMode = mode;
    }

    @Override
    public void SetConnectStateChangeListener(ConnectStateListenerCross lis) {
        stateListener = lis;
    }

    @Override
    public void Connect(String server, int port, int heartBeatTS) {
        synchronized (this) {
            connects.add(server + ":" + port);
        }
        final long start = System.nanoTime();
        core.post(() -> {
            connected = false;
            report(ConnectStateCross.CONNECTING, 0);
            long cost = Math.max(1, (System.nanoTime() - start) / 1000000);
            if (failConnects) {
                report(ConnectStateCross.DISCONNECTED, cost);
            } else {
                connected = true;
                report(ConnectStateCross.CONNECTED, cost);
            }
        });
    }

    @Override
    public void Disconnect() {
        disconnects++;
        core.post(() -> {
            report(ConnectStateCross.DISCONNECTING, 0);
            connected = false;
            report(ConnectStateCross.DISCONNECTED, 0);
        });
    }

    /** Unsent when not connected: the caller's auth timeout then fires. */
    @Override
    public void Auth(byte[] authPacker, long ts, AuthCallbackCross cb) {
        final long start = System.nanoTime();
        core.post(() -> {
            if (!connected || silentAuth) {
                return;
            }
            long cost = Math.max(1, (System.nanoTime() - start) / 1000000);
            LoginRequest login;
            try {
                ImPacket packet = ImPacket.parseFrom(authPacker);
                login = packet.dataCase_ == ImPacket.AUTH_FIELD_NUMBER ? (LoginRequest) packet.data_ : null;
            } catch (InvalidProtocolBufferException e) {
                login = null;
            }
            if (login == null || login.getToken().isEmpty() || login.getUserId().isEmpty()) {
                cb.method(404, "bad auth packet", "", null, cost);
            } else if (refusedTokens.contains(login.getToken())) {
                cb.method(403, "token refused", "", null, cost);
            } else {
                authUserId = login.getUserId();
                authToken = login.getToken();
                groupSwitch = asksForGroups(login);
                HashMap<String, String> extra = new HashMap<>();
                extra.put("public_ip", "127.0.0.1");
                cb.method(0, "", connects().get(connects().size() - 1), extra, cost);
                SyncEventListenerCross lis = syncListener;
                if (lis != null) {
                    lis.method(SyncEventCross.SYNCSTART);
                }
                if (!silentSync) {
                    sync();
                }
                if (lis != null) {
                    lis.method(silentSync ? SyncEventCross.SYNCTIMEOUT : SyncEventCross.SYNCEND);
                }
            }
        });
    }

    /** Answered a round trip later: once the caller's looper is done with the task that pinged. */
    @Override
    public void SendPingPacket() {
        pings++;
        new Handler(Looper.myLooper()).post(() -> core.post(() -> {
            ReceivePongListenerCross lis = pongListener;
            if (connected && lis != null) {
                lis.method();
            }
        }));
    }

    /** Answered once with ec 0 and the server time, then carried on, when connected; lost otherwise. */
    @Override
    public void SendPacketCallBack(byte[] data, long ts, String dataCbId, SendPacketCallbackCross cb) {
        final long start = System.nanoTime();
        core.post(() -> {
            if (connected && !silentSends) {
                cb.method(0, "", System.currentTimeMillis(), Math.max(1, (System.nanoTime() - start) / 1000000));
                carry(data);
            }
        });
    }

    @Override
    public void SendPacket(byte[] data, long ts) {
        core.post(() -> {
            if (connected && !silentSends) {
                carry(data);
            }
        });
    }

    @Override
    public void RegisterPacketReceiver(int packetType, PacketReceiverCross lis) {
        receivers.put(packetType, lis);
    }

    @Override
    public void RemovePacketReceiver(int packetType) {
        receivers.remove(packetType);
    }

    @Override
    public void RemoveAllPacketReceiver() {
        receivers.clear();
    }

    @Override
    public void SetSyncEventListener(SyncEventListenerCross lis) {
        syncListener = lis;
    }

    @Override
    public void StartSync() {
        throw notYet("StartSync");
    }

    @Override
    public void StopSync() {
        throw notYet("StopSync");
    }

    @Override
    public void RequestSync() {
        throw notYet("RequestSync");
    }

    @Override
    public void SetAutoConsumePacker(boolean ac) {
        autoConsume = ac;
    }

    @Override
    public synchronized void ConsumePacket(HashMap<String, Long> items) {
        consumedBy(authUserId).putAll(items);
    }

    @Override
    public synchronized void ConsumePacketLV(String sync_key, long lv) {
        consumedBy(authUserId).put(sync_key, lv);
    }

    @Override
    public void SetReceivePongListener(ReceivePongListenerCross lis) {
        pongListener = lis;
    }

    @Override
    public void EnableConsole(boolean enable) {
        console = enable;
    }

    /** What the server does with a packet a client sent: keeps a badge, passes on the rest. */
    private void carry(byte[] data) {
        ImPacket packet;
        try {
            packet = ImPacket.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            return;
        }
        synchronized (this) {
            carried.add(packet);
        }
        if (packet.dataCase_ == ImPacket.BADGE_FIELD_NUMBER) {
            badge = ((Badge) packet.data_).currentBadge_;
            return;
        }
        String lt = syncKey(packet);
        if (lt != null) {
            handOn(packet, lt, true, forUser(lt));
        }
    }

    /** Whether the logged-in user gets packets of the key: its own, or its group's when its login asked for groups. */
    private synchronized boolean forUser(String lt) {
        String user = authUserId;
        return lt.equals("u_" + user) || groupSwitch && lt.startsWith("g_")
                && groups.containsKey(user) && groups.get(user).contains(lt.substring(2));
    }

    /** The user's last consumed version of each sync key. */
    private Map<String, Long> consumedBy(String user) {
        if (!consumed.containsKey(user)) {
            consumed.put(user, new HashMap<String, Long>());
        }
        return consumed.get(user);
    }

    /** After auth: each packet kept for the user past the version it last consumed of the key, oldest first. */
    private void sync() {
        Map<String, TreeMap<Long, ImPacket>> due = new HashMap<>();
        synchronized (this) {
            for (String lt : kept.keySet()) {
                Long last = consumedBy(authUserId).get(lt);
                if (forUser(lt)) {
                    due.put(lt, new TreeMap<>(kept.get(lt).tailMap(last == null ? 0L : last, false)));
                }
            }
        }
        for (Map.Entry<String, TreeMap<Long, ImPacket>> key : due.entrySet()) {
            for (Map.Entry<Long, ImPacket> p : key.getValue().entrySet()) {
                send(p.getValue(), key.getKey(), p.getKey());
            }
        }
    }

    /** "u_" and the user a packet goes to, "g_" and the group; null for a packet to no one. */
    private static String syncKey(ImPacket packet) {
        switch (ImPacket.DataCase.forNumber(packet.dataCase_)) {
            case MSG:
                return "u_" + packet.getMsg().to_;
            case MSGREAD:
                return "u_" + packet.getMsgread().to_;
            case RECALLMSG:
                return "u_" + packet.getRecallmsg().to_;
            case DELMSG:
                return "u_" + ((ReceiptMessage) packet.data_).to_;
            case GMSG:
                return "g_" + packet.getGmsg().to_;
            case RECALLGMSG:
                return "g_" + packet.getRecallgmsg().to_;
            case DELGMSG:
                return "g_" + ((ReadReceipt) packet.data_).groupId_;
            default:
                return null;
        }
    }

    /** Whether the login's extra asks for group packets, as supportGroup() puts group_switch in it. */
    private static boolean asksForGroups(LoginRequest login) {
        return "true".equals(login.getExtraMap().get("group_switch"));
    }

    /** Puts the packet under the key's next version lv, keeps it for the sync if asked to, and sends it when live. */
    private void handOn(ImPacket packet, String lt, boolean keep, boolean live) {
        long lv;
        synchronized (this) {
            lv = versions.containsKey(lt) ? versions.get(lt) + 1 : 1;
            versions.put(lt, lv);
            if (keep) {
                if (!kept.containsKey(lt)) {
                    kept.put(lt, new TreeMap<Long, ImPacket>());
                }
                kept.get(lt).put(lv, packet);
            }
        }
        if (live) {
            send(packet, lt, lv);
        }
    }

    /** To the receiver of the packet's data case, with lt and lv added; lost while the link is down. */
    private void send(ImPacket packet, String lt, long lv) {
        PacketReceiverCross receiver = receivers.get(packet.dataCase_);
        if (!connected || receiver == null) {
            return;
        }
        byte[] data = packet.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(data, 0, data.length);
        try {
            CodedOutputStream tail = CodedOutputStream.newInstance(out);
            tail.writeString(ImPacket.LT_FIELD_NUMBER, lt);
            tail.writeInt64(ImPacket.LV_FIELD_NUMBER, lv);
            tail.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] stamped = out.toByteArray();
        receiver.method(stamped, stamped.length);
    }

    private void report(ConnectStateCross state, long cost) {
        ConnectStateListenerCross lis = stateListener;
        if (lis != null) {
            lis.method(state, cost);
        }
    }

    private static UnsupportedOperationException notYet(String name) {
        return new UnsupportedOperationException("IMClientStandIn does not stand in for " + name + " yet");
    }
}
