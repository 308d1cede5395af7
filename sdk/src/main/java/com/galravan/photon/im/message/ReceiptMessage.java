/*
 * Holds a read-receipt packet as a protobuf-lite message with string fields id, fr and to, a long
 * time, and a repeated string list msgIds, and converts it to and from the protobuf wire format.
 * Callers start from newBuilder, which works on a copy of the shared immutable default instance,
 * and set fields through Builder. writeTo emits the bytes whose length getSerializedSize computes
 * and caches. Parsing goes through parser(), whose lazily created parser drives the
 * MERGE_FROM_STREAM branch of dynamicMethod to fill a fresh instance tag by tag. Fields at their
 * default (empty string, zero time, empty list) are left off the wire and read back as defaults.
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

//已读回执包
public final class ReceiptMessage extends GeneratedMessageLite<ReceiptMessage, ReceiptMessage.Builder> implements ReceiptMessageOrBuilder {
    /**
     * Only touched in the VISIT branch, where a merge ORs in the other message's bits.
     */
    private int bitField0_;
    /**
     * Each wire tag read in MERGE_FROM_STREAM is field number << 3 plus wire type, so field 1 as a
     * length-delimited string gives 10 and field 2 as a varint gives 16.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private String id_ = "";
    public static final int TIME_FIELD_NUMBER = 2;
    private long time_;
    public static final int FR_FIELD_NUMBER = 3;
    public String fr_ = "";
    public static final int TO_FIELD_NUMBER = 4;
    public String to_ = "";
    public static final int MSGIDS_FIELD_NUMBER = 5;
    /**
     * Starts as the shared empty immutable list; Builder and the parser swap in a mutable copy
     * before adding to it.
     */
    public Internal.ProtobufList<String> msgIds_ = emptyProtobufList();
    private static final ReceiptMessage DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked locking in GET_PARSER publishes a fully built parser.
     */
    private static volatile Parser<ReceiptMessage> PARSER;

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Writes fields in ascending field-number order and skips default values, but writes every
     * msgIds element under its own tag 5, including empty strings.
     */
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!this.id_.isEmpty()) {
            output.writeString(1, this.id_);
        }
        if (this.time_ != 0) {
            output.writeInt64(2, this.time_);
        }
        if (!this.fr_.isEmpty()) {
            output.writeString(3, this.fr_);
        }
        if (!this.to_.isEmpty()) {
            output.writeString(4, this.to_);
        }
        for (int i = 0; i < this.msgIds_.size(); i++) {
            output.writeString(5, this.msgIds_.get(i));
        }
    }

    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        // -1 means not yet computed; any other value was stored by an earlier call and is returned
        // unchanged.
        if (memoized != -1) {
            return memoized;
        }
        int size = this.id_.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, this.id_);
        if (this.time_ != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.time_);
        }
        if (!this.fr_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.fr_);
        }
        if (!this.to_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.to_);
        }
        int dataSize = 0;
        for (int i = 0; i < this.msgIds_.size(); i++) {
            dataSize += CodedOutputStream.computeStringSizeNoTag(this.msgIds_.get(i));
        }
        // Each msgIds element adds one tag byte because tag 42 fits in one varint byte; e.g.
        // ["x","yz"] gives no-tag sizes 2 + 3 = 5, plus 2 tag bytes, so 7.
        size = (size + dataSize) + (this.msgIds_.size() * 1);
        this.memoizedSerializedSize = size;
        return size;
    }

    private ReceiptMessage() {
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ReceiptMessage, Builder> implements ReceiptMessageOrBuilder {
        private Builder() {
            super(ReceiptMessage.DEFAULT_INSTANCE);
        }

        public final Builder setId(String value) {
            // Called first so the change lands on a private copy rather than on the default
            // instance or an already built message.
            copyOnWrite();
            ReceiptMessage receiptMessage = this.instance;
            // Null is rejected with a NullPointerException; the field keeps its previous value.
            if (value != null) {
                receiptMessage.id_ = value;
                return this;
            }
            throw new NullPointerException();
        }

        public final Builder setTime(long value) {
            copyOnWrite();
            this.instance.time_ = value;
            return this;
        }

        public final Builder setFr(String value) {
            copyOnWrite();
            ReceiptMessage receiptMessage = this.instance;
            if (value != null) {
                receiptMessage.fr_ = value;
                return this;
            }
            throw new NullPointerException();
        }

        public final Builder setTo(String value) {
            copyOnWrite();
            ReceiptMessage receiptMessage = this.instance;
            if (value != null) {
                receiptMessage.to_ = value;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Appends to any ids already present rather than replacing them.
         */
        public final Builder addAllMsgIds(Iterable<String> values) {
            copyOnWrite();
            ReceiptMessage receiptMessage = this.instance;
            // The list may be the shared immutable empty list, so it is copied before anything is
            // added.
            if (!receiptMessage.msgIds_.isModifiable()) {
                receiptMessage.msgIds_ = GeneratedMessageLite.mutableCopy(receiptMessage.msgIds_);
            }
            AbstractMessageLite.addAll(values, receiptMessage.msgIds_);
            return this;
        }

        /**
         * Only used by NEW_BUILDER in dynamicMethod; the byte argument is ignored.
         */
        Builder(byte b) {
            this();
        }
    }

    public static ReceiptMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ReceiptMessage receiptMessage = new ReceiptMessage();
        DEFAULT_INSTANCE = receiptMessage;
        // Freezing the default instance runs MAKE_IMMUTABLE, which locks its msgIds_ list.
        receiptMessage.makeImmutable();
    }

    /**
     * Single dispatch point through which the protobuf runtime creates instances, builders and the
     * parser, merges messages and parses streams.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReceiptMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                this.msgIds_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ReceiptMessage other = (ReceiptMessage) arg1;
                // The isEmpty() ^ true expressions negate isEmpty, passing whether each side holds
                // a non-default value.
                this.id_ = visitor.visitString(this.id_.isEmpty() ^ true, this.id_, other.id_.isEmpty() ^ true, other.id_);
                this.time_ = visitor.visitLong(this.time_ != 0, this.time_, other.time_ != 0, other.time_);
                this.fr_ = visitor.visitString(this.fr_.isEmpty() ^ true, this.fr_, other.fr_.isEmpty() ^ true, other.fr_);
                this.to_ = visitor.visitString(this.to_.isEmpty() ^ true, this.to_, other.to_.isEmpty() ^ true, other.to_);
                this.msgIds_ = visitor.visitList(this.msgIds_, other.msgIds_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.id_ = input.readStringRequireUtf8();
                            } else if (tag == 16) {
                                this.time_ = input.readInt64();
                            } else if (tag == 26) {
                                this.fr_ = input.readStringRequireUtf8();
                            } else if (tag == 34) {
                                this.to_ = input.readStringRequireUtf8();
                            } else if (tag == 42) {
                                String value = input.readStringRequireUtf8();
                                // Repeated tag-42 entries accumulate, so a list inherited from the
                                // default instance is copied first.
                                if (!this.msgIds_.isModifiable()) {
                                    this.msgIds_ = GeneratedMessageLite.mutableCopy(this.msgIds_);
                                }
                                this.msgIds_.add(value);
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the failure with the partly filled message attached so the runtime
                        // can report what was read.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException is first converted to InvalidProtocolBufferException
                        // so callers see one failure type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ReceiptMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached by GET_DEFAULT_INSTANCE and after a stream merge, which has already filled this
        // instance in place.
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReceiptMessage> parser() {
        // Returns the parser held in PARSER, creating it on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
