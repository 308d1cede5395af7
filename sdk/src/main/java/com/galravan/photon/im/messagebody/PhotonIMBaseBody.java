package com.galravan.photon.im.messagebody;

/**
 * SDK消息文本内容基类抽象
 */
public abstract class PhotonIMBaseBody {
}
