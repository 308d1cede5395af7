/*
 * Empty interface extending MessageLiteOrBuilder, with nothing added to it.
 */
package com.galravan.photon.im.message;

public interface PacketOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
