/*
 * Wraps the UMP consent information, fetched once for a Context, and declares the callback that
 * consent gathering calls when it is done.
 */
package ads;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Holds the app's consent information; one shared instance, created on first use.
 */
public final class ConsentHelper {
    /**
     * Nothing in this class assigns it, so it stays null until some caller stores an instance.
     */
    public static ConsentHelper instance;

    public final Context context;
    public final ConsentInformation consentInfo;

    public ConsentHelper(Context context) {
        this.context = context;
        this.consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Told when consent gathering has ended, with or without a form.
     */
    public interface Callback {
        void proceedWhenReady();
    }
}
