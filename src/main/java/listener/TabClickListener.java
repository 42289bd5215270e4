/*
 * Serves both the flash and the vibration settings screens, choosing first by the activity's
 * runtime type and then by kind. On the flash screen it stores a pattern or switches the flash on.
 * On the vibration screen it switches tabs, stores a pattern, or shows the waiting dialog and
 * queues a SaveVibrationTask on the activity's worker.
 */
package listener;

import android.app.Activity;
import android.view.View;

import app.dialog.WaitingDialog;
import worker.ClapPollingTask;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.flash.FlashSettingActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.vibration.VibrationSettingActivity;

/**
 * Serves two screens. Flash settings: 0 the disco pattern, 1 the On tab. Vibration settings: 0 the
 * Off tab, 1 the strong pattern, 2 Apply (saves in the background).
 */
public final class TabClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public TabClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Precondition: the activity must be one of the two settings screens. Anything that is not
        // FlashSettingActivity is cast to VibrationSettingActivity.
        if (activity instanceof FlashSettingActivity) {
            FlashSettingActivity flash = (FlashSettingActivity) activity;
            // On the flash screen, every kind except 0 takes the On tab branch.
            if (kind == 0) {
                flash.flashType = 1;
                flash.clearTabSelection();
                flash.selectCurrentTab();
            } else {
                flash.showOnTab();
                flash.setFlashActive(true);
            }
            return;
        }
        VibrationSettingActivity vibration = (VibrationSettingActivity) activity;
        switch (kind) {
            case 0:
                vibration.setOffTabStyle();
                // The Off tab disables Apply. The On tab in ApplyClickListener enables it.
                vibration.setApplyEnabled(false);
                return;
            case 1:
                vibration.setVibrationType(1);
                vibration.resetSelection();
                vibration.selectCurrentType();
                return;
            default: {
                WaitingDialog dialog = vibration.getLoadingDialog();
                // The dialog is not shown on a finishing activity, which can no longer attach a
                // window.
                if (dialog != null && !vibration.isFinishing()) {
                    dialog.show();
                }
                ClapPollingTask task = vibration.getVibrationWorker();
                // Nothing is queued without a worker. put can block until the queue takes the
                // task.
                if (task != null) {
                    try {
                        task.taskQueue.put(new VibrationSettingActivity.SaveVibrationTask(vibration));
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }
}
