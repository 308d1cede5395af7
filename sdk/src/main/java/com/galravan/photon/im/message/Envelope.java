/*
 * Holds a string id and an optional nested PayloadEnvelope, and converts them to and from the
 * protobuf wire format through the lite runtime. writeTo and getSerializedSize apply the same skip
 * tests, so the cached size matches the bytes written. The runtime's parser makes an empty
 * instance through the NEW_MUTABLE_INSTANCE case and fills it in the MERGE_FROM_STREAM case, which
 * reads tags until the input ends. Builders and the parser both start from the frozen
 * DEFAULT_INSTANCE made in the static block.
 */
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
    /**
     * id_ starts empty rather than null so the isEmpty tests find a value on a fresh instance;
     * data_ stays null until a payload is read or merged.
     */
    private Envelope() {
        id_ = "";
    }

    /**
     * On the wire this is tag 10, which is (1 << 3) | 2 for a length-delimited string.
     */
    public static final int ID_FIELD_NUMBER = 1;
    public String id_;

    /**
     * On the wire this is tag 18, which is (2 << 3) | 2 for a length-delimited message.
     */
    public static final int DATA_FIELD_NUMBER = 2;
    private PayloadEnvelope data_;

    /**
     * Only reads; it never stores the fallback in data_, so writeTo still sees the field as unset.
     */
    public PayloadEnvelope getData() {
        return data_ == null ? PayloadEnvelope.getDefaultInstance() : data_;
    }

    public final void writeTo(CodedOutputStream output)
            throws IOException {
        if (!this.id_.isEmpty()) {
            output.writeString(1, this.id_);
        }
        // Here getData returns data_ itself, since data_ is known to be non-null.
        if (this.data_ != null) {
            output.writeMessage(2, getData());
        }
    }

    public final int getSerializedSize() {
        // -1 means not yet computed. Example: id_ "ab" with no payload gives 1 tag byte + 1 length
        // byte + 2 bytes = 4. A payload adds its tag, its length prefix and its own serialized
        // size.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (!this.id_.isEmpty()) {
            // Plain assignment works because size is still 0 at this point.
            size = CodedOutputStream.computeStringSize(1, this.id_);
        }
        if (this.data_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getData());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Envelope, Builder> {
        private Builder() {
            super(Envelope.DEFAULT_INSTANCE);
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Envelope();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                Envelope other = (Envelope) arg1;
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                // visitMessage gets both payloads, either of which may be null.
                this.data_ = visitor.visitMessage(this.data_, other.data_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                // Handed to the nested read so extensions inside the payload can be resolved.
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 0 marks the end of input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.id_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            // A repeated field 2 is merged into the payload already read.
                            PayloadEnvelope.Builder subBuilder = null;
                            // Keeps the earlier payload before it is replaced. Example: two
                            // field-2 records, the first setting a and the second setting b, end
                            // as one payload holding both, and the second record wins where both
                            // set the same field.
                            if (this.data_ != null) {
                                subBuilder = this.data_.toBuilder();
                            }
                            this.data_ = input.readMessage(PayloadEnvelope.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                // mergeFrom lays the newly read payload over the copy of the old
                                // one, and buildPartial builds it without an initialization check.
                                subBuilder.mergeFrom(this.data_);
                                this.data_ = subBuilder.buildPartial();
                            }
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The try sits inside the loop, but either failure still leaves the loop
                        // by throwing, carrying the partly filled instance.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed values are in this instance; the returned object is not the result.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The second null check under the class lock keeps racing threads from each making
                // a parser, and volatile makes the stored parser visible to threads that skip the
                // lock.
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

    /**
     * Returns the shared frozen instance that builders and the parser start from.
     */
    public static Envelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Goes through getParserForType and the GET_PARSER case, so every caller gets the same lazily
     * made parser.
     */
    public static Parser<Envelope> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
