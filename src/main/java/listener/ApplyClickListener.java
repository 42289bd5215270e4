/*
 * Two vibration settings buttons share this listener, and kind tells them apart.
 */
package listener;

import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.vibration.VibrationSettingActivity;

/** Vibration settings clicks by kind: 0 the On tab, 1 the heartbeat pattern. */
public final class ApplyClickListener implements View.OnClickListener {
    public final VibrationSettingActivity activity;
    public final int kind;

    public ApplyClickListener(VibrationSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Picking the On tab also enables Apply. Any kind other than 0 takes the heartbeat branch.
        if (kind == 0) {
            activity.setOnTabStyle();
            activity.setApplyEnabled(true);
        } else {
            // Type 2 is stored before the selection is cleared and drawn again.
            activity.setVibrationType(2);
            activity.resetSelection();
            activity.selectCurrentType();
        }
    }
}
