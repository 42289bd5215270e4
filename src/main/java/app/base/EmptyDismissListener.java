package app.base;

import android.content.DialogInterface;

/**
 * Dismiss listener for places that need one but want no reaction.
 */
public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Nothing to do when the dialog is dismissed.
    }
}
