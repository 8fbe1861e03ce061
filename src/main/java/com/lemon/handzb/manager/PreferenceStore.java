/*
 * Keeps one process-wide wrapper around the private "HandZB" SharedPreferences file. The typed
 * getters check the key, and most check the default, before reading. put() writes a value by its
 * runtime type and commits it synchronously.
 */
package com.lemon.handzb.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.lemon.handzb.util.CheckUtils;

/**
 * 用户配置存储 SharedPreferences 的单例类.
 */
public class PreferenceStore {

    private static PreferenceStore          instance;

    private static final Float              DEFAULT_FLOAT   = 0F;
    private static final Integer            DEFAULT_INTEGER = 0;
    private static final Boolean            DEFAULT_BOOLEAN = false;
    private static final Long               DEFAULT_LONG    = 0L;

    private SharedPreferences               preferences;

    private PreferenceStore(final Context context) {
        // The application context is used so that the singleton never holds on to an Activity.
        final Context appContext = context.getApplicationContext();
        this.preferences = openPreferences(appContext);
    }

    /**
     * Only the context from the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static PreferenceStore getInstance(final Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public Boolean getBoolean(final String key, final Boolean defaultValue) {
        CheckUtils.requireNonNull(key, "key == null");
        return preferences.getBoolean(key, defaultValue);
    }

    public Integer getInt(final String key, final Integer defaultValue) {
        CheckUtils.requireNonNull(key, "key == null");
        CheckUtils.requireNonNull(defaultValue, "defaultValue == null");
        return preferences.getInt(key, defaultValue);
    }

    public Long getLong(final String key) {
        return getLong(key, DEFAULT_LONG);
    }

    public Long getLong(final String key, final Long defaultValue) {
        CheckUtils.requireNonNull(key, "key == null");
        CheckUtils.requireNonNull(defaultValue, "defaultValue == null");
        return preferences.getLong(key, defaultValue);
    }

    public String getString(final String key, final String defaultValue) {
        CheckUtils.requireNonNull(key, "key == null");
        CheckUtils.requireNonNull(defaultValue, "defaultValue == null");
        return preferences.getString(key, defaultValue);
    }

    public void put(final String key, final Object value) {
        CheckUtils.requireNonNull(key, "key == null");
        CheckUtils.requireNonNull(value, "value == null");
        final SharedPreferences.Editor editor = edit();
        // Dispatch uses the simple class name, so only Integer, Boolean, String, Float and Long
        // are stored.
        final String simpleName = value.getClass().getSimpleName();

        if ("Integer".equals(simpleName)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(simpleName)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("String".equals(simpleName)) {
            editor.putString(key, (String) value);
        } else if ("Float".equals(simpleName)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(simpleName)) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as a Double, returns here without writing anything.
            return;
        }
        // commit() writes synchronously and returns once the file is written.
        editor.commit();
    }

    public SharedPreferences openPreferences(final Context context) {
        return context.getSharedPreferences("HandZB", Context.MODE_PRIVATE);
    }
}
