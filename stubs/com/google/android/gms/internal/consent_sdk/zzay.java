// Stand-in for the User Messaging Platform consent SDK (user-messaging-platform): consent needs no form and ads may be requested.
package com.google.android.gms.internal.consent_sdk;

/** A consent-form builder. */
public final class zzay {
    private zzbs source;

    public void a(zzbs source) {
        this.source = source;
    }

    public zzay b() {
        return this;
    }

    public zzay a() {
        return this;
    }

    /** Loads the form; this stand-in has no form to load, so the failure listener is told. */
    public void b(zzbg onLoaded, zzbh onFailed) {
        onFailed.b(new zzi(3, "No available form can be built.").a());
    }
}
