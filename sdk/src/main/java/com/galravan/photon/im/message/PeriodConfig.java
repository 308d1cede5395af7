/*
 * Defines a protobuf-lite message that holds a single int32 period, written as field 1 only when
 * it is non-zero. Serialization, size computation and parsing all handle that one field.
 * dynamicMethod supplies new instances, merging, a lazily made parser and the shared immutable
 * default instance. period_ is a public field, so it can also be read and assigned directly.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PeriodConfig extends GeneratedMessageLite<PeriodConfig, PeriodConfig.Builder>
        implements PeriodConfigOrBuilder {


    public static final int PERIOD_FIELD_NUMBER = 1;
    /**
     * Zero is both the default and the value read when field 1 is absent.
     */
    public int period_;

    private PeriodConfig() {
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        if (period_ != 0) {
            // Example: a period of 60 is written as tag 8 followed by one varint byte, 2 bytes in
            // all; a negative period takes 11.
            output.writeInt32(1, period_);
        }
    }

    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means the size is not yet computed; later calls return the cached value.
        if (size != -1) return size;

        size = 0;
        if (period_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, period_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PeriodConfig();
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
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PeriodConfig other = (PeriodConfig) arg1;
                // In a merge, a non-zero period from other replaces this one; a zero leaves it as
                // it is.
                period_ = visitor.visitInt(period_ != 0, period_, other.period_ != 0, other.period_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // Tag 8 is field 1 as a varint; if it repeats, the last value read
                                // is kept.
                                period_ = input.readInt32();
                                break;
                            default:
                                // Unknown fields are skipped, and an end-group tag ends the
                                // message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod throws no checked exceptions, so the error is wrapped with
                    // this partly merged message attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                            .setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PeriodConfig> parser = PARSER;
                if (parser == null) {
                    // The re-check under the class lock keeps racing threads from creating two
                    // parsers, and the volatile field publishes the one that is made.
                    synchronized (PeriodConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<PeriodConfig>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static PeriodConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<PeriodConfig>
    parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final static class Builder extends
            GeneratedMessageLite.Builder<
                    PeriodConfig, PeriodConfig.Builder> implements
            PeriodConfigOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final PeriodConfig DEFAULT_INSTANCE;

    static {
        PeriodConfig defaultInstance = new PeriodConfig();
        DEFAULT_INSTANCE = defaultInstance;
        // Freezes the shared default so that builders copy it before any change.
        defaultInstance.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<PeriodConfig> PARSER;
}
