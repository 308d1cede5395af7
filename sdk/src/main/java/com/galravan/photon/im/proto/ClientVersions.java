package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;

public  final class ClientVersions extends
        GeneratedMessageLite<ClientVersions, ClientVersions.Builder> implements
        ClientVersionsOrBuilder {
    private ClientVersions() {}

    static final class Defaults {
        static final com.google.protobuf.MapEntryLite<
                        String, Long> clvsDefaultEntry =
                com.google.protobuf.MapEntryLite.<String, Long>newDefaultInstance(
                        com.google.protobuf.WireFormat.FieldType.STRING,
                        "",
                        com.google.protobuf.WireFormat.FieldType.INT64,
                        0L);
    }
    public static final int CLVS_FIELD_NUMBER = 1;
    private com.google.protobuf.MapFieldLite<String, Long> clvs_ = com.google.protobuf.MapFieldLite.emptyMapField();

    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ClientVersions();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "clvs_",
                        Defaults.clvsDefaultEntry,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000" +
                                "\u00012";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ClientVersions> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientVersions.class) {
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
            GeneratedMessageLite.Builder<ClientVersions, Builder> implements
            ClientVersionsOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
    private static final ClientVersions DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ClientVersions();
        GeneratedMessageLite.registerDefaultInstance(
                ClientVersions.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<ClientVersions> PARSER;

}
