/*
 * Read-side interface shared by the field-less DebugLogTagClear message and its builder.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DebugLogTagClearOrBuilder extends
    MessageLiteOrBuilder {
}
