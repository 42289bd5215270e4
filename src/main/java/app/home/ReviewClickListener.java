/*
 * Handles two fragment clicks that go through the host activity. One shows a loading dialog and
 * posts a delayed activation step that receives two stored settings. The other shows an
 * interstitial with a dispatcher action. Both read the fragment's host at click time and skip the
 * activity calls when it is null.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.base.BaseActivity;
import app.settings.ClapSettings;

/**
 * Mode 0 shows loading, then runs ActivationRunnable 500 ms later. Other modes show an
 * interstitial with a CallbackDispatcher built from 7 and the fragment.
 */
public final class ReviewClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment fragment;

    public ReviewClickListener(HomeFragment homeFragment, int n) {
        this.mode = n;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view2) {
        int n = this.mode;
        HomeFragment homeFragment = this.fragment;
        switch (n) {
            case 0: {
                // Both settings are read now, before the delay, and boxed in ObjectRef holders, so
                // the runnable sees the values as they were at the tap.
                ObjectRef userActive = new ObjectRef<>();
                userActive.element = ClapSettings.getInt(0, "user_active");
                ObjectRef userReviewFirst = new ObjectRef<>();
                userReviewFirst.element = ClapSettings.getInt(0, "user_review_first");
                // The host is read twice. If it is null, the loading dialog is skipped and no
                // runnable is posted.
                BaseActivity activity = homeFragment.host;
                if (activity != null) {
                    activity.showLoadingDialog();
                }
                BaseActivity hostActivity = homeFragment.host;
                if (hostActivity != null) {
                    // Runs the activation step after a short delay.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new ActivationRunnable(hostActivity, homeFragment, userActive, userReviewFirst), 500L);
                }
                return;
            }
            default: {
                // This is built before the host check, so it is dropped unused when the fragment
                // has no host.
                com.google.firebase.components.CallbackDispatcher action = new com.google.firebase.components.CallbackDispatcher(7, homeFragment);
                BaseActivity activity = homeFragment.host;
                if (activity != null) {
                    activity.showInterstitialAd(action);
                }
                return;
            }
        }
    }
}
