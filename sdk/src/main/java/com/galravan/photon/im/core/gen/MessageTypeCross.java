/*
 * Ordinals 1 to 7 match the PhotonIMMessage.messageType codes, and UNKNOWN takes ordinal 0.
 */
package com.galravan.photon.im.core.gen;

public enum MessageTypeCross {
    UNKNOWN,
    RAW,
    TEXT,
    IMAGE,
    AUDIO,
    VIDEO,
    FILE,
    LOCATION;
}
