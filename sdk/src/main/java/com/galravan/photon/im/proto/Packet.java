package com.galravan.photon.im.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

@SuppressWarnings({"rawtypes", "ResultOfMethodCallIgnored"})
public final class Packet extends com.google.protobuf.GeneratedMessageLite<Packet, Packet.Builder> implements PacketOrBuilder{
    private Packet() {
    }

    // Field number of the message held in data_, 0 when none is set
    public int dataCase_ = 0;
    public Object data_;
    public String lt_ = "";
    public long lv_;
    public static final int AUTH_FIELD_NUMBER = 1;
    public static final int AUTHRET_FIELD_NUMBER = 2;
    public static final int RET_FIELD_NUMBER = 3;
    public static final int DISCONNECT_FIELD_NUMBER = 4;
    public static final int PSH_FIELD_NUMBER = 5;
    public static final int SYNC_FIELD_NUMBER = 6;
    public static final int ACK_FIELD_NUMBER = 7;
    public static final int FIN_FIELD_NUMBER = 8;
    public static final int CUSTOMMSG_FIELD_NUMBER = 9;
    public static final int MSG_FIELD_NUMBER = 10;
    public static final int GMSG_FIELD_NUMBER = 11;
    public static final int RECALLMSG_FIELD_NUMBER = 12;
    public static final int RECALLGMSG_FIELD_NUMBER = 13;
    public static final int MSGREAD_FIELD_NUMBER = 14;
    public static final int BADGE_FIELD_NUMBER = 15;
    public static final int DELMSG_FIELD_NUMBER = 16;
    public static final int DELGMSG_FIELD_NUMBER = 17;
    public static final int DEBUGLOGUPLOAD_FIELD_NUMBER = 50;
    public static final int DEBUGLOGCLEAR_FIELD_NUMBER = 51;
    public static final int DEBUGLOGTAGADD_FIELD_NUMBER = 52;
    public static final int DEBUGLOGTAGCLEAR_FIELD_NUMBER = 53;
    public static final int DEBUGLOGPRINT_FIELD_NUMBER = 54;
    public static final int DEBUGLOGLEVEL_FIELD_NUMBER = 55;
    public static final int IMTRACECONFIG_FIELD_NUMBER = 56;
    public static final int IMSTATLOGCONFIG_FIELD_NUMBER = 57;
    public static final int LT_FIELD_NUMBER = 101;
    public static final int LV_FIELD_NUMBER = 102;

    public enum DataCase {
        AUTH(1),
        AUTHRET(2),
        RET(3),
        DISCONNECT(4),
        PSH(5),
        SYNC(6),
        ACK(7),
        FIN(8),
        CUSTOMMSG(9),
        MSG(10),
        GMSG(11),
        RECALLMSG(12),
        RECALLGMSG(13),
        MSGREAD(14),
        BADGE(15),
        DELMSG(16),
        DELGMSG(17),
        DEBUGLOGUPLOAD(50),
        DEBUGLOGCLEAR(51),
        DEBUGLOGTAGADD(52),
        DEBUGLOGTAGCLEAR(53),
        DEBUGLOGPRINT(54),
        DEBUGLOGLEVEL(55),
        IMTRACECONFIG(56),
        IMSTATLOGCONFIG(57),
        DATA_NOT_SET(0);
        public final int value;

        DataCase(int value) {
            this.value = value;
        }

        public static DataCase forNumber(int value) {
            switch (value) {
                case 1: return AUTH;
                case 2: return AUTHRET;
                case 3: return RET;
                case 4: return DISCONNECT;
                case 5: return PSH;
                case 6: return SYNC;
                case 7: return ACK;
                case 8: return FIN;
                case 9: return CUSTOMMSG;
                case 10: return MSG;
                case 11: return GMSG;
                case 12: return RECALLMSG;
                case 13: return RECALLGMSG;
                case 14: return MSGREAD;
                case 15: return BADGE;
                case 16: return DELMSG;
                case 17: return DELGMSG;
                case 50: return DEBUGLOGUPLOAD;
                case 51: return DEBUGLOGCLEAR;
                case 52: return DEBUGLOGTAGADD;
                case 53: return DEBUGLOGTAGCLEAR;
                case 54: return DEBUGLOGPRINT;
                case 55: return DEBUGLOGLEVEL;
                case 56: return IMTRACECONFIG;
                case 57: return IMSTATLOGCONFIG;
                case 0: return DATA_NOT_SET;
                default: return null;
            }
        }
    }

    public final ChatMessage2 getMsg() {
        if (dataCase_ == 10) {
            return (ChatMessage2) data_;
        }
        return ChatMessage2.getDefaultInstance();
    }

