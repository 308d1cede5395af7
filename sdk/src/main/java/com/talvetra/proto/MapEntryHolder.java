/*
 * Shared entry prototype for MessageBody's field-12 map: a string key and a string value, each
 * defaulting to empty.
 */
package com.talvetra.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

final class MapEntryHolder {
    static final MapEntryLite<String, String> DEFAULT_ENTRY = MapEntryLite
            .newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
