/*
 * Adds no members of its own and only inherits the lite protobuf message read view.
 */
package com.galravan.photon.im.message;

public interface UploadPolicyOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
