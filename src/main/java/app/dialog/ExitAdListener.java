package app.dialog;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

/**
 * Ad callback for ExitDialog: hides the shimmer once the load ends, with or without an ad.
 */
public final class ExitAdListener implements NativeAdsMod.AdCallback {

    public final ExitDialog dialog;

    public ExitAdListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdFailed() {
        onAdLoaded();
    }

    @Override
    public void onAdLoaded() {
        // The dialog's content must contain mShimmerFrameLayout, or the call below throws
        // NullPointerException.
        View findViewById = dialog.findViewById(R.id.mShimmerFrameLayout);
        ((ShimmerFrameLayout) findViewById).setVisibility(View.GONE);
    }
}
