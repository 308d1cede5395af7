/*
 * Marker type shared by Frame, FrameBuilder and Sauth; it adds no methods.
 */
package com.talvetra.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FrameOrBuilder extends MessageLiteOrBuilder {
}
