/*
 * Read-only view of a message holding a map from string keys to long values, offering an entry
 * count, key membership, the whole map, and single-key lookups with or without a default.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SyncOrBuilder extends
        // @@protoc_insertion_point(interface_extends:Sync)
        MessageLiteOrBuilder {

    int getClvsCount();

    boolean containsClvs(
            String key);
    /**
     * Use {@link #getClvsMap()} instead.
     */
    @Deprecated
    java.util.Map<String, Long>
    getClvs();

    java.util.Map<String, Long>
            getClvsMap();

    long getClvsOrDefault(
            String key,
            long defaultValue);

    long getClvsOrThrow(
            String key);
}
