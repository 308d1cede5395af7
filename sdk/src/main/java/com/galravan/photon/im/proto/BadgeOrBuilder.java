/*
 * Marker interface shared by Badge and its builder; declares no accessors.
 */
package com.galravan.photon.im.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BadgeOrBuilder extends MessageLiteOrBuilder {
}
