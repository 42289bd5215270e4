/*
 * Runs the home screen. createBinding inflates the layout and gathers its views into a
 * HomeBinding, which every other method reads through getBinding. initData caches the ad
 * container, and setupAds uses it, so initData has to run first for an ad to appear. setupAds also
 * shows the first-run guide, sets the action button from whether the service is running, restores
 * the flash and vibration switches, and prepares the exit dialog, the rate dialog and the camera
 * permission. setupActions connects back presses and taps to listener objects. onResume refills
 * the shared sounds list and draws three sound slots, and onDestroy releases the dialogs and the
 * ad.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.home;

import actions.ActionClickListener;
import android.content.Context;
import app.home.ActiveToggleListener;
import app.home.DefaultSelectedSoundProvider;
import app.home.ExitDialogCallback;
import app.home.HomeActionListener;
import app.home.HomeSettingsClickListener;
import app.home.NoOpBooleanCallback;
import app.home.NoOpCallback;
import app.home.PermissionResultCallback;
import app.home.SelectedSoundProvider;
import app.home.ShimmerHideCallback;
import app.home.SoundPickListener;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;

import kotlin.collections.CollectionsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

import androidx.core.content.ContextCompat;

import data.SoundRepository;

import databinding.GuidelineBinding;
import databinding.HomeBinding;

import app.dialog.ExitDialog;
import app.dialog.MultiClickListener;
import app.dialog.RateDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import app.settings.listeners.SwitchSettingListener;

import model.SoundItem;

import app.functions.PermissionHelper;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import app.settings.ClapSettings;

import kotlin.Unit;

import app.fragment.ActionRunnable;

import utils.ViewUtils;

import androidx.viewbinding.ViewBinding;

public final class Home2Activity extends BaseActivity {
    /**
     * Helper for the CAMERA permission. setupAds creates it and requests it, then gives it a
     * rationale callback and requests it again on the same instance.
     */
    public PermissionHelper cameraPermission;
    /**
     * Host for the native ad, taken from the binding in initData. setupAds empties it and inflates
     * an ad layout into it. Every use is null-checked, so the ad code skips its work when the
     * field is unset.
     */
    public FrameLayout adContainer;

    /**
     * The NativeAdsMod view found inside whichever ad layout was inflated. It loads the ad and is
     * destroyed in onDestroy. It stays null when native ads are off or the view is not found.
     */
    public NativeAdsMod nativeAds;
    /**
     * Working copy of the sound list, cleared and refilled from SoundRepository on each onResume.
     * The stored selection is removed from it before the other two slots are picked.
     */
    public final ArrayList sounds = new ArrayList();
    /**
     * Rate prompt. setupAds creates it only once and shows it only under the review_app and
     * user_review_first condition there. onDestroy dismisses it.
     */
    public RateDialog reviewDialog;

    /**
     * Holds an ExitDialog. setupAds builds a new one on every call, the back-press callback shows
     * it, and onDestroy dismisses it if it is showing.
     */
    public ExitDialog guideDialog;

    /**
     * Inflates activity_home2 and looks up each required view in turn, nesting one null check
     * inside the next. Before each lookup, id is set to that view's id. The first lookup that
     * returns null therefore drops through every check to the exception, and id still names the
     * view that was missing. The root is cast to ConstraintLayout, so the layout's root element
     * must be one.
     */
    @Override
    public final ViewBinding createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflating with a null parent and attachToRoot false returns the layout's own root view.
        // That root becomes the binding root.
        View layout = layoutInflater.inflate(R.layout.activity_home2, null, false);
        int id;
        id = R.id.iv_action;
        ImageView imageView = (ImageView) ViewUtils.findView(R.id.iv_action, layout);
        if (imageView != null) {
            id = R.id.iv_guide;
            AppCompatImageButton appCompatImageView = (AppCompatImageButton) ViewUtils.findView(R.id.iv_guide, layout);
            if (appCompatImageView != null) {
                id = R.id.iv_icon_1;
                ImageView imageView2 = (ImageView) ViewUtils.findView(R.id.iv_icon_1, layout);
                if (imageView2 != null) {
                    id = R.id.iv_icon_2;
                    ImageView imageView3 = (ImageView) ViewUtils.findView(R.id.iv_icon_2, layout);
                    if (imageView3 != null) {
                        id = R.id.iv_icon_3;
                        ImageView imageView4 = (ImageView) ViewUtils.findView(R.id.iv_icon_3, layout);
                        if (imageView4 != null) {
                            id = R.id.iv_premium;
                            AppCompatImageButton appCompatImageView2 = (AppCompatImageButton) ViewUtils.findView(R.id.iv_premium, layout);
                            if (appCompatImageView2 != null) {
                                id = R.id.iv_rate;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewUtils.findView(R.id.iv_rate, layout);
                                if (appCompatImageView3 != null) {
                                    id = R.id.iv_setting;
                                    AppCompatImageButton appCompatImageView4 = (AppCompatImageButton) ViewUtils.findView(R.id.iv_setting, layout);
                                    if (appCompatImageView4 != null) {
                                        id = R.id.iv_vibration;
                                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewUtils.findView(R.id.iv_vibration, layout);
                                        if (appCompatImageView5 != null) {
                                            id = R.id.ll_sound;
                                            LinearLayout linearLayout = (LinearLayout) ViewUtils.findView(R.id.ll_sound, layout);
                                            if (linearLayout != null) {
                                                id = R.id.mImgAdvanceSetting;
                                                AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewUtils.findView(R.id.mImgAdvanceSetting, layout);
                                                if (appCompatImageView6 != null) {
                                                    id = R.id.mLottieAnimationView;
                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewUtils.findView(R.id.mLottieAnimationView, layout);
                                                    if (lottieAnimationView != null) {
                                                        id = R.id.mNativeAdContainer;
                                                        FrameLayout frameLayout = (FrameLayout) ViewUtils.findView(R.id.mNativeAdContainer, layout);
                                                        if (frameLayout != null) {
                                                            id = R.id.mViewFlashSetting;
                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewUtils.findView(R.id.mViewFlashSetting, layout);
                                                            if (relativeLayout != null) {
                                                                id = R.id.mViewVibrationSetting;
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewUtils.findView(R.id.mViewVibrationSetting, layout);
                                                                if (relativeLayout2 != null) {
                                                                    id = R.id.sw_Vibration;
                                                                    Switch switch1 = (Switch) ViewUtils.findView(R.id.sw_Vibration, layout);
                                                                    if (switch1 != null) {
                                                                        id = R.id.switch_lighting;
                                                                        Switch switch2 = (Switch) ViewUtils.findView(R.id.switch_lighting, layout);
                                                                        if (switch2 != null) {
                                                                            id = R.id.tv_action;
                                                                            TextView textView = (TextView) ViewUtils.findView(R.id.tv_action, layout);
                                                                            if (textView != null) {
                                                                                id = R.id.view_finger1_animationView;
                                                                                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewUtils.findView(R.id.view_finger1_animationView, layout);
                                                                                if (lottieAnimationView2 != null) {
                                                                                    id = R.id.view_guideline;
                                                                                    View view = ViewUtils.findView(R.id.view_guideline, layout);
                                                                                    if (view != null) {
                                                                                        // The included guideline subtree gets its own
                                                                                        // GuidelineBinding. HomeBinding exposes it as
                                                                                        // viewGuideline, and the rest of the activity uses
                                                                                        // its root, its animation and its click targets.
                                                                                        GuidelineBinding binding = GuidelineBinding.bind(view);
                                                                                        id = R.id.view_header;
                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewUtils.findView(R.id.view_header, layout);
                                                                                        if (constraintLayout != null) {
                                                                                            id = R.id.view_more;
                                                                                            View view2 = ViewUtils.findView(R.id.view_more, layout);
                                                                                            if (view2 != null) {
                                                                                                id = R.id.view_rate;
                                                                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewUtils.findView(R.id.view_rate, layout);
                                                                                                if (relativeLayout3 != null) {
                                                                                                    id = R.id.view_sound_1;
                                                                                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewUtils.findView(R.id.view_sound_1, layout);
                                                                                                    if (relativeLayout4 != null) {
                                                                                                        id = R.id.view_sound_2;
                                                                                                        RelativeLayout relativeLayout5 = (RelativeLayout) ViewUtils.findView(R.id.view_sound_2, layout);
                                                                                                        if (relativeLayout5 != null) {
                                                                                                            id = R.id.view_sound_3;
                                                                                                            RelativeLayout relativeLayout6 = (RelativeLayout) ViewUtils.findView(R.id.view_sound_3, layout);
                                                                                                            if (relativeLayout6 != null) {
                                                                                                                id = R.id.view_top;
                                                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewUtils.findView(R.id.view_top, layout);
                                                                                                                if (linearLayout2 != null) {
                                                                                                                    // The constructor arguments are positional, so their
                                                                                                                    // order must stay the same as HomeBinding's
                                                                                                                    // constructor parameters.
                                                                                                                    return new HomeBinding(
                                                                                                                            (ConstraintLayout) layout,
                                                                                                                            imageView,
                                                                                                                            appCompatImageView,
                                                                                                                            imageView2,
                                                                                                                            imageView3,
                                                                                                                            imageView4,
                                                                                                                            appCompatImageView4,
                                                                                                                            linearLayout,
                                                                                                                            lottieAnimationView,
                                                                                                                            frameLayout,
                                                                                                                            relativeLayout,
                                                                                                                            relativeLayout2,
                                                                                                                            switch1,
                                                                                                                            switch2,
                                                                                                                            textView,
                                                                                                                            lottieAnimationView2,
                                                                                                                            binding,
                                                                                                                            view2,
                                                                                                                            relativeLayout3,
                                                                                                                            relativeLayout4
                                                                                                                    );
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the last id tried
        // into a readable name. A layout change that drops or renames a required view therefore
        // fails here, when the screen is first built, instead of later.
        String resourceName = layout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Intentionally empty. View state is set in initData, setupAds and setupActions instead.
     */
    @Override
    public final void initViews() {

    }

    /**
     * Lets the content lay out behind the system bars. It also caches the ad container that
     * setupAds fills.
     */
    @Override
    public final void initData() {
        BaseActivity.setFullscreenFlags(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        HomeBinding binding = (HomeBinding) getBinding();
        adContainer = binding.mNativeAdContainer;
    }

    /**
     * Sets the screen's initial state in a fixed order: first-run guide, native ad, action button,
     * setting switches, dialogs, then the camera permission. Later steps read fields set here:
     * guideDialog is used by the back callback, and nativeAds is used by onDestroy.
     */
    @Override
    public final void setupAds() {
        Boolean isFirstTime =
                ClapSettings.getBoolean("first_time");

        // A missing first_time value counts as true, so a fresh install shows the guide and the
        // finger hint. markFirstTimeDone then records that the guide was shown, and later launches
        // take the else branch.
        boolean firstTime = (isFirstTime != null) ? isFirstTime : true;

        if (firstTime) {

            ((HomeBinding) getBinding()).viewGuideline.root.setVisibility(View.VISIBLE);
            ((HomeBinding) getBinding()).viewGuideline.animationView.playAnimation();

            ((HomeBinding) getBinding()).viewFinger1AnimationView.playAnimation();
            ((HomeBinding) getBinding()).viewFinger1AnimationView.setVisibility(View.VISIBLE);

            ClapSettings.markFirstTimeDone();
        } else {
            ((HomeBinding) getBinding()).viewGuideline.root.setVisibility(View.GONE);
            ((HomeBinding) getBinding()).viewFinger1AnimationView.setVisibility(View.GONE);
            ((HomeBinding) getBinding()).viewFinger1AnimationView.cancelAnimation();
        }

        // The ad is rebuilt from scratch each time. Emptying the container first keeps repeated
        // calls from stacking ad views on top of each other.
        if (isShowNativeAds()) {
            FrameLayout frameLayout2 = adContainer;
            if (frameLayout2 != null) {
                frameLayout2.removeAllViews();
            }
            // Insertion position 1 inflates the "above" variant of the small bordered ad layout.
            // Every other value inflates the "bellow" variant.
            if (getInsideAppPosition() == 1) {
                LayoutInflater layoutInflater = getLayoutInflater();
                // The view is inflated with no parent, so it gets default layout parameters when
                // addView puts it in the container.
                View adView = layoutInflater.inflate(
                        R.layout.view_native_small_border_button_above,
                        null
                );

                if (adContainer != null) {
                    adContainer.addView(adView);
                }
            } else {
                LayoutInflater layoutInflater2 = getLayoutInflater();
                View adView2 = layoutInflater2.inflate(
                        R.layout.view_native_small_border_button_bellow,
                        null
                );

                if (adContainer != null) {
                    adContainer.addView(adView2);
                }
            }

            // The NativeAdsMod is looked up inside whichever variant was added. Both variants must
            // contain mNativeAdsLoading, otherwise nativeAds stays null and no ad is requested.
            FrameLayout frameLayout3 = adContainer;
            nativeAds = frameLayout3 != null
                    ? (NativeAdsMod) frameLayout3.findViewById(R.id.mNativeAdsLoading)
                    : null;

            // Color.parseColor throws on a color string it cannot parse. When that happens, the
            // empty catch leaves the container without this rounded, bordered background, and the
            // ad still loads.
            try {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.parseColor(BaseActivity.getAdsBackgroundColor()));
                // GradientDrawable takes the corner radius and stroke width in pixels. The 12 and
                // 2 here are therefore raw pixels, not dp.
                drawable.setCornerRadius(12f);
                drawable.setStroke(2, Color.parseColor(BaseActivity.getAdsStrokeColor()));
                // Set the background to the FrameLayout
                if (adContainer != null) adContainer.setBackgroundDrawable(drawable);
            } catch (Exception e) {
            }

            // The ad is requested only when a network is available and the NativeAdsMod was found.
            // The load callback is given this activity.
            if (ViewUtils.isConnected(this)) {
                if (nativeAds != null) {
                    String string = getString(R.string.g_native);
                    nativeAds.loadAd(string, new ShimmerHideCallback(this));
                }
            }
        }

        // The action button follows whether the service is running. When it runs: active icon,
        // "tap to deactivate" text, and the main Lottie animation playing and visible. Otherwise:
        // the inactive icon and text, with the main animation stopped and hidden.
        if (isServiceRunning(this)) {
            HomeBinding binding = (HomeBinding) getBinding();
            ImageView imageView = binding.ivAction;
            Drawable drawable2 = ContextCompat
                    .getDrawable(this, R.mipmap.ic_active);
            imageView.setImageDrawable(drawable2);

            HomeBinding binding2 = (HomeBinding) getBinding();
            TextView textView = binding2.tvAction;
            String string2 = getString(R.string.string_home_tap_to_deactivate);
            textView.setText(string2);
            ((HomeBinding) getBinding()).mLottieAnimationView.playAnimation();
            ((HomeBinding) getBinding()).mLottieAnimationView.setVisibility(View.VISIBLE);
        } else {
            // This branch shows the finger hint again and restarts it, even if the first-run check
            // above hid it. An inactive service therefore shows the hint on every setupAds call.
            HomeBinding binding3 = (HomeBinding) getBinding();
            ImageView imageView2 = binding3.ivAction;
            Drawable drawable3 = ContextCompat
                    .getDrawable(this, R.mipmap.ic_deactive);
            imageView2.setImageDrawable(drawable3);

            HomeBinding binding4 = (HomeBinding) getBinding();
            TextView textView2 = binding4.tvAction;
            String string3 = getString(R.string.string_home_tap_to_active);
            textView2.setText(string3);
            ((HomeBinding) getBinding()).mLottieAnimationView.cancelAnimation();
            ((HomeBinding) getBinding()).mLottieAnimationView.setVisibility(View.GONE);
            //finger animation view active
            ((HomeBinding) getBinding()).viewFinger1AnimationView.setVisibility(View.VISIBLE);
            ((HomeBinding) getBinding()).viewFinger1AnimationView.playAnimation();
        }
        Boolean isFlashActive = ClapSettings.getBoolean("flash_active");

        // A missing flash_active or vibrate_active value defaults to on. onResume repeats both
        // reads, so a change made on another screen shows when the user comes back.
        boolean flashActive = (isFlashActive != null) ? isFlashActive : true;

        ((HomeBinding) getBinding()).switchLighting.setChecked(flashActive);

        Boolean isVibrationActive = ClapSettings.getBoolean("vibrate_active");

        boolean vibrationActive = (isVibrationActive != null) ? isVibrationActive : true;

        ((HomeBinding) getBinding()).swVibration.setChecked(vibrationActive);


        // The back callback reads this field when back is pressed, so replacing the dialog here
        // changes what the next press shows.
        guideDialog = new ExitDialog(this, new ExitDialogCallback(this));

        if (reviewDialog == null) {
            reviewDialog = new RateDialog(this);
        }
        // A missing review_app extra reads as 0. The prompt therefore appears only when the
        // launching intent sets it to 1 and user_review_first is 0. Any exception from show is
        // swallowed, so a failed prompt never stops the setup.
        int intExtra = getIntent().getIntExtra("review_app", 0);
        Integer userReviewFirst = ClapSettings.getInt(0, "user_review_first");
        if (intExtra == 1 && userReviewFirst != null && userReviewFirst == 0) {
            try {
                Dialog dialog = reviewDialog;
                if (dialog != null) {
                    dialog.show();
                }
            } catch (Exception e2) {
            }
        }
        // The first request uses a no-op grant callback and sends denial to
        // PermissionResultCallback. At this point no onRationale is set.
        PermissionHelper permissionHelper = new PermissionHelper(this, new String[]{"android.permission.CAMERA"});
        cameraPermission = permissionHelper;
        permissionHelper.onGranted = NoOpBooleanCallback.INSTANCE;
        permissionHelper.onDenied = PermissionResultCallback.INSTANCE;
        permissionHelper.request();

        // The same helper then gets a rationale callback and is asked to request again. Both
        // requests go through one instance and one set of grant and denial callbacks.
        PermissionHelper permissionHelper2 = cameraPermission;
        if (permissionHelper2 != null) {
            permissionHelper2.onRationale = NoOpCallback.INSTANCE;
            permissionHelper2.request();
        }
    }

    /**
     * Connects input to behavior. Back presses open the exit dialog instead of closing the screen,
     * and each tappable view gets a listener object built with this activity or its binding.
     * Several views share one listener class, each built with a different integer.
     */
    @Override
    public final void setupActions() {

        // The callback takes over back handling. It shows the exit dialog only when the activity
        // is not finishing, the dialog exists and it is not already visible, so repeated presses
        // do not open it twice.
        BaseActivity.registerBackCallback(this, new Function0() {
            @Override
            public Object invoke() {

                if (!Home2Activity.this.isFinishing()) {
                    Dialog dialog = Home2Activity.this.guideDialog;
                    boolean canShow = false;
                    if (dialog != null && !dialog.isShowing()) {
                        canShow = true;
                    }
                    if (canShow) {
                        try {
                            Dialog dialog2 = Home2Activity.this.guideDialog;
                            if (dialog2 != null && !Home2Activity.this.isFinishing()) {
                                // Any loading dialog is closed first so it does not sit over the
                                // exit dialog. Exceptions from show are swallowed, because showing
                                // a dialog can throw while the activity window is being torn down.
                                Home2Activity.this.dismissLoadingDialog();
                                dialog2.show();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        });


        HomeBinding binding = (HomeBinding) getBinding();
        AppCompatImageButton imageButton = binding.ivGuide;
        // The guide button, the rate row and the vibration row all use HomeActionListener, built
        // with 0, 1 and 2.
        imageButton.setOnClickListener(new HomeActionListener(this, 0));

        AppCompatImageButton imageButton2 = binding.ivSetting;
        // The settings button and the flash row share HomeSettingsClickListener, built with 0 and
        // 1.
        imageButton2.setOnClickListener(new HomeSettingsClickListener(this, 0));

        ImageView imageView = binding.ivAction;
        // ActiveToggleListener gets the binding as well as the activity, so it can reach the
        // screen's views.
        imageView.setOnClickListener(new ActiveToggleListener(this, 0, binding));

        GuidelineBinding guidelineBinding = binding.viewGuideline;
        ConstraintLayout constraintLayout = guidelineBinding.guideLayout;
        // MultiClickListener is built with a case number and one target: 5 with the binding for
        // the guide overlay here, and 6 with the activity for the more view below.
        constraintLayout.setOnClickListener(new MultiClickListener(5, binding));

        RelativeLayout relativeLayout = guidelineBinding.guideAction;
        relativeLayout.setOnClickListener(new ActionClickListener(binding, this, 2));

        RelativeLayout relativeLayout2 = binding.viewRate;
        relativeLayout2.setOnClickListener(new HomeActionListener(this, 1));

        View moreView = binding.viewMore;
        moreView.setOnClickListener(new MultiClickListener(6, this));

        RelativeLayout flashSettingView = binding.mViewFlashSetting;
        flashSettingView.setOnClickListener(new HomeSettingsClickListener(this, 1));

        RelativeLayout vibrationSettingView = binding.mViewVibrationSetting;
        vibrationSettingView.setOnClickListener(new HomeActionListener(this, 2));

        Switch switchR = binding.switchLighting;
        // The flash and vibration switches use SwitchSettingListener with 5 and 4. After they are
        // attached, these listeners also fire whenever a setChecked call in onResume changes a
        // switch, because CompoundButton reports programmatic changes too.
        switchR.setOnCheckedChangeListener(new SwitchSettingListener(5));
        Switch switchR2 = binding.swVibration;
        switchR2.setOnCheckedChangeListener(new SwitchSettingListener(4));
    }

    /**
     * Puts the screen into the active look: active icon, "tap to deactivate" text, main animation
     * playing, finger hint stopped and hidden. It then opens the secondary dialog and, 500 ms
     * later, runs an ActionRunnable holding this activity and two stored values.
     * ActiveStateRefresher calls this method.
     */
    public final void showActiveState() {
        HomeBinding binding = (HomeBinding) getBinding();
        ImageView imageView = binding.ivAction;
        Drawable drawable = ContextCompat
                .getDrawable(this, R.mipmap.ic_active);
        imageView.setImageDrawable(drawable);

        HomeBinding binding2 = (HomeBinding) getBinding();
        TextView textView = binding2.tvAction;
        String string = getString(R.string.string_home_tap_to_deactivate);
        textView.setText(string);

        ((HomeBinding) getBinding()).mLottieAnimationView.playAnimation();
        ((HomeBinding) getBinding()).mLottieAnimationView.setVisibility(View.VISIBLE);

        //tap finger animation view
        ((HomeBinding) getBinding()).viewFinger1AnimationView.setVisibility(View.GONE);
        ((HomeBinding) getBinding()).viewFinger1AnimationView.cancelAnimation();

        // Both values are read before the delay. ActionRunnable therefore sees them as they were
        // at this call, not as they are 500 ms later.
        Integer userActive = ClapSettings.getInt(0, "user_active");
        Integer userReviewFirst = ClapSettings.getInt(0, "user_review_first");

        // The secondary dialog opened here stays up until onServiceStarted calls
        // dismissSecondaryDialog.
        showSecondaryDialog();
        // A Handler on the main looper runs the delayed step on the UI thread, whichever thread
        // called this method.
        Handler handler2 = new Handler(Looper.getMainLooper());
        handler2.postDelayed(new ActionRunnable(1, this, userActive, userReviewFirst), 500L);
    }

    /**
     * Called by the delayed start in showActiveState once the service start was requested.
     */
    public final void onServiceStarted() {
        // Closes only the dialog that showActiveState opened. No other view changes here.
        dismissSecondaryDialog();
    }

    /**
     * Releases what setupAds created before the base teardown runs. The exit dialog is dismissed
     * only if it is showing, then the ad view is destroyed and the rate dialog is dismissed.
     */
    @Override
    public final void onDestroy() {
        Dialog dialog = guideDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        NativeAdsMod nativeAdsMod = nativeAds;
        if (nativeAdsMod != null) {
            nativeAdsMod.destroy();
        }
        if (reviewDialog != null) {
            reviewDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Refreshes state that can change while the screen is in the background: the two switches,
     * then the three sound slots. The slots are filled by finding the stored sound, taking it out
     * of sounds, drawing up to two distinct other items from a provider, and placing the stored
     * one first.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Boolean isFlashActive = ClapSettings.getBoolean("flash_active");

        boolean flashActive = (isFlashActive != null) ? isFlashActive : true;

        ((HomeBinding) getBinding()).switchLighting.setChecked(flashActive);

        Boolean isVibrationActive = ClapSettings.getBoolean("vibrate_active");

        boolean vibrationActive = (isVibrationActive != null) ? isVibrationActive : true;

        ((HomeBinding) getBinding()).swVibration.setChecked(vibrationActive);

        // sounds is cleared before it is refilled, so items from an earlier resume do not build up
        // in it.
        ArrayList arrayList = sounds;
        arrayList.clear();
        ArrayList list = SoundRepository.getSounds();
        arrayList.addAll(list);
        // Linear search for the first sound whose name equals the stored selection. selected stays
        // null when the loop ends without a match.
        Iterator it = arrayList.iterator();
        Object selected;
        while (true) {
            if (!it.hasNext()) {
                selected = null;
                break;
            }
            Object next = it.next();
            String name = ((SoundItem) next).name;
            // The preferences are opened here on first need and reused on every later pass through
            // the loop.
            if (ClapSettings.preferences == null) {
                ClapSettings.preferences = androidx.datastore.preferences.protobuf.SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
            }
            SharedPreferences preferences = ClapSettings.preferences;
            String string = null;
            if (preferences != null) {
                // With no stored choice, the name to match is "Hey stay here".
                string = preferences.getString("sound_selected", "Hey stay here");
            }
            if (Intrinsics.areEqual(name, string)) {
                selected = next;
                break;
            }
        }
        SoundItem soundItem = (SoundItem) selected;

        Function0 soundProvider;
        // With no match, SelectedSoundProvider feeds the sequence. With a match, the item is first
        // removed from sounds, which then holds only the other sounds, and
        // DefaultSelectedSoundProvider is used.
        if (soundItem == null) {
            soundProvider = new SelectedSoundProvider(this);
        } else {
            arrayList.remove(soundItem);
            soundProvider = new DefaultSelectedSoundProvider(this);
        }

        // generateSequence stops at the first null from the provider, constrainOnce allows only
        // one pass, distinct skips repeated picks, and take caps the result at two items.
        Sequence generated = SequencesKt.generateSequence(soundProvider);

        int count = 2;

        Sequence taken = SequencesKt.take(SequencesKt.distinct(SequencesKt.constrainOnce(generated)), count);

        LinkedHashSet linkedHashSet = new LinkedHashSet();
        SequencesKt.toCollection(taken, linkedHashSet);

        // The LinkedHashSet keeps the items in the order they were generated and holds each one
        // once. Copying it into a mutable list lets the selected item be inserted at the front.
        ArrayList listQuest = (ArrayList) CollectionsKt.toMutableList((Collection) kotlin.collections.SetsKt.optimizeReadOnlySet(linkedHashSet));

        // Example: sounds A, B, C, D with B stored. B is removed, and a provider run yielding C,
        // C, D becomes [C, D] after distinct and take. Inserting B gives [B, C, D] with B marked
        // selected. When no stored sound matched, nothing below runs, and the slots keep what they
        // last showed.
        if (soundItem != null) {
            // The selected sound goes into slot 1 only when exactly two distinct other items came
            // back, which needs at least two other sounds in the list.
            if (listQuest.size() == 2) {
                listQuest.add(0, soundItem);
                // The selected flag is set only on this path, and the slot-1 background check
                // below reads it.
                soundItem.selected = Boolean.TRUE;
            }
            // Slots follow listQuest order: index 0 goes to ivIcon1, 1 to ivIcon2 and 2 to
            // ivIcon3. Index 2 is read directly, so listQuest must hold three items at this point.
            int iconRes = ((SoundItem) listQuest.get(0)).iconRes;
            Drawable drawable;
            Drawable drawable2;
            Drawable drawable3;
            Drawable drawable4;
            ImageView imageView2;
            ImageView imageView4;
            ViewGroup viewGroup2;

            imageView2 = ((HomeBinding) getBinding()).ivIcon1;


            drawable = ContextCompat
                    .getDrawable(this, iconRes);
            imageView2.setImageDrawable(drawable);

            RelativeLayout relativeLayout = ((HomeBinding) getBinding()).viewSound1;

            // Only slot 1 gets the bordered background, and only when its item is marked selected.
            // A null flag counts as not selected. Slots 2 and 3 keep their current backgrounds.
            if (Intrinsics.areEqual(
                    ((SoundItem) listQuest.get(0)).selected,
                    Boolean.TRUE
            )) {
                drawable4 = ContextCompat.getDrawable(this, R.drawable.bg_border_radius_20);
            } else {
                drawable4 = ContextCompat.getDrawable(this, R.drawable.bg_radius_20);
            }

            relativeLayout.setBackground(drawable4);
            iconRes = ((SoundItem) listQuest.get(1)).iconRes;
            imageView2 = ((HomeBinding) getBinding()).ivIcon2;
            drawable3 = ContextCompat
                    .getDrawable(this, iconRes);
            imageView2.setImageDrawable(drawable3);
            iconRes = ((SoundItem) listQuest.get(2)).iconRes;
            imageView4 = ((HomeBinding) getBinding()).ivIcon3;
            drawable2 = ContextCompat
                    .getDrawable(this, iconRes);
            imageView4.setImageDrawable(drawable2);

            LinearLayout linearLayout = ((HomeBinding) getBinding()).llSound;
            viewGroup2 = linearLayout;
            // Each child of llSound gets a SoundPickListener with the shared listQuest and its own
            // index, so child i is tied to listQuest item i. The layout's child order must
            // therefore match the slot order.
            int childCount = viewGroup2.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = ((HomeBinding) getBinding()).llSound.getChildAt(index);
                childAt.setOnClickListener(new SoundPickListener(this, listQuest, index));
            }

        }
    }
}
