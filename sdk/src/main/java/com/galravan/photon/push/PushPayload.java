/*
 * Holds a push's title, content, extra and action text, tied to a PhotonPushManager.
 */
package com.galravan.photon.push;

final class PushPayload {
    String title;
    String content;
    String extra;
    String action;
    private PhotonPushManager manager;

    PushPayload(PhotonPushManager manager) {
        this.manager = manager;
    }
}
