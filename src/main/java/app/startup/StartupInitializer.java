/*
 * Finds component classes listed in a metadata Bundle and initializes them in dependency order,
 * one result per class. discoverComponents collects the Initializer classes whose bundle value
 * matches the androidx_startup string, then calls initializeComponent for each. That method builds
 * dependencies first through recursion, caches each create() result in instances, and tracks
 * in-progress classes in a per-run set to detect cycles. getInstance lazily builds one
 * process-wide object using double-checked locking.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StartupInitializer {
    /**
     * The field must be volatile for double-checked locking, so other threads never see a partly
     * constructed object.
     */
    public static volatile StartupInitializer instance;
    public static final Object LOCK = new Object();
    public final Context context;
    public final HashSet discoveredClasses;
    public final HashMap instances;

    public StartupInitializer(android.content.Context context) {
        // Storing the application context keeps the singleton from holding on to an Activity or
        // other short-lived context.
        this.context = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.instances = new HashMap();
    }
    /**
     * Only bundle keys whose value equals the androidx_startup string are loaded, and only
     * Initializer types are kept. A null bundle does nothing.
     */
    public final void discoverComponents(Bundle bundle) {
        String startup;
        HashSet initializing;
        startup = this.context.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                Iterator keys = bundle.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    if (startup.equals(bundle.getString(key, null))) {
                        // A matching key that names no loadable class raises StartupException.
                        // Loadable classes that are not Initializers are skipped.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            this.discoveredClasses.add(clazz);
                        }
                    }
                }
                Iterator it = this.discoveredClasses.iterator();
                // One in-progress set is shared by all the roots of this discovery run.
                initializing = new HashSet();

                while (it.hasNext()) {
                    // A component already built as a dependency of an earlier root is taken from
                    // the cache, not created twice.
                    initializeComponent((Class) it.next(), initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class clazz, HashSet initFlags) {
        try {
            if (androidx.tracing.Trace.isEnabled()) {
                Trace.beginSection(clazz.getSimpleName());
            }
            // A class that is still being initialized was reached again through its dependencies.
            if (initFlags.contains(clazz)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", clazz.getName());
                throw new IllegalStateException(message);
            }

            else if (!this.instances.containsKey(clazz)) {
                Initializer component;
                // The class is marked before its dependencies are walked, so a path back to it
                // hits the cycle check. For example, if A needs B and B needs A, then A is marked,
                // B is marked, B reaches A while A is still marked, and the call throws.
                initFlags.add(clazz);

                try {
                    component = (Initializer) clazz.getDeclaredConstructor().newInstance();
                    final List dependencies = component.dependencies();

                    if (!dependencies.isEmpty()) {
                        for (Object dep : dependencies) {
                            if (!this.instances.containsKey(dep)) {
                                initializeComponent((Class) dep, initFlags);
                            }
                        }
                    }
                    final Object response = component.create(this.context);
                    initFlags.remove(clazz);
                    this.instances.put(clazz, response);
                    return response;
                } catch (final Throwable throwable) {
                    // Every failure is wrapped here, including a cycle exception thrown by a
                    // nested dependency call, so such cycles reach the caller as a
                    // StartupException.
                    throw new StartupException(throwable);
                }
            }

            // A class that is already built returns its cached create() result.
            return this.instances.get(clazz);

        } finally {

            Trace.endSection();
        }
    }


    static public StartupInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new StartupInitializer(context);
                }
            }
        }
        return instance;
    }



}
