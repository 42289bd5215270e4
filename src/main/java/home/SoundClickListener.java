/*
 * One click class with two modes, set by which constructor built it. The mode is decided at click
 * time by whether binding is null.
 */
package home;

import android.view.View;

import app.ads2.DeferredAction;
import app.dialog.ActiveClapDialog;
import databinding.Home1Binding;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;

/**
 * With a binding: the guideline's confirm button, which closes the guideline and, while detection
 * is off, asks to turn it on. With a sound name: a sound chip, which opens the sound list with that
 * sound after an interstitial.
 */
public final class SoundClickListener implements View.OnClickListener {
    public final Home1Binding binding;
    public final Home1Activity activity;
    public final String soundName;

    public SoundClickListener(Home1Binding binding, Home1Activity activity, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.soundName = null;
    }

    public SoundClickListener(Home1Activity activity, String soundName) {
        this.binding = null;
        this.activity = activity;
        this.soundName = soundName;
    }

    @Override
    public final void onClick(View view) {
        if (binding != null) {
            // The guideline closes on every confirm, whatever the detection state. The dialog is
            // then offered only while the action text still reads tap-to-active, the same test
            // ActionClickListener uses.
            binding.viewGuideline.root.setVisibility(View.GONE);
            if (activity.getString(R.string.string_home_tap_to_active).contentEquals(binding.tvAction.getText())) {
                new ActiveClapDialog(activity, new Home1Activity.ActivateCallback(activity)).show();
            }
        } else {
            // The name is handed to DeferredAction with kind 0; this click itself opens nothing.
            activity.showInterstitialAd(new DeferredAction(activity, 0, soundName));
        }
    }
}
