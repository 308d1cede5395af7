package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;

public  final class TextMessage extends
        GeneratedMessageLite<TextMessage, TextMessage.Builder> implements
        TextMessageOrBuilder {
    // Use TextMessage.newBuilder() to construct.
    private TextMessage() {
        text_ = "";
    }


    public static final int TEXT_FIELD_NUMBER = 1;
    public String text_;

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "text_",
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000"
                        + "\u0000\u0000\u0001Ȉ";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TextMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TextMessage.class) {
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

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setText(String value) {
        value.getClass(); // throws on null
        text_ = value;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<TextMessage, Builder> implements
            TextMessageOrBuilder {
        // Construct using com.galravan.photon.im.proto.TextMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string text = 1;</code>
         */
        public Builder setText(String value) {
            copyOnWrite();
            instance.setText(value);
            return this;
        }

    }
    private static final TextMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TextMessage();
        GeneratedMessageLite.registerDefaultInstance(
                TextMessage.class, DEFAULT_INSTANCE);
    }


    private static volatile com.google.protobuf.Parser<TextMessage> PARSER;

}
