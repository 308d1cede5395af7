/*
 * Models a login message in the protobuf lite runtime, with five string fields, an int version and
 * a string-to-string map, each written to the wire only when it differs from its default. Callers
 * fill an instance through Builder, whose setters copy the wrapped message before each change,
 * then serialize with writeTo after getSerializedSize has sized the output. Parsing goes through
 * parser(), whose parser drives dynamicMethod's MERGE_FROM_STREAM case on a fresh mutable
 * instance. The static DEFAULT_INSTANCE is frozen at class load and seeds both builders and the
 * parser.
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
import java.util.Collections;
import java.util.Map;

public final class LoginRequest extends
        GeneratedMessageLite<LoginRequest, LoginRequest.Builder> implements
        LoginRequestOrBuilder {
    /**
     * Bit flags combined by VISIT when the merge visitor runs; the Builder setters here leave it
     * untouched.
     */
    private int bitField0_;
    public static final int APPID_FIELD_NUMBER = 1;
    private String appId_;
    public static final int TOKEN_FIELD_NUMBER = 2;
    private String token_;
    public static final int USERID_FIELD_NUMBER = 3;
    private String userId_;
    public static final int DEVICEID_FIELD_NUMBER = 4;
    private String deviceId_;
    public static final int CLIENTTYPE_FIELD_NUMBER = 5;
    private String clientType_;
    public static final int VERSION_FIELD_NUMBER = 6;
    private int version_;
    public static final int EXTRA_FIELD_NUMBER = 100;
    /**
     * Starts as the shared empty immutable map field; Builder and stream parsing swap in a mutable
     * copy before the first put, and MAKE_IMMUTABLE freezes it again.
     */
    private MapFieldLite<String, String> extra_ = MapFieldLite.emptyMapField();

    /**
     * Strings start as "" so writeTo, getSerializedSize and VISIT can call isEmpty on them
     * directly; version_ keeps Java's default 0.
     */
    private LoginRequest() {
        appId_ = "";
        token_ = "";
        userId_ = "";
        deviceId_ = "";
        clientType_ = "";
    }

    /**
     * Fields go out in ascending field number and any at its default (empty string, zero version)
     * is skipped, so a field set to "" or 0 is absent on the wire and reads back as the default.
     * The order and conditions must match getSerializedSize or the computed size will disagree
     * with the bytes written.
     */
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        if (!this.appId_.isEmpty()) {
            output.writeString(1, this.appId_);
        }
        if (!this.token_.isEmpty()) {
            output.writeString(2, this.token_);
        }
        if (!this.userId_.isEmpty()) {
            output.writeString(3, this.userId_);
        }
        if (!this.deviceId_.isEmpty()) {
            output.writeString(4, this.deviceId_);
        }
        if (!this.clientType_.isEmpty()) {
            output.writeString(5, this.clientType_);
        }
        if (this.version_ != 0) {
            output.writeInt32(6, this.version_);
        }
        // Each map entry is written as its own length-delimited entry message under field 100,
        // holding key and value as that entry's fields 1 and 2.
        for (Map.Entry<String, String> entry : this.extra_.entrySet()) {
            ExtraEntryDefaults.defaultEntry.serializeTo(output, 100, entry.getKey(), entry.getValue());
        }
    }

    public final int getSerializedSize() {
        // -1 marks a size not yet computed; once stored, later calls return it without walking the
        // fields again.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (!this.appId_.isEmpty()) {
            // Plain assignment works the same as += here because size is still 0. Example: appId
            // "ab" costs 1 tag byte + 1 length byte + 2 bytes = 4.
            size = CodedOutputStream.computeStringSize(1, this.appId_);
        }
        if (!this.token_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.token_);
        }
        if (!this.userId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.userId_);
        }
        if (!this.deviceId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.deviceId_);
        }
        if (!this.clientType_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.clientType_);
        }
        if (this.version_ != 0) {
            size += CodedOutputStream.computeInt32Size(6, this.version_);
        }
        for (Map.Entry<String, String> entry : this.extra_.entrySet()) {
            // computeMessageSize counts the field-100 tag (2 bytes, since its value 802 exceeds
            // 127), the entry's length prefix, and its key and value.
            size += ExtraEntryDefaults.defaultEntry.computeMessageSize(100, entry.getKey(), entry.getValue());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public String getAppId() {
        return appId_;
    }

    public String getToken() {
        return token_;
    }

    public String getUserId() {
        return userId_;
    }

    /**
     * Read-only view over the live map field; writes through it throw
     * UnsupportedOperationException.
     */
    public Map<String, String> getExtraMap() {
        return Collections.unmodifiableMap(extra_);
    }

    /**
     * Starts from the frozen default instance, so each new builder begins with every field at its
     * default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Wraps a LoginRequest in the inherited instance field; copyOnWrite gives it a private copy
     * before a change once it has been built, so messages already handed out stay unchanged.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<LoginRequest, Builder> implements
            LoginRequestOrBuilder {
        private Builder() {
            super(LoginRequest.DEFAULT_INSTANCE);
        }

        public final Builder setAppId(String value) {
            // copyOnWrite runs before the null check, so a null argument still triggers the copy,
            // then NullPointerException is thrown and the builder's current values stay as they
            // were.
            copyOnWrite();
            if (value != null) {
                this.instance.appId_ = value;
                return this;
            }
            throw new NullPointerException();
        }

        public final Builder setToken(String value) {
            copyOnWrite();
            if (value != null) {
                this.instance.token_ = value;
                return this;
            }
            throw new NullPointerException();
        }

        public final Builder setUserId(String value) {
            copyOnWrite();
            if (value != null) {
                this.instance.userId_ = value;
                return this;
            }
            throw new NullPointerException();
        }

        public final Builder setDeviceId(String value) {
            copyOnWrite();
            if (value != null) {
                this.instance.deviceId_ = value;
                return this;
            }
            throw new NullPointerException();
        }

        public final Builder setClientType(String value) {
            copyOnWrite();
            if (value != null) {
                this.instance.clientType_ = value;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Sets version_ to the literal 2 rather than the field's zero default, so the value is
         * non-zero and writeTo emits field 6.
         */
        public final Builder setVersionToDefault() {
            copyOnWrite();
            this.instance.version_ = 2;
            return this;
        }

        public final Builder putExtra(String key, String value) {
            copyOnWrite();
            MapFieldLite<String, String> mapFieldLite = this.instance.extra_;
            // The map may still be the shared empty field or a frozen one, so it is replaced by a
            // mutable copy before the first put.
            if (!mapFieldLite.isMutable()) {
                this.instance.extra_ = mapFieldLite.mutableCopy();
            }
            this.instance.extra_.put(key, value);
            return this;
        }

        public final Builder putAllExtra(Map<String, String> map) {
            copyOnWrite();
            MapFieldLite<String, String> mapFieldLite = this.instance.extra_;
            if (!mapFieldLite.isMutable()) {
                this.instance.extra_ = mapFieldLite.mutableCopy();
            }
            this.instance.extra_.putAll(map);
            return this;
        }
    }

    /**
     * Entry template for the extra map: string key and string value, each defaulting to "", used
     * by writeTo, getSerializedSize and MERGE_FROM_STREAM to encode, size and decode every entry.
     */
    static final class ExtraEntryDefaults {
        static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }
    }

    /**
     * Single entry point through which the lite runtime asks for type-specific operations; the two
     * Object arguments mean different things in each case, and any case not listed throws
     * UnsupportedOperationException.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LoginRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Strings and the int are already immutable values, so only the map needs
                // freezing.
                this.extra_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                LoginRequest other = (LoginRequest) arg1;
                // Each visit passes whether this and other hold a non-default value; `true ^ x`
                // equals `!x`. Under the merge visitor a non-empty field of other replaces this
                // one's, so merging appId "a" into "" yields "a", while an empty other keeps the
                // current value.
                this.appId_ = visitor.visitString(true ^ this.appId_.isEmpty(), this.appId_, !other.appId_.isEmpty(), other.appId_);
                this.token_ = visitor.visitString(true ^ this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                this.userId_ = visitor.visitString(true ^ this.userId_.isEmpty(), this.userId_, !other.userId_.isEmpty(), other.userId_);
                this.deviceId_ = visitor.visitString(true ^ this.deviceId_.isEmpty(), this.deviceId_, !other.deviceId_.isEmpty(),
                        other.deviceId_);
                this.clientType_ = visitor.visitString(true ^ this.clientType_.isEmpty(), this.clientType_, true ^ other.clientType_.isEmpty(),
                        other.clientType_);
                this.version_ = visitor.visitInt(this.version_ != 0, this.version_, other.version_ != 0, other.version_);
                this.extra_ = visitor.visitMap(this.extra_, other.extra_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until readTag returns 0 at end of input or skipField reports an
                // end-group tag, then returns DEFAULT_INSTANCE; the parsed values stay in this
                // instance.
                while (true) {
                    if (!done) {
                        try {
                            // A tag is field number shifted left three bits ORed with wire type:
                            // 10 = 1<<3|2 for the length-delimited appId, 48 = 6<<3|0 for the
                            // varint version, 802 = 100<<3|2 for one extra map entry.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // malformed UTF-8, which the catch below wraps.
                                this.appId_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.token_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                this.userId_ = input.readStringRequireUtf8();
                            } else if (tag == 34) {
                                this.deviceId_ = input.readStringRequireUtf8();
                            } else if (tag == 42) {
                                this.clientType_ = input.readStringRequireUtf8();
                            } else if (tag == 48) {
                                this.version_ = input.readInt32();
                            } else if (tag == 802) {
                                if (!this.extra_.isMutable()) {
                                    this.extra_ = this.extra_.mutableCopy();
                                }
                                // Parses one key/value entry message into the map; a key that
                                // appears again overwrites the earlier value.
                                ExtraEntryDefaults.defaultEntry.parseInto(
                                        this.extra_,
                                        input,
                                        extensionRegistry);
                            } else if (!input.skipField(tag)) {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // only for an end-group tag, which ends this message.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception and rethrown
                            // unchecked, since dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures become InvalidProtocolBufferException so callers
                            // find one exception type inside the RuntimeException.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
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
                // Double-checked locking: the volatile PARSER lets the unlocked first read see a
                // fully built parser, and the lock keeps racing threads from creating more than
                // one.
                if (PARSER == null) {
                    synchronized (LoginRequest.class) {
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

    private static final LoginRequest DEFAULT_INSTANCE;
    private static volatile Parser<LoginRequest> PARSER;

    static {
        // makeImmutable runs the MAKE_IMMUTABLE case, freezing the default's map so builders and
        // parsers starting from it must copy before writing.
        LoginRequest defaultInstance = new LoginRequest();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static Parser<LoginRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
