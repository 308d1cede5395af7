/*
 * Represents a message with an int32 count (field 1), a string-to-int32 map (field 2) and a string
 * label (field 3), on the protobuf lite runtime. The runtime calls dynamicMethod to create
 * instances, builders and the parser, to merge messages and to read fields from a stream. writeTo
 * and getSerializedSize encode the same fields under the same conditions. The static block builds
 * and freezes the shared default instance, which seeds builders and the parser.
 */
package com.talvetra.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Map;

public final class CountMessage extends GeneratedMessageLite implements FrameOrBuilder {
    /**
     * Bits merged by OR when another message is merged into this one.
     */
    private int bitField0;
    private int count;
    /**
     * Starts as the shared frozen empty map, so parsing must swap in a mutable copy before adding
     * entries.
     */
    private MapFieldLite<String, Integer> values;
    private String label;
    static final CountMessage defaultInstance;
    /**
     * Built lazily under the class lock by GET_PARSER; volatile so other threads see the finished
     * parser.
     */
    private static volatile Parser parser;

    private CountMessage() {
        this.count = 0;
        this.values = MapFieldLite.emptyMapField();
        this.label = "";
    }

    public static Parser getParser() {
        return defaultInstance.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        InvalidProtocolBufferException invalidProtocolBufferException;
        boolean done = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new CountMessage();
            }
            case IS_INITIALIZED: {
                // A non-null result tells the runtime the message is initialized, and this message
                // has no required fields.
                return CountMessage.defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the map so later puts on the default or a built message fail.
                this.values.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new CountMessageBuilder((byte) 0);
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                CountMessage other = (CountMessage)arg1;
                // Presence is judged by non-default value, so merging in a message whose count is
                // 0 keeps this count instead of clearing it.
                this.count = visitor.visitInt(this.count != 0, this.count, other.count != 0, other.count);
                this.values = visitor.visitMap(this.values, other.values);
                this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                // Only a merge copies presence bits; other visitors leave them alone.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                final CodedInputStream input = (CodedInputStream) arg0;
                final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    while (!done) {
                        // A tag is field number shifted left 3, OR wire type: 8 is field 1 varint,
                        // 18 is field 2 length-delimited, 26 is field 3 length-delimited, and 0
                        // means end of input.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            case 8: {
                                this.count = input.readInt32();
                                continue;
                            }
                            case 18: {
                                // The map may still be the frozen default; a repeated key replaces
                                // the earlier value.
                                if (!this.values.isMutable()) {
                                    this.values = this.values.mutableCopy();
                                }
                                CountValuesEntryDefaults.entryDefaults.parseInto(this.values, input, extensionRegistry);
                                continue;
                            }
                            case 26: {
                                // Bytes that are not valid UTF-8 throw
                                // InvalidProtocolBufferException, handled below.
                                this.label = input.readStringRequireUtf8();
                                continue;
                            }
                            default: {
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                    continue;
                                }
                                continue;
                            }
                        }
                    }
                }
                catch (InvalidProtocolBufferException ex) {
                    invalidProtocolBufferException = ex;
                    // Wraps unchecked with the partly read message attached, because dynamicMethod
                    // declares no checked exceptions.
                    throw new RuntimeException(invalidProtocolBufferException.setUnfinishedMessage(this));
                }
                catch (IOException ioEx) {
                    // IO failures become the same exception type, so callers handle one kind.
                    invalidProtocolBufferException = new InvalidProtocolBufferException(ioEx.getMessage());
                    throw new RuntimeException(invalidProtocolBufferException.setUnfinishedMessage(this));
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                return CountMessage.defaultInstance;
            }
            case GET_PARSER: {
                if (CountMessage.parser == null) {
                    synchronized (CountMessage.class) {
                        if (CountMessage.parser == null) {
                            CountMessage.parser = new GeneratedMessageLite.DefaultInstanceBasedParser(CountMessage.defaultInstance);
                        }
                    }
                }
                return CountMessage.parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return CountMessage.defaultInstance;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields at their default are not written, matching getSerializedSize, so a count of 0
        // reads back as unset.
        if (this.count != 0) {
            output.writeInt32(1, this.count);
        }
        for (Map.Entry<String, Integer> entry : this.values.entrySet()) {
            // Each map entry is written as its own field-2 record holding key and value.
            CountValuesEntryDefaults.entryDefaults.serializeTo(output, 2, entry.getKey(), entry.getValue());
        }
        if (!this.label.isEmpty()) {
            output.writeString(3, this.label);
        }
    }

    @Override
    public final int getSerializedSize() {
        int serializedSize;
        // -1 means not yet computed; later calls return the cached size, so the message must not
        // change after the first call.
        if ((serializedSize = this.memoizedSerializedSize) != -1) {
            return serializedSize;
        }
        int size = 0;
        if (this.count != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.count);
        }
        for (Map.Entry<String, Integer> entry : this.values.entrySet()) {
            size += CountValuesEntryDefaults.entryDefaults.computeMessageSize(2, entry.getKey(), entry.getValue());
        }
        if (!this.label.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.label);
        }
        return this.memoizedSerializedSize = size;
    }

    static {
        (defaultInstance = new CountMessage()).makeImmutable();
    }
}
