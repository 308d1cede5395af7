/*
 * Implements the lite protobuf contract for an int32 code in field 1 and a map in field 2, whose
 * entries are encoded through the ScoreMapEntries template. writeTo and getSerializedSize walk the
 * same fields in the same order. dynamicMethod creates, freezes, merges and parses instances. The
 * map starts as the library's frozen empty map and is frozen again by MAKE_IMMUTABLE, so a parse
 * copies it before adding entries.
 */
package com.talvetra.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class ScoreMapMessage extends GeneratedMessageLite
        implements FrameOrBuilder {
    /**
     * Field 1. Zero counts as unset and is not written.
     */
    private int code;

    /**
     * Combined by OR during a merge and not read by any method here.
     */
    private int bitField;

    /**
     * Field 2. It stays the shared frozen empty map until a parse or merge replaces it with a
     * mutable copy.
     */
    private MapFieldLite scoreMap = MapFieldLite.emptyMapField();

    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.code != 0) {
            codedOutputStream.writeInt32(1, this.code);
        }
        // One field 2 record per entry, each holding key and value as a small nested message.
        for (Map.Entry entry : (Set<Map.Entry>) this.scoreMap.entrySet()) {
            ScoreMapEntries.defaultEntry.serializeTo(codedOutputStream, 2, entry.getKey(), entry.getValue());
        }
    }

    public final int getSerializedSize() {
        // -1 means the size has not been computed. The cached total is reused later, so it is
        // right only while the fields stay unchanged.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (this.code != 0) {
            // Example: a code of 300 needs a 2-byte varint plus a 1-byte tag, so size starts at 3.
            size = 0 + CodedOutputStream.computeInt32Size(1, this.code);
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.scoreMap.entrySet()) {
            // Each entry's size includes its field 2 tag and length prefix, mirroring writeTo.
            size += ScoreMapEntries.defaultEntry.computeMessageSize(2, entry.getKey(),
                    entry.getValue());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScoreMapMessage();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // After freezing, any later change to the map must go through a copy.
                this.scoreMap.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new ScoreMapMessageBuilder((byte) 0);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ScoreMapMessage other = (ScoreMapMessage) arg1;
                // Zero counts as absent, so merging in a message whose code is 0 keeps this code.
                this.code = visitor.visitInt(this.code != 0,
                        this.code,
                        other.code != 0,
                        other.code);
                // For a merge, other's entries are added into this map, and other's value wins
                // when both have the same key.
                this.scoreMap = visitor.visitMap(this.scoreMap, other.scoreMap);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField |= other.bitField;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 8 is field 1 as a varint (1*8+0), 18 is field 2 length-delimited
                        // (2*8+2), and 0 marks the end of input.
                        int tag = codedInputStream.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 8:
                                // If field 1 is repeated, the last value read is kept.
                                this.code = codedInputStream.readInt32();
                                continue;
                            case 18:
                                // Copying first leaves the frozen empty map, and any other frozen
                                // map, unchanged.
                                if (!this.scoreMap.isMutable()) {
                                    this.scoreMap = this.scoreMap.mutableCopy();
                                }
                                // Reads one entry and puts it into the map, so a key seen again
                                // takes the newer value.
                                ScoreMapEntries.defaultEntry.parseInto(this.scoreMap, codedInputStream,
                                        extensionRegistryLite);
                                continue;
                            default:
                                // Unmatched tags are skipped and discarded. A false return means
                                // an end-group tag and stops the loop.
                                if (!codedInputStream.skipField(tag)) {
                                    done = true;
                                }
                                continue;
                        }
                    }
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    // The partly filled message rides on the exception, which is wrapped unchecked
                    // because dynamicMethod declares no checked exceptions.
                    throw new RuntimeException(invalidProtocolBufferException.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return defaultInstance;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Double-checked locking on the volatile field creates the parser at most once,
                // even when threads race.
                if (com.talvetra.proto.ScoreMapMessage.parser == null) {
                    synchronized (ScoreMapMessage.class) {
                        if (com.talvetra.proto.ScoreMapMessage.parser == null) {
                            com.talvetra.proto.ScoreMapMessage.parser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return com.talvetra.proto.ScoreMapMessage.parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile Parser parser;

    private ScoreMapMessage() {
    }

    static final ScoreMapMessage defaultInstance;

    static {
        // Frozen at class load, which also freezes its map, so the instance can be shared.
        defaultInstance = new ScoreMapMessage();
        defaultInstance.makeImmutable();
    }

    /**
     * Goes through the runtime to the GET_PARSER case, so the parser is created on the first call.
     */
    public static Parser getParser() {
        return defaultInstance.getParserForType();
    }

}
