/*
 * Builds the review screen and closes it on request. createBinding inflates activity_review and
 * checks its required views. initData applies fullscreen flags and keeps the native ad container
 * from the binding. setupAds attaches ReviewRateFragment and, when native ads are enabled,
 * inflates an ad layout into that container and starts loading it. The adContainer field links
 * initData to setupAds, and nativeAdsMod links setupAds to onDestroy, which releases the ad.
 * finish is reached from dismiss and from the toolbar home item.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import databinding.ReviewBinding;
import app.dialog.DismissClickListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

import review.ReviewCallback;
import review.ReviewRateFragment;
import review.ShimmerHideListener;

import utils.ViewUtils;
import androidx.viewbinding.ViewBinding;

/**
 * Review screen that hosts ReviewRateFragment in mFmContent and, when ads are enabled, a native ad
 * in mNativeAdContainer. The dismiss callback it implements closes the screen.
 */
public final class ReviewActivity extends BaseActivity implements ReviewCallback {
    /**
     * Native ad host taken from the binding in initData; while it is null, setupAds skips clearing
     * it, adding the ad view and looking up the loader.
     */
    public FrameLayout adContainer;
    /**
     * Loader found inside the inflated ad layout; it stays null when native ads are off or the
     * view is not found, and then no ad is loaded and onDestroy has nothing to destroy.
     */
    public NativeAdsMod nativeAdsMod;

    // Binds the layout's views and reports the first required view that is missing
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_review, null, false);
        // missingId is set to each id just before its lookup, so the exception names the first
        // absent view; e.g. if card_view exists but iv_back does not, the message names iv_back.
        // card_view, mCardView and tv_title only have to exist and are not passed to
        // ReviewBinding.
        int missingId = R.id.card_view;
        if ((CardView) ViewUtils.findChildViewById(R.id.card_view, view) != null) {
            missingId = R.id.iv_back;
            AppCompatImageButton ivBack = (AppCompatImageButton) ViewUtils.findChildViewById(R.id.iv_back, view);
            if (ivBack != null) {
                missingId = R.id.mCardView;
                if ((CardView) ViewUtils.findChildViewById(R.id.mCardView, view) != null) {
                    missingId = R.id.mFmContent;
                    FrameLayout fmContent = (FrameLayout) ViewUtils.findChildViewById(R.id.mFmContent, view);
                    if (fmContent != null) {
                        missingId = R.id.mNativeAdContainer;
                        FrameLayout nativeAdContainer = (FrameLayout) ViewUtils.findChildViewById(R.id.mNativeAdContainer, view);
                        if (nativeAdContainer != null) {
                            missingId = R.id.tv_title;
                            if ((TextView) ViewUtils.findChildViewById(R.id.tv_title, view) != null) {
                                return new ReviewBinding((ConstraintLayout) view, ivBack, fmContent, nativeAdContainer);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
        setFullscreenFlags(this, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adContainer = ((ReviewBinding) getBinding()).mNativeAdContainer;
    }

    @Override
    public final void setupAds() {
        Fragment fragment = new ReviewRateFragment();
        // The fragment gets an empty argument bundle.
        fragment.setArguments(new Bundle(0));
        // Any IllegalStateException from the transaction is swallowed, so the ad setup below still
        // runs even if the fragment could not be added.
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Committing after the state is saved throws IllegalStateException, so the fragment is
            // added only while the activity is not finishing and its state is not yet saved;
            // otherwise the screen shows no rate fragment.
            if (!isFinishing() && !fragmentManager.isStateSaved()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.mFmContent, fragment);
                transaction.commit();
                // Runs the queued transaction right away
                FragmentManager pendingManager = getSupportFragmentManager();
                pendingManager.executePendingTransactions();
            }
        } catch (IllegalStateException ex) {
        }
        if (isShowNativeAds()) {
            if (adContainer != null) {
                // Clearing first keeps repeated calls from stacking several ad views in the
                // container.
                adContainer.removeAllViews();
            }
            LayoutInflater inflater = getLayoutInflater();
            View adView = inflater.inflate(R.layout.view_native_medium_border_button_below, null);
            if (adContainer != null) {
                adContainer.addView(adView);
            }
            // The lookup runs on the container, so it finds the loader inside the layout just
            // added.
            nativeAdsMod = adContainer != null ? (NativeAdsMod) adContainer.findViewById(R.id.mNativeAdsLoading) : null;
            // Loading needs both a network connection and a found loader; the ad unit id comes
            // from the g_native string resource.
            if (ViewUtils.isNetworkAvailable(this) && nativeAdsMod != null) {
                String adUnitId = getString(R.string.g_native);
                nativeAdsMod.loadAd(adUnitId, new ShimmerHideListener(this));
            }
        }
    }

    @Override
    public final void setupActions() {
        ReviewBinding binding = (ReviewBinding) getBinding();
        // Click handling for the back button is delegated to DismissClickListener, built with this
        // activity and 4.
        binding.ivBack.setOnClickListener(new DismissClickListener(this, 4));
    }

    @Override
    public final void onDestroy() {
        // Releases the ad before the activity is torn down.
        if (nativeAdsMod != null) {
            nativeAdsMod.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish(); // Xử lý nút Back trên Toolbar
        }
        // Returns true for every item, so all menu selections are consumed here even though only
        // home finishes the screen.
        return true;
    }

    @Override
    public final void dismiss() {
        finish();
    }
}
