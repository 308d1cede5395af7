/*
 * Carries a list of debug-log tag strings as a protobuf lite message whose only field is repeated
 * string 1. Messages are built through Builder, which copies its working instance before each
 * change and forwards to the private mutators, or parsed through the static parseFrom methods,
 * whose bytes are consumed by the MERGE_FROM_STREAM case of dynamicMethod. The frozen
 * DEFAULT_INSTANCE seeds every builder and parser, and the lazily created PARSER is shared.
 * Serialization writes each tag as its own field-1 entry, and the computed size is cached after
 * the first call.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * State is the single tags_ list; public callers can read it, but only the nested Builder can
 * change it because every mutator here is private.
 */
public final class DebugLogTagAdd extends
        GeneratedMessageLite<DebugLogTagAdd, DebugLogTagAdd.Builder> implements
        DebugLogTagAddOrBuilder {
    /**
     * Starts with the library's shared empty list, which is not modifiable, so the first write
     * must go through ensureTagsIsMutable.
     */
    private DebugLogTagAdd() {
        tags_ = emptyProtobufList();
    }

    public static final int TAGS_FIELD_NUMBER = 1;
    /**
     * Holds tags in insertion order, keeping duplicates and empty strings as given; it may be a
     * frozen list (the shared empty one or one frozen by MAKE_IMMUTABLE), so writers replace it
     * with a mutable copy first.
     */
    private Internal.ProtobufList<String> tags_;

    /**
     * <code>repeated string tags = 1;</code>
     */
    public List<String> getTagsList() {
        // Returns the backing list itself rather than a copy; once the message has been made
        // immutable that list refuses changes.
        return tags_;
    }

    /**
     * <code>repeated string tags = 1;</code>
     */
    public int getTagsCount() {
        return tags_.size();
    }

    /**
     * <code>repeated string tags = 1;</code>
     */
    public String getTags(int index) {
        // Throws IndexOutOfBoundsException from the list when index is outside 0 to getTagsCount()
        // - 1.
        return tags_.get(index);
    }

    /**
     * <code>repeated string tags = 1;</code>
     */
    public ByteString getTagsBytes(int index) {
        // Encodes the stored string to UTF-8 on every call, so repeated calls build new ByteString
        // objects.
        return ByteString.copyFromUtf8(tags_.get(index));
    }

    /**
     * Copy-on-write: only a frozen list is replaced, by a mutable copy, which leaves the original
     * intact for any other holder.
     */
    private void ensureTagsIsMutable() {
        if (!tags_.isModifiable()) {
            tags_ =
                    GeneratedMessageLite.mutableCopy(tags_);
        }
    }

    /**
     * <code>repeated string tags = 1;</code>
     */
    private void setTags(
            int index, String value) {
        // Null is rejected before the list is touched, so a failed call leaves tags_ unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.set(index, value);
    }

    /**
     * <code>repeated string tags = 1;</code>
     */
    private void addTags(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsIsMutable();
        tags_.add(value);
    }

    /**
     * <code>repeated string tags = 1;</code>
     */
    private void addAllTags(
            Iterable<String> values) {
        // Makes the list writable first, then appends the elements of values in their iteration
        // order.
        ensureTagsIsMutable();
        AbstractMessageLite.addAll(
                values, tags_);
    }

    /**
     * <code>repeated string tags = 1;</code>
     */
    private void clearTags() {
        // Clears by swapping in the shared empty list instead of emptying the current one, which
        // may be frozen or shared.
        tags_ = emptyProtobufList();
    }

    /**
     * <code>repeated string tags = 1;</code>
     */
    private void addTagsBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 is rejected before anything is added, so every stored tag stays a
        // decodable String.
        checkByteStringIsUtf8(value);
        ensureTagsIsMutable();
        tags_.add(value.toStringUtf8());
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes one field-1 entry per tag in list order, so an empty list writes no bytes; the
        // count matches what getSerializedSize adds.
        for (int i = 0; i < tags_.size(); i++) {
            output.writeString(1, tags_.get(i));
        }
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed; any other value is the cached result of an earlier
        // call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < tags_.size(); i++) {
                // Each tag costs its UTF-8 length plus a varint length prefix; for tags "ab" and
                // "c", dataSize is (1 + 2) + (1 + 1) = 5.
                dataSize += CodedOutputStream
                        .computeStringSizeNoTag(tags_.get(i));
            }
            size += dataSize;
            // Adds one key byte per tag, because key 10 fits in a single varint byte; the example
            // above totals 5 + 2 = 7.
            size += 1 * getTagsList().size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype, from which the runtime
     * makes a fresh instance and fills it through MERGE_FROM_STREAM.
     */
    public static DebugLogTagAdd parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DebugLogTagAdd parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DebugLogTagAdd parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DebugLogTagAdd parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DebugLogTagAdd parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DebugLogTagAdd parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint byte count before the message, so several messages can follow each other in
     * one stream.
     */
    public static DebugLogTagAdd parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DebugLogTagAdd parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DebugLogTagAdd parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DebugLogTagAdd parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the empty default instance; builder mutations go to a copy, so the default
        // itself is never changed.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DebugLogTagAdd prototype) {
        // Begins from the default and merges in the prototype's tags.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.galravan.photon.im.protocol.DebugLogTagAdd}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DebugLogTagAdd, Builder> implements
            DebugLogTagAddOrBuilder {
        // Construct using com.galravan.photon.im.protocol.DebugLogTagAdd.newBuilder()
        private Builder() {
            // Wraps DEFAULT_INSTANCE; each mutator calls copyOnWrite first, so a message already
            // returned by build() does not change with later builder calls.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated string tags = 1;</code>
         */
        public List<String> getTagsList() {
            // Read-only view of the current instance's list, so callers cannot edit it and skip
            // copyOnWrite.
            return Collections.unmodifiableList(
                    instance.getTagsList());
        }

        /**
         * <code>repeated string tags = 1;</code>
         */
        public int getTagsCount() {
            return instance.getTagsCount();
        }

        /**
         * <code>repeated string tags = 1;</code>
         */
        public String getTags(int index) {
            return instance.getTags(index);
        }

        /**
         * <code>repeated string tags = 1;</code>
         */
        public ByteString getTagsBytes(int index) {
            return instance.getTagsBytes(index);
        }

        /**
         * <code>repeated string tags = 1;</code>
         */
        public Builder setTags(
                int index, String value) {
            // copyOnWrite must precede the mutation; without it, a message already built from this
            // builder could change along with it.
            copyOnWrite();
            instance.setTags(index, value);
            return this;
        }

        /**
         * <code>repeated string tags = 1;</code>
         */
        public Builder addTags(
                String value) {
            copyOnWrite();
            instance.addTags(value);
            return this;
        }

        /**
         * <code>repeated string tags = 1;</code>
         */
        public Builder addAllTags(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllTags(values);
            return this;
        }

        /**
         * <code>repeated string tags = 1;</code>
         */
        public Builder clearTags() {
            copyOnWrite();
            instance.clearTags();
            return this;
        }

        /**
         * <code>repeated string tags = 1;</code>
         */
        public Builder addTagsBytes(
                ByteString value) {
            // Invalid UTF-8 throws from the message-level method after copyOnWrite has run,
            // leaving the tags themselves unchanged.
            copyOnWrite();
            instance.addTagsBytes(value);
            return this;
        }
    }

    /**
     * Single dispatch point the lite runtime calls for creation, freezing, merging, parsing and
     * parser lookup; the fallthrough suppression covers MERGE_FROM_STREAM, which has no return of
     * its own.
     */
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DebugLogTagAdd();
            }
            case IS_INITIALIZED: {
                // There are no required fields, so a non-null value is returned whatever the
                // contents.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the list, so every later write path has to take a mutable copy first.
                tags_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                DebugLogTagAdd other = (DebugLogTagAdd) arg1;
                // The visitor decides how the two lists combine; the merge visitor appends other's
                // tags after this message's own.
                tags_ = visitor.visitList(tags_, other.tags_);
                if (visitor == MergeFromVisitor.INSTANCE) {

                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // for an end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Key for field 1 with wire type 2 (length-delimited): (1 << 3) | 2 =
                            // 10.
                            case 10: {
                                // Invalid UTF-8 becomes a parse error instead of being stored.
                                String s = input.readStringRequireUtf8();
                                // Same copy-on-write step as ensureTagsIsMutable, done inline.
                                if (!tags_.isModifiable()) {
                                    tags_ =
                                            GeneratedMessageLite.mutableCopy(tags_);
                                }
                                tags_.add(s);
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors leave as RuntimeException with the partly filled message
                    // attached; plain I/O errors are first wrapped as
                    // InvalidProtocolBufferException.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // MERGE_FROM_STREAM falls through to here after a clean end of input and returns the
            // default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER lets the unlocked read see a fully
                // built parser, and the lock keeps two threads from each creating one.
                if (PARSER == null) {
                    synchronized (DebugLogTagAdd.class) {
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


    private static final DebugLogTagAdd DEFAULT_INSTANCE;

    static {
        // Built once when the class loads and frozen, so all builders and parsers can share it.
        DEFAULT_INSTANCE = new DebugLogTagAdd();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DebugLogTagAdd getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DebugLogTagAdd> PARSER;

    public static Parser<DebugLogTagAdd> parser() {
        // Goes through the runtime's GET_PARSER call, so it returns the same lazily created
        // PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
