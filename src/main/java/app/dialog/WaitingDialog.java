/*
 * Full-screen progress dialog that plays a Lottie animation from onCreate and cancels it in
 * dismiss, before the window goes away.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.calvoria.phone.by.clap.findphone.lostphone.R;

public final class WaitingDialog extends Dialog {

    public WaitingDialog(Context context) {
        super(context, R.style.StyleDialogProcess);
    }

    public LottieAnimationView animationView;


    @Override
    public final void dismiss() {
        // Null if dismiss runs before onCreate has looked up the view.
        if (animationView != null) {
            animationView.cancelAnimation();
        }
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must supply mLottieAnimationView; without it the dialog shows with no
        // animation and both later steps are skipped.
        setContentView(R.layout.view_dialog_process_waiting);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        animationView = findViewById(R.id.mLottieAnimationView);
        if (animationView != null) {
            LottieAnimationView lottieAnimationView = animationView;
            WaitingAnimationListener animatorListener = new WaitingAnimationListener();
            // The listener is added before playAnimation, so it would receive the start callback.
            lottieAnimationView.addAnimatorListener(animatorListener);
        }
        if (animationView != null) {
            animationView.playAnimation();
        }
    }
}
