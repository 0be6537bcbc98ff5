/*
 * Holds one lazily created shared instance that caches device facts: the cache directory path,
 * screen size and density, and telephony identifiers, plus readers for /proc/meminfo and
 * /proc/cpuinfo. Each cached field is filled by the first call that finds it unset and reused
 * after that, so later calls ignore the Activity or Context they are given. getHeightAndWidth and
 * getInfo return the shared instance so calls can be chained before the public fields are read.
 * Those fields stay zero or null until the matching method has run.
 */
package com.pribenix.taipinghuihui.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class Baseutils {
    private static Baseutils intance = null;

    private Baseutils() {

    }

    /**
     * Creates the instance on the first call; every later call returns the same object.
     */
    public static Baseutils intance() {
        if (intance == null) {
            intance = new Baseutils();
        }
        return intance;
    }

    public int DM_width;
    public int DM_height;
    public float display;

    private String sCacheDir = null;

    // 获取/storage/sdcard0/Android/data/package/cache目录
    public String getCacheDir(Context context) {
        // The path is resolved once: the external cache is used only when it exists and storage
        // reports MEDIA_MOUNTED, otherwise the internal cache.
        if (sCacheDir == null) {
            if (context.getExternalCacheDir() != null && ExistSDCard()) {
                sCacheDir = context.getExternalCacheDir().toString();
            } else {
                sCacheDir = context.getCacheDir().toString();
            }
        }
        return sCacheDir;
    }

    private boolean ExistSDCard() {
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }

    /**
     * 获取当前可用内存
     */
    public String getAvailMemory(Activity mc) {
        ActivityManager am = (ActivityManager) mc.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return Formatter.formatFileSize(mc.getBaseContext(), mi.availMem);
    }

    /***
     * 获取总内存
     */
    public String getTotalMemory(Activity mc) {
        String path = "/proc/meminfo";// 系统内存信息文件
        String line;
        String[] fields;
        long initial_memory = 0;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            line = bufferedReader.readLine();// 读取meminfo第一行，系统总内存大小
            fields = line.split("\\s+");
            for (String num : fields) {
                Log.i(line, num + "\t");
            }
            // The first meminfo line looks like "MemTotal: 2048000 kB" and splits into three
            // tokens, so fields[1] is kilobytes; the 1024L factor makes the product a long, giving
            // 2097152000 bytes. On IOException the method formats 0.
            initial_memory = Integer.valueOf(fields[1]).intValue() * 1024L;// 获得系统总内存，单位是KB，乘以1024转换为Byte
            bufferedReader.close();
        } catch (IOException e) {
        }
        return Formatter.formatFileSize(mc.getBaseContext(), initial_memory);
    }

    @SuppressWarnings("deprecation")
    public Baseutils getHeightAndWidth(Activity mc) {
        // Width and height are both re-read if either is still zero; density is cached separately.
        if (DM_width == 0 || DM_height == 0) {
            DM_width = mc.getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕分辩率宽
            DM_height = mc.getWindowManager().getDefaultDisplay().getHeight();
        }
        if (display == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            mc.getWindowManager().getDefaultDisplay().getMetrics(dm);
            display = dm.density;
        }
        return Baseutils.this.intance();
    }

    public String imei, imsi, mtype, mtyb, numer;

    public Baseutils getInfo(Activity mc) {
        // Refetches all five values when any of the first four is null; numer is not part of this
        // check.
        if (imei == null || imsi == null || mtype == null || mtyb == null) {
            TelephonyManager tm = (TelephonyManager) mc.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();// 获取设备id
            imsi = tm.getSubscriberId();
            mtype = Build.MODEL; // 手机型号
            mtyb = Build.BRAND;// 手机品牌
            numer = tm.getLine1Number(); // 获取手机号码
        }
        return Baseutils.this.intance();
    }

    /**
     * 获取cpu型号和频率
     */
    public static String[] getCpuInfo() {
        String path = "/proc/cpuinfo";
        String line = "";
        String[] cpuInfo = {"", ""}; // 1-cpu型号 //2-cpu频率

        String[] fields;
        try {
            FileReader fr = new FileReader(path);
            BufferedReader bufferedReader = new BufferedReader(fr, 8192);
            line = bufferedReader.readLine(); // 获取cpu型号
            fields = line.split("\\s+");

            // Tokens from index 2 onward are joined, each followed by a space, so a line split
            // into ["name", ":", "A", "B"] makes cpuInfo[0] equal "A B ".
            for (int i = 2; i < fields.length; i++) {
                cpuInfo[0] = cpuInfo[0] + fields[i] + " ";
            }

            line = bufferedReader.readLine(); // 获取cpu频率
            fields = line.split("\\s+");
            // Only the third token of the second line is taken, appended to the initial empty
            // string.
            cpuInfo[1] += fields[2];

            bufferedReader.close();
        } catch (IOException e) {
        }
        return cpuInfo;

    }
}
