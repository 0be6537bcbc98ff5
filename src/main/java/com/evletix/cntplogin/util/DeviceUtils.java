/*
 * Reads the device's ANDROID_ID through the context's content resolver and turns a null result
 * into an empty string.
 */
package com.evletix.cntplogin.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识.
 */
public class DeviceUtils {

	/**
	 * 设备码：ANDROID_ID（无时为空串）.
	 */
	public static String getDeviceCode(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}
}
