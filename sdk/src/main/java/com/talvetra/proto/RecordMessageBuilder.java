/*
 * Builds RecordMessage values starting from its frozen default. RecordMessage's NEW_BUILDER case
 * calls the byte constructor, which forwards to the private one.
 */
package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class RecordMessageBuilder extends GeneratedMessageLite.Builder
        implements FrameOrBuilder {
    private RecordMessageBuilder() {
        super(RecordMessage.defaultInstance);
    }

    RecordMessageBuilder(byte marker) {
        this();
    }
}
