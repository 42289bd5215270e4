/*
 * Runs the permission screen: it inflates the layout and insists that a fixed set of child views
 * exist, shows a native ad whose layout is picked from remote config, and keeps two switches, a
 * status text and the toolbar's enabled state in line with whether the required permissions are
 * held. initData stores the ad container that setupAds fills, so if setupAds ran with the
 * container still null, no ad layout would be added and no ad would load. The PermissionHelper
 * built in setupAds is shared by updatePermissionState, which runs on every resume, and by the
 * permission-result callback, which forwards results to it.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.permission;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.ActionClickListener;
import app.base.BaseActivity;
import app.functions.PermissionHelper;

import binding.PermissionBinding;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import utils.ViewUtils;

import listener.AdLoadCallback;
import listener.NotificationSwitchListener;

public final class PermissionActivity extends BaseActivity {

    /**
     * Ad view found inside whichever ad layout was added. It is null when no layout was added or
     * the layout lacks mNativeAdsLoading, and it is destroyed in onDestroy.
     */
    public NativeAdsMod nativeAds;
    /**
     * Set from the binding in initData, then emptied and filled with exactly one ad layout in
     * setupAds.
     */
    public FrameLayout adContainer;
    /**
     * Null until setupAds runs. While it is null, updatePermissionState treats the permissions as
     * not held and permission results are dropped.
     */
    public PermissionHelper permissionHelper;

    @NonNull
    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        // id always holds the view currently being looked up, so when a lookup fails the thrown
        // message names that first missing view. mImgAdvanceSetting, mImgNotification,
        // mLottieAnimationView and mTvPermission are only checked for presence and are not stored
        // in the binding.
        int id = R.id.mImgAdvanceSetting;
        if (ViewUtils.findChildViewById(R.id.mImgAdvanceSetting, view) != null) {
            id = R.id.mImgNotification;
            if (ViewUtils.findChildViewById(R.id.mImgNotification, view) != null) {
                id = R.id.mLottieAnimationView;
                if (ViewUtils.findChildViewById(R.id.mLottieAnimationView, view) != null) {
                    id = R.id.mNativeAdContainer;
                    FrameLayout nativeAdContainer = (FrameLayout) ViewUtils.findChildViewById(R.id.mNativeAdContainer, view);
                    if (nativeAdContainer != null) {
                        id = R.id.mSwitchNotification;
                        Switch switchNotification = (Switch) ViewUtils.findChildViewById(R.id.mSwitchNotification, view);
                        if (switchNotification != null) {
                            id = R.id.mSwitchPermission;
                            Switch switchPermission = (Switch) ViewUtils.findChildViewById(R.id.mSwitchPermission, view);
                            if (switchPermission != null) {
                                id = R.id.mTvActive;
                                AppCompatTextView tvActive = (AppCompatTextView) ViewUtils.findChildViewById(R.id.mTvActive, view);
                                if (tvActive != null) {
                                    id = R.id.mTvGo;
                                    TextView tvGo = (TextView) ViewUtils.findChildViewById(R.id.mTvGo, view);
                                    if (tvGo != null) {
                                        id = R.id.mTvPermission;
                                        if (ViewUtils.findChildViewById(R.id.mTvPermission, view) != null) {
                                            id = R.id.mViewAd;
                                            FrameLayout viewAd = (FrameLayout) ViewUtils.findChildViewById(R.id.mViewAd, view);
                                            if (viewAd != null) {
                                                id = R.id.mViewNotification;
                                                RelativeLayout viewNotification = (RelativeLayout) ViewUtils.findChildViewById(R.id.mViewNotification, view);
                                                if (viewNotification != null) {
                                                    id = R.id.mViewToolbar;
                                                    RelativeLayout viewToolbar = (RelativeLayout) ViewUtils.findChildViewById(R.id.mViewToolbar, view);
                                                    if (viewToolbar != null) {
                                                        return new PermissionBinding((ConstraintLayout) view, nativeAdContainer,
                                                                switchNotification, switchPermission, tvActive, tvGo, viewAd,
                                                                viewNotification, viewToolbar);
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
        // Example: if mTvGo is absent, id is R.id.mTvGo at this point and the message ends with
        // that view's full resource name in package:id/entry form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
        adContainer = ((PermissionBinding) getBinding()).mNativeAdContainer;
    }


    @Override
    public final void setupAds() {

        // Calling getPermissions here also shows or hides the notification row for the running API
        // level.
        permissionHelper = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                ? new PermissionHelper(this, getPermissions())
                : new PermissionHelper(this, getPermissions());
        if (isShowNativeAds()) {
            if (adContainer != null) {
                // Clears any ad layout added by an earlier call so the container holds only the
                // one added below.
                adContainer.removeAllViews();
            }
            View nativeAds;
            // Layout size and button position of the native ad come from remote config
            long sizeAds = FirebaseRemoteConfig.getInstance().getLong("native_permission_size");
            long posAds = FirebaseRemoteConfig.getInstance().getLong("native_permission_position_button");
            // Firebase returns 0 for a key with no value, which lands in the else branches. For
            // example, size 1 with position 0 picks the medium layout with the button below, while
            // both keys unset pick the small layout with the button below.
            if (sizeAds == 1) {
                if (posAds == 1) {
                    nativeAds = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_above, null);
                    if (adContainer != null) {
                        adContainer.addView(nativeAds);
                    }
                } else {
                    nativeAds = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_below, null);
                    if (adContainer != null) {
                        adContainer.addView(nativeAds);
                    }
                }
            } else {
                if (posAds == 1) {
                    nativeAds = getLayoutInflater().inflate(R.layout.view_native_small_border_button_above, null);
                    if (adContainer != null) {
                        adContainer.addView(nativeAds);

                    }
                } else {
                    nativeAds = getLayoutInflater().inflate(R.layout.view_native_small_border_button_bellow, null);
                    if (adContainer != null) {
                        adContainer.addView(nativeAds);

                    }
                }
            }
            // Looks the ad view up by id inside the container, so the same lookup works for
            // whichever of the four layouts was added.
            this.nativeAds = (adContainer != null) ? adContainer.findViewById(R.id.mNativeAdsLoading) : null;
            try {
                // Background is a rounded rectangle with a 12 px corner radius and a 2 px stroke.
                // If either colour string cannot be parsed, parseColor throws, the catch absorbs
                // it, and the container keeps its previous background.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor(getAdsBackgroundColor()));
                gradientDrawable.setCornerRadius(12);
                gradientDrawable.setStroke(2, Color.parseColor(getAdsStrokeColor()));
                if (adContainer != null) {
                    adContainer.setBackgroundDrawable(gradientDrawable);
                }
            } catch (Exception e) {
            }
            // The ad loads only when the ViewUtils check passes and an ad view was found;
            // AdLoadCallback receives this activity.
            if (ViewUtils.canLoadAds(this)
                    && this.nativeAds != null) {
                this.nativeAds.loadAd(getString(R.string.g_native_permission), new AdLoadCallback(this));
            }
        }

    }

    /**
     * Hooks the Go text to an ActionClickListener built with code 7 and the permission switch to a
     * NotificationSwitchListener built with code 0, each given this activity.
     */
    @Override
    public final void setupActions() {

        ((PermissionBinding) getBinding()).mTvGo.setOnClickListener(new ActionClickListener(this, 7));

        ((PermissionBinding) getBinding()).mSwitchPermission.setOnCheckedChangeListener(new NotificationSwitchListener(this, 0));

    }

    /**
     * Both switches and the status text reflect one combined answer for the whole list from
     * getPermissions, so on API 33 and later notification access counts as well as audio
     * recording.
     */
    public final void updatePermissionState() {
        boolean isPermissionGranted = permissionHelper != null && permissionHelper.hasPermissions(getPermissions());
        if (isPermissionGranted) {
            ((PermissionBinding) getBinding()).mSwitchPermission.setChecked(true);
            ((PermissionBinding) getBinding()).mSwitchNotification.setChecked(true);
            ((PermissionBinding) getBinding()).mTvActive.setText(getString(R.string.string_permission_allow));
        } else {
            ((PermissionBinding) getBinding()).mSwitchPermission.setChecked(false);
            ((PermissionBinding) getBinding()).mSwitchNotification.setChecked(false);
            ((PermissionBinding) getBinding()).mTvActive.setText(getString(R.string.string_permission_not_allow));
        }

        // The toolbar's enabled state follows the switch's checked state as read back after the
        // update above, not the local flag.
        boolean isChecked = ((PermissionBinding) getBinding()).mSwitchPermission.isChecked();
        RelativeLayout rlToolbar = ((PermissionBinding) getBinding()).mViewToolbar;
        setChildrenEnabled(rlToolbar, isChecked);
    }

    /**
     * Walks the tree depth-first, enabling or disabling every descendant. Each ViewGroup visited,
     * the top one included, gets alpha 1.0 or 0.8. Because alpha multiplies down the tree, a
     * nested group in a disabled tree draws at about 0.8 × 0.8 = 0.64.
     */
    public final void setChildrenEnabled(ViewGroup viewGroup, boolean isEnabled) {
        for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(isEnabled);
            if (child instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) child, isEnabled);
            }
        }

        viewGroup.setAlpha(isEnabled ? 1.0f : 0.8f);
    }

    /**
     * Returns RECORD_AUDIO, plus POST_NOTIFICATIONS from API 33 (TIRAMISU) on. As a side effect it
     * shows the notification row only when that second permission applies. It reads the binding,
     * so it must not be called before the binding exists.
     */
    public final String[] getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ((PermissionBinding) getBinding()).mViewNotification.setVisibility(View.VISIBLE);
            return new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.POST_NOTIFICATIONS
            };
        } else {
            ((PermissionBinding) getBinding()).mViewNotification.setVisibility(View.GONE);
            return new String[]{Manifest.permission.RECORD_AUDIO};
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checks on every resume, so the switches match the current permission state whenever
        // the screen comes back.
        updatePermissionState();
    }

    @Override
    public final void onDestroy() {
        // Destroys the ad view before super.onDestroy tears down the activity.
        if (nativeAds != null) {
            nativeAds.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the helper created in setupAds; nothing happens if setupAds has not
        // run yet.
        PermissionHelper permissionHelper = this.permissionHelper;
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}
