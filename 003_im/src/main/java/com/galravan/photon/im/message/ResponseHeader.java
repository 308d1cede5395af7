package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The server's answer to a packet: its id, result type, server time, error code and message, and
 * the kind of data that follows. Zero and empty fields are omitted.
 */
public final class ResponseHeader extends
        GeneratedMessageLite<ResponseHeader, ResponseHeader.Builder> {
    private ResponseHeader() {
        id_ = "";
        em_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    public String id_;

    public static final int RETTYPE_FIELD_NUMBER = 2;
    public int retType_;

    public static final int TIME_FIELD_NUMBER = 3;
    public long time_;

    public static final int EC_FIELD_NUMBER = 4;
    public int ec_;

    public static final int EM_FIELD_NUMBER = 5;
    public String em_;

    public static final int DATATYPE_FIELD_NUMBER = 6;
    public int dataType_;

    public final void writeTo(CodedOutputStream codedOutputStream)
            throws IOException {
        if (!this.id_.isEmpty()) {
            codedOutputStream.writeString(1, this.id_);
        }
        if (this.retType_ != 0) {
            codedOutputStream.writeInt32(2, this.retType_);
        }
        if (this.time_ != 0L) {
            codedOutputStream.writeInt64(3, this.time_);
        }
        if (this.ec_ != 0) {
            codedOutputStream.writeInt32(4, this.ec_);
        }
        if (!this.em_.isEmpty()) {
            codedOutputStream.writeString(5, this.em_);
        }
        if (this.dataType_ != 0) {
            codedOutputStream.writeInt32(6, this.dataType_);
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
        if (this.retType_ != 0) {
            i2 += CodedOutputStream.computeInt32Size(2, this.retType_);
        }
        if (this.time_ != 0L) {
            i2 += CodedOutputStream.computeInt64Size(3, this.time_);
        }
        if (this.ec_ != 0) {
            i2 += CodedOutputStream.computeInt32Size(4, this.ec_);
        }
        if (!this.em_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(5, this.em_);
        }
        if (this.dataType_ != 0) {
            i2 += CodedOutputStream.computeInt32Size(6, this.dataType_);
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ResponseHeader, Builder> {
        private Builder() {
            super(ResponseHeader.DEFAULT_INSTANCE);
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke methodToInvoke, Object obj,
            Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ResponseHeader();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) obj;
                ResponseHeader other = (ResponseHeader) obj2;
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.retType_ = visitor.visitInt(this.retType_ != 0, this.retType_, other.retType_ != 0, other.retType_);
                this.time_ = visitor.visitLong(this.time_ != 0L, this.time_, other.time_ != 0L, other.time_);
                this.ec_ = visitor.visitInt(this.ec_ != 0, this.ec_, other.ec_ != 0, other.ec_);
                this.em_ = visitor.visitString(!this.em_.isEmpty(), this.em_, !other.em_.isEmpty(), other.em_);
                this.dataType_ = visitor.visitInt(this.dataType_ != 0, this.dataType_, other.dataType_ != 0, other.dataType_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                boolean z = false;
                while (!z) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            z = true;
                        } else if (readTag == 10) {
                            this.id_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 16) {
                            this.retType_ = codedInputStream.readInt32();
                        } else if (readTag == 24) {
                            this.time_ = codedInputStream.readInt64();
                        } else if (readTag == 32) {
                            this.ec_ = codedInputStream.readInt32();
                        } else if (readTag == 42) {
                            this.em_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 48) {
                            this.dataType_ = codedInputStream.readInt32();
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
                    synchronized (ResponseHeader.class) {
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

    private static final ResponseHeader DEFAULT_INSTANCE;
    private static volatile Parser<ResponseHeader> PARSER;

    static {
        ResponseHeader responseHeader = new ResponseHeader();
        DEFAULT_INSTANCE = responseHeader;
        responseHeader.makeImmutable();
    }

    public static Parser<ResponseHeader> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
