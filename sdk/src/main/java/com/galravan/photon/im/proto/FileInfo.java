package com.galravan.photon.im.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * 文件/图片/语音/视频信息
 */
public  final class FileInfo extends
        GeneratedMessageLite<
                FileInfo, FileInfo.Builder>
        implements FileInfoOrBuilder {
    private FileInfo() {
        name_ = "";
        hash_ = "";
        url_ = "";
    }

    public static final int NAME_FIELD_NUMBER = 1;
    public String name_;
    /**
     * 文件名
     * </pre>
     *
     * <code>string name = 1;</code>
     */
    private void setName(
            String value) {
        value.getClass();

        name_ = value;
    }

    public static final int SIZE_FIELD_NUMBER = 2;
    public long size_;
    /**
     * 文件字节数
     * </pre>
     *
     * <code>int64 size = 2;</code>
     */
    private void setSize(long value) {

        size_ = value;
    }

    public static final int HASHALG_FIELD_NUMBER = 3;
    public int hashAlg_;
    /**
     * hash算法
     * </pre>
     *
     * <code>.com.galravan.photon.im.proto.HashAlgorithm hashAlg = 3;</code>
     */
    private void setHashAlg(HashAlgorithm value) {
        hashAlg_ = value.getNumber();

    }

    public static final int HASH_FIELD_NUMBER = 4;
    public String hash_;
    /**
     * hash值
     * </pre>
     *
     * <code>string hash = 4;</code>
     */
    private void setHash(
            String value) {
        value.getClass();

        hash_ = value;
    }

    public static final int URL_FIELD_NUMBER = 5;
    public String url_;
    /**
     * 下载连接
     * </pre>
     *
     * <code>string url = 5;</code>
     */
    private void setUrl(
            String value) {
        value.getClass();

        url_ = value;
    }

    public static FileInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private static final FileInfo DEFAULT_INSTANCE;

    static {
        FileInfo fileInfo = new FileInfo();
        DEFAULT_INSTANCE = fileInfo;
        GeneratedMessageLite.registerDefaultInstance(
                FileInfo.class, fileInfo);
    }

    private static volatile Parser<FileInfo> PARSER;

    /**
     * 文件/图片/语音/视频信息
     * </pre>
     * <p>
     * Protobuf type {@code com.galravan.photon.im.proto.FileInfo}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FileInfo, Builder>
            implements
            FileInfoOrBuilder {
        // Construct using com.galravan.photon.im.proto.FileInfo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * 文件名
         * </pre>
         *
         * <code>string name = 1;</code>
         */
        public final Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        /**
         * 文件字节数
         * </pre>
         *
         * <code>int64 size = 2;</code>
         */
        public final Builder setSize(long value) {
            copyOnWrite();
            instance.setSize(value);
            return this;
        }

        /**
         * hash算法
         * </pre>
         *
         * <code>.com.galravan.photon.im.proto.HashAlgorithm hashAlg = 3;</code>
         */
        public final Builder setHashAlg(HashAlgorithm value) {
            copyOnWrite();
            instance.setHashAlg(value);
            return this;
        }

        /**
         * hash值
         * </pre>
         *
         * <code>string hash = 4;</code>
         */
        public final Builder setHash(
                String value) {
            copyOnWrite();
            instance.setHash(value);
            return this;
        }

        /**
         * 下载连接
         * </pre>
         *
         * <code>string url = 5;</code>
         */
        public final Builder setUrl(
                String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FileInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "name_",
                        "size_",
                        "hashAlg_",
                        "hash_",
                        "url_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003" +
                                "\f\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FileInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (FileInfo.class) {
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
