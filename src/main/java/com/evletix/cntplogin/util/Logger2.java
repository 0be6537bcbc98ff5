/*
 * Wraps android.util.Log, sending each message at debug, info, warn or error level under the fixed
 * tag TPLogin.
 */
package com.evletix.cntplogin.util;

import android.util.Log;

/**
 * 登录组件日志.
 */
public class Logger2 {

	private static final String TAG = "TPLogin";

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}

	public static void warn(String msg) {
		Log.w(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}
}
