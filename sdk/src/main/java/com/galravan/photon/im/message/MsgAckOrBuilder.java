/*
 * Member-less extension of MessageLiteOrBuilder from the lite protobuf runtime.
 */
package com.galravan.photon.im.message;

public interface MsgAckOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
