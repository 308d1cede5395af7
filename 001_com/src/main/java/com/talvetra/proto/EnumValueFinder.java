package com.talvetra.proto;

import com.google.protobuf.Internal;

/**
 * Maps wire enum numbers to ProtoEnum constants through ProtoEnum.forNumber.
 */
final class EnumValueFinder implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int index) {
        return ProtoEnum.forNumber(index);
    }
}
