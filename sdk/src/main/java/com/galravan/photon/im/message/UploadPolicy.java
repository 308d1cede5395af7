/*
 * Describes an upload policy as a protobuf-lite message with a mobile-network flag, an int32 file
 * count limit and a repeated string list, numbered 1 to 3 on the wire. The builder defines no
 * setters, so field values arrive through parsing via getParser and the MERGE_FROM_STREAM case of
 * dynamicMethod. writeTo and getSerializedSize emit only non-default fields. The size is cached in
 * memoizedSerializedSize after the first computation.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class UploadPolicy extends
    GeneratedMessageLite<UploadPolicy, UploadPolicy.UploadPolicyBuilder> implements
    UploadPolicyOrBuilder {

  private UploadPolicy() {
  }

  private int bitField0_;
  public static final int ALLOWMOBILENET_FIELD_NUMBER = 1;
  private boolean allowMobileNet_;

  public static final int FILECOUNTLIMIT_FIELD_NUMBER = 2;
  private int fileCountLimit_;

  public static final int PROCESSES_FIELD_NUMBER = 3;
  private Internal.ProtobufList<String> processes_ = GeneratedMessageLite.emptyProtobufList();

  /**
   * false and 0 are the defaults and are not written. Each processes entry becomes its own field-3
   * record.
   */
  public final void writeTo(CodedOutputStream output) throws IOException {
    if (this.allowMobileNet_ != false) {
      output.writeBool(ALLOWMOBILENET_FIELD_NUMBER, this.allowMobileNet_);
    }
    if (fileCountLimit_ != 0) {
      output.writeInt32(FILECOUNTLIMIT_FIELD_NUMBER, this.fileCountLimit_);
    }
    for (int i = 0; i < this.processes_.size(); i++) {
      output.writeString(PROCESSES_FIELD_NUMBER, this.processes_.get(i));
    }
  }

  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (this.allowMobileNet_ != false) {
      size += CodedOutputStream
          .computeBoolSize(ALLOWMOBILENET_FIELD_NUMBER, this.allowMobileNet_);
    }
    // computeInt32Size sign-extends negative values, so a negative limit takes 10 value bytes plus
    // the tag byte.
    if (fileCountLimit_ != 0) {
      size += CodedOutputStream.computeInt32Size(FILECOUNTLIMIT_FIELD_NUMBER, this.fileCountLimit_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < this.processes_.size(); i++) {
        dataSize += CodedOutputStream.computeStringSizeNoTag(this.processes_.get(i));
      }
      size += dataSize;
      size += 1 * this.processes_.size();
    }
    memoizedSerializedSize = size;
    return size;
  }

  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UploadPolicy();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        processes_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new UploadPolicyBuilder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        UploadPolicy other = (UploadPolicy) arg1;
        // The boolean value serves as its own presence flag, because true is its only non-default
        // value. A merge therefore takes true from the other policy and otherwise keeps this one's
        // flag.
        allowMobileNet_ = visitor
            .visitBoolean(allowMobileNet_, allowMobileNet_, other.allowMobileNet_,
                other.allowMobileNet_);
        fileCountLimit_ = visitor
            .visitInt(fileCountLimit_ != 0, fileCountLimit_, other.fileCountLimit_ != 0,
                other.fileCountLimit_);
        processes_ = visitor.visitList(processes_, other.processes_);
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
            // 8 is field 1 varint, 16 is field 2 varint and 26 is field 3 length-delimited.
            // Repeated 8 or 16 tags keep the last value, while each 26 appends one string.
            switch (tag) {
              case 0: {
                done = true;
                break;
              }
              case 8: {
                this.allowMobileNet_ = input.readBool();
                break;
              }
              case 16: {
                this.fileCountLimit_ = input.readInt32();
                break;
              }
              case 26: {
                String tmp = input.readStringRequireUtf8();
                // The list starts as the shared empty list or is frozen, so it is replaced by a
                // mutable copy before adding.
                if (!processes_.isModifiable()) {
                  this.processes_ = GeneratedMessageLite.mutableCopy(this.processes_);
                }
                this.processes_.add(tmp);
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
        // PARSER is volatile and checked again under the class lock, so only one parser is created
        // even when threads race.
        if (PARSER == null) {
          synchronized (com.galravan.photon.im.message.UploadPolicy.class) {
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

  public static final class UploadPolicyBuilder extends
      GeneratedMessageLite.Builder<UploadPolicy, UploadPolicyBuilder>
      implements UploadPolicyOrBuilder {

    private UploadPolicyBuilder() {
      super(DEFAULT_INSTANCE);
    }


  }

  private static final UploadPolicy DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new UploadPolicy();
    DEFAULT_INSTANCE.makeImmutable();
  }

  private static volatile Parser<UploadPolicy> PARSER;

  public static Parser<UploadPolicy> getParser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
