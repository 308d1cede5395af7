package com.galravan.photon.im.core.gen;

/**
 * Called by native code once with the server's answer to a sent packet.
 */
public abstract class SendPacketCallbackCross {
    public abstract void method(int ec, String em, long serverTime, long cost);
}
