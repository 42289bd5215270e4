/*
 * Shows the selectable sounds in a three-column grid and marks the one whose name arrives in the
 * "sound_selected" intent extra. createBinding verifies five views. initData sets a fullscreen
 * layout flag and copies the list and ad container from the binding. setupAds optionally places a
 * bordered native ad, then builds the list from SoundRepository. setupActions wires the back
 * button, and the toolbar home item either finishes the activity or first shows an interstitial.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.sound;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;

import com.google.firebase.components.CallbackDispatcher;

import app.dialog.ActionClickListener;

import databinding.ActivitySoundListBinding;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

import model.SoundItem;

import java.util.ArrayList;

import data.SoundRepository;
import kotlin.jvm.internal.Intrinsics;

import utils.ViewUtils;

import sound.SoundAdapter;
import listener.AdLoadCallback;
import sound.SoundClickListener;

public final class SoundListActivity extends BaseActivity {

    /**
     * Null until initData copies it from the binding; setupAds null-checks it before attaching the
     * adapter.
     */
    public RecyclerView recyclerView;
    public final ArrayList<SoundItem> soundList = new ArrayList<>();
    public FrameLayout adContainer;
    /**
     * Native ad view found inside the inflated ad layout; null when native ads are off or the
     * container is missing.
     */
    public NativeAdsMod adView3;
    /**
     * Name matched against each item; stays empty when the intent lacks the extra or the extra is
     * null.
     */
    public String selectedSound = "";


    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_sound_list, null, false);
        // Tracks the id of the view being looked up, reported if it is missing
        int missingId = R.id.iv_back;
        // Lookups run in a fixed order: back button, ad container, list, ad frame, title. The
        // first null result leaves its id in missingId for the exception.
        AppCompatImageButton backButton = (AppCompatImageButton) ViewUtils.findChildViewById(R.id.iv_back, view);
        if (backButton != null) {
            missingId = R.id.mNativeAdContainer;
            FrameLayout nativeAdContainer = (FrameLayout) ViewUtils.findChildViewById(R.id.mNativeAdContainer, view);
            if (nativeAdContainer != null) {
                missingId = R.id.mRecyclerView;
                RecyclerView recycler = (RecyclerView) ViewUtils.findChildViewById(R.id.mRecyclerView, view);
                if (recycler != null) {
                    missingId = R.id.mViewAd;
                    FrameLayout viewAd = (FrameLayout) ViewUtils.findChildViewById(R.id.mViewAd, view);
                    if (viewAd != null) {
                        missingId = R.id.tv_title;
                        // The title is only checked for existence and is not kept in the binding.
                        if ((TextView) ViewUtils.findChildViewById(R.id.tv_title, view) != null) {
                            return new ActivitySoundListBinding((ConstraintLayout) view, backButton, nativeAdContainer, recycler, viewAd);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {


    }

    
    @Override
    public final void initData() {
        // Passes the layout-fullscreen system UI flag to the base helper before the views are
        // copied.
        setFullscreenFlags(this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        recyclerView = ((ActivitySoundListBinding) getBinding()).mRecyclerView;
        adContainer = ((ActivitySoundListBinding) getBinding()).mNativeAdContainer;

    }

    @Override
    public final void setupAds() {

        if (isShowNativeAds()) {
            View v;
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
            // Position 1 picks the bordered layout with the button above; any other value picks
            // the below variant.
            if (getInsideAppPosition() == 1) {

                v = getLayoutInflater().inflate(R.layout.view_native_small_border_button_above, null);
                if (adContainer != null)
                    adContainer.addView(v);
            } else {
                v = getLayoutInflater().inflate(R.layout.view_native_small_border_button_bellow, null);
                if (adContainer != null)
                    adContainer.addView(v);
            }

            adView3 = adContainer != null ? (NativeAdsMod) adContainer.findViewById(R.id.mNativeAdsLoading) : null;


            // Color.parseColor throws on a malformed color string. The catch swallows that, so the
            // container keeps its old background and the ad still loads.
            try {
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(Color.parseColor(getAdsBackgroundColor()));
                // The background gets a 12-pixel corner radius and a 2-pixel stroke in the stroke
                // color.
                gd.setCornerRadius(12.0f);
                gd.setStroke(2, Color.parseColor(BaseActivity.getAdsStrokeColor()));
                if (adContainer != null)
                    adContainer.setBackgroundDrawable(gd);

            } catch (Exception ex) {
            }
            if (ViewUtils.canLoadAds(this) && adView3 != null) {
                adView3.loadAd(getString(R.string.g_native), new AdLoadCallback(SoundListActivity.this));
            }

        }

        Intent intent = getIntent();
        // selectedSound is only overwritten when the extra is present; a null extra becomes the
        // empty string.
        if (intent != null && intent.hasExtra("sound_selected")) {
            String selected = intent.getStringExtra("sound_selected");
            selectedSound = (selected != null) ? selected : "";
        }
        soundList.clear();
        // Each call replaces the list contents with the repository's current list instead of
        // appending.
        soundList.addAll(SoundRepository.getSounds());


        // Mark the sound passed in the intent as the selected one
        for (SoundItem item : soundList) {
            // Intrinsics.areEqual is null-safe, so each item is reset to false unless its name
            // equals selectedSound.
            item.selected = (Intrinsics.areEqual(item.name, selectedSound));
        }

        SoundAdapter soundsAdapter = new SoundAdapter(soundList, SoundListActivity.this, new SoundClickListener(SoundListActivity.this));
        // Three columns here, against two on the fixed sound screen.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(soundsAdapter);
        }


    }

    @Override
    public final void setupActions() {
        ActivitySoundListBinding binding = (ActivitySoundListBinding) getBinding();

        // Back button clicks go to an action listener built with this activity.
        binding.ivBack.setOnClickListener(new ActionClickListener(SoundListActivity.this, 9));


    }


    public boolean adShown;

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() == android.R.id.home) {
            // Finishes directly if an ad was already shown or back interstitials are off;
            // otherwise it shows the interstitial with a dispatcher bound to this activity.
            if (adShown || !isShowInterBackActivity()) {
                finish();
            } else {
                showInterstitialAd(new CallbackDispatcher(13, this));
            }
        }
        return true;
    }


}
