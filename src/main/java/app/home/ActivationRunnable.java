/*
 * Executed after the home start tap. It starts ClapFindPhoneService, trying a foreground start
 * first, closes the loading dialog, switches the home views to the active state if the fragment's
 * binding still exists, and saves the activation count plus one. The count arrives through an
 * ObjectRef that the caller filled beforehand.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import app.base.BaseActivity;
import app.databinding.FragmentHomeBinding;
import app.settings.ClapSettings;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.detect.ClapFindPhoneService;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Runs after HomeFragment's start tap: starts the clap service, closes the loading dialog, shows
 * the active state and counts the activation under "user_active".
 */
public final class ActivationRunnable implements Runnable {
    public final BaseActivity activity;
    public final HomeFragment fragment;
    public final ObjectRef userActive;
    public final ObjectRef userReviewFirst;

    public ActivationRunnable(BaseActivity activity, HomeFragment fragment, ObjectRef userActive, ObjectRef userReviewFirst) {
        this.activity = activity;
        this.fragment = fragment;
        this.userActive = userActive;
        this.userReviewFirst = userReviewFirst;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, ClapFindPhoneService.class);
        // A refused foreground start falls back to a plain start.
        try {
            activity.startForegroundService(intent);
        } catch (Exception e) {
            try {
                // A second failure is only logged, and the steps below run either way.
                activity.startService(intent);
            } catch (Exception retryError) {
                retryError.printStackTrace();
            }
        }
        activity.dismissLoadingDialog();
        FragmentHomeBinding binding = (FragmentHomeBinding) fragment.binding;
        // binding is null once the fragment's view is gone. The view updates are then skipped, but
        // the count is still saved.
        if (binding != null) {
            binding.mImgStart.setVisibility(View.GONE);
            binding.mImgStop.setVisibility(View.VISIBLE);
            binding.mTvActive.setText(fragment.getString(R.string.string_home_tap_to_deactivate));
            binding.mImgStatus.setImageResource(R.drawable.ic_active);
        }
        // element must hold an Integer, or the cast throws. A value of 3 is saved as 4; a null
        // value skips saving.
        Integer count = (Integer) userActive.element;
        if (count != null && ClapSettings.preferences != null) {
            // apply writes in the background; the new value can be read back at once from the same
            // preferences object.
            ClapSettings.preferences.edit().putInt("user_active", count + 1).apply();
        }
    }
}
