/*
 * Adds nothing beyond MessageLiteOrBuilder, so implementers need only its inherited methods.
 */
package com.galravan.photon.im.message;

public interface EmptyMessageOrBuilder4 extends
    com.google.protobuf.MessageLiteOrBuilder {
}
