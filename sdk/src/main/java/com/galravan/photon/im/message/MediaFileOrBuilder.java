/*
 * Nothing is declared here; MessageLiteOrBuilder supplies every inherited method.
 */
package com.galravan.photon.im.message;

public interface MediaFileOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
