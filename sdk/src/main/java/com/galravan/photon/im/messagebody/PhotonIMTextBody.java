/*
 * Text message body; content starts as an empty string rather than null.
 */
package com.galravan.photon.im.messagebody;

public class PhotonIMTextBody extends PhotonIMBaseBody {
    /**
     * 文本内容
     */
    public String content = "";
}
