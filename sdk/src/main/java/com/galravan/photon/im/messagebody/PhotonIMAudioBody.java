/*
 * Holds an audio message's data in public mutable fields with empty-string defaults, so reads
 * never see null unless a caller assigns it.
 */
package com.galravan.photon.im.messagebody;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PhotonIMAudioBody extends PhotonIMBaseBody {
    /**
     * Has no members and SOURCE retention, so the compiler drops it and nothing checks at runtime
     * that hashAlg holds one of the constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HashAlg {
    }

    /**
     * hashAlg has no initializer, so it starts at 0, which matches NONE.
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
     * 发送音频时长，单位：毫秒
     */
    public long audioTime;
    /**
     * 发送音频资源文件路径
     */
    public String localFile = "";
    /**
     * 是否已播放本地音频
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
