package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

public final class ErrorResponse extends
        GeneratedMessageLite<ErrorResponse, ErrorResponse.Builder> implements
        ErrorResponseOrBuilder {
    private ErrorResponse() {
        em_ = "";
        ap_ = "";
    }

    private int bitField0_;

    public static final int EC_FIELD_NUMBER = 1;
    private int ec_;

    public static final int EM_FIELD_NUMBER = 2;
    private String em_;

    public static final int AP_FIELD_NUMBER = 3;
    private String ap_;

    public static final int EXTRA_FIELD_NUMBER = 4;
    private MapFieldLite<String, String> extra_ = MapFieldLite.emptyMapField();

    /**
     * ec_ equal to 0, empty strings and an empty map are omitted, so a default ErrorResponse
     * serializes to zero bytes.
     */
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
        for (Map.Entry<String, String> next : this.extra_.entrySet()) {
            // Each map entry is a separate length-delimited record under field 4.
            ExtraEntryDefaults.defaultEntry.serializeTo(codedOutputStream, 4, next.getKey(), next.getValue());
        }
    }

    /**
     * The result is cached, with -1 meaning not yet computed. The conditions must match writeTo,
     * or the size will disagree with the bytes written.
     */
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (this.ec_ != 0) {
            // A negative ec_ is sign-extended and takes 10 varint bytes plus 1 tag byte. For
            // example, ec_ 5 takes 1 + 1 = 2 bytes.
            i2 = 0 + CodedOutputStream.computeInt32Size(1, this.ec_);
        }
        if (!this.em_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(2, this.em_);
        }
        if (!this.ap_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(3, this.ap_);
        }
        for (Map.Entry<String, String> next : this.extra_.entrySet()) {
            i2 += ExtraEntryDefaults.defaultEntry.computeMessageSize(4, next.getKey(), next.getValue());
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ErrorResponse, Builder> implements
            ErrorResponseOrBuilder {
        private Builder() {
            super(ErrorResponse.DEFAULT_INSTANCE);
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke methodToInvoke, Object obj,
            Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ErrorResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the map so a built message cannot be changed through extra_.
                this.extra_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) obj;
                ErrorResponse errorResponse = (ErrorResponse) obj2;
                this.ec_ = visitor.visitInt(this.ec_ != 0, this.ec_, errorResponse.ec_ != 0, errorResponse.ec_);
                this.em_ = visitor.visitString(!this.em_.isEmpty(), this.em_, !errorResponse.em_.isEmpty(), errorResponse.em_);
                this.ap_ = visitor.visitString(!this.ap_.isEmpty(), this.ap_, true ^ errorResponse.ap_.isEmpty(), errorResponse.ap_);
                this.extra_ = visitor.visitMap(this.extra_, errorResponse.extra_);
                // Presence bits are combined only for a merge.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= errorResponse.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean z = false;
                while (true) {
                    if (!z) {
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
                            } else if (readTag == 34) {
                                // The map may be the shared immutable empty map, so it is copied
                                // before parsing into it. A repeated key keeps the last value
                                // read.
                                if (!this.extra_.isMutable()) {
                                    this.extra_ = this.extra_.mutableCopy();
                                }
                                // Each tag 34 record holds a single key/value entry.
                                ExtraEntryDefaults.defaultEntry.parseInto(this.extra_, codedInputStream, extensionRegistryLite);
                            } else if (!codedInputStream.skipField(readTag)) {
                                z = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are rethrown as a RuntimeException carrying the partly
                            // filled message, with IOException converted first.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    } else {
                        return DEFAULT_INSTANCE;
                    }
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ErrorResponse.class) {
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

    static final class ExtraEntryDefaults {
        static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }
    }

    private static final ErrorResponse DEFAULT_INSTANCE;
    private static volatile Parser<ErrorResponse> PARSER;

    static {
        // The default instance is frozen before builders start from it.
        ErrorResponse errorResponse = new ErrorResponse();
        DEFAULT_INSTANCE = errorResponse;
        errorResponse.makeImmutable();
    }


    public static Parser<ErrorResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
