/*
 * Static accessors for the "clap_setting" shared preferences file. Each method opens the file into
 * the shared static field on first use, then reads or writes one key. Writes use apply, which
 * updates the in-memory values at once and persists them asynchronously. If the provider returns
 * null, reads return null and writes do nothing.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.preferences.protobuf.SharedPrefsProvider;

public final class ClapSettings {
    /**
     * Opened lazily by whichever method runs first. Every caller that fills it opens the same
     * "clap_setting" file.
     */
    public static SharedPreferences preferences;

    public static String getSoundName() {
        if (preferences == null) {
            preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        // An unset sound name reads as an empty string.
        return preferences != null ? preferences.getString("sound_name", "") : null;
    }

    public static String getString(String key, String defaultValue) {
        if (preferences == null) {
            preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        return preferences != null ? preferences.getString(key, defaultValue) : null;
    }

    public static void setString(String key, String value) {
        if (preferences == null) {
            preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences != null ? preferences.edit() : null;
        if (editor != null) {
            editor.putString(key, value);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * The default value comes before the key here, unlike getString.
     */
    public static Integer getInt(int defaultValue, String key) {
        if (preferences == null) {
            preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        return preferences != null ? preferences.getInt(key, defaultValue) : null;
    }

    public static void setClapCount(int count) {
        if (preferences == null) {
            preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences != null ? preferences.edit() : null;
        if (editor != null) {
            // The count is stored under "number_of_claps", which callers read back through getInt.
            editor.putInt("number_of_claps", count);
        }

        if (editor != null) {
            editor.apply();
        }
    }

    public static Boolean getBoolean (String key) {
        if (preferences == null) {
            preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        // An absent key reads as true, so a flag that was never written, such as "first_time",
        // counts as set.
        return preferences != null ? preferences.getBoolean(key, true) : null;
    }

    public static void markFirstTimeDone() {
        if (preferences == null) {
            preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences != null ? preferences.edit() : null;

        if(editor != null) {
            // After this write, getBoolean("first_time") returns false.
            editor.putBoolean("first_time", false);
        }

        if (editor != null) {
            editor.apply();
        }
    }
}
