/*
 * One callback object that implements several unrelated listener interfaces. target is the object
 * acted on, and kind picks the behaviour in the methods that switch on it. onComplete routes
 * finished flows to a next screen, then forwards task outcomes or counts down a latch, and
 * onPaidEvent reports ad revenue. The other methods ignore kind and cast target to the single type
 * they expect. Each cast throws a ClassCastException when target does not match the kind or method
 * used, so callers must pair them correctly.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.advance.AdvanceSettingActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.flash.FlashSettingActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageHomeActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.v2.LanguageHomeV2Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.permission.PermissionActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.setting.SettingActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound.SoundActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound_first.FirstSoundActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.splash.SplashActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.stop.ActionStopActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.tutorial.TutorialActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.RatingBar;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import java.util.concurrent.CountDownLatch;

import app.ads2.InterstitialAdManager;
import app.dialog.RateDialog;
import app.settings.ClapSettings;
import app.ui.settings.SettingsFragment;

public final class DispatchListener implements OnPaidEventListener, RatingBar.Listener, InterstitialAdManager.AdCloseListener, SynchronizationGuard.CriticalSection, androidx.core.view.accessibility.AccessibilityViewCommand, BreadcrumbSource, Continuation {

    public final Object target;
    public final int kind;
    /**
     * kind is read only by onComplete and then; every other interface method acts on target
     * whatever kind was given.
     */
    public DispatchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy analyticsDeferredProxy = (AnalyticsDeferredProxy) this.target;
        // Holding the proxy's lock makes the check, the list add and the registration one step for
        // any other code that synchronizes on the same proxy. The handler is always registered
        // with the current source, even when it was also queued.
        synchronized (analyticsDeferredProxy) {
            // Remember the handler while breadcrumbs are disabled.
            if (analyticsDeferredProxy.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                analyticsDeferredProxy.breadcrumbHandlerList.add(breadcrumbHandler);
            }
            analyticsDeferredProxy.breadcrumbSource.registerBreadcrumbHandler(breadcrumbHandler);
        }
    }

    /**
     * target must be the RateDialog (kind 1): the chosen stars change its texts and rate button.
     */
    @Override
    public final void onRatingChanged(float rating) {
        ((RateDialog) this.target).showRating(rating);
    }

    @Override
    public final void onComplete() {
        int i = this.kind;
        Object obj = this.target;
        // Example: kind 7 with a SettingActivity target opens ActionStopActivity, and kind 9 only
        // finishes the SoundActivity. Any kind not listed, including 0 and 1, falls through to the
        // tutorial branch and needs a TutorialActivity target.
        switch (i) {
            case 2: {
                Home1Activity activity = (Home1Activity) obj;
                activity.startActivity(new Intent(activity, FlashSettingActivity.class));
                break;
            }
            case 3: {
                Home2Activity activity = (Home2Activity) obj;
                activity.startActivity(new Intent(activity, FlashSettingActivity.class));
                break;
            }
            case 4: {
                LanguageHomeActivity activity = (LanguageHomeActivity) obj;
                Intent intent;
                // A stored home-screen value of 0 opens Home1Activity and any other value opens
                // Home2Activity. NEW_TASK with CLEAR_TASK empties the task so that back cannot
                // return to the language screen, and finish also ends this activity.
                if (BaseActivity.Companion.getShowScreenHome() == 0L) {
                    intent = new Intent(activity, Home1Activity.class);
                } else {
                    intent = new Intent(activity, Home2Activity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 5:
                ((InterstitialAdManager.AdCloseListener) obj).onComplete();
                break;
            case 6: {
                LanguageHomeV2Activity activity = (LanguageHomeV2Activity) obj;
                Intent intent;
                if (BaseActivity.Companion.getShowScreenHome() == 0L) {
                    intent = new Intent(activity, Home1Activity.class);
                } else {
                    intent = new Intent(activity, Home2Activity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 7: {
                SettingActivity activity = (SettingActivity) obj;
                activity.startActivity(new Intent(activity, ActionStopActivity.class));
                break;
            }
            case 8: {
                SettingsFragment fragment = (SettingsFragment) obj;
                // The fragment's listener field, not the fragment itself, is used as the Intent
                // context.
                fragment.startActivity(new Intent(fragment.listener, AdvanceSettingActivity.class));
                break;
            }
            case 9: {
                SoundActivity activity = (SoundActivity) obj;
                activity.finish();
                break;
            }
            case 10: {
                SplashActivity activity = (SplashActivity) obj;
                activity.navigateNext();
                break;
            }
            default: {
                TutorialActivity activity = (TutorialActivity) obj;
                // Fills ClapSettings.preferences on first use, so later calls reuse the same object.
                if (ClapSettings.preferences == null) {
                    ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
                }
                // If the preferences could not be obtained, soundSelected stays null, the test
                // below is false and the user goes to PermissionActivity. A missing key returns
                // the empty default and leads to FirstSoundActivity.
                SharedPreferences prefs = ClapSettings.preferences;
                String soundSelected;
                if (prefs != null) {
                    soundSelected = prefs.getString("sound_selected", "");
                } else {
                    soundSelected = null;
                }
                // No sound chosen yet: let the user pick one first.
                boolean noSoundSelected = soundSelected != null && soundSelected.length() == 0;
                activity.startActivity(new Intent(activity,
                        noSoundSelected ? FirstSoundActivity.class : PermissionActivity.class));
                activity.finish();
                break;
            }
        }
    }

    /**
     * Returns false and leaves the sheet alone when handleView.interactable is false.
     */
    @Override
    public final boolean perform(View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments arguments) {
        BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) this.target;
        boolean handled;
        if (!handleView.interactable) {
            handled = false;
        } else {
            BottomSheetBehavior behavior = handleView.bottomSheetBehavior;
            // With fitToContents off, the sheet has a half-expanded stop. Trace: collapsed goes to
            // half-expanded, or to expanded when there is no half stop. Expanded goes to
            // half-expanded, or to collapsed when there is no half stop.
            boolean canHalfExpand = !behavior.isFitToContents();
            int state = behavior.getState();
            int expandedState = BottomSheetBehavior.STATE_EXPANDED;
            int nextState = BottomSheetBehavior.STATE_COLLAPSED;
            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                if (!canHalfExpand) {
                    nextState = expandedState;
                } else {
                    nextState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                }
            } else if (state != BottomSheetBehavior.STATE_EXPANDED) {
                // Any other state goes to expanded when handleView.clickToExpand is true, else to collapsed.
                if (!handleView.clickToExpand) {
                    expandedState = BottomSheetBehavior.STATE_COLLAPSED;
                }
                nextState = expandedState;
            } else if (canHalfExpand) {
                nextState = BottomSheetBehavior.STATE_HALF_EXPANDED;
            }
            // Returning true tells the accessibility framework that the action was handled.
            behavior.setState(nextState);
            handled = true;
        }
        return handled;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        BaseActivity<?> activity = (BaseActivity<?>) this.target;
        String currencyCode = adValue.getCurrencyCode();
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        // Example: 1,500,000 micros divided by one million gives a revenue of 1.5 in the ad's
        // currency.
        double revenue = adValue.getValueMicros() / 1E06F;
        // The same revenue and currency go both to an ad-revenue record with the AdMob SDK source
        // and to a custom event whose token is read from a string resource.
        adRevenue.setRevenue(revenue, currencyCode);
        Adjust.trackAdRevenue(adRevenue);
        String token = activity.getString(R.string.tiktok_token);
        AdjustEvent event = new AdjustEvent(token);
        event.setRevenue(revenue, currencyCode);
        Adjust.trackEvent(event);
    }

    @Override
    public final Object then(Task task) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 15 only releases one waiter on the latch; it does not look at the task's
            // outcome.
            case 15:
                ((CountDownLatch) obj).countDown();
                return null;
            default: {
                // The trySet calls leave the source unchanged if it was already completed, so a
                // second completion does not cause an error.
                TaskCompletionSource source = (TaskCompletionSource) obj;
                // On success the result is copied across; otherwise a non-null exception is set as
                // the failure. With neither, the source stays unset.
                if (task.isSuccessful()) {
                    source.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    source.trySetException(task.getException());
                }
                return null;
            }
        }
    }

    @Override
    public final Object execute() {
        // Loads every active transport context from the store and schedules each one with the
        // scheduler, passing 1 as the second argument. It returns null because the guarded section
        // has no result.
        WorkInitializer initializer = (WorkInitializer) this.target;
        for (TransportContext context : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }
}
