/*
 * Builder for CountMessage, starting from its frozen default; the byte constructor lets package
 * code create one.
 */
package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class CountMessageBuilder extends GeneratedMessageLite.Builder implements FrameOrBuilder {
    private CountMessageBuilder() {
        super(CountMessage.defaultInstance);
    }

    // Package-level entry point to the private constructor.
    CountMessageBuilder(byte marker) {
        this();
    }
}
