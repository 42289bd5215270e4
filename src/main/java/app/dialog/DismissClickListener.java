/*
 * Carries out one click action, chosen by kind, on the dialog, activity or fragment held in
 * target, following the same pairing scheme as ActionClickListener. Kinds 0 to 4 have their own
 * branches, and every other value reaches the ActionStopActivity branch. The actions confirm the
 * exit dialog, close the rate dialog, select the home tab, open the second review fragment, or
 * close a screen, with or without an interstitial first.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.home.HomeFragment;
import review.ReviewFirstFragment;
import review.ReviewRateFragment;
import review.ReviewSecondFragment;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.MainActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.review.ReviewActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.stop.ActionStopActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public DismissClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ExitDialog dialog = (ExitDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // listener is used here without a null check, unlike the cancel path in
                // MultiClickListener kind 0, so it must be set before the exit button is clicked.
                dialog.listener.onExitClicked();
                return;
            }
            case 1: {
                Dialog dialog = (RateDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Closing the rate dialog here records no review preference; only a nonzero rating
                // through MultiClickListener kind 1 does that.
                dialog.dismiss();
                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.mFmContent);
                // Selects tab 0 unless HomeFragment already fills the content container; if the
                // container is empty, nothing happens.
                if (fragment != null && !(fragment instanceof HomeFragment)) {
                    activity.selectTab(0);
                }
                return;
            }
            case 3: {
                Fragment fragment = (ReviewFirstFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Fragment parent = fragment.getParentFragment();
                if (parent instanceof ReviewRateFragment) {
                    ReviewRateFragment rateFragment = (ReviewRateFragment) parent;
                    ReviewSecondFragment nextFragment = new ReviewSecondFragment();
                    Pair[] pairs = new Pair[1];
                    // This button passes selected_key 0; ActionClickListener kind 8 and
                    // MultiClickListener kind 8 open the same fragment with 2 and 1.
                    Integer selected = 0;
                    pairs[0] = new Pair<>("selected_key", selected);
                    nextFragment.setArguments(BundleKt.bundleOf(pairs));
                    rateFragment.showFragment(nextFragment);
                }
                return;
            }
            case 4: {
                Activity activity = (ReviewActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                ActionStopActivity activity = (ActionStopActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kind 5 and every other value, negatives included, land here. With the back-ad
                // flag off the stop screen finishes at once; otherwise the follow-up object is
                // handed to showInterstitialAd.
                if (!BaseActivity.isShowInterBackActivity()) {
                    activity.finish();
                } else {
                    activity.showInterstitialAd(new com.google.firebase.components.CallbackDispatcher(14, activity));
                }
                return;
            }
        }
    }
}
