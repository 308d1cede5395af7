/*
 * Holds nothing but its MessageLiteOrBuilder supertype; no methods are declared.
 */
package com.galravan.photon.im.message;

public interface ReadReceiptOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
