/*
 * Declares nothing beyond what it inherits from the lite protobuf message read view.
 */
package com.galravan.photon.im.message;

public interface ValueMapOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
