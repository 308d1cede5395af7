package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

/**
 * <pre>
 * user本地数据版本map，key是不同model的key，如sentbox, inbox，value是对应model的max_version；
 * </pre>
 * <p>
 * Protobuf type {@code com.galravan.photon.im.proto.VersionMap}
 */
public  final class VersionMap extends
        GeneratedMessageLite<
                VersionMap, VersionMap.Builder>
        implements VersionMapOrBuilder {
    private VersionMap() {
    }

    public static final int LVS_FIELD_NUMBER = 2;
    private static final class LvsDefaultEntryHolder {
        static final MapEntryLite<
                String, Long> defaultEntry =
                MapEntryLite
                        .<String, Long>newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.INT64,
                                0L);
    }

    private MapFieldLite<
            String, Long> lvs_ =
            MapFieldLite.emptyMapField();

    private static final VersionMap DEFAULT_INSTANCE;

    static {
        VersionMap versionMap = new VersionMap();
        DEFAULT_INSTANCE = versionMap;
        GeneratedMessageLite.registerDefaultInstance(
                VersionMap.class, versionMap);
    }

    private static volatile Parser<VersionMap> PARSER;

    /**
     * <pre>
     * user本地数据版本map，key是不同model的key，如sentbox, inbox，value是对应model的max_version；
     * </pre>
     * <p>
     * Protobuf type {@code com.galravan.photon.im.proto.VersionMap}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    VersionMap, Builder>
            implements
            VersionMapOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionMap();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "lvs_",
                        LvsDefaultEntryHolder.defaultEntry,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0001\u0000\u0000\u00022";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<VersionMap> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionMap.class) {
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
