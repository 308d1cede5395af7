package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ReportSetting
        extends GeneratedMessageLite<ReportSetting, ReportSetting.Builder>
        implements ReportSettingOrBuilder {

    private ReportSetting() {
    }

    public static final int ENABLE_FIELD_NUMBER = 1;
    public boolean enable_;

    public static final int REPORTINTERVAL_FIELD_NUMBER = 2;
    public int reportInterval_;

    private static final ReportSetting DEFAULT_INSTANCE;

    static {
        ReportSetting defaultInstance = new ReportSetting();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ReportSetting.class, defaultInstance);
    }

    public static ReportSetting getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReportSetting();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "enable_",
                        "reportInterval_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ReportSetting> parser = PARSER;
                if (parser == null) {
                    synchronized (ReportSetting.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ReportSetting>(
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
            extends GeneratedMessageLite.Builder<ReportSetting, Builder>
            implements ReportSettingOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


    }

    private static volatile com.google.protobuf.Parser<ReportSetting> PARSER;
}
