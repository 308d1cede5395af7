/*
 * A shared map entry template with string keys and int32 values, defaulting to "" and 0.
 * ScoreMapMessage uses it to write, size and parse its entries.
 */
package com.talvetra.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

final class ScoreMapEntries {
    static final MapEntryLite defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING,
                    "",
                    WireFormat.FieldType.INT32,
                    Integer.valueOf(0));
}
