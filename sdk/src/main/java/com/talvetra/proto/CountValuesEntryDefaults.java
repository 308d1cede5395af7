/*
 * Map-entry codec with string keys and int32 values, which CountMessage uses to parse, write and
 * size field 2.
 */
package com.talvetra.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

final class CountValuesEntryDefaults {
    static final MapEntryLite entryDefaults =
            MapEntryLite.newDefaultInstance(
                    WireFormat.FieldType.STRING, "",
                    WireFormat.FieldType.INT32, 0);
}
