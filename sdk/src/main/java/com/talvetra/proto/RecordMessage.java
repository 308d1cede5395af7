/*
 * Implements the lite protobuf contract for a flat record of strings and numbers. Getters expose
 * the fields, and writeTo and getSerializedSize encode them in field-number order. dynamicMethod
 * serves the runtime's requests to create, merge and parse instances. A parse fills a fresh
 * instance tag by tag until the input ends, and a merge copies in each field that is set in the
 * other message. No field holds a mutable container, so freezing does nothing and the frozen
 * default instance is simply created once.
 */
package com.talvetra.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message with fields numbered 1 to 7: a text, the package name, the message id, a 32-bit
 * count, a 64-bit timestamp, a label and a second 32-bit count. An empty string or a zero is
 * never written, so such a field reads back the same as one that was never set.
 */
public final class RecordMessage extends GeneratedMessageLite
        implements FrameOrBuilder {
    /**
     * Fields start at "" or 0, so an instance never holds null and every field begins unset.
     */
    private String firstText = "";

    private String packageName = "";

    private String msgId = "";

    private int count;

    private long timestamp;

    private String label = "";

    private int extraCount;

    public final String getFirstText() {
        return this.firstText;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getMsgId() {
        return this.msgId;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getExtraCount() {
        return this.extraCount;
    }

    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.firstText.isEmpty()) {
            codedOutputStream.writeString(1, this.firstText);
        }
        if (!this.packageName.isEmpty()) {
            codedOutputStream.writeString(2, this.packageName);
        }
        if (!this.msgId.isEmpty()) {
            codedOutputStream.writeString(3, this.msgId);
        }
        // Example: a count of 5 writes tag byte 32 and then varint 5, two bytes in all. A negative
        // count is sign-extended and takes ten varint bytes.
        if (this.count != 0) {
            codedOutputStream.writeInt32(4, this.count);
        }
        // int64 is a plain varint, so a negative timestamp also takes ten bytes plus the tag.
        if (this.timestamp != 0) {
            codedOutputStream.writeInt64(5, this.timestamp);
        }
        if (!this.label.isEmpty()) {
            codedOutputStream.writeString(6, this.label);
        }
        if (this.extraCount != 0) {
            codedOutputStream.writeInt32(7, this.extraCount);
        }
    }

    public final int getSerializedSize() {
        // -1 marks a size not yet computed. The cached value is reused afterwards, which stays
        // right only while the fields no longer change.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each term must use the same field number and the same test as writeTo, so the total
        // equals the bytes written. Example: packageName "ab" alone gives 1 tag + 1 length + 2
        // data = 4.
        if (!this.firstText.isEmpty()) {
            size = 0 + CodedOutputStream.computeStringSize(1, this.firstText);
        }
        if (!this.packageName.isEmpty()) {
            size = CodedOutputStream.computeStringSize(2, this.packageName) + size;
        }
        if (!this.msgId.isEmpty()) {
            size = CodedOutputStream.computeStringSize(3, this.msgId) + size;
        }
        if (this.count != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.count);
        }
        if (this.timestamp != 0) {
            size = CodedOutputStream.computeInt64Size(5, this.timestamp) + size;
        }
        if (!this.label.isEmpty()) {
            size = CodedOutputStream.computeStringSize(6, this.label) + size;
        }
        if (this.extraCount != 0) {
            size += CodedOutputStream.computeInt32Size(7, this.extraCount);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordMessage();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // Returns null because no field holds a map or list to freeze, and strings and
                // numbers cannot change in place.
                return null;
            case NEW_BUILDER:
                return new RecordMessageBuilder((byte) 0);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RecordMessage other = (RecordMessage) arg1;
                // Each field passes a present flag that is true for a non-empty or non-zero value.
                // A merge takes other's value when it is present and keeps this one otherwise, so
                // merging in a zero count never erases a set count.
                this.firstText = visitor.visitString(!this.firstText.isEmpty(),
                        this.firstText,
                        !other.firstText.isEmpty(),
                        other.firstText);
                this.packageName = visitor.visitString(!this.packageName.isEmpty(),
                        this.packageName,
                        !other.packageName.isEmpty(),
                        other.packageName);
                this.msgId = visitor.visitString(!this.msgId.isEmpty(),
                        this.msgId,
                        !other.msgId.isEmpty(),
                        other.msgId);
                this.count = visitor.visitInt(this.count != 0,
                        this.count,
                        other.count != 0,
                        other.count);
                this.timestamp = visitor.visitLong(this.timestamp != 0,
                        this.timestamp,
                        other.timestamp != 0,
                        other.timestamp);
                this.label = visitor.visitString(!this.label.isEmpty(),
                        this.label,
                        !other.label.isEmpty(),
                        other.label);
                this.extraCount = visitor.visitInt(this.extraCount != 0,
                        this.extraCount,
                        other.extraCount != 0,
                        other.extraCount);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is field number times 8 plus wire type. 10, 18, 26 and 50 are
                        // length-delimited strings for fields 1, 2, 3 and 6. 32, 40 and 56 are
                        // varints for fields 4, 5 and 7. 0 is the end of input.
                        int tag = codedInputStream.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 10:
                                // If a field is seen twice, the last value is kept. Invalid UTF-8
                                // throws and ends the parse.
                                this.firstText = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 18:
                                this.packageName = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 26:
                                this.msgId = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 32:
                                // readInt32 keeps the low 32 bits of the varint, so a ten-byte
                                // negative count reads back unchanged.
                                this.count = codedInputStream.readInt32();
                                continue;
                            case 40:
                                this.timestamp = codedInputStream.readInt64();
                                continue;
                            case 50:
                                this.label = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 56:
                                this.extraCount = codedInputStream.readInt32();
                                continue;
                            default:
                                // A tag whose number or wire type matches no case is skipped and
                                // discarded, for example field 1 sent as a varint (tag 8). A false
                                // return marks an end-group tag and stops the loop.
                                if (!codedInputStream.skipField(tag)) {
                                    done = true;
                                }
                                continue;
                        }
                    }
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    // The partly read record travels with the exception. The unchecked wrapper is
                    // needed because dynamicMethod declares no checked exceptions.
                    throw new RuntimeException(invalidProtocolBufferException.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O errors become the protobuf parse exception first, so callers see
                    // one kind of failure.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return defaultInstance;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Double-checked locking on the volatile field means at most one parser is made
                // even when threads race on the first request.
                if (com.talvetra.proto.RecordMessage.parser == null) {
                    synchronized (RecordMessage.class) {
                        if (com.talvetra.proto.RecordMessage.parser == null) {
                            com.talvetra.proto.RecordMessage.parser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return com.talvetra.proto.RecordMessage.parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile Parser parser;
    
    /**
     * Private: new instances come from the static block and the NEW_MUTABLE_INSTANCE case.
     */
    private RecordMessage() {
    }

    static final RecordMessage defaultInstance;

    static {
        // Frozen at class load. The builder starts from it and the parser is built on it.
        defaultInstance = new RecordMessage();
        defaultInstance.makeImmutable();
    }

    /**
     * Returns the shared frozen instance, whose strings are empty and whose numbers are zero.
     */
    public static RecordMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser getParser() {
        // Reaches the GET_PARSER case through the runtime, so the parser is created on the first
        // call.
        return defaultInstance.getParserForType();
    }

}
