/*
 * Activity result callback for the sound detail screen. It holds the detail activity and the
 * intent it was created with.
 */
package requests;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.base.CallbackRegistration;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.detail.SoundDetailActivity;

/**
 * The success screen launched from the sound detail screen: when it comes back OK, the detail
 * screen closes too.
 */
public final class LaunchRequest implements CallbackRegistration.ResultCallback<ActivityResult> {
    public final SoundDetailActivity activity;
    public final Intent intent;

    public LaunchRequest(SoundDetailActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void accept(ActivityResult result) {
        // Any other result, such as RESULT_CANCELED after back, leaves the detail screen open.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.finish();
        }
    }
}
