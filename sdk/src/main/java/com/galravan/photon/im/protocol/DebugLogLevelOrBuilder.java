/*
 * Read-only view of the level, shared by the message and its builder.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DebugLogLevelOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>optional int32 level = 1;</code>
     */
    int getLevel();
}
