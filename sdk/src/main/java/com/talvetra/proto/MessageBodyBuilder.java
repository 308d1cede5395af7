/*
 * Builder for MessageBody, starting from its default instance; MessageBody's NEW_BUILDER uses the
 * package-private constructor, whose byte argument is ignored.
 */
package com.talvetra.proto;

public final class MessageBodyBuilder
        extends com.google.protobuf.GeneratedMessageLite.Builder<MessageBody, MessageBodyBuilder>
        implements FrameOrBuilder {
    private MessageBodyBuilder() {
        super(MessageBody.DEFAULT_INSTANCE);
    }

    MessageBodyBuilder(byte ignored) {
        this();
    }
}
