/*
 * Routes clicks from several flash settings buttons through one class, with the kind given at
 * construction choosing the branch in onClick. Pattern buttons write the activity's flashType and
 * then redraw the tab selection. Apply shows the activity's waiting dialog and puts a
 * FlashTypeSaver on the activity's flashLoop queue, so the save runs off the main thread.
 */
package listener;

import android.view.View;

import app.base.BaseActivity;
import app.dialog.WaitingDialog;
import worker.ClapPollingTask;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.flash.FlashSettingActivity;
import com.google.firebase.components.CallbackDispatcher;

/** Flash settings clicks by kind: 0 back, 1 the SOS pattern, 2 Apply (saves in the background). */
public final class ActionClickListener implements View.OnClickListener {
    public final FlashSettingActivity activity;
    public final int kind;

    public ActionClickListener(FlashSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FlashSettingActivity activity = this.activity;
        // kind never changes for an instance, and any value other than 0 or 1 falls through to the
        // Apply branch.
        switch (kind) {
            case 0:
                if (!BaseActivity.Companion.isShowInterBackActivity()) {
                    activity.finish();
                } else {
                    activity.showInterstitialAd(new CallbackDispatcher(5, activity));
                }
                return;
            case 1:
                // The new pattern number is stored first, then the highlight is cleared and
                // applied again.
                activity.flashType = 2;
                activity.clearTabSelection();
                activity.selectCurrentTab();
                return;
            default: {
                WaitingDialog dialog = activity.loadingDialog;
                // The dialog is skipped while the activity is finishing, because a new window can
                // no longer be attached to it.
                if (dialog != null && !activity.isFinishing()) {
                    dialog.show();
                }
                ClapPollingTask task = activity.flashLoop;
                // Nothing is queued when flashLoop is absent. put can block until the queue
                // accepts the saver.
                if (task != null) {
                    try {
                        task.taskQueue.put(new FlashSettingActivity.FlashTypeSaver(activity));
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }
}
