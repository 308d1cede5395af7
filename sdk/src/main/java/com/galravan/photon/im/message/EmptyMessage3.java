/*
 * A protobuf-lite message that declares no fields, so there is no content to carry. Its size is
 * memoized as 0, writeTo emits nothing, and parsing consumes the input by skipping each field
 * until the end. A frozen DEFAULT_INSTANCE, made when the class loads, backs builders, parse
 * results and a parser that is built on first request.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EmptyMessage3 extends GeneratedMessageLite<EmptyMessage3, EmptyMessage3.Builder> {

    public final void writeTo(CodedOutputStream output) {
    }

    /**
     * -1 is the unset marker for memoizedSerializedSize; after the first call, the stored 0 is
     * returned directly.
     */
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Answers each MethodToInvoke request from GeneratedMessageLite; a request kind without a case
     * throws UnsupportedOperationException.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyMessage3();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // With no fields there is nothing to merge or compare, so the visit leaves this
                // instance as it is.
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        // A zero tag means the input is used up, and skipField reports false for
                        // an end-group tag; either one stops the loop. Any other field, whatever
                        // its number, is read past and dropped.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Both kinds of failure are rethrown unchecked, with this partial message
                    // attached to the protobuf exception.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                            .setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The local copy lets a reader that finds the parser already built skip the lock;
                // the second check under the lock stops two threads from both creating one.
                Parser<EmptyMessage3> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<EmptyMessage3>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static Parser<EmptyMessage3> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final static class Builder extends
            GeneratedMessageLite.Builder<
                    EmptyMessage3, EmptyMessage3.Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private EmptyMessage3() {
    }

    private static final EmptyMessage3 DEFAULT_INSTANCE;

    static {
        // Built and frozen while the class loads, before any Builder constructor can pass it to
        // its superclass.
        EmptyMessage3 defaultInstance = new EmptyMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    private static volatile Parser<EmptyMessage3> PARSER;
}
