/*
 * Holds media metadata for a message: three URLs, a width-to-height ratio, a byte size, a hash
 * algorithm number and a hash string, encoded with protobuf-lite. writeTo and getSerializedSize
 * skip every field at its default and must test the same conditions, because the cached size is
 * taken as the exact length of what writeTo emits. The protobuf runtime reaches creation, visitor
 * merging, stream parsing and the shared parser through dynamicMethod. New values are set through
 * Builder, whose setters copy the held message before changing it.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Media metadata. String fields start as "" and the setters reject null, so the isEmpty checks
 * never meet a null.
 */
public final class MediaInfo extends
        GeneratedMessageLite<MediaInfo, MediaInfo.Builder> implements
        MediaInfoOrBuilder {

  /**
   * Private, so instances come only from DEFAULT_INSTANCE, the Builder or the NEW_MUTABLE_INSTANCE
   * request.
   */
  private MediaInfo() {
  }

  public static final int URL_FIELD_NUMBER = 1;
  public String url_="";
  public static final int THUMBURL_FIELD_NUMBER = 2;
  public String thumbUrl_="";
  public static final int WHRATIO_FIELD_NUMBER = 3;
  public float whRatio_;
  public static final int SIZE_FIELD_NUMBER = 4;
  public long size_;
  public static final int BIGURL_FIELD_NUMBER = 5;
  public String bigUrl_="";
  public static final int HASHALG_FIELD_NUMBER = 6;
  /**
   * Holds the raw wire number of the algorithm rather than a DigestType object.
   */
  public int hashAlg_;
  public static final int HASH_FIELD_NUMBER = 7;
  public String hash_="";

  @Override
  public void writeTo(CodedOutputStream output)
          throws java.io.IOException {
    if (!url_.isEmpty()) {
      output.writeString(1, url_);
    }
    if (!thumbUrl_.isEmpty()) {
      output.writeString(2, thumbUrl_);
    }
    // In Java -0.0F == 0F, so a negative zero ratio is not written and reads back as 0. NaN is not
    // equal to 0F, so it is written.
    if (whRatio_ != 0F) {
      output.writeFloat(3, whRatio_);
    }
    if (size_ != 0L) {
      output.writeInt64(4, size_);
    }
    if (!bigUrl_.isEmpty()) {
      output.writeString(5, bigUrl_);
    }
    // The algorithm is omitted when it equals DigestType.NONE's number.
    if (hashAlg_ != DigestType.NONE.getNumber()) {
      output.writeEnum(6, hashAlg_);
    }
    if (!hash_.isEmpty()) {
      output.writeString(7, hash_);
    }
  }

  @Override
  public int getSerializedSize() {
    // Example: a whRatio_ alone sizes to 5 bytes, one for the tag and four for the fixed-width
    // float.
    int size = memoizedSerializedSize;
    // After the first call the cached value is returned without recomputing, so it stays correct
    // only while no field changes afterwards.
    if (size != -1) return size;

    size = 0;
    if (!url_.isEmpty()) {
      size += CodedOutputStream
              .computeStringSize(1, url_);
    }
    if (!thumbUrl_.isEmpty()) {
      size += CodedOutputStream
              .computeStringSize(2, thumbUrl_);
    }
    if (whRatio_ != 0F) {
      size += CodedOutputStream
              .computeFloatSize(3, whRatio_);
    }
    if (size_ != 0L) {
      size += CodedOutputStream
              .computeInt64Size(4, size_);
    }
    if (!bigUrl_.isEmpty()) {
      size += CodedOutputStream
              .computeStringSize(5, bigUrl_);
    }
    if (hashAlg_ != DigestType.NONE.getNumber()) {
      size += CodedOutputStream
              .computeEnumSize(6, hashAlg_);
    }
    if (!hash_.isEmpty()) {
      size += CodedOutputStream
              .computeStringSize(7, hash_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static MediaInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<MediaInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Each call returns a fresh builder seeded from the default instance.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    // Each case answers one runtime request; any request not listed reaches the
    // UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MediaInfo();
      }
      case IS_INITIALIZED: {
        // Any non-null answer reports the message as initialized, and no field is checked.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Every field is a String or a primitive, so freezing the message needs no extra work.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        MediaInfo other = (MediaInfo) arg1;
        // Each call passes whether the field is set on each side; in a merge the other value wins
        // only when it is non-default, so merging an other.url_ of "" keeps the current url_.
        url_ = visitor.visitString(!url_.isEmpty(), url_, !other.url_.isEmpty(), other.url_);
        thumbUrl_ = visitor.visitString(!thumbUrl_.isEmpty(), thumbUrl_, !other.thumbUrl_.isEmpty(), other.thumbUrl_);
        whRatio_ = visitor.visitFloat(whRatio_ != 0F, whRatio_, other.whRatio_ != 0F, other.whRatio_);
        size_ = visitor.visitLong(size_ != 0L, size_, other.size_ != 0L, other.size_);
        bigUrl_ = visitor.visitString(!bigUrl_.isEmpty(), bigUrl_, !other.bigUrl_.isEmpty(), other.bigUrl_);
        hashAlg_ = visitor.visitInt(hashAlg_ != 0, hashAlg_, other.hashAlg_ != 0, other.hashAlg_);
        hash_ = visitor.visitString(!hash_.isEmpty(), hash_, !other.hash_.isEmpty(), other.hash_);
        if (visitor == MergeFromVisitor
                .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        try {
          boolean done = false;
          // Reads tag after tag until a zero tag or an end-group tag sets done.
          while (!done) {
            // Tags: 10, 18, 42 and 58 are fields 1, 2, 5 and 7 as length-delimited; 29 = 3<<3|5 is
            // the 32-bit float; 32 = 4<<3|0 and 48 = 6<<3|0 are varints.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // A field that appears twice is simply reassigned, so its last occurrence wins.
              case 10: {
                // Throws InvalidProtocolBufferException when the bytes are not valid UTF-8.
                url_ = input.readStringRequireUtf8();

                break;
              }
              case 18: {
                thumbUrl_ = input.readStringRequireUtf8();

                break;
              }
              case 29: {

                whRatio_ = input.readFloat();
                break;
              }
              case 32: {

                size_ = input.readInt64();
                break;
              }
              case 42: {
                bigUrl_ = input.readStringRequireUtf8();

                break;
              }
              case 48: {
                // Kept as the raw number without checking it against DigestType, so an algorithm
                // number outside the enum survives and is written back unchanged.
                hashAlg_ = input.readEnum();

                break;
              }
              case 58: {
                hash_ = input.readStringRequireUtf8();

                break;
              }
              default: {
                // An unknown field is skipped and not kept, so it is lost when the message is
                // written again.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // A parse failure leaves as an unchecked exception that carries the partly filled
          // message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // When the parse loop finishes without throwing, control falls into this case, so a stream
      // merge returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, so a thread sees either null or a fully
        // built parser, and only one parser is ever created.
        if (PARSER == null) {
          synchronized (MediaInfo.class) {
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

  private static final MediaInfo DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new MediaInfo();
    // Frozen once at class load; newBuilder, parser() and every Builder start from this shared
    // instance.
    DEFAULT_INSTANCE.makeImmutable();
  }

  private static volatile Parser<MediaInfo> PARSER;

  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  MediaInfo, Builder> implements
          MediaInfoOrBuilder {
    private Builder() {
      // The builder begins on the shared default, and copyOnWrite gives it a private copy before
      // the first change.
      super(DEFAULT_INSTANCE);
    }
    public Builder setUrl(
            String value) {
      // The instance is copied before the null check. A null still throws and leaves the field
      // unchanged.
      copyOnWrite();
      if (value == null) {
        throw new NullPointerException();
      }
      instance.url_ = value;

      return this;
    }
    public Builder setThumbUrl(
            String value) {
      // Like every setter here, it copies first so that a message already built from this builder
      // is not altered.
      copyOnWrite();
      if (value == null) {
        throw new NullPointerException();
      }
      instance.thumbUrl_ = value;

      return this;
    }
    /**
     * Any float is accepted; for example, 1.5F is written as tag 29 followed by four bytes, while
     * 0F is left off the wire.
     */
    public Builder setWhRatio(float value) {
      copyOnWrite();
      instance.whRatio_ = value;

      return this;
    }
    /**
     * A negative size is accepted and written as an int64 varint, which takes ten bytes for any
     * negative value, so -1 costs eleven bytes with its tag.
     */
    public Builder setSize(long value) {
      copyOnWrite();
      instance.size_ = value;

      return this;
    }
    public Builder setBigUrl(
            String value) {
      copyOnWrite();
      if (value == null) {
        throw new NullPointerException();
      }
      instance.bigUrl_ = value;

      return this;
    }
    /**
     * Stores the enum's wire number, which is what writeTo and the stream reader use.
     */
    public Builder setHashAlg(DigestType value) {
      copyOnWrite();
      if (value == null) {
        throw new NullPointerException();
      }
      instance.hashAlg_ = value.getNumber();

      return this;
    }
    public Builder setHash(
            String value) {
      copyOnWrite();
      if (value == null) {
        throw new NullPointerException();
      }
      instance.hash_ = value;

      return this;
    }
  }

}
