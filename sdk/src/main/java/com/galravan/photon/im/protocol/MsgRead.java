/*
 * Defines a protobuf lite message with an id, an int64 time, fr and to strings, and a repeated
 * list of message id strings, and converts it to and from the protobuf wire format. Built
 * instances do not change; every edit goes through the nested Builder, which copies its instance
 * before each write and then calls the private setters here. writeTo and getSerializedSize skip
 * fields still at their default. dynamicMethod is the single hook the protobuf lite runtime calls
 * to create instances, merge, parse a stream and fetch the shared parser. The static
 * DEFAULT_INSTANCE is the prototype for every parse and every builder.
 */
package com.galravan.photon.im.protocol;

/**
 * <pre>
 *消息已读
 * </pre>
 */
public  final class MsgRead extends
        com.google.protobuf.GeneratedMessageLite<
                MsgRead, MsgRead.Builder> implements
        MsgReadOrBuilder {
    /**
     * Starts every field at its proto default; the list is the shared immutable empty list, so the
     * first add makes a copy through ensureMsgIdsIsMutable.
     */
    private MsgRead() {
        id_ = "";
        fr_ = "";
        to_ = "";
        msgIds_ = emptyProtobufList();
    }
    private int bitField0_;
    /**
     * Field numbers form the tag prefix on the wire: field 1 with wire type 2 (length-delimited)
     * gives tag 1*8+2 = 10, which MERGE_FROM_STREAM matches.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * <code>string id = 1;</code>
     */
    @Override
    public String getId() {
        return id_;
    }
    /**
     * <code>string id = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getIdBytes() {
        // Encodes a new ByteString from the stored String on every call, so repeated calls repeat
        // the UTF-8 encoding.
        return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     */
    private void setId(
            String value) {
        // Null is rejected here because writeTo, getSerializedSize and VISIT all call isEmpty on
        // this field and would otherwise fail later.
        if (value == null) {
            throw new NullPointerException();
        }

        id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

        // The default instance holds the empty string set in its constructor, so clearing restores
        // the value that writeTo omits.
        id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     */
    private void setIdBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before converting them, so the stored value can
        // later be read back by readStringRequireUtf8.
        checkByteStringIsUtf8(value);

        id_ = value.toStringUtf8();
    }

    /**
     * Tag 16 is field 2 times 8 with wire type 0 (varint).
     */
    public static final int TIME_FIELD_NUMBER = 2;
    private long time_;
    /**
     * <pre>
     *当前用户已读消息的时间
     * </pre>
     *
     * <code>int64 time = 2;</code>
     */
    @Override
    public long getTime() {
        return time_;
    }
    /**
     * <pre>
     *当前用户已读消息的时间
     * </pre>
     *
     * <code>int64 time = 2;</code>
     */
    private void setTime(long value) {

        time_ = value;
    }
    /**
     * <pre>
     *当前用户已读消息的时间
     * </pre>
     *
     * <code>int64 time = 2;</code>
     */
    private void clearTime() {

        // Zero is the default, so a cleared time produces no bytes in writeTo.
        time_ = 0L;
    }

    public static final int FR_FIELD_NUMBER = 3;
    private String fr_;
    /**
     * <pre>
     *当前用户uid，哪个用户的已读
     * </pre>
     *
     * <code>string fr = 3;</code>
     */
    @Override
    public String getFr() {
        return fr_;
    }
    /**
     * <pre>
     *当前用户uid，哪个用户的已读
     * </pre>
     *
     * <code>string fr = 3;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getFrBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(fr_);
    }
    /**
     * <pre>
     *当前用户uid，哪个用户的已读
     * </pre>
     *
     * <code>string fr = 3;</code>
     */
    private void setFr(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        fr_ = value;
    }
    /**
     * <pre>
     *当前用户uid，哪个用户的已读
     * </pre>
     *
     * <code>string fr = 3;</code>
     */
    private void clearFr() {

        fr_ = getDefaultInstance().getFr();
    }
    /**
     * <pre>
     *当前用户uid，哪个用户的已读
     * </pre>
     *
     * <code>string fr = 3;</code>
     */
    private void setFrBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        fr_ = value.toStringUtf8();
    }

    public static final int TO_FIELD_NUMBER = 4;
    private String to_;
    /**
     * <pre>
     *对方uid
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    @Override
    public String getTo() {
        return to_;
    }
    /**
     * <pre>
     *对方uid
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getToBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(to_);
    }
    /**
     * <pre>
     *对方uid
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    private void setTo(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        to_ = value;
    }
    /**
     * <pre>
     *对方uid
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    private void clearTo() {

        to_ = getDefaultInstance().getTo();
    }
    /**
     * <pre>
     *对方uid
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    private void setToBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        to_ = value.toStringUtf8();
    }

    public static final int MSGIDS_FIELD_NUMBER = 5;
    /**
     * Starts as the shared immutable empty list, becomes a private mutable copy on the first
     * write, and is frozen again by MAKE_IMMUTABLE.
     */
    private com.google.protobuf.Internal.ProtobufList<String> msgIds_;
    /**
     * <pre>
     *要已读的消息id
     * </pre>
     *
     * <code>repeated string msgIds = 5;</code>
     */
    @Override
    public java.util.List<String>
    getMsgIdsList() {
        // Returns the internal list itself rather than a view; on a built message the list is
        // frozen, so editing it throws instead of altering the message.
        return msgIds_;
    }
    /**
     * <pre>
     *要已读的消息id
     * </pre>
     *
     * <code>repeated string msgIds = 5;</code>
     */
    @Override
    public int getMsgIdsCount() {
        return msgIds_.size();
    }
    /**
     * <pre>
     *要已读的消息id
     * </pre>
     *
     * <code>repeated string msgIds = 5;</code>
     */
    @Override
    public String getMsgIds(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to count minus one.
        return msgIds_.get(index);
    }
    /**
     * <pre>
     *要已读的消息id
     * </pre>
     *
     * <code>repeated string msgIds = 5;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getMsgIdsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
                msgIds_.get(index));
    }
    /**
     * Must run before every list mutation: the list may be the shared empty list or one frozen by
     * MAKE_IMMUTABLE, and writing to either throws. The copy keeps the existing entries in order.
     */
    private void ensureMsgIdsIsMutable() {
        if (!msgIds_.isModifiable()) {
            msgIds_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(msgIds_);
        }
    }
    /**
     * <pre>
     *要已读的消息id
     * </pre>
     *
     * <code>repeated string msgIds = 5;</code>
     */
    private void setMsgIds(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMsgIdsIsMutable();
        // Replaces an existing entry only; the index must already be in range.
        msgIds_.set(index, value);
    }
    /**
     * <pre>
     *要已读的消息id
     * </pre>
     *
     * <code>repeated string msgIds = 5;</code>
     */
    private void addMsgIds(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMsgIdsIsMutable();
        msgIds_.add(value);
    }
    /**
     * <pre>
     *要已读的消息id
     * </pre>
     *
     * <code>repeated string msgIds = 5;</code>
     */
    private void addAllMsgIds(
            Iterable<String> values) {
        ensureMsgIdsIsMutable();
        // Appends the items in iteration order after any existing entries.
        com.google.protobuf.AbstractMessageLite.addAll(
                values, msgIds_);
    }
    /**
     * <pre>
     *要已读的消息id
     * </pre>
     *
     * <code>repeated string msgIds = 5;</code>
     */
    private void clearMsgIds() {
        // Swaps in the shared empty list instead of clearing in place, because the current list
        // may be frozen and could not be cleared.
        msgIds_ = emptyProtobufList();
    }
    /**
     * <pre>
     *要已读的消息id
     * </pre>
     *
     * <code>repeated string msgIds = 5;</code>
     */
    private void addMsgIdsBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The UTF-8 check comes before the mutable copy, so invalid input leaves the list
        // unchanged.
        checkByteStringIsUtf8(value);
        ensureMsgIdsIsMutable();
        msgIds_.add(value.toStringUtf8());
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Writes fields in field-number order and skips any at its default. Empty strings and a
        // zero time produce no bytes, so a message with every field at its default serializes to
        // zero bytes and parses back as defaults.
        if (!getId().isEmpty()) {
            output.writeString(1, getId());
        }
        if (time_ != 0L) {
            // int64 is written as a plain varint, not zigzag, so any negative time takes ten
            // bytes.
            output.writeInt64(2, time_);
        }
        if (!getFr().isEmpty()) {
            output.writeString(3, getFr());
        }
        if (!getTo().isEmpty()) {
            output.writeString(4, getTo());
        }
        // Each entry gets its own tag 42, empty strings included, so the order and count of
        // entries survive a round trip.
        for (int i = 0; i < msgIds_.size(); i++) {
            output.writeString(5, msgIds_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize caches the result, and -1 marks it as not yet computed. The cache
        // relies on a built message never changing afterwards.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition mirrors the matching one in writeTo; if the two differ, the computed size
        // no longer matches the bytes written.
        if (!getId().isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getId());
        }
        if (time_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, time_);
        }
        if (!getFr().isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(3, getFr());
        }
        if (!getTo().isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getTo());
        }
        {
            // Entries are sized without tags, then one byte per entry is added for tag 42, which
            // fits in a single varint byte. Example: entries "ab" and "c" give (1+2)+(1+1) = 5
            // data bytes plus 2 tag bytes, 7 in all.
            int dataSize = 0;
            for (int i = 0; i < msgIds_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeStringSizeNoTag(msgIds_.get(i));
            }
            size += dataSize;
            size += 1 * getMsgIdsList().size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static MsgRead parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parse entry point passes DEFAULT_INSTANCE to the library as the prototype; the
        // library creates a fresh instance through NEW_MUTABLE_INSTANCE and fills it through
        // MERGE_FROM_STREAM.
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MsgRead parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MsgRead parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MsgRead parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MsgRead parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MsgRead parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The delimited form first reads a varint length, then reads exactly that many bytes as one
     * message, so several messages can follow one another on the same stream.
     */
    public static MsgRead parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MsgRead parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MsgRead parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MsgRead parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Builders start from the frozen default instance; the first setter copies it, so the
        // default itself never changes.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MsgRead prototype) {
        // Merges the prototype through VISIT: its non-default scalars are taken and its msgIds
        // entries are appended.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     *消息已读
     * </pre>
     */
    public  static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    MsgRead, Builder> implements
            MsgReadOrBuilder {
        /**
         * The builder's instance starts as DEFAULT_INSTANCE and is replaced by a mutable copy on
         * the first write.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string id = 1;</code>
         */
        @Override
        public String getId() {
            // Getters read the current instance directly and make no copy.
            return instance.getId();
        }
        /**
         * <code>string id = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getIdBytes() {
            return instance.getIdBytes();
        }
        /**
         * <code>string id = 1;</code>
         */
        public Builder setId(String value) {
            // copyOnWrite has to come first. After build() the instance may be shared with the
            // built message, and writing to it without a copy would change that message.
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>string id = 1;</code>
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }
        /**
         * <code>string id = 1;</code>
         */
        public Builder setIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }

        /**
         * <pre>
         *当前用户已读消息的时间
         * </pre>
         *
         * <code>int64 time = 2;</code>
         */
        @Override
        public long getTime() {
            return instance.getTime();
        }
        /**
         * <pre>
         *当前用户已读消息的时间
         * </pre>
         *
         * <code>int64 time = 2;</code>
         */
        public Builder setTime(long value) {
            copyOnWrite();
            instance.setTime(value);
            return this;
        }
        /**
         * <pre>
         *当前用户已读消息的时间
         * </pre>
         *
         * <code>int64 time = 2;</code>
         */
        public Builder clearTime() {
            copyOnWrite();
            instance.clearTime();
            return this;
        }

        /**
         * <pre>
         *当前用户uid，哪个用户的已读
         * </pre>
         *
         * <code>string fr = 3;</code>
         */
        @Override
        public String getFr() {
            return instance.getFr();
        }
        /**
         * <pre>
         *当前用户uid，哪个用户的已读
         * </pre>
         *
         * <code>string fr = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getFrBytes() {
            return instance.getFrBytes();
        }
        /**
         * <pre>
         *当前用户uid，哪个用户的已读
         * </pre>
         *
         * <code>string fr = 3;</code>
         */
        public Builder setFr(String value) {
            copyOnWrite();
            instance.setFr(value);
            return this;
        }
        /**
         * <pre>
         *当前用户uid，哪个用户的已读
         * </pre>
         *
         * <code>string fr = 3;</code>
         */
        public Builder clearFr() {
            copyOnWrite();
            instance.clearFr();
            return this;
        }
        /**
         * <pre>
         *当前用户uid，哪个用户的已读
         * </pre>
         *
         * <code>string fr = 3;</code>
         */
        public Builder setFrBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setFrBytes(value);
            return this;
        }

        /**
         * <pre>
         *对方uid
         * </pre>
         *
         * <code>string to = 4;</code>
         */
        @Override
        public String getTo() {
            return instance.getTo();
        }
        /**
         * <pre>
         *对方uid
         * </pre>
         *
         * <code>string to = 4;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getToBytes() {
            return instance.getToBytes();
        }
        /**
         * <pre>
         *对方uid
         * </pre>
         *
         * <code>string to = 4;</code>
         */
        public Builder setTo(String value) {
            copyOnWrite();
            instance.setTo(value);
            return this;
        }
        /**
         * <pre>
         *对方uid
         * </pre>
         *
         * <code>string to = 4;</code>
         */
        public Builder clearTo() {
            copyOnWrite();
            instance.clearTo();
            return this;
        }
        /**
         * <pre>
         *对方uid
         * </pre>
         *
         * <code>string to = 4;</code>
         */
        public Builder setToBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setToBytes(value);
            return this;
        }

        /**
         * <pre>
         *要已读的消息id
         * </pre>
         *
         * <code>repeated string msgIds = 5;</code>
         */
        @Override
        public java.util.List<String>
        getMsgIdsList() {
            // Wrapped as unmodifiable so callers cannot edit the list without going through
            // copyOnWrite.
            return java.util.Collections.unmodifiableList(
                    instance.getMsgIdsList());
        }
        /**
         * <pre>
         *要已读的消息id
         * </pre>
         *
         * <code>repeated string msgIds = 5;</code>
         */
        @Override
        public int getMsgIdsCount() {
            return instance.getMsgIdsCount();
        }
        /**
         * <pre>
         *要已读的消息id
         * </pre>
         *
         * <code>repeated string msgIds = 5;</code>
         */
        @Override
        public String getMsgIds(int index) {
            return instance.getMsgIds(index);
        }
        /**
         * <pre>
         *要已读的消息id
         * </pre>
         *
         * <code>repeated string msgIds = 5;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getMsgIdsBytes(int index) {
            return instance.getMsgIdsBytes(index);
        }
        /**
         * <pre>
         *要已读的消息id
         * </pre>
         *
         * <code>repeated string msgIds = 5;</code>
         */
        public Builder setMsgIds(
                int index, String value) {
            copyOnWrite();
            // The copy is made before the index is checked, so an out-of-range index throws after
            // copying and leaves the values unchanged.
            instance.setMsgIds(index, value);
            return this;
        }
        /**
         * <pre>
         *要已读的消息id
         * </pre>
         *
         * <code>repeated string msgIds = 5;</code>
         */
        public Builder addMsgIds(
                String value) {
            copyOnWrite();
            instance.addMsgIds(value);
            return this;
        }
        /**
         * <pre>
         *要已读的消息id
         * </pre>
         *
         * <code>repeated string msgIds = 5;</code>
         */
        public Builder addAllMsgIds(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllMsgIds(values);
            return this;
        }
        /**
         * <pre>
         *要已读的消息id
         * </pre>
         *
         * <code>repeated string msgIds = 5;</code>
         */
        public Builder clearMsgIds() {
            copyOnWrite();
            instance.clearMsgIds();
            return this;
        }
        /**
         * <pre>
         *要已读的消息id
         * </pre>
         *
         * <code>repeated string msgIds = 5;</code>
         */
        public Builder addMsgIdsBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addMsgIdsBytes(value);
            return this;
        }
    }
    /**
     * The runtime dispatches each lifecycle operation through this switch; any operation not
     * listed falls to the UnsupportedOperationException at the end.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MsgRead();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; no field here is required,
                // so nothing is checked.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only the list needs freezing, because the strings and the long cannot be changed
                // in place.
                msgIds_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                MsgRead other = (MsgRead) arg1;
                // VISIT passes every field to a visitor together with whether it is non-default on
                // each side. With the merge visitor a non-default value from other wins and lists
                // are concatenated; for example, merging a time of 0 with 5 gives 5, while 7 with
                // 0 keeps 7.
                id_ = visitor.visitString(!id_.isEmpty(), id_,
                        !other.id_.isEmpty(), other.id_);
                time_ = visitor.visitLong(time_ != 0L, time_,
                        other.time_ != 0L, other.time_);
                fr_ = visitor.visitString(!fr_.isEmpty(), fr_,
                        !other.fr_.isEmpty(), other.fr_);
                to_ = visitor.visitString(!to_.isEmpty(), to_,
                        !other.to_.isEmpty(), other.to_);
                msgIds_= visitor.visitList(msgIds_, other.msgIds_);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input, which ends the loop. Each tag is
                        // the field number times 8 plus the wire type: 10, 26, 34 and 42 are
                        // length-delimited fields 1, 3, 4 and 5, and 16 is varint field 2.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown tags are skipped so fields this class does not define
                                // are ignored; skipField returns false on an end-group tag, which
                                // also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // malformed UTF-8, which is caught below.
                                String s = input.readStringRequireUtf8();

                                // If a scalar tag appears more than once, each read overwrites the
                                // previous one, so the last value wins.
                                id_ = s;
                                break;
                            }
                            case 16: {

                                time_ = input.readInt64();
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                fr_ = s;
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                to_ = s;
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();
                                // Follows the same copy-before-add rule as ensureMsgIdsIsMutable,
                                // because a fresh instance holds the shared empty list.
                                if (!msgIds_.isModifiable()) {
                                    msgIds_ =
                                            com.google.protobuf.GeneratedMessageLite.mutableCopy(msgIds_);
                                }
                                msgIds_.add(s);
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The exception carries the partly filled message and is wrapped in a
                    // RuntimeException because dynamicMethod declares no checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Other I/O failures are rewrapped as InvalidProtocolBufferException with the
                    // same partial message attached.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // After a completed parse, control falls through from MERGE_FROM_STREAM to this case
            // and returns DEFAULT_INSTANCE. The parsed data is held in this instance, not in the
            // return value.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER creates a single parser even when
                // threads race. The volatile field makes the finished object visible to readers
                // outside the lock.
                if (PARSER == null) {    synchronized (MsgRead.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final MsgRead DEFAULT_INSTANCE;
    static {
        // Made immutable before any use, so neither the shared prototype nor its empty list can be
        // changed by callers.
        DEFAULT_INSTANCE = new MsgRead();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static MsgRead getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MsgRead> PARSER;

    public static com.google.protobuf.Parser<MsgRead> parser() {
        // Goes through GET_PARSER, so the parser is created only on the first request.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
