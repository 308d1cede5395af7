// Stand-in for the maker's long-connection client library (com.galravan.photon.baseim), which no
// registry serves. It opens no socket: its far end is the access point put in IMClient.accessPoint
// (the access point stand-in of the tests and runs; with none, every connect fails). connect()
// asks it to take the connection, sendPacket() hands it a packet and returns its answer, and what
// it pushes comes in through receive() and goes, while syncing, to the receiver registered for
// the packet's kind. Called members only.
package com.galravan.photon.baseim;

import com.galravan.photon.baseim.push.PacketReceiver;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IMClient {
    /** The far end of every connection. */
    public static volatile AccessPoint accessPoint;

    public interface AccessPoint {
        /** False refuses the connection. */
        boolean open(IMClient client, String host, int port);

        /** The answer to a packet, or null. */
        byte[] exchange(IMClient client, byte[] packet) throws IOException;

        void close(IMClient client);
    }

    private final Map<Integer, PacketReceiver> receivers = new ConcurrentHashMap<>();
    private ConnectionListener listener;
    private volatile boolean connected;
    private volatile boolean syncing;
    private volatile boolean keepingAlive;

    public void setConnectionListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public void registerPacketReceiver(int kind, PacketReceiver receiver) {
        receivers.put(kind, receiver);
    }

    public void connect(String host, int port) {
        AccessPoint ap = accessPoint;
        connected = ap != null && ap.open(this, host, port);
        syncing = connected;
        keepingAlive = connected;
        if (connected) {
            listener.onConnected();
        } else {
            listener.onConnectFailed();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public byte[] sendPacket(byte[] packet) throws IOException {
        if (!connected) {
            throw new IOException("not connected");
        }
        return accessPoint.exchange(this, packet);
    }

    public void disconnect() {
        if (connected) {
            connected = false;
            accessPoint.close(this);
        }
    }

    public void stopSync() {
        syncing = false;
    }

    public void stopKeepAlive() {
        keepingAlive = false;
    }

    /** A packet the access point pushes, of the given kind (its payload's field number). */
    public void receive(int kind, byte[] packet) {
        PacketReceiver receiver = receivers.get(kind);
        if (connected && syncing && receiver != null) {
            receiver.onReceivePacket(packet);
        }
    }

    /** The access point lost the connection: only a client keeping it alive notices. */
    public void lost() {
        if (connected) {
            connected = false;
            if (keepingAlive) {
                listener.onDisconnected();
            }
        }
    }
}
