/*
 * Static wrapper over the app's default SharedPreferences. init stores one instance, and every
 * getter and setter goes through sp(), so any call made before init throws IllegalStateException.
 * Getters without a default return false, 0, "" or an empty set for missing keys. Writes use
 * apply, so a read right after a put already sees the new value, while the disk write happens in
 * the background.
 */
package com.ixdenex.base.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * 应用设置：存放在应用默认的 SharedPreferences 中，init 后可在任何地方读写
 */
public class SpUtil {

    private static SharedPreferences sp;

    public static void init(Context context) {
        // The application context is preferred so that the static field does not hold on to an
        // activity.
        sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static SharedPreferences sp() {
        // Failing here points straight at the missing init call rather than at a
        // NullPointerException inside a getter.
        if (sp == null) throw new IllegalStateException("SpUtil.init(context) has not been called");
        return sp;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // SharedPreferences throws ClassCastException when the key holds a value of another type;
        // the same holds for getInt, getString and getStringSet.
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply returns at once without a result; the value is in memory right away and is written
        // to disk later.
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static Set<String> getStringSet(String key) {
        return sp().getStringSet(key, new HashSet<String>());
    }

    public static void putStringSet(String key, Set<String> value) {
        sp().edit().putStringSet(key, value).apply();
    }

    public static boolean isContains(String key) {
        return sp().contains(key);
    }

    public static void removeSetting(String key) {
        sp().edit().remove(key).apply();
    }
}
