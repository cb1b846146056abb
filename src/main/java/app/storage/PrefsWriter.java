/*
 * Static helper that stores one int under a key with apply; the private constructor stops
 * instances.
 */
package app.storage;

import android.content.SharedPreferences;

/**
 * Writes one int preference.
 */
public final class PrefsWriter {
    private PrefsWriter() {
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
