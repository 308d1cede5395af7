/*
 * Adds no members to the lite protobuf MessageLiteOrBuilder it extends.
 */
package com.galravan.photon.im.message;

public interface MessageNoticeAckOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
