/*
 * Passed to the native ad loader for the home tab. A loaded ad and a failed load both hide the
 * shimmer placeholder, so it never stays up after loading ends.
 */
package app.home;

import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

/**
 * Native ad callback for HomeFragment: hides the shimmer placeholder in the fragment's view once
 * the load ends, with or without an ad.
 */
public final class AdLoadCallback implements NativeAdsMod.AdCallback {
    public final HomeFragment fragment;
    public final View view;

    public AdLoadCallback(HomeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        // Looks inside the view captured when the callback was made, not the fragment's current
        // view; a missing shimmer view is skipped.
        View shimmer = view.findViewById(R.id.mShimmerFrameLayout);
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdFailed() {
        onAdLoaded();
    }
}
