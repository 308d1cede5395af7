/*
 * Defines a protobuf-lite message with no fields. It serializes to zero bytes, and parsing skips
 * every field it meets. One immutable default instance, built in the static block, backs the
 * builder, the parser and the GET_DEFAULT_INSTANCE answer. dynamicMethod is the single entry point
 * the GeneratedMessageLite runtime calls to create, merge, parse and look up the parser.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EmptyMessage4 extends
    GeneratedMessageLite<EmptyMessage4, EmptyMessage4.EmptyMessageBuilder> implements
    EmptyMessageOrBuilder4 {

  private EmptyMessage4() {
  }

  public final void writeTo(CodedOutputStream output) {
  }

  /**
   * A value of -1 in memoizedSerializedSize marks a size not yet computed. With no fields the size
   * is 0, so the first call stores 0 and later calls return it at once.
   */
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EmptyMessage4();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new EmptyMessageBuilder();
      }
      case VISIT: {
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        try {
          boolean done = false;
          // Reads tags until tag 0 (end of input) or until skipField returns false on an end-group
          // tag. Every other tag is skipped, so unknown data is not kept. After the loop, control
          // falls through into GET_DEFAULT_INSTANCE and returns the default instance.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0: {
                done = true;
                break;
              }
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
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
        // Double-checked lazy creation. PARSER is volatile, so a thread that sees it non-null
        // outside the lock sees a fully built parser. The lock keeps two threads from each
        // creating one.
        if (PARSER == null) {
          synchronized (com.galravan.photon.im.message.EmptyMessage4.class) {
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

  public static final class EmptyMessageBuilder extends
      GeneratedMessageLite.Builder<EmptyMessage4, EmptyMessageBuilder>
      implements EmptyMessageOrBuilder4 {

    private EmptyMessageBuilder() {
      super(DEFAULT_INSTANCE);
    }


  }

  private static final EmptyMessage4 DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new EmptyMessage4();
    DEFAULT_INSTANCE.makeImmutable();
  }

  private static volatile Parser<EmptyMessage4> PARSER;

  public static Parser<EmptyMessage4> getParser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
