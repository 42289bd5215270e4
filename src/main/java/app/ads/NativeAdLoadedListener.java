/*
 * Renders a freshly loaded native ad into a NativeAdsMod container. On each load it destroys the
 * ad the container was holding and stores the new one in the container's nativeAd field. It then
 * inflates the container's layoutId, binds each asset view it finds by id, and fills or hides
 * those views from the ad's assets. The result replaces the container's only child. The container
 * field is shared with the PaidEventListener attached at the end, which reads the container's
 * context from it.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Container whose nativeAd, layoutId and child views this listener replaces on every load.
     */
    public final NativeAdsMod adsView;

    public NativeAdLoadedListener(NativeAdsMod nativeAdsMod) {
        this.adsView = nativeAdsMod;
    }

    @Override
    public void onNativeAdLoaded(NativeAd loadedAd) {
        NativeAdsMod nativeAdsMod = this.adsView;
        NativeAd nativeAd = nativeAdsMod.nativeAd;
        if (nativeAd != null) {
            // The previous ad is destroyed before its reference is overwritten; skipping this
            // would leave the old ad alive with nothing pointing to it.
            nativeAd.destroy();
        }
        nativeAdsMod.nativeAd = loadedAd;
        // Inflated with a null root, so the layout's root layout attributes are not applied;
        // addView at the end gives it the container's default params instead.
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(nativeAdsMod.getContext()).inflate(nativeAdsMod.layoutId, null, false);
        // Read back after the assignment above, so this is the same object as loadedAd.
        NativeAd nativeAd2 = nativeAdsMod.nativeAd;
        // Each asset view is registered only if the layout contains it, so a layout may leave out
        // any of these ids; the fill steps below then check the registered view again.
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        if (mediaView != null) {
            nativeAdView.setMediaView(mediaView);
        }
        TextView textView = (TextView) nativeAdView.findViewById(R.id.ad_headline);
        if (textView != null) {
            nativeAdView.setHeadlineView(textView);
        }
        TextView textView2 = (TextView) nativeAdView.findViewById(R.id.ad_body);
        if (textView2 != null) {
            nativeAdView.setBodyView(textView2);
        }
        Button button = (Button) nativeAdView.findViewById(R.id.ad_call_to_action);
        if (button != null) {
            nativeAdView.setCallToActionView(button);
        }
        ImageView imageView = (ImageView) nativeAdView.findViewById(R.id.ad_app_icon);
        if (imageView != null) {
            nativeAdView.setIconView(imageView);
        }
        RatingBar ratingBar = (RatingBar) nativeAdView.findViewById(R.id.ad_stars);
        if (ratingBar != null) {
            nativeAdView.setStarRatingView(ratingBar);
        }
        TextView textView3 = (TextView) nativeAdView.findViewById(R.id.ad_advertiser);
        if (textView3 != null) {
            nativeAdView.setAdvertiserView(textView3);
        }
        // The headline only gets its text, with no change to its visibility, unlike the other
        // assets.
        if (nativeAdView.getHeadlineView() != null) {
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd2.getHeadline());
        }
        // A missing body, call to action, rating or advertiser keeps its space, while a missing
        // icon collapses.
        if (nativeAd2.getBody() == null) {
            if (nativeAdView.getBodyView() != null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            }
        } else if (nativeAdView.getBodyView() != null) {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd2.getBody());
        }
        if (nativeAd2.getCallToAction() == null) {
            if (nativeAdView.getCallToActionView() != null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            }
        } else if (nativeAdView.getCallToActionView() != null) {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd2.getCallToAction());
        }
        if (nativeAd2.getIcon() == null) {
            if (nativeAdView.getIconView() != null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            }
        } else if (nativeAdView.getIconView() != null) {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd2.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd2.getStarRating() == null) {
            if (nativeAdView.getStarRatingView() != null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            }
        } else if (nativeAdView.getStarRatingView() != null) {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd2.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd2.getAdvertiser() == null) {
            if (nativeAdView.getAdvertiserView() != null) {
                nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            }
        } else if (nativeAdView.getAdvertiserView() != null) {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd2.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called after all asset views are set, so the ad is bound to a view that already knows
        // which child shows which asset.
        nativeAdView.setNativeAd(nativeAd2);
        // Clearing first keeps exactly one ad view in the container even when loads repeat.
        nativeAdsMod.removeAllViews();
        nativeAdsMod.addView(nativeAdView);
        // Revenue reporting is attached to the ad now held by the container, which is loadedAd.
        nativeAdsMod.nativeAd.setOnPaidEventListener(new PaidEventListener(this));
    }
}
