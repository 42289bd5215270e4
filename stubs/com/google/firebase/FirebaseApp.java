// Stand-in for Firebase (firebase-common): a local app registry; no Firebase service is reached.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Object LOCK = new Object();
    private static final Map<String, FirebaseApp> INSTANCES = new LinkedHashMap<>();

    private final Context applicationContext;
    private final String name;

    private FirebaseApp(Context applicationContext, String name) {
        this.applicationContext = applicationContext;
        this.name = name;
    }

    /** Creates the default app once; later calls return it. */
    public static FirebaseApp initializeApp(Context context) {
        // Always creates an app, unlike Firebase, which reads options from resources and returns
        // null when none exist.
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) {
                Context appContext = context.getApplicationContext();
                app = new FirebaseApp(appContext != null ? appContext : context, DEFAULT_APP_NAME);
                INSTANCES.put(DEFAULT_APP_NAME, app);
            }
            return app;
        }
    }

    public static List<FirebaseApp> getApps(Context context) {
        synchronized (LOCK) {
            return new ArrayList<>(INSTANCES.values());
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return app;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** Names this app's stored data. */
    public String getPersistenceKey() {
        // Gives the bare name, unlike Firebase, which joins the encoded name and app ID.
        return name;
    }
}
