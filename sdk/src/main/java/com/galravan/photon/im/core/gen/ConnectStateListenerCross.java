package com.galravan.photon.im.core.gen;

/**
 * Called by native code on each connection state change, with the time the change took.
 */
public abstract class ConnectStateListenerCross {
    public abstract void method(ConnectStateCross state, long cost);
}
