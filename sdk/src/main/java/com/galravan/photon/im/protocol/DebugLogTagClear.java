/*
 * Defines a protobuf lite message with no fields. It serializes to zero bytes, and parsing reads
 * to the end of the input while skipping and discarding every field it finds. Builders and parsers
 * start from the frozen DEFAULT_INSTANCE, the parser is created lazily and then shared, and
 * dynamicMethod is the single entry point the runtime calls.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class DebugLogTagClear extends
    GeneratedMessageLite<DebugLogTagClear, DebugLogTagClear.Builder> implements
    DebugLogTagClearOrBuilder {
  private DebugLogTagClear() {
  }

  /**
   * Writes nothing because there are no fields; an encoded instance is an empty byte sequence.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
  }

  public int getSerializedSize() {
    // The result is always 0; the cache follows the same pattern, where -1 means not yet computed.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Any input that parses, including empty input, yields a message equal to the default, since
   * every field read is skipped.
   */
  public static DebugLogTagClear parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DebugLogTagClear parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DebugLogTagClear parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DebugLogTagClear parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DebugLogTagClear parseFrom(InputStream input)
                                           throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DebugLogTagClear parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length first, so several messages can be read back to back from one stream.
   */
  public static DebugLogTagClear parseDelimitedFrom(InputStream input)
                                                    throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DebugLogTagClear parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DebugLogTagClear parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DebugLogTagClear parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DebugLogTagClear prototype) {
    // Merging from a prototype copies nothing, since there are no fields.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.galravan.photon.im.protocol.DebugLogTagClear}
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  DebugLogTagClear, Builder> implements
          DebugLogTagClearOrBuilder {
    // Construct using com.galravan.photon.im.protocol.DebugLogTagClear.newBuilder()
    private Builder() {
      // The builder has no setters, so it can only produce an empty message.
      super(DEFAULT_INSTANCE);
    }
  }
  /**
   * The fallthrough suppression covers MERGE_FROM_STREAM, which ends its loop and continues into
   * GET_DEFAULT_INSTANCE.
   */
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DebugLogTagClear();
      }
      case IS_INITIALIZED: {
        // Returns non-null unconditionally, since there are no required fields.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze, since the message holds no mutable fields.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // With no fields, visiting changes nothing and this message is returned as is.
        Visitor visitor = (Visitor) arg0;
        DebugLogTagClear other = (DebugLogTagClear) arg1;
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
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Every non-zero tag lands here; skipField discards the field and returns false
                // for an end-group tag, which ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Errors leave as RuntimeException carrying the partly parsed message; I/O errors are
          // first wrapped as InvalidProtocolBufferException.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER yields one shared parser.
        if (PARSER == null) {
          synchronized (DebugLogTagClear.class) {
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


  private static final DebugLogTagClear DEFAULT_INSTANCE;
  static {
    // Created and frozen when the class loads, then returned by getDefaultInstance and used by
    // every builder and parser.
    DEFAULT_INSTANCE = new DebugLogTagClear();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static DebugLogTagClear getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DebugLogTagClear> PARSER;

  public static Parser<DebugLogTagClear> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
