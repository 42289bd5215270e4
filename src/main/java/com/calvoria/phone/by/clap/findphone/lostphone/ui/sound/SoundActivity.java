/*
 * Inflates the sound screen and checks that its ad container, list, ad card and toolbar views
 * exist. It then titles the toolbar and fills a two-column grid with fourteen built-in sound
 * entries. When native ads are enabled, it also inflates an ad layout into the ad container and
 * requests an ad. setupAds reads the list and container fields that initData copies, and
 * null-checks them, so the view work is skipped if they are still unset. The toolbar home button
 * either finishes the activity or shows an interstitial first, and onDestroy releases the native
 * ad view.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.sound;

import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;
import app.base.DispatchListener;

import databinding.ActivitySoundBinding;
import databinding.ToolbarBinding;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

import model.SoundItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import utils.ViewUtils;

import listener.AdLoadCallback;
import sound.SoundAdapter;
import sound.SoundClickListener;

/**
 * Shows a fixed grid of sounds, with an optional native ad above it. initViews takes the toolbar
 * from the binding; the list and ad container fields stay null until initData copies them.
 */
public final class SoundActivity extends BaseActivity {

    /**
     * Set in initViews from the nested toolbar binding; the title is only set after a null check.
     */
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    /**
     * Ad view found inside the inflated ad layout and kept so onDestroy can destroy it; stays null
     * when native ads are off or the container is missing.
     */
    public NativeAdsMod adView2;
    public static final int DEFAULT_FLAG = 0;

