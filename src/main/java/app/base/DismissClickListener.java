/*
 * Dialog click listener that passes any button press on to the wrapped dismiss listener with the
 * same dialog. It does nothing when that listener is null.
 */
package app.base;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final DialogInterface.OnDismissListener dismissListener;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
    }

    public DismissClickListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }
}