    public final ChatMessage getGmsg() {
        if (dataCase_ == 11) {
            return (ChatMessage) data_;
        }
        return ChatMessage.getDefaultInstance();
    }

    public final MessageNotice getRecallMsg() {
        if (dataCase_ == 12) {
            return (MessageNotice) data_;
        }
        return MessageNotice.getDefaultInstance();
    }

    public final ChatMessage3 getRecallGmsg() {
        if (dataCase_ == 13) {
            return (ChatMessage3) data_;
        }
        return ChatMessage3.getDefaultInstance();
    }

    public final MessageAck getMsgRead() {
        if (dataCase_ == 14) {
            return (MessageAck) data_;
        }
        return MessageAck.getDefaultInstance();
    }

    public static Packet fromBytes(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder
    newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Packet, Builder>
            implements
            PacketOrBuilder {
        // Construct using com.galravan.photon.im.proto.Packet.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setAuth (AuthInfo value) {
            copyOnWrite();
            instance.setAuth(value);
            return this;
        }

        public final Builder setMsg (ChatMessage2 value) {
            copyOnWrite();
            instance.setMsg(value);
            return this;
        }

        public final Builder setGmsg (ChatMessage value) {
            copyOnWrite();
            instance.setGmsg(value);
            return this;
        }

        public final Builder setRecallMsg (MessageNotice value) {
            copyOnWrite();
            instance.setRecallMsg(value);
            return this;
        }

        public final Builder setRecallGmsg (ChatMessage3 value) {
            copyOnWrite();
            instance.setRecallGmsg(value);
            return this;
        }

        public final Builder setMsgRead (MessageAck value) {
            copyOnWrite();
            instance.setMsgRead(value);
            return this;
        }

        public final Builder setBadge (Badge value) {
            copyOnWrite();
            instance.setBadge(value);
            return this;
        }

        public final Builder setDelMsg (ReadReceipt value) {
            copyOnWrite();
            instance.setDelMsg(value);
            return this;
        }

        public final Builder setDelGmsg (SyncMsgRequest value) {
            copyOnWrite();
            instance.setDelGmsg(value);
            return this;
        }
    }

    private void
    setAuth (
            AuthInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 1;
    }

    private void
    setMsg (
            ChatMessage2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 10;
    }

    private void
    setGmsg (
            ChatMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 11;
    }

    private void
    setRecallMsg(
            MessageNotice value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 12;
    }

    private void
    setRecallGmsg (
            ChatMessage3 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 13;
    }

    private void
    setMsgRead(
            MessageAck value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 14;
    }

    private void
    setBadge(
            Badge value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 15;
    }

    private void
    setDelMsg(
            ReadReceipt value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 16;
    }

    private void
    setDelGmsg (
            SyncMsgRequest value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        dataCase_ = 17;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object
    dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Packet();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "data_",
                        "dataCase_",
                        AuthInfo.class,
                        AuthResponse.class,
                        MessageAck2.class,
                        Disconnect.class,
                        EmptyMessage.class,
                        ClientVersions.class,
                        Ack.class,
                        VersionMap.class,
                        Record.class,
                        com.galravan.photon.im.proto.ChatMessage2.class,
                        com.galravan.photon.im.proto.ChatMessage.class,
                        com.galravan.photon.im.proto.MessageNotice.class,
                        com.galravan.photon.im.proto.ChatMessage3.class,
                        com.galravan.photon.im.proto.MessageAck.class,
                        Badge.class,
                        ReadReceipt.class,
                        SyncMsgRequest.class,
                        com.galravan.photon.im.proto.LogUploadConfig.class,
                        com.galravan.photon.im.proto.Empty.class,
                        com.galravan.photon.im.proto.TagList.class,
                        com.galravan.photon.im.proto.Ack2.class,
                        com.galravan.photon.im.proto.FeatureToggle.class,
                        com.galravan.photon.im.proto.Level.class,
                        com.galravan.photon.im.proto.ReportSetting.class,
                        com.galravan.photon.im.proto.ReportConfig.class,
                        "lt_",
                        "lv_",
                };
                String info =
                        "\u0000\u001b\u0001\u0000\u0001f\u001b\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000" +
                                "\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000" +
                                "\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010<\u0000\u0011<\u0000" +
                                "2<\u00003<\u00004<\u00005<\u00006<\u00007<\u00008<\u00009<\u0000e\u0208f\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Packet> parser = PARSER;
                if (parser == null) {
                    synchronized (Packet.class) {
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

    private static final Packet DEFAULT_INSTANCE;

    private static volatile Parser<Packet> PARSER;

    static {
        Packet defaultInstance = new Packet();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Packet.class, defaultInstance);
    }
}
