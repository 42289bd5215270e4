// Stand-in for the User Messaging Platform consent SDK (user-messaging-platform): consent needs no form and ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

/** A consent failure with its code. */
public final class zzi {
    private final int code;
    private final String message;

    public zzi(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError a() {
        return new FormError(code, message);
    }
}
