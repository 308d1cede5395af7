/*
 * An interface with an empty body that extends MessageLiteOrBuilder.
 */
package com.galravan.photon.im.message;

public interface ReceiptMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
