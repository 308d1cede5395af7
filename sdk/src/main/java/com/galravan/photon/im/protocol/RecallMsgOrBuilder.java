package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by RecallMsg and RecallMsg.Builder, so code that only reads fields can accept
 * either. Unset strings read as "" and unset time reads as 0, never null.
 */
public interface RecallMsgOrBuilder extends
        // @@protoc_insertion_point(interface_extends:RecallMsg)
        MessageLiteOrBuilder {

    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    String getId();

    /**
     * <pre>
     *消息id
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    ByteString getIdBytes();

    /**
     * <code>int64 time = 2;</code>
     */
    long getTime();

    /**
     * <pre>
     * 消息发送者
     * </pre>
     *
     * <code>string fr = 3;</code>
     */
    String getFr();

    /**
     * <pre>
     * 消息发送者
     * </pre>
     *
     * <code>string fr = 3;</code>
     */
    ByteString getFrBytes();

    /**
     * <pre>
     * 消息接收者
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    String getTo();

    /**
     * <pre>
     * 消息接收者
     * </pre>
     *
     * <code>string to = 4;</code>
     */
    ByteString getToBytes();

    /**
     * <pre>
     *撤回消息id
     * </pre>
     *
     * <code>string msgId = 5;</code>
     */
    String getMsgId();

    /**
     * <pre>
     *撤回消息id
     * </pre>
     *
     * <code>string msgId = 5;</code>
     */
    ByteString getMsgIdBytes();

    /**
     * <pre>
     *消息撤回通知
     * </pre>
     *
     * <code>string notice = 6;</code>
     */
    String getNotice();

    /**
     * <pre>
     *消息撤回通知
     * </pre>
     *
     * <code>string notice = 6;</code>
     */
    ByteString getNoticeBytes();
}
