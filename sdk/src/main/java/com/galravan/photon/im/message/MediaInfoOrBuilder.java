/*
 * An empty interface whose only content is its MessageLiteOrBuilder supertype.
 */
package com.galravan.photon.im.message;

public interface MediaInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
