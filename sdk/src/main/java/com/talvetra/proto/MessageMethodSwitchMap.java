/*
 * Table from each MethodToInvoke constant's ordinal to a fixed case number from 1 to 8, filled
 * once when the class initializes. Each assignment sits in its own try, so a constant absent from
 * the enum at run time throws NoSuchFieldError only for that slot. The slot keeps the default 0,
 * and the other assignments still run.
 */
package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

final class MessageMethodSwitchMap {
    /**
     * The length comes from the enum at run time, so the ordinals of any constants not assigned
     * below still index inside the array and read 0.
     */
    static final int[] CASE_BY_ORDINAL = new int[MethodToInvoke.values().length];

    static {
        try {
            CASE_BY_ORDINAL[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CASE_BY_ORDINAL[MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CASE_BY_ORDINAL[MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CASE_BY_ORDINAL[MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CASE_BY_ORDINAL[MethodToInvoke.VISIT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CASE_BY_ORDINAL[MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CASE_BY_ORDINAL[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CASE_BY_ORDINAL[MethodToInvoke.GET_PARSER.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
