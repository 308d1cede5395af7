/*
 * Holds an image message's URLs, aspect ratio, local path, size and hash in public fields; strings
 * default to empty and numbers to zero.
 */
package com.galravan.photon.im.messagebody;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PhotonIMImageBody extends PhotonIMBaseBody {
    /**
     * Source-only marker with no members, so any int can still be stored in hashAlg.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HashAlg {
    }

    /**
     * hashAlg starts at 0, matching NONE; an unset whRatio is 0.0, so dividing by it needs a
     * guard.
     */
    public static final int NONE = 0;
    public static final int MD5 = 1;
    public static final int SHA1 = 2;
    public static final int SHA256 = 3;
    /**
     * 发送原始图片URL
     */
    public String url = "";
    /**
     * 发送缩略图URL
     */
    public String thumbUrl = "";
    /**
     * 发送大图URL
     */
    public String bigUrl = "";
    /**
     * 原图宽高比，宽/高
     */
    public double whRatio;
    /**
     * 发送图片资源文件路径
     */
    public String localFile = "";
    /**
     *
     * 是否已展示本地图片
     */
    public boolean localMediaPlayed;
    /**
     * media文件大小
     */
    public long fileSize;
    /**
     * 哈希算法类型
     */
    @HashAlg
    public int hashAlg;
    /**
     * 文件哈希结果
     */
    public String hash = "";

}
