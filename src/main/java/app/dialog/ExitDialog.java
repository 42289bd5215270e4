/*
 * Builds the exit confirmation dialog: a full-width window with a title, an exit button, a cancel
 * button and an optional native ad. Remote config decides whether the ad block is shown and which
 * fill and stroke colors frame it. When it is shown, the ad layout is inflated into the container
 * and the NativeAdsMod inside it starts loading. ExitAdListener hides the shimmer when the load
 * ends.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.widget.nativeads.NativeAdsMod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Locale;

import utils.ViewUtils;

public final class ExitDialog extends Dialog {

    public final Context context;

    /**
     * Owner callback with one method per button, kept for the dialog's lifetime.
     */
    public final ExitListener listener;

    public TextView titleView;
    public Button cancelButton;
    public Button exitButton;
    public FrameLayout adContainer;
    public NativeAdsMod nativeAds;


    public ExitDialog(Context context, ExitListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_exit_app);
        Window window = getWindow();
        if (window != null) {
            // Full width, with height set by the content; the transparent resource replaces the
            // default window background behind the layout.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        titleView = findViewById(R.id.mTvTitle);
        cancelButton = findViewById(R.id.btnCancel);
        exitButton = findViewById(R.id.btnExit);
        adContainer = findViewById(R.id.mNativeAdContainer);
        if (titleView != null)
            titleView.setText(String.format(Locale.getDefault(), "%s ?", context.getString(R.string.string_home_exit_content)));
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_ads")) {
            if (adContainer != null)
                adContainer.removeAllViews();
            View rowView = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_below, null);
            if (adContainer != null)
                adContainer.addView(rowView);
            // Null when the container is missing, which also skips the load below.
            nativeAds = adContainer != null ? adContainer.findViewById(R.id.mNativeAdsLoading) : null;
            try {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // parseColor throws on an empty or malformed remote value. The catch then leaves
                // the container without the drawable, even if the fill color parsed, because the
                // background is set only after both colors succeed.
                gradientDrawable.setColor(Color.parseColor(FirebaseRemoteConfig.getInstance().getString("color_background_ads_native")));
                gradientDrawable.setCornerRadius(12f);
                gradientDrawable.setStroke(2, Color.parseColor(FirebaseRemoteConfig.getInstance().getString("color_stroke_ads_native")));
                if (adContainer != null)
                    adContainer.setBackgroundDrawable(gradientDrawable);
            } catch (Exception e) {
            }

            if (ViewUtils.canLoadAds(context) && nativeAds != null)
                nativeAds.loadAd(context.getString(R.string.g_native),
                        new ExitAdListener(ExitDialog.this));
        }
        if (exitButton != null)
            exitButton.setOnClickListener(new DismissClickListener(this, 0));
        if (cancelButton != null)
            cancelButton.setOnClickListener(new MultiClickListener(0, ExitDialog.this));
    }

    public interface ExitListener {
        void onCancelClicked();

        void onExitClicked();
    }
}
