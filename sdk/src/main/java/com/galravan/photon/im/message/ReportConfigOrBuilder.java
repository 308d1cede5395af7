/*
 * Adds no accessors or constants to MessageLiteOrBuilder, which it extends.
 */
package com.galravan.photon.im.message;

public interface ReportConfigOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
