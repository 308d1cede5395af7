/*
 * Thin wrapper over Android's Log that drops the leveled messages until enable is called, and runs
 * String.format only when arguments are given.
 */
package com.galravan.photon.im.util;

import android.util.Log;

/**
 * 日志类
 */
public final class PhotonLogger {

	/**
	 * Starts false and is only ever set to true; there is no way to turn logging back off.
	 */
	private static boolean enabled = false;

	public static void enable() {
		enabled = true;
	}

	public static void verbose(String tag, String format, Object... args) {
		if (enabled) {
			// Like the other levels, with no args the text is logged as is, so a literal '%'
			// cannot make String.format throw.
			String msg = format;
			if (args.length != 0) {
				msg = String.format(format, args);
			}
			Log.v(tag, msg);
		}
	}

	public static void debug(String tag, String format, Object... args) {
		if (enabled) {
			String msg = format;
			if (args.length != 0) {
				msg = String.format(format, args);
			}
			Log.d(tag, msg);
		}
	}

	public static void info(String tag, String format, Object... args) {
		if (enabled) {
			String msg = format;
			if (args.length != 0) {
				msg = String.format(format, args);
			}
			Log.i(tag, msg);
		}
	}

	public static void warn(String tag, String format, Object... args) {
		if (enabled) {
			String msg = format;
			if (args.length != 0) {
				msg = String.format(format, args);
			}
			Log.w(tag, msg);
		}
	}

	public static void error(String tag, String format, Object... args) {
		if (enabled) {
			String msg = format;
			if (args.length != 0) {
				msg = String.format(format, args);
			}
			Log.e(tag, msg);
		}
	}

	/**
	 * Unlike the leveled methods, this logs the full stack trace even when logging was never
	 * enabled.
	 */
	public static void logException(String tag, Exception ex) {
		Log.e(tag, Log.getStackTraceString(ex));
	}
}
