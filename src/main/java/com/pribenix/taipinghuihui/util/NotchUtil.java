/*
 * Detects display notches per device maker. Huawei and vivo are checked through vendor classes
 * loaded by reflection, OPPO through a system feature flag, and Xiaomi through the "ro.miui.notch"
 * system property. Each reflective path catches all exceptions and errors and returns its default
 * of false, {0, 0} or 0 instead.
 */
package com.pribenix.taipinghuihui.util;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Android刘海屏适配
 */
public class NotchUtil {
    // 屏幕状态--刘海属性
    public static final int ROUNDED_IN_SCREEN_VOIO = 0x00000008;
    /**
     * Feature bit passed to vivo's FtFeature.isFeatureSupport in hasNotchAtVoio.
     */
    public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;

    /**
     * 判断是否是华为刘海屏
     */
    public static boolean hasNotchAtHuaWei(Context context) {
        // Stays false unless HwNotchSizeUtil loads and its static hasNotchInScreen returns true;
        // where the class is absent, loadClass throws and the catch keeps false.
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * 获取华为刘海屏的尺寸
     */
    public static int[] getNotchSize(Context context) {
        // {0, 0} is returned when the vendor class or method is missing; otherwise the array comes
        // straight from getNotchSize.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return ret;
    }

    public static boolean hasNotchAtOppo(Context context) {
        // No reflection needed here: the check is a PackageManager system feature.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 通过反射调用系统API判断是否是VIVO的刘海屏
     */
    public static boolean hasNotchAtVoio(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> FtFeature = classLoader.loadClass("com.util.FtFeature");
            Method method = FtFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) method.invoke(FtFeature, NOTCH_IN_SCREEN_VOIO);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * 通过反射调用系统API判断是否是小米刘海屏
     */
    public static boolean hasNotchAtXiaoMi() {
        // True only when the property reads as exactly 1; a failed lookup yields 0 and so false.
        return SystemProperties.getInt("ro.miui.notch") == 1;
    }

    private static class SystemProperties {

        public static int getInt(String property) {
            // Any exception or error in the reflective call leaves this default.
            int ret = 0;
            try {
                Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
                Method get = SystemProperties.getMethod("get", String.class);
                ret = (Integer) get.invoke(SystemProperties.newInstance(), property);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
            }
            return ret;
        }
    }
}
