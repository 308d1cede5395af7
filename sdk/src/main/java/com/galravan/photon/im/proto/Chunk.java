package com.galravan.photon.im.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

@SuppressWarnings("ResultOfMethodCallIgnored")
public final class Chunk extends
        GeneratedMessageLite<Chunk, Chunk.Builder> implements ChunkOrBuilder {
    private Chunk() {
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Chunk, Builder>
            implements ChunkOrBuilder {
        // Construct using com.galravan.photon.im.proto.Chunk.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setArg1 (
                int value) {
            copyOnWrite();
            instance.setArg1(value);
            return this;
        }

        public final Builder setArg2 (
                int value) {
            copyOnWrite();
            instance.setArg2(value);
            return this;
        }

        public final Builder setData(ByteString value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }

        public final Builder setSize (int value) {
            copyOnWrite();
            instance.setSize(value);
            return this;
        }
    }

    private void
    setArg1 (int value) {
        arg1_ = value;
    }

    private void
    setArg2 (int value) {
        arg2_ = value;
    }

    private void setData(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
    }

    private void
    setSize (int value) {
        size_ = value;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object
    dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Chunk();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "arg1_",
                        "arg2_",
                        "data_",
                        "size_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003" +
                                "\n\u0004\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Chunk> parser = PARSER;
                if (parser == null) {
                    synchronized (Chunk.class) {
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

    private static final Chunk DEFAULT_INSTANCE;
    public int arg1_;
    public int arg2_;
    public static final int ARG2_FIELD_NUMBER = 2;
    public ByteString data_;
    public static final int ARG1_FIELD_NUMBER = 1;

    public static Builder
    newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final int DATA_FIELD_NUMBER = 3;

    public static Chunk getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int size_;

    public static final int SIZE_FIELD_NUMBER = 4;

    private static volatile Parser<Chunk> PARSER;

    static {
        Chunk defaultInstance = new Chunk();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Chunk.class, defaultInstance);
    }

    {
        data_ = ByteString.EMPTY;
    }
}
