// Stand-in for the User Messaging Platform consent SDK (user-messaging-platform): consent needs no form and ads may be requested.
package com.google.android.ump;

/** Why a consent step failed. */
public class FormError {
    private final int errorCode;
    private final String message;

    /**
     * Lacks UMP's getErrorCode and getMessage getters.
     */
    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return errorCode + ": " + message;
    }
}
