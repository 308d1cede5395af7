/*
 * Carries a debug-log upload request made of a mobile-network flag, a file-count limit and a list
 * of process names, and converts it to and from the protocol buffer wire format. Callers cannot
 * change a message directly, because its mutators are private. Every change a caller makes goes
 * through Builder, whose setters call copyOnWrite and then the matching private mutator on the
 * instance it wraps. writeTo and getSerializedSize encode only fields that differ from their
 * defaults, and the MERGE_FROM_STREAM branch of dynamicMethod decodes the same tags back.
 * DEFAULT_INSTANCE is frozen in the static block, and it seeds both builders and the parser and
 * backs each parseFrom overload.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class DebugLogUpload extends GeneratedMessageLite<DebugLogUpload, DebugLogUpload.Builder> implements DebugLogUploadOrBuilder {
    /**
     * The constructor is private, so instances come only from DEFAULT_INSTANCE, the
     * NEW_MUTABLE_INSTANCE branch and parsing. Fields start at false, 0 and the shared empty list.
     */
    private DebugLogUpload() {
    }

    private int bitField0_;
    public static final int ALLOWMOBILENET_FIELD_NUMBER = 1;
    /**
     * Defaults to false. writeTo leaves false off the wire, so after a round trip an unset flag
     * and an explicit false cannot be told apart.
     */
    private boolean allowMobileNet_;

    @java.lang.Override
    public boolean getAllowMobileNet() {
        return allowMobileNet_;
    }

    /**
     * Builder reaches this only after copyOnWrite, so a message already handed out is not changed.
     */
    private void setAllowMobileNet(boolean value) {
        allowMobileNet_ = value;

    }

    private void clearAllowMobileNet() {
        allowMobileNet_ = false;

    }

    public static final int FILECOUNTLIMIT_FIELD_NUMBER = 2;
    /**
     * Any int32 is kept. A negative value still serializes as a ten-byte sign-extended varint,
     * while 0 is omitted entirely.
     */
    private int fileCountLimit_;

    @java.lang.Override
    public int getFileCountLimit() {
        return fileCountLimit_;
    }

    private void setFileCountLimit(int value) {

        fileCountLimit_ = value;
    }

    private void clearFileCountLimit() {

        fileCountLimit_ = 0;
    }

    public static final int PROCESSES_FIELD_NUMBER = 3;

    /**
     * Starts as the shared empty list, which cannot be modified. Mutators call
     * ensureProcessesIsMutable first, and MAKE_IMMUTABLE freezes the list again.
     */
    private com.google.protobuf.Internal.ProtobufList<String> processes_ = emptyProtobufList();

    /**
     * <code>repeated string processes = 3;</code>
     */
    @java.lang.Override
    public java.util.List<String>
    getProcessesList() {
        // Returns the backing list itself. After MAKE_IMMUTABLE that list rejects changes, and
        // Builder wraps it in an unmodifiable view.
        return processes_;
    }

    /**
     * <code>repeated string processes = 3;</code>
     */
    @java.lang.Override
    public int getProcessesCount() {
        return processes_.size();
    }

    /**
     * <code>repeated string processes = 3;</code>
     */
    @java.lang.Override
    public String getProcesses(int index) {
        return processes_.get(index);
    }

    /**
     * <code>repeated string processes = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getProcessesBytes(int index) {
        // Encodes the stored string to UTF-8 on every call, so each call builds a new ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(processes_.get(index));
    }

    /**
     * Copies the list before the first change whenever it is the shared empty list or has been
     * frozen. Without this, writing to an unmodifiable list would throw.
     */
    private void ensureProcessesIsMutable() {
        if (!processes_.isModifiable()) {
            processes_ =
                    mutableCopy(processes_);
        }
    }

    /**
     * <code>repeated string processes = 3;</code>
     */
    private void setProcesses(
            int index, String value) {
        // Null is rejected before the list is copied, so a failed call leaves the field as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureProcessesIsMutable();
        processes_.set(index, value);
    }

    /**
     * <code>repeated string processes = 3;</code>
     */
    private void addProcesses(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureProcessesIsMutable();
        processes_.add(value);
    }

    /**
     * <code>repeated string processes = 3;</code>
     */
    private void addAllProcesses(
            Iterable<String> values) {
        // Elements are appended in iteration order after any existing entries.
        ensureProcessesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, processes_);
    }

    /**
     * <code>repeated string processes = 3;</code>
     */
    private void clearProcesses() {
        // Swaps in the shared empty list instead of clearing in place, which would fail on a
        // frozen list.
        processes_ = emptyProtobufList();
    }

    /**
     * <code>repeated string processes = 3;</code>
     */
    private void addProcessesBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 is rejected before decoding, so the stored string serializes back to the
        // same bytes.
        checkByteStringIsUtf8(value);
        ensureProcessesIsMutable();
        processes_.add(value.toStringUtf8());
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fields holding their default value are not written. For example, a message holding only
        // processes ["a"] writes the bytes 26, 1, 'a'.
        if (allowMobileNet_ != false) {
            output.writeBool(1, allowMobileNet_);
        }
        if (fileCountLimit_ != 0) {
            output.writeInt32(2, fileCountLimit_);
        }
        // Each entry gets its own tag-26 record, written in list order.
        for (int i = 0; i < processes_.size(); i++) {
            output.writeString(3, processes_.get(i));
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // The value -1 means the size is not yet computed. The first call stores the total in
        // memoizedSerializedSize, and later calls return it without recounting.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Worked example: allowMobileNet true adds 2 (tag plus one byte), fileCountLimit 5 adds 2,
        // and processes ["main"] adds 1 + 1 + 4 = 6, for 10 bytes in all.
        if (allowMobileNet_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(1, allowMobileNet_);
        }
        if (fileCountLimit_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, fileCountLimit_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < processes_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeStringSizeNoTag(processes_.get(i));
            }
            size += dataSize;
            // Adds one tag byte per entry, since field 3's tag value 26 fits in a single varint
            // byte. The loop above counts only each entry's length prefix and UTF-8 bytes.
            size += 1 * getProcessesList().size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static DebugLogUpload parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Each overload parses against DEFAULT_INSTANCE as the prototype and throws
        // InvalidProtocolBufferException on malformed input.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DebugLogUpload parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DebugLogUpload parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DebugLogUpload parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DebugLogUpload parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DebugLogUpload parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can follow one another on one
     * stream.
     */
    public static DebugLogUpload parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DebugLogUpload parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static DebugLogUpload parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DebugLogUpload parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The cast holds because NEW_BUILDER returns this class's Builder.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DebugLogUpload prototype) {
        // Starts from the empty default and merges the prototype in, copying its fields into the
        // builder's own instance.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DebugLogUpload, Builder> implements
            DebugLogUploadOrBuilder {
        // Construct using com.galravan.photon.im.protocol.DebugLogUpload.newBuilder()
        private Builder() {
            // The builder wraps DEFAULT_INSTANCE until the first setter runs. copyOnWrite then
            // replaces it with a private mutable copy.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>bool allowMobileNet = 1;</code>
         */
        @java.lang.Override
        public boolean getAllowMobileNet() {
            return instance.getAllowMobileNet();
        }

        /**
         * <code>bool allowMobileNet = 1;</code>
         */
        public Builder setAllowMobileNet(boolean value) {
            // copyOnWrite must come before the mutation, so a message already returned by build()
            // is not changed through this builder.
            copyOnWrite();
            instance.setAllowMobileNet(value);
            return this;
        }

        /**
         * <code>bool allowMobileNet = 1;</code>
         */
        public Builder clearAllowMobileNet() {
            copyOnWrite();
            instance.clearAllowMobileNet();
            return this;
        }

        /**
         * <code>int32 fileCountLimit = 2;</code>
         */
        @java.lang.Override
        public int getFileCountLimit() {
            return instance.getFileCountLimit();
        }

        /**
         * <code>int32 fileCountLimit = 2;</code>
         */
        public Builder setFileCountLimit(int value) {
            copyOnWrite();
            instance.setFileCountLimit(value);
            return this;
        }

        /**
         * <code>int32 fileCountLimit = 2;</code>
         */
        public Builder clearFileCountLimit() {
            copyOnWrite();
            instance.clearFileCountLimit();
            return this;
        }

        /**
         * <code>repeated string processes = 3;</code>
         */
        @java.lang.Override
        public java.util.List<String>
        getProcessesList() {
            // Wrapped as unmodifiable so callers cannot edit the list without going through
            // copyOnWrite.
            return java.util.Collections.unmodifiableList(
                    instance.getProcessesList());
        }

        /**
         * <code>repeated string processes = 3;</code>
         */
        @java.lang.Override
        public int getProcessesCount() {
            return instance.getProcessesCount();
        }
        /**
         * <code>repeated string processes = 3;</code>
         */
        @java.lang.Override
        public String getProcesses(int index) {
            return instance.getProcesses(index);
        }
        /**
         * <code>repeated string processes = 3;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getProcessesBytes(int index) {
            return instance.getProcessesBytes(index);
        }
        /**
         * <code>repeated string processes = 3;</code>
         */
        public Builder setProcesses(
                int index, String value) {
            copyOnWrite();
            // A null value or an out-of-range index throws from the instance method after the copy
            // has been made.
            instance.setProcesses(index, value);
            return this;
        }
        /**
         * <code>repeated string processes = 3;</code>
         */
        public Builder addProcesses(
                String value) {
            copyOnWrite();
            instance.addProcesses(value);
            return this;
        }
        /**
         * <code>repeated string processes = 3;</code>
         */
        public Builder addAllProcesses(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllProcesses(values);
            return this;
        }
        /**
         * <code>repeated string processes = 3;</code>
         */
        public Builder clearProcesses() {
            copyOnWrite();
            instance.clearProcesses();
            return this;
        }
        /**
         * <code>repeated string processes = 3;</code>
         */
        public Builder addProcessesBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addProcessesBytes(value);
            return this;
        }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Returns a fresh instance with all fields at their defaults.
                return new DebugLogUpload();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezing the list is the only step needed, since the other two fields are
                // primitives.
                processes_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                DebugLogUpload other = (DebugLogUpload) arg1;
                // Each value is passed along with a presence flag. The boolean acts as its own
                // flag, and the int's flag is whether it is nonzero, so a visitor can tell which
                // side holds a non-default value.
                allowMobileNet_ = visitor.visitBoolean(
                        allowMobileNet_, allowMobileNet_,
                        other.allowMobileNet_, other.allowMobileNet_);
                fileCountLimit_ = visitor.visitInt(fileCountLimit_ != 0, fileCountLimit_,
                        other.fileCountLimit_ != 0, other.fileCountLimit_);
                processes_ = visitor.visitList(   processes_, other.processes_);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept. skipField returns false
                                // on an end-group tag, which also stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // A tag is the field number times 8 plus the wire type. So 8 is field
                            // 1 as a varint, 16 is field 2 as a varint, and 26 is field 3
                            // length-delimited (3 times 8 plus 2).
                            case 8: {

                                // If the same tag appears again, it overwrites the earlier value,
                                // so the last occurrence wins.
                                allowMobileNet_ = input.readBool();
                                break;
                            }
                            case 16: {

                                fileCountLimit_ = input.readInt32();
                                break;
                            }
                            case 26: {
                                // A string that is not valid UTF-8 raises
                                // InvalidProtocolBufferException. Each occurrence appends, so
                                // entries from merged input accumulate.
                                String s = input.readStringRequireUtf8();
                                if (!processes_.isModifiable()) {
                                    processes_ =
                                            com.google.protobuf.GeneratedMessageLite.mutableCopy(processes_);
                                }
                                processes_.add(s);
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Parse errors are wrapped in RuntimeException with the partly filled message
                    // attached, since dynamicMethod declares no checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Plain I/O failures are first converted to InvalidProtocolBufferException, so
                    // callers see one exception type.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM has no return and falls through to here, so a finished parse
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER lets the unsynchronized first check
                // see a fully built parser. The second check inside the lock stops two threads
                // from each creating one.
                if (PARSER == null) {
                    synchronized (DebugLogUpload.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any method kind not handled above is unsupported.
        throw new UnsupportedOperationException();
    }


    private static final DebugLogUpload DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DebugLogUpload();
        // Frozen so the shared default, and the empty list it holds, cannot be changed through any
        // reference.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DebugLogUpload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DebugLogUpload> PARSER;

    public static com.google.protobuf.Parser<DebugLogUpload> parser() {
        // Goes through dynamicMethod's GET_PARSER branch, which creates the shared parser on first
        // use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
