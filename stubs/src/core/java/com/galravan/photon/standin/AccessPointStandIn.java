// Stand-in for the push access point (AP) that the baseim client connects to, which cannot be
// reached from here. It is the far end of the baseim stand-in (IMClient.accessPoint, put in place
// by ServerStandIn.start()): it takes every connection but one to an address with no host, which
// fails as on a network, answers a Sauth frame with a Sauth frame holding the client's token (the
// one it presents while the push servers still know it, else a new one, which it registers with
// PushEndpoints), and lets a run or test push a Frame to every connected client or drop them all.
package com.galravan.photon.standin;

import com.galravan.photon.baseim.IMClient;
import com.google.protobuf.CodedInputStream;
import com.talvetra.proto.Cmd;
import com.talvetra.proto.Frame;
import com.talvetra.proto.Sauth;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AccessPointStandIn implements IMClient.AccessPoint {
    private static final AccessPointStandIn instance = new AccessPointStandIn();
    private static final List<IMClient> clients = new CopyOnWriteArrayList<>();
    private static final List<String> connections = new CopyOnWriteArrayList<>();

    private AccessPointStandIn() {}

    static void install() {
        IMClient.accessPoint = instance;
    }

    /** The addresses ("host:port") of the connections taken so far, in order. */
    public static List<String> connections() {
        return new ArrayList<>(connections);
    }

    /** Pushes the frame to every connected client, as the AP does. */
    public static void deliver(Frame frame) throws IOException {
        byte[] packet = frame.toByteArray();
        CodedInputStream in = CodedInputStream.newInstance(packet);
        int kind = 0;
        for (int tag; kind == 0 && (tag = in.readTag()) != 0; in.skipField(tag)) {
            kind = tag >>> 3 == 1 ? 0 : tag >>> 3;
        }
        for (IMClient client : clients) {
            client.receive(kind, packet);
        }
    }

    /** Every connection is lost, as by a network failure. */
    public static void dropAll() {
        for (IMClient client : clients) {
            clients.remove(client);
            client.lost();
        }
    }

    @Override
    public boolean open(IMClient client, String host, int port) {
        if (host == null || host.isEmpty()) {
            return false;
        }
        connections.add(host + ":" + port);
        clients.add(client);
        return true;
    }

    @Override
    public byte[] exchange(IMClient client, byte[] packet) throws IOException {
        Frame frame = Frame.parseFromBytes(packet);
        if (frame.getCmd() != Cmd.SAUTH) {
            return null;
        }
        String token = frame.getSauth().getToken();
        if (!PushEndpoints.isRegistered(token)) {
            token = "ap-" + UUID.randomUUID();
            PushEndpoints.registerToken(token);
        }
        return ((Frame) Frame.newBuilder().setCmd(Cmd.SAUTH).setSauth(Sauth.newBuilder().setToken(token).build()).build()).toByteArray();
    }

    @Override
    public void close(IMClient client) {
        clients.remove(client);
    }
}
