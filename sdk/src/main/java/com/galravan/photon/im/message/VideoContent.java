/*
 * Carries a video description as a protobuf-lite message with seven fields: url (1), videoTime
 * (2), whRatio (3), coverUrl (4), size (5), hashAlg (6, taken from a DigestType) and hash (7).
 * Builder is the way to change a message: each of its setters copies the instance it works on,
 * then calls the private mutator here, which rejects null for the strings and the enum. writeTo
 * and getSerializedSize walk the fields in number order and skip any field at its default value,
 * so both must test the same conditions. Parsing runs through dynamicMethod's MERGE_FROM_STREAM
 * case, which matches raw tag values to fields and skips unknown ones.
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
 * Protobuf type {@code com.galravan.photon.im.message.VideoContent}
 */
public  final class VideoContent extends
        GeneratedMessageLite<VideoContent,
                VideoContent.Builder> implements
        // @@protoc_insertion_point(message_implements:com.galravan.photon.im.message.VideoContent)
        VideoContentOrBuilder {
    /**
     * The string fields start as the empty string, and all setters reject null, so url_,
     * coverUrl_ and hash_ are never null and the isEmpty checks cannot throw.
     */
    private VideoContent() {
        url_ = "";
        coverUrl_ = "";
        hash_ = "";
    }
    public static final int URL_FIELD_NUMBER = 1;
    public String url_;
    /**
     * <pre>
     *视频地址
     * </pre>
     *
     * <code>string url = 1;</code>
     */

    public String getUrl() {
        return url_;
    }
    /**
     * <pre>
     *视频地址
     * </pre>
     *
     * <code>string url = 1;</code>
     */

    public ByteString
    getUrlBytes() {
        // Builds a new UTF-8 ByteString from url_ on each call.
        return ByteString.copyFromUtf8(url_);
    }
    /**
     * <pre>
     *视频地址
     * </pre>
     *
     * <code>string url = 1;</code>
     */
    private void setUrl(
            String value) {
        // Null is refused; an empty string is accepted and leaves url off the wire.
        if (value == null) {
            throw new NullPointerException();
        }

        url_ = value;
    }
    /**
     * <pre>
     *视频地址
     * </pre>
     *
     * <code>string url = 1;</code>
     */
    private void clearUrl() {

        // Resets to the default instance's empty string, which writeTo skips.
        url_ = getDefaultInstance().getUrl();
    }
    /**
     * <pre>
     *视频地址
     * </pre>
     *
     * <code>string url = 1;</code>
     */
    private void setUrlBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws before url_ changes if the bytes are not valid UTF-8.
        checkByteStringIsUtf8(value);

        url_ = value.toStringUtf8();
    }

    public static final int VIDEOTIME_FIELD_NUMBER = 2;
    public long videoTime_;
    /**
     * <pre>
     *时长
     * </pre>
     *
     * <code>int64 videoTime = 2;</code>
     */

    public long getVideoTime() {
        return videoTime_;
    }
    /**
     * <pre>
     *时长
     * </pre>
     *
     * <code>int64 videoTime = 2;</code>
     */
    private void setVideoTime(long value) {

        // Any long is stored; a negative value is still written, as a ten-byte varint.
        videoTime_ = value;
    }
    /**
     * <pre>
     *时长
     * </pre>
     *
     * <code>int64 videoTime = 2;</code>
     */
    private void clearVideoTime() {

        // 0L is the value writeTo and getSerializedSize treat as unset.
        videoTime_ = 0L;
    }

    public static final int WHRATIO_FIELD_NUMBER = 3;
    public float whRatio_;
    /**
     * <pre>
     *宽高比(宽/高)
     * </pre>
     *
     * <code>float whRatio = 3;</code>
     */

    public float getWhRatio() {
        return whRatio_;
    }
    /**
     * <pre>
     *宽高比(宽/高)
     * </pre>
     *
     * <code>float whRatio = 3;</code>
     */
    private void setWhRatio(float value) {

        // Any float is stored as given; NaN compares unequal to 0F, so it is written, while -0F
        // equals 0F and is skipped.
        whRatio_ = value;
    }
    /**
     * <pre>
     *宽高比(宽/高)
     * </pre>
     *
     * <code>float whRatio = 3;</code>
     */
    private void clearWhRatio() {

        whRatio_ = 0F;
    }

    public static final int COVERURL_FIELD_NUMBER = 4;
    public String coverUrl_;
    /**
     * <pre>
     * 封面图下载地址
     * </pre>
     *
     * <code>string coverUrl = 4;</code>
     */

    public String getCoverUrl() {
        return coverUrl_;
    }
    /**
     * <pre>
     * 封面图下载地址
     * </pre>
     *
     * <code>string coverUrl = 4;</code>
     */

    public ByteString
    getCoverUrlBytes() {
        return ByteString.copyFromUtf8(coverUrl_);
    }
    /**
     * <pre>
     * 封面图下载地址
     * </pre>
     *
     * <code>string coverUrl = 4;</code>
     */
    private void setCoverUrl(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        coverUrl_ = value;
    }
    /**
     * <pre>
     * 封面图下载地址
     * </pre>
     *
     * <code>string coverUrl = 4;</code>
     */
    private void clearCoverUrl() {

        // Resets to the empty string from the default instance.
        coverUrl_ = getDefaultInstance().getCoverUrl();
    }
    /**
     * <pre>
     * 封面图下载地址
     * </pre>
     *
     * <code>string coverUrl = 4;</code>
     */
    private void setCoverUrlBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws before coverUrl_ changes if the bytes are not valid UTF-8.
        checkByteStringIsUtf8(value);

        coverUrl_ = value.toStringUtf8();
    }

    public static final int SIZE_FIELD_NUMBER = 5;
    public long size_;
    public static final int HASHALG_FIELD_NUMBER = 6;
    public int hashAlg_;
    public static final int HASH_FIELD_NUMBER = 7;
    public String hash_;

    /**
     * No range check is made; 0 leaves size off the wire.
     */
    private void setSize(long value) {

        size_ = value;
    }
    private void setHashAlg(DigestType value) {
        if (value == null) {
            throw new NullPointerException();
        }

        // Only the enum's wire number is kept, which is what writeEnum and readEnum deal in.
        hashAlg_ = value.getNumber();
    }
    private void setHash(
            String value) {
        // Null is refused so hash_ stays non-null for the isEmpty checks.
        if (value == null) {
            throw new NullPointerException();
        }

        hash_ = value;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {

        // Fields go out in ascending number order, and each one at its default value is omitted.
        if (!url_.isEmpty()) {
            output.writeString(1, getUrl());
        }
        if (videoTime_ != 0L) {
            // One tag byte plus a varint: 1000 takes 1 + 2 = 3 bytes, and -1 takes 1 + 10 = 11.
            output.writeInt64(2, videoTime_);
        }
        // A float is fixed width, so this always adds one tag byte and four value bytes when
        // written.
        if (whRatio_ != 0F) {
            output.writeFloat(3, whRatio_);
        }
        if (!coverUrl_.isEmpty()) {
            output.writeString(4, getCoverUrl());
        }
        if (size_ != 0L) {
            output.writeInt64(5, size_);
        }
        // An algorithm whose number equals that of DigestType.NONE is treated as unset and
        // omitted.
        if (hashAlg_ != DigestType.NONE.getNumber()) {
            output.writeEnum(6, hashAlg_);
        }
        if (!hash_.isEmpty()) {
            output.writeString(7, hash_);
        }
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed; otherwise the stored count is returned at once.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!url_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getUrl());
        }
        if (videoTime_ != 0L) {
            // Matches the bytes writeInt64 produces, for example computeInt64Size(2, 1000) = 1 + 2
            // = 3.
            size += CodedOutputStream
                    .computeInt64Size(2, videoTime_);
        }
        if (whRatio_ != 0F) {
            // Always 5 when present: one tag byte and four bytes of float.
            size += CodedOutputStream
                    .computeFloatSize(3, whRatio_);
        }
        if (!coverUrl_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, getCoverUrl());
        }
        if (size_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(5, size_);
        }
        if (hashAlg_ != DigestType.NONE.getNumber()) {
            // The enum number is counted as a varint, so a small number such as 2 adds 1 + 1 = 2
            // bytes.
            size += CodedOutputStream
                    .computeEnumSize(6, hashAlg_);
        }
        if (!hash_.isEmpty()) {
            // Tag, varint length and UTF-8 bytes: a 40-character ASCII hash adds 1 + 1 + 40 = 42.
            size += CodedOutputStream
                    .computeStringSize(7, hash_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static VideoContent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each overload passes the shared default as the template the base class copies and fills
        // through MERGE_FROM_STREAM.
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VideoContent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VideoContent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VideoContent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VideoContent parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VideoContent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VideoContent parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes as one message.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static VideoContent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VideoContent parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VideoContent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder starts on the frozen default and copies it on its first change.
        return
                DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VideoContent prototype) {
        // Merging runs VISIT with the merge visitor, so only fields of prototype that are not at
        // their default carry over.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.galravan.photon.im.message.VideoContent}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    VideoContent, Builder>
            implements
            // @@protoc_insertion_point(builder_implements:com.galravan.photon.im.message.VideoContent)
            VideoContentOrBuilder {
        // Construct using com.galravan.photon.im.message.VideoContent.newBuilder()
        private Builder() {
            // Until a setter runs, instance is DEFAULT_INSTANCE itself.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *视频地址
         * </pre>
         *
         * <code>string url = 1;</code>
         */
        public String getUrl() {
            return instance.getUrl();
        }
        /**
         * <pre>
         *视频地址
         * </pre>
         *
         * <code>string url = 1;</code>
         */
        public ByteString
        getUrlBytes() {
            return instance.getUrlBytes();
        }
        /**
         * <pre>
         *视频地址
         * </pre>
         *
         * <code>string url = 1;</code>
         */
        public Builder setUrl(
                String value) {
            // copyOnWrite must precede the mutator so the default instance or a message already
            // built is never changed.
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }
        /**
         * <pre>
         *视频地址
         * </pre>
         *
         * <code>string url = 1;</code>
         */
        public Builder clearUrl() {
            copyOnWrite();
            instance.clearUrl();
            return this;
        }
        /**
         * <pre>
         *视频地址
         * </pre>
         *
         * <code>string url = 1;</code>
         */
        public Builder setUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUrlBytes(value);
            return this;
        }


        /**
         * <pre>
         *时长
         * </pre>
         *
         * <code>int64 videoTime = 2;</code>
         */
        public long getVideoTime() {
            return instance.getVideoTime();
        }
        /**
         * <pre>
         *时长
         * </pre>
         *
         * <code>int64 videoTime = 2;</code>
         */
        public Builder setVideoTime(long value) {
            // Copy first, then store; the builder returns itself so calls can be chained.
            copyOnWrite();
            instance.setVideoTime(value);
            return this;
        }
        /**
         * <pre>
         *时长
         * </pre>
         *
         * <code>int64 videoTime = 2;</code>
         */
        public Builder clearVideoTime() {
            copyOnWrite();
            instance.clearVideoTime();
            return this;
        }


        /**
         * <pre>
         *宽高比(宽/高)
         * </pre>
         *
         * <code>float whRatio = 3;</code>
         */
        public float getWhRatio() {
            return instance.getWhRatio();
        }
        /**
         * <pre>
         *宽高比(宽/高)
         * </pre>
         *
         * <code>float whRatio = 3;</code>
         */
        public Builder setWhRatio(float value) {
            copyOnWrite();
            instance.setWhRatio(value);
            return this;
        }
        /**
         * <pre>
         *宽高比(宽/高)
         * </pre>
         *
         * <code>float whRatio = 3;</code>
         */
        public Builder clearWhRatio() {
            copyOnWrite();
            instance.clearWhRatio();
            return this;
        }


        /**
         * <pre>
         * 封面图下载地址
         * </pre>
         *
         * <code>string coverUrl = 4;</code>
         */
        public String getCoverUrl() {
            return instance.getCoverUrl();
        }
        /**
         * <pre>
         * 封面图下载地址
         * </pre>
         *
         * <code>string coverUrl = 4;</code>
         */
        public ByteString
        getCoverUrlBytes() {
            return instance.getCoverUrlBytes();
        }
        /**
         * <pre>
         * 封面图下载地址
         * </pre>
         *
         * <code>string coverUrl = 4;</code>
         */
        public Builder setCoverUrl(
                String value) {
            copyOnWrite();
            instance.setCoverUrl(value);
            return this;
        }
        /**
         * <pre>
         * 封面图下载地址
         * </pre>
         *
         * <code>string coverUrl = 4;</code>
         */
        public Builder clearCoverUrl() {
            copyOnWrite();
            instance.clearCoverUrl();
            return this;
        }
        /**
         * <pre>
         * 封面图下载地址
         * </pre>
         *
         * <code>string coverUrl = 4;</code>
         */
        public Builder setCoverUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCoverUrlBytes(value);
            return this;
        }

        /**
         * Same order as the other setters: copy the instance, then store the value.
         */
        public Builder setSize(long value) {
            copyOnWrite();
            instance.setSize(value);
            return this;
        }
        /**
         * A null DigestType throws NullPointerException from the private setter after the copy has
         * been made.
         */
        public Builder setHashAlg(DigestType value) {
            copyOnWrite();
            instance.setHashAlg(value);
            return this;
        }
        public Builder setHash(
                String value) {
            copyOnWrite();
            instance.setHash(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.galravan.photon.im.message.VideoContent)
    }
    /**
     * Entry point through which the GeneratedMessageLite base class asks for instances, builders,
     * merging, parsing and the parser; a MethodToInvoke value not handled here throws
     * UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VideoContent();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; no field is required.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing, since every field is a String or a primitive.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                VideoContent other = (VideoContent) arg1;
                // Each field takes the other message's value only when that value is not its
                // default: merging videoTime 45 into 30 gives 45, merging 0 into 30 keeps 30.
                url_ = visitor.visitString(
                        !url_.isEmpty(), url_,
                        !other.url_.isEmpty(), other.url_);
                videoTime_ = visitor.visitLong(
                        videoTime_ != 0L, videoTime_,
                        other.videoTime_ != 0L, other.videoTime_);
                whRatio_ = visitor.visitFloat(
                        whRatio_ != 0F, whRatio_,
                        other.whRatio_ != 0F, other.whRatio_);
                coverUrl_ = visitor.visitString(
                        !coverUrl_.isEmpty(), coverUrl_,
                        !other.coverUrl_.isEmpty(), other.coverUrl_);
                size_ = visitor.visitLong(
                        size_ != 0L, size_,
                        other.size_ != 0L, other.size_);
                // For hashAlg the value 0 is the one taken as unset during the visit.
                hashAlg_ = visitor.visitInt(
                        hashAlg_ != 0, hashAlg_,
                        other.hashAlg_ != 0, other.hashAlg_);
                hash_ = visitor.visitString(
                        !hash_.isEmpty(), hash_,
                        !other.hash_.isEmpty(), other.hash_);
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
                        // A tag of 0 marks the end of the input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped; an end-group tag makes skipField
                                // return false and stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Tag 10 = 1 << 3 | 2: field 1, length-delimited; invalid UTF-8
                                // throws InvalidProtocolBufferException.
                                url_ = input.readStringRequireUtf8();

                                break;
                            }
                            case 16: {

                                // Tag 16 = 2 << 3 | 0: field 2 as a varint.
                                videoTime_ = input.readInt64();
                                break;
                            }
                            case 29: {

                                // Tag 29 = 3 << 3 | 5: field 3 as a fixed 32-bit value.
                                whRatio_ = input.readFloat();
                                break;
                            }
                            case 34: {
                                // Tag 34 = 4 << 3 | 2: field 4, length-delimited.
                                coverUrl_ = input.readStringRequireUtf8();

                                break;
                            }
                            case 40: {

                                // Tag 40 = 5 << 3 | 0: field 5 as a varint.
                                size_ = input.readInt64();
                                break;
                            }
                            case 48: {

                                // Tag 48 = 6 << 3 | 0; readEnum returns the raw number, which is
                                // stored even when no DigestType constant has it.
                                hashAlg_ = input.readEnum();
                                break;
                            }
                            case 58: {
                                // Tag 58 = 7 << 3 | 2: field 7, length-delimited; a repeated field
                                // overwrites the earlier value.
                                hash_ = input.readStringRequireUtf8();

                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped in RuntimeException with the partly parsed message attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O errors become InvalidProtocolBufferException first, so callers see
                    // one exception type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            case GET_DEFAULT_INSTANCE: {
                // MERGE_FROM_STREAM falls into this case after its loop, since it has no return of
                // its own.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking with a volatile PARSER: only one parser is stored, and
                // other threads see it fully built.
                if (PARSER == null) {    synchronized (VideoContent.class) {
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


    // @@protoc_insertion_point(class_scope:com.galravan.photon.im.message.VideoContent)
    private static final VideoContent DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new VideoContent();
        // The shared default is frozen before builders and parsers use it as their template.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static VideoContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<VideoContent> PARSER;

    public static Parser<VideoContent> parser() {
        // Goes through the GET_PARSER case, creating PARSER on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
