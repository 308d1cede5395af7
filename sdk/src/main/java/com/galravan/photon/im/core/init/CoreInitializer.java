package com.galravan.photon.im.core.init;

import com.galravan.photon.im.core.trace.TraceLogForwarder;

/**
 * Wires the Java side the native core calls back into; PhotonIMClient.init runs it once per
 * process.
 */
public final class CoreInitializer {
    private CoreInitializer() {
    }

    public static void init() {
        TraceLogForwarder.register();
    }
}
