package com.galravan.photon.im.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

/**
 * 阅读回执
 */
public  final class ReadReceipt extends
        GeneratedMessageLite<
                ReadReceipt, ReadReceipt.Builder>
        implements ReadReceiptOrBuilder {
    private ReadReceipt() {
        id_ = "";
        fr_ = "";
        to_ = "";
        msgIds_ = emptyProtobufList();
    }
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * 回执id
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    private void setId(
            String value) {
        value.getClass();

        id_ = value;
    }

    public static final int TIME_FIELD_NUMBER = 2;
    private long time_;
    /**
     * 回执发送时间
     * </pre>
     *
     * <code>int64 time = 2;</code>
     */
    private void setTime(long value) {

        time_ = value;
    }

    public static final int FR_FIELD_NUMBER = 3;
    public String fr_;
    /**
     * 接收者id
     * </pre>
     *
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
     * 发送者id
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    private void setTo(
            String value) {
        value.getClass();

        to_ = value;
    }

    public static final int MSGIDS_FIELD_NUMBER = 5;
    public Internal.ProtobufList<String> msgIds_;
    private void ensureMsgIdsIsMutable() {
        Internal.ProtobufList<String> tmp = msgIds_;
        if (!tmp.isModifiable()) {
            msgIds_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * 此回执对应的消息id
     * </pre>
     *
     * <code>repeated string msgIds = 5;</code>
     */
    private void addAllMsgIds(
            Iterable<String> values) {
        ensureMsgIdsIsMutable();
        AbstractMessageLite.addAll(
                values, msgIds_);
    }

    public static ReadReceipt getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private static final ReadReceipt DEFAULT_INSTANCE;

    static {
        ReadReceipt readReceipt = new ReadReceipt();
        DEFAULT_INSTANCE = readReceipt;
        GeneratedMessageLite.registerDefaultInstance(
                ReadReceipt.class, readReceipt);
    }

    private static volatile Parser<ReadReceipt> PARSER;

    /**
     * 回执
     * </pre>
     * <p>
     * Protobuf type {@code com.galravan.photon.im.proto.ReadReceipt}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ReadReceipt, Builder>
            implements
            ReadReceiptOrBuilder {
        // Construct using com.galravan.photon.im.proto.ReadReceipt.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * 回执id
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        public final Builder setId(
                String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        /**
         * 回执发送时间
         * </pre>
         *
         * <code>int64 time = 2;</code>
         */
        public final Builder setTime(long value) {
            copyOnWrite();
            instance.setTime(value);
            return this;
        }

        /**
         * 接收者id
         * </pre>
         *
         * <code>string fr = 3;</code>
         */
        public final Builder setFr(
                String value) {
            copyOnWrite();
            instance.setFr(value);
            return this;
        }

        /**
         * 发送者id
         * </pre>
         *
         * <code>string to = 4;</code>
         */
        public final Builder setTo(
                String value) {
            copyOnWrite();
            instance.setTo(value);
            return this;
        }

        /**
         * 此回执对应的消息id
         * </pre>
         *
         * <code>repeated string msgIds = 5;</code>
         */
        public final Builder addAllMsgIds(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllMsgIds(values);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReadReceipt();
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
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\u0002\u0003" +
                                "\u0208\u0004\u0208\u0005\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ReadReceipt> parser = PARSER;
                if (parser == null) {
                    synchronized (ReadReceipt.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser<>(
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
            default:
                throw new UnsupportedOperationException();
        }
    }
}
