/*
 * Read-only view of the enable flag, shared by the message and its builder.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DebugLogPrintOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>optional bool enable = 1;</code>
     */
    boolean getEnable();
}
