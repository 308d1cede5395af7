package com.galravan.photon.im.proto;

import com.google.protobuf.Parser;

@SuppressWarnings("ResultOfMethodCallIgnored")
public final class ChatMessage3 extends
        com.google.protobuf.GeneratedMessageLite<ChatMessage3, ChatMessage3.Builder> implements ChatMessageOrBuilder3 {
    private ChatMessage3() {
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ChatMessage3, Builder>
            implements ChatMessageOrBuilder3 {
        // Construct using com.galravan.photon.im.proto.ChatMessage3.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setId (String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public final Builder setTime (long value) {
            copyOnWrite();
            instance.setTime(value);
            return this;
        }

        public final Builder setFr (String value) {
            copyOnWrite();
            instance.setFr(value);
            return this;
        }

        public final Builder setTo (String value) {
            copyOnWrite();
            instance.setTo(value);
            return this;
        }

        public final Builder setMsgId (String value) {
            copyOnWrite();
            instance.setMsgId(value);
            return this;
        }

        public final Builder setOriginMsgTime (long value) {
            copyOnWrite();
            instance.setOriginMsgTime(value);
            return this;
        }
    }

    private void
    setId (String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
    }

    private void
    setTime (long value) {
        time_ = value;
    }

    private void
    setFr (String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        fr_ = value;
    }

    private void
    setTo (String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        to_ = value;
    }

    private void
    setMsgId (String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        msgId_ = value;
    }

    private void
    setOriginMsgTime (long value) {
        originMsgTime_ = value;
    }

    public String id_;

    public long time_;
    public String fr_;
    public String to_;
    public String msgId_;

    public String notice_;
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChatMessage3();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "id_",
                        "time_",
                        "fr_",
                        "to_",
                        "msgId_",
                        "notice_",
                        "dataType_",
                        "originMsgTime_"
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0208\u0004" +
                                "\u0208\u0005\u0208\u0006\u0208\u0007\u0004\b\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ChatMessage3> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatMessage3.class) {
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

    private static final ChatMessage3 DEFAULT_INSTANCE;
    public static final int NOTICE_FIELD_NUMBER = 6;

    private int dataType_;
    private long originMsgTime_;
    public static final int TO_FIELD_NUMBER = 4;

    public static Builder
    newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final int MSGID_FIELD_NUMBER = 5;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int FR_FIELD_NUMBER = 3;
    public static final int TIME_FIELD_NUMBER = 2;
    public static ChatMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int DATATYPE_FIELD_NUMBER = 7;
    public static final int ORIGINMSGTIME_FIELD_NUMBER = 8;

    private static volatile Parser<ChatMessage3> PARSER;

    static {
        ChatMessage3 defaultInstance = new ChatMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ChatMessage3.class, defaultInstance);
    }

    {
        fr_ = "";
        to_ = "";
        notice_ = "";
        msgId_ = "";
        id_ = "";
    }
}
