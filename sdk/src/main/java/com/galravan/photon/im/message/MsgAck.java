/*
 * Defines a protobuf-lite acknowledgement message with an id, a 64-bit time, fr and to strings, a
 * repeated list of message ids and a repeated int field dataType. It is encoded in proto3 style,
 * where empty strings and zeros are left out. writeTo and getSerializedSize walk the same fields
 * in the same order, so the computed size matches the bytes written. dynamicMethod answers the
 * library's requests to create, merge, parse and freeze instances. Builders start from the
 * immutable default instance and copy it on first write, and a frozen list is copied again before
 * any later addition.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MsgAck extends GeneratedMessageLite<MsgAck, MsgAck.Builder>
        implements MsgAckOrBuilder {
    /**
     * Only the merge visitor touches this; it ORs in the other message's bits.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    public String id_ = "";
    public static final int TIME_FIELD_NUMBER = 2;
    public long time_;
    public static final int FR_FIELD_NUMBER = 3;
    public String fr_ = "";
    public static final int TO_FIELD_NUMBER = 4;
    public String to_ = "";
    public static final int MSGIDS_FIELD_NUMBER = 5;
    /**
     * Starts as the shared empty list; ensureMsgIdsIsMutable swaps in a private copy before the
     * first add.
     */
    public Internal.ProtobufList<String> msgIds_ =
            GeneratedMessageLite.emptyProtobufList();
    public static final int DATATYPE_FIELD_NUMBER = 6;
    /**
     * Values are accepted on the wire in both unpacked (tag 48) and packed (tag 50) form, but they
     * are always written unpacked, with one tag per value.
     */
    private Internal.IntList dataType_ = emptyIntList();

    private MsgAck() {
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; nothing below uses the returned value.
        getSerializedSize();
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
        // Each id gets its own field-5 entry, so an empty list writes nothing and duplicates are
        // kept.
        for (int i = 0; i < msgIds_.size(); i++) {
            output.writeString(5, msgIds_.get(i));
        }
        for (int i = 0; i < dataType_.size(); i++) {
            output.writeInt32(6, dataType_.getInt(i));
        }
    }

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
        {
            int dataSize = 0;
            for (int i = 0; i < msgIds_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeStringSizeNoTag(msgIds_.get(i));
            }
            size += dataSize;
            // Field 5's tag (42) fits in one byte, so one byte is added per element. Example:
            // msgIds ["ab", "c"] cost 3 + 2 = 5 bytes of length-prefixed strings plus 2 tag bytes,
            // 7 in all.
            size += 1 * msgIds_.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < dataType_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(dataType_.getInt(i));
            }
            size += dataSize;
            // Each value is sized as its own varint plus a one-byte tag (48). A negative value
            // takes 10 varint bytes, so -1 adds 11.
            size += 1 * dataType_.size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MsgAck();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes both lists; later additions go through mutableCopy, which leaves the
                // frozen list untouched.
                msgIds_.makeImmutable();
                dataType_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                MsgAck other = (MsgAck) arg1;
                // Each scalar is taken from other only when the visitor picks it, based on the
                // non-default flags passed here. In a merge, a non-empty value in other replaces
                // this one.
                id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
                time_ = visitor.visitLong(time_ != 0L, time_, other.time_ != 0L, other.time_);
                fr_ = visitor.visitString(!fr_.isEmpty(), fr_, !other.fr_.isEmpty(), other.fr_);
                to_ = visitor.visitString(!to_.isEmpty(), to_, !other.to_.isEmpty(), other.to_);
                // In a merge, the lists are concatenated with this message's items first.
                msgIds_ = visitor.visitList(msgIds_, other.msgIds_);
                dataType_ = visitor.visitIntList(dataType_, other.dataType_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is (field number << 3) | wire type. Tags 10, 26, 34 and 42 are
                        // fields 1, 3, 4 and 5 as length-delimited strings, and 16 is field 2 as a
                        // varint; if a scalar field repeats, the last value wins.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // readStringRequireUtf8 rejects malformed UTF-8 with an
                                // InvalidProtocolBufferException, which is caught below.
                                id_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                time_ = input.readInt64();
                                break;
                            case 26:
                                fr_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                to_ = input.readStringRequireUtf8();
                                break;
                            case 42: {
                                String value = input.readStringRequireUtf8();
                                // A repeated field appends, so several field-5 entries build up
                                // the list in wire order.
                                ensureMsgIdsIsMutable();
                                msgIds_.add(value);
                                break;
                            }
                            case 48:
                                // Copies a frozen list, such as the default's, before the first
                                // append.
                                if (!dataType_.isModifiable()) {
                                    dataType_ = GeneratedMessageLite.mutableCopy(dataType_);
                                }
                                dataType_.addInt(input.readInt32());
                                break;
                            case 50: {
                                // packed encoding of dataType
                                int oldLimit = input.pushLimit(input.readRawVarint32());
                                // The length prefix bounds this run. A length of zero skips the
                                // copy and adds nothing.
                                if (!dataType_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    dataType_ = GeneratedMessageLite.mutableCopy(dataType_);
                                }
                                // Reads varints until the pushed limit is reached, so values
                                // beyond the declared length are not consumed here.
                                while (input.getBytesUntilLimit() > 0) {
                                    dataType_.addInt(input.readInt32());
                                }
                                // Restores the outer limit so that later tags are read from the
                                // rest of the message.
                                input.popLimit(oldLimit);
                                break;
                            }
                            default:
                                // An unknown field is skipped, and an end-group tag stops the
                                // loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped as unchecked because dynamicMethod throws no checked exceptions; the
                    // partly merged message travels with the error.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                            .setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MsgAck> parser = PARSER;
                if (parser == null) {
                    synchronized (MsgAck.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // The volatile field plus the re-check under the lock create exactly
                            // one parser, even when several threads race here.
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<MsgAck>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static MsgAck getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MsgAck> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final static class Builder extends
            GeneratedMessageLite.Builder<
                    MsgAck, MsgAck.Builder> implements
            MsgAckOrBuilder {
        // Construct using com.galravan.photon.im.message.MsgAck.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * @param id The id to set.
         * @return This builder for chaining.
         */
        public final Builder setId(
                String id) {
            // copyOnWrite runs before the null check, so a null argument throws after the copy but
            // leaves the field as it was.
            copyOnWrite();
            if (id == null) throw new NullPointerException();
            instance.id_ = id;
            return this;
        }

        /**
         * @param fr The fr to set.
         * @return This builder for chaining.
         */
        public final Builder setFr(
                String fr) {
            copyOnWrite();
            if (fr == null) throw new NullPointerException();
            instance.fr_ = fr;
            return this;
        }

        /**
         * @param to The to to set.
         * @return This builder for chaining.
         */
        public final Builder setTo(
                String to) {
            copyOnWrite();
            if (to == null) throw new NullPointerException();
            instance.to_ = to;
            return this;
        }

        /**
         * @param values The msgIds to add.
         * @return This builder for chaining.
         */
        public final Builder addAllMsgIds(
                Iterable<String> values) {
            copyOnWrite();
            // Delegates to the message, which makes msgIds_ mutable before appending the values in
            // iteration order.
            instance.addAllMsgIds(values);
            return this;
        }
    }

    private void addAllMsgIds(
            Iterable<String> values) {
        ensureMsgIdsIsMutable();
        AbstractMessageLite.addAll(
                values, msgIds_);
    }

    private void ensureMsgIdsIsMutable() {
        if (!msgIds_.isModifiable()) {
            msgIds_ =
                    GeneratedMessageLite.mutableCopy(msgIds_);
        }
    }

    private static final MsgAck DEFAULT_INSTANCE;

    static {
        MsgAck defaultInstance = new MsgAck();
        DEFAULT_INSTANCE = defaultInstance;
        // Freezes the default's lists so that no builder or parser can add to them.
        defaultInstance.makeImmutable();
    }

    public static Builder newBuilder() {
        // Every builder starts from the shared default and copies it on its first setter call.
        return DEFAULT_INSTANCE.toBuilder();
    }

    private static volatile Parser<MsgAck> PARSER;
}
