/*
 * Runs the play screen. createBinding checks that the ad container, recycler view, ad card and
 * toolbar exist, binding the toolbar through its own ToolbarBinding. setupAds starts a countdown
 * timer whose duration comes from the saved clap settings. The timer is kept in a field so
 * onDestroy can cancel it when the screen goes away.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.play;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.SharedPrefsProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.settings.ClapSettings;

import binding.PlayBinding;
import databinding.ToolbarBinding;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import utils.ViewUtils;

import timer.PlayCountDownTimer;

public final class PlayActivity extends BaseActivity {

    public PlayCountDownTimer countDownTimer;

    @NonNull
    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_play, null, false);
        // id tracks the view being checked, so the exception below names the first one missing.
        int id = R.id.mNativeAdContainer;
        FrameLayout nativeAdContainer = (FrameLayout) ViewUtils.findChildViewById(R.id.mNativeAdContainer, view);
        if (nativeAdContainer != null) {
            id = R.id.mRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(R.id.mRecyclerView, view);
            if (recyclerView != null) {
                id = R.id.mViewAd;
                CardView viewAd = (CardView) ViewUtils.findChildViewById(R.id.mViewAd, view);
                if (viewAd != null) {
                    id = R.id.mViewToolbar;
                    View viewToolbar = ViewUtils.findChildViewById(R.id.mViewToolbar, view);
                    if (viewToolbar != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(viewToolbar);
                        return new PlayBinding((ConstraintLayout) view, nativeAdContainer, recyclerView, viewAd,
                                toolbarBinding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData() {

    }

    @Override
    public final void setupAds() {
        // ClapSettings.preferences is a static cache filled on first use from the private
        // "clap_setting" file, so later callers reuse the same SharedPreferences object.
        if (ClapSettings.preferences == null) {
            ClapSettings.preferences = SharedPrefsProvider.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        }
        SharedPreferences preferences = ClapSettings.preferences;
        // sound_duration falls back to 15000 when it was never saved. time is null only if no
        // SharedPreferences could be obtained, and in that case no timer starts.
        Integer time = preferences != null ? preferences.getInt("sound_duration", 15000) : null;
        if (time != null) {
            long timer = time.intValue();
            countDownTimer = new PlayCountDownTimer(this, timer);
            countDownTimer.start();
        }
    }

    @Override
    public final void setupActions() {

    }


    @Override
    public final void onDestroy() {
        // Stops the timer started in setupAds before the activity is destroyed; it is null if
        // setupAds never created one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
