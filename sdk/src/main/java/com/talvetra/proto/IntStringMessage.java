/*
 * Holds a three-field protobuf message, an int32 at field number 1 and strings at 2 and 3, and
 * moves it to and from wire format. The runtime drives every operation through dynamicMethod: it
 * asks for new instances and builders, merges two messages field by field, fills fields from a
 * stream and hands out the shared parser. writeTo and getSerializedSize test the same conditions,
 * because the cached size must match what is written. Zero and empty strings count as unset and
 * are never encoded.
 */
package com.talvetra.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class IntStringMessage extends
        GeneratedMessageLite<IntStringMessage, IntStringMessageBuilder> implements
        FrameOrBuilder {
    /**
     * Shared empty message, frozen once at class load; the builder, the parser and
     * GET_DEFAULT_INSTANCE all hand it out.
     */
    static final IntStringMessage defaultInstance;
    /**
     * Built lazily in GET_PARSER; volatile so the double-checked lock publishes a fully built
     * parser to other threads.
     */
    private static volatile Parser<IntStringMessage> PARSER;

    static {
        defaultInstance = new IntStringMessage();
        defaultInstance.makeImmutable();
    }

    private int number_;
    private String text_ = "";
    private String label_ = "";

    /**
     * Private, so instances come only from the static block and the NEW_MUTABLE_INSTANCE branch.
     */
    private IntStringMessage() {
    }

    public static IntStringMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<IntStringMessage> getParser() {
        return defaultInstance.getParserForType();
    }

    public final int getNumber() {
        return number_;
    }

    public final String getLabel() {
        return label_;
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        // Default values are skipped, so the default instance writes zero bytes; a negative
        // number_ still costs ten varint bytes.
        if (number_ != 0) {
            output.writeInt32(1, number_);
        }
        if (!text_.isEmpty()) {
            output.writeString(2, text_);
        }
        if (!label_.isEmpty()) {
            output.writeString(3, label_);
        }
    }

    public final int getSerializedSize() {
        // memoizedSerializedSize stays -1 until first computed, and the cache is only right if
        // fields do not change afterwards. Example: number_ 1, text_ "ab", label_ empty gives 2
        // bytes (tag plus one-byte varint) plus 4 (tag, length, two bytes), 6 in all.
        int encodeSize = memoizedSerializedSize;
        if (encodeSize != -1) {
            return encodeSize;
        }
        encodeSize = 0;
        if (number_ != 0) {
            encodeSize += CodedOutputStream.computeInt32Size(1, number_);
        }
        if (!text_.isEmpty()) {
            encodeSize += CodedOutputStream.computeStringSize(2, text_);
        }
        if (!label_.isEmpty()) {
            encodeSize += CodedOutputStream.computeStringSize(3, label_);
        }
        memoizedSerializedSize = encodeSize;
        return encodeSize;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IntStringMessage();
            }
            // No field is required, so this check cannot fail; the default instance serves as the
            // non-null answer.
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            // There are no lists or nested messages to freeze, so nothing needs doing here.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new IntStringMessageBuilder((byte) 0);
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                IntStringMessage other = (IntStringMessage) arg1;
                // Each call passes whether a side holds a non-default value; in a merge,
                // other.number_ of 0 counts as unset, so this side's 5 is kept.
                number_ = visitor.visitInt(number_ != 0, number_, other.number_ != 0, other.number_);
                text_ = visitor.visitString(!text_.isEmpty(), text_,
                        !other.text_.isEmpty(), other.text_);
                label_ = visitor.visitString(!label_.isEmpty(), label_,
                        !other.label_.isEmpty(), other.label_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                try {
                    while (!done) {
                        // A tag is the field number shifted left three bits plus the wire type: 8
                        // is field 1 as a varint, 18 and 26 are fields 2 and 3 length-delimited,
                        // and 0 marks end of input. A repeated tag overwrites the earlier value.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 8:
                                number_ = input.readInt32();
                                break;
                            case 18:
                                text_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                label_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                    // Leaves the outer switch, so a stream merge ends by returning the default
                    // instance below.
                    break;
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so the failure is wrapped
                    // unchecked with the partly filled message attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // The volatile read skips the lock once a parser exists; the second check inside
                // stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (IntStringMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }
}
