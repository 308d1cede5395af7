/*
 * Builds Frame values through protobuf-lite's Builder: each setter calls copyOnWrite so the shared
 * default is never changed, then forwards to Frame's package-private setter on the copy.
 */
package com.talvetra.proto;

import com.google.protobuf.GeneratedMessageLite.Builder;

public final class FrameBuilder extends Builder implements FrameOrBuilder {
    private FrameBuilder() {
        super(Frame.DEFAULT_INSTANCE);
    }

    FrameBuilder(byte marker) {
        this();
    }

    public final FrameBuilder setCmd(Cmd value) {
        copyOnWrite();
        ((Frame) this.instance).setCmd(value);
        return this;
    }

    public final FrameBuilder setSauth(Sauth value) {
        copyOnWrite();
        ((Frame) this.instance).setSauth(value);
        return this;
    }
}
