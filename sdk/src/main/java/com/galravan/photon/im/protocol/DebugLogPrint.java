/*
 * Carries one on/off flag as a protobuf lite message, built the same way as DebugLogLevel. A
 * Builder changes its own copy of the message, writeTo and getSerializedSize encode the flag as
 * field 1, and the parseFrom overloads pass input to the library, which calls dynamicMethod to
 * create, merge and read instances. An immutable default instance made in the static block is the
 * starting point for builders and for the parser, which is created on first use.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class DebugLogPrint extends
        GeneratedMessageLite<DebugLogPrint, DebugLogPrint.Builder> implements
        DebugLogPrintOrBuilder {
    private DebugLogPrint() {
    }

    public static final int ENABLE_FIELD_NUMBER = 1;
    /**
     * false is both the default and the "unset" value; only true ever reaches the wire.
     */
    private boolean enable_;

    /**
     * <code>optional bool enable = 1;</code>
     */
    public boolean getEnable() {
        return enable_;
    }

    /**
     * <code>optional bool enable = 1;</code>
     */
    private void setEnable(boolean value) {

        // Private, so the flag changes only through the Builder, after copyOnWrite.
        enable_ = value;
    }

    /**
     * <code>optional bool enable = 1;</code>
     */
    private void clearEnable() {

        enable_ = false;
    }

    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // A false flag writes nothing, so a disabled message serializes to zero bytes; this test
        // must match the one in getSerializedSize.
        if (enable_ != false) {
            output.writeBool(1, enable_);
        }
    }

    public int getSerializedSize() {
        // -1 marks the size as not yet computed; the cached value stays correct because mutation
        // goes only through the Builder's copy-on-write path.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (enable_ != false) {
            // A true flag costs one tag byte plus one value byte, so the size is always 0 or 2.
            size += CodedOutputStream
                    .computeBoolSize(1, enable_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static DebugLogPrint parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DebugLogPrint parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DebugLogPrint parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DebugLogPrint parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DebugLogPrint parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DebugLogPrint parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DebugLogPrint parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix and then that many bytes, so messages can be read one after
        // another from the same stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DebugLogPrint parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DebugLogPrint parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DebugLogPrint parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DebugLogPrint prototype) {
        // Begins with the empty default and merges the prototype in, so the builder starts with
        // the prototype's flag.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DebugLogPrint, Builder>
            implements
            DebugLogPrintOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional bool enable = 1;</code>
         */
        public boolean getEnable() {
            return instance.getEnable();
        }

        /**
         * <code>optional bool enable = 1;</code>
         */
        public Builder setEnable(boolean value) {
            // Copies the instance before changing it, so a message already returned by build() is
            // left as it was.
            copyOnWrite();
            instance.setEnable(value);
            return this;
        }

        /**
         * <code>optional bool enable = 1;</code>
         */
        public Builder clearEnable() {
            copyOnWrite();
            instance.clearEnable();
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DebugLogPrint();
            }
            // Any non-null result counts as initialized; this message has no required fields.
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
                Visitor visitor = (Visitor) arg0;
                DebugLogPrint other = (DebugLogPrint) arg1;
                // The presence flags are the values themselves, so merging acts as a logical OR:
                // true merged into false gives true, but false merged into true keeps true.
                enable_ = visitor.visitBoolean(enable_, enable_,
                        other.enable_, other.enable_);
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input =
                        (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 8 is field 1 with varint wire type, (1 << 3) | 0; tag 0 means the
                        // input is exhausted.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unrecognized fields are dropped; skipField returns false on an
                                // end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {

                                // readBool treats any nonzero varint as true; a later occurrence
                                // of field 1 overwrites an earlier one.
                                enable_ = input.readBool();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped unchecked because dynamicMethod declares no checked exceptions; the
                    // partly parsed message travels with the error.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Plain I/O failures are turned into InvalidProtocolBufferException so callers
                    // handle a single exception type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // The stream case above has no return, so after parsing finishes, execution continues
            // here and returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile field is read once into a local; the class lock is taken only while
                // no parser exists, and the second check inside it keeps a racing thread from
                // making another.
                com.google.protobuf.Parser<DebugLogPrint> PARSER = DebugLogPrint.PARSER;
                if (PARSER == null) {
                    synchronized (DebugLogPrint.class) {
                        PARSER = DebugLogPrint.PARSER;
                        if (PARSER == null) {
                            DebugLogPrint.PARSER = PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Thrown for any MethodToInvoke value not handled above.
        throw new UnsupportedOperationException();
    }

    private static final DebugLogPrint DEFAULT_INSTANCE;
    static {
        DebugLogPrint defaultInstance = new DebugLogPrint();
        // Made immutable before it is stored, because every builder and the parser share it.
        defaultInstance.makeImmutable();
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static DebugLogPrint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DebugLogPrint> PARSER;

    public static com.google.protobuf.Parser<DebugLogPrint> parser() {
        // Resolves through GET_PARSER, returning the one parser cached in PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
