// Stand-in for the User Messaging Platform consent SDK (user-messaging-platform): consent needs no form and ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/** Holds the app's consent state and its form manager. */
public final class zzc {
    private static zzc instance;
    private final ConsentState consentState = new ConsentState();
    private final zzbq formManager = new zzbq();

    public static synchronized zzc a(Context context) {
        if (instance == null) {
            instance = new zzc();
        }
        return instance;
    }

    public ConsentState b() {
        return consentState;
    }

    public zzbq c() {
        return formManager;
    }
}