    /**
     * The adapter is built on this list; setupAds clears and refills it, so repeated calls do not
     * duplicate entries.
     */
    public final ArrayList<SoundItem> soundList = new ArrayList<>();

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent, so this view becomes the binding's root.
        View view = getLayoutInflater().inflate(R.layout.activity_sound, null, false);
        // Tracks the id of the view being looked up, reported if it is missing
        int missingId = R.id.mNativeAdContainer;
        // Each lookup must succeed before the next runs. For example, if the recycler is absent,
        // missingId holds mRecyclerView when the chain falls through to the exception.
        FrameLayout nativeAdContainer = (FrameLayout) ViewUtils.findChildViewById(R.id.mNativeAdContainer, view);
        if (nativeAdContainer != null) {
            missingId = R.id.mRecyclerView;
            RecyclerView recycler = (RecyclerView) ViewUtils.findChildViewById(R.id.mRecyclerView, view);
            if (recycler != null) {
                missingId = R.id.mViewAd;
                // The ad card is only checked for existence and is not passed to the binding.
                if ((CardView) ViewUtils.findChildViewById(R.id.mViewAd, view) != null) {
                    missingId = R.id.mViewToolbar;
                    View toolbarRoot = ViewUtils.findChildViewById(R.id.mViewToolbar, view);
                    if (toolbarRoot != null) {
                        Toolbar toolbarWidget = (Toolbar) toolbarRoot;
                        // The same toolbar view serves as both the root and the toolbar of the
                        // nested binding.
                        ToolbarBinding toolbarBinding = new ToolbarBinding(toolbarWidget, toolbarWidget, 1);
                        return new ActivitySoundBinding((ConstraintLayout) view, nativeAdContainer, recycler, toolbarBinding);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public final void initViews() {


        toolbar = ((ActivitySoundBinding) getBinding()).mViewToolbar.toolbar;
        // The toolbar is handed to setupToolbar before the null check on the next line.
        ViewUtils.setupToolbar(toolbar,SoundActivity.this );
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.string_sound_title));
        }
    }

    @Override
    public final void initData() {
        recyclerView = ((ActivitySoundBinding) getBinding()).mRecyclerView;
        adContainer = ((ActivitySoundBinding) getBinding()).mNativeAdContainer;


    }

    @Override
    public final void setupAds() {
        // With native ads off, the ad container is left untouched and only the list is built.
        if (isShowNativeAds()){
            View v;
            if (adContainer != null) {
                // Clearing first keeps repeated calls from stacking several ad layouts in the
                // container.
                adContainer.removeAllViews();
            }
            // Position 1 picks the layout variant with the button above; any other value picks the
            // below variant.
            if (getInsideAppPosition() == 1) {
                v = getLayoutInflater().inflate(R.layout.view_native_small_button_above, null);
                if (adContainer != null)
                    adContainer.addView(v);
            } else {
                v = getLayoutInflater().inflate(R.layout.view_native_small_button_bellow, null);
                if (adContainer != null)
                    adContainer.addView(v);
            }

            // The ad view is looked up only after the inflated layout is attached, so it is null
            // whenever the container is null.
            adView2 = adContainer != null ? (NativeAdsMod) adContainer.findViewById(R.id.mNativeAdsLoading) : null;
            // Loading needs both the utility's check and a found ad view; the callback is bound to
            // this activity.
            if (ViewUtils.canLoadAds(this) && adView2 != null){
                adView2.loadAd(getString(R.string.g_native), new AdLoadCallback(SoundActivity.this));
            }

        }
        // Cleared before refilling so each call leaves exactly fourteen entries.
        soundList.clear();
        List<SoundItem> soundsGet = new ArrayList<>();
        soundsGet.clear();
        // Each entry takes a display name, a sound resource, a second raw resource and a false
        // selected flag.
        soundsGet.add(new SoundItem("Cat meowing", R.raw.cat_meowing_sound, R.raw.cat_meowing, false));
        soundsGet.add(new SoundItem("Dog braking", R.raw.dog_barking, R.raw.dog, false));
        soundsGet.add(new SoundItem("Hey stay here", R.raw.hey_stay_here_sound, R.raw.hey_stay_here, false));
        soundsGet.add(new SoundItem("Whistle", R.raw.whistle_sound, R.raw.whistle, false));
        soundsGet.add(new SoundItem("Police car", R.raw.police_car, R.raw.police_car_anim, false));
        soundsGet.add(new SoundItem("Cruise ship", R.raw.cruise_ship, R.raw.cruise_ship_anim, false));
        soundsGet.add(new SoundItem("Car honk", R.raw.car_honk_sound, R.raw.car_honk, false));
        soundsGet.add(new SoundItem("Door bell", R.raw.doorbell, R.raw.door_bell, false));
        soundsGet.add(new SoundItem("Hello", R.raw.hello_sound, R.raw.hello_anim, false));
        soundsGet.add(new SoundItem("Wake up", R.raw.wake_up, R.raw.wake_up_anim, false));
        soundsGet.add(new SoundItem("Party horn", R.raw.party_horn_sound, R.raw.party_horn, false));
        soundsGet.add(new SoundItem("Cavalry", R.raw.cavalry_sound, R.raw.cavalry, false));
        soundsGet.add(new SoundItem("Policy whistle", R.raw.police_whistle_sound, R.raw.police_whistle, false));
        soundsGet.add(new SoundItem("Hocky horn", R.raw.hocky_horn, R.raw.hocky_horn_anim, false));


        soundList.addAll(soundsGet);

        // The adapter holds soundList itself, so later changes to that list reach it.
        SoundAdapter  soundsAdapter = new SoundAdapter(soundList, SoundActivity.this, new SoundClickListener(SoundActivity.this));
        // Two columns, so the fourteen entries fill seven rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(soundsAdapter);
        }


    }

    @Override
    public final void setupActions() {

    }

    @Override
    public final void onDestroy() {
        // Null when no ad layout was set up, for example when native ads are off.
        if (adView2 != null) {
            adView2.destroy();
        }

        super.onDestroy();
    }
    /**
     * When true, the home button finishes at once without an interstitial.
     */
    public boolean adShown;

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() == android.R.id.home) {
            // Finishes directly if an ad was already shown or back interstitials are off;
            // otherwise it shows the interstitial with a listener bound to this activity.
            if (adShown || !BaseActivity.isShowInterBackActivity()) {
                finish();
            } else {
                showInterstitialAd(new DispatchListener(9, this));
            }
        }
        // Returns true for every item, including ones other than home, so any selection counts as
        // handled.
        return true;
    }
}
