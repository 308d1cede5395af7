package com.galravan.photon.im.core.gen;

/**
 * Called by native code when a pong arrives.
 */
public abstract class ReceivePongListenerCross {
    public abstract void method();
}
