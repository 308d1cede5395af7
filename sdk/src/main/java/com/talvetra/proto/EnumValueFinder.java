package com.talvetra.proto;

import com.google.protobuf.Internal;

/**
 * Maps wire enum numbers to Cmd constants through Cmd.forNumber.
 */
final class EnumValueFinder implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return Cmd.forNumber(number);
    }
}
