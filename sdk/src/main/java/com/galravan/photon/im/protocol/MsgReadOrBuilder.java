package com.galravan.photon.im.protocol;

/**
 * Read side shared by MsgRead and its Builder, so code can take either. The strings are never
 * null: an unset field reads as the empty string, and an unset list reads as empty with count
 * zero.
 */
public interface MsgReadOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     */
    String getId();
    /**
     * <code>string id = 1;</code>
     */
    com.google.protobuf.ByteString
    getIdBytes();

    /**
     * <pre>
     *当前用户已读消息的时间
     * </pre>
     *
     * <code>int64 time = 2;</code>
     */
    long getTime();

    /**
     * <pre>
     *当前用户uid，哪个用户的已读
     * </pre>
     *
     * <code>string fr = 3;</code>
     */
    String getFr();
    /**
     * <pre>
     *当前用户uid，哪个用户的已读
     * </pre>
     *
     * <code>string fr = 3;</code>
     */
    com.google.protobuf.ByteString
    getFrBytes();

    /**
     * <pre>
     *对方uid
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    String getTo();
    /**
     * <pre>
     *对方uid
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    com.google.protobuf.ByteString
    getToBytes();

    /**
     * <pre>
     *要已读的消息id
     * </pre>
     *
     * <code>repeated string msgIds = 5;</code>
     */
    java.util.List<String>
    getMsgIdsList();
    /**
     * <pre>
     *要已读的消息id
     * </pre>
     *
     * <code>repeated string msgIds = 5;</code>
     */
    int getMsgIdsCount();
    /**
     * <pre>
     *要已读的消息id
     * </pre>
     *
     * <code>repeated string msgIds = 5;</code>
     */
    String getMsgIds(int index);
    /**
     * <pre>
     *要已读的消息id
     * </pre>
     *
     * <code>repeated string msgIds = 5;</code>
     */
    com.google.protobuf.ByteString
    getMsgIdsBytes(int index);
}
