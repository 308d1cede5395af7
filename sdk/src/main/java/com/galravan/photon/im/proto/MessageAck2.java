package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;

public  final class MessageAck2 extends
        GeneratedMessageLite<MessageAck2, MessageAck2.Builder> implements MessageAckOrBuilder2 {
    private MessageAck2() {
        id_ = "";
        em_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    public static final int RETTYPE_FIELD_NUMBER = 2;
    private int retType_;
    public static final int TIME_FIELD_NUMBER = 3;
    private long time_;
    public static final int EC_FIELD_NUMBER = 4;
    private int ec_;
    public static final int EM_FIELD_NUMBER = 5;
    private String em_;
    public static final int DATATYPE_FIELD_NUMBER = 6;
    private int dataType_;


    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MessageAck2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_", "retType_", "time_", "ec_", "em_", "dataType_",
                };
                String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000" +
                        "\u0000\u0001Ȉ\u0002\u0004\u0003\u0002\u0004" +
                        "\u0004\u0005Ȉ\u0006\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<MessageAck2> parser = PARSER;
                if (parser == null) {
                    synchronized (MessageAck2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
            default:
                throw new UnsupportedOperationException();
        }
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<MessageAck2, Builder> implements
            MessageAckOrBuilder2 {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
    private static final MessageAck2 DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new MessageAck2();
        GeneratedMessageLite.registerDefaultInstance(MessageAck2.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<MessageAck2> PARSER;

}
