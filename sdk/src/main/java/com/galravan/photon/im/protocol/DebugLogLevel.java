/*
 * Holds a single 32-bit integer level as a protobuf lite message. A Builder edits its own copy of
 * the message, writeTo and getSerializedSize encode the level as field 1, and the static parseFrom
 * overloads hand bytes to the library, which calls dynamicMethod to create instances, merge them
 * and read fields. A shared immutable default instance, built once in the static block, seeds
 * every builder and parser. The parser itself is created lazily on first request.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class DebugLogLevel extends
        GeneratedMessageLite<DebugLogLevel, DebugLogLevel.Builder> implements
        DebugLogLevelOrBuilder {
    private DebugLogLevel() {
    }

    public static final int LEVEL_FIELD_NUMBER = 1;
    /**
     * Zero is both the default and the "unset" value: it is never written, and an incoming zero
     * cannot be told apart from an absent field.
     */
    private int level_;

    /**
     * <code>optional int32 level = 1;</code>
     */
    public int getLevel() {
        return level_;
    }

    /**
     * <code>optional int32 level = 1;</code>
     */
    private void setLevel(int value) {

        // Private, so a message's level changes only through the Builder, which calls copyOnWrite
        // first.
        level_ = value;
    }

    /**
     * <code>optional int32 level = 1;</code>
     */
    private void clearLevel() {

        level_ = 0;
    }

    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // A field holding the default is skipped, so a level of 0 produces no bytes at all; this
        // test must match the one in getSerializedSize.
        if (level_ != 0) {
            output.writeInt32(1, level_);
        }
    }

    public int getSerializedSize() {
        // -1 means not yet computed; the cached result holds because setters are reached only
        // through the Builder's copy-on-write path.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (level_ != 0) {
            // One tag byte for field 1 plus the varint: level 5 gives 1 + 1 = 2 bytes, while any
            // negative level is sign-extended to a 10-byte varint, giving 11.
            size += CodedOutputStream
                    .computeInt32Size(1, level_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static DebugLogLevel parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DebugLogLevel parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DebugLogLevel parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DebugLogLevel parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DebugLogLevel parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DebugLogLevel parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DebugLogLevel parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix first, then exactly that many bytes, so several messages
        // can be read in turn from one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DebugLogLevel parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DebugLogLevel parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DebugLogLevel parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DebugLogLevel prototype) {
        // Starts from the empty default and merges the prototype into it, so the builder begins
        // with the prototype's level.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DebugLogLevel, Builder>
            implements
            DebugLogLevelOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional int32 level = 1;</code>
         */
        public int getLevel() {
            return instance.getLevel();
        }

        /**
         * <code>optional int32 level = 1;</code>
         */
        public Builder setLevel(int value) {
            // Copies the instance before the first change, so a message already returned by
            // build() keeps its value.
            copyOnWrite();
            instance.setLevel(value);
            return this;
        }

        /**
         * <code>optional int32 level = 1;</code>
         */
        public Builder clearLevel() {
            copyOnWrite();
            instance.clearLevel();
            return this;
        }

    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DebugLogLevel();
            }
            // A non-null result reports the message as initialized; there are no required fields
            // to check.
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
                DebugLogLevel other = (DebugLogLevel) arg1;
                // Each side's presence flag is simply "nonzero". When merging, the other's value
                // is taken only if set, so merging level 5 into level 3 yields 5, but merging 0
                // into 3 keeps 3.
                level_ = visitor.visitInt(level_ != 0, level_, other.level_ !=
                        0, other.level_);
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
                        // Tag 8 is field 1 with varint wire type, (1 << 3) | 0; tag 0 marks the
                        // end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped, not kept; skipField returns false on
                                // an end-group tag, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {

                                // If field 1 appears more than once, each read overwrites the
                                // last, so the final value wins.
                                level_ = input.readInt32();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so the error is wrapped
                    // unchecked, with the partly read message attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Other I/O errors become InvalidProtocolBufferException first, so callers see
                    // one exception type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // MERGE_FROM_STREAM has no return, so once its loop ends, control falls into this case
            // and returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile field is read into a local once, and the
                // lock is taken only while no parser exists, so at most one parser is created.
                com.google.protobuf.Parser<DebugLogLevel> PARSER = DebugLogLevel.PARSER;
                if (PARSER == null) {
                    synchronized (DebugLogLevel.class) {
                        PARSER = DebugLogLevel.PARSER;
                        if (PARSER == null) {
                            DebugLogLevel.PARSER = PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke this switch does not list.
        throw new UnsupportedOperationException();
    }

    private static final DebugLogLevel DEFAULT_INSTANCE;
    static {
        DebugLogLevel defaultInstance = new DebugLogLevel();
        // Frozen before it is published, because builders and parsers all start from it.
        defaultInstance.makeImmutable();
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static DebugLogLevel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DebugLogLevel> PARSER;

    public static com.google.protobuf.Parser<DebugLogLevel> parser() {
        // Goes through GET_PARSER, so it returns the same lazily created parser held in PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
