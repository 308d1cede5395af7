/*
 * Defines a protobuf-lite message that configures reporting: an on/off flag, an Indicators filter,
 * and a one-of report strategy that is either an EmptyMessage2 (field 101) or a PeriodConfig
 * (field 102). writeTo and getSerializedSize walk the same fields in the same order, and the
 * cached size must match the bytes written. dynamicMethod answers the lite runtime's requests: it
 * builds instances, merges another message through a Visitor, parses from a CodedInputStream, and
 * hands out the shared default instance and parser. The one-of is stored as a pair:
 * reportStrategyCase_ holds the field number that is set, and reportStrategy_ holds its value.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReportConfig extends
        GeneratedMessageLite<ReportConfig, ReportConfig.Builder> implements
        ReportConfigOrBuilder {

    private ReportConfig() {
    }

    /**
     * Holds the field number of the one-of member that is set (101 or 102), or 0 when none is;
     * reportStrategy_ only means something when read together with this value.
     */
    public int reportStrategyCase_ = 0;
    /**
     * Holds an EmptyMessage2 when the case is 101 and a PeriodConfig when it is 102; the casts in
     * writeTo, getSerializedSize and the parser rely on that pairing.
     */
    public java.lang.Object reportStrategy_;

    /**
     * Each constant's number equals the field number of its one-of member, so a stored
     * reportStrategyCase_ maps straight onto a constant.
     */
    public enum ReportStrategyCase
            implements com.google.protobuf.Internal.EnumLite {
        REALTIMEREPORT(101),
        PERIODICREPORT(102),
        REPORTSTRATEGY_NOT_SET(0);
        private final int value;

        private ReportStrategyCase(int value) {
            this.value = value;
        }

        /**
         * Any number other than 101, 102 or 0 gives null; for example, 5 returns null rather than
         * REPORTSTRATEGY_NOT_SET.
         */
        public static ReportStrategyCase forNumber(int value) {
            switch (value) {
                case 101:
                    return REALTIMEREPORT;
                case 102:
                    return PERIODICREPORT;
                case 0:
                    return REPORTSTRATEGY_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static final int ENABLE_FIELD_NUMBER = 1;
    public boolean enable_;
    public static final int INDICATORFILTER_FIELD_NUMBER = 2;
    private Indicators indicatorFilter_;
    public static final int REALTIMEREPORT_FIELD_NUMBER = 101;
    public static final int PERIODICREPORT_FIELD_NUMBER = 102;
    /**
     * Never returns null: when the field is unset, the shared Indicators default is returned.
     * writeTo and getSerializedSize test the raw field, so an unset filter is still left out of
     * the output.
     */
    public Indicators getIndicatorFilter() {
        return indicatorFilter_ == null ? Indicators.getDefaultInstance() : indicatorFilter_;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Follows proto3 default-skipping, so enable_ == false adds no bytes at all.
        if (enable_ != false) {
            output.writeBool(1, enable_);
        }
        if (indicatorFilter_ != null) {
            output.writeMessage(2, getIndicatorFilter());
        }
        // Only one of these two branches can run, because the case field holds a single number.
        if (reportStrategyCase_ == 101) {
            output.writeMessage(101, (EmptyMessage2) reportStrategy_);
        }
        if (reportStrategyCase_ == 102) {
            output.writeMessage(102, (PeriodConfig) reportStrategy_);
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in memoizedSerializedSize, where -1 means it has not been computed
        // yet; later calls return the cached value.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (enable_ != false) {
            // A true flag costs 2 bytes: 1 tag byte for field 1 plus 1 varint byte.
            size += CodedOutputStream
                    .computeBoolSize(1, enable_);
        }
        if (indicatorFilter_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, getIndicatorFilter());
        }
        // These checks mirror writeTo exactly; if they drift apart, the length prefix computed for
        // this message would not match the bytes actually written.
        if (reportStrategyCase_ == 101) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(101, (EmptyMessage2) reportStrategy_);
        }
        if (reportStrategyCase_ == 102) {
            size += CodedOutputStream
                    .computeMessageSize(102, (PeriodConfig) reportStrategy_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ReportConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReportConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReportConfig();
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
                ReportConfig other = (ReportConfig) arg1;
                // With MergeFromVisitor, a set value in other replaces this one's, and an unset
                // value in other leaves this one unchanged.
                enable_ = visitor.visitBoolean(enable_ != false, enable_, other.enable_ != false, other.enable_);
                indicatorFilter_ =
                        visitor.visitMessage(indicatorFilter_, other.indicatorFilter_);
                // The branch is chosen by other's case. visitOneofMessage is told whether this
                // message already holds the same member, so it can merge the two rather than
                // replace.
                switch (ReportStrategyCase.forNumber(other.reportStrategyCase_)) {
                    case REALTIMEREPORT: {
                        reportStrategy_ = visitor.visitOneofMessage(
                                reportStrategyCase_ == 101,
                                reportStrategy_, other.reportStrategy_);
                        break;
                    }
                    case PERIODICREPORT: {
                        reportStrategy_ = visitor.visitOneofMessage(
                                reportStrategyCase_ == 102,
                                reportStrategy_, other.reportStrategy_);
                        break;
                    }
                    case REPORTSTRATEGY_NOT_SET: {
                        visitor.visitOneofNotSet(reportStrategyCase_ != 0);
                        break;
                    }
                }
                // During a merge, other's case number is copied only when set, so that
                // reportStrategyCase_ names the class now held in reportStrategy_.
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                    if (other.reportStrategyCase_ != 0){
                        reportStrategyCase_ = other.reportStrategyCase_;
                    }
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is (fieldNumber << 3) | wireType; 8 is field 1 as a varint, and 0
                        // means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {

                                enable_ = input.readBool();
                                break;
                            }
                            // 18 = (2 << 3) | 2, which is field 2 as a length-delimited message.
                            case 18: {
                                Indicators.IndicatorsBuilder subBuilder = null;
                                // If a filter already exists, the newly parsed one is merged into
                                // it, so repeated occurrences of field 2 combine rather than
                                // overwrite.
                                if (indicatorFilter_ != null) {
                                    subBuilder = indicatorFilter_.toBuilder();
                                }
                                indicatorFilter_ = input.readMessage(Indicators.getParser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(indicatorFilter_);
                                    indicatorFilter_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // 810 = (101 << 3) | 2. The existing value is merged only when the
                            // current case is already 101; otherwise the old one-of value is
                            // replaced.
                            case 810: {
                                EmptyMessage2.Builder subBuilder = null;
                                if (reportStrategyCase_ == 101) {
                                    subBuilder = ((EmptyMessage2) reportStrategy_).toBuilder();
                                }
                                reportStrategy_ =
                                        input.readMessage(EmptyMessage2.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((EmptyMessage2) reportStrategy_);
                                    reportStrategy_ = subBuilder.buildPartial();
                                }
                                // The case is set after the value is stored, so the pair stays
                                // consistent for the casts elsewhere.
                                reportStrategyCase_ = 101;
                                break;
                            }
                            // 818 = (102 << 3) | 2, handled the same way as 810 but for
                            // PeriodConfig.
                            case 818: {
                                PeriodConfig.Builder subBuilder = null;
                                if (reportStrategyCase_ == 102) {
                                    subBuilder = ((PeriodConfig) reportStrategy_).toBuilder();
                                }
                                reportStrategy_ =
                                        input.readMessage(PeriodConfig.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((PeriodConfig) reportStrategy_);
                                    reportStrategy_ = subBuilder.buildPartial();
                                }
                                reportStrategyCase_ = 102;
                                break;
                            }
                            default: {
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors are rethrown unchecked, carrying this partly filled message as
                    // the unfinished result.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // After the parse loop finishes, MERGE_FROM_STREAM falls through to this case and
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER creates the parser at most once,
                // even across threads.
                if (PARSER == null) {
                    synchronized (ReportConfig.class) {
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

    private static final ReportConfig DEFAULT_INSTANCE;

    static {
        // The default instance is built once in the static initializer and frozen;
        // getDefaultInstance, parser() and Builder all depend on it.
        DEFAULT_INSTANCE = new ReportConfig();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<ReportConfig> PARSER;

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ReportConfig, Builder> implements
            ReportConfigOrBuilder {
        /**
         * The builder takes DEFAULT_INSTANCE as its prototype, so a fresh builder starts with
         * every field unset.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
