/*
 * Implements the protobuf-lite message contract for three strings: dynamicMethod answers the
 * library's requests (new instance, builder, visitor merge, stream parse, parser), while writeTo
 * and getSerializedSize encode the fields. The frozen default instance from the static block backs
 * getDefaultInstance, the parser and MsgV2PacketBuilder. Parsing fills a new mutable instance
 * through MERGE_FROM_STREAM. Because the size is memoized, writeTo and getSerializedSize must skip
 * exactly the same empty fields.
 */
package com.talvetra.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Lite message carried in Frame field 11: packageName (2), msgId (3) and extra (4), all strings.
 * The numbers follow the neighbours, which carry the package name in field 2 and, in
 * RecordMessage, the message id in field 3; no reader uses a field 1, so it is skipped as unknown.
 * Empty strings count as unset and are not written.
 */
public final class MsgV2Packet extends GeneratedMessageLite implements FrameOrBuilder {
    /**
     * Never null: the constructor sets each to "", and parsing assigns only strings read from the
     * stream.
     */
    private String packageName;
    private String msgId;
    private String extra;
    /**
     * Created and frozen once in the static block and shared by every caller, so it must not be
     * mutated.
     */
    static final MsgV2Packet defaultInstance;
    /**
     * Set lazily under the class lock in GET_PARSER; volatile so no thread sees a half-built
     * parser.
     */
    private static volatile Parser parser;

    private MsgV2Packet() {
        this.packageName = "";
        this.msgId = "";
        this.extra = "";
    }

    public static MsgV2Packet getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser getParser() {
        return defaultInstance.getParserForType();
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getMsgId() {
        return this.msgId;
    }

    public final String getExtra() {
        return this.extra;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        boolean done = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new MsgV2Packet();
            }
            case IS_INITIALIZED: {
                // Non-null means initialized; with no required fields, every instance passes.
                return MsgV2Packet.defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                // No nested messages or lists, so nothing needs freezing.
                return null;
            }
            case NEW_BUILDER: {
                return new MsgV2PacketBuilder((byte) 0);
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                MsgV2Packet other = (MsgV2Packet) arg1;
                // A field counts as set when non-empty; in a merge, other's value wins only if
                // set, so merging "" over "a" keeps "a".
                this.packageName = visitor.visitString(!this.packageName.isEmpty(), this.packageName, !other.packageName.isEmpty(), other.packageName);
                this.msgId = visitor.visitString(!this.msgId.isEmpty(), this.msgId, !other.msgId.isEmpty(), other.msgId);
                this.extra = visitor.visitString(!this.extra.isEmpty(), this.extra, !other.extra.isEmpty(), other.extra);
                return this;
            }
            case MERGE_FROM_STREAM: {
                final CodedInputStream input = (CodedInputStream) arg0;
                try {
                    while (!done) {
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            // 18, 26 and 34 are fields 2, 3 and 4, length-delimited.
                            case 18: {
                                // A repeated field record replaces the earlier value, so the last
                                // one in the stream wins.
                                this.packageName = input.readStringRequireUtf8();
                                continue;
                            }
                            case 26: {
                                this.msgId = input.readStringRequireUtf8();
                                continue;
                            }
                            case 34: {
                                this.extra = input.readStringRequireUtf8();
                                continue;
                            }
                            default: {
                                // Unknown tags are read past and dropped; false from skipField
                                // marks an end-group tag and stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                continue;
                            }
                        }
                    }
                }
                catch (InvalidProtocolBufferException ex) {
                    // Wrapped because dynamicMethod declares no checked exceptions; the fields
                    // read so far stay attached.
                    throw new RuntimeException(ex.setUnfinishedMessage(this));
                }
                catch (IOException ioEx) {
                    // A plain I/O failure becomes the protobuf exception first, so callers unwrap
                    // one type.
                    throw new RuntimeException(new InvalidProtocolBufferException(ioEx.getMessage()).setUnfinishedMessage(this));
                }
                // Reaches the final return of the default instance; the parsed values live in
                // this.
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                return MsgV2Packet.defaultInstance;
            }
            case GET_PARSER: {
                if (MsgV2Packet.parser == null) {
                    synchronized (MsgV2Packet.class) {
                        if (MsgV2Packet.parser == null) {
                            MsgV2Packet.parser = new GeneratedMessageLite.DefaultInstanceBasedParser(MsgV2Packet.defaultInstance);
                        }
                    }
                }
                return MsgV2Packet.parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return MsgV2Packet.defaultInstance;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Ascending field order; empty strings are left off, so the default instance encodes to
        // zero bytes.
        if (!this.packageName.isEmpty()) {
            output.writeString(2, this.packageName);
        }
        if (!this.msgId.isEmpty()) {
            output.writeString(3, this.msgId);
        }
        if (!this.extra.isEmpty()) {
            output.writeString(4, this.extra);
        }
    }

    @Override
    public final int getSerializedSize() {
        int serializedSize;
        // -1 means not yet computed. Example: packageName "ab" alone gives 1 tag byte + 1 length
        // byte + 2 = 4.
        if ((serializedSize = this.memoizedSerializedSize) != -1) {
            return serializedSize;
        }
        int size = 0;
        if (!this.packageName.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.packageName);
        }
        if (!this.msgId.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.msgId);
        }
        if (!this.extra.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.extra);
        }
        return this.memoizedSerializedSize = size;
    }

    static {
        (defaultInstance = new MsgV2Packet()).makeImmutable();
    }
}
