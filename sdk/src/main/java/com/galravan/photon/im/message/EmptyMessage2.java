/*
 * Defines a protobuf lite message with no fields, so an instance always serializes to zero bytes
 * and parsing reads past input without keeping anything. GeneratedMessageLite drives the class
 * through dynamicMethod, passing a MethodToInvoke value to get new instances, builders, the shared
 * default instance or the parser. One immutable default instance, built when the class loads,
 * backs parser() and the Builder. The parser is created on first request and then reused.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public  final class EmptyMessage2 extends
        GeneratedMessageLite<EmptyMessage2, EmptyMessage2.Builder> implements
        EmptyMessageOrBuilder2 {
    private EmptyMessage2() {
    }
    /**
     * Writes nothing because there are no fields to write.
     */
    public final void writeTo(CodedOutputStream output) throws IOException {
    }

    /**
     * memoizedSerializedSize holds -1 until the size is first computed; with no fields the result
     * is always 0.
     */
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        memoizedSerializedSize = size;
        return size;
    }


    public static Parser<EmptyMessage2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<EmptyMessage2, Builder> implements
            EmptyMessageOrBuilder2 {
        /**
         * Starts from the immutable default instance; with no setters, a build can only yield an
         * empty message.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyMessage2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case VISIT: {
                return this;
            }
            // Reads tags until readTag returns 0 at end of input or skipField returns false on an
            // end-group tag; every tag is skipped since no field is known. After the loop, control
            // falls through to the next case and returns the default instance.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so a parse error is
                        // wrapped in RuntimeException with this partly read message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // The volatile PARSER is read without a lock, then read again and created under the
            // class lock only while still null, so one parser is stored and shared.
            case GET_PARSER: {
                com.google.protobuf.Parser<EmptyMessage2> parser = EmptyMessage2.PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage2.class) {
                        parser = EmptyMessage2.PARSER;
                        if (parser == null) {
                            parser = EmptyMessage2.PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        // Any MethodToInvoke value not handled above ends here.
        throw new UnsupportedOperationException();
    }


    private static final EmptyMessage2 DEFAULT_INSTANCE;
    private static volatile Parser<EmptyMessage2> PARSER;

    static {
        DEFAULT_INSTANCE = new EmptyMessage2();
        DEFAULT_INSTANCE.makeImmutable();
    }

}
