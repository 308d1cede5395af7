package com.galravan.photon.im.proto;

public final class MessageAck extends
        com.google.protobuf.GeneratedMessageLite<
                MessageAck, MessageAck.Builder> implements
        MessageAckOrBuilder {
    private MessageAck() {
        id_ = "";
        fr_ = "";
        to_ = "";
        msgIds_ = emptyProtobufList();
        dataType_ = emptyIntList();
    }

    public static final int ID_FIELD_NUMBER = 1;
    public String id_;

    /**
     * <code>string id = 1;</code>
     */
    private void setId(
            String value) {
        value.getClass();

        id_ = value;
    }

    public static final int TIME_FIELD_NUMBER = 2;
    public long time_;

    public static final int FR_FIELD_NUMBER = 3;
    public String fr_;

    /**
     * <code>string fr = 3;</code>
     */
    private void setFr(
            String value) {
        value.getClass();

        fr_ = value;
    }

    public static final int TO_FIELD_NUMBER = 4;
    public String to_;

    /**
     * <code>string to = 4;</code>
     */
    private void setTo(
            String value) {
        value.getClass();

        to_ = value;
    }

    public static final int MSGIDS_FIELD_NUMBER = 5;
    public com.google.protobuf.Internal.ProtobufList<String> msgIds_;

    private void ensureMsgIdsIsMutable() {
        if (!msgIds_.isModifiable()) {
            msgIds_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(msgIds_);
        }
    }

    /**
     * <code>repeated string msgIds = 5;</code>
     */
    private void addAllMsgIds(
            Iterable<String> values) {
        ensureMsgIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, msgIds_);
    }

    public static final int DATATYPE_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.IntList dataType_;

    private int dataTypeMemoizedSerializedSize = -1;


    public static Builder newInstance() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    MessageAck, Builder> implements
            MessageAckOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         */
        public final Builder setId(
                String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }


        /**
         * <code>string fr = 3;</code>
         */
        public final Builder setFr(
                String value) {
            copyOnWrite();
            instance.setFr(value);
            return this;
        }


        /**
         * <code>string to = 4;</code>
         */
        public final Builder setTo(
                String value) {
            copyOnWrite();
            instance.setTo(value);
            return this;
        }


        /**
         * <code>repeated string msgIds = 5;</code>
         */
        public final Builder addAllMsgIds(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllMsgIds(values);
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MessageAck();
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
                        "msgIds_",
                        "dataType_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0002\u0000\u0001\u0208\u0002" +
                                "\u0002\u0003\u0208\u0004\u0208\u0005\u021a\u0006'";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<MessageAck> parser = PARSER;
                if (parser == null) {
                    synchronized (MessageAck.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MessageAck>(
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


    private static final MessageAck DEFAULT_INSTANCE;

    static {
        MessageAck defaultInstance = new MessageAck();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                MessageAck.class, defaultInstance);
    }

    public static MessageAck getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MessageAck> PARSER;
}
