/*
 * Defines an immutable chat message in protobuf lite form, with four header values (id, time, fr,
 * to), at most one payload chosen from seven message types, and two string-to-string maps. Values
 * are changed only through ChatMessageBuilder, whose setters copy the instance on write and then
 * call the private setters here. dynamicMethod is the single entry point the protobuf runtime uses
 * to create instances and builders, merge two messages, parse a stream, freeze maps and hand out
 * the parser. writeTo and getSerializedSize walk the same fields in the same order and skip empty
 * strings, zero time and an unset payload, so their results must stay in step.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ChatMessage2 extends
        GeneratedMessageLite<ChatMessage2,
                ChatMessage2.ChatMessageBuilder> implements
        ChatMessageOrBuilder {
  /**
   * Strings start as empty rather than null because emptiness is the absence test in writeTo,
   * getSerializedSize and VISIT, and a null here would throw on isEmpty there.
   */
  private ChatMessage2() {
    id_ = "";
    fr_ = "";
    to_ = "";
  }
  /**
   * Only read and written during a merge in VISIT, where the other message's bits are ORed in.
   */
  private int bitField0_;
  /**
   * Selects which payload data_ holds: 0 means none, and 1 to 7 equal the payload field numbers,
   * so the value also gives the field number to write.
   */
  public int dataCase_ = 0;
  /**
   * Holds the one payload object whose type is chosen by dataCase_; each serialization and parse
   * step casts it to the type for that case.
   */
  public java.lang.Object data_;
  /**
   * Maps each payload case to its field number so a stored dataCase_ int can be turned back into a
   * named case.
   */
  public enum DataCase
          implements com.google.protobuf.Internal.EnumLite {
    RAW(1),
    TEXT(2),
    IMAGE(3),
    AUDIO(4),
    VIDEO(5),
    FILE(6),
    LOCATION(7),
    DATA_NOT_SET(0);
    private final int value;
    private DataCase(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 7, so callers must not assume a non-null result for
     * unknown input.
     */
    public static DataCase forNumber(int value) {
      switch (value) {
        case 1: return RAW;
        case 2: return TEXT;
        case 3: return IMAGE;
        case 4: return AUDIO;
        case 5: return VIDEO;
        case 6: return FILE;
        case 7: return LOCATION;
        case 0: return DATA_NOT_SET;
        default: return null;
      }
    }
    public final int getNumber() {
      return this.value;
    }
  };

  /**
   * On the wire this string is written with tag 51 << 3 | 2 = 410, the value matched in
   * MERGE_FROM_STREAM.
   */
  public static final int ID_FIELD_NUMBER = 51;
  public java.lang.String id_;
  /**
   * <code>string id = 51;</code>
   * @param value The id to set.
   */
  private void setId(
          java.lang.String value) {
    // Rejects null so that id_ keeps its non-null invariant, which the isEmpty checks in the
    // serializers depend on.
    if (value == null) {
      throw new NullPointerException();
    }

    id_ = value;
  }

  /**
   * Written as a varint with tag 52 << 3 | 0 = 416; a value of 0 counts as absent and is neither
   * written nor counted in size.
   */
  public static final int TIME_FIELD_NUMBER = 52;
  public long time_;
  /**
   * <code>int64 time = 52;</code>
   * @param value The time to set.
   */
  private void setTime(long value) {

    time_ = value;
  }

  public static final int FR_FIELD_NUMBER = 53;
  public java.lang.String fr_;
  /**
   * <code>string fr = 53;</code>
   * @param value The fr to set.
   */
  private void setFr(
          java.lang.String value) {
    // Same non-null rule as setId; an empty string means the value is treated as unset.
    if (value == null) {
      throw new NullPointerException();
    }

    fr_ = value;
  }

  public static final int TO_FIELD_NUMBER = 54;
  public java.lang.String to_;
  /**
   * <code>string to = 54;</code>
   * @param value The to to set.
   */
  private void setTo(
          java.lang.String value) {
    // Same non-null rule as setId; an empty string means the value is treated as unset.
    if (value == null) {
      throw new NullPointerException();
    }

    to_ = value;
  }

  /**
   * First of seven payload cases; each setter below stores its value in data_ and sets dataCase_
   * to its field number, replacing whatever payload was there before.
   */
  public static final int RAW_FIELD_NUMBER = 1;
  /**
   * <code>.com.galravan.photon.im.message.PayloadEnvelope raw = 1;</code>
   */
  private void setRaw(com.galravan.photon.im.message.PayloadEnvelope value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The payload object and its case are updated together; setting dataCase_ without data_ would
    // make later casts fail.
    data_ = value;
    dataCase_ = 1;
  }

  public static final int TEXT_FIELD_NUMBER = 2;
  /**
   * <code>.com.galravan.photon.im.message.TextContent text = 2;</code>
   */
  private void setText(com.galravan.photon.im.message.TextContent value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
    dataCase_ = 2;
  }

  public static final int IMAGE_FIELD_NUMBER = 3;
  /**
   * <code>.com.galravan.photon.im.message.MediaInfo image = 3;</code>
   */
  private void setImage(com.galravan.photon.im.message.MediaInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
    dataCase_ = 3;
  }

  public static final int AUDIO_FIELD_NUMBER = 4;
  /**
   * <code>.com.galravan.photon.im.message.MediaFile audio = 4;</code>
   */
  private void setAudio(com.galravan.photon.im.message.MediaFile value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
    dataCase_ = 4;
  }

  public static final int VIDEO_FIELD_NUMBER = 5;
  /**
   * <code>.com.galravan.photon.im.message.VideoContent video = 5;</code>
   */
  private void setVideo(com.galravan.photon.im.message.VideoContent value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
    dataCase_ = 5;
  }

  public static final int FILE_FIELD_NUMBER = 6;
  /**
   * <code>.com.galravan.photon.im.message.FileInfo file = 6;</code>
   */
  private void setFile(com.galravan.photon.im.message.FileInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
    dataCase_ = 6;
  }

  /**
   * Last payload case, written with tag 7 << 3 | 2 = 58.
   */
  public static final int LOCATION_FIELD_NUMBER = 7;
  /**
   * <code>.com.galravan.photon.im.message.Location location = 7;</code>
   */
  private void setLocation(com.galravan.photon.im.message.Location value) {
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
    dataCase_ = 7;
  }

  /**
   * Each entry of this map is written as its own length-delimited record with tag 100 << 3 | 2 =
   * 802, so a map of three entries yields three such records.
   */
  public static final int EXTRA_FIELD_NUMBER = 100;
  /**
   * Supplies the string key and value types and empty defaults used to parse and serialize one
   * entry of extra.
   */
  static final class ExtraEntryHolder {
    static final com.google.protobuf.MapEntryLite<
            java.lang.String, java.lang.String> defaultEntry =
            com.google.protobuf.MapEntryLite
                    .<java.lang.String, java.lang.String>newDefaultInstance(
                            com.google.protobuf.WireFormat.FieldType.STRING,
                            "",
                            com.google.protobuf.WireFormat.FieldType.STRING,
                            "");
  }
  /**
   * Starts as the library's shared empty map field, which internalGetMutableExtra replaces with a
   * copy before any write.
   */
  public com.google.protobuf.MapFieldLite<
          java.lang.String, java.lang.String> extra_ =
          com.google.protobuf.MapFieldLite.emptyMapField();
  /**
   * Copies the map on first write when it is frozen, so the shared empty instance and maps of
   * built messages are not changed.
   */
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
  internalGetMutableExtra() {
    if (!extra_.isMutable()) {
      extra_ = extra_.mutableCopy();
    }
    return extra_;
  }

  /**
   * Encoded like extra, with tag 101 << 3 | 2 = 810 per entry.
   */
  public static final int INTEREXTRA_FIELD_NUMBER = 101;
  static final class InterExtraEntryHolder {
    static final com.google.protobuf.MapEntryLite<
            java.lang.String, java.lang.String> defaultEntry =
            com.google.protobuf.MapEntryLite
                    .<java.lang.String, java.lang.String>newDefaultInstance(
                            com.google.protobuf.WireFormat.FieldType.STRING,
                            "",
                            com.google.protobuf.WireFormat.FieldType.STRING,
                            "");
  }
  public com.google.protobuf.MapFieldLite<
          java.lang.String, java.lang.String> interExtra_ =
          com.google.protobuf.MapFieldLite.emptyMapField();
  /**
   * Same copy-before-write rule as internalGetMutableExtra, applied to interExtra.
   */
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
  internalGetMutableInterExtra() {
    if (!interExtra_.isMutable()) {
      interExtra_ = interExtra_.mutableCopy();
    }
    return interExtra_;
  }

  /**
   * Returns the frozen instance with all fields at their defaults, built once in the static block.
   */
  public static com.galravan.photon.im.message.ChatMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Delegates to GET_PARSER through the runtime, so every call returns the one shared parser.
   */
  public static com.google.protobuf.Parser<com.galravan.photon.im.message.ChatMessage2> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Wraps a working copy of ChatMessage2; every setter calls copyOnWrite before touching the
   * instance and returns this for chaining.
   */
  public static final class ChatMessageBuilder extends
          GeneratedMessageLite.Builder<
                  com.galravan.photon.im.message.ChatMessage2, ChatMessage2.ChatMessageBuilder> implements
          com.galravan.photon.im.message.ChatMessageOrBuilder {
    // Construct using com.galravan.photon.im.message.ChatMessage2.newBuilder()
    private ChatMessageBuilder() {
      // Starts from the default instance, so an unset field keeps its default.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string id = 51;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public final ChatMessageBuilder setId(
            java.lang.String value) { copyOnWrite();
      // copyOnWrite runs first so that a message already built from this builder does not see the
      // change.
      instance.setId(value);
      return this;
    }
    /**
     * <code>int64 time = 52;</code>
     * @param value The time to set.
     * @return This builder for chaining.
     */
    public final ChatMessageBuilder setTime(long value) { copyOnWrite();
      instance.setTime(value);
      return this;
    }

    /**
     * <code>string fr = 53;</code>
     * @param value The fr to set.
     * @return This builder for chaining.
     */
    public final ChatMessageBuilder setFr(
            java.lang.String value) { copyOnWrite();
      instance.setFr(value);
      return this;
    }

    /**
     * <code>string to = 54;</code>
     * @param value The to to set.
     * @return This builder for chaining.
     */
    public final ChatMessageBuilder setTo(
            java.lang.String value) { copyOnWrite();
      instance.setTo(value);
      return this;
    }
    /**
     * <code>.com.galravan.photon.im.message.PayloadEnvelope raw = 1;</code>
     */
    public final ChatMessageBuilder setRaw(com.galravan.photon.im.message.PayloadEnvelope value) {
      copyOnWrite();
      // Setting any payload through the builder replaces the one set earlier, since all seven
      // share data_ and dataCase_.
      instance.setRaw(value);
      return this;
    }

    /**
     * <code>.com.galravan.photon.im.message.TextContent text = 2;</code>
     */
    public final ChatMessageBuilder setText(com.galravan.photon.im.message.TextContent value) {
      copyOnWrite();
      instance.setText(value);
      return this;
    }

    /**
     * <code>.com.galravan.photon.im.message.MediaInfo image = 3;</code>
     */
    public final ChatMessageBuilder setImage(com.galravan.photon.im.message.MediaInfo value) {
      copyOnWrite();
      instance.setImage(value);
      return this;
    }
    /**
     * <code>.com.galravan.photon.im.message.MediaFile audio = 4;</code>
     */
    public final ChatMessageBuilder setAudio(com.galravan.photon.im.message.MediaFile value) {
      copyOnWrite();
      instance.setAudio(value);
      return this;
    }
    /**
     * <code>.com.galravan.photon.im.message.VideoContent video = 5;</code>
     */
    public final ChatMessageBuilder setVideo(com.galravan.photon.im.message.VideoContent value) {
      copyOnWrite();
      instance.setVideo(value);
      return this;
    }
    /**
     * <code>.com.galravan.photon.im.message.FileInfo file = 6;</code>
     */
    public final ChatMessageBuilder setFile(com.galravan.photon.im.message.FileInfo value) {
      copyOnWrite();
      instance.setFile(value);
      return this;
    }
    /**
     * <code>.com.galravan.photon.im.message.Location location = 7;</code>
     */
    public final ChatMessageBuilder setLocation(com.galravan.photon.im.message.Location value) {
      copyOnWrite();
      instance.setLocation(value);
      return this;
    }


    /**
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */
    public final ChatMessageBuilder putAllExtra(
            java.util.Map<java.lang.String, java.lang.String> values) {
      copyOnWrite();
      // Adds to existing entries; a key already present takes the new value.
      instance.internalGetMutableExtra().putAll(values);
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; interExtra = 101;</code>
     */
    public final ChatMessageBuilder putAllInterExtra(
            java.util.Map<java.lang.String, java.lang.String> values) {
      copyOnWrite();
      // Same semantics as putAllExtra, applied to the interExtra map.
      instance.internalGetMutableInterExtra().putAll(values);
      return this;
    }
  }
  /**
   * Answers each runtime request by its MethodToInvoke; cases return a value, except that
   * MERGE_FROM_STREAM falls through to return the default instance.
   */
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
          MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Produces a blank mutable instance; the constructor sets the strings to empty.
        return new com.galravan.photon.im.message.ChatMessage2();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes both maps so later writes go through the copy in the internalGetMutable methods.
        extra_.makeImmutable();
        interExtra_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        // Gives the runtime a fresh builder seeded from the default instance.
        return new ChatMessageBuilder();
      }
      case VISIT: {
        // Combines this message with other field by field using the visitor; the visitor decides
        // whether the other value wins, based on the presence flags passed.
        Visitor visitor = (Visitor) arg0;
        ChatMessage2 other = (ChatMessage2) arg1;
        // Presence for strings is non-empty and for time is non-zero, matching the rule the
        // serializers use.
        id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
        time_ = visitor.visitLong(time_ != 0L, time_, other.time_ != 0L, other.time_);
        fr_ = visitor.visitString(!fr_.isEmpty(), fr_, !other.fr_.isEmpty(), other.fr_);
        to_ = visitor.visitString(!to_.isEmpty(), to_, !other.to_.isEmpty(), other.to_);
        extra_ = visitor.visitMap(extra_, other.extra_);
        interExtra_ = visitor.visitMap(interExtra_, other.interExtra_);
        // Switches on the other message's payload case; if this message holds the same case the
        // visitor receives true and can merge the two payloads.
        switch (DataCase.forNumber(other.dataCase_)) {
          case RAW: {
            data_ = visitor.visitOneofMessage(dataCase_ == 1, data_, other.data_);
            break;
          }
          case TEXT: {
            data_ = visitor.visitOneofMessage(dataCase_ == 2, data_, other.data_);
            break;
          }
          case IMAGE: {
            data_ = visitor.visitOneofMessage(dataCase_ == 3, data_, other.data_);
            break;
          }
          case AUDIO: {
            data_ = visitor.visitOneofMessage(dataCase_ == 4, data_, other.data_);
            break;
          }
          case VIDEO: {
            data_ = visitor.visitOneofMessage(dataCase_ == 5, data_, other.data_);
            break;
          }
          case FILE: {
            data_ = visitor.visitOneofMessage(dataCase_ == 6, data_, other.data_);
            break;
          }
          case LOCATION: {
            data_ = visitor.visitOneofMessage(dataCase_ == 7, data_, other.data_);
            break;
          }
          case DATA_NOT_SET: {
            // When the other message has no payload, the visitor is told whether this message has
            // one.
            visitor.visitOneofNotSet(dataCase_ != 0);
            break;
          }
          default: {
            break;
          }
        }
        // Only a merge copies the other's payload case and bits; for other visitors dataCase_
        // stays as it was.
        if (visitor == MergeFromVisitor.INSTANCE) {
          // An unset case in other leaves this message's payload case in place, so an empty other
          // does not clear it.
          if (other.dataCase_ != 0) {
            dataCase_ = other.dataCase_;
          }
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        // Reads tags until the stream ends and fills this instance; repeated fields overwrite
        // earlier values and repeated payloads of the same case merge.
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Each tag is field number << 3 | wire type, so every case label below is such a
            // product.
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 marks the end of input and stops the loop.
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2, that is, the RAW payload.
              case 10: {
                com.galravan.photon.im.message.PayloadEnvelope.Builder subBuilder = null;
                // If this payload case is already set, its current value is kept so that it can be
                // merged with the one just read instead of replaced.
                if (dataCase_ == 1) {
                  subBuilder =
                          ((com.galravan.photon.im.message.PayloadEnvelope) data_).toBuilder();
                }
                data_ = input.readMessage(com.galravan.photon.im.message.PayloadEnvelope.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((com.galravan.photon.im.message.PayloadEnvelope) data_);
                  data_ = subBuilder.buildPartial();
                }
                // The case is set after data_ is assigned, whether the payload was merged or newly
                // read.
                dataCase_ = 1;
                break;
              }
              case 18: {
                com.galravan.photon.im.message.TextContent.Builder subBuilder = null;
                if (dataCase_ == 2) {
                  subBuilder =
                          ((com.galravan.photon.im.message.TextContent) data_).toBuilder();
                }
                data_ = input.readMessage(com.galravan.photon.im.message.TextContent.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((com.galravan.photon.im.message.TextContent) data_);
                  data_ = subBuilder.buildPartial();
                }
                dataCase_ = 2;
                break;
              }
              case 26: {
                com.galravan.photon.im.message.MediaInfo.Builder subBuilder = null;
                if (dataCase_ == 3) {
                  subBuilder =
                          ((com.galravan.photon.im.message.MediaInfo) data_).toBuilder();
                }
                data_ = input.readMessage(com.galravan.photon.im.message.MediaInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((com.galravan.photon.im.message.MediaInfo) data_);
                  data_ = subBuilder.buildPartial();
                }
                dataCase_ = 3;
                break;
              }
              case 34: {
                com.galravan.photon.im.message.MediaFile.Builder subBuilder = null;
                if (dataCase_ == 4) {
                  subBuilder =
                          ((com.galravan.photon.im.message.MediaFile) data_).toBuilder();
                }
                data_ = input.readMessage(com.galravan.photon.im.message.MediaFile.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((com.galravan.photon.im.message.MediaFile) data_);
                  data_ = subBuilder.buildPartial();
                }
                dataCase_ = 4;
                break;
              }
              case 42: {
                com.galravan.photon.im.message.VideoContent.Builder subBuilder = null;
                if (dataCase_ == 5) {
                  subBuilder =
                          ((com.galravan.photon.im.message.VideoContent) data_).toBuilder();
                }
                data_ = input.readMessage(com.galravan.photon.im.message.VideoContent.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((com.galravan.photon.im.message.VideoContent) data_);
                  data_ = subBuilder.buildPartial();
                }
                dataCase_ = 5;
                break;
              }
              case 50: {
                com.galravan.photon.im.message.FileInfo.Builder subBuilder = null;
                if (dataCase_ == 6) {
                  subBuilder =
                          ((com.galravan.photon.im.message.FileInfo) data_).toBuilder();
                }
                data_ = input.readMessage(com.galravan.photon.im.message.FileInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((com.galravan.photon.im.message.FileInfo) data_);
                  data_ = subBuilder.buildPartial();
                }
                dataCase_ = 6;
                break;
              }
              case 58: {
                com.galravan.photon.im.message.Location.Builder subBuilder = null;
                if (dataCase_ == 7) {
                  subBuilder =
                          ((com.galravan.photon.im.message.Location) data_).toBuilder();
                }
                data_ = input.readMessage(com.galravan.photon.im.message.Location.getParser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((com.galravan.photon.im.message.Location) data_);
                  data_ = subBuilder.buildPartial();
                }
                dataCase_ = 7;
                break;
              }
              // Tags 410, 426 and 434 read UTF-8 checked strings for fields 51, 53 and 54; an
              // invalid byte sequence raises InvalidProtocolBufferException.
              case 410: {
                id_ = input.readStringRequireUtf8();
                break;
              }
              // Tag 416 is field 52 with wire type 0, read as a signed 64-bit varint.
              case 416: {
                time_ = input.readInt64();
                break;
              }
              case 426: {
                fr_ = input.readStringRequireUtf8();
                break;
              }
              case 434: {
                to_ = input.readStringRequireUtf8();
                break;
              }
              // Tag 802 is one extra entry; the map is made writable first because it may still be
              // the shared empty field.
              case 802: {
                if (!extra_.isMutable()) {
                  extra_ = extra_.mutableCopy();
                }
                // Reads one key-value record and puts it into the map, so a key seen twice keeps
                // the later value.
                ExtraEntryHolder.defaultEntry.parseInto(extra_, input, extensionRegistry);
                break;
              }
              case 810: {
                if (!interExtra_.isMutable()) {
                  interExtra_ = interExtra_.mutableCopy();
                }
                InterExtraEntryHolder.defaultEntry.parseInto(interExtra_, input, extensionRegistry);
                break;
              }
              // Unknown tags are skipped; skipField returns false on an end-group tag, which also
              // stops the loop.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave the runtime as unchecked exceptions that carry this partly filled
          // message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Other I/O errors are first wrapped as a protocol error so callers see one exception
          // type.
          throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // Also reached by fall-through after a stream merge, returning the default instance to the
        // runtime.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class: the volatile read avoids locking once PARSER is
        // set, and the second read inside the lock keeps two threads from each creating one.
        com.google.protobuf.Parser<com.galravan.photon.im.message.ChatMessage2> parser = PARSER;
        if (parser == null) {
          synchronized (com.galravan.photon.im.message.ChatMessage2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<com.galravan.photon.im.message.ChatMessage2>(
                              DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Reached for any MethodToInvoke value not handled by the switch.
    throw new UnsupportedOperationException();
  }

  /**
   * Shared by getDefaultInstance, parser, the builder constructor and newBuilder.
   */
  private static final com.galravan.photon.im.message.ChatMessage2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ChatMessage2();
    // Freezes the default instance's maps, so any builder or parse that starts from it must copy
    // them before adding entries.
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Volatile so that a parser published inside the lock is seen fully by threads that read it
   * without locking.
   */
  private static volatile com.google.protobuf.Parser<com.galravan.photon.im.message.ChatMessage2> PARSER;

  /**
   * Writes the payload first, then fields 51 to 54, then one record per map entry;
   * getSerializedSize must count the same fields under the same conditions.
   */
  @Override
  public final void writeTo(com.google.protobuf.CodedOutputStream output)
          throws java.io.IOException {
    // At most one of these seven tests can pass, since dataCase_ holds a single value.
    if (dataCase_ == 1) {
      output.writeMessage(1, (com.galravan.photon.im.message.PayloadEnvelope) data_);
    }
    if (dataCase_ == 2) {
      output.writeMessage(2, (com.galravan.photon.im.message.TextContent) data_);
    }
    if (dataCase_ == 3) {
      output.writeMessage(3, (com.galravan.photon.im.message.MediaInfo) data_);
    }
    if (dataCase_ == 4) {
      output.writeMessage(4, (com.galravan.photon.im.message.MediaFile) data_);
    }
    if (dataCase_ == 5) {
      output.writeMessage(5, (com.galravan.photon.im.message.VideoContent) data_);
    }
    if (dataCase_ == 6) {
      output.writeMessage(6, (com.galravan.photon.im.message.FileInfo) data_);
    }
    if (dataCase_ == 7) {
      output.writeMessage(7, (com.galravan.photon.im.message.Location) data_);
    }
    // Empty strings and zero time are omitted, so parsing the output gives back the defaults for
    // them.
    if (!id_.isEmpty()) {
      output.writeString(51, id_);
    }
    if (time_ != 0L) {
      output.writeInt64(52, time_);
    }
    if (!fr_.isEmpty()) {
      output.writeString(53, fr_);
    }
    if (!to_.isEmpty()) {
      output.writeString(54, to_);
    }
    // Map iteration order decides the entry order on the wire.
    for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
            : extra_.entrySet()) {
      ExtraEntryHolder.defaultEntry.serializeTo(
              output, 100, entry.getKey(), entry.getValue());
    }
    for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
            : interExtra_.entrySet()) {
      InterExtraEntryHolder.defaultEntry.serializeTo(
              output, 101, entry.getKey(), entry.getValue());
    }
  }

  @java.lang.Override
  public final int getSerializedSize() {
    // A stored value other than -1 is returned at once; -1 means the size has not yet been
    // computed.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (dataCase_ == 1) {
      size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(1, (com.galravan.photon.im.message.PayloadEnvelope) data_);
    }
    if (dataCase_ == 2) {
      size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(2, (com.galravan.photon.im.message.TextContent) data_);
    }
    if (dataCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(3, (com.galravan.photon.im.message.MediaInfo) data_);
    }
    if (dataCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(4, (com.galravan.photon.im.message.MediaFile) data_);
    }
    if (dataCase_ == 5) {
      size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(5, (com.galravan.photon.im.message.VideoContent) data_);
    }
    if (dataCase_ == 6) {
      size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(6, (com.galravan.photon.im.message.FileInfo) data_);
    }
    if (dataCase_ == 7) {
      size += com.google.protobuf.CodedOutputStream
              .computeMessageSize(7, (com.galravan.photon.im.message.Location) data_);
    }
    if (!id_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
              .computeStringSize(51, id_);
    }
    if (time_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
              .computeInt64Size(52, time_);
    }
    if (!fr_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
              .computeStringSize(53, fr_);
    }
    if (!to_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
              .computeStringSize(54, to_);
    }
    for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
            : extra_.entrySet()) {
      size += ExtraEntryHolder.defaultEntry
              .computeMessageSize(100, entry.getKey(), entry.getValue());
    }
    for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
            : interExtra_.entrySet()) {
      size += InterExtraEntryHolder.defaultEntry
              .computeMessageSize(101, entry.getKey(), entry.getValue());
    }
    // Caches the total so later calls skip the walk; for example a message with only time set to 1
    // stores 3, two bytes of tag 416 plus one byte of value.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Starts every new builder from the frozen default instance, so all fields begin empty, zero or
   * unset.
   */
  public static ChatMessageBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
}
