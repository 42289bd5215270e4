/*
 * Handles clicks for a mix of dialogs, screens and data-binding objects, picking one action by
 * kind. Some branches change state in place, such as hiding an ad container, advancing the
 * tutorial pager or switching the main tab. Others leave the screen: answering a rating through
 * email or the store, stopping detection and returning home, or calling showInterstitialAd with a
 * follow-up object. The rating and language branches write flags to the shared clap_setting
 * preferences, which are created lazily in ClapSettings.preferences before first use.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import app.ads2.InterstitialAdManager;
import app.base.BaseActivity;
import app.base.DispatchListener;
import app.settings.ClapSettings;
import app.settings.LocaleUtils;
import databinding.Home1Binding;
import databinding.HomeBinding;
import databinding.TutorialBinding;
import home.HomeNavigator;
import app.home.SoundOrVibrationNavigator;
import model.LanguageItem;
import review.ReviewFirstFragment;
import review.ReviewRateFragment;
import review.ReviewSecondFragment;
import app.guide.GuideFragment;
import task.DelayedAction;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.detect.ClapFindPhoneService;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.MainActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.v2.LanguageHomeV2Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.stop.StopActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.tutorial.TutorialActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.RatingBar;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind selects the action and target is its owner. Because target is typed only as Object, a
 * mismatched pair fails at the cast. Any kind above 10 does nothing.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds activities, dialogs, fragments and binding objects alike. Home1Binding and HomeBinding
     * are not screens, so Object is the only type they all share.
     */
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ExitDialog dialog = (ExitDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ExitDialog.ExitListener listener = dialog.listener;
                // Cancel tolerates a missing listener and then does nothing; the exit path in
                // DismissClickListener kind 0 does not check for null.
                if (listener != null) {
                    listener.onCancelClicked();
                }
                return;
            }
            case 1: {
                RateDialog dialog = (RateDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                RatingBar ratingBar = dialog.ratingBar;
                if (ratingBar != null) {
                    // The cast truncates a fractional rating, so 3.5 becomes 3 and takes the email
                    // path. Anything below 1 becomes 0, which leaves the dialog open and does
                    // nothing.
                    int rating = (int) ratingBar.getRating();
                    if (rating != 0) {
                        // For every rating from 1 up, the dialog is dismissed before any activity
                        // starts.
                        dialog.dismiss();
                        if (rating < 4) {
                            if (ClapSettings.preferences == null) {
                                ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                            }
                            SharedPreferences preferences = ClapSettings.preferences;
                            SharedPreferences.Editor editor;
                            if (preferences != null) {
                                editor = preferences.edit();
                            } else {
                                editor = null;
                            }
                            if (editor != null) {
                                // Both branches set user_review_first to 1, so any nonzero rating
                                // counts as reviewed, whatever its value.
                                editor.putInt("user_review_first", 1);
                            }
                            if (editor != null) {
                                editor.apply();
                            }
                            // Ratings 1 to 3 open an email composer through a chooser. The subject
                            // joins the app name and version strings, and the body is a prompt to
                            // describe the problem.
                            Intent intent = new Intent("android.intent.action.SENDTO",
                                    Uri.fromParts("mailto", "feedback@mail.example", null));
                            intent.putExtra("android.intent.extra.SUBJECT",
                                    dialog.getContext().getString(R.string.app_name) + " - "
                                    + dialog.getContext().getString(R.string.app_version) + " 42");
                            intent.putExtra("android.intent.extra.TEXT",
                                    dialog.getContext().getString(R.string.string_review_send_email_write_problem));
                            try {
                                dialog.getContext()
                                        .startActivity(Intent.createChooser(intent,
                                        dialog.getContext().getString(R.string.string_review_send_email)));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(dialog.getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            SharedPreferences.Editor editor = null;
                            if (ClapSettings.preferences == null) {
                                ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                            }
                            SharedPreferences preferences = ClapSettings.preferences;
                            if (preferences != null) {
                                editor = preferences.edit();
                            }
                            if (editor != null) {
                                editor.putInt("user_review_first", 1);
                            }
                            if (editor != null) {
                                editor.apply();
                            }
                            // Ratings 4 and 5 open this app's own store listing, looked up by
                            // package name through the market scheme.
                            Uri uri = Uri.parse("market://details?id=" + dialog.getContext().getPackageName());
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            // NO_HISTORY keeps the store screen out of the history stack, and
                            // NEW_DOCUMENT with MULTIPLE_TASK launches it as a separate task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            try {
                                dialog.getContext().startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // When no app handles the market scheme, the same listing opens as
                                // a web page instead.
                                dialog.getContext()
                                        .startActivity(new Intent("android.intent.action.VIEW",
                                        Uri.parse("http://play.google.com/store/apps/details?id="
                                        + dialog.getContext().getPackageName())));
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.mFmContent);
                // Selects tab 1 unless GuideFragment is already showing; if the container is
                // empty, nothing happens.
                if (fragment != null && !(fragment instanceof GuideFragment)) {
                    activity.selectTab(1);
                }
                return;
            }
            case 3: {
                Home1Binding binding = (Home1Binding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Hidden with GONE, so the ad container also stops taking layout space.
                binding.adContainer.getRoot().setVisibility(View.GONE);
                return;
            }
            case 4: {
                Home1Activity activity = (Home1Activity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The navigator is handed to showInterstitialAd, which decides when it runs.
                activity.showInterstitialAd(new HomeNavigator(activity, 0));
                return;
            }
            case 5: {
                HomeBinding binding = (HomeBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Same as kind 3, for the other home layout's binding.
                binding.adContainer.getRoot().setVisibility(View.GONE);
                return;
            }
            case 6: {
                Home2Activity activity = (Home2Activity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showInterstitialAd(new SoundOrVibrationNavigator(activity, 0));
                return;
            }
            case 7: {
                LanguageHomeV2Activity activity = (LanguageHomeV2Activity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Uses the same selection rule as ActionClickListener kind 6: the first item whose
                // selected flag is exactly TRUE is applied and saved. If no item is selected, the
                // locale stays unchanged but the ad step still runs.
                for (LanguageItem item : (ArrayList<LanguageItem>) activity.languages) {
                    if (!Intrinsics.areEqual(item.selected, Boolean.TRUE)) {
                        continue;
                    }
                    LocaleUtils.setLanguage(activity, item.code);
                    if (ClapSettings.preferences == null) {
                        ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                    }
                    SharedPreferences preferences = ClapSettings.preferences;
                    SharedPreferences.Editor editor = null;
                    if (preferences != null) {
                        editor = preferences.edit();
                    }
                    if (editor != null) {
                        editor.putInt("user_setting_language", 1);
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                    break;
                }
                DispatchListener action = new DispatchListener(6, activity);
                // With no ad loaded, DispatchListener kind 6 runs at once and a load is requested.
                // With an ad loaded and the interval elapsed, the loading dialog shows and
                // DelayedAction kind 5 runs after 2000 ms on the main looper. With an ad loaded
                // inside the interval, the listener runs directly.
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
            case 8: {
                Fragment fragment = (ReviewFirstFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Fragment parent = fragment.getParentFragment();
                if (parent instanceof ReviewRateFragment) {
                    ReviewRateFragment rateFragment = (ReviewRateFragment) parent;
                    ReviewSecondFragment nextFragment = new ReviewSecondFragment();
                    Pair[] pairs = new Pair[1];
                    // This button passes selected_key 1; the sibling buttons pass 0 and 2.
                    Integer selected = 1;
                    pairs[0] = new Pair<>("selected_key", selected);
                    nextFragment.setArguments(BundleKt.bundleOf(pairs));
                    rateFragment.showFragment(nextFragment);
                }
                return;
            }
            case 9: {
                StopActivity activity = (StopActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent stopIntent = new Intent();
                // setPackage limits the stop broadcast to receivers inside this app.
                stopIntent.setPackage(activity.getPackageName());
                stopIntent.setAction("action_stop_clap");
                activity.sendBroadcast(stopIntent);
                // The service is stopped only if isServiceRunning reports it running. Any
                // exception is printed and swallowed, so the return to home still happens.
                if (activity.isServiceRunning(activity)) {
                    try {
                        activity.stopService(new Intent(activity, ClapFindPhoneService.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Intent homeIntent;
                // A show-screen-home value of 0 picks Home1Activity, and every other value picks
                // Home2Activity.
                if (BaseActivity.getShowScreenHome() == 0L) {
                    homeIntent = new Intent(activity, Home1Activity.class);
                } else {
                    homeIntent = new Intent(activity, Home2Activity.class);
                }
                // CLEAR_TOP closes any activities above an existing instance of the chosen home
                // screen. The review_app extra of 1 travels with the intent for that screen to
                // read.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                homeIntent.putExtra("review_app", 1);
                activity.startActivity(homeIntent);
                activity.finish();
                return;
            }
            case 10: {
                TutorialActivity activity = (TutorialActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int currentItem = ((TutorialBinding) activity.getBinding()).viewPager.getCurrentItem();
                // On the last slide, at index size minus 1, the click goes through the ad step to
                // DispatchListener kind 11; on any earlier slide it moves one page on. With 3
                // slides, pages 0 and 1 advance and page 2 triggers the ad step.
                if (currentItem == activity.slides.size() - 1) {
                    activity.showInterstitialAd(new DispatchListener(11, activity));
                } else {
                    ((TutorialBinding) activity.getBinding()).viewPager.setCurrentItem(currentItem + 1);
                }
                return;
            }
            default: {
                // Negative kinds also reach this branch and do nothing.
                return;
            }
        }
    }
}
