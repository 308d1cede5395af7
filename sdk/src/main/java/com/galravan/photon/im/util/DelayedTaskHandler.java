/*
 * Runs tasks on the main thread's looper after a fixed one-second delay, tagged with the string
 * form of a key, so that removeCallbacks with an equal key cancels whatever is still pending.
 */
package com.galravan.photon.im.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DelayedTaskHandler {

	private static Handler mainHandler;

	private static Handler getHandler() {
		if (mainHandler == null) {
			synchronized (DelayedTaskHandler.class) {
				if (mainHandler == null)
					mainHandler = new Handler(Looper.getMainLooper());
			}
		}
		return mainHandler;
	}

	public static void postDelayed(Object key, Runnable task) {
		long delayMillis = 1000;
		if (delayMillis <= 0)
			throw new IllegalArgumentException("delayMill <= 0");

		// Interning makes equal key strings the same instance, which the handler's token match
		// needs.
		final String keyToken = key.toString().intern();
		Message msg = Message.obtain(getHandler(), task);
		msg.obj = keyToken;
		getHandler().sendMessageDelayed(msg, delayMillis);
	}

	public static void removeCallbacks(Object key) {
		final String keyToken = key.toString().intern();
		getHandler().removeCallbacksAndMessages(keyToken);
	}
}
