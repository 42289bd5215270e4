/*
 * Back and two vibration patterns share one listener. Kinds 1 and 2 differ only in the type number
 * they store.
 */
package listener;

import android.view.View;

import app.base.BaseActivity;
import app.callback.ActionDispatcher;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.vibration.VibrationSettingActivity;

/** Vibration settings clicks by kind: 0 back, 1 the default pattern, 2 the tick-tock pattern. */
public final class ModeClickListener implements View.OnClickListener {
    public final VibrationSettingActivity activity;
    public final int kind;

    public ModeClickListener(VibrationSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Back finishes directly unless the shared BaseActivity flag is set. When it is set, back
        // goes through showInterstitialAd with an ActionDispatcher tagged 11.
        if (kind == 0) {
            if (!BaseActivity.Companion.isShowInterBackActivity()) {
                activity.finish();
            } else {
                activity.showInterstitialAd(new ActionDispatcher(11, activity));
            }
            return;
        }
        // Kind 1 maps to type 0, and every other kind, 2 included, maps to type 3.
        activity.setVibrationType(kind == 1 ? 0 : 3);
        activity.resetSelection();
        activity.selectCurrentType();
    }
}
