/*
 * Defines a protobuf-lite message for an IM packet. It carries at most one payload from a oneof of
 * message kinds, plus two scalar fields: lt_ (string, field 101) and lv_ (int64, field 102).
 * dataCase_ names the payload kind and data_ holds the object, and every getter, setter, writer
 * and parser switches on that pair. writeTo and getSerializedSize emit the payload first and then
 * the scalars. Parsing and merging go through dynamicMethod, whose MERGE_FROM_STREAM branch fills
 * a fresh mutable instance tag by tag. DataBuilder copies on write and calls the private setters,
 * and the shared immutable DEFAULT_INSTANCE seeds builders and parsers and supplies fallbacks.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The generic arguments tie the base class to this message and its builder, so inherited methods
 * such as toBuilder, used by newBuilder, return a DataBuilder rather than a plain builder.
 */
public final class ImPacket extends
        GeneratedMessageLite<ImPacket, ImPacket.DataBuilder> implements
        PacketOrBuilder{
    // Field number of the oneof payload currently held in data_ (0 when unset).
    public int dataCase_ = 0;
    /**
     * This holds the payload for the case in dataCase_. Its runtime type must match that case,
     * because every reader casts it without a check and a mismatch throws ClassCastException. It
     * is not read while dataCase_ is 0.
     */
    public java.lang.Object data_;

    /**
     * Each constant equals the wire field number of one oneof payload. Numbers 18 to 49 are not
     * used. DATA_NOT_SET (0) means no payload is held.
     */
    public enum DataCase implements Internal.EnumLite {
        /**
         * Declaration order does not set the numbers: each constant takes its number from the
         * argument, and forNumber maps a number back to a constant.
         */
        AUTH(1),
        AUTHRET(2),
        RET(3),
        DISCONNECT(4),
        PSH(5),
        SYNC(6),
        ACK(7),
        FIN(8),
        CUSTOMMSG(9),
        MSG(10),
        GMSG(11),
        RECALLMSG(12),
        RECALLGMSG(13),
        MSGREAD(14),
        BADGE(15),
        DELMSG(16),
        DELGMSG(17),
        /**
         * The debug and config kinds start at 50, leaving a gap after DELGMSG (17); forNumber and
         * the parse loop list the same numbers.
         */
        DEBUGLOGUPLOAD(50),
        DEBUGLOGCLEAR(51),
        DEBUGLOGTAGADD(52),
        DEBUGLOGTAGCLEAR(53),
        DEBUGLOGPRINT(54),
        DEBUGLOGLEVEL(55),
        IMTRACECONFIG(56),
        IMSTATLOGCONFIG(57),
        /**
         * DATA_NOT_SET is declared last but carries 0, so ordinal() and getNumber() differ for
         * every constant here. For example, AUTH has ordinal 0 and number 1, and DEBUGLOGUPLOAD
         * has ordinal 17 and number 50, so code must use getNumber.
         */
        DATA_NOT_SET(0);
        /**
         * Holds the wire field number for the constant; it is final, so a constant's number never
         * changes after class loading.
         */
        private final int value;

        private DataCase(int value) {
            this.value = value;
        }

        /**
         * This returns null for any number not listed, including 18 to 49 and anything above 57.
         */
        public static DataCase forNumber(int value) {
            // Example traces: forNumber(10) returns MSG, forNumber(50) returns DEBUGLOGUPLOAD, and
            // forNumber(18) falls to default and returns null.
            switch (value) {
                case 1:
                    return AUTH;
                case 2:
                    return AUTHRET;
                case 3:
                    return RET;
                case 4:
                    return DISCONNECT;
                case 5:
                    return PSH;
                case 6:
                    return SYNC;
                case 7:
                    return ACK;
                case 8:
                    return FIN;
                case 9:
                    return CUSTOMMSG;
                case 10:
                    return MSG;
                case 11:
                    return GMSG;
                case 12:
                    return RECALLMSG;
                case 13:
                    return RECALLGMSG;
                case 14:
                    return MSGREAD;
                case 15:
                    return BADGE;
                case 16:
                    return DELMSG;
                case 17:
                    return DELGMSG;
                case 50:
                    return DEBUGLOGUPLOAD;
                case 51:
                    return DEBUGLOGCLEAR;
                case 52:
                    return DEBUGLOGTAGADD;
                case 53:
                    return DEBUGLOGTAGCLEAR;
                case 54:
                    return DEBUGLOGPRINT;
                case 55:
                    return DEBUGLOGLEVEL;
                case 56:
                    return IMTRACECONFIG;
                case 57:
                    return IMSTATLOGCONFIG;
                // Matching 0 here lets an empty packet map to DATA_NOT_SET. VISIT switches on this
                // result, and switching on a null enum throws NullPointerException, so every
                // number stored in dataCase_ must be listed in this switch.
                case 0:
                    return DATA_NOT_SET;
                default:
                    return null;
            }
        }

        /**
         * Implements Internal.EnumLite by returning the wire field number; for example,
         * MSG.getNumber() is 10 and IMSTATLOGCONFIG.getNumber() is 57.
         */
        public int getNumber() {
            return this.value;
        }
    }

    ;

    /**
     * These must stay equal to the DataCase numbers, to the field numbers in writeTo and
     * getSerializedSize, and to the tags in the parse loop.
     */
    public static final int AUTH_FIELD_NUMBER = 1;
    public static final int AUTHRET_FIELD_NUMBER = 2;
    public static final int RET_FIELD_NUMBER = 3;
    public static final int DISCONNECT_FIELD_NUMBER = 4;
    public static final int PSH_FIELD_NUMBER = 5;
    public static final int SYNC_FIELD_NUMBER = 6;
    public static final int ACK_FIELD_NUMBER = 7;
    public static final int FIN_FIELD_NUMBER = 8;
    public static final int CUSTOMMSG_FIELD_NUMBER = 9;
    public static final int MSG_FIELD_NUMBER = 10;
    public static final int GMSG_FIELD_NUMBER = 11;
    public static final int RECALLMSG_FIELD_NUMBER = 12;
    public static final int RECALLGMSG_FIELD_NUMBER = 13;
    public static final int MSGREAD_FIELD_NUMBER = 14;
    public static final int BADGE_FIELD_NUMBER = 15;
    public static final int DELMSG_FIELD_NUMBER = 16;
    public static final int DELGMSG_FIELD_NUMBER = 17;
    /**
     * The debug group uses two-byte tags. For example, DEBUGLOGUPLOAD (50) is read under tag 402
     * and IMSTATLOGCONFIG (57) under tag 57 * 8 + 2 = 458.
     */
    public static final int DEBUGLOGUPLOAD_FIELD_NUMBER = 50;
    public static final int DEBUGLOGCLEAR_FIELD_NUMBER = 51;
    public static final int DEBUGLOGTAGADD_FIELD_NUMBER = 52;
    public static final int DEBUGLOGTAGCLEAR_FIELD_NUMBER = 53;
    public static final int DEBUGLOGPRINT_FIELD_NUMBER = 54;
    public static final int DEBUGLOGLEVEL_FIELD_NUMBER = 55;
    public static final int IMTRACECONFIG_FIELD_NUMBER = 56;
    public static final int IMSTATLOGCONFIG_FIELD_NUMBER = 57;
    /**
     * lt_ and lv_ lie outside the oneof, so they can be set together with any payload.
     */
    public static final int LT_FIELD_NUMBER = 101;
    /**
     * Numbers 101 and 102 are far above the highest oneof number, 57, so these fields can never
     * share a number with a payload case.
     */
    public static final int LV_FIELD_NUMBER = 102;

    /**
     * Instances come only from the static default instance and from NEW_MUTABLE_INSTANCE.
     */
    private ImPacket() {
    }

    /**
     * Like the other payload getters, this never returns null. When another case or no case is
     * set, it returns the type's default instance. An unset payload and an empty one therefore
     * look alike here; check dataCase_ to tell them apart.
     */
    public ChatMessage2 getMsg() {
        // 10 is MSG_FIELD_NUMBER. The check guards the cast below, which would fail if data_ held
        // some other kind.
        if (dataCase_ == 10) {
            return (ChatMessage2) data_;
        }
        return ChatMessage2.getDefaultInstance();
    }

    /**
     * Same pattern as getMsg for case 11. The cast relies on setGmsg or the tag-90 parse branch
     * having stored a ChatMessage under that case.
     */
    public ChatMessage getGmsg() {
        if (dataCase_ == 11) {
            return (ChatMessage) data_;
        }
        return ChatMessage.getDefaultInstance();
    }

    /**
     * Case 12 holds a MessageNoticeAck. When any other case, or none, is set, this returns
     * MessageNoticeAck.defaultInstance() instead.
     */
    public MessageNoticeAck getRecallmsg() {
        if (dataCase_ == 12) {
            return (MessageNoticeAck) data_;
        }
        return MessageNoticeAck.defaultInstance();
    }


    /**
     * Case 13 holds a MessageNotice. When it is not held, the fallback comes from
     * MessageNotice.defaultInstance().
     */
    public MessageNotice getRecallgmsg() {
        if (dataCase_ == 13) {
            return (MessageNotice) data_;
        }
        return MessageNotice.defaultInstance();
    }

    /**
     * Case 14 holds an MsgAck. The fallback from MsgAck.getDefaultInstance() is indistinguishable
     * here from an empty read receipt, so callers check dataCase_ first.
     */
    public MsgAck getMsgread() {
        if (dataCase_ == 14) {
            return (MsgAck) data_;
        }
        return MsgAck.getDefaultInstance();
    }


    /**
     * This starts as "" rather than null because writeTo, getSerializedSize and VISIT all call
     * isEmpty on it.
     */
    public java.lang.String lt_ = "";


    /**
     * A value of 0 also means "not set", and it is never written.
     */
    public long lv_;

    /**
     * Only the case named by dataCase_ is written, so at most one payload ever appears, followed
     * by lt_ and then lv_. An empty lt_ and a zero lv_ are never written, and a reader sees those
     * same defaults.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each cast relies on data_ holding the type paired with its case. A dataCase_ outside the
        // listed numbers matches no branch, and then only lt_ and lv_ are written.
        if (dataCase_ == 1) {
            // writeMessage emits the tag, the payload's size as a varint length and then its
            // bytes; for field 1 the single tag byte is 0x0a.
            output.writeMessage(1, (LoginRequest) data_);
        }
        if (dataCase_ == 2) {
            output.writeMessage(2, (ErrorResponse) data_);
        }
        if (dataCase_ == 3) {
            output.writeMessage(3, (ResponseHeader) data_);
        }
        if (dataCase_ == 4) {
            output.writeMessage(4, (DisconnectNotice) data_);
        }
        if (dataCase_ == 5) {
            output.writeMessage(5, (EmptyMessage) data_);
        }
        if (dataCase_ == 6) {
            output.writeMessage(6, (ConversationVersionMap) data_);
        }
        if (dataCase_ == 7) {
            output.writeMessage(7, (AckPacket) data_);
        }
        if (dataCase_ == 8) {
            // Case 8 is written as a ValueMap, the same type the tag-66 parse branch reads and
            // getSerializedSize casts to.
            output.writeMessage(8, (ValueMap) data_);
        }
        if (dataCase_ == 9) {
            output.writeMessage(9, (Envelope) data_);
        }
        if (dataCase_ == 10) {
            output.writeMessage(10, (ChatMessage2) data_);
        }
        if (dataCase_ == 11) {
            output.writeMessage(11, (ChatMessage) data_);
        }
        if (dataCase_ == 12) {
            output.writeMessage(12, (MessageNoticeAck) data_);
        }
        if (dataCase_ == 13) {
            output.writeMessage(13, (MessageNotice) data_);
        }
        if (dataCase_ == 14) {
            output.writeMessage(14, (MsgAck) data_);
        }
        if (dataCase_ == 15) {
            output.writeMessage(15, (Badge) data_);
        }
        if (dataCase_ == 16) {
            // Field 16 is the first whose tag (130) takes two varint bytes; writeMessage encodes
            // it, and getSerializedSize counts the extra byte through the same field number.
            output.writeMessage(16, (ReceiptMessage) data_);
        }
        if (dataCase_ == 17) {
            output.writeMessage(17, (ReadReceipt) data_);
        }
        if (dataCase_ == 50) {
            // Case 50 holds an UploadPolicy; its tag 402 also takes two bytes.
            output.writeMessage(50, (UploadPolicy) data_);
        }
        if (dataCase_ == 51) {
            output.writeMessage(51, (EmptyMessage3) data_);
        }
        if (dataCase_ == 52) {
            output.writeMessage(52, (TagList) data_);
        }
        if (dataCase_ == 53) {
            output.writeMessage(53, (EmptyMessage4) data_);
        }
        if (dataCase_ == 54) {
            output.writeMessage(54, (EnableMessage) data_);
        }
        if (dataCase_ == 55) {
            output.writeMessage(55, (LevelMessage) data_);
        }
        if (dataCase_ == 56) {
            output.writeMessage(56, (ReportSettings) data_);
        }
        if (dataCase_ == 57) {
            output.writeMessage(57, (ReportConfig) data_);
        }
        // isEmpty tests only the length, so a string of spaces is non-empty and is written.
        if (!lt_.isEmpty()) {
            // writeString encodes lt_ as UTF-8 with a varint length prefix; the parse branch for
            // tag 810 reads it back with readStringRequireUtf8.
            output.writeString(101, lt_);
        }
        // The test is against 0L, so negative values are written as well. For example, lv_ = 300
        // writes the tag bytes 0xB0 0x06 (816) and then the value bytes 0xAC 0x02.
        if (lv_ != 0L) {
            output.writeInt64(102, lv_);
        }
    }

    /**
     * This must count exactly what writeTo emits. A field added to one method must be added to the
     * other, or the length prefixes written for this packet inside another message will be wrong.
     */
    @Override
    public int getSerializedSize() {
        // A value of -1 marks a size that has not been computed yet. The cached value stays right
        // only while the packet is not changed after the first call. The builder's copy-on-write
        // keeps built packets unchanged.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // The count starts from zero, and the branches below add the bytes of each field in the
        // same order that writeTo emits them.
        size = 0;
        // A payload with an empty body still costs 2 bytes here: a one-byte tag and a zero length
        // byte. Fields 1 to 15 have tags below 128 and need one tag byte. Field 16 gives tag 130,
        // so fields 16 and above need two.
        if (dataCase_ == 1) {
            // computeMessageSize adds the tag size, the varint size of the payload's length and
            // that length. For example, a 200-byte LoginRequest body costs 1 + 2 + 200 = 203,
            // since 200 needs two length bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, (LoginRequest) data_);
        }
        if (dataCase_ == 2) {
            size += CodedOutputStream
                    .computeMessageSize(2, (ErrorResponse) data_);
        }
        if (dataCase_ == 3) {
            size += CodedOutputStream
                    .computeMessageSize(3, (ResponseHeader) data_);
        }
        if (dataCase_ == 4) {
            size += CodedOutputStream
                    .computeMessageSize(4, (DisconnectNotice) data_);
        }
        if (dataCase_ == 5) {
            size += CodedOutputStream
                    .computeMessageSize(5, (EmptyMessage) data_);
        }
        if (dataCase_ == 6) {
            size += CodedOutputStream
                    .computeMessageSize(6, (ConversationVersionMap) data_);
        }
        if (dataCase_ == 7) {
            size += CodedOutputStream
                    .computeMessageSize(7, (AckPacket) data_);
        }
        if (dataCase_ == 8) {
            size += CodedOutputStream
                    .computeMessageSize(8, (ValueMap) data_);
        }
        if (dataCase_ == 9) {
            size += CodedOutputStream
                    .computeMessageSize(9, (Envelope) data_);
        }
        if (dataCase_ == 10) {
            // Case 10 is counted as a ChatMessage2, the same type getMsg returns and writeTo
            // writes.
            size += CodedOutputStream
                    .computeMessageSize(10, (ChatMessage2) data_);
        }
        if (dataCase_ == 11) {
            size += CodedOutputStream
                    .computeMessageSize(11, (ChatMessage) data_);
        }
        if (dataCase_ == 12) {
            size += CodedOutputStream
                    .computeMessageSize(12, (MessageNoticeAck) data_);
        }
        if (dataCase_ == 13) {
            size += CodedOutputStream
                    .computeMessageSize(13, (MessageNotice) data_);
        }
        if (dataCase_ == 14) {
            size += CodedOutputStream
                    .computeMessageSize(14, (MsgAck) data_);
        }
        if (dataCase_ == 15) {
            size += CodedOutputStream
                    .computeMessageSize(15, (Badge) data_);
        }
        if (dataCase_ == 16) {
            // Tag 130 takes two bytes, so an empty ReceiptMessage costs 3 bytes here: two tag
            // bytes and one zero-length byte.
            size += CodedOutputStream
                    .computeMessageSize(16, (ReceiptMessage) data_);
        }
        if (dataCase_ == 17) {
            size += CodedOutputStream
                    .computeMessageSize(17, (ReadReceipt) data_);
        }
        if (dataCase_ == 50) {
            // Tag 402 also takes two bytes, so an empty UploadPolicy costs 3 bytes, and a 5-byte
            // body costs 2 + 1 + 5 = 8.
            size += CodedOutputStream
                    .computeMessageSize(50, (UploadPolicy) data_);
        }
        if (dataCase_ == 51) {
            size += CodedOutputStream
                    .computeMessageSize(51, (EmptyMessage3) data_);
        }
        if (dataCase_ == 52) {
            size += CodedOutputStream
                    .computeMessageSize(52, (TagList) data_);
        }
        if (dataCase_ == 53) {
            size += CodedOutputStream
                    .computeMessageSize(53, (EmptyMessage4) data_);
        }
        if (dataCase_ == 54) {
            size += CodedOutputStream
                    .computeMessageSize(54, (EnableMessage) data_);
        }
        if (dataCase_ == 55) {
            size += CodedOutputStream
                    .computeMessageSize(55, (LevelMessage) data_);
        }
        if (dataCase_ == 56) {
            size += CodedOutputStream
                    .computeMessageSize(56, (ReportSettings) data_);
        }
        if (dataCase_ == 57) {
            size += CodedOutputStream
                    .computeMessageSize(57, (ReportConfig) data_);
        }
        // For example, lt_ = "ab" costs 5 bytes: 2 bytes for tag 810, 1 length byte and 2 data
        // bytes.
        if (!lt_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(101, lt_);
        }
        // For example, lv_ = 1 costs 3 bytes: 2 for tag 816 (816 >= 128 needs two varint bytes)
        // plus 1 for the value. A negative lv_ always costs 2 + 10 = 12 bytes, because int64
        // varints sign-extend to 64 bits.
        if (lv_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(102, lv_);
        }
        // The cache is written only after every field has been counted. A ClassCastException from
        // a cast above therefore leaves it at -1, and the next call recomputes.
        memoizedSerializedSize = size;
        return size;
    }


    /**
     * This throws InvalidProtocolBufferException on malformed input. An empty array yields a
     * packet with no payload, an empty lt_ and a zero lv_.
     */
    public static com.galravan.photon.im.message.ImPacket parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // The base method makes a fresh packet from DEFAULT_INSTANCE, merges the bytes into it
        // through the MERGE_FROM_STREAM branch and then checks initialization, which the
        // IS_INITIALIZED branch always passes.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }


    /**
     * The builder starts from the empty default packet: no payload, empty lt_ and zero lv_.
     */
    public static DataBuilder newBuilder() {
        // Each call returns a separate DataBuilder made through the NEW_BUILDER branch. Builders
        // from two calls never share state.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Null is rejected before any field changes, so a failed call leaves the previous payload in
     * place. A successful call replaces whatever payload was held, of any kind. The other setters
     * below follow the same rules.
     */
    private void setAuth(LoginRequest value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // data_ and dataCase_ must change together. Changing only one would make the getters,
        // writeTo and getSerializedSize cast data_ to the wrong type.
        data_ = value;
        // 1 is AUTH_FIELD_NUMBER. The stored number decides which branch of writeTo emits the
        // value, here field 1 with tag byte 0x0a.
        dataCase_ = 1;
    }

    /**
     * Stores case 10, so getMsg afterwards returns this same object rather than a default.
     */
    private void setMsg(ChatMessage2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 10;
    }

    /**
     * Stores case 11. Calling it after setMsg drops the ChatMessage2 without merging it.
     */
    private void setGmsg(ChatMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 11;
    }

    /**
     * Stores case 12, which writeTo emits as field 12 with tag 98.
     */
    private void setRecallmsg(MessageNoticeAck value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 12;
    }

    /**
     * Stores case 13, which the tag-106 parse branch reads back as a MessageNotice.
     */
    private void setRecallgmsg(MessageNotice value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 13;
    }

    /**
     * Stores case 14, after which getMsgread returns value.
     */
    private void setMsgread(MsgAck value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 14;
    }

    /**
     * Stores case 15, which writeTo and getSerializedSize handle as a Badge payload like any other
     * case.
     */
    private void setBadge(Badge value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 15;
    }

    /**
     * Case 16 pairs with ReceiptMessage. This pairing must match the casts for 16 in writeTo,
     * getSerializedSize and the tag-130 parse branch.
     */
    private void setDelmsg(ReceiptMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 16;
    }

    /**
     * Case 17 pairs with ReadReceipt, matching tag 138 in the parse loop and the two-byte tag
     * counted in getSerializedSize.
     */
    private void setDelgmsg(ReadReceipt value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 17;
    }

    /**
     * Every setter calls copyOnWrite before changing anything. This keeps packets already built
     * from this builder, and the shared default instance, unchanged.
     */
    public static final class DataBuilder extends
            GeneratedMessageLite.Builder<
                    com.galravan.photon.im.message.ImPacket, DataBuilder>
            implements
                    PacketOrBuilder {
        /**
         * It is private, so builders come only from the NEW_BUILDER branch. The base class
         * receives DEFAULT_INSTANCE as the prototype for the packet under construction.
         */
        private DataBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * This replaces any payload kind already set on the builder. A null throws
         * NullPointerException and leaves the built content as it was.
         */
        public DataBuilder setAuth(LoginRequest value) {
            // copyOnWrite must come before the instance call. After build() has handed out the
            // current instance, changing it in place would alter that packet.
            copyOnWrite();
            // instance is the base builder's packet under construction; the private setter on it
            // does the null check and sets both oneof fields.
            instance.setAuth(value);
            // Returning this lets calls chain, as in newBuilder().setAuth(request).build().
            return this;
        }


        /**
         * Replaces any held payload with a GMSG (case 11) payload on the builder's copy.
         */
        public DataBuilder setGmsg(ChatMessage value) {
            copyOnWrite();
            instance.setGmsg(value);
            return this;
        }


        /**
         * Sets case 13 on the builder's copy. A packet already built keeps its old payload.
         */
        public DataBuilder setRecallgmsg(MessageNotice value) {
            copyOnWrite();
            instance.setRecallgmsg(value);
            return this;
        }


        /**
         * Sets case 12. The same null rule applies: a null throws before either oneof field is
         * touched.
         */
        public DataBuilder setRecallmsg(MessageNoticeAck value) {
            copyOnWrite();
            instance.setRecallmsg(value);
            return this;
        }

        /**
         * Trace: setGmsg(a) then setMsg(b) leaves dataCase_ at 10 and data_ as b, and a is
         * dropped, not merged.
         */
        public DataBuilder setMsg(ChatMessage2 value) {
            copyOnWrite();
            instance.setMsg(value);
            return this;
        }

        /**
         * Sets case 14, after which getMsgread on the built packet returns value.
         */
        public DataBuilder setMsgread(MsgAck value) {
            copyOnWrite();
            instance.setMsgread(value);
            return this;
        }


        /**
         * Sets case 15, which writeTo emits as field 15 with one tag byte (122).
         */
        public DataBuilder setBadge(Badge value) {
            copyOnWrite();
            instance.setBadge(value);
            return this;
        }


        /**
         * copyOnWrite runs before the null check in the private setter. A null argument may
         * therefore still trigger a copy, though the content stays the same.
         */
        public DataBuilder setDelmsg(ReceiptMessage value) {
            copyOnWrite();
            instance.setDelmsg(value);
            return this;
        }


        /**
         * Sets case 17, whose two-byte tag 138 getSerializedSize counts.
         */
        public DataBuilder setDelgmsg(ReadReceipt value) {
            copyOnWrite();
            instance.setDelgmsg(value);
            return this;
        }
    }

    /**
     * The lite runtime routes every generic operation on this message through this method, keyed
     * by MethodToInvoke. Each branch returns what the base class expects for that operation.
     */
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Returns a blank mutable packet. Parsing and builders fill this object, never the
                // shared default.
                return new com.galravan.photon.im.message.ImPacket();
            }
            // A non-null result reports the packet as initialized. No field is checked here.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There is nothing to freeze: the packet holds no list or map fields.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                // toBuilder in the base class creates builders through this branch, and newBuilder
                // relies on it.
                return new DataBuilder();
            }
            // lt_ and lv_ count as present only when non-empty and non-zero. So merging from a
            // packet whose lt_ is "" or whose lv_ is 0 keeps this packet's values.
            case VISIT: {
                // arg0 carries the visitor that decides how fields are combined, and arg1 the
                // packet being visited alongside this one.
                Visitor visitor = (Visitor) arg0;
                com.galravan.photon.im.message.ImPacket other =
                        (com.galravan.photon.im.message.ImPacket) arg1;
                lt_ = visitor.visitString(!lt_.isEmpty(), lt_,
                        !other.lt_.isEmpty(), other.lt_);
                lv_ = visitor.visitLong(lv_ != 0L, lv_,
                        other.lv_ != 0L, other.lv_);
                // This branches on the other packet's case. The first argument tells the visitor
                // whether this packet already holds the same kind, so it can combine the two
                // instead of replacing one with the other.
                switch (DataCase.forNumber(other.dataCase_)) {
                    case AUTH: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 1,
                                data_, other.data_);
                        break;
                    }
                    case AUTHRET: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 2,
                                data_, other.data_);
                        break;
                    }
                    case RET: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 3,
                                data_, other.data_);
                        break;
                    }
                    case DISCONNECT: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 4,
                                data_, other.data_);
                        break;
                    }
                    case PSH: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 5,
                                data_, other.data_);
                        break;
                    }
                    case SYNC: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 6,
                                data_, other.data_);
                        break;
                    }
                    case ACK: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 7,
                                data_, other.data_);
                        break;
                    }
                    case FIN: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 8,
                                data_, other.data_);
                        break;
                    }
                    case CUSTOMMSG: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 9,
                                data_, other.data_);
                        break;
                    }
                    case MSG: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 10,
                                data_, other.data_);
                        break;
                    }
                    // For example, if this packet holds MSG (10) and the other holds GMSG (11),
                    // this branch passes false. A merge then takes the other's ChatMessage, and
                    // the case update below sets 11.
                    case GMSG: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 11,
                                data_, other.data_);
                        break;
                    }
                    case RECALLMSG: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 12,
                                data_, other.data_);
                        break;
                    }
                    case RECALLGMSG: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 13,
                                data_, other.data_);
                        break;
                    }
                    case MSGREAD: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 14,
                                data_, other.data_);
                        break;
                    }
                    case BADGE: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 15,
                                data_, other.data_);
                        break;
                    }
                    case DELMSG: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 16,
                                data_, other.data_);
                        break;
                    }
                    case DELGMSG: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 17,
                                data_, other.data_);
                        break;
                    }
                    case DEBUGLOGUPLOAD: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 50,
                                data_, other.data_);
                        break;
                    }
                    case DEBUGLOGCLEAR: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 51,
                                data_, other.data_);
                        break;
                    }
                    case DEBUGLOGTAGADD: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 52,
                                data_, other.data_);
                        break;
                    }
                    case DEBUGLOGTAGCLEAR: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 53,
                                data_, other.data_);
                        break;
                    }
                    case DEBUGLOGPRINT: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 54,
                                data_, other.data_);
                        break;
                    }
                    case DEBUGLOGLEVEL: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 55,
                                data_, other.data_);
                        break;
                    }
                    case IMTRACECONFIG: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 56,
                                data_, other.data_);
                        break;
                    }
                    case IMSTATLOGCONFIG: {
                        data_ = visitor.visitOneofMessage(dataCase_ == 57,
                                data_, other.data_);
                        break;
                    }
                    // The other packet has no payload, so the visitor is told only whether this
                    // one has one.
                    case DATA_NOT_SET: {
                        visitor.visitOneofNotSet(dataCase_ != 0);
                        break;
                    }
                }
                // Only a merge takes over the other packet's case, and only when that packet has
                // one. Merging from a packet with no payload keeps this packet's payload and case.
                if (visitor == MergeFromVisitor.INSTANCE
                        && other.dataCase_ != 0) {
                    this.dataCase_ = other.dataCase_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                // For this operation arg0 carries the input stream and arg1 the extension
                // registry. The registry is handed on to every nested readMessage call.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    // The loop runs until a zero tag or an end-group tag; each pass consumes
                    // exactly one field.
                    boolean done = false;
                    while (!done) {
                        // A tag packs the field number and wire type as (field << 3) | type. A tag
                        // of 0 means the input is used up, and that ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // This is field 1 with wire type 2 (length-delimited): 1 << 3 | 2 = 10
                            // = 0x0a. Every message case below follows the same rule. For example,
                            // field 17 gives 17 * 8 + 2 = 138, and field 50 gives 50 * 8 + 2 =
                            // 402.
                            case 0x0000000a: {
                                LoginRequest.Builder subBuilder = null;
                                // When a payload of the same kind is already held, the new bytes
                                // are merged into it instead of replacing it, so a payload split
                                // across repeated occurrences is combined. A payload of a
                                // different kind is simply replaced, so the last oneof field on
                                // the wire wins.
                                if (dataCase_ == 1) {
                                    subBuilder = ((LoginRequest) data_)
                                            .toBuilder();
                                }
                                // readMessage reads the length prefix and parses exactly that many
                                // bytes as a new LoginRequest. A bad length or truncated input
                                // throws InvalidProtocolBufferException, which is caught below.
                                data_ = input.readMessage(
                                        LoginRequest.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((LoginRequest) data_);
                                    // buildPartial keeps the merged result without any
                                    // initialization check, just like the readMessage call above.
                                    data_ = subBuilder.buildPartial();
                                }
                                // The case is set only after data_ is stored. If readMessage
                                // throws, neither field changes, so the pair stays consistent.
                                dataCase_ = 1;
                                break;
                            }
                            // 18 = 2 * 8 + 2, which is field 2 with wire type 2.
                            case 18: {
                                ErrorResponse.Builder subBuilder = null;
                                if (dataCase_ == 2) {
                                    subBuilder = ((ErrorResponse)data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        ErrorResponse.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ErrorResponse)data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 2;
                                break;
                            }
                            // 26 = 3 * 8 + 2, which is field 3.
                            case 26: {
                                ResponseHeader.Builder subBuilder = null;
                                if (dataCase_ == 3) {
                                    subBuilder = ((ResponseHeader)data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        ResponseHeader.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ResponseHeader)data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 3;
                                break;
                            }
                            // 34 = 4 * 8 + 2, which is field 4.
                            case 34: {
                                DisconnectNotice.Builder subBuilder = null;
                                if (dataCase_ == 4) {
                                    subBuilder = ((DisconnectNotice)data_)
                                            .toBuilder();
                                }
                                data_ = input.readMessage(
                                        DisconnectNotice.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DisconnectNotice)data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 4;
                                break;
                            }
                            // 42 = 5 * 8 + 2, which is field 5.
                            case 42: {
                                EmptyMessage.Builder subBuilder = null;
                                if (dataCase_ == 5) {
                                    subBuilder = ((EmptyMessage)data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        EmptyMessage.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((EmptyMessage)data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 5;
                                break;
                            }
                            // Tag 50 is field 6 (6 * 8 + 2), not field 50; field 50 arrives under
                            // tag 402 further down.
                            case 50: {
                                ConversationVersionMap.Builder subBuilder = null;
                                if (dataCase_ == 6) {
                                    subBuilder = ((ConversationVersionMap)data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        ConversationVersionMap.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ConversationVersionMap)data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 6;
                                break;
                            }
                            // 58 = 7 * 8 + 2, which is field 7.
                            case 58: {
                                AckPacket.Builder subBuilder = null;
                                if (dataCase_ == 7) {
                                    subBuilder = ((AckPacket)data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        AckPacket.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((AckPacket)data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 7;
                                break;
                            }
                            case 66: {
                                // ValueMap's builder type is ValueMap.ValueMapBuilder, but the
                                // same-kind merge steps match the other cases.
                                ValueMap.ValueMapBuilder subBuilder = null;
                                if (dataCase_ == 8) {
                                    subBuilder = ((ValueMap)data_)
                                            .toBuilder();
                                }
                                data_ = input.readMessage(
                                        ValueMap.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ValueMap) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 8;
                                break;
                            }
                            case 74: {
                                Envelope.Builder subBuilder = null;
                                if (dataCase_ == 9) {
                                    subBuilder = ((Envelope)data_)
                                            .toBuilder();
                                }
                                data_ = input.readMessage(
                                        Envelope.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Envelope)data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 9;
                                break;
                            }
                            // 82 = 10 * 8 + 2, which is field 10, read as a ChatMessage2.
                            case 82: {
                                ChatMessage2.ChatMessageBuilder subBuilder = null;
                                if (dataCase_ == 10) {
                                    subBuilder = ((ChatMessage2)data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        ChatMessage2.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ChatMessage2)data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 10;
                                break;
                            }
                            case 90: {
                                ChatMessage.Builder subBuilder = null;
                                if (dataCase_ == 11) {
                                    subBuilder = ((com.galravan.photon.im.message.ChatMessage)data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        com.galravan.photon.im.message.ChatMessage.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((com.galravan.photon.im.message.ChatMessage)data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 11;
                                break;
                            }
                            case 98: {
                                MessageNoticeAck.Builder subBuilder = null;
                                if (dataCase_ == 12) {
                                    subBuilder = ((MessageNoticeAck) data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        MessageNoticeAck.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((MessageNoticeAck) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 12;
                                break;
                            }
                            case 106: {
                                MessageNotice.Builder subBuilder = null;
                                if (dataCase_ == 13) {
                                    subBuilder = ((MessageNotice) data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        MessageNotice.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((MessageNotice) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 13;
                                break;
                            }
                            case 114: {
                                MsgAck.Builder subBuilder = null;
                                if (dataCase_ == 14) {
                                    subBuilder = ((MsgAck) data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        MsgAck.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((MsgAck) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 14;
                                break;
                            }
                            case 122: {
                                Badge.Builder subBuilder = null;
                                if (dataCase_ == 15) {
                                    subBuilder = ((Badge) data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        Badge.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Badge) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 15;
                                break;
                            }
                            // 130 = 16 * 8 + 2, the first two-byte tag. readTag returns the
                            // decoded number, so the case label is 130, not its encoded bytes.
                            case 130: {
                                ReceiptMessage.Builder subBuilder = null;
                                if (dataCase_ == 16) {
                                    subBuilder = ((ReceiptMessage) data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        ReceiptMessage.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ReceiptMessage) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 16;
                                break;
                            }
                            // 138 = 17 * 8 + 2, which is field 17.
                            case 138: {
                                ReadReceipt.ReadReceiptBuilder subBuilder = null;
                                if (dataCase_ == 17) {
                                    subBuilder = ((ReadReceipt) data_).toBuilder();
                                }
                                // This parser comes from getParser rather than parser; its result
                                // must be a ReadReceipt, since the merge step and writeTo cast to
                                // that type.
                                data_ = input.readMessage(
                                        ReadReceipt.getParser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ReadReceipt) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 17;
                                break;
                            }
                            case 402: {
                                UploadPolicy.UploadPolicyBuilder subBuilder = null;
                                if (dataCase_ == 50) {
                                    subBuilder = ((UploadPolicy) data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        UploadPolicy.getParser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((UploadPolicy) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 50;
                                break;
                            }
                            // 410 = 51 * 8 + 2, which is field 51.
                            case 410: {
                                EmptyMessage3.Builder subBuilder = null;
                                if (dataCase_ == 51) {
                                    subBuilder = ((EmptyMessage3) data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        EmptyMessage3.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((EmptyMessage3) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 51;
                                break;
                            }
                            // 418 = 52 * 8 + 2, which is field 52.
                            case 418: {
                                TagList.Builder subBuilder = null;
                                if (dataCase_ == 52) {
                                    subBuilder = ((TagList) data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        TagList.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((TagList) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 52;
                                break;
                            }
                            // 426 = 53 * 8 + 2, which is field 53.
                            case 426: {
                                EmptyMessage4.EmptyMessageBuilder subBuilder = null;
                                if (dataCase_ == 53) {
                                    subBuilder = ((EmptyMessage4) data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        EmptyMessage4.getParser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((EmptyMessage4) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 53;
                                break;
                            }
                            // 434 = 54 * 8 + 2, which is field 54.
                            case 434: {
                                EnableMessage.Builder subBuilder = null;
                                if (dataCase_ == 54) {
                                    subBuilder = ((EnableMessage) data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        EnableMessage.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((EnableMessage) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 54;
                                break;
                            }
                            // 442 = 55 * 8 + 2, which is field 55.
                            case 442: {
                                LevelMessage.Builder subBuilder = null;
                                if (dataCase_ == 55) {
                                    subBuilder = ((LevelMessage) data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        LevelMessage.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((LevelMessage) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 55;
                                break;
                            }
                            // 450 = 56 * 8 + 2, which is field 56.
                            case 450: {
                                ReportSettings.Builder subBuilder = null;
                                if (dataCase_ == 56) {
                                    subBuilder = ((ReportSettings) data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        ReportSettings.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ReportSettings) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 56;
                                break;
                            }
                            // 458 = 57 * 8 + 2, which is field 57, the highest oneof number.
                            case 458: {
                                ReportConfig.Builder subBuilder = null;
                                if (dataCase_ == 57) {
                                    subBuilder = ((ReportConfig) data_).toBuilder();
                                }
                                data_ = input.readMessage(
                                        ReportConfig.parser(),
                                        extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ReportConfig) data_);
                                    data_ = subBuilder.buildPartial();
                                }
                                dataCase_ = 57;
                                break;
                            }
                            // This is field 101 with wire type 2: 101 * 8 + 2 = 810. Invalid UTF-8
                            // makes the read throw rather than store a damaged string.
                            case 810: {
                                // A later occurrence of field 101 overwrites an earlier one, so
                                // the last lt_ on the wire wins. An empty string read here leaves
                                // lt_ looking unset.
                                lt_ = input.readStringRequireUtf8();

                                break;
                            }
                            // This is field 102 with wire type 0 (varint): 102 * 8 + 0 = 816.
                            case 816: {
                                // readInt64 decodes the varint as a signed long, so a 10-byte
                                // varint with the top bit set yields a negative lv_. A repeated
                                // field 102 keeps the last value.
                                lv_ = input.readInt64();
                                break;
                            }
                            default: {
                                // Fields with unknown tags are skipped, so data this class does
                                // not know about does not stop the parse. skipField returns false
                                // only on an end-group tag, and that also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The exception is wrapped in an unchecked one because dynamicMethod declares
                    // no checked exceptions. The partly filled packet travels with it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures are reported as protocol errors too, and they carry the
                    // same partial packet.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // MERGE_FROM_STREAM falls through to here once its loop ends, which is what the
            // "fallthrough" suppression covers. The parsed data stays in this instance, and the
            // default instance returned here carries none of it.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // PARSER is volatile, so this double-checked lazy creation publishes a fully built
            // parser. The lock ensures that at most one parser is created.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (ImPacket.class) {
                        if (PARSER == null) {
                            // The parser builds each parsed packet from DEFAULT_INSTANCE, so the
                            // static block must have set that field before this line runs.
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                // Every caller gets the same parser object once it exists.
                return PARSER;
            }
        }
        // Reached only for a MethodToInvoke value with no branch above. Every listed branch
        // returns, and MERGE_FROM_STREAM returns through GET_DEFAULT_INSTANCE.
        throw new UnsupportedOperationException();
    }


    /**
     * This instance is shared by the getters, parseFrom and newBuilder. It is made immutable right
     * after creation and must never be modified.
     */
    private static final com.galravan.photon.im.message.ImPacket DEFAULT_INSTANCE;

    static {
        ImPacket defaultInstance = new com.galravan.photon.im.message.ImPacket();
        // The field is assigned before makeImmutable runs, so it is already set when that call
        // reaches dynamicMethod.
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    /**
     * Stays null until the first GET_PARSER request and is then created once.
     */
    private static volatile Parser<com.galravan.photon.im.message.ImPacket> PARSER;
}
