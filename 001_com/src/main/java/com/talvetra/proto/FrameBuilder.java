package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builds Frame instances starting from the shared default instance.
 */
public final class FrameBuilder extends Builder implements FrameOrBuilder {
    private FrameBuilder() {
        super(Frame.DEFAULT_INSTANCE);
    }

    /**
     * The byte argument is ignored; it only distinguishes this package-private constructor.
     */
    FrameBuilder(byte b) {
        this();
    }
}
