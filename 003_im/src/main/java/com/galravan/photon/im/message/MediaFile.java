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
     * Strings start as "" so that the isEmpty checks in writeTo, getSerializedSize and VISIT never
     * meet null on a fresh instance.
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
    public int hashAlg_;

    public static final int HASH_FIELD_NUMBER = 5;
    public String hash_;

    /**
     * Fields holding their default (empty string, zero, NONE) are not written, so a default
     * message serializes to zero bytes. Fields are written in field-number order.
     */
    public final void writeTo(CodedOutputStream codedOutputStream)
            throws IOException {
        if (!this.url_.isEmpty()) {
            codedOutputStream.writeString(1, this.url_);
        }
        if (this.audioTime_ != 0L) {
            codedOutputStream.writeInt64(2, this.audioTime_);
        }
        if (this.size_ != 0L) {
            codedOutputStream.writeInt64(3, this.size_);
        }
        // hashAlg_ stores the enum's wire number, not the enum itself, and NONE's number counts as
        // unset.
        if (this.hashAlg_ != DigestType.NONE.getNumber()) {
            codedOutputStream.writeEnum(4, this.hashAlg_);
        }
        if (!this.hash_.isEmpty()) {
            codedOutputStream.writeString(5, this.hash_);
        }
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed. The
     * conditions here must match writeTo exactly, or the reported size will disagree with the
     * bytes actually written.
     */
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (!this.url_.isEmpty()) {
            // For example, url "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5 bytes.
            i2 = 0 + CodedOutputStream.computeStringSize(1, this.url_);
        }
        if (this.audioTime_ != 0) {
            // For example, audioTime 300 costs 1 tag byte + 2 varint bytes = 3 bytes. Any negative
            // int64 always takes 10 varint bytes plus the tag.
            i2 += CodedOutputStream.computeInt64Size(2, this.audioTime_);
        }
        if (this.size_ != 0) {
            i2 += CodedOutputStream.computeInt64Size(3, this.size_);
        }
        if (this.hashAlg_ != DigestType.NONE.getNumber()) {
            i2 += CodedOutputStream.computeEnumSize(4, this.hashAlg_);
        }
        if (!this.hash_.isEmpty()) {
            i2 += CodedOutputStream.computeStringSize(5, this.hash_);
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<MediaFile, Builder> implements
            MediaFileOrBuilder {
        private Builder() {
            super(MediaFile.DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite runs before the null check. A null argument therefore still detaches the
         * builder from the shared instance, but url_ keeps its old value and a
         * NullPointerException is thrown.
         */
        public final Builder setUrl(String str) {
            copyOnWrite();
            if (str != null) {
                ((MediaFile) this.instance).url_ = str;
                return this;
            }
            throw new NullPointerException();
        }

        public final Builder setAudioTime(long j) {
            copyOnWrite();
            ((MediaFile) this.instance).audioTime_ = j;
            return this;
        }

        public final Builder setSize(long j) {
            copyOnWrite();
            ((MediaFile) this.instance).size_ = j;
            return this;
        }

        /**
         * Only getNumber() is stored. A null argument throws after copyOnWrite and leaves hashAlg_
         * unchanged.
         */
        public final Builder setHashAlg(DigestType digestType) {
            copyOnWrite();
            if (digestType != null) {
                ((MediaFile) this.instance).hashAlg_ = digestType.getNumber();
                return this;
            }
            throw new NullPointerException();
        }

        public final Builder setHash(String str) {
            copyOnWrite();
            if (str != null) {
                ((MediaFile) this.instance).hash_ = str;
                return this;
            }
            throw new NullPointerException();
        }
    }

    protected final Object dynamicMethod(
            MethodToInvoke methodToInvoke, Object obj,
            Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MediaFile();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) obj;
                MediaFile mediaFile = (MediaFile) obj2;
                // For every field, non-empty or non-zero counts as "set" when it is handed to the
                // visitor.
                this.url_ = visitor.visitString(true ^ this.url_.isEmpty(), this.url_, !mediaFile.url_.isEmpty(), mediaFile.url_);
                this.audioTime_ = visitor.visitLong(this.audioTime_ != 0, this.audioTime_, mediaFile.audioTime_ != 0, mediaFile.audioTime_);
                this.size_ = visitor.visitLong(this.size_ != 0, this.size_, mediaFile.size_ != 0, mediaFile.size_);
                this.hashAlg_ = visitor.visitInt(this.hashAlg_ != 0, this.hashAlg_, mediaFile.hashAlg_ != 0, mediaFile.hashAlg_);
                this.hash_ = visitor.visitString(!this.hash_.isEmpty(), this.hash_, !mediaFile.hash_.isEmpty(), mediaFile.hash_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;

                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                while (true) {
                    boolean z = false;
                    while (true) {
                        try {
                            if (!z) {
                                // Each tag is (field number << 3) | wire type: 10 is field 1
                                // length-delimited, 16, 24 and 32 are fields 2 to 4 as varints,
                                // and 42 is field 5 length-delimited. readTag returns 0 at end of
                                // input, which ends the loop.
                                int readTag = codedInputStream.readTag();
                                if (readTag == 0) {
                                    z = true;
                                } else if (readTag == 10) {
                                    // readStringRequireUtf8 rejects malformed UTF-8. If a field
                                    // appears twice on the wire, the last occurrence wins because
                                    // each read overwrites the previous value.
                                    this.url_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 16) {
                                    this.audioTime_ = codedInputStream.readInt64();
                                } else if (readTag == 24) {
                                    this.size_ = codedInputStream.readInt64();
                                } else if (readTag == 32) {
                                    this.hashAlg_ = codedInputStream.readEnum();
                                } else if (readTag == 42) {
                                    this.hash_ = codedInputStream.readStringRequireUtf8();
                                } else if (!codedInputStream.skipField(readTag)) {
                                    z = true;
                                }
                            } else {
                                return DEFAULT_INSTANCE;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as a RuntimeException that carries the partly
                            // filled message. IOException is first turned into
                            // InvalidProtocolBufferException, so callers unwrap only one exception
                            // type.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking. PARSER is volatile, so a second thread never sees a
                // partly built parser.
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
        // The default instance is frozen here, before any builder can start from it.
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
