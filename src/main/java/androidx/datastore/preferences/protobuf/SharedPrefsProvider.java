/*
 * Opens a named SharedPreferences file through the application object, so code without its own
 * Context can read and write preferences.
 */
package androidx.datastore.preferences.protobuf;

import android.content.SharedPreferences;

import com.calvoria.phone.by.clap.findphone.lostphone.base.BaseApplication;

/**
 * The app's one way to open a preferences file from code that has no Context at hand.
 */
public final class SharedPrefsProvider {
    private SharedPrefsProvider() {
    }

    public static SharedPreferences getSharedPreferences(String name, int mode) {
        // Throws NullPointerException if BaseApplication.instance is still null when this is
        // called.
        return BaseApplication.instance.getSharedPreferences(name, mode);
    }
}
