/*
 * Empty interface that extends MessageLiteOrBuilder and declares no accessors of its own.
 */
package com.galravan.photon.im.message;

public interface EmptyMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
