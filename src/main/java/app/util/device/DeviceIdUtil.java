/*
 * Returns a device identifier chosen by platform version. Android 10 and later get the Android ID.
 * Older versions get the telephony identifier when one exists, and the Android ID otherwise. On
 * Android 6.0 up to 9, a missing READ_PHONE_STATE grant makes it return an empty string.
 */
package app.util.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceIdUtil {
    /**
     * 获取设备 ID 的方法（兼容 Android 6.0 和 10.0 以上版本）
     */
    public static String getDeviceId(Context context) {
        String deviceId;

        // 检查系统版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10.0 及以上版本使用 Settings.Secure 获取 Android ID
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android 6.0 及以上版本需要检查 READ_PHONE_STATE 权限
                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // 如果没有权限，返回空字符串
                    return "";
                }
            }

            // 尝试获取 IMEI（或其他唯一标识符）
            if (telephonyManager.getDeviceId() != null) {
                // getDeviceId only decides whether a telephony identifier exists. On Android 8.0
                // and later, the value actually returned comes from getImei instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = telephonyManager.getImei(); // Android 8.0 及以上
                } else {
                    deviceId = telephonyManager.getDeviceId(); // Android 8.0 以下
                }
            } else {
                // 如果没有 IMEI，使用 Android ID
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }

        return deviceId;
    }
}
