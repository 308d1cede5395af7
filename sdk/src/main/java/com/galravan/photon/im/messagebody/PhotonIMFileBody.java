/*
 * Holds a file message's name, local path, size, hash and URL in public mutable fields, with every
 * string defaulting to empty.
 */
package com.galravan.photon.im.messagebody;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PhotonIMFileBody extends PhotonIMBaseBody {
    /**
     * Carries no members and is discarded after compiling, so it marks hashAlg only in source and
     * enforces nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HashAlg {
    }

    /**
     * An unset hashAlg is 0 and so reads as NONE.
     */
    public static final int NONE = 0;
    public static final int MD5 = 1;
    public static final int SHA1 = 2;
    public static final int SHA256 = 3;
    /**
     * 发送文件名称
     */
    public String fileName = "";
    /**
     * 发送文件资源路径
     */
    public String localFile = "";
    /**
     * 发送文件大小
     */
    public long size;
    /**
     * 哈希算法类型
     */
    @HashAlg
    public int hashAlg;
    /**
     * 文件哈希结果
     */
    public String hash = "";
    /**
     * 发送URL
     */
    public String url = "";

}
