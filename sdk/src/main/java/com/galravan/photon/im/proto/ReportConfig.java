package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ReportConfig
        extends GeneratedMessageLite<ReportConfig, ReportConfig.Builder>
        implements ReportConfigOrBuilder {

    public int reportStrategyCase_ = 0;
    public Object reportStrategy_;

    private ReportConfig() {
    }

    public enum ReportStrategyCase {
        REALTIMEREPORT(101),
        PERIODICREPORT(102),
        REPORTSTRATEGY_NOT_SET(0);

        private final int value;

        private ReportStrategyCase(int value) {
            this.value = value;
        }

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
    }

    public static final int ENABLE_FIELD_NUMBER = 1;
    public boolean enable_;

    public static final int INDICATORFILTER_FIELD_NUMBER = 2;
    public IndicatorFilter indicatorFilter_;

    public static final int REALTIMEREPORT_FIELD_NUMBER = 101;

    public static final int PERIODICREPORT_FIELD_NUMBER = 102;

    private static final ReportConfig DEFAULT_INSTANCE;

    static {
        ReportConfig defaultInstance = new ReportConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ReportConfig.class, defaultInstance);
    }

    public static ReportConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReportConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "reportStrategy_",
                        "reportStrategyCase_",
                        "enable_",
                        "indicatorFilter_",
                        EmptyAck.class,
                        HeartbeatConfig.class,
                };
                String info =
                        "\u0000\u0004\u0001\u0000\u0001f\u0004\u0000\u0000\u0000\u0001\u0007\u0002\te<\u0000f<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ReportConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ReportConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ReportConfig>(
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
            extends GeneratedMessageLite.Builder<ReportConfig, Builder>
            implements ReportConfigOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


    }

    private static volatile com.google.protobuf.Parser<ReportConfig> PARSER;
}
