// Stand-in for the User Messaging Platform consent SDK (user-messaging-platform): consent needs no form and ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/** This app's consent state: no consent is required here, so ads may always be requested. */
public final class ConsentState implements ConsentInformation {
    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // Nothing to ask a server: the update completes at once.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /**
     * Always true here, while the UMP SDK answers true only once consent is obtained or not
     * required.
     */
    @Override
    public boolean canRequestAds() {
        return true;
    }

    /** Same as canRequestAds(). */
    public boolean a() {
        return canRequestAds();
    }
}
