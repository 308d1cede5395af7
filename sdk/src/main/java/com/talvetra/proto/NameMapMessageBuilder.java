/*
 * Builder for NameMapMessage, starting from its shared default; the byte constructor lets package
 * code create one.
 */
package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class NameMapMessageBuilder extends GeneratedMessageLite.Builder implements FrameOrBuilder {
    private NameMapMessageBuilder() {
        super(NameMapMessage.defaultInstance);
    }

    // Package-level entry point to the private constructor.
    NameMapMessageBuilder(byte marker) {
        this();
    }
}
