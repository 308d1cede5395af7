/*
 * Encodes and decodes a protobuf-lite message that holds an int ec, two strings em and ap, and a
 * string-to-string map extra. A static block creates DEFAULT_INSTANCE and freezes it, and the
 * builder, the parser and the default lookup all start from that instance. The protobuf runtime
 * calls dynamicMethod to create, freeze, merge and parse instances. writeTo and getSerializedSize
 * skip values at their defaults under identical conditions, and the size is cached after the first
 * computation.
 */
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
    /**
     * Both strings start as "", so the isEmpty checks in writeTo, getSerializedSize and VISIT
     * never meet null on a fresh instance.
     */
    private ErrorResponse() {
        em_ = "";
        ap_ = "";
    }

    /**
     * In the shown code this is only read and combined during a VISIT merge.
     */
    private int bitField0_;

    public static final int EC_FIELD_NUMBER = 1;
    private int ec_;

    public static final int EM_FIELD_NUMBER = 2;
    private String em_;

    public static final int AP_FIELD_NUMBER = 3;
    private String ap_;

    public static final int EXTRA_FIELD_NUMBER = 4;
    /**
     * This starts as the shared immutable empty map, so any code that adds entries must first
     * replace it with mutableCopy.
     */
    private MapFieldLite<String, String> extra_ = MapFieldLite.emptyMapField();

    /**
     * ec_ equal to 0, empty strings and an empty map are omitted, so a default ErrorResponse
     * serializes to zero bytes.
     */
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        if (this.ec_ != 0) {
            output.writeInt32(1, this.ec_);
        }
        if (!this.em_.isEmpty()) {
            output.writeString(2, this.em_);
        }
        if (!this.ap_.isEmpty()) {
            output.writeString(3, this.ap_);
        }
        for (Map.Entry<String, String> entry : this.extra_.entrySet()) {
            // Each map entry is a separate length-delimited record under field 4.
            ExtraEntryDefaults.defaultEntry.serializeTo(output, 4, entry.getKey(), entry.getValue());
        }
    }

    /**
     * The result is cached, with -1 meaning not yet computed. The conditions must match writeTo,
     * or the size will disagree with the bytes written.
     */
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // The first present field assigns size and later fields add to it. For example, ec_ 5 and
        // em_ "ab" give 2 + (1 tag + 1 length + 2 data) = 6 bytes.
        int size = 0;
        if (this.ec_ != 0) {
            // A negative ec_ is sign-extended and takes 10 varint bytes plus 1 tag byte. For
            // example, ec_ 5 takes 1 + 1 = 2 bytes.
            size = CodedOutputStream.computeInt32Size(1, this.ec_);
        }
        if (!this.em_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.em_);
        }
        if (!this.ap_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.ap_);
        }
        for (Map.Entry<String, String> entry : this.extra_.entrySet()) {
            // Each entry is sized as a nested message under field 4. For example, "a" -> "b" has a
            // body of 3 + 3 = 6 bytes, plus 1 length byte and 1 tag byte, for 8 bytes.
            size += ExtraEntryDefaults.defaultEntry.computeMessageSize(4, entry.getKey(), entry.getValue());
        }
        // Later calls return this cached value without looking at the fields again.
        this.memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ErrorResponse, Builder> implements
            ErrorResponseOrBuilder {
        /**
         * Builder declares no setters of its own, so only the inherited builder methods change its
         * copy.
         */
        private Builder() {
            super(ErrorResponse.DEFAULT_INSTANCE);
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ErrorResponse();
            // A non-null result marks the message as initialized. It has no required fields to
            // check.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the map so a built message cannot be changed through extra_.
                this.extra_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ErrorResponse other = (ErrorResponse) arg1;
                // A zero or empty value is reported to the visitor as unset, so a merge does not
                // overwrite a set value with a default.
                this.ec_ = visitor.visitInt(this.ec_ != 0, this.ec_, other.ec_ != 0, other.ec_);
                this.em_ = visitor.visitString(!this.em_.isEmpty(), this.em_, !other.em_.isEmpty(), other.em_);
                this.ap_ = visitor.visitString(!this.ap_.isEmpty(), this.ap_, true ^ other.ap_.isEmpty(), other.ap_);
                // Under a merge, entries from other are put into this map, and other's value wins
                // for a key found in both.
                this.extra_ = visitor.visitMap(this.extra_, other.extra_);
                // Presence bits are combined only for a merge.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // The loop ends only through the return after done is set, or through a thrown
                // exception.
                boolean done = false;
                while (true) {
                    if (!done) {
                        try {
                            // Each tag is (field number << 3) | wire type. So 8 is field 1 as a
                            // varint, and 18, 26 and 34 are fields 2 to 4 as length-delimited
                            // data. A tag of 0 means end of input.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.ec_ = input.readInt32();
                            } else if (tag == 18) {
                                this.em_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                this.ap_ = input.readStringRequireUtf8();
                            } else if (tag == 34) {
                                // The map may be the shared immutable empty map, so it is copied
                                // before parsing into it. A repeated key keeps the last value
                                // read.
                                if (!this.extra_.isMutable()) {
                                    this.extra_ = this.extra_.mutableCopy();
                                }
                                // Each tag 34 record holds a single key/value entry.
                                ExtraEntryDefaults.defaultEntry.parseInto(this.extra_, input, extensionRegistry);
                            } else if (!input.skipField(tag)) {
                                // skipField returns false for an end-group tag, which also stops
                                // parsing. Unknown fields are skipped and not kept.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are rethrown as a RuntimeException carrying the partly
                            // filled message, with IOException converted first.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            // Errors that are not I/O errors pass through unchanged.
                            throw th;
                        }
                    } else {
                        return DEFAULT_INSTANCE;
                    }
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking. PARSER is volatile, so another thread never sees a
                // partly built parser.
                if (PARSER == null) {
                    synchronized (ErrorResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any other method code is rejected.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Template used to write, size and parse extra entries, with key and value both strings that
     * default to "".
     */
    static final class ExtraEntryDefaults {
        static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }
    }

    private static final ErrorResponse DEFAULT_INSTANCE;
    /**
     * Created lazily on the first GET_PARSER call.
     */
    private static volatile Parser<ErrorResponse> PARSER;

    static {
        // The default instance is frozen before builders start from it.
        ErrorResponse errorResponse = new ErrorResponse();
        DEFAULT_INSTANCE = errorResponse;
        // makeImmutable reaches MAKE_IMMUTABLE, which also freezes the default instance's empty
        // map.
        errorResponse.makeImmutable();
    }


    public static Parser<ErrorResponse> parser() {
        // getParserForType goes through GET_PARSER, so this returns the same lazily created
        // parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
