package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Sent by the server before it closes the connection: ec 409 means kicked, 410 carries a new
 * access point in ap.
 */
public final class DisconnectNotice extends
        GeneratedMessageLite<DisconnectNotice, DisconnectNotice.Builder> {
    private DisconnectNotice() {
        em_ = "";
        ap_ = "";
    }

    public static final int EC_FIELD_NUMBER = 1;
    public int ec_;

    public static final int EM_FIELD_NUMBER = 2;
    public String em_;

    public static final int AP_FIELD_NUMBER = 3;
    public String ap_;

    public final void writeTo(CodedOutputStream codedOutputStream)
            throws IOException {
        if (this.ec_ != 0) {
            codedOutputStream.writeInt32(1, this.ec_);
        }
        if (!this.em_.isEmpty()) {
            codedOutputStream.writeString(2, this.em_);
        }
        if (!this.ap_.isEmpty()) {
            codedOutputStream.writeString(3, this.ap_);
        }
    }

    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (this.ec_ != 0) {
            i2 = 0 + CodedOutputStream.computeInt32Size(1, this.ec_);
        }
        if (!this.em_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(2, this.em_);
        }
        if (!this.ap_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(3, this.ap_);
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<DisconnectNotice, Builder> {
        private Builder() {
            super(DisconnectNotice.DEFAULT_INSTANCE);
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke methodToInvoke, Object obj,
            Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DisconnectNotice();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) obj;
                DisconnectNotice other = (DisconnectNotice) obj2;
                this.ec_ = visitor.visitInt(this.ec_ != 0, this.ec_, other.ec_ != 0, other.ec_);
                this.em_ = visitor.visitString(!this.em_.isEmpty(), this.em_, !other.em_.isEmpty(), other.em_);
                this.ap_ = visitor.visitString(!this.ap_.isEmpty(), this.ap_, !other.ap_.isEmpty(), other.ap_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                boolean z = false;
                while (!z) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            z = true;
                        } else if (readTag == 8) {
                            this.ec_ = codedInputStream.readInt32();
                        } else if (readTag == 18) {
                            this.em_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 26) {
                            this.ap_ = codedInputStream.readStringRequireUtf8();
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
                    synchronized (DisconnectNotice.class) {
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

    private static final DisconnectNotice DEFAULT_INSTANCE;
    private static volatile Parser<DisconnectNotice> PARSER;

    static {
        DisconnectNotice disconnectNotice = new DisconnectNotice();
        DEFAULT_INSTANCE = disconnectNotice;
        disconnectNotice.makeImmutable();
    }

    public static DisconnectNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DisconnectNotice> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
