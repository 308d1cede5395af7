package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ImageInfo
        extends GeneratedMessageLite<ImageInfo, ImageInfo.Builder>
        implements ImageInfoOrBuilder {

    private ImageInfo() {

        url_ = "";
        thumbUrl_ = "";
        bigUrl_ = "";
        hash_ = "";
    }

    public static final int URL_FIELD_NUMBER = 1;
    public String url_;

    public static final int THUMBURL_FIELD_NUMBER = 2;
    public String thumbUrl_;

    public static final int WHRATIO_FIELD_NUMBER = 3;
    public float whRatio_;

    public static final int SIZE_FIELD_NUMBER = 4;
    public long size_;

    public static final int BIGURL_FIELD_NUMBER = 5;
    public String bigUrl_;

    public static final int HASHALG_FIELD_NUMBER = 6;
    public int hashAlg_;

    public static final int HASH_FIELD_NUMBER = 7;
    public String hash_;

    private static final ImageInfo DEFAULT_INSTANCE;

    static {
        ImageInfo defaultInstance = new ImageInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ImageInfo.class, defaultInstance);
    }

    public static ImageInfo getDefaultInstance() {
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
                return new ImageInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "url_",
                        "thumbUrl_",
                        "whRatio_",
                        "size_",
                        "bigUrl_",
                        "hashAlg_",
                        "hash_",
                };
                String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0001\u0004\u0002\u0005\u0208\u0006\f\u0007\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ImageInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ImageInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ImageInfo>(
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
    private void setUrl(String value) {
        value.getClass();
        url_ = value;
    }

    private void setThumbUrl(String value) {
        value.getClass();
        thumbUrl_ = value;
    }

    private void setBigUrl(String value) {
        value.getClass();
        bigUrl_ = value;
    }

    private void setHashAlg(HashAlg value) {
        hashAlg_ = value.getNumber();
    }

    private void setHash(String value) {
        value.getClass();
        hash_ = value;
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<ImageInfo, Builder>
            implements ImageInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setUrl(String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }

        public final Builder setThumbUrl(String value) {
            copyOnWrite();
            instance.setThumbUrl(value);
            return this;
        }

        public final Builder setWhRatio(float value) {
            copyOnWrite();
            instance.whRatio_ = value;
            return this;
        }

        public final Builder setSize(long value) {
            copyOnWrite();
            instance.size_ = value;
            return this;
        }

        public final Builder setBigUrl(String value) {
            copyOnWrite();
            instance.setBigUrl(value);
            return this;
        }

        public final Builder setHashAlg(HashAlg value) {
            copyOnWrite();
            instance.setHashAlg(value);
            return this;
        }

        public final Builder setHash(String value) {
            copyOnWrite();
            instance.setHash(value);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<ImageInfo> PARSER;
}
