/*
 * Shows a result screen with an icon, a Lottie animation and an optional native ad. The icon comes
 * from the "sound_detail" intent extra. initData stores the binding's ad container in adContainer,
 * and setupAds clears and fills it with one of four ad layouts, chosen from two Remote Config
 * longs. setupAds then finds nativeAd inside that layout and starts loading it. The animation
 * plays on each onResume and is cancelled in onDestroy, where nativeAd is also destroyed. A system
 * back press runs FinishAction, which returns RESULT_OK with the starting intent.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.success;

import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;

import databinding.SuccessBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.dialog.ActionClickListener;

import model.SoundItem;

import success.ads.SuccessAdsListener;

import utils.ViewUtils;

public final class SuccessActivity extends BaseActivity {

    /**
     * Set from the binding in initData and read by setupAds; every use is null-checked, so a null
     * container just means no ad views are added.
     */
    public FrameLayout adContainer;
    /**
     * The view with id mNativeAdsLoading inside the inflated ad layout; it stays null when native
     * ads are off or the container is null.
     */
    public NativeAdsMod nativeAd;

    // Binds the inflated layout; a missing child view fails with its resource name.
    @Override
    public androidx.viewbinding.ViewBinding createBinding() {
        // The inflated root is later cast to ConstraintLayout to become the binding root.
        View view = getLayoutInflater().inflate(R.layout.activity_success, null, false);
        // id is updated before each lookup, so when a check fails it names exactly the view that
        // was missing, which the exception at the end reports.
        int id = R.id.iv_back;
        AppCompatImageButton ivBack = (AppCompatImageButton) ViewUtils.findChildViewById(R.id.iv_back, view);
        if (ivBack != null) {
            id = R.id.mImgContent;
            AppCompatImageView imgContent = (AppCompatImageView) ViewUtils.findChildViewById(R.id.mImgContent, view);
            if (imgContent != null) {
                id = R.id.mLottieAnimationView;
                LottieAnimationView lottieView = (LottieAnimationView) ViewUtils.findChildViewById(R.id.mLottieAnimationView, view);
                if (lottieView != null) {
                    id = R.id.mNativeAdContainer;
                    FrameLayout nativeAdContainer = (FrameLayout) ViewUtils.findChildViewById(R.id.mNativeAdContainer, view);
                    if (nativeAdContainer != null) {
                        id = R.id.mViewAd;
                        FrameLayout viewAd = (FrameLayout) ViewUtils.findChildViewById(R.id.mViewAd, view);
                        if (viewAd != null) {
                            id = R.id.mViewImg;
                            // mViewImg and tv_title are only required to exist; they are not
                            // passed into SuccessBinding.
                            if ((RelativeLayout) ViewUtils.findChildViewById(R.id.mViewImg, view) != null) {
                                id = R.id.tv_title;
                                if ((TextView) ViewUtils.findChildViewById(R.id.tv_title, view) != null) {
                                    return new SuccessBinding((ConstraintLayout) view, ivBack, imgContent, lottieView, nativeAdContainer, viewAd);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        Window window = getWindow();

        if (window != null) {
            // The navigation bar colour is set only when a window is present.
            window.setNavigationBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_black));
        }

        adContainer = ((SuccessBinding) getBinding()).mNativeAdContainer;
    }

    @Override
    public void setupAds() {
        setFullscreenFlags(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // getParcelableExtra returns null when the extra is absent, and then the image keeps
        // whatever the layout defines.
        SoundItem soundItem = getIntent().getParcelableExtra("sound_detail");

        if (soundItem != null) {
            ((SuccessBinding) getBinding()).mImgContent.setImageResource(soundItem.iconRes);
        }

        if (isShowNativeAds()) {
            if (adContainer != null) {
                // Clearing first stops a repeated setupAds call from stacking a second ad layout
                // in the container.
                adContainer.removeAllViews();
            }

            // Remote Config's getLong returns 0 for a key with no value. A size of 1 picks a
            // medium layout and anything else picks small; a position of 1 puts the button above
            // and anything else below. For example, size 0 with position 1 inflates
            // view_native_small_border_button_above.
            long nativeSize = FirebaseRemoteConfig.getInstance().getLong("native_sound_detail_size");
            long nativePositionButton = FirebaseRemoteConfig.getInstance().getLong("native_sound_detail_position_button");

            if (nativeSize == 1) {
                if (nativePositionButton == 1) {
                    View adView = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_above, null);

                    if (adContainer != null) {
                        adContainer.addView(adView);
                    }
                } else {
                    View adView = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_below, null);

                    if (adContainer != null) {
                        adContainer.addView(adView);
                    }
                }
            } else {
                if (nativePositionButton == 1) {
                    View adView = getLayoutInflater().inflate(R.layout.view_native_small_border_button_above, null);

                    if (adContainer != null) {
                        adContainer.addView(adView);
                    }
                } else {
                    View adView = getLayoutInflater().inflate(R.layout.view_native_small_border_button_bellow, null);

                    if (adContainer != null) {
                        adContainer.addView(adView);
                    }
                }
            }

            // Looks up the ad view by id inside whichever layout was just added, so each of the
            // four layouts needs a view with this id.
            nativeAd = adContainer != null ? adContainer.findViewById(R.id.mNativeAdsLoading) : null;

            // Color.parseColor throws IllegalArgumentException on an unparseable colour string;
            // the catch then leaves the container's background unchanged. The radius 12 and stroke
            // width 2 are in raw pixels.
            try {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor(getAdsBackgroundColor()));
                gradientDrawable.setCornerRadius((float) 12);
                gradientDrawable.setStroke(2, Color.parseColor(getAdsStrokeColor()));

                if (adContainer != null) {
                    adContainer.setBackgroundDrawable(gradientDrawable);
                }
            } catch (Exception e) {
            }

            // The load starts only when the device is online and the ad view was found.
            if (ViewUtils.isOnline(this) && nativeAd != null) {
                nativeAd.loadAd(getString(R.string.g_native), new SuccessAdsListener(this));
            }
        }
    }

    @Override
    public void setupActions() {
        // The system back gesture goes through FinishAction instead of a plain finish, so it also
        // sets a result.
        registerBackCallback(this, new FinishAction());

        SuccessBinding binding = (SuccessBinding) getBinding();
        AppCompatImageButton imageButton = binding.ivBack;

        ActionClickListener listener = new ActionClickListener(this, 11);
        imageButton.setOnClickListener(listener);
    }

    @Override
    public void onDestroy() {
        // The native ad is released before super.onDestroy tears the activity down.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        SuccessBinding binding = (SuccessBinding) getBinding();
        LottieAnimationView view = binding.mLottieAnimationView;

        // Stops the animation that onResume started.
        view.cancelAnimation();

        super.onDestroy();
    }

    /**
     * A zero-argument Kotlin function object (super(0) sets its arity) that BaseActivity's back
     * handling can invoke; it returns Unit.
     */
    protected final class FinishAction extends Lambda implements kotlin.jvm.functions.Function0 {

        public FinishAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Hands back the intent the screen was started with, extras included, as the result
            // data.
            setResult(Activity.RESULT_OK, getIntent());
            finish();
            return kotlin.Unit.INSTANCE;
        }

    }

    @Override
    public void onResume() {
        SuccessBinding binding = (SuccessBinding) getBinding();
        LottieAnimationView view = binding.mLottieAnimationView;

        // Restarts the animation on every resume, including the first one after creation.
        view.playAnimation();

        super.onResume();
    }
}
