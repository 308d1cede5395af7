/*
 * Builder for Envelope, starting from its default instance; Envelope's NEW_BUILDER calls the byte
 * constructor, ignoring its argument.
 */
package com.talvetra.proto;

public final class EnvelopeBuilder
        extends com.google.protobuf.GeneratedMessageLite.Builder<Envelope, EnvelopeBuilder>
        implements FrameOrBuilder {
    private EnvelopeBuilder() {
        super(Envelope.DEFAULT_INSTANCE);
    }

    EnvelopeBuilder(byte ignored) {
        this();
    }
}
