/*
 * Holds the acknowledgement for a notice with the same eight fields, field numbers and wire types
 * as MessageNotice, so bytes written by either class parse into the other with every field kept.
 * writeTo and getSerializedSize encode only the fields not at "" or 0. The MERGE_FROM_STREAM case
 * of dynamicMethod decodes by tag and skips unknown tags. Its Builder sets id, time, fr, to and
 * msgId; notice, dataType and originMsgTime are filled only by parsing or merging. An immutable
 * default instance created when the class loads seeds builders and the lazily made parser.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public  final class MessageNoticeAck extends
        GeneratedMessageLite<MessageNoticeAck, MessageNoticeAck.Builder> implements
        MessageNoticeAckOrBuilder {
    /**
     * Empty strings rather than null let every isEmpty check run safely from construction on.
     */
    private MessageNoticeAck() {
        id_ = "";
        fr_ = "";
        to_ = "";
        msgId_ = "";
        notice_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    public String id_;

    /**
     * Throws on null so the string fields stay non-null; setFr, setTo and setMsgId follow the same
     * rule.
     */
    private void setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
    }

    public static final int TIME_FIELD_NUMBER = 2;
    public long time_;

    public static final int FR_FIELD_NUMBER = 3;
    public String fr_;

    private void setFr(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        fr_ = value;
    }

    public static final int TO_FIELD_NUMBER = 4;
    public String to_;

    private void setTo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        to_ = value;
    }

    public static final int MSGID_FIELD_NUMBER = 5;
    public String msgId_;

    private void setMsgId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msgId_ = value;
    }

    public static final int NOTICE_FIELD_NUMBER = 6;
    public String notice_;

    /**
     * Tag (7 << 3) | 0 = 56 marks dataType as a varint on the wire.
     */
    public static final int DATATYPE_FIELD_NUMBER = 7;
    private int dataType_;

    public static final int ORIGINMSGTIME_FIELD_NUMBER = 8;
    private long originMsgTime_;

    /**
     * Field order is ascending by number, and defaults are left out; an acknowledgement with only
     * id "a" set encodes as tag 10, length 1, then one byte.
     */
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!id_.isEmpty()) {
            output.writeString(1, id_);
        }
        if (time_ != 0L) {
            output.writeInt64(2, time_);
        }
        if (!fr_.isEmpty()) {
            output.writeString(3, fr_);
        }
        if (!to_.isEmpty()) {
            output.writeString(4, to_);
        }
        if (!msgId_.isEmpty()) {
            output.writeString(5, msgId_);
        }
        if (!notice_.isEmpty()) {
            output.writeString(6, notice_);
        }
        if (dataType_ != 0) {
            output.writeInt32(7, dataType_);
        }
        if (originMsgTime_ != 0L) {
            output.writeInt64(8, originMsgTime_);
        }
    }

    /**
     * With -1 meaning not yet computed, the first call sums the sizes of the same fields writeTo
     * would emit and caches the total. Example: id "a" alone costs 1 tag byte, 1 length byte and 1
     * data byte, so 3.
     */
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!id_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, id_);
        }
        if (time_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, time_);
        }
        if (!fr_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, fr_);
        }
        if (!to_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, to_);
        }
        if (!msgId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, msgId_);
        }
        if (!notice_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, notice_);
        }
        if (dataType_ != 0) {
            size += CodedOutputStream.computeInt32Size(7, dataType_);
        }
        if (originMsgTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(8, originMsgTime_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every field of the returned builder starts at its default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static MessageNoticeAck defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MessageNoticeAck> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<MessageNoticeAck, Builder> implements
            MessageNoticeAckOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         */
        public Builder setId(
                String value) {
            // The builder copies its instance before writing, so messages it already built stay
            // unchanged.
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>int64 time = 2;</code>
         */
        public Builder setTime(long value) {
            // Setting 0 is allowed, but the field then disappears from the encoded bytes.
            copyOnWrite();
            instance.time_ = value;
            return this;
        }
        /**
         * <code>string fr = 3;</code>
         */
        public Builder setFr(
                String value) {
            copyOnWrite();
            instance.setFr(value);
            return this;
        }
        /**
         * <code>string to = 4;</code>
         */
        public Builder setTo(
                String value) {
            copyOnWrite();
            instance.setTo(value);
            return this;
        }
        /**
         * <code>string msgId = 5;</code>
         */
        public Builder setMsgId(
                String value) {
            copyOnWrite();
            instance.setMsgId(value);
            return this;
        }
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MessageNoticeAck();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            // The merge visitor takes a field from other only when that field is non-empty or
            // non-zero there, so merging never resets a field to its default.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                MessageNoticeAck other = (MessageNoticeAck) arg1;
                id_
                        = visitor.visitString(!id_.isEmpty(), id_,
                        !other.id_.isEmpty(), other.id_);
                time_ = visitor.visitLong(time_ != 0L, time_,
                        other.time_ != 0L, other.time_);
                fr_
                        = visitor.visitString(!fr_.isEmpty(), fr_,
                        !other.fr_.isEmpty(), other.fr_);
                to_
                        = visitor.visitString(!to_.isEmpty(), to_,
                        !other.to_.isEmpty(), other.to_);
                msgId_
                        = visitor.visitString(!msgId_.isEmpty(), msgId_,
                        !other.msgId_.isEmpty(), other.msgId_);
                notice_
                        = visitor.visitString(!notice_.isEmpty(), notice_,
                        !other.notice_.isEmpty(), other.notice_);
                dataType_ = visitor.visitInt(dataType_ != 0, dataType_,
                        other.dataType_ != 0, other.dataType_);
                originMsgTime_ = visitor.visitLong(originMsgTime_ != 0l, originMsgTime_, other.originMsgTime_ != 0l, other.originMsgTime_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            // Loops until tag 0 marks end of input or skipField returns false on an end-group tag;
            // later values overwrite earlier ones for the same field. Afterwards control falls
            // into the next case, which returns the default instance.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 = (1 << 3) | 2, length-delimited; invalid UTF-8 makes
                            // readStringRequireUtf8 throw.
                            case 10: {
                                id_ = input.readStringRequireUtf8();

                                break;
                            }
                            // Tag 16 = (2 << 3) | 0 is a varint; a field 2 sent as
                            // length-delimited (18) falls to default and is skipped.
                            case 16: {

                                time_ = input.readInt64();
                                break;
                            }
                            case 26: {
                                fr_ = input.readStringRequireUtf8();

                                break;
                            }
                            case 34: {
                                to_ = input.readStringRequireUtf8();

                                break;
                            }
                            case 42: {
                                msgId_ = input.readStringRequireUtf8();

                                break;
                            }
                            case 50: {
                                notice_ = input.readStringRequireUtf8();

                                break;
                            }
                            case 56: {

                                dataType_ = input.readInt32();
                                break;
                            }
                            // Tag 64 = (8 << 3) | 0, read as an int64 varint.
                            case 64: {
                                originMsgTime_ = input.readInt64();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partly read message attached, since
                        // dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // The parser is created at most once under the class lock; later calls read the
            // volatile field without locking.
            case GET_PARSER: {
                com.google.protobuf.Parser<MessageNoticeAck> parser = MessageNoticeAck.PARSER;
                if (parser == null) {
                    synchronized (MessageNoticeAck.class) {
                        parser = MessageNoticeAck.PARSER;
                        if (parser == null) {
                            parser = MessageNoticeAck.PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final MessageNoticeAck DEFAULT_INSTANCE;
    private static volatile Parser<MessageNoticeAck> PARSER;

    static {
        // Built and frozen when the class loads, before any builder or parser can reach it.
        DEFAULT_INSTANCE = new MessageNoticeAck();
        DEFAULT_INSTANCE.makeImmutable();
    }

}
