package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class IntStringMessageBuilder extends GeneratedMessageLite.Builder<IntStringMessage, IntStringMessageBuilder>
        implements FrameOrBuilder {
    private IntStringMessageBuilder() {
        // Every builder starts from the shared immutable default instance, never from a fresh
        // message.
        super(IntStringMessage.defaultInstance);
    }

    // Package-private entry point used by the message's NEW_BUILDER branch.
    IntStringMessageBuilder(byte marker) {
        this();
    }

}
