/*
 * Holds one 32-bit integer and converts it to and from the protobuf wire format through the lite
 * runtime. writeTo and getSerializedSize both leave out 0, and the size is cached after the first
 * call, so the two must use the same test. Parsing runs through dynamicMethod, which reads varint
 * tag 8 into level_ and skips anything else. Builders and the parser start from DEFAULT_INSTANCE,
 * which the static block builds and freezes.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A level set by the server. A level of 0 is not sent.
 */
public final class LevelMessage extends GeneratedMessageLite<LevelMessage, LevelMessage.Builder> {

    /**
     * On the wire this is tag 8, which is (1 << 3) with varint wire type 0.
     */
    public static final int LEVEL_FIELD_NUMBER = 1;
    /**
     * Read and written directly; 0 is both the default and the unset value.
     */
    public int level_;

    private LevelMessage() {
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        if (level_ != 0) {
            // writeInt32 sign-extends negative values to 64 bits, so -1 takes 10 value bytes.
            output.writeInt32(1, level_);
        }
    }

    /**
     * Sizes: level_ 5 gives 1 tag byte + 1 = 2; 300 gives 1 + 2 = 3; -1 gives 1 + 10 = 11; 0 gives
     * 0. -1 in the cache means not yet computed.
     */
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (level_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, level_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LevelMessage();
            }
            // A non-null answer means initialized, which every instance is, since nothing is
            // required.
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
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                LevelMessage other = (LevelMessage) arg1;
                // When merging, a nonzero level in other overwrites this one, while a 0 in other
                // is treated as unset and leaves this value.
                level_ = visitor.visitInt(level_ != 0, level_, other.level_ != 0, other.level_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        // A 0 tag means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // A repeated tag overwrites, so the last level read wins.
                            case 8:
                                level_ = input.readInt32();
                                break;
                            // Any other tag, including field 1 sent with a different wire type, is
                            // skipped and dropped; an end-group tag stops the loop.
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The exception carries the partly filled instance for the caller.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures are rewrapped so callers deal with one exception type.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                            .setUnfinishedMessage(this));
                }
                // The result lives in this instance; the returned object is not it.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation: the lock and recheck allow only one parser to be made,
                // and the volatile field publishes it to other threads.
                Parser<LevelMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (LevelMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<LevelMessage>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Fetches the shared parser through the GET_PARSER case.
     */
    public static Parser<LevelMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final static class Builder extends
            GeneratedMessageLite.Builder<
                    LevelMessage, LevelMessage.Builder> {
        /**
         * Only NEW_BUILDER can create a builder, which copies from the default instance.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final LevelMessage DEFAULT_INSTANCE;

    static {
        // The default must exist before any builder or parser, since both are built from it.
        LevelMessage defaultInstance = new LevelMessage();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    private static volatile Parser<LevelMessage> PARSER;
}
