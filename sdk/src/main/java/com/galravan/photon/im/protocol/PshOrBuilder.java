/*
 * Read interface for a message with no fields; only the inherited base accessors apply.
 */
package com.galravan.photon.im.protocol;

public interface PshOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
