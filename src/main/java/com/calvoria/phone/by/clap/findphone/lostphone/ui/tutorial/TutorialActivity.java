/*
 * Runs a two-page tutorial in a ViewPager2, linked to a dots indicator, with an optional native ad
 * below it. Despite its name, setupAds builds the slide list, sets the adapter, attaches the
 * indicator and then fills the ad container stored by initData. The layout for that container is
 * picked from the native_tutorial_size and native_tutorial_position_button Remote Config keys.
 * setupActions reads the same slides list to switch the done button's text on the last page and
 * gives the button its click listener. onDestroy releases the native ad.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.tutorial;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseActivity;

import databinding.TutorialBinding;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

import app.dialog.MultiClickListener;

import model.TutorialSlide;

import tutorial.PageTransformer;
import tutorial.TutorialAdapter;
import listener.AdLoadCallback;

import utils.ViewUtils;

public final class TutorialActivity extends BaseActivity {

    /**
     * Shared by the adapter and the page-change callback, which compares page positions against
     * its size; it holds TutorialSlide items.
     */
    public final ArrayList slides = new ArrayList();
    /**
     * Assigned in initData and then filled by setupAds; each use checks it for null.
     */
    public FrameLayout adContainer;
    /**
     * The mNativeAdsLoading view found inside the inflated ad layout; it stays null when ads are
     * off or the container is missing.
     */
    public NativeAdsMod nativeAd;

    // Binds the inflated layout; a missing child view fails with its resource name.
    @Override
    public androidx.viewbinding.ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_tutorial, null, false);
        // id follows each lookup, so a failed check reports the resource name of the missing view.
        int id = R.id.mDotsIndicator;
        DotsIndicator dotsIndicator = (DotsIndicator) ViewUtils.findChildViewById(R.id.mDotsIndicator, view);
        if (dotsIndicator != null) {
            id = R.id.mNativeAdContainer;
            FrameLayout nativeAdContainer = (FrameLayout) ViewUtils.findChildViewById(R.id.mNativeAdContainer, view);
            if (nativeAdContainer != null) {
                id = R.id.mTvDone;
                AppCompatTextView tvDone = (AppCompatTextView) ViewUtils.findChildViewById(R.id.mTvDone, view);
                if (tvDone != null) {
                    id = R.id.mViewAd;
                    FrameLayout viewAd = (FrameLayout) ViewUtils.findChildViewById(R.id.mViewAd, view);
                    if (viewAd != null) {
                        id = R.id.mViewNext;
                        // mViewNext is only required to exist and is not stored in
                        // TutorialBinding.
                        if ((RelativeLayout) ViewUtils.findChildViewById(R.id.mViewNext, view) != null) {
                            id = R.id.mViewPager;
                            ViewPager2 viewPager = (ViewPager2) ViewUtils.findChildViewById(R.id.mViewPager, view);
                            if (viewPager != null) {
                                return new TutorialBinding((ConstraintLayout) view, dotsIndicator, nativeAdContainer, tvDone, viewAd, viewPager);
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
        setFullscreenFlags(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        TutorialBinding binding = (TutorialBinding) getBinding();
        adContainer = ((TutorialBinding) getBinding()).mNativeAdContainer;
    }

    @Override
    public void setupAds() {
        // Clearing first keeps the list at exactly two slides if setupAds runs again.
        slides.clear();

        // Each slide holds a title, body text and an image URL pointing into the app's assets
        // under guide/.
        slides.add(new TutorialSlide(this.getString(R.string.string_tutorial_title_1), this.getString(R.string.string_tutorial_title_content_1), "file:///android_asset/guide/img_tutorial_1.png"));
        slides.add(new TutorialSlide(this.getString(R.string.string_tutorial_title_2), this.getString(R.string.string_tutorial_title_content_2), "file:///android_asset/guide/img_tutorial_2.png"));
        TutorialAdapter adapter = new TutorialAdapter(slides, this, new PageTransformer());

        ViewPager2 viewPager2 = ((TutorialBinding) this.getBinding()).mViewPager;
        viewPager2.setAdapter(adapter);
        ViewPager2 viewPager22 = ((TutorialBinding) this.getBinding()).mViewPager;
        TutorialBinding binding = (TutorialBinding) this.getBinding();
        DotsIndicator dotsIndicator = binding.mDotsIndicator;
        // Throws NullPointerException with this message if the pager is null, before attachTo can
        // use it.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager22, "mBinding.mViewPager");
        dotsIndicator.attachTo(viewPager22);

        // The ad steps below are skipped entirely when native ads are off, leaving the container
        // as inflated.
        if (this.isShowNativeAds()) {
            if (this.adContainer != null) {
                // Removing old children stops a repeat call from adding a second ad layout.
                this.adContainer.removeAllViews();
            }

            // getLong gives 0 for an unset key. A size of 1 picks a medium layout and anything
            // else small; a position of 1 puts the button above and anything else below. For
            // example, size 1 with position 0 inflates view_native_medium_border_button_below.
            long nativeSize = FirebaseRemoteConfig.getInstance().getLong("native_tutorial_size");
            long nativePositionButton = FirebaseRemoteConfig.getInstance().getLong("native_tutorial_position_button");

            if (nativeSize == 1) {
                if (nativePositionButton == 1) {
                    View adView = this.getLayoutInflater().inflate(R.layout.view_native_medium_border_button_above, null);

                    if (this.adContainer != null) {
                        this.adContainer.addView(adView);
                    }

                } else {
                    View adView = this.getLayoutInflater().inflate(R.layout.view_native_medium_border_button_below, null);

                    if (this.adContainer != null) {
                        this.adContainer.addView(adView);
                    }
                }
            } else {
                if (nativePositionButton == 1) {
                    View adView = this.getLayoutInflater().inflate(R.layout.view_native_small_border_button_above, null);

                    if (this.adContainer != null) {
                        this.adContainer.addView(adView);
                    }

                } else {
                    View adView = this.getLayoutInflater().inflate(R.layout.view_native_small_border_button_bellow, null);

                    if (this.adContainer != null) {
                        this.adContainer.addView(adView);
                    }
                }
            }

            // Each of the four layouts must contain a view with id mNativeAdsLoading, or nativeAd
            // stays null and no ad loads.
            this.nativeAd = this.adContainer != null ? ((NativeAdsMod) this.adContainer.findViewById(R.id.mNativeAdsLoading)) : null;

            // The load is attempted only when the device is online, and it uses the
            // tutorial-specific ad unit string.
            if (ViewUtils.isOnline(this)) {
                if (this.nativeAd != null) {
                    this.nativeAd.loadAd(this.getString(R.string.g_native_tutorial), new AdLoadCallback(this));
                }
            }
        }
    }

    @Override
    public void setupActions() {
        TutorialBinding binding = (TutorialBinding) this.getBinding();
        ViewPager2 viewPager2 = binding.mViewPager;
        // Only onPageSelected does any work; the scroll callbacks are left empty.
        ViewPager2.OnPageChangeCallback delegate = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            // The last page shows "start" on the button, the others "next".
            @Override
            public void onPageSelected(int position) {
                TutorialBinding pageBinding;
                int textRes;

                // With two slides, position 1 is the last page and shows "start", and position 0
                // shows "next". An empty list gives -1, which no page position matches.
                if (position == TutorialActivity.this.slides.size() - 1) {
                    pageBinding = (TutorialBinding) TutorialActivity.this.getBinding();
                    textRes = R.string.string_language_start;
                } else {
                    pageBinding = (TutorialBinding) TutorialActivity.this.getBinding();
                    textRes = R.string.string_language_next;
                }

                AppCompatTextView appCompatTextView = pageBinding.mTvDone;
                String text = TutorialActivity.this.getString(textRes);
                appCompatTextView.setText(text);
            }
        };
        // The callback is registered on each setupActions call and is not unregistered in this
        // class.
        viewPager2.registerOnPageChangeCallback(delegate);

        TutorialBinding binding1 = (TutorialBinding) this.getBinding();
        AppCompatTextView appCompatTextView = binding1.mTvDone;

        MultiClickListener listener = new MultiClickListener(10, this);
        appCompatTextView.setOnClickListener(listener);
    }

    @Override
    public void onDestroy() {
        // The native ad is released before super.onDestroy runs.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }

        super.onDestroy();
    }
}
