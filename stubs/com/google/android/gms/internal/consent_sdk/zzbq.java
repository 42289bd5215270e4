// Stand-in for the User Messaging Platform consent SDK (user-messaging-platform): consent needs no form and ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

/** Builds consent forms from the current form source; none exists here, since no form is needed. */
public final class zzbq {
    public final Builders a = new Builders();
    public final AtomicReference<zzbs> c = new AtomicReference<>();

    public static final class Builders {
        public Object b() {
            return new zzay();
        }
    }
}
