/*
 * Carries metadata for a media file (a url, an audio time value, a byte size, a digest algorithm
 * and a digest string) as a protobuf lite message. Builder setters copy the wrapped instance
 * before each change and store the algorithm as its enum number; writeTo and getSerializedSize
 * then skip each field still holding its default. Parsing goes through parser(), which drives
 * dynamicMethod's MERGE_FROM_STREAM case, and the frozen DEFAULT_INSTANCE seeds both builders and
 * the parser.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MediaFile extends
        GeneratedMessageLite<MediaFile, MediaFile.Builder> implements
        MediaFileOrBuilder {
    /**
     * Only the strings need setting; the long fields and hashAlg_ start at Java's 0.
     */
    private MediaFile() {
        url_ = "";
        hash_ = "";
    }

    public static final int URL_FIELD_NUMBER = 1;
    public String url_;

    public static final int AUDIOTIME_FIELD_NUMBER = 2;
    public long audioTime_;

    public static final int SIZE_FIELD_NUMBER = 3;
    public long size_;

    public static final int HASHALG_FIELD_NUMBER = 4;
    /**
     * Holds the enum's wire number rather than a DigestType object, so a number read from the
     * stream with no matching constant is kept as is.
     */
    public int hashAlg_;

    public static final int HASH_FIELD_NUMBER = 5;
    public String hash_;

    /**
     * Same skip-defaults rule as getSerializedSize and in the same order; hashAlg_ is written only
     * when it differs from DigestType.NONE's number.
     */
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        if (!this.url_.isEmpty()) {
            output.writeString(1, this.url_);
        }
        if (this.audioTime_ != 0L) {
            // writeInt64 emits a varint, so small positives take one or two bytes while any
            // negative value takes the full 10.
            output.writeInt64(2, this.audioTime_);
        }
        if (this.size_ != 0L) {
            output.writeInt64(3, this.size_);
        }
        if (this.hashAlg_ != DigestType.NONE.getNumber()) {
            output.writeEnum(4, this.hashAlg_);
        }
        if (!this.hash_.isEmpty()) {
            output.writeString(5, this.hash_);
        }
    }

    public final int getSerializedSize() {
        // -1 means not yet computed; a stored size is returned without rechecking the fields.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (!this.url_.isEmpty()) {
            size = CodedOutputStream.computeStringSize(1, this.url_);
        }
        if (this.audioTime_ != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.audioTime_);
        }
        if (this.size_ != 0) {
            // Example: size_ 300 needs 9 bits, so it costs 1 tag byte plus 2 varint bytes = 3.
            size += CodedOutputStream.computeInt64Size(3, this.size_);
        }
        if (this.hashAlg_ != DigestType.NONE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(4, this.hashAlg_);
        }
        if (!this.hash_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.hash_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<MediaFile, Builder> implements
            MediaFileOrBuilder {
        private Builder() {
            super(MediaFile.DEFAULT_INSTANCE);
        }

        public final Builder setUrl(String value) {
            copyOnWrite();
            if (value != null) {
                this.instance.url_ = value;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * No range check: any long, negatives included, is accepted.
         */
        public final Builder setAudioTime(long value) {
            copyOnWrite();
            this.instance.audioTime_ = value;
            return this;
        }

        public final Builder setSize(long value) {
            copyOnWrite();
            this.instance.size_ = value;
            return this;
        }

        /**
         * Rejects null before storing digestType.getNumber(); as in the other setters, copyOnWrite
         * has already run.
         */
        public final Builder setHashAlg(DigestType digestType) {
            copyOnWrite();
            if (digestType != null) {
                this.instance.hashAlg_ = digestType.getNumber();
                return this;
            }
            throw new NullPointerException();
        }

        public final Builder setHash(String value) {
            copyOnWrite();
            if (value != null) {
                this.instance.hash_ = value;
                return this;
            }
            throw new NullPointerException();
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MediaFile();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // With no map or list fields there is nothing to freeze.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                MediaFile other = (MediaFile) arg1;
                this.url_ = visitor.visitString(true ^ this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                // Longs and the enum number count as set when non-zero; under the merge visitor a
                // non-zero value from other replaces this one, so merging size 5 into 0 gives 5
                // and merging 0 into 5 keeps 5.
                this.audioTime_ = visitor.visitLong(this.audioTime_ != 0, this.audioTime_, other.audioTime_ != 0, other.audioTime_);
                this.size_ = visitor.visitLong(this.size_ != 0, this.size_, other.size_ != 0, other.size_);
                this.hashAlg_ = visitor.visitInt(this.hashAlg_ != 0, this.hashAlg_, other.hashAlg_ != 0, other.hashAlg_);
                this.hash_ = visitor.visitString(!this.hash_.isEmpty(), this.hash_, !other.hash_.isEmpty(), other.hash_);

                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                // The inner loop returns DEFAULT_INSTANCE once done is set, or throws, so the
                // outer loop never repeats.
                while (true) {
                    boolean done = false;
                    while (true) {
                        try {
                            if (!done) {
                                // Tags are field<<3|wire type: 16, 24 and 32 are fields 2, 3 and 4
                                // as varints; 10 and 42 are fields 1 and 5 as length-delimited
                                // strings.
                                int tag = input.readTag();
                                if (tag == 0) {
                                    done = true;
                                } else if (tag == 10) {
                                    this.url_ = input.readStringRequireUtf8();
                                } else if (tag == 16) {
                                    this.audioTime_ = input.readInt64();
                                } else if (tag == 24) {
                                    this.size_ = input.readInt64();
                                } else if (tag == 32) {
                                    // readEnum returns the raw number without checking it against
                                    // DigestType.
                                    this.hashAlg_ = input.readEnum();
                                } else if (tag == 42) {
                                    this.hash_ = input.readStringRequireUtf8();
                                } else if (!input.skipField(tag)) {
                                    // Unrecognized fields are skipped and not kept; an end-group
                                    // tag stops the read.
                                    done = true;
                                }
                            } else {
                                return DEFAULT_INSTANCE;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read message rides along on the exception, rethrown
                            // unchecked because dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile field, so concurrent first calls build a
                // single parser.
                if (PARSER == null) {
                    synchronized (MediaFile.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final MediaFile DEFAULT_INSTANCE;
    private static volatile Parser<MediaFile> PARSER;

    static {
        // Frozen at class load; getDefaultInstance hands out this shared object, and newBuilder
        // copies it before any setter writes.
        MediaFile mediaFile = new MediaFile();
        DEFAULT_INSTANCE = mediaFile;
        mediaFile.makeImmutable();
    }

    public static MediaFile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MediaFile> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
