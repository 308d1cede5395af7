/*
 * Holds a protobuf message of five fields, strings at field numbers 1, 2, 3 and 5 and an int32 at
 * field 4, and turns it into wire bytes and back. All runtime work, from creating instances and
 * builders to merging, stream parsing and supplying the parser, arrives through dynamicMethod and
 * branches on the requested operation. writeTo and getSerializedSize apply identical skip rules,
 * since the size is cached once and must match the bytes written. Empty strings and a zero count
 * are treated as unset and never encoded, and one frozen default instance is shared by the builder
 * and the parser.
 */
package com.talvetra.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class StringMessage extends
        GeneratedMessageLite<StringMessage, StringMessageBuilder> implements
        FrameOrBuilder {
    /**
     * Built and made immutable in the static block; GET_DEFAULT_INSTANCE and the parser both
     * return or start from it.
     */
    static final StringMessage defaultInstance;
    /**
     * Created on the first GET_PARSER request and kept for the life of the class; volatile so the
     * lazily built parser is safely published.
     */
    private static volatile Parser<StringMessage> PARSER;

    static {
        defaultInstance = new StringMessage();
        defaultInstance.makeImmutable();
    }

    private String firstText_ = "";
    private String secondText_ = "";
    private String thirdText_ = "";
    private int count_;
    private String fourthText_ = "";

    /**
     * Private, so instances come only from the static block and the NEW_MUTABLE_INSTANCE branch.
     */
    private StringMessage() {
    }

    public static Parser<StringMessage> getParser() {
        return defaultInstance.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StringMessage();
            }
            // The message has no required fields, so this check cannot fail; the default instance
            // is returned as its non-null answer.
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            // No lists or nested messages exist to freeze, so there is nothing to do.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new StringMessageBuilder((byte) 0);
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                StringMessage other = (StringMessage) arg1;
                // Each field passes whether it holds a non-default value on either side; in a
                // merge, an empty other.firstText_ counts as unset and leaves this side's text in
                // place.
                firstText_ = visitor.visitString(!firstText_.isEmpty(), firstText_,
                        !other.firstText_.isEmpty(), other.firstText_);
                secondText_ = visitor.visitString(!secondText_.isEmpty(), secondText_,
                        !other.secondText_.isEmpty(), other.secondText_);
                thirdText_ = visitor.visitString(!thirdText_.isEmpty(), thirdText_,
                        !other.thirdText_.isEmpty(), other.thirdText_);
                // The int field uses the same rule: a count_ of 0 on the other side is treated as
                // absent, so a merge keeps this side's count.
                count_ = visitor.visitInt(count_ != 0, count_, other.count_ != 0, other.count_);
                fourthText_ = visitor.visitString(!fourthText_.isEmpty(), fourthText_,
                        !other.fourthText_.isEmpty(), other.fourthText_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                try {
                    while (!done) {
                        // Tags combine field number and wire type: 10, 18, 26 and 42 are fields 1,
                        // 2, 3 and 5 length-delimited, 32 is field 4 as a varint, and 0 means end
                        // of input. A repeated tag overwrites the earlier value.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 10:
                                firstText_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                secondText_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                thirdText_ = input.readStringRequireUtf8();
                                break;
                            case 32:
                                count_ = input.readInt32();
                                break;
                            case 42:
                                fourthText_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped so older readers accept newer data; a
                                // false result, given for an end-group tag, ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                    // Leaves the outer switch, so the method falls through to return the default
                    // instance.
                    break;
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped unchecked because dynamicMethod declares no checked exceptions; the
                    // partly filled message is attached so callers can see what was read.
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
                // The volatile read avoids locking once the parser exists, and the second check
                // inside the lock stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (StringMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
            default:
                // Any other requested operation is rejected.
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order and only when non-default, so an all-default
        // message encodes to zero bytes.
        if (!firstText_.isEmpty()) {
            output.writeString(1, firstText_);
        }
        if (!secondText_.isEmpty()) {
            output.writeString(2, secondText_);
        }
        if (!thirdText_.isEmpty()) {
            output.writeString(3, thirdText_);
        }
        // A negative count_ is written as a ten-byte varint.
        if (count_ != 0) {
            output.writeInt32(4, count_);
        }
        if (!fourthText_.isEmpty()) {
            output.writeString(5, fourthText_);
        }
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed; the cached value stays right only while no
        // field changes after the first call. Example: firstText_ "hi" and count_ 300 give 4 bytes
        // (tag, length, two bytes) plus 3 bytes (tag plus a two-byte varint), 7 in total.
        int encodeSize = memoizedSerializedSize;
        if (encodeSize != -1) {
            return encodeSize;
        }
        encodeSize = 0;
        if (!firstText_.isEmpty()) {
            encodeSize += CodedOutputStream.computeStringSize(1, firstText_);
        }
        if (!secondText_.isEmpty()) {
            encodeSize += CodedOutputStream.computeStringSize(2, secondText_);
        }
        if (!thirdText_.isEmpty()) {
            encodeSize += CodedOutputStream.computeStringSize(3, thirdText_);
        }
        if (count_ != 0) {
            encodeSize += CodedOutputStream.computeInt32Size(4, count_);
        }
        if (!fourthText_.isEmpty()) {
            encodeSize += CodedOutputStream.computeStringSize(5, fourthText_);
        }
        memoizedSerializedSize = encodeSize;
        return encodeSize;
    }
}
