/*
 * Holds a single text string as a protobuf-lite message. The string is kept in text_ and carried
 * on the wire as field 1 with wire type 2. Callers change it only through Builder, whose setters
 * copy the message being built before calling the private mutators here. The static parseFrom and
 * parseDelimitedFrom overloads reach dynamicMethod through the base class, and its
 * MERGE_FROM_STREAM case reads tags until the input ends. writeTo and getSerializedSize both skip
 * an empty text, so an empty message encodes to zero bytes.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.galravan.photon.im.message.TextContent}
 */
public  final class TextContent extends
        GeneratedMessageLite<TextContent,
                TextContent.Builder> implements
        // @@protoc_insertion_point(message_implements:com.galravan.photon.im.message.TextContent)
        TextContentOrBuilder {
    private TextContent() {
        // Starting at the empty string rather than null keeps the isEmpty checks in writeTo,
        // getSerializedSize and VISIT from throwing, since every setter also rejects null.
        text_ = "";
    }
    public static final int TEXT_FIELD_NUMBER = 1;
    public String text_;
    /**
     * <pre>
     *文本内容
     * </pre>
     *
     * <code>string text = 1;</code>
     */

    public String getText() {
        return text_;
    }
    /**
     * <pre>
     *文本内容
     * </pre>
     *
     * <code>string text = 1;</code>
     */

    public ByteString
    getTextBytes() {
        // Builds a new UTF-8 ByteString from the string on each call, so repeated calls repeat the
        // conversion.
        return ByteString.copyFromUtf8(text_);
    }
    /**
     * <pre>
     *文本内容
     * </pre>
     *
     * <code>string text = 1;</code>
     */
    private void setText(
            String value) {
        // Null is refused so text_ stays non-null; an empty string is accepted and means the field
        // is left off the wire.
        if (value == null) {
            throw new NullPointerException();
        }

        text_ = value;
    }
    /**
     * <pre>
     *文本内容
     * </pre>
     *
     * <code>string text = 1;</code>
     */
    private void clearText() {

        // The default instance's text is the empty string set in the constructor, so after
        // clearing, writeTo skips the field again.
        text_ = getDefaultInstance().getText();
    }
    /**
     * <pre>
     *文本内容
     * </pre>
     *
     * <code>string text = 1;</code>
     */
    private void setTextBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws before text_ changes if the bytes are not valid UTF-8, the same rule parsing
        // applies through readStringRequireUtf8.
        checkByteStringIsUtf8(value);

        text_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {

        // An empty text is omitted, so a message holding "" and one never set encode identically.
        // This test must match the one in getSerializedSize, or the reported size will differ from
        // the bytes written.
        if (!text_.isEmpty()) {
            output.writeString(1, getText());
        }
    }

    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation; after that the stored count
        // is returned without walking the fields.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!text_.isEmpty()) {
            // Counts one tag byte, a varint length and the UTF-8 bytes: for "hi" that is 1 + 1 + 2
            // = 4 bytes, and a 200-byte text needs a 2-byte length, giving 203.
            size += CodedOutputStream
                    .computeStringSize(1, getText());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static TextContent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each overload hands the shared default instance to the base class, which uses it as the
        // template for a new mutable message and fills it through MERGE_FROM_STREAM.
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TextContent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TextContent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static TextContent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TextContent parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TextContent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TextContent parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes as one message, so several
        // messages can be read back to back from one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TextContent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TextContent parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static TextContent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder starts from the immutable default instance, and its first setter call copies
        // it, so the default itself is never altered.
        return
                DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TextContent prototype) {
        // Merging runs the VISIT case with the merge visitor, so only a non-empty text in
        // prototype is carried over.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.galravan.photon.im.message.TextContent}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TextContent, Builder>
            implements
            // @@protoc_insertion_point(builder_implements:com.galravan.photon.im.message.TextContent)
            TextContentOrBuilder {
        // Construct using com.galravan.photon.im.message.TextContent.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *文本内容
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        public String getText() {
            return instance.getText();
        }
        /**
         * <pre>
         *文本内容
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        public ByteString
        getTextBytes() {
            return instance.getTextBytes();
        }
        /**
         * <pre>
         *文本内容
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        public Builder setText(
                String value) {
            // copyOnWrite must run before the mutator: it replaces instance with a mutable copy
            // when needed, so the default instance or a message already built is not changed under
            // its holders.
            copyOnWrite();
            instance.setText(value);
            return this;
        }
        /**
         * <pre>
         *文本内容
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        public Builder clearText() {
            copyOnWrite();
            instance.clearText();
            return this;
        }
        /**
         * <pre>
         *文本内容
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        public Builder setTextBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTextBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.galravan.photon.im.message.TextContent)
    }
    /**
     * The GeneratedMessageLite base class asks for instances, builders, merging, parsing and the
     * parser through this method. Each MethodToInvoke value selects one case, and any value not
     * handled here throws UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextContent();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; text is not a required
                // field, so nothing needs checking.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // There is nothing to freeze, because the only field holds an immutable String.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                TextContent other = (TextContent) arg1;
                // With the merge visitor, a non-empty other.text_ replaces text_ and an empty one
                // keeps it: merging "b" into "a" gives "b", and merging "" into "a" gives "a".
                text_ = visitor.visitString(
                        !text_.isEmpty(), text_,
                        !other.text_.isEmpty(), other.text_);
                if (visitor == MergeFromVisitor
                        .INSTANCE) {

                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of the input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown tags are skipped so input carrying other fields still
                                // parses; skipField returns false on an end-group tag, which also
                                // stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Tag 10 is field 1 shifted left three bits plus wire type 2: 1 <<
                                // 3 | 2 = 10. A repeated occurrence overwrites the earlier value,
                                // and invalid UTF-8 throws InvalidProtocolBufferException.
                                text_ = input.readStringRequireUtf8();

                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The checked exception travels up inside a RuntimeException, with the partly
                    // filled message attached through setUnfinishedMessage.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O errors are first turned into InvalidProtocolBufferException, so
                    // callers see one exception type either way.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            // MERGE_FROM_STREAM has no return of its own and falls into this case after its loop;
            // the parsed data stays in this object.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class: PARSER is volatile, so a parser built by
                // one thread is seen whole by others and only one is stored.
                if (PARSER == null) {    synchronized (TextContent.class) {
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


    // @@protoc_insertion_point(class_scope:com.galravan.photon.im.message.TextContent)
    private static final TextContent DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TextContent();
        // The shared default is marked immutable before any builder or parser uses it as a
        // template.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TextContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TextContent> PARSER;

    public static Parser<TextContent> parser() {
        // Goes through the GET_PARSER case, so the lazily created PARSER is returned.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
