// Stand-in for the maker's long-connection client library (com.galravan.photon.baseim), which no
// registry serves: a receiver of the packets of one kind that the access point pushes.
package com.galravan.photon.baseim.push;

public interface PacketReceiver {
    void onReceivePacket(byte[] packet);
}
