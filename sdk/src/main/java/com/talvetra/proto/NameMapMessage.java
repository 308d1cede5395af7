/*
 * Implements the lite protobuf contract for a name in field 1 and a map in field 2. writeTo and
 * getSerializedSize walk the same fields in the same order, so the cached size matches the bytes
 * written. dynamicMethod answers the runtime's requests to create, freeze, merge and parse
 * instances. A parse fills a fresh instance tag by tag until the input ends. The shared default
 * instance is frozen in the static block and the parser is built from it, so the map must be
 * copied before any parse writes to it.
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

/**
 * Message with a name as field 1 and a map as field 2 whose entries use StringIntEntryDefaults.
 * Only a merge ever changes bitField.
 */
public final class NameMapMessage extends GeneratedMessageLite
        implements FrameOrBuilder {
    /**
     * Field 1. It starts as the empty string, which counts as unset, so it is neither written nor
     * sized until it holds text.
     */
    private String name;

    private int bitField;

    /**
     * Field 2. It starts as the library's shared frozen empty map, so code that adds entries first
     * swaps in a mutable copy (see the tag 18 case).
     */
    private MapFieldLite valueMap;

    private NameMapMessage() {
        this.name = "";
        this.valueMap = MapFieldLite.emptyMapField();
    }

    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.name.isEmpty()) {
            codedOutputStream.writeString(1, this.name);
        }
        // Each map entry becomes its own field 2 record holding key and value, and an empty map
        // writes nothing.
        for (Map.Entry entry : (Set<Map.Entry>) this.valueMap.entrySet()) {
            StringIntEntryDefaults.entryDefaults.serializeTo(codedOutputStream, 2, entry.getKey(), entry.getValue());
        }
    }

    public final int getSerializedSize() {
        // -1 means the size has not been computed yet. Once cached, the size is returned without
        // looking at the fields, so it is only right while they no longer change.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (!this.name.isEmpty()) {
            // Example: the name "abc" adds 1 tag byte, 1 length byte and 3 data bytes, so size
            // becomes 5.
            size = 0 + CodedOutputStream.computeStringSize(1, this.name);
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.valueMap.entrySet()) {
            // Adds each entry's full record size, including its field 2 tag and length, so the sum
            // matches what writeTo emits entry by entry.
            size += StringIntEntryDefaults.entryDefaults.computeMessageSize(2, entry.getKey(),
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
                return new NameMapMessage();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // Freezing the map stops a shared instance, such as the default one, from being
                // changed through it. The name needs no freezing because Java strings cannot
                // change.
                this.valueMap.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new NameMapMessageBuilder((byte) 0);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                NameMapMessage other = (NameMapMessage) arg1;
                // A non-empty string counts as present. Under a merge, a present name in other
                // replaces this one, and an empty one leaves this one as it is.
                this.name = visitor.visitString(!this.name.isEmpty(),
                        this.name,
                        !other.name.isEmpty(),
                        other.name);
                // The visitor decides how the two maps combine. For a merge, other's entries are
                // added into this map.
                this.valueMap = visitor.visitMap(this.valueMap, other.valueMap);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // OR-ing keeps every bit that is set in either message.
                    this.bitField |= other.bitField;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is field number times 8 plus wire type: 10 is field 1
                        // length-delimited, 18 is field 2 length-delimited, and 0 means the input
                        // has ended.
                        int tag = codedInputStream.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 10:
                                // If field 1 appears twice, the last value wins. Bytes that are
                                // not valid UTF-8 throw and end the parse.
                                this.name = codedInputStream.readStringRequireUtf8();
                                continue;
                            case 18:
                                // The map may still be the frozen shared empty one or another
                                // frozen map, so it is copied before the entry is parsed into it.
                                if (!this.valueMap.isMutable()) {
                                    this.valueMap = this.valueMap.mutableCopy();
                                }
                                StringIntEntryDefaults.entryDefaults.parseInto(this.valueMap, codedInputStream,
                                        extensionRegistryLite);
                                continue;
                            default:
                                // Unmatched tags are skipped and their data discarded. A false
                                // return marks an end-group tag and stops the loop.
                                if (!codedInputStream.skipField(tag)) {
                                    done = true;
                                }
                                continue;
                        }
                    }
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    // Attaches the partly filled message so a caller can see what was read before
                    // the failure. The unchecked wrapper is needed because dynamicMethod declares
                    // no checked exceptions.
                    throw new RuntimeException(invalidProtocolBufferException.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O errors are first turned into the protobuf parse exception, so both
                    // failures reach the caller in the same form.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return defaultInstance;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Double-checked locking: the volatile read lets callers skip the lock once the
                // parser exists, and the second test inside the lock stops two threads from each
                // creating one.
                if (com.talvetra.proto.NameMapMessage.parser == null) {
                    synchronized (NameMapMessage.class) {
                        if (com.talvetra.proto.NameMapMessage.parser == null) {
                            com.talvetra.proto.NameMapMessage.parser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return com.talvetra.proto.NameMapMessage.parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Created on the first GET_PARSER request and then shared by all later callers.
     */
    private static volatile Parser parser;

    static final NameMapMessage defaultInstance;

    static {
        // Made immutable at class load so it can be shared safely, since the parser is built on
        // it.
        defaultInstance = new NameMapMessage();
        defaultInstance.makeImmutable();
    }

    public static Parser getParser() {
        // Goes through the runtime, which reaches the GET_PARSER case above, so the parser is
        // created on the first call.
        return defaultInstance.getParserForType();
    }

}
