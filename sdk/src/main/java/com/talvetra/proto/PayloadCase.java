/*
 * Maps payload field numbers to constants and back: getNumber gives a constant's number, and
 * forNumber inverts it, with null for any number lacking a constant, such as 1 or 14.
 */
package com.talvetra.proto;

import com.google.protobuf.Internal;

/**
 * Which member of Frame's payload oneof is set: the number is the member's field number, 0 when
 * none is set.
 */
public enum PayloadCase implements Internal.EnumLite {
    RET(2),
    SAUTH(3),
    SAUTHRET(4),
    MSGPSH(5),
    MSGSYN(6),
    MSGACK(7),
    MSGFIN(8),
    DISCONN(9),
    MSG(10),
    NOTIFY(11),
    MSGV2(12),
    NOTIFYV2(13),
    /**
     * Declared last, so for every constant ordinal and number differ (RET is ordinal 0, number 2);
     * compare numbers, not ordinals.
     */
    DATA_NOT_SET(0);

    private final int value;

    PayloadCase(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    public static PayloadCase forNumber(int value) {
        switch (value) {
            case 0:
                return DATA_NOT_SET;
            case 2:
                return RET;
            case 3:
                return SAUTH;
            case 4:
                return SAUTHRET;
            case 5:
                return MSGPSH;
            case 6:
                return MSGSYN;
            case 7:
                return MSGACK;
            case 8:
                return MSGFIN;
            case 9:
                return DISCONN;
            case 10:
                return MSG;
            case 11:
                return NOTIFY;
            case 12:
                return MSGV2;
            case 13:
                return NOTIFYV2;
            default:
                // Null rather than DATA_NOT_SET, so an unknown number stays distinct from an unset
                // payload.
                return null;
        }
    }
}
