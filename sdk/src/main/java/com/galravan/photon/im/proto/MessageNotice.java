package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageNotice extends
        GeneratedMessageLite<MessageNotice, MessageNotice.Builder> implements
        MessageNoticeOrBuilder {
    private MessageNotice() {
        id_ = "";
        fr_ = "";
        to_ = "";
        msgId_ = "";
        notice_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    public String id_;
    public static final int TIME_FIELD_NUMBER = 2;
    public long time_;
    public static final int FR_FIELD_NUMBER = 3;
    public String fr_;
    public static final int TO_FIELD_NUMBER = 4;
    public String to_;
    public static final int MSGID_FIELD_NUMBER = 5;
    public String msgId_;
    public static final int NOTICE_FIELD_NUMBER = 6;
    public String notice_;
    public static final int DATATYPE_FIELD_NUMBER = 7;
    private int dataType_;
    public static final int ORIGINMSGTIME_FIELD_NUMBER = 8;
    private long originMsgTime_;

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MessageNotice();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"id_", "time_", "fr_", "to_",
                        "msgId_", "notice_", "dataType_", "originMsgTime_"};
                String info = "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000"
                        + "\u0001Ȉ\u0002\u0002\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007"
                        + "\u0004\b\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<MessageNotice> parser = PARSER;
                if (parser == null) {
                    synchronized (MessageNotice.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static MessageNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setId(String value) {
        value.getClass(); // throws on null
        id_ = value;
    }

    private void setFr(String value) {
        value.getClass();
        fr_ = value;
    }

    private void setTo(String value) {
        value.getClass();
        to_ = value;
    }

    private void setMsgId(String value) {
        value.getClass();
        msgId_ = value;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<MessageNotice, Builder> implements
            MessageNoticeOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setId(String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public Builder setTime(long value) {
            copyOnWrite();
            instance.time_ = value;
            return this;
        }

        public Builder setFr(String value) {
            copyOnWrite();
            instance.setFr(value);
            return this;
        }

        public Builder setTo(String value) {
            copyOnWrite();
            instance.setTo(value);
            return this;
        }

        public Builder setMsgId(String value) {
            copyOnWrite();
            instance.setMsgId(value);
            return this;
        }

    }

    private static final MessageNotice DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MessageNotice();
        GeneratedMessageLite.registerDefaultInstance(MessageNotice.class,
                DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<MessageNotice> PARSER;

}
