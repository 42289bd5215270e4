/*
 * Shows a full-screen dialog with a spinning progress bar. Construction only picks the
 * StyleDialogProcess theme. The content view, the window size and the tint are all set in
 * onCreate, which runs when the dialog is first shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

/**
 * Full-screen dialog with an indeterminate spinner tinted from a colour resource.
 */
public final class ProcessDialog extends Dialog {
    public ProcessDialog(Context context) {
        super(context, R.style.StyleDialogProcess);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_dialog_process);
        Window window = getWindow();
        if (window != null) {
            // MATCH_PARENT in both directions makes the window cover the screen, so the layout
            // alone decides where the spinner sits.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Not null-checked: view_dialog_process must contain mProgressBar, or the next line
        // throws.
        ProgressBar progressBar = findViewById(R.id.mProgressBar);
        // The colour is resolved through the progress bar's own context, which is the dialog's
        // themed context.
        Context context = progressBar.getContext();
        int primaryColor = ContextCompat.getColor(context, R.color.color_green);
        // MULTIPLY scales each channel by the colour and keeps alpha. A white pixel becomes
        // exactly color_green, and a black one stays black.
        PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
        PorterDuffColorFilter filter = new PorterDuffColorFilter(primaryColor, mode);
        // The filter goes on the indeterminate drawable, since that is the one drawn while the bar
        // spins with no progress value.
        progressBar.getIndeterminateDrawable().setColorFilter(filter);
    }
}
