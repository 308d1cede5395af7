/*
 * Map-entry codec with string keys and int32 values, used to parse, write and size the entries of
 * such a map.
 */
package com.talvetra.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

final class StringIntEntryDefaults {
    static final MapEntryLite entryDefaults =
            MapEntryLite.newDefaultInstance(
                    WireFormat.FieldType.STRING, "",
                    WireFormat.FieldType.INT32, 0);
}
