package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;

public  final class AudioMessage extends
        GeneratedMessageLite<AudioMessage, AudioMessage.Builder> implements
        AudioMessageOrBuilder {
    private AudioMessage() {
        url_ = "";
        hashAlg_ = 0;
        hash_ = "";
    }

    public static final int URL_FIELD_NUMBER = 1;
    public String url_;
    public static final int AUDIOTIME_FIELD_NUMBER = 2;
    public long audioTime_;
    public static final int SIZE_FIELD_NUMBER = 3;
    public long size_;
    public static final int HASHALG_FIELD_NUMBER = 4;
    public int hashAlg_;
    public static final int HASH_FIELD_NUMBER = 5;
    public String hash_;

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AudioMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "url_",
                        "audioTime_",
                        "size_",
                        "hashAlg_",
                        "hash_"
                };
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001"
                        + "Ȉ\u0002\u0002\u0003\u0002\u0004\f\u0005"
                        + "Ȉ";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AudioMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (AudioMessage.class) {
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

    public static AudioMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setUrl(String value) {
        value.getClass(); // throws on null
        url_ = value;
    }

    private void setHashAlg(HashAlgorithm value) {
        hashAlg_ = value.getNumber();
    }

    private void setHash(String value) {
        value.getClass();
        hash_ = value;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<AudioMessage, Builder> implements
            AudioMessageOrBuilder {
        // Construct using com.galravan.photon.im.proto.AudioMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setUrl(String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }

        public Builder setAudioTime(long value) {
            copyOnWrite();
            instance.audioTime_ = value;
            return this;
        }

        public Builder setSize(long value) {
            copyOnWrite();
            instance.size_ = value;
            return this;
        }


        public Builder setHashAlg(HashAlgorithm value) {
            copyOnWrite();
            instance.setHashAlg(value);
            return this;
        }

        public Builder setHash(String value) {
            copyOnWrite();
            instance.setHash(value);
            return this;
        }

    }
    private static final AudioMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new AudioMessage();
        GeneratedMessageLite.registerDefaultInstance(
                AudioMessage.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<AudioMessage> PARSER;

}
