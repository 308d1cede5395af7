/*
 * Holds one recall record of five strings and a 64-bit time, and converts it to and from the
 * protobuf binary wire format. Outside code reads fields through public getters, while the private
 * setters are reached only through the nested Builder, which calls copyOnWrite before each change.
 * Serialization runs through writeTo and getSerializedSize, which both skip fields holding their
 * default value. Every parse entry point hands DEFAULT_INSTANCE to the library, which calls back
 * into dynamicMethod to create a fresh instance and fill it in the MERGE_FROM_STREAM case.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class RecallMsg extends
        GeneratedMessageLite<RecallMsg, RecallMsg.Builder> implements
        // @@protoc_insertion_point(message_implements:RecallMsg)
        RecallMsgOrBuilder {
    /**
     * Every string field starts as the empty string rather than null, which the isEmpty checks in
     * writeTo, getSerializedSize and VISIT rely on; empty also means unset, so a field set to ""
     * is never written.
     */
    private RecallMsg() {
        id_ = "";
        fr_ = "";
        to_ = "";
        msgId_ = "";
        notice_ = "";
    }

    /**
     * Field numbers match the first argument in writeTo and the parse tags, which shift the number
     * left by three and add the wire type: field 1, length-delimited type 2, gives (1 << 3) | 2 =
     * 10.
     */
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor, the setters and stream parsing all assign non-null strings.
     */
    private String id_;

    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    public String getId() {
        return id_;
    }

    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    public ByteString getIdBytes() {
        // Encodes the string to UTF-8 anew on each call, so a caller needing the bytes repeatedly
        // should keep the result.
        return ByteString.copyFromUtf8(id_);
    }

    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    private void setId(String value) {
        // Rejecting null keeps the never-null rule; to reset the field use clearId instead.
        if (value == null) {
            throw new NullPointerException();
        }

        id_ = value;
    }

    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    private void clearId() {

        // The default instance's id is the empty string set in the constructor, so this returns
        // the field to unset and writeTo will omit it.
        id_ = getDefaultInstance().getId();
    }

    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    private void setIdBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws IllegalArgumentException for bytes that are not valid UTF-8, so only valid UTF-8
        // is decoded into the field.
        checkByteStringIsUtf8(value);

        id_ = value.toStringUtf8();
    }

    /**
     * time travels as a signed 64-bit varint; zero counts as unset and is not written, so after
     * parsing a time of 0 cannot be told from a missing one.
     */
    public static final int TIME_FIELD_NUMBER = 2;
    private long time_;

    /**
     * <code>int64 time = 2;</code>
     */
    public long getTime() {
        return time_;
    }

    /**
     * <code>int64 time = 2;</code>
     */
    private void setTime(long value) {
        time_ = value;
    }

    /**
     * <code>int64 time = 2;</code>
     */
    private void clearTime() {

        time_ = 0L;
    }

    public static final int FR_FIELD_NUMBER = 3;
    private String fr_;

    /**
     * <pre>
     * 消息发送者
     * </pre>
     *
     * <code>string fr = 3;</code>
     */
    public String getFr() {
        return fr_;
    }

    /**
     * <pre>
     * 消息发送者
     * </pre>
     *
     * <code>string fr = 3;</code>
     */
    public ByteString getFrBytes() {
        return ByteString.copyFromUtf8(fr_);
    }

    /**
     * <pre>
     * 消息发送者
     * </pre>
     *
     * <code>string fr = 3;</code>
     */
    private void setFr(String value) {
        // Same null rule as setId; each string setter in this class checks it before assigning.
        if (value == null) {
            throw new NullPointerException();
        }

        fr_ = value;
    }

    /**
     * <pre>
     * 消息发送者
     * </pre>
     *
     * <code>string fr = 3;</code>
     */
    private void clearFr() {

        fr_ = getDefaultInstance().getFr();
    }

    /**
     * <pre>
     * 消息发送者
     * </pre>
     *
     * <code>string fr = 3;</code>
     */
    private void setFrBytes(
            ByteString value) {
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
     * 消息接收者
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    public String getTo() {
        return to_;
    }

    /**
     * <pre>
     * 消息接收者
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    public ByteString getToBytes() {
        return ByteString.copyFromUtf8(to_);
    }

    /**
     * <pre>
     * 消息接收者
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    private void setTo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        to_ = value;
    }

    /**
     * <pre>
     * 消息接收者
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    private void clearTo() {

        to_ = getDefaultInstance().getTo();
    }

    /**
     * <pre>
     * 消息接收者
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    private void setToBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        to_ = value.toStringUtf8();
    }

    /**
     * msgId and id are separate fields with tags 42 and 10; parsing fills each only from its own
     * tag.
     */
    public static final int MSGID_FIELD_NUMBER = 5;
    private String msgId_;

    /**
     * <pre>
     *撤回消息id
     * </pre>
     *
     * <code>string msgId = 5;</code>
     */
    public String getMsgId() {
        return msgId_;
    }

    /**
     * <pre>
     *撤回消息id
     * </pre>
     *
     * <code>string msgId = 5;</code>
     */
    public ByteString getMsgIdBytes() {
        return ByteString.copyFromUtf8(msgId_);
    }

    /**
     * <pre>
     *撤回消息id
     * </pre>
     *
     * <code>string msgId = 5;</code>
     */
    private void setMsgId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        msgId_ = value;
    }

    /**
     * <pre>
     *撤回消息id
     * </pre>
     *
     * <code>string msgId = 5;</code>
     */
    private void clearMsgId() {

        msgId_ = getDefaultInstance().getMsgId();
    }

    /**
     * <pre>
     *撤回消息id
     * </pre>
     *
     * <code>string msgId = 5;</code>
     */
    private void setMsgIdBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        msgId_ = value.toStringUtf8();
    }

    /**
     * notice is field 6, so its parse tag is (6 << 3) | 2 = 50.
     */
    public static final int NOTICE_FIELD_NUMBER = 6;
    private String notice_;

    /**
     * <pre>
     *消息撤回通知
     * </pre>
     *
     * <code>string notice = 6;</code>
     */
    public String getNotice() {
        return notice_;
    }

    /**
     * <pre>
     *消息撤回通知
     * </pre>
     *
     * <code>string notice = 6;</code>
     */
    public ByteString getNoticeBytes() {
        return ByteString.copyFromUtf8(notice_);
    }

    /**
     * <pre>
     *消息撤回通知
     * </pre>
     *
     * <code>string notice = 6;</code>
     */
    private void setNotice(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        notice_ = value;
    }

    /**
     * <pre>
     *消息撤回通知
     * </pre>
     *
     * <code>string notice = 6;</code>
     */
    private void clearNotice() {

        notice_ = getDefaultInstance().getNotice();
    }

    /**
     * <pre>
     *消息撤回通知
     * </pre>
     *
     * <code>string notice = 6;</code>
     */
    private void setNoticeBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        notice_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field number, and each condition here must match the one
        // in getSerializedSize, or the size reported before writing would disagree with the bytes
        // actually written.
        if (!id_.isEmpty()) {
            output.writeString(1, getId());
        }
        // Only a nonzero time is written; a negative time still costs ten bytes as a varint,
        // because int64 uses no zigzag encoding.
        if (time_ != 0L) {
            output.writeInt64(2, time_);
        }
        if (!fr_.isEmpty()) {
            output.writeString(3, getFr());
        }
        if (!to_.isEmpty()) {
            output.writeString(4, getTo());
        }
        if (!msgId_.isEmpty()) {
            output.writeString(5, getMsgId());
        }
        if (!notice_.isEmpty()) {
            output.writeString(6, getNotice());
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call; after that the stored total is
        // returned without walking the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Worked example: id "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in total; a
        // time of 1000 adds 1 tag byte plus a 2-byte varint, 3 in total, so together 8.
        if (!id_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getId());
        }
        if (time_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, time_);
        }
        if (!fr_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, getFr());
        }
        if (!to_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, getTo());
        }
        if (!msgId_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(5, getMsgId());
        }
        if (!notice_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(6, getNotice());
        }
        // Stores the total so later calls, such as one made while writing a length prefix, return
        // it directly.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE as the prototype; the library creates a new
     * message via NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM, and malformed input
     * surfaces as InvalidProtocolBufferException.
     */
    public static RecallMsg parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    /**
     * The registry reaches MERGE_FROM_STREAM, which casts it into a local but never consults it,
     * so the result matches the overload without one.
     */
    public static RecallMsg parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecallMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RecallMsg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads the stream to its end, so several messages in one stream need parseDelimitedFrom
     * instead.
     */
    public static RecallMsg parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RecallMsg parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint byte length before the message bytes, as writeDelimitedTo produces, and
     * reads only that many bytes, leaving the rest of the stream for the next call; at end of
     * stream it returns null.
     */
    public static RecallMsg parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RecallMsg parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecallMsg parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RecallMsg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder comes from dynamicMethod's NEW_BUILDER case, so it begins with every field
        // at its default.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RecallMsg prototype) {
        // mergeFrom copies only the prototype's non-default fields, through the VISIT case, onto
        // the empty builder, which yields a builder holding the same values as the prototype.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code RecallMsg}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RecallMsg, Builder>
            implements
            // @@protoc_insertion_point(builder_implements:RecallMsg)
            RecallMsgOrBuilder {
        // Construct using com.galravan.photon.im.protocol.RecallMsg.newBuilder()
        private Builder() {
            // Binding the builder to DEFAULT_INSTANCE means its first change makes copyOnWrite
            // create a mutable copy instead of touching the shared default.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         *消息id
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        public String getId() {
            // Builder getters read the current instance directly, so they reflect every change
            // made so far without building.
            return instance.getId();
        }

        /**
         * <pre>
         *消息id
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        public ByteString getIdBytes() {
            return instance.getIdBytes();
        }

        /**
         * <pre>
         *消息id
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        public Builder setId(String value) {
            // copyOnWrite must run before the mutation: it replaces instance with a fresh copy
            // when the current one may already have been handed out by build, so earlier built
            // messages stay unchanged.
            copyOnWrite();
            instance.setId(value);
            // Returning this lets calls chain, for example
            // newBuilder().setId(a).setTime(t).build().
            return this;
        }

        /**
         * <pre>
         *消息id
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        public Builder clearId() {
            // Resets to the empty string, the same state a fresh builder has for this field.
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <pre>
         *消息id
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        public Builder setIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }

        /**
         * <code>int64 time = 2;</code>
         */
        public long getTime() {
            return instance.getTime();
        }

        /**
         * <code>int64 time = 2;</code>
         */
        public Builder setTime(long value) {
            // Setting 0 has the same effect as clearTime, because zero is treated as unset when
            // writing.
            copyOnWrite();
            instance.setTime(value);
            return this;
        }

        /**
         * <code>int64 time = 2;</code>
         */
        public Builder clearTime() {
            copyOnWrite();
            instance.clearTime();
            return this;
        }

        /**
         * <pre>
         * 消息发送者
         * </pre>
         *
         * <code>string fr = 3;</code>
         */
        public String getFr() {
            return instance.getFr();
        }

        /**
         * <pre>
         * 消息发送者
         * </pre>
         *
         * <code>string fr = 3;</code>
         */
        public ByteString getFrBytes() {
            return instance.getFrBytes();
        }

        /**
         * <pre>
         * 消息发送者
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
         * 消息发送者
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
         * 消息发送者
         * </pre>
         *
         * <code>string fr = 3;</code>
         */
        public Builder setFrBytes(
                ByteString value) {
            copyOnWrite();
            instance.setFrBytes(value);
            return this;
        }

        /**
         * <pre>
         * 消息接收者
         * </pre>
         *
         * <code>string to = 4;</code>
         */
        public String getTo() {
            return instance.getTo();
        }

        /**
         * <pre>
         * 消息接收者
         * </pre>
         *
         * <code>string to = 4;</code>
         */
        public ByteString getToBytes() {
            return instance.getToBytes();
        }

        /**
         * <pre>
         * 消息接收者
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
         * 消息接收者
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
         * 消息接收者
         * </pre>
         *
         * <code>string to = 4;</code>
         */
        public Builder setToBytes(
                ByteString value) {
            copyOnWrite();
            instance.setToBytes(value);
            return this;
        }

        /**
         * <pre>
         *撤回消息id
         * </pre>
         *
         * <code>string msgId = 5;</code>
         */
        public String getMsgId() {
            return instance.getMsgId();
        }

        /**
         * <pre>
         *撤回消息id
         * </pre>
         *
         * <code>string msgId = 5;</code>
         */
        public ByteString getMsgIdBytes() {
            return instance.getMsgIdBytes();
        }

        /**
         * <pre>
         *撤回消息id
         * </pre>
         *
         * <code>string msgId = 5;</code>
         */
        public Builder setMsgId(String value) {
            copyOnWrite();
            instance.setMsgId(value);
            return this;
        }

        /**
         * <pre>
         *撤回消息id
         * </pre>
         *
         * <code>string msgId = 5;</code>
         */
        public Builder clearMsgId() {
            copyOnWrite();
            instance.clearMsgId();
            return this;
        }

        /**
         * <pre>
         *撤回消息id
         * </pre>
         *
         * <code>string msgId = 5;</code>
         */
        public Builder setMsgIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMsgIdBytes(value);
            return this;
        }

        /**
         * <pre>
         *消息撤回通知
         * </pre>
         *
         * <code>string notice = 6;</code>
         */
        public String getNotice() {
            return instance.getNotice();
        }

        /**
         * <pre>
         *消息撤回通知
         * </pre>
         *
         * <code>string notice = 6;</code>
         */
        public ByteString getNoticeBytes() {
            return instance.getNoticeBytes();
        }

        /**
         * <pre>
         *消息撤回通知
         * </pre>
         *
         * <code>string notice = 6;</code>
         */
        public Builder setNotice(String value) {
            copyOnWrite();
            instance.setNotice(value);
            return this;
        }

        /**
         * <pre>
         *消息撤回通知
         * </pre>
         *
         * <code>string notice = 6;</code>
         */
        public Builder clearNotice() {
            copyOnWrite();
            instance.clearNotice();
            return this;
        }

        /**
         * <pre>
         *消息撤回通知
         * </pre>
         *
         * <code>string notice = 6;</code>
         */
        public Builder setNoticeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNoticeBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:RecallMsg)
    }

    /**
     * The library calls this single entry point for each per-type operation, choosing it by the
     * MethodToInvoke value; arg0 and arg1 mean different things per case, as the casts below show.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Supplies a fresh mutable instance with all fields at default, which parsing then
                // fills.
                return new RecallMsg();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                // Reached from toBuilder and newBuilder to obtain a builder bound to
                // DEFAULT_INSTANCE.
                return new Builder();
            }
            case VISIT: {
                // arg0 is the visitor and arg1 the other message; each visitor call gets a
                // presence flag for both sides, non-empty or nonzero, so a merging visitor keeps
                // this field unless the other side has it set, and then the other value wins:
                // merging {id "a", time 5} with {time 9} gives {id "a", time 9}.
                Visitor visitor = (Visitor) arg0;
                RecallMsg other = (RecallMsg) arg1;
                id_ = visitor.visitString(
                        !id_.isEmpty(), id_,
                        !other.id_.isEmpty(), other.id_);
                time_ = visitor.visitLong(
                        time_ != 0L, time_,
                        other.time_ != 0L, other.time_);
                fr_ = visitor.visitString(
                        !fr_.isEmpty(), fr_,
                        !other.fr_.isEmpty(), other.fr_);
                to_ = visitor.visitString(
                        !to_.isEmpty(), to_,
                        !other.to_.isEmpty(), other.to_);
                msgId_ = visitor.visitString(
                        !msgId_.isEmpty(), msgId_,
                        !other.msgId_.isEmpty(), other.msgId_);
                notice_ = visitor.visitString(
                        !notice_.isEmpty(), notice_,
                        !other.notice_.isEmpty(), other.notice_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {

                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                // Here arg0 is the input and arg1 the registry; fields are assigned straight into
                // this instance, so a field that appears twice keeps its last value.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown tags are skipped so input carrying extra fields still
                                // parses; skipField returns false for an end-group tag, which also
                                // ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1, length-delimited; readStringRequireUtf8 fails
                            // with InvalidProtocolBufferException on invalid UTF-8 instead of
                            // decoding it.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                id_ = s;
                                break;
                            }
                            // Tag 16 is field 2 with varint wire type 0: (2 << 3) | 0 = 16.
                            case 16: {

                                time_ = input.readInt64();
                                break;
                            }
                            // Tags 26, 34, 42 and 50 follow the same rule for fields 3 to 6, for
                            // example (3 << 3) | 2 = 26.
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

                                msgId_ = s;
                                break;
                            }
                            case 50: {
                                String s = input.readStringRequireUtf8();

                                notice_ = s;
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so the parse error is wrapped
                    // in RuntimeException with the partly filled message attached; the library
                    // unwraps it back into InvalidProtocolBufferException.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O errors are first converted to InvalidProtocolBufferException,
                    // keeping their message text, so callers see one exception type either way.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
                // falls through: returns the default instance once merging is done
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER lets later calls skip the lock, and
                // the second null check stops two threads that both saw null from each creating a
                // parser.
                if (PARSER == null) {
                    synchronized (RecallMsg.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                // Any operation not handled above is rejected.
                throw new UnsupportedOperationException();
            }
        }
    }


    // @@protoc_insertion_point(class_scope:RecallMsg)
    private static final RecallMsg DEFAULT_INSTANCE;

    static {
        // The default instance must exist before any parse or builder call, since each passes
        // DEFAULT_INSTANCE; makeImmutable runs before it is shared.
        DEFAULT_INSTANCE = new RecallMsg();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared empty message, whose getters yield empty strings and zero.
     */
    public static RecallMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily in GET_PARSER; volatile so a parser published by one thread is seen fully
     * built by others.
     */
    private static volatile Parser<RecallMsg> PARSER;

    public static Parser<RecallMsg> parser() {
        // Goes through dynamicMethod's GET_PARSER case, so the first call creates the shared
        // parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
