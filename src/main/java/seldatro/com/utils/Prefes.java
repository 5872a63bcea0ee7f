/*
 * Reads and writes string values, plus one boolean setter, in a SharedPreferences file opened in
 * private mode; getValue returns defValue when the key is absent.
 */
package seldatro.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A SharedPreferences file of the given name.
 */
public class Prefes {
    private SharedPreferences preferences;

    public Prefes(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setBool(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
