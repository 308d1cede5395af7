package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

@SuppressWarnings("ResultOfMethodCallIgnored")
public final class HeartbeatConfig extends
        GeneratedMessageLite<HeartbeatConfig, HeartbeatConfig.Builder> implements HeartbeatConfigOrBuilder {
    private HeartbeatConfig() {
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    HeartbeatConfig, Builder>
            implements HeartbeatConfigOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object
    dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HeartbeatConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "period_"
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<HeartbeatConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (HeartbeatConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser(
                                            DEFAULT_INSTANCE);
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

    private static final HeartbeatConfig DEFAULT_INSTANCE;

    public int period_;

    public static final int PERIOD_FIELD_NUMBER = 1;

    public static HeartbeatConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<HeartbeatConfig> PARSER;

    static {
        HeartbeatConfig defaultInstance = new HeartbeatConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                HeartbeatConfig.class, defaultInstance);
    }
}
