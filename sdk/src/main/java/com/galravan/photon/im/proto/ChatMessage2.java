package com.galravan.photon.im.proto;

public final class ChatMessage2 extends
        com.google.protobuf.GeneratedMessageLite<
                ChatMessage2, ChatMessage2.Builder> implements
        ChatMessageOrBuilder2 {
    public int dataCase_ = 0;
    public Object data_;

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

        DataCase(int value) {
            this.number = value;
        }

        public static DataCase forNumber(int value) {
            switch (value) {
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
                case 0:
                    return DATA_NOT_SET;
                default:
                    return null;
            }
        }
    }

    public static final int RAW_FIELD_NUMBER = 1;

    private void setRaw(Chunk value) {
        value.getClass();
        data_ = value;
        dataCase_ = 1;
    }

    public static final int TEXT_FIELD_NUMBER = 2;

    private void setText(TextMessage value) {
        value.getClass();
        data_ = value;
        dataCase_ = 2;
    }

    public static final int IMAGE_FIELD_NUMBER = 3;

    private void setImage(ImageInfo value) {
        value.getClass();
        data_ = value;
        dataCase_ = 3;
    }

    public static final int AUDIO_FIELD_NUMBER = 4;

    private void setAudio(AudioMessage value) {
        value.getClass();
        data_ = value;
        dataCase_ = 4;
    }

    public static final int VIDEO_FIELD_NUMBER = 5;

    private void setVideo(VideoMessage value) {
        value.getClass();
        data_ = value;
        dataCase_ = 5;
    }

    public static final int FILE_FIELD_NUMBER = 6;

    private void setFile(FileInfo value) {
        value.getClass();
        data_ = value;
        dataCase_ = 6;
    }

    public static final int LOCATION_FIELD_NUMBER = 7;

    private void setLocation(LocationMessage value) {
        value.getClass();
        data_ = value;
        dataCase_ = 7;
    }

    public static final int ID_FIELD_NUMBER = 51;
    public String id_;

    /**
     * <code>string id = 51;</code>
     */
    private void setId(
            String value) {
        value.getClass();

        id_ = value;
    }

    public static final int TIME_FIELD_NUMBER = 52;
    public long time_;

    /**
     * <code>int64 time = 52;</code>
     */
    private void setTime(long value) {

        time_ = value;
    }

    public static final int FR_FIELD_NUMBER = 53;
    public String fr_;

    /**
     * <code>string fr = 53;</code>
     */
    private void setFr(
            String value) {
        value.getClass();

        fr_ = value;
    }

    public static final int TO_FIELD_NUMBER = 54;
    public String to_;

    /**
     * <code>string to = 54;</code>
     */
    private void setTo(
            String value) {
        value.getClass();

        to_ = value;
    }

    public static final int EXTRA_FIELD_NUMBER = 100;

    static final class ExtraDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                String, String> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<String, String>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "");
    }

    public com.google.protobuf.MapFieldLite<
            String, String> extra_ =
            com.google.protobuf.MapFieldLite.emptyMapField();

    // Copies the map before the first write so the shared empty map stays untouched.
    private com.google.protobuf.MapFieldLite<String, String>
    getMutableExtraMap() {
        if (!extra_.isMutable()) {
            extra_ = extra_.mutableCopy();
        }
        return extra_;
    }

    public static final int INTEREXTRA_FIELD_NUMBER = 101;

    static final class InterExtraDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                String, String> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<String, String>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "");
    }

    public com.google.protobuf.MapFieldLite<
            String, String> interExtra_ =
            com.google.protobuf.MapFieldLite.emptyMapField();

    private com.google.protobuf.MapFieldLite<String, String>
    getMutableInterExtraMap() {
        if (!interExtra_.isMutable()) {
            interExtra_ = interExtra_.mutableCopy();
        }
        return interExtra_;
    }


    public static Builder newInstance() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ChatMessage2, Builder> implements
            ChatMessageOrBuilder2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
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


        /**
         * <code>string id = 51;</code>
         */
        public final Builder setId(
                String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }


        /**
         * <code>int64 time = 52;</code>
         */
        public final Builder setTime(long value) {
            copyOnWrite();
            instance.setTime(value);
            return this;
        }


        /**
         * <code>string fr = 53;</code>
         */
        public final Builder setFr(
                String value) {
            copyOnWrite();
            instance.setFr(value);
            return this;
        }


        /**
         * <code>string to = 54;</code>
         */
        public final Builder setTo(
                String value) {
            copyOnWrite();
            instance.setTo(value);
            return this;
        }


        /**
         * <code>map&lt;string, string&gt; extra = 100;</code>
         */
        public final Builder putAllExtra(
                java.util.Map<String, String> values) {
            copyOnWrite();
            instance.getMutableExtraMap().putAll(values);
            return this;
        }


        /**
         * <code>map&lt;string, string&gt; interExtra = 101;</code>
         */
        public final Builder putAllInterExtra(
                java.util.Map<String, String> values) {
            copyOnWrite();
            instance.getMutableInterExtraMap().putAll(values);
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
                return new ChatMessage2();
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
                        "extra_",
                        ExtraDefaultEntryHolder.defaultEntry,
                        "interExtra_",
                        InterExtraDefaultEntryHolder.defaultEntry,
                };
                String info =
                        "\u0000\r\u0001\u0000\u0001e\r\u0002\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000" +
                                "\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u00003\u02084\u00025\u0208" +
                                "6\u0208d2e2";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ChatMessage2> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ChatMessage2>(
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


    private static final ChatMessage2 DEFAULT_INSTANCE;

    static {
        ChatMessage2 defaultInstance = new ChatMessage2();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ChatMessage2.class, defaultInstance);
    }

    private ChatMessage2() {
        id_ = "";
        fr_ = "";
        to_ = "";
    }

    public static ChatMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ChatMessage2> PARSER;
}
