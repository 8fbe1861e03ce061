/*
 * Static wrappers over android.util.Log; debug, info, log (verbose) and error take a tag, and the
 * Throwable overload logs under tag "vj" with an empty message.
 */
package com.dalrozo.vj.utils;

import android.util.Log;

/**
 * The module's log, written to the Android log.
 */
public class Logger {
	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void log(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void error(Throwable throwable) {
		Log.e("vj", "", throwable);
	}
}
