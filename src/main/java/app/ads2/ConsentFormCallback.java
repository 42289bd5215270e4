/*
 * Adapts UMP's form-dismissed callback to ConsentHelper.Callback, so the app continues after the
 * form closes.
 */
package app.ads2;

import ads.ConsentHelper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Ends consent gathering when the consent form is dismissed or cannot be shown.
 */
public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentHelper.Callback listener;

    public ConsentFormCallback(ConsentHelper.Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // formError is not read: the flow continues the same way whether it is null or carries an
        // error.
        listener.proceedWhenReady();
    }
}
