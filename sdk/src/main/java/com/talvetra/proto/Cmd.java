package com.talvetra.proto;

import com.google.protobuf.Internal;

/**
 * Frame command (Frame field 1; Sauth field 2 holds one too). RET must stay 0: writeTo leaves the
 * default number off the wire. UNRECOGNIZED stands for numbers this enum does not list.
 */
public enum Cmd implements Internal.EnumLite {
    RET(0),
    SAUTH(1),
    UNRECOGNIZED(-1);

    private final int value;

    Cmd(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for a number with no constant; callers map that to UNRECOGNIZED.
     */
    public static Cmd forNumber(int value) {
        switch (value) {
            case 0:
                return RET;
            case 1:
                return SAUTH;
            default:
                return null;
        }
    }
}
