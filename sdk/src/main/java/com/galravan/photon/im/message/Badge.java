/*
 * Protobuf-lite message with one int32 field that holds the count. writeTo and getSerializedSize
 * both skip the field when it is zero. dynamicMethod serves the runtime's requests for new
 * instances, merging, stream parsing and the shared parser, and Builder sets the count on its own
 * copy. The immutable DEFAULT_INSTANCE built in the static block is the template for builders and
 * the parser.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The unread count the client reports to the server. A count of 0 is not sent.
 */
public final class Badge extends GeneratedMessageLite<Badge, Badge.Builder> {

    public static final int CURRENTBADGE_FIELD_NUMBER = 1;
    /**
     * Set the count through the Builder before serializing. getSerializedSize caches its first
     * result, so a later direct write to this field is not reflected in the cached size.
     */
    public int currentBadge_;

    private Badge() {
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        if (currentBadge_ != 0) {
            output.writeInt32(1, currentBadge_);
        }
    }

    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (currentBadge_ != 0) {
            // computeInt32Size counts the one-byte tag plus the varint. A count of 5 costs 2
            // bytes, while a negative int32 is sign-extended to ten varint bytes, so -1 costs 11.
            size += CodedOutputStream.computeInt32Size(1, currentBadge_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Badge();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Badge other = (Badge) arg1;
                // When merging, a nonzero count in other replaces this one, and a zero leaves it.
                // For example, 3 merged with 0 stays 3, and 3 merged with 7 becomes 7.
                currentBadge_ = visitor.visitInt(currentBadge_ != 0, currentBadge_, other.currentBadge_ != 0, other.currentBadge_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). If the field
                            // appears more than once, the last value read wins.
                            case 8:
                                currentBadge_ = input.readInt32();
                                break;
                            default:
                                // Unknown fields are skipped and not kept. skipField returns false
                                // on an end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors leave as unchecked exceptions that wrap
                    // InvalidProtocolBufferException, with the partly filled message attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                            .setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Badge> parser = PARSER;
                if (parser == null) {
                    // Lazy creation under the class lock. The second null check stops two threads
                    // that both saw null from each building a parser.
                    synchronized (Badge.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<Badge>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static Parser<Badge> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Starts from the default instance, so an unset count is 0 and serializes to no bytes.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public final static class Builder extends
            GeneratedMessageLite.Builder<
                    Badge, Badge.Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setCurrentBadge(int value) {
            // copyOnWrite gives the builder a private instance before the change, so a message
            // already built from this builder is not altered by later sets.
            copyOnWrite();
            instance.currentBadge_ = value;
            return this;
        }
    }

    private static final Badge DEFAULT_INSTANCE;

    static {
        Badge defaultInstance = new Badge();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    private static volatile Parser<Badge> PARSER;
}
