/*
 * Holds a video message's URLs, duration, aspect ratio, local path, size and hash in public
 * fields; strings default to empty and numbers to zero.
 */
package com.galravan.photon.im.messagebody;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PhotonIMVideoBody extends PhotonIMBaseBody {
    /**
     * Has no members and SOURCE retention, so hashAlg can hold any int at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HashAlg {
    }

    /**
     * hashAlg starts at 0, the value of NONE.
     */
    public static final int NONE = 0;
    public static final int MD5 = 1;
    public static final int SHA1 = 2;
    public static final int SHA256 = 3;
    /**
     * 发送URL
     */
    public String url = "";
    /**
     * 发送视频时长，单位：毫秒
     */
    public long videoTime;
    /**
     * 视频宽高比，宽/高
     */
    public double whRatio;
    /**
     * 发送视频封面URL
     */
    public String coverUrl = "";
    /**
     * 发送视频资源文件路径
     */
    public String localFile = "";
    /**
     * 是否已播放本地视频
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
