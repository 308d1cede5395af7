/*
 * Holds six scalar fields and converts them to and from the protobuf wire format through the lite
 * runtime. writeTo, getSerializedSize, the VISIT case and the MERGE_FROM_STREAM case all handle
 * the fields in field-number order. Each field needs the same skip test in writeTo and in
 * getSerializedSize so the cached size matches the bytes written. Parsing fills a new mutable
 * instance through dynamicMethod, and builders and the parser start from the frozen
 * DEFAULT_INSTANCE made in the static block.
 */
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
    /**
     * Both strings start empty rather than null, so the isEmpty tests find a value on a fresh
     * instance.
     */
    private ResponseHeader() {
        id_ = "";
        em_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    /**
     * On the wire this is tag 10, which is (1 << 3) | 2 for a length-delimited string.
     */
    public String id_;

    public static final int RETTYPE_FIELD_NUMBER = 2;
    /**
     * On the wire this is tag 16, a varint.
     */
    public int retType_;

    public static final int TIME_FIELD_NUMBER = 3;
    /**
     * On the wire this is tag 24, an int64 varint, so a negative time takes 10 value bytes.
     */
    public long time_;

    public static final int EC_FIELD_NUMBER = 4;
    /**
     * On the wire this is tag 32, a varint; a negative value takes 10 bytes, as with any int32.
     */
    public int ec_;

    public static final int EM_FIELD_NUMBER = 5;
    /**
     * On the wire this is tag 42, which is (5 << 3) | 2.
     */
    public String em_;

    public static final int DATATYPE_FIELD_NUMBER = 6;
    /**
     * On the wire this is tag 48, which is (6 << 3) | 0.
     */
    public int dataType_;

    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending number order, the same order in which getSerializedSize
        // sums them.
        if (!this.id_.isEmpty()) {
            output.writeString(1, this.id_);
        }
        if (this.retType_ != 0) {
            output.writeInt32(2, this.retType_);
        }
        if (this.time_ != 0L) {
            output.writeInt64(3, this.time_);
        }
        if (this.ec_ != 0) {
            output.writeInt32(4, this.ec_);
        }
        if (!this.em_.isEmpty()) {
            output.writeString(5, this.em_);
        }
        if (this.dataType_ != 0) {
            output.writeInt32(6, this.dataType_);
        }
    }

    /**
     * -1 means not yet computed. Example: id_ "x" and ec_ 7 with the rest unset gives
     * computeStringSize(1, "x") = 1 tag + 1 length + 1 byte = 3, plus computeInt32Size(4, 7) = 1 +
     * 1 = 2, for a total of 5.
     */
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (!this.id_.isEmpty()) {
            // Plain assignment works because size is still 0 here.
            size = CodedOutputStream.computeStringSize(1, this.id_);
        }
        if (this.retType_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.retType_);
        }
        if (this.time_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, this.time_);
        }
        if (this.ec_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.ec_);
        }
        if (!this.em_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.em_);
        }
        if (this.dataType_ != 0) {
            size += CodedOutputStream.computeInt32Size(6, this.dataType_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ResponseHeader, Builder> {
        private Builder() {
            super(ResponseHeader.DEFAULT_INSTANCE);
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ResponseHeader();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ResponseHeader other = (ResponseHeader) arg1;
                // Each call is told whether each side is set, judged as nonzero or non-empty. When
                // merging, a set value in other replaces this one, so a 0 or an empty string in
                // other never clears a field.
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.retType_ = visitor.visitInt(this.retType_ != 0, this.retType_, other.retType_ != 0, other.retType_);
                this.time_ = visitor.visitLong(this.time_ != 0L, this.time_, other.time_ != 0L, other.time_);
                this.ec_ = visitor.visitInt(this.ec_ != 0, this.ec_, other.ec_ != 0, other.ec_);
                this.em_ = visitor.visitString(!this.em_.isEmpty(), this.em_, !other.em_.isEmpty(), other.em_);
                this.dataType_ = visitor.visitInt(this.dataType_ != 0, this.dataType_, other.dataType_ != 0, other.dataType_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                // The try sits inside the loop, but both handlers throw, so any read failure ends
                // the parse.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // readStringRequireUtf8 fails on bytes that are not valid UTF-8, which
                            // ends the parse through the handler below.
                            this.id_ = input.readStringRequireUtf8();
                        } else if (tag == 16) {
                            this.retType_ = input.readInt32();
                        } else if (tag == 24) {
                            // Every branch overwrites, so for a tag that appears more than once
                            // the last value read wins.
                            this.time_ = input.readInt64();
                        } else if (tag == 32) {
                            this.ec_ = input.readInt32();
                        } else if (tag == 42) {
                            this.em_ = input.readStringRequireUtf8();
                        } else if (tag == 48) {
                            this.dataType_ = input.readInt32();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled instance rides along with the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become InvalidProtocolBufferException, so callers
                        // handle a single error type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The values were read into this instance; the returned object is not the result.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The recheck under the class lock keeps racing threads from each making a parser,
                // and volatile makes the stored parser visible to threads that skip the lock.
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
        // The default must exist and be frozen before the Builder constructor or the parser uses
        // it.
        ResponseHeader responseHeader = new ResponseHeader();
        DEFAULT_INSTANCE = responseHeader;
        responseHeader.makeImmutable();
    }

    /**
     * Returns the shared parser through getParserForType and the GET_PARSER case.
     */
    public static Parser<ResponseHeader> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
