// Stand-in for the User Messaging Platform consent SDK (user-messaging-platform): consent needs no form and ads may be requested.
package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzc;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return zzc.a(context).b();
    }
}
