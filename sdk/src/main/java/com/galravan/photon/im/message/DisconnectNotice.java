/*
 * Protobuf-lite message with three fields: ec (int32), em and ap (strings). Each field is left off
 * the wire when it holds its default, 0 or "". writeTo and getSerializedSize walk the fields in
 * the same order with the same tests. dynamicMethod answers the runtime's requests for instances,
 * merging, parsing and the parser. The frozen DEFAULT_INSTANCE is the template for builders and
 * parsing, and getDefaultInstance hands it out. The Builder exposes no setters, and the fields are
 * public.
 */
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
        // The strings start as "" rather than null because writeTo, getSerializedSize and VISIT
        // call isEmpty on them. Assigning null to these public fields would throw
        // NullPointerException there.
        em_ = "";
        ap_ = "";
    }

    public static final int EC_FIELD_NUMBER = 1;
    public int ec_;

    public static final int EM_FIELD_NUMBER = 2;
    public String em_;

    public static final int AP_FIELD_NUMBER = 3;
    public String ap_;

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
    }

    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (this.ec_ != 0) {
            // Plain assignment works here because size is still 0. For example, ec 409 needs 1 tag
            // byte plus 2 varint bytes, so size is 3 before the strings are added.
            size = CodedOutputStream.computeInt32Size(1, this.ec_);
        }
        if (!this.em_.isEmpty()) {
            // computeStringSize counts the tag, a length varint and the UTF-8 bytes. For example,
            // em "kicked" adds 1 + 1 + 6 = 8.
            size += CodedOutputStream.computeStringSize(2, this.em_);
        }
        if (!this.ap_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.ap_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<DisconnectNotice, Builder> {
        private Builder() {
            super(DisconnectNotice.DEFAULT_INSTANCE);
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DisconnectNotice();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                DisconnectNotice other = (DisconnectNotice) arg1;
                // Each nonempty or nonzero value in other replaces this one, and an empty one
                // leaves it. For example, merging ap "" into ap "x" keeps "x".
                this.ec_ = visitor.visitInt(this.ec_ != 0, this.ec_, other.ec_ != 0, other.ec_);
                this.em_ = visitor.visitString(!this.em_.isEmpty(), this.em_, !other.em_.isEmpty(), other.em_);
                this.ap_ = visitor.visitString(!this.ap_.isEmpty(), this.ap_, !other.ap_.isEmpty(), other.ap_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    // The try sits inside the loop, so every tag and field read is covered. Any
                    // failure ends parsing with the fields read so far attached as the unfinished
                    // message.
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.ec_ = input.readInt32();
                        } else if (tag == 18) {
                            // readStringRequireUtf8 throws on invalid UTF-8 instead of replacing
                            // the bad bytes.
                            this.em_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.ap_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The lock with a second null check makes two threads that both saw null share one
                // parser. The volatile field publishes it to other threads.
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

    /**
     * Returns the shared frozen template, with ec 0 and em and ap empty. Because it is shared, it
     * must not be changed through the public fields.
     */
    public static DisconnectNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DisconnectNotice> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
