/*
 * Protobuf-lite message of sixteen fields: six strings (sender, receiver, content, extra, url,
 * hint), five int32 values, two int64 times, two booleans and a string-to-string map in field 12.
 * Serialization skips every scalar holding its default value and writes each map entry as its own
 * field-12 record through the shared MapEntryHolder prototype. dynamicMethod serves the runtime's
 * requests to create, freeze, merge and parse. Parsing copies the map before its first insert
 * because the map held may be immutable. The frozen DEFAULT_INSTANCE built at class load seeds the
 * builder and the lazily created parser.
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
import java.util.Collections;
import java.util.Map;

public final class MessageBody extends GeneratedMessageLite<MessageBody, MessageBodyBuilder> implements FrameOrBuilder {
    static final MessageBody DEFAULT_INSTANCE;
    private static volatile Parser<MessageBody> PARSER;
    private String content;
    private int contentType;
    private long endTime;
    private String extra;
    private String hint;
    /**
     * Starts as the library's empty map field; parsing swaps in a mutable copy before adding
     * entries, and MAKE_IMMUTABLE freezes whatever map is held at that point.
     */
    private MapFieldLite<String, String> attributes;
    private String receiver;
    private String sender;
    private String url;
    private boolean deleted;
    private boolean read;
    private long startTime;
    private int status;
    private int total;
    private int pageNo;
    private int pageSize;
    private int bitField0;

    /**
     * Every string field starts empty rather than null, which the isEmpty checks in writeTo,
     * getSerializedSize and VISIT depend on.
     */
    private MessageBody() {
        super();
        this.attributes = MapFieldLite.emptyMapField();
        this.sender = "";
        this.receiver = "";
        this.content = "";
        this.extra = "";
        this.url = "";
        this.hint = "";
    }

    public final String getSender() {
        return sender;
    }

    public final String getReceiver() {
        return receiver;
    }

    public final String getContent() {
        return content;
    }

    public final int getContentType() {
        return contentType;
    }

    public final String getExtra() {
        return extra;
    }

    public final String getUrl() {
        return url;
    }

    public final int getStatus() {
        return status;
    }

    public final String getHint() {
        return hint;
    }

    public final int getPageNo() {
        return pageNo;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final int getTotal() {
        return total;
    }

    /**
     * Wraps the held map in a read-only view, so callers can read entries but cannot add, change
     * or remove them through it.
     */
    public final Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final boolean isRead() {
        return read;
    }

    public final boolean isDeleted() {
        return deleted;
    }

    /**
     * Fields are written in field-number order, and each scalar holding its default is left out.
     * The booleans are written only when true, so false never appears on the wire. The map is
     * written one record per key, in its iteration order.
     */
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!this.sender.isEmpty()) {
            output.writeString(1, this.sender);
        }
        if (!this.receiver.isEmpty()) {
            output.writeString(2, this.receiver);
        }
        if (!this.content.isEmpty()) {
            output.writeString(3, this.content);
        }
        if (this.contentType != 0) {
            output.writeInt32(4, this.contentType);
        }
        if (!this.extra.isEmpty()) {
            output.writeString(5, this.extra);
        }
        if (!this.url.isEmpty()) {
            output.writeString(6, this.url);
        }
        if (this.status != 0) {
            output.writeInt32(7, this.status);
        }
        if (!this.hint.isEmpty()) {
            output.writeString(8, this.hint);
        }
        if (this.pageNo != 0) {
            output.writeInt32(9, this.pageNo);
        }
        if (this.pageSize != 0) {
            output.writeInt32(10, this.pageSize);
        }
        if (this.total != 0) {
            output.writeInt32(11, this.total);
        }
        for (Map.Entry<String, String> entry : this.attributes.entrySet()) {
            // Each entry becomes one length-delimited field-12 record carrying the key as entry
            // field 1 and the value as entry field 2; an empty map writes nothing.
            MapEntryHolder.DEFAULT_ENTRY.serializeTo(output, 12, entry.getKey(), entry.getValue());
        }
        if (this.startTime != 0L) {
            output.writeInt64(13, this.startTime);
        }
        if (this.endTime != 0L) {
            output.writeInt64(14, this.endTime);
        }
        if (this.read) {
            output.writeBool(15, this.read);
        }
        if (this.deleted) {
            output.writeBool(16, this.deleted);
        }
    }

    /**
     * A memoizedSerializedSize of -1 means not yet computed; the sum is cached afterward, so the
     * message must not change once sized. The terms mirror writeTo: contentType 5 adds 1 tag byte
     * + 1 varint byte = 2. A negative int32 such as -1 is sign-extended to 10 varint bytes, adding
     * 11. deleted true adds a two-byte tag (16 × 8 = 128 needs two varint bytes) + 1 = 3.
     */
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.sender.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.sender);
        }
        if (!this.receiver.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.receiver);
        }
        if (!this.content.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.content);
        }
        if (this.contentType != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.contentType);
        }
        if (!this.extra.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.extra);
        }
        if (!this.url.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, this.url);
        }
        if (this.status != 0) {
            size += CodedOutputStream.computeInt32Size(7, this.status);
        }
        if (!this.hint.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, this.hint);
        }
        if (this.pageNo != 0) {
            size += CodedOutputStream.computeInt32Size(9, this.pageNo);
        }
        if (this.pageSize != 0) {
            size += CodedOutputStream.computeInt32Size(10, this.pageSize);
        }
        if (this.total != 0) {
            size += CodedOutputStream.computeInt32Size(11, this.total);
        }
        for (Map.Entry<String, String> entry : this.attributes.entrySet()) {
            // Each entry adds its tag, its length prefix and its encoded key and value, so an
            // empty map adds nothing.
            size += MapEntryHolder.DEFAULT_ENTRY.computeMessageSize(12, entry.getKey(), entry.getValue());
        }
        if (this.startTime != 0L) {
            size += CodedOutputStream.computeInt64Size(13, this.startTime);
        }
        if (this.endTime != 0L) {
            size += CodedOutputStream.computeInt64Size(14, this.endTime);
        }
        if (this.read) {
            size += CodedOutputStream.computeBoolSize(15, this.read);
        }
        if (this.deleted) {
            size += CodedOutputStream.computeBoolSize(16, this.deleted);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageBody();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the map needs freezing, after which it can no longer be modified; the
                // scalar fields need no action.
                attributes.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new MessageBodyBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                MessageBody other = (MessageBody) arg1;
                // Presence is passed as non-default, so under a merge other's non-empty strings
                // and non-zero numbers overwrite this message's values, while defaults in other
                // change nothing.
                this.sender = visitor.visitString(!this.sender.isEmpty(), this.sender, !other.sender.isEmpty(), other.sender);
                this.receiver = visitor.visitString(!this.receiver.isEmpty(), this.receiver, !other.receiver.isEmpty(), other.receiver);
                this.content = visitor.visitString(!this.content.isEmpty(), this.content, !other.content.isEmpty(), other.content);
                this.contentType = visitor.visitInt(this.contentType != 0, this.contentType, other.contentType != 0, other.contentType);
                this.extra = visitor.visitString(!this.extra.isEmpty(), this.extra, !other.extra.isEmpty(), other.extra);
                this.url = visitor.visitString(!this.url.isEmpty(), this.url, !other.url.isEmpty(), other.url);
                this.status = visitor.visitInt(this.status != 0, this.status, other.status != 0, other.status);
                this.hint = visitor.visitString(!this.hint.isEmpty(), this.hint, !other.hint.isEmpty(), other.hint);
                this.pageNo = visitor.visitInt(this.pageNo != 0, this.pageNo, other.pageNo != 0, other.pageNo);
                this.pageSize = visitor.visitInt(this.pageSize != 0, this.pageSize, other.pageSize != 0, other.pageSize);
                this.total = visitor.visitInt(this.total != 0, this.total, other.total != 0, other.total);
                // Under a merge, other's entries are added into this message's map.
                this.attributes = visitor.visitMap(this.attributes, other.attributes);
                this.startTime = visitor.visitLong(this.startTime != 0, this.startTime, other.startTime != 0, other.startTime);
                this.endTime = visitor.visitLong(this.endTime != 0, this.endTime, other.endTime != 0, other.endTime);
                // A boolean's presence is its own value: merging other.read false into this.read
                // true keeps true, so a merge can set these flags but never clear them.
                this.read = visitor.visitBoolean(this.read, this.read, other.read, other.read);
                this.deleted = visitor.visitBoolean(this.deleted, this.deleted, other.deleted, other.deleted);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Only the merge visitor combines the bit sets; other visitors leave bitField0
                    // as it was.
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is (field << 3) | wire type: 10 is field 1 length-delimited, 32 is
                        // field 4 varint, 98 is field 12 (12 × 8 + 2), and 128 is field 16 (16 × 8
                        // + 0), the first tag needing two varint bytes. A tag of 0 marks end of
                        // input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.sender = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.receiver = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.content = input.readStringRequireUtf8();
                                break;
                            case 32:
                                this.contentType = input.readInt32();
                                break;
                            case 42:
                                this.extra = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.url = input.readStringRequireUtf8();
                                break;
                            case 56:
                                this.status = input.readInt32();
                                break;
                            case 66:
                                this.hint = input.readStringRequireUtf8();
                                break;
                            case 72:
                                this.pageNo = input.readInt32();
                                break;
                            case 80:
                                this.pageSize = input.readInt32();
                                break;
                            case 88:
                                this.total = input.readInt32();
                                break;
                            case 98:
                                // The map held may be the library's empty map or a frozen one, so
                                // it is copied into a mutable map before the first entry is added;
                                // later entries reuse that copy.
                                if (!this.attributes.isMutable()) {
                                    this.attributes = this.attributes.mutableCopy();
                                }
                                // Reads one length-delimited entry and puts it into the map, so a
                                // repeated key overwrites the earlier value.
                                MapEntryHolder.DEFAULT_ENTRY.parseInto(this.attributes, input, extensionRegistry);
                                break;
                            case 104:
                                this.startTime = input.readInt64();
                                break;
                            case 112:
                                this.endTime = input.readInt64();
                                break;
                            case 120:
                                this.read = input.readBool();
                                break;
                            case 128:
                                this.deleted = input.readBool();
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
                    synchronized (MessageBody.class) {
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

    public static MessageBody getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MessageBody> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Built and frozen at class load, which also freezes its empty map through the
        // MAKE_IMMUTABLE branch.
        DEFAULT_INSTANCE = new MessageBody();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
