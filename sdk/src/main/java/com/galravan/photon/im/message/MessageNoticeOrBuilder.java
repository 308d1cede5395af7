/*
 * Declares no accessors; the type exists only as a MessageLiteOrBuilder subtype.
 */
package com.galravan.photon.im.message;

public interface MessageNoticeOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
