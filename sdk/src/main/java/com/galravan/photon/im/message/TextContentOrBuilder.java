package com.galravan.photon.im.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by TextContent and its Builder, so text can be read from either.
 */
public interface TextContentOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.galravan.photon.im.message.TextContent)
        MessageLiteOrBuilder {

    /**
     * <pre>
     *文本内容
     * </pre>
     *
     * <code>string text = 1;</code>
     */
    String getText();
    /**
     * <pre>
     *文本内容
     * </pre>
     *
     * <code>string text = 1;</code>
     */
    ByteString
    getTextBytes();
}
