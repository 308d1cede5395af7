package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A custom message: an id and a PayloadEnvelope. An unset data_ is null, reads as the
 * PayloadEnvelope default and is not written.
 */
public final class Envelope extends
        GeneratedMessageLite<Envelope, Envelope.Builder> {
    private Envelope() {
        id_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    public String id_;

    public static final int DATA_FIELD_NUMBER = 2;
    private PayloadEnvelope data_;

    public PayloadEnvelope getData() {
        return data_ == null ? PayloadEnvelope.getDefaultInstance() : data_;
    }

    public final void writeTo(CodedOutputStream codedOutputStream)
            throws IOException {
        if (!this.id_.isEmpty()) {
            codedOutputStream.writeString(1, this.id_);
        }
        if (this.data_ != null) {
            codedOutputStream.writeMessage(2, getData());
        }
    }

    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (!this.id_.isEmpty()) {
            i2 = 0 + CodedOutputStream.computeStringSize(1, this.id_);
        }
        if (this.data_ != null) {
            i2 += CodedOutputStream.computeMessageSize(2, getData());
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Envelope, Builder> {
        private Builder() {
            super(Envelope.DEFAULT_INSTANCE);
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke methodToInvoke, Object obj,
            Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Envelope();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) obj;
                Envelope other = (Envelope) obj2;
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.data_ = (PayloadEnvelope) visitor.visitMessage(this.data_, other.data_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z = false;
                while (!z) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            z = true;
                        } else if (readTag == 10) {
                            this.id_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 18) {
                            // A repeated field 2 is merged into the payload already read.
                            PayloadEnvelope.Builder subBuilder = null;
                            if (this.data_ != null) {
                                subBuilder = this.data_.toBuilder();
                            }
                            this.data_ = codedInputStream.readMessage(PayloadEnvelope.parser(), extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.data_);
                                this.data_ = subBuilder.buildPartial();
                            }
                        } else if (!codedInputStream.skipField(readTag)) {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Envelope.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final Envelope DEFAULT_INSTANCE;
    private static volatile Parser<Envelope> PARSER;

    static {
        Envelope envelope = new Envelope();
        DEFAULT_INSTANCE = envelope;
        envelope.makeImmutable();
    }

    public static Envelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Envelope> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
