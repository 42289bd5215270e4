/*
 * Flash settings buttons, told apart by kind. Any kind other than 0 behaves as the Off tab.
 */
package listener;

import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.flash.FlashSettingActivity;

/** Flash settings clicks by kind: 0 the default pattern, 1 the Off tab. */
public final class ToggleClickListener implements View.OnClickListener {
    public final FlashSettingActivity activity;
    public final int kind;

    public ToggleClickListener(FlashSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // Pattern 0 is stored, then the tab highlight is cleared and drawn again.
            activity.flashType = 0;
            activity.clearTabSelection();
            activity.selectCurrentTab();
        } else {
            // This mirrors the On branch in TabClickListener, passing false instead of true.
            activity.showOffTab();
            activity.setFlashActive(false);
        }
    }
}
