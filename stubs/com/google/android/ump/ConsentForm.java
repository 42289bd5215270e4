// Stand-in for the User Messaging Platform consent SDK (user-messaging-platform): consent needs no form and ads may be requested.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
