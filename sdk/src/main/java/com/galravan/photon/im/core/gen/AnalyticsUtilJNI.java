/*
 * Lets callers register an analytics listener with native code; the static SetListener forwards
 * straight to a native static method on the nested CppProxy, which also owns a native handle and
 * releases it at most once.
 */
package com.galravan.photon.im.core.gen;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AnalyticsUtilJNI {
    public static void SetListener(AnalyticsUtilListener receiver) { CppProxy.SetListener(receiver); }

    static final class CppProxy extends AnalyticsUtilJNI {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * getAndSet flips the flag atomically, so an explicit call and a later finalize together
         * still run nativeDestroy only once.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native void SetListener(AnalyticsUtilListener receiver);
    }
}
