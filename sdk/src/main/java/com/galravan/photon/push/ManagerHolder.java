/*
 * Holds the one PhotonPushManager, built when this class is first initialized.
 */
package com.galravan.photon.push;

/**
 * PhotonPushManager 单例的持有者。
 */
final class ManagerHolder {
    static final PhotonPushManager instance = new PhotonPushManager((byte) 0);
}
