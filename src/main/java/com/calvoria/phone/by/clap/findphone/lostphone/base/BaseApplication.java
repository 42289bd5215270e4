/*
 * The application class sets the app language as its base context is attached. On creation it
 * publishes itself in the static instance, starts Firebase, builds the app-open ad manager and
 * sets up Adjust in production mode. It then ties Adjust's resume and pause to each activity
 * through registered callbacks, and runs the startup components named in the manifest.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.ads2.AppOpenAdManager;
import app.settings.ClapSettings;
import app.startup.StartupInitializer;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.google.firebase.FirebaseApp;

import java.util.Locale;

@SuppressWarnings("unused")
public final class BaseApplication extends MultiDexApplication {
    /**
     * Set in onCreate, so InstanceHolder.get returns null when called before then.
     */
    public static BaseApplication instance;
    public AppOpenAdManager appComponent;

    public static final class InstanceHolder {
        public static BaseApplication get() {
            return instance;
        }
    }

    /**
     * Only resume and pause reach Adjust; every other callback is empty.
     */
    public static final class ActivityLifecycleLogger implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(final @NonNull Activity activity, final Bundle savedInstanceState) { }

        @Override
        public void onActivityStarted(final @NonNull Activity activity) { }
        @Override
        public void onActivityResumed(final @NonNull Activity activity) {
            Adjust.onResume();
        }
        @Override
        public void onActivitySaveInstanceState(final @NonNull Activity activity, final @NonNull Bundle outState) { }
        @Override
        public void onActivityPaused(final @NonNull Activity activity) {
            Adjust.onPause();
        }
        @Override
        public void onActivityStopped(final @NonNull Activity activity) { }
        @Override
        public void onActivityDestroyed(final @NonNull Activity activity) { }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the later steps, so code they run can already reach the application
        // through instance.
        instance = this;
        FirebaseApp.initializeApp(this);
        VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true);
        appComponent = new AppOpenAdManager(this);
        final @NonNull String appToken = this.getString(R.string.adjust_token);
        @NonNull final AdjustConfig config = new AdjustConfig(this, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.onCreate(config);
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
        // Creates the startup components that the manifest names, WorkManager among them.
        try {
            // GET_META_DATA is needed for metaData to be filled; without the flag it would be
            // null.
            StartupInitializer.getInstance(this).discoverComponents(getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            // The error is printed and startup components are skipped.
            e.printStackTrace();
        }
    }
    @SuppressWarnings("DataFlowIssue")
    @Override
    public void attachBaseContext(final Context base) {
        // Apply the saved app language, falling back to the device language.
        final String language = Locale.getDefault().getLanguage();
        // attachBaseContext runs before onCreate, so the preferences may not be open yet and are
        // opened here from the base context.
        if (ClapSettings.preferences == null)
            ClapSettings.preferences = base.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        // For example, with no saved "language" and a French device, preferredLanguage is "fr" and
        // the device language is kept.
        final String preferredLanguage = ClapSettings.preferences.getString("language", language);
        final Locale configuredLocale = new Locale(preferredLanguage);
        Locale.setDefault(configuredLocale);
        final Configuration configuration = base.getResources().getConfiguration();
        configuration.setLocale(configuredLocale);
        // Layout direction follows the chosen locale, so a right-to-left language flips the
        // layout.
        configuration.setLayoutDirection(configuredLocale);
        Context context = base.createConfigurationContext(configuration);
        // The parent gets the localized context, so resources resolved through this application
        // use the chosen language.
        super.attachBaseContext(context);
        MultiDex.install(this);
    }
    @Override
    public void onTrimMemory(final int level) {
        super.onTrimMemory(level);
    }
}
