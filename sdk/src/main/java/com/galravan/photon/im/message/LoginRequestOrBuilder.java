/*
 * Extends MessageLiteOrBuilder and adds no methods or constants of its own.
 */
package com.galravan.photon.im.message;

public interface LoginRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
