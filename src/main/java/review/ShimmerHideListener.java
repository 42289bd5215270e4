/*
 * Reacts to native ad results for a review activity. When an ad loads, it hides the activity's
 * shimmer placeholder; when one fails, it does nothing.
 */
package review;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.review.ReviewActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;

public final class ShimmerHideListener implements NativeAdsMod.AdCallback {
    public final ReviewActivity activity;

    public ShimmerHideListener(ReviewActivity reviewActivity) {
        this.activity = reviewActivity;
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdLoaded() {
        ReviewActivity reviewActivity = this.activity;
        // A finishing activity is skipped, so no view lookup runs while it is being torn down.
        if (!reviewActivity.isFinishing()) {
            View findViewById = reviewActivity.findViewById(R.id.mShimmerFrameLayout);
            // Throws if the shimmer view is not in the activity's current layout.
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.mShimmerFrameLayout)");
            View view = (ShimmerFrameLayout) findViewById;
            // Hidden with GONE, so the shimmer also stops taking layout space.
            view.setVisibility(View.GONE);
        }
    }
}
