/*
 * Holds a list of strings and converts it to and from the protobuf wire format as repeated field
 * 1. A shared, frozen default instance seeds builders and parsers. dynamicMethod is the single
 * dispatch point through which the protobuf runtime creates instances and builders, merges and
 * parses, while writeTo and getSerializedSize handle output. Parsing appends each field-1 string
 * to indicators_, copying the list first when it is frozen.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Indicators extends GeneratedMessageLite<Indicators, Indicators.IndicatorsBuilder> implements IndicatorsOrBuilder {
    /**
     * <pre>
     *指标列表
     * </pre>
     *
     * <code>repeated string indicators = 1;</code>
     */
    public static final int INDICATORS_FIELD_NUMBER = 1;
    /**
     * Created and frozen in the static block, it backs every builder and is what
     * GET_DEFAULT_INSTANCE and stream parsing return.
     */
    private static final Indicators DEFAULT_INSTANCE;
    /**
     * Built lazily under a class lock in GET_PARSER; volatile so the double-checked null test sees
     * a fully built parser.
     */
    private static volatile Parser<Indicators> PARSER;
    /**
     * Starts as the shared empty list, which is not modifiable, so parsing must replace it with a
     * copy before adding.
     */
    public Internal.ProtobufList<String> indicators_ = GeneratedMessageLite.emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new Indicators();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Indicators() {
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Each element goes out as its own field-1 record in list order; an empty list writes
        // nothing.
        for (int i = 0; i < this.indicators_.size(); i++) {
            output.writeString(1, this.indicators_.get(i));
        }
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; after the first call the total is cached and returned
        // directly.
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < this.indicators_.size(); i++) {
                dataSize += CodedOutputStream.computeStringSizeNoTag(this.indicators_.get(i));
            }
            size += dataSize;
            // Field 1 with the length-delimited wire type gives tag byte 10, one byte per element.
            // Example: ["ab","c"] costs (1+2)+(1+1)=5 data bytes plus 2 tag bytes, total 7.
            size += 1 * this.indicators_.size();
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Indicators getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Indicators> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Indicators();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; no field here is required.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                this.indicators_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new IndicatorsBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Indicators other = (Indicators) arg1;
                this.indicators_ = visitor.visitList(this.indicators_, other.indicators_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group tag, which also stops parsing.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 (1*8) with the length-delimited wire type (2).
                            case 10: {
                                String indicator = input.readStringRequireUtf8();

                                // The list may be the shared empty list or one frozen by
                                // makeImmutable, so a mutable copy replaces it before the first
                                // add.
                                if (!this.indicators_.isModifiable()) {
                                    this.indicators_ = GeneratedMessageLite.mutableCopy(this.indicators_);
                                }
                                this.indicators_.add(indicator);
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Errors carry this partly filled message and are rethrown unchecked; plain
                    // I/O errors are first wrapped as protocol errors.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                } finally {
                }
            }
            // parsing done: falls through to return the default instance
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (Indicators.class) {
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

    public static final class IndicatorsBuilder extends GeneratedMessageLite.Builder<Indicators, IndicatorsBuilder> implements IndicatorsOrBuilder {
        private IndicatorsBuilder() {
            super(Indicators.DEFAULT_INSTANCE);
        }
    }
}
