/*
 * Android memory callbacks that release the receiver's push handler once the system reports
 * background-level trim pressure or worse.
 */
package com.galravan.photon.push;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

final class MemoryTrimCallbacks implements ComponentCallbacks2 {
    private PushMessageReceiver receiver;

    MemoryTrimCallbacks(PushMessageReceiver receiver) {
        this.receiver = receiver;
    }

    public final void onTrimMemory(int level) {
        // TRIM_MEMORY_BACKGROUND and above
        if (level >= TRIM_MEMORY_BACKGROUND) {
            // Lower trim levels leave the handler in place.
            this.receiver.pushHandler.release();
        }

    }

    /**
     * Configuration changes and onLowMemory need no handling here.
     */
    public final void onConfigurationChanged(Configuration configuration) {
    }

    public final void onLowMemory() {
    }
}
