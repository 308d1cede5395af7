/*
 * Declares nothing itself; all of its methods come from MessageLiteOrBuilder.
 */
package com.galravan.photon.im.message;

public interface FileInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
