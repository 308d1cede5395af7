/*
 * Gives PushMessageReceiver an implementation with no state; callers that branch on the five
 * vendor checks below always take the closed path.
 */
package com.galravan.photon.push.service;

import com.galravan.photon.push.PushMessageReceiver;

/**
 * No-op receiver: ignores commands and tokens and reports every vendor push channel as closed.
 */
public final class StubPushMessageReceiver extends PushMessageReceiver {

    /**
     * The result code ec and message em are discarded without logging.
     */
    @Override
    public final void onCommand(int command, int ec, String em) {
    }

    @Override
    public final void onToken(int status, String token, String extra) {
    }

    /**
     * Returns a constant, independent of device or settings.
     */
    @Override
    public final boolean isMiPushOpen() {
        return false;
    }

    @Override
    public final boolean isHuaweiPushOpen() {
        return false;
    }

    @Override
    public final boolean isVivoPushOpen() {
        return false;
    }

    @Override
    public final boolean isOppoPushOpen() {
        return false;
    }

    @Override
    public final boolean isMeizuPushOpen() {
        return false;
    }
}
