package com.galravan.photon.push;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs a receiver's callbacks in order on one thread, started on first use. release() lets the
 * thread end once what is queued has run; the next post starts a new one.
 */
final class PushHandler {
    private HandlerThread thread;
    private Handler handler;

    synchronized void post(Runnable task) {
        if (handler == null) {
            thread = new HandlerThread("photon-push-receiver");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.post(task);
    }

    synchronized void release() {
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }
}
