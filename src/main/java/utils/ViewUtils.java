/*
 * Static helpers, with a private constructor so no instance can be made. findView delegates to
 * findChildViewById. isConnected, isOnline, canLoadAds and canShowAds all end in
 * isNetworkAvailable, so changing that one method changes every one of them.
 */
package utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import kotlin.text.CharsKt;

/**
 * View, network and text helpers shared by the screens.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The view with this id inside root (root included), or null. */
    public static <T extends View> T findChildViewById(int id, View root) {
        // Returns null when no view matches. The generic return is an unchecked cast, so choosing
        // the wrong T fails only where the caller uses the result.
        return root.findViewById(id);
    }

    public static <T extends View> T findView(int id, View root) {
        return findChildViewById(id, root);
    }

    /** True when the active network can reach the internet. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // NET_CAPABILITY_INTERNET means the network claims internet access; it does not mean the
        // connection was validated.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** Ads are requested only when the device is online. */
    public static boolean canLoadAds(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean canShowAds(Context context) {
        return canLoadAds(context);
    }

    /** Makes the toolbar the action bar, with the Up arrow shown. */
    public static void setupToolbar(Toolbar toolbar, AppCompatActivity activity) {
        // A null toolbar leaves the activity's action bar untouched.
        if (toolbar == null) {
            return;
        }
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public static String titlecase(char c, Locale locale) {
        // Kotlin's titlecase for a Char returns a String, because some characters title-case to
        // more than one character.
        return CharsKt.titlecase(c, locale);
    }

    public static String toUpperCase(char c, Locale locale) {
        return titlecase(c, locale);
    }

    /** The hashed id the consent SDK expects for a test device: MD5 of ANDROID_ID, upper-case hex. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            // BigInteger with signum 1 reads the 16 digest bytes as a positive number. %032X pads
            // with zeros to 32 upper-case hex digits, so a digest starting with a zero byte keeps
            // its leading zeros.
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this branch exists to satisfy the checked
            // exception.
            return "";
        }
    }
}
