/*
 * Serializes, sizes and parses a small protobuf-lite message that Frame reads under its field 2.
 * SauthBuilder changes a copy through the package-private setToken, while dynamicMethod serves
 * protobuf-lite's requests for new instances, merges, stream parsing and the lazily created
 * parser. writeTo and getSerializedSize apply the same default tests, and the cached size is only
 * right while the fields stay as they were when it was first computed.
 */
package com.talvetra.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message with token (field 1), resultCode (field 2, enum) and seq (field 3, int64). Each is
 * omitted from the wire when at its default.
 */
public final class Sauth extends GeneratedMessageLite<Sauth, SauthBuilder> implements FrameOrBuilder {
    static final Sauth DEFAULT_INSTANCE = new Sauth();
    private static volatile Parser<Sauth> PARSER;
    /**
     * Raw enum number rather than a constant, so a value read with readEnum is kept as it is.
     */
    private int resultCode_ = 0;
    private long seq_ = 0;
    /**
     * Starts empty rather than null, so the isEmpty checks in writeTo, getSerializedSize and VISIT
     * need no null test.
     */
    private String token_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Sauth() {}

    public final String getToken() {
        return this.token_;
    }

    // Called by SauthBuilder on its own copy.
    void setToken(String value) {
        this.token_ = value;
    }

    public static SauthBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!this.token_.isEmpty()) {
            output.writeString(1, this.token_);
        }
        // resultCode is omitted when it equals Cmd.RET's number, and getSerializedSize applies the
        // same test, so the two stay in step.
        if (this.resultCode_ != Cmd.RET.getNumber()) {
            output.writeEnum(2, this.resultCode_);
        }
        if (this.seq_ != 0) {
            // A negative seq is written as a 10-byte varint, so -1 costs 11 bytes with its tag.
            output.writeInt64(3, this.seq_);
        }
    }

    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (!this.token_.isEmpty()) {
            // Counts the tag, the length prefix and the UTF-8 bytes: a 5-character ASCII token
            // takes 1 + 1 + 5 = 7 bytes.
            size = 0 + CodedOutputStream.computeStringSize(1, this.token_);
        }
        if (this.resultCode_ != Cmd.RET.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, this.resultCode_);
        }
        if (this.seq_ != 0) {
            size += CodedOutputStream.computeInt64Size(3, this.seq_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Parser parser() {
        // Frame's stream parser uses this for field 2; the parser itself comes from the GET_PARSER
        // branch below.
        return DEFAULT_INSTANCE.getParserForType();
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Sauth();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new SauthBuilder((byte) 0);
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Sauth other = (Sauth) arg1;
                // A field counts as set when it differs from its default, empty or zero, and the
                // visitor chooses between this value and other's from those flags.
                this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                this.resultCode_ = visitor.visitInt(this.resultCode_ != 0, this.resultCode_, other.resultCode_ != 0, other.resultCode_);
                this.seq_ = visitor.visitLong(this.seq_ != 0L, this.seq_, other.seq_ != 0L, other.seq_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tags 10, 16 and 24 are fields 1, 2 and 3, with wire type 2 for the token
                        // and 0 for the two varints; a field seen twice keeps the last value read.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException, which the catch below wraps.
                                this.token_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                this.resultCode_ = input.readEnum();
                                break;
                            case 24:
                                this.seq_ = input.readInt64();
                                break;
                            default:
                                // Unknown fields are dropped; false from skipField, on an
                                // end-group tag, ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                            .setUnfinishedMessage(this));
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Same double-checked lazy creation as Frame's parser, locked on Sauth.class.
                if (PARSER == null) {
                    synchronized (Sauth.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
