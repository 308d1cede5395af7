/*
 * Sync phases that SyncEventListenerCross receives, as ordinals 0 to 2: start, end and timeout.
 */
package com.galravan.photon.im.core.gen;

public enum SyncEventCross {
    SYNCSTART,
    SYNCEND,
    SYNCTIMEOUT;
}
