package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class IndicatorFilter
        extends GeneratedMessageLite<IndicatorFilter, IndicatorFilter.Builder>
        implements IndicatorFilterOrBuilder {

    private IndicatorFilter() {

    }

    public static final int INDICATORS_FIELD_NUMBER = 1;
    public Internal.ProtobufList<String> indicators_ = emptyProtobufList();

    private static final IndicatorFilter DEFAULT_INSTANCE;

    static {
        IndicatorFilter defaultInstance = new IndicatorFilter();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IndicatorFilter.class, defaultInstance);
    }

    public static IndicatorFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IndicatorFilter();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "indicators_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<IndicatorFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (IndicatorFilter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<IndicatorFilter>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<IndicatorFilter, Builder>
            implements IndicatorFilterOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


    }

    private static volatile com.google.protobuf.Parser<IndicatorFilter> PARSER;
}
