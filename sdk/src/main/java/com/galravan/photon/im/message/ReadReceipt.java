/*
 * Holds a read receipt as a protobuf-lite message with a string id, a 64-bit time, a group id
 * string and a repeated list of message id strings, numbered 1 to 4 on the wire. Callers build one
 * through newBuilder, whose setters copy the shared immutable default instance before changing
 * fields. writeTo and getSerializedSize emit only non-default fields, so the two must treat the
 * same fields the same way. Parsing runs through the MERGE_FROM_STREAM case of dynamicMethod, and
 * VISIT merges another receipt field by field.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReadReceipt extends
    GeneratedMessageLite<ReadReceipt, ReadReceipt.ReadReceiptBuilder> implements
    ReadReceiptOrBuilder {

  private ReadReceipt() {
  }

  private int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  private String id_ = "";

  public static final int TIME_FIELD_NUMBER = 2;
  private long time_;

  public static final int GROUPID_FIELD_NUMBER = 3;
  public String groupId_ = "";

  public static final int MSGIDS_FIELD_NUMBER = 4;
  public Internal.ProtobufList<String> msgIds_ = GeneratedMessageLite.emptyProtobufList();

  /**
   * Fields equal to their proto3 default (empty string or 0) are omitted. Each msgIds entry is
   * written as its own field-4 record, in list order.
   */
  public final void writeTo(CodedOutputStream output) throws IOException {
    if (!this.id_.isEmpty()) {
      output.writeString(ID_FIELD_NUMBER, this.id_);
    }
    if (this.time_ != 0L) {
      output.writeInt64(TIME_FIELD_NUMBER, this.time_);
    }
    if (!this.groupId_.isEmpty()) {
      output.writeString(GROUPID_FIELD_NUMBER, this.groupId_);
    }
    for (int i = 0; i < this.msgIds_.size(); i++) {
      output.writeString(MSGIDS_FIELD_NUMBER, this.msgIds_.get(i));
    }
  }

  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!this.id_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(ID_FIELD_NUMBER, this.id_);
    }
    if (this.time_ != 0L) {
      size += CodedOutputStream.computeInt64Size(TIME_FIELD_NUMBER, this.time_);
    }
    if (!this.groupId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(GROUPID_FIELD_NUMBER, this.groupId_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < this.msgIds_.size(); i++) {
        dataSize += CodedOutputStream.computeStringSizeNoTag(this.msgIds_.get(i));
      }
      size += dataSize;

      size += 1 * this.msgIds_.size();
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * The builder starts from the immutable default instance, and the first setter call copies it,
   * so the default itself is not changed.
   */
  public static ReadReceiptBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReadReceipt();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // A frozen list rejects later adds, which is why the stream case and addAllMsgIds take a
        // mutable copy first.
        msgIds_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new ReadReceiptBuilder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ReadReceipt other = (ReadReceipt) arg1;
        // In a merge, each scalar takes the other receipt's value only when that value is
        // non-default, and otherwise keeps this one. visitList appends the other list's ids.
        id_ = visitor
            .visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
        time_ = visitor
            .visitLong(time_ != 0L, time_, other.time_ != 0L, other.time_);
        groupId_ = visitor
            .visitString(!groupId_.isEmpty(), groupId_, !other.groupId_.isEmpty(), other.groupId_);
        msgIds_ = visitor.visitList(msgIds_, other.msgIds_);
        if (visitor == MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;

      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            // A tag is field number times 8 plus wire type. 10 is field 1 length-delimited, 16 is
            // field 2 varint, and 26 and 34 are fields 3 and 4 length-delimited. A scalar seen
            // twice keeps its last value, while each 34 appends one msgIds entry. Strings that are
            // not valid UTF-8 fail the parse.
            switch (tag) {
              case 0: {
                done = true;
                break;
              }
              case 10: {
                this.id_ = input.readStringRequireUtf8();
                break;
              }
              case 16: {
                this.time_ = input.readInt64();
                break;
              }
              case 26: {
                this.groupId_ = input.readStringRequireUtf8();
                break;
              }
              case 34: {
                String tmp = input.readStringRequireUtf8();
                // The list may be the shared empty list or a frozen one, so it is replaced by a
                // mutable copy before the first add.
                if (!msgIds_.isModifiable()) {
                  this.msgIds_ = GeneratedMessageLite.mutableCopy(this.msgIds_);
                }
                this.msgIds_.add(tmp);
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
        if (PARSER == null) {
          synchronized (com.galravan.photon.im.message.ReadReceipt.class) {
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

  public static final class ReadReceiptBuilder extends
      GeneratedMessageLite.Builder<ReadReceipt, ReadReceiptBuilder>
      implements ReadReceiptOrBuilder {

    private ReadReceiptBuilder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * A null value is rejected with a NullPointerException. An empty string is accepted and is
     * then left out by writeTo.
     */
    public final ReadReceiptBuilder setId(String value) {
      copyOnWrite();
      if (value == null) {
        throw new NullPointerException();
      }
      instance.id_ = value;
      return this;
    }

    public final ReadReceiptBuilder setTime(long value) {
      copyOnWrite();
      instance.time_ = value;
      return this;
    }

    public final ReadReceiptBuilder setGroupId(String value) {
      copyOnWrite();
      if (value == null) {
        throw new NullPointerException();
      }
      instance.groupId_ = value;
      return this;
    }

    /**
     * Appends to any ids already present instead of replacing them. A frozen list is first swapped
     * for a mutable copy.
     */
    public final ReadReceiptBuilder addAllMsgIds(Iterable<String> values) {
      copyOnWrite();
      ReadReceipt receipt = instance;
      if (!receipt.msgIds_.isModifiable()) {
        receipt.msgIds_ = GeneratedMessageLite.mutableCopy(receipt.msgIds_);
      }
      AbstractMessageLite.addAll(values, receipt.msgIds_);
      return this;
    }


  }

  private static final ReadReceipt DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ReadReceipt();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ReadReceipt getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ReadReceipt> PARSER;

  public static Parser<ReadReceipt> getParser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
