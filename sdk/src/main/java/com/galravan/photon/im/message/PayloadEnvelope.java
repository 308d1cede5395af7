/*
 * Defines a protobuf-lite message that carries two ints, a byte payload and a further int size
 * field. Each field is written only when it differs from zero or empty. getSerializedSize sums the
 * same four fields that writeTo emits and caches the result. dynamicMethod merges, parses and
 * builds instances for the library, and one immutable default instance is shared by the parser and
 * by new builders. Builder setters copy that instance on first write, so building never alters the
 * default.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PayloadEnvelope extends GeneratedMessageLite<PayloadEnvelope, PayloadEnvelope.Builder>
        implements PayloadEnvelopeOrBuilder {

    public static final int ARG1_FIELD_NUMBER = 1;
    public int arg1_;
    public static final int ARG2_FIELD_NUMBER = 2;
    public int arg2_;
    public static final int DATA_FIELD_NUMBER = 3;
    /**
     * An empty payload is not serialized, and it reads back as ByteString.EMPTY.
     */
    public ByteString data_ = ByteString.EMPTY;
    public static final int SIZE_FIELD_NUMBER = 4;
    /**
     * Carried as a plain int; nothing here checks it against the length of data_.
     */
    public int size_;

    private PayloadEnvelope() {
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        // Zero is the default for int32 and is skipped, so setting 0 and never setting the field
        // give the same bytes.
        if (arg1_ != 0) {
            output.writeInt32(1, arg1_);
        }
        if (arg2_ != 0) {
            output.writeInt32(2, arg2_);
        }
        if (!data_.isEmpty()) {
            output.writeBytes(3, data_);
        }
        if (size_ != 0) {
            output.writeInt32(4, size_);
        }
    }

    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A cached size stays valid only while the fields are left unchanged after the first call.
        if (size != -1) return size;

        size = 0;
        if (arg1_ != 0) {
            // computeInt32Size counts a one-byte tag plus the varint. For example, arg1_ = 300
            // takes 1 + 2 = 3 bytes, while any negative value takes 1 + 10 = 11.
            size += CodedOutputStream.computeInt32Size(1, arg1_);
        }
        if (arg2_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, arg2_);
        }
        if (!data_.isEmpty()) {
            // Bytes cost a tag, a length varint and the content: a 200-byte payload takes 1 + 2 +
            // 200 = 203.
            size += CodedOutputStream.computeBytesSize(3, data_);
        }
        if (size_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, size_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PayloadEnvelope();
            }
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
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PayloadEnvelope other = (PayloadEnvelope) arg1;
                // In a merge, a non-zero value from other wins, and a zero in other leaves this
                // value as it is.
                arg1_ = visitor.visitInt(arg1_ != 0, arg1_, other.arg1_ != 0, other.arg1_);
                arg2_ = visitor.visitInt(arg2_ != 0, arg2_, other.arg2_ != 0, other.arg2_);
                data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_,
                        other.data_ != ByteString.EMPTY, other.data_);
                size_ = visitor.visitInt(size_ != 0, size_, other.size_ != 0, other.size_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        // Tags 8, 16 and 32 are fields 1, 2 and 4 as varints, and 26 is field 3
                        // length-delimited; a later occurrence of a field overwrites an earlier
                        // one.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                arg1_ = input.readInt32();
                                break;
                            case 16:
                                arg2_ = input.readInt32();
                                break;
                            case 26:
                                data_ = input.readBytes();
                                break;
                            case 32:
                                size_ = input.readInt32();
                                break;
                            default:
                                // An unknown field is skipped, and an end-group tag ends the
                                // message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped as unchecked because dynamicMethod throws no checked exceptions; the
                    // partly merged message is attached.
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
                Parser<PayloadEnvelope> parser = PARSER;
                if (parser == null) {
                    // Double-checked locking on the volatile PARSER creates the parser once and
                    // then reads it without locking.
                    synchronized (PayloadEnvelope.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<PayloadEnvelope>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static PayloadEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PayloadEnvelope> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final static class Builder extends
            GeneratedMessageLite.Builder<
                    PayloadEnvelope, PayloadEnvelope.Builder> implements
            PayloadEnvelopeOrBuilder {
        // Construct using com.galravan.photon.im.message.PayloadEnvelope.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setArg1(int value) {
            // Copies the shared instance on first use so that the default stays unchanged.
            copyOnWrite();
            instance.arg1_ = value;
            return this;
        }

        public final Builder setArg2(int value) {
            copyOnWrite();
            instance.arg2_ = value;
            return this;
        }

        public final Builder setData(ByteString value) {
            copyOnWrite();
            // Null is rejected after the copy; passing ByteString.EMPTY leaves the payload out of
            // the encoding.
            if (value == null) throw new NullPointerException();
            instance.data_ = value;
            return this;
        }

        public final Builder setSize(int value) {
            copyOnWrite();
            instance.size_ = value;
            return this;
        }
    }

    private static final PayloadEnvelope DEFAULT_INSTANCE;

    static {
        PayloadEnvelope defaultInstance = new PayloadEnvelope();
        DEFAULT_INSTANCE = defaultInstance;
        // Freezes the default that every builder and the parser start from.
        defaultInstance.makeImmutable();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    private static volatile Parser<PayloadEnvelope> PARSER;
}
