/*
 * Defines a protobuf-lite message that carries two report settings: an enable flag (field 1) and
 * an int32 interval (field 2). Both fields use proto3 default-skipping, so false and 0 are never
 * written. writeTo and the cached getSerializedSize must agree on those rules. dynamicMethod
 * serves the lite runtime by creating instances, merging through a Visitor, parsing from a stream,
 * and handing out the frozen default instance and a lazily built parser.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReportSettings extends
        GeneratedMessageLite<ReportSettings, ReportSettings.Builder> implements
        ReportSettingsOrBuilder {

    private ReportSettings() {
    }

    public static final int ENABLE_FIELD_NUMBER = 1;
    public boolean enable_;
    public static final int REPORTINTERVAL_FIELD_NUMBER = 2;
    /**
     * An interval of 0 counts as unset, so it is neither written nor able to override a value
     * during a merge.
     */
    public int reportInterval_;
    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        if (enable_ != false) {
            output.writeBool(1, enable_);
        }
        // Written as an int32 varint, so a negative interval takes 10 bytes on the wire.
        if (reportInterval_ != 0) {
            output.writeInt32(2, reportInterval_);
        }
    }

    @Override
    public int getSerializedSize() {
        // The cached size is reused once computed; -1 means it has not been computed yet.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (enable_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(1, enable_);
        }
        if (reportInterval_ != 0) {
            // Example: with enable_ true and reportInterval_ 300, the total is 2 + (1 tag byte + 2
            // varint bytes) = 5.
            size += CodedOutputStream
                    .computeInt32Size(2, reportInterval_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ReportSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReportSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReportSettings();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ReportSettings other = (ReportSettings) arg1;
                enable_ = visitor.visitBoolean(enable_ != false, enable_, other.enable_ != false, other.enable_);
                // With MergeFromVisitor, a nonzero interval in other replaces this one, and 0 in
                // other keeps the current value.
                reportInterval_ = visitor.visitInt(reportInterval_ != 0, reportInterval_, other.reportInterval_ != 0, other.reportInterval_);
                // There is no one-of here, so a merge needs no follow-up step.
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        // 8 is field 1 and 16 is field 2, both varints ((n << 3) | 0); 0 means the
                        // input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {

                                enable_ = input.readBool();
                                break;
                            }
                            case 16: {

                                reportInterval_ = input.readInt32();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped; a false result from skipField stops
                                // reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors are rethrown unchecked, carrying the partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM falls through to this case after parsing and returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile field builds the parser at most once.
                if (PARSER == null) {
                    synchronized (ReportSettings.class) {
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

    private static final ReportSettings DEFAULT_INSTANCE;

    static {
        // The default instance is frozen here; getDefaultInstance, parser() and Builder all share
        // it.
        DEFAULT_INSTANCE = new ReportSettings();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<ReportSettings> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ReportSettings, Builder> implements
            ReportSettingsOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
