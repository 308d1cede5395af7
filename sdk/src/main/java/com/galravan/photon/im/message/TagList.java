/*
 * A protobuf-lite message with one repeated string field, number 1, held in tags_ in the order the
 * tags were read. writeTo emits each string as its own field-1 record, and getSerializedSize
 * computes the matching byte count. Parsing appends every tag-10 string and keeps duplicates. The
 * list starts as the shared empty list, becomes a mutable copy on the first parsed value, and is
 * frozen by MAKE_IMMUTABLE.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TagList extends GeneratedMessageLite<TagList, TagList.Builder> {
    public static final int TAGS_FIELD_NUMBER = 1;
    private static final TagList DEFAULT_INSTANCE;
    private static volatile Parser<TagList> PARSER;
    public Internal.ProtobufList<String> tags_ = GeneratedMessageLite.emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new TagList();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private TagList() {
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty list writes nothing; duplicates and order are written exactly as stored.
        for (int i = 0; i < this.tags_.size(); i++) {
            output.writeString(1, this.tags_.get(i));
        }
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks the size as not yet computed; once computed, the result is cached for later
        // calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < this.tags_.size(); i++) {
                // Each string counts its varint length prefix plus its UTF-8 bytes; for the tags
                // "ab" and "xyz" that is 3 + 4 = 7.
                dataSize += CodedOutputStream.computeStringSizeNoTag(this.tags_.get(i));
            }
            size += dataSize;
            // Field 1 with wire type 2 has tag 10, which fits in one byte, so each element adds
            // one more byte; the example above totals 9 bytes.
            size += 1 * this.tags_.size();
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Parser<TagList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TagList();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                this.tags_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                TagList other = (TagList) arg1;
                // visitList either appends the other list or compares the two lists, depending on
                // the visitor it is given.
                this.tags_ = visitor.visitList(this.tags_, other.tags_);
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
                            // This label sits before case 10 in the source, yet a switch jumps by
                            // value, so only tags other than 0 and 10 land here and are skipped.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // bytes that are not valid UTF-8, which ends the parse through the
                                // catch below.
                                String value = input.readStringRequireUtf8();

                                // The list may still be the shared empty list or a frozen one, so
                                // it is copied before the first add.
                                if (!this.tags_.isModifiable()) {
                                    this.tags_ = GeneratedMessageLite.mutableCopy(this.tags_);
                                }
                                this.tags_.add(value);
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                } finally {
                }
            }
            // parsing done: falls through to return the default instance
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is volatile and is checked again inside the lock, so racing callers share
                // a single parser.
                if (PARSER == null) {
                    synchronized (TagList.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TagList, Builder> {
        private Builder() {
            super(TagList.DEFAULT_INSTANCE);
        }
    }
}
