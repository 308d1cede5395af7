package com.galravan.photon.im.core.gen;

/**
 * Called by native code when a sync starts, ends or times out.
 */
public abstract class SyncEventListenerCross {
    public abstract void method(SyncEventCross event);
}
