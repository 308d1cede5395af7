/*
 * Empty read interface extending MessageLiteOrBuilder. It declares no accessors.
 */
package com.galravan.photon.im.message;

public interface ChatMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
