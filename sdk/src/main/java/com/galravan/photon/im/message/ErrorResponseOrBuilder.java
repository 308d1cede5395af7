/*
 * Member-less interface that only extends the lite protobuf MessageLiteOrBuilder.
 */
package com.galravan.photon.im.message;

public interface ErrorResponseOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
