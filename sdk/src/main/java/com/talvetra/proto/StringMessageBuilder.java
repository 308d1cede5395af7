package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class StringMessageBuilder extends GeneratedMessageLite.Builder<StringMessage, StringMessageBuilder>
        implements FrameOrBuilder {
    private StringMessageBuilder() {
        super(StringMessage.defaultInstance);
    }

    // Package-private entry point used by the message's NEW_BUILDER branch.
    StringMessageBuilder(byte marker) {
        // The marker byte is ignored. It only selects this package-private constructor.
        this();
    }

}
