/*
 * Carries out one click action, chosen by kind, on the activity, fragment or dialog held in
 * target, so many screens can share one listener class. Most branches finish the screen, switch
 * the main tab, move the review flow to its second fragment, or call showInterstitialAd with a
 * follow-up object. The language branch applies the chosen locale and saves a flag in the shared
 * clap_setting preferences, which are created lazily in ClapSettings.preferences. It then runs its
 * follow-up at once or after a loading dialog, depending on the interstitial manager's state.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import app.ads2.InterstitialAdManager;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.callback.ActionDispatcher;
import app.settings.ClapSettings;
import app.settings.LocaleUtils;
import app.home.HomeFragment;
import model.LanguageItem;
import review.ReviewFirstFragment;
import review.ReviewRateFragment;
import review.ReviewSecondFragment;
import app.ui.settings.SettingsFragment;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.MainActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.guide.GuideActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageHomeActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.v2.LanguageActivityV2;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.permission.PermissionActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound.SoundListActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound_first.FirstSoundActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.success.SuccessActivity;

import task.DelayedAction;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 10 each have their own branch, and every other
     * value, negatives included, falls through to the SuccessActivity branch.
     */
    public final int kind;
    /**
     * Typed as View.OnCreateContextMenuListener because activities, dialogs and fragments all
     * implement it. The cast in the chosen branch must match the kind, or the click throws
     * ClassCastException.
     */
    public final View.OnCreateContextMenuListener target;

    public ActionClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // The click action is chosen by kind; target is the screen or dialog that owns the view.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ActiveClapDialog dialog = (ActiveClapDialog) this.target;
                // checkNotNullParameter throws if target is null, so a listener built with a null
                // owner fails on its first click.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // ActiveClapDialog overrides dismiss to run its callback first, so this OK click
                // both closes the dialog and fires that callback.
                dialog.dismiss();
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // findFragmentById returns null when the content container is empty, and then no
                // tab is selected. Otherwise tab 2 is selected unless SettingsFragment is already
                // showing, so a repeat tap does not reload it.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.mFmContent);
                if (fragment != null && !(fragment instanceof SettingsFragment)) {
                    activity.selectTab(2);
                }
                return;
            }
            case 2: {
                Activity activity = (GuideActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 3: {
                BaseDialogFragment fragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dispatcher is built before the null check and is handed to
                // showInterstitialAd, which decides when it runs.
                ActionDispatcher dispatcher = new ActionDispatcher(4, fragment);
                BaseActivity host = fragment.host;
                // host can be null when the fragment is not attached; then the click does
                // nothing and no ad is shown.
                if (host != null) {
                    host.showInterstitialAd(dispatcher);
                }
                return;
            }
            case 4: {
                BaseActivity activity = (LanguageActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showInterstitialAd(new com.google.firebase.components.CallbackDispatcher(8, activity));
                return;
            }
            case 5: {
                BaseActivity activity = (LanguageHomeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showInterstitialAd(new ActionDispatcher(6, activity));
                return;
            }
            case 6: {
                LanguageActivityV2 activity = (LanguageActivityV2) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only the first item whose selected flag is exactly Boolean.TRUE is applied: a
                // null or false flag is skipped by the null-safe areEqual, and break stops at one
                // match. If no item is selected, the locale is left alone but the ad step below
                // still runs.
                for (LanguageItem item : (ArrayList<LanguageItem>) activity.languages) {
                    if (!Intrinsics.areEqual(item.selected, Boolean.TRUE)) {
                        continue;
                    }
                    LocaleUtils.setLanguage(activity, item.code);
                    // ClapSettings.preferences is a shared static created on first use, so every
                    // reader in these listeners repeats this check before touching it.
                    if (ClapSettings.preferences == null) {
                        ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                    }
                    SharedPreferences preferences = ClapSettings.preferences;
                    SharedPreferences.Editor editor = preferences != null ? preferences.edit() : null;
                    if (editor != null) {
                        // Records that the user has picked a language. apply writes
                        // asynchronously, so the value may not be on disk when the next step
                        // starts.
                        editor.putInt("user_setting_language", 1);
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                    break;
                }
                com.google.firebase.components.CallbackDispatcher action = new com.google.firebase.components.CallbackDispatcher(11, activity);
                // There are three outcomes. With no ad loaded, the follow-up runs at once and a
                // load is requested for later. With a loaded ad whose interval has elapsed, the
                // loading dialog is shown and DelayedAction runs after 2000 ms on the main thread.
                // With a loaded ad still inside its interval, the follow-up runs directly.
                if (!InterstitialAdManager.getInstance().isAdLoaded()) {
                    action.onComplete();
                    InterstitialAdManager.getInstance().loadAd();
                } else if (InterstitialAdManager.getInstance().isIntervalElapsed()) {
                    activity.showLoadingDialog();
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(activity, 5, action), 2000L);
                } else {
                    action.onComplete();
                }
                return;
            }
            case 7: {
                BaseActivity activity = (PermissionActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showInterstitialAd(new ActionDispatcher(7, activity));
                return;
            }
            case 8: {
                Fragment fragment = (ReviewFirstFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Fragment parent = fragment.getParentFragment();
                if (parent instanceof ReviewRateFragment) {
                    ReviewRateFragment rateFragment = (ReviewRateFragment) parent;
                    ReviewSecondFragment nextFragment = new ReviewSecondFragment();
                    Pair[] pairs = new Pair[1];
                    // This button passes selected_key 2; DismissClickListener kind 3 passes 0 and
                    // MultiClickListener kind 8 passes 1 to the same fragment. If the parent is
                    // not ReviewRateFragment, the click does nothing.
                    Integer selected = 2;
                    pairs[0] = new Pair<>("selected_key", selected);
                    nextFragment.setArguments(BundleKt.bundleOf(pairs));
                    rateFragment.showFragment(nextFragment);
                }
                return;
            }
            case 9: {
                SoundListActivity activity = (SoundListActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An interstitial is shown only when adShown is false and isShowInterBackActivity
                // is true; if either check fails, the screen just finishes.
                if (!activity.adShown && BaseActivity.isShowInterBackActivity()) {
                    activity.showInterstitialAd(new ActionDispatcher(9, activity));
                } else {
                    activity.finish();
                }
                return;
            }
            case 10: {
                FirstSoundActivity activity = (FirstSoundActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // PermissionActivity is started before finish, so this screen leaves the back
                // stack and pressing back from the permission screen does not return here.
                activity.startActivity(new Intent(activity, PermissionActivity.class));
                activity.finish();
                return;
            }
            default: {
                SuccessActivity activity = (SuccessActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // With the back-ad flag off, the screen closes at once with RESULT_OK. With it on,
                // closing is left to the object passed to showInterstitialAd.
                if (!BaseActivity.isShowInterBackActivity()) {
                    // The activity's own starting intent is handed back as the result data.
                    activity.setResult(Activity.RESULT_OK, activity.getIntent());
                    activity.finish();
                } else {
                    activity.showInterstitialAd(new com.google.firebase.components.CallbackDispatcher(15, activity));
                }
                return;
            }
        }
    }
}
