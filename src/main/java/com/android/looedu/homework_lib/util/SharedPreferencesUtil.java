/*
 * Wraps the private preferences file named by PREFERENCES_NAME, with one editor kept for the
 * object's whole life. Puts commit at once, while removals are only staged on that editor. They
 * land with the next put or an explicit commit() on the same instance.
 */
package com.android.looedu.homework_lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. A put is written at once; a removal waits for commit().
 */
public class SharedPreferencesUtil {

    private static final String PREFERENCES_NAME = "stu_homework";

    private SharedPreferences mPreferences;
    /**
     * The editor belongs to this instance, so a removal staged here is not written by another
     * instance's commit.
     */
    private SharedPreferences.Editor mEditor;

    public SharedPreferencesUtil(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    public String getStringValue(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public void putStringValue(String key, String value) {
        mEditor.putString(key, value);
        commit();
    }

    public int getIntValue(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public void putIntValue(String key, int value) {
        mEditor.putInt(key, value);
        commit();
    }

    public void removeValue(String key) {
        mEditor.remove(key);
    }

    public void commit() {
        // commit writes synchronously on the calling thread.
        mEditor.commit();
    }
}
