package com.galravan.photon.im.core.gen;

/**
 * Called by native code when a stored session is created, updated or deleted.
 */
public abstract class SessionDataChangeObserverCross {
    public abstract void method(SessionEventCross event, ChatTypeCross chatType, String chatWith);
}
