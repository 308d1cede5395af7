package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder that starts from DetailMessage's shared, frozen default instance.
 */
public final class DetailMessageBuilder extends GeneratedMessageLite.Builder implements FrameOrBuilder {
    private DetailMessageBuilder() {
        super(DetailMessage.defaultInstance);
    }

    // Package-level entry point to the private constructor.
    DetailMessageBuilder(byte marker) {
        this();
    }
}
