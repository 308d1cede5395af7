/*
 * Extends MessageLiteOrBuilder and adds no members of its own.
 */
package com.galravan.photon.im.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConfigOrBuilder extends MessageLiteOrBuilder {
}
