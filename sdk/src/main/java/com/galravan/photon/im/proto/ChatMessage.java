package com.galravan.photon.im.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;

import java.util.Map;

public final class ChatMessage
        extends GeneratedMessageLite<ChatMessage, ChatMessage.Builder>
        implements ChatMessageOrBuilder {

    public int dataCase_ = 0;
    public Object data_;

    private ChatMessage() {
    }

    public enum DataCase {
        RAW(1),
        TEXT(2),
        IMAGE(3),
        AUDIO(4),
        VIDEO(5),
        FILE(6),
        LOCATION(7),
        DATA_NOT_SET(0);

        public final int number;

        DataCase(int number) {
            this.number = number;
        }

        public static DataCase forNumber(int number) {
            switch (number) {
                case 0:
                    return DATA_NOT_SET;
                case 1:
                    return RAW;
                case 2:
                    return TEXT;
                case 3:
                    return IMAGE;
                case 4:
                    return AUDIO;
                case 5:
                    return VIDEO;
                case 6:
                    return FILE;
                case 7:
                    return LOCATION;
                default:
                    return null;
            }
        }
    }

    public enum AtType implements Internal.EnumLite {

        AtTypeDefault(0),

        AtTypeNotAll(1),

        AtTypeAll(2),
        UNRECOGNIZED(-1),
        ;

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static AtType forNumber(int value) {
            switch (value) {
                case 0:
                    return AtTypeDefault;
                case 1:
                    return AtTypeNotAll;
                case 2:
                    return AtTypeAll;
                default:
                    return null;
            }
        }

        private static final Internal.EnumLiteMap<AtType> internalValueMap =
                new Internal.EnumLiteMap<AtType>() {
                    public AtType findValueByNumber(int number) {
                        return AtType.forNumber(number);
                    }
                };

        private final int value;

        private AtType(int value) {
            this.value = value;
        }
    }

    public static final int ID_FIELD_NUMBER = 51;
    public String id_ = "";

    public static final int TIME_FIELD_NUMBER = 52;
    public long time_;

    public static final int FR_FIELD_NUMBER = 53;
    public String fr_ = "";

    public static final int TO_FIELD_NUMBER = 54;
    public String to_ = "";

    public static final int ATTYPE_FIELD_NUMBER = 55;
    public int atType_;

    public static final int ATLIST_FIELD_NUMBER = 56;
    public Internal.ProtobufList<String> atList_ = emptyProtobufList();

    public static final int RAW_FIELD_NUMBER = 1;
    public static final int TEXT_FIELD_NUMBER = 2;
    public static final int IMAGE_FIELD_NUMBER = 3;
    public static final int AUDIO_FIELD_NUMBER = 4;
    public static final int VIDEO_FIELD_NUMBER = 5;
    public static final int FILE_FIELD_NUMBER = 6;
    public static final int LOCATION_FIELD_NUMBER = 7;
    public static final int EXTRA_FIELD_NUMBER = 100;
    public MapFieldLite<String, String> extra_ = MapFieldLite.emptyMapField();

    // Default map entry describing the string-to-string extra field.
    static final class ExtraDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry =
                MapEntryLite
                        .newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");
    }

    public static final int INTEREXTRA_FIELD_NUMBER = 101;
    public MapFieldLite<String, String> interExtra_ = MapFieldLite.emptyMapField();

    // Default map entry describing the string-to-string interExtra field.
    static final class InterExtraDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry =
                MapEntryLite
                        .newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");
    }

    private static final ChatMessage DEFAULT_INSTANCE;

    static {
        ChatMessage defaultInstance = new ChatMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChatMessage.class, defaultInstance);
    }

    public static ChatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChatMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "data_",
                        "dataCase_",
                        Chunk.class,
                        TextMessage.class,
                        ImageInfo.class,
                        AudioMessage.class,
                        VideoMessage.class,
                        FileInfo.class,
                        LocationMessage.class,
                        "id_",
                        "time_",
                        "fr_",
                        "to_",
                        "atType_",
                        "atList_",
                        "extra_",
                        ExtraDefaultEntryHolder.defaultEntry,
                        "interExtra_",
                        InterExtraDefaultEntryHolder.defaultEntry,
                };
                String info =
                        "\u0000\u000f\u0001\u0000\u0001e\u000f\u0002\u0001\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u00003\u02084\u00025\u02086\u02087\f8\u021ad2e2";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ChatMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ChatMessage>(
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

    // getClass() rejects a null value with a NullPointerException.
    private void setId(String value) {
        value.getClass();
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

    private void setAtType(AtType value) {
        atType_ = value.getNumber();
    }

    private void addAllAtList(Iterable<String> values) {
        if (!atList_.isModifiable()) {
            atList_ = GeneratedMessageLite.mutableCopy(atList_);
        }
        AbstractMessageLite.addAll(values, atList_);
    }

    private void setRaw(Chunk value) {
        value.getClass();
        data_ = value;
        dataCase_ = 1;
    }

    private void setText(TextMessage value) {
        value.getClass();
        data_ = value;
        dataCase_ = 2;
    }

    private void setImage(ImageInfo value) {
        value.getClass();
        data_ = value;
        dataCase_ = 3;
    }

    private void setAudio(AudioMessage value) {
        value.getClass();
        data_ = value;
        dataCase_ = 4;
    }

    private void setVideo(VideoMessage value) {
        value.getClass();
        data_ = value;
        dataCase_ = 5;
    }

    private void setFile(FileInfo value) {
        value.getClass();
        data_ = value;
        dataCase_ = 6;
    }

    private void setLocation(LocationMessage value) {
        value.getClass();
        data_ = value;
        dataCase_ = 7;
    }

    private Map<String, String> getMutableExtraMap() {
        if (!extra_.isMutable()) {
            extra_ = extra_.mutableCopy();
        }
        return extra_;
    }

    private Map<String, String> getMutableInterExtraMap() {
        if (!interExtra_.isMutable()) {
            interExtra_ = interExtra_.mutableCopy();
        }
        return interExtra_;
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<ChatMessage, Builder>
            implements ChatMessageOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setId(String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public final Builder setTime(long value) {
            copyOnWrite();
            instance.time_ = value;
            return this;
        }

        public final Builder setFr(String value) {
            copyOnWrite();
            instance.setFr(value);
            return this;
        }

        public final Builder setTo(String value) {
            copyOnWrite();
            instance.setTo(value);
            return this;
        }

        public final Builder setAtType(AtType value) {
            copyOnWrite();
            instance.setAtType(value);
            return this;
        }

        public final Builder addAllAtList(Iterable<String> values) {
            copyOnWrite();
            instance.addAllAtList(values);
            return this;
        }

        public final Builder setRaw(Chunk value) {
            copyOnWrite();
            instance.setRaw(value);
            return this;
        }

        public final Builder setText(TextMessage value) {
            copyOnWrite();
            instance.setText(value);
            return this;
        }

        public final Builder setImage(ImageInfo value) {
            copyOnWrite();
            instance.setImage(value);
            return this;
        }

        public final Builder setAudio(AudioMessage value) {
            copyOnWrite();
            instance.setAudio(value);
            return this;
        }

        public final Builder setVideo(VideoMessage value) {
            copyOnWrite();
            instance.setVideo(value);
            return this;
        }

        public final Builder setFile(FileInfo value) {
            copyOnWrite();
            instance.setFile(value);
            return this;
        }

        public final Builder setLocation(LocationMessage value) {
            copyOnWrite();
            instance.setLocation(value);
            return this;
        }

        public final Builder putAllExtra(Map<String, String> values) {
            copyOnWrite();
            instance.getMutableExtraMap().putAll(values);
            return this;
        }

        public final Builder putAllInterExtra(Map<String, String> values) {
            copyOnWrite();
            instance.getMutableInterExtraMap().putAll(values);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<ChatMessage> PARSER;
}
