/*
 * Declares no members and only extends the lite protobuf MessageLiteOrBuilder interface.
 */
package com.galravan.photon.im.message;

public interface EmptyMessageOrBuilder2 extends
    com.google.protobuf.MessageLiteOrBuilder {
}
