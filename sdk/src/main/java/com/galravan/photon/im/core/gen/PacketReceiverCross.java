package com.galravan.photon.im.core.gen;

/**
 * Called by native code with each received packet of the data case it was registered for.
 */
public abstract class PacketReceiverCross {
    public abstract void method(byte[] data, long length);
}
