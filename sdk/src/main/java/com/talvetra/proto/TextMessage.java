/*
 * Represents a message with a single string field, text (field 1), on the protobuf lite runtime.
 * The runtime calls dynamicMethod to create instances, builders and the parser, to merge messages
 * and to read from a stream. writeTo and getSerializedSize encode text only when it is non-empty.
 * A frozen default instance built in the static block seeds builders and the parser.
 */
package com.talvetra.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextMessage extends GeneratedMessageLite implements FrameOrBuilder {
    private String text;
    static final TextMessage defaultInstance;
    /**
     * Built lazily under the class lock; volatile so other threads see the finished parser.
     */
    private static volatile Parser parser;

    private TextMessage() {
        this.text = "";
    }

    public static Parser getParser() {
        return defaultInstance.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        InvalidProtocolBufferException invalidProtocolBufferException;
        boolean done = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextMessage();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; there are no required
                // fields.
                return TextMessage.defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                // Strings cannot change, so there is nothing to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new TextMessageBuilder((byte) 0);
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                TextMessage other = (TextMessage)arg1;
                // An empty string counts as unset, so merging a message with empty text keeps this
                // text.
                this.text = visitor.visitString(!this.text.isEmpty(), this.text, !other.text.isEmpty(), other.text);
                return this;
            }
            case MERGE_FROM_STREAM: {
                final CodedInputStream input = (CodedInputStream)arg0;
                try {
                    while (!done) {
                        // Tag 10 is field 1 with wire type 2 (1 shifted left 3, OR 2); 0 means end
                        // of input.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            case 10: {
                                // Throws InvalidProtocolBufferException on invalid UTF-8, wrapped
                                // below with the partial message.
                                this.text = input.readStringRequireUtf8();
                                continue;
                            }
                            default: {
                                // Unknown fields are skipped and dropped; an end-group tag makes
                                // skipField return false and ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                    continue;
                                }
                                continue;
                            }
                        }
                    }
                }
                catch (InvalidProtocolBufferException ex) {
                    invalidProtocolBufferException = ex;
                    // dynamicMethod declares no checked exceptions, so the parse error is wrapped
                    // unchecked.
                    throw new RuntimeException(invalidProtocolBufferException.setUnfinishedMessage(this));
                }
                catch (IOException ioEx) {
                    invalidProtocolBufferException = new InvalidProtocolBufferException(ioEx.getMessage());
                    throw new RuntimeException(invalidProtocolBufferException.setUnfinishedMessage(this));
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                return TextMessage.defaultInstance;
            }
            case GET_PARSER: {
                if (TextMessage.parser == null) {
                    synchronized (TextMessage.class) {
                        if (TextMessage.parser == null) {
                            TextMessage.parser = new GeneratedMessageLite.DefaultInstanceBasedParser(TextMessage.defaultInstance);
                        }
                    }
                }
                return TextMessage.parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return TextMessage.defaultInstance;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Empty text is omitted, so it reads back as unset; getSerializedSize uses the same check.
        if (!this.text.isEmpty()) {
            output.writeString(1, this.text);
        }
    }

    @Override
    public final int getSerializedSize() {
        int serializedSize;
        // -1 means not yet computed; later calls reuse the cached size, so text must not change
        // afterwards.
        if ((serializedSize = this.memoizedSerializedSize) != -1) {
            return serializedSize;
        }
        int size = 0;
        if (!this.text.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.text);
        }
        return this.memoizedSerializedSize = size;
    }

    static {
        (defaultInstance = new TextMessage()).makeImmutable();
    }
}
