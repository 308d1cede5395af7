/*
 * Builder for TextMessage, starting from its frozen default; the byte constructor lets package
 * code create one.
 */
package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class TextMessageBuilder extends GeneratedMessageLite.Builder implements FrameOrBuilder {
    private TextMessageBuilder() {
        super(TextMessage.defaultInstance);
    }

    // Package-level entry point to the private constructor.
    TextMessageBuilder(byte marker) {
        this();
    }
}
