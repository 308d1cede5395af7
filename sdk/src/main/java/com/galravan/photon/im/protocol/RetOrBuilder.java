package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only accessors for the fields of Ret. Nothing declared here changes a message.
 */
public interface RetOrBuilder extends
        // @@protoc_insertion_point(interface_extends:Ret)
        MessageLiteOrBuilder {

    /**
     * <pre>
     *消息id
     * </pre>
     */
    String getId();

    /**
     * <pre>
     *消息id
     * </pre>
     */
    ByteString getIdBytes();

    int getRetType();

    long getTime();

    /**
     * <pre>
     *错误码
     * </pre>
     */
    int getEc();

    /**
     * <pre>
     *错误消息
     * </pre>
     */
    String getEm();

    /**
     * <pre>
     *错误消息
     * </pre>
     */
    ByteString getEmBytes();
}
