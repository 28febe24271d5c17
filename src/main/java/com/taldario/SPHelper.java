/*
 * Static wrappers around one private SharedPreferences file named "settings". They store, read,
 * remove or clear keys, choosing the typed getter or putter from the runtime class of the value
 * argument. Writes use apply, so memory updates at once and the disk write happens in the
 * background.
 */
package com.taldario;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SPHelper {
    /**
     * A value that is not a String, Integer, Boolean, Float or Long (or null) matches no branch,
     * so apply commits an empty edit.
     */
    public static void createSP(Activity ctx, String kunci, Object value) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(kunci, (String) value);
        }
        if (value instanceof Integer) {
            editor.putInt(kunci, (Integer) value);
        }
        if (value instanceof Boolean) {
            editor.putBoolean(kunci, (Boolean) value);
        }
        if (value instanceof Float) {
            editor.putFloat(kunci, (Float) value);
        }
        if (value instanceof Long) {
            editor.putLong(kunci, (Long) value);
        }
        editor.apply();
    }
    /**
     * The value argument only selects the type; the defaults are "", 0, false, 0f or 0L. An
     * unsupported type returns null. Reading a key stored as a different type throws
     * ClassCastException.
     */
    public static Object readSP(Activity ctx, String kunci, Object value) {
        Object obj = null;
        SharedPreferences sf = ctx.getSharedPreferences("settings", Context.MODE_PRIVATE);
        if (value instanceof String) {
            obj = sf.getString(kunci, "");
        }
        if (value instanceof Integer) {
            obj = sf.getInt(kunci, 0);
        }
        if (value instanceof Boolean) {
            obj = sf.getBoolean(kunci, false);
        }
        if (value instanceof Float) {
            obj =  sf.getFloat(kunci,  0);
        }
        if (value instanceof Long) {
            obj = sf.getLong(kunci, 0);
        }
        return obj;
    }
    /**
     * A key that is absent is simply left absent.
     */
    public static void deleteSP(Activity ctx, String kunci) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.remove(kunci);
        editor.apply();
    }
    /**
     * Removes every key in "settings", not just those this class wrote.
     */
    public static void deleteAllSP(Activity ctx) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }
}
