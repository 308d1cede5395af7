package com.galravan.photon.im.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by VideoContent and its Builder. Unset strings read as empty and unset
 * numbers as zero, so an unset field cannot be told apart from a default value.
 */
public interface VideoContentOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.galravan.photon.im.message.VideoContent)
        MessageLiteOrBuilder {

    /**
     * <pre>
     *视频地址
     * </pre>
     *
     * <code>string url = 1;</code>
     */
    String getUrl();
    /**
     * <pre>
     *视频地址
     * </pre>
     *
     * <code>string url = 1;</code>
     */
    ByteString
    getUrlBytes();

    /**
     * <pre>
     *时长
     * </pre>
     *
     * <code>int64 videoTime = 2;</code>
     */
    long getVideoTime();

    /**
     * <pre>
     *宽高比(宽/高)
     * </pre>
     *
     * <code>float whRatio = 3;</code>
     */
    float getWhRatio();

    /**
     * <pre>
     * 封面图下载地址
     * </pre>
     *
     * <code>string coverUrl = 4;</code>
     */
    String getCoverUrl();
    /**
     * <pre>
     * 封面图下载地址
     * </pre>
     *
     * <code>string coverUrl = 4;</code>
     */
    ByteString
    getCoverUrlBytes();
}
