package com.galravan.photon.im.core.gen;

/**
 * Declaration order fixes each constant's ordinal(), so reordering changes those values.
 */
public enum ConnectStateCross {
    /* 正在连接 */
    CONNECTING,
    /* 已连接 */
    CONNECTED,
    /* 正在断开连接 */
    DISCONNECTING,
    /* 断开连接 */
    DISCONNECTED,
    /* 异常断开 */
    ERRORDISCONNECT;
}
