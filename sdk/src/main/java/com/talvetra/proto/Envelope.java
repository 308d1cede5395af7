/*
 * Protobuf-lite message with four fields: a string token (1), a string packageName (2), an int64
 * timestamp (3) and an embedded MessageBody (4). writeTo and getSerializedSize emit only fields
 * that hold a non-default value, and the size is cached after it is first computed. The runtime
 * drives creation, merging, parsing and freezing through dynamicMethod. Its stream branch reads
 * tags until end of input and folds repeated field-4 occurrences into one MessageBody. One frozen
 * DEFAULT_INSTANCE, built at class load, seeds the builder and the lazily created parser, and is
 * what getHeader falls back to.
 */
package com.talvetra.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Wrapper carrying token, packageName, timestamp and one embedded MessageBody in field 4.
 */
public final class Envelope extends GeneratedMessageLite<Envelope, EnvelopeBuilder> implements FrameOrBuilder {
    static final Envelope DEFAULT_INSTANCE;
    private static volatile Parser<Envelope> PARSER;
    /**
     * Null until field 4 is parsed or merged in; this null state alone decides whether field 4 is
     * serialized.
     */
    private MessageBody header;
    private long timestamp;
    private String packageName;
    private String token;

    /**
     * Strings start empty rather than null, which the isEmpty checks in writeTo, getSerializedSize
     * and VISIT depend on.
     */
    private Envelope() {
        super();
        this.token = "";
        this.packageName = "";
    }

    public final String getToken() {
        return token;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * Never returns null: an absent header reads as MessageBody's empty default, so absent and
     * empty look the same through this getter, while writeTo and getSerializedSize test the field
     * itself.
     */
    public final MessageBody getHeader() {
        return header == null ? MessageBody.getDefaultInstance() : header;
    }

    /**
     * Fields are written in field-number order, and any field holding its default (empty string,
     * zero) is left out, since a decoder would read it back as that default anyway. A present but
     * empty header is still written, as its tag followed by a zero length.
     */
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!this.token.isEmpty()) {
            output.writeString(1, this.token);
        }
        if (!this.packageName.isEmpty()) {
            output.writeString(2, this.packageName);
        }
        if (this.timestamp != 0L) {
            output.writeInt64(3, this.timestamp);
        }
        if (header != null) {
            output.writeMessage(4, this.getHeader());
        }
    }

    /**
     * A memoizedSerializedSize of -1 means not yet computed; after the first call the sum is
     * cached, so the fields must not change afterward. Each term mirrors a writeTo branch: token
     * "abc" adds 1 tag byte + 1 length byte + 3 bytes = 5, timestamp 1 adds 2, and an empty header
     * adds 2.
     */
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.token.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.token);
        }
        if (!this.packageName.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.packageName);
        }
        if (this.timestamp != 0L) {
            size += CodedOutputStream.computeInt64Size(3, this.timestamp);
        }
        if (this.header != null) {
            size += CodedOutputStream.computeMessageSize(4, this.getHeader());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Envelope();
            // A non-null result tells the runtime the message is initialized; there are no
            // required fields to check here.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new EnvelopeBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                Envelope other = (Envelope) arg1;
                // Presence is passed as non-default, so under a merge a non-empty or non-zero
                // value from other replaces this one, while a default in other leaves this field
                // unchanged.
                this.token = visitor.visitString(!this.token.isEmpty(), this.token, !other.token.isEmpty(), other.token);
                this.packageName = visitor.visitString(!this.packageName.isEmpty(), this.packageName, !other.packageName.isEmpty(), other.packageName);
                this.timestamp = visitor.visitLong(this.timestamp != 0, this.timestamp, other.timestamp != 0, other.timestamp);
                this.header = visitor.visitMessage(this.header, other.header);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // no presence bits to merge for this message
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag packs the field number and wire type as (field << 3) | type: 10 is
                        // field 1 length-delimited, 24 is field 3 varint (3 × 8 + 0), 34 is field
                        // 4 length-delimited (4 × 8 + 2), and 0 means end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.token = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.packageName = input.readStringRequireUtf8();
                                break;
                            case 24:
                                this.timestamp = input.readInt64();
                                break;
                            case 34:
                                // A second field-4 occurrence is merged into the header already
                                // read rather than replacing it: the old value becomes a builder,
                                // the new one is merged over it, and the result is rebuilt.
                                MessageBodyBuilder builder = header != null ? this.header.toBuilder() : null;
                                this.header = input.readMessage(MessageBody.getParser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.header);
                                    this.header = builder.buildPartial();
                                    break;
                                }
                                break;
                            default:
                                // Unknown fields are skipped; skipField returns false only on an
                                // end-group tag, which ends the loop.
                                if (input.skipField(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    }
                    break;
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e2) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                }
            // Breaks out to the final return of DEFAULT_INSTANCE, as the completed stream branch
            // above also does.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER means concurrent first calls
                // create only one parser, built from DEFAULT_INSTANCE.
                if (PARSER == null) {
                    synchronized (Envelope.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static Envelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Envelope> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Built and frozen at class load; makeImmutable runs the MAKE_IMMUTABLE branch of
        // dynamicMethod.
        DEFAULT_INSTANCE = new Envelope();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
