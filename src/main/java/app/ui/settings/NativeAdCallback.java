/*
 * Receives the outcome of the native ad load started in SettingsFragment.onViewReady. On success
 * it hides the shimmer placeholder in the fragment's root view. A failed load leaves the
 * placeholder showing.
 */
package app.ui.settings;

import android.app.Activity;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

public final class NativeAdCallback implements NativeAdsMod.AdCallback {
    public final SettingsFragment fragment;
    public final View rootView;

    public NativeAdCallback(SettingsFragment settingsFragment, View view) {
        this.fragment = settingsFragment;
        this.rootView = view;
    }

    @Override // com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod.AdCallback
    public final void onAdFailed() {
    }

    @Override // com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod.AdCallback
    public final void onAdLoaded() {
        Activity activity = this.fragment.host;
        // finishing stays null when there is no host. Boolean.FALSE.equals therefore passes only
        // for an existing activity that is not finishing, and it does so without unboxing a null.
        Boolean finishing = activity != null ? Boolean.valueOf(activity.isFinishing()) : null;
        // Skipped when the fragment has lost its activity by the time loading finishes.
        if (Boolean.FALSE.equals(finishing)) {
            // The lookup uses the root view captured at construction, not the current binding. The
            // cast requires this id to name a ShimmerFrameLayout in that view.
            View view = this.rootView.findViewById(R.id.mShimmerFrameLayout);
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
            shimmerFrameLayout.setVisibility(View.GONE);
        }
    }
}
