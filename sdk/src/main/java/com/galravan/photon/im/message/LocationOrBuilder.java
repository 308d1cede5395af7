/*
 * Interface with no members beyond those it inherits from MessageLiteOrBuilder.
 */
package com.galravan.photon.im.message;

public interface LocationOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
