/*
 * Stores app settings as key-value pairs in one private preferences file named "setting", through
 * a single lazily created instance. Every getter passes its key and default straight to the
 * preferences, and each put opens a new editor for one key, saves it and returns the same instance
 * so writes can be chained. Except putStringCommit, every write uses apply(), so the value is
 * visible in memory at once and reaches disk later. putObject serializes an object with Java
 * serialization and keeps it as a Base64 string. YanweiApplication.appContext must be set before
 * getInstance is first called.
 */
package com.pribenix.taipinghuihui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.pribenix.taipinghuihui.base.YanweiApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SharedPreferenceUtil {

    /**
     * Opened once in the private constructor; every getter and putter reads and writes through
     * this one object.
     */
    public SharedPreferences preferences = null;

    /**
     * The holder class is loaded only on the first getInstance call, so the instance and its
     * preferences are created then, once, under the JVM's class-initialization locking.
     */
    public static class SPHolder {
        public static final SharedPreferenceUtil sInstance = new SharedPreferenceUtil();
    }

    public static SharedPreferenceUtil getInstance() {
        return SPHolder.sInstance;
    }

    private SharedPreferenceUtil() {
        // Fails with a NullPointerException if appContext is still null when the instance is first
        // created.
        preferences = YanweiApplication.appContext.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /**
     * 获取 long类型的值
     */
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * apply() returns at once and writes asynchronously, so a read right after it already sees the
     * new value.
     */
    public SharedPreferenceUtil putLongApply(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        return this;
    }

    /**
     * 获取 int类型的值
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public SharedPreferenceUtil putIntApply(String key, int value) {
        preferences.edit().putInt(key, value).apply();
        return this;
    }

    /**
     * 获取String 类型的值
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Unlike putStringApply, commit() blocks until the write reaches disk; its success flag is
     * discarded.
     */
    public SharedPreferenceUtil putStringCommit(String key, String value) {
        preferences.edit().putString(key, value).commit();
        return this;
    }

    public SharedPreferenceUtil putStringApply(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return this;
    }


    /**
     * 获取boolean类型的值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public SharedPreferenceUtil putBooleanApply(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return this;
    }

    // Callers write through both names: putString/putInt/putLong/putBoolean and the *Apply forms
    // above are the same apply() writes.
    public SharedPreferenceUtil putString(String key, String value) {
        return putStringApply(key, value);
    }

    public SharedPreferenceUtil putInt(String key, int value) {
        return putIntApply(key, value);
    }

    public SharedPreferenceUtil putLong(String key, long value) {
        return putLongApply(key, value);
    }

    public SharedPreferenceUtil putBoolean(String key, boolean value) {
        return putBooleanApply(key, value);
    }

    /**
     * 将一个对象存储起来
     */
    public void putObject(String key, Object obj) {
        // A null obj also fails this check, because null is not an instance of any type, so it
        // raises IllegalArgumentException instead of being stored.
        if (!(obj instanceof Serializable)) {
            throw new IllegalArgumentException("the obj must implement Serializble");
        }

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            // Base64.DEFAULT wraps its output with line breaks, so a long object gives a
            // multi-line string; readers must decode it with a Base64 mode that accepts them.
            String productBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            // Reuses the String slot for the key, so putObject and putString on the same key
            // overwrite each other.
            preferences.edit().putString(key, productBase64).apply();
        } catch (IOException e) {
            // A serialization failure, e.g. a non-serializable field, is logged and rethrown;
            // nothing is stored for the key.
            e.printStackTrace();
            throw new IllegalArgumentException("the obj could not be serialized", e);
        }
    }

    /**
     * Shared key strings for callers; their stored values are whatever those callers write under
     * them.
     */
    public static String KEY_PROVINCE = "province";
    public static String KEY_CITY = "city";
    public static String KEY_ADDRESS_CODE = "address_code";
    public static String KEY_DISTRICT = "district";
    public static String KEY_ADDRESS = "address";
}
