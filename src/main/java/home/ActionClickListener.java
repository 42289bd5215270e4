/*
 * Routes Home1 taps to one action, chosen by kind at construction. Turning detection on here only
 * opens ActiveClapDialog with an ActivateCallback. Turning it off happens at once: the views are
 * updated and ClapFindPhoneService is stopped.
 */
package home;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.base.DispatchListener;
import app.dialog.ActiveClapDialog;
import databinding.Home1Binding;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.detect.ClapFindPhoneService;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.guide.GuideActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;
import com.google.firebase.components.CallbackDispatcher;

/**
 * Home1 clicks by kind: 0 guide, 1 turns detection on (after the confirm dialog) or off, 2 flash
 * settings and 3 the sound list, both after an interstitial.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Home1Activity activity;
    public final int kind;

    public ActionClickListener(Home1Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Home1Activity activity = this.activity;
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, GuideActivity.class));
                return;
            case 1: {
                Home1Binding binding = activity.getBinding();
                // The state is read from the action text: only "tap to active" counts as off.
                if (activity.getString(R.string.string_home_tap_to_active).contentEquals(binding.tvAction.getText())) {
                    // This path changes no views and starts no service itself.
                    new ActiveClapDialog(activity, new Home1Activity.ActivateCallback(activity)).show();
                } else {
                    // The off path resets the icon and text to the inactive look, so the next tap
                    // sees the tap-to-active text and opens the dialog again. The active animation
                    // is cancelled and hidden, and the finger animation is shown and restarted.
                    binding.ivAction.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_deactive));
                    binding.tvAction.setText(activity.getString(R.string.string_home_tap_to_active));
                    binding.mLottieAnimationView.cancelAnimation();
                    binding.mLottieAnimationView.setVisibility(View.GONE);
                    binding.viewFinger1AnimationView.setVisibility(View.VISIBLE);
                    binding.viewFinger1AnimationView.playAnimation();
                    // The views are switched before stopService, so a failure there is only logged
                    // and the screen still reads as off.
                    try {
                        activity.stopService(new Intent(activity, ClapFindPhoneService.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 2:
                activity.showInterstitialAd(new DispatchListener(2, activity));
                return;
            // Any kind other than 0, 1 and 2 takes this branch, not only 3, and like kind 2 it
            // waits on the interstitial.
            default:
                activity.showInterstitialAd(new CallbackDispatcher(6, activity));
        }
    }
}
