/*
 * Carries a three-field protobuf message, an int32 code at field 1 and strings at fields 2 and 3,
 * and converts it to and from wire format. Runtime requests for instances, builders, merging,
 * stream parsing and the parser all arrive through dynamicMethod and branch on the requested
 * operation. The written bytes and the cached size follow the same rule: a zero code or an empty
 * string is left out. One immutable default instance is shared by the builder, the parser and the
 * static getters.
 */
package com.talvetra.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class IntStringPayload extends
        GeneratedMessageLite<IntStringPayload, PayloadBuilder> implements
        FrameOrBuilder {
    /**
     * Created and frozen in the static block before any caller can reach it.
     */
    static final IntStringPayload defaultInstance;
    /**
     * Stays null until the first GET_PARSER request, then holds a single parser for the class.
     */
    private static volatile Parser<IntStringPayload> PARSER;

    static {
        defaultInstance = new IntStringPayload();
        defaultInstance.makeImmutable();
    }

    private int code_;
    private String text_ = "";
    private String address_ = "";

    /**
     * Private so new objects come only from the static block and the NEW_MUTABLE_INSTANCE branch.
     */
    private IntStringPayload() {
    }

    public static IntStringPayload getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<IntStringPayload> getParser() {
        return defaultInstance.getParserForType();
    }

    public final int getCode() {
        return code_;
    }

    public final String getAddress() {
        return address_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IntStringPayload();
            }
            // Nothing here is required, so the check always passes, with the default instance as
            // its non-null result.
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            // The fields are an int and two strings, so there is nothing further to make
            // immutable.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new PayloadBuilder((byte) 0);
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                IntStringPayload other = (IntStringPayload) arg1;
                // The presence flags let the visitor tell a set field from a default; merging a
                // message whose code_ is 0 leaves this side's code_ unchanged.
                code_ = visitor.visitInt(code_ != 0, code_, other.code_ != 0, other.code_);
                text_ = visitor.visitString(!text_.isEmpty(), text_,
                        !other.text_.isEmpty(), other.text_);
                address_ = visitor.visitString(!address_.isEmpty(), address_,
                        !other.address_.isEmpty(), other.address_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                try {
                    while (!done) {
                        // Tag 8 means field 1 encoded as a varint, 18 and 26 mean fields 2 and 3
                        // length-delimited, and 0 means the input is exhausted. When a tag occurs
                        // twice the later value wins.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 8:
                                code_ = input.readInt32();
                                break;
                            case 18:
                                text_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                address_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unrecognised tags are skipped; a false result, given for an
                                // end-group tag, ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                    // Exits the outer switch, so the method falls through to return the default
                    // instance.
                    break;
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped unchecked because dynamicMethod declares no checked exceptions; the
                    // partially filled message travels with it.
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
                // Double-checked locking: the lock is taken only while the parser is still
                // missing, and the inner check stops a second creation.
                if (PARSER == null) {
                    synchronized (IntStringPayload.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(defaultInstance);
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

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Only non-default fields are written, in field-number order, so an all-default payload
        // encodes to nothing.
        if (code_ != 0) {
            output.writeInt32(1, code_);
        }
        if (!text_.isEmpty()) {
            output.writeString(2, text_);
        }
        if (!address_.isEmpty()) {
            output.writeString(3, address_);
        }
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed. Example: code_ 300 and address_ "xy" give 3 bytes (tag plus a
        // two-byte varint) and 4 bytes (tag, length, two bytes), 7 in total, cached for later
        // calls.
        int encodeSize = memoizedSerializedSize;
        if (encodeSize != -1) {
            return encodeSize;
        }
        encodeSize = 0;
        if (code_ != 0) {
            encodeSize += CodedOutputStream.computeInt32Size(1, code_);
        }
        if (!text_.isEmpty()) {
            encodeSize += CodedOutputStream.computeStringSize(2, text_);
        }
        if (!address_.isEmpty()) {
            encodeSize += CodedOutputStream.computeStringSize(3, address_);
        }
        memoizedSerializedSize = encodeSize;
        return encodeSize;
    }
}
