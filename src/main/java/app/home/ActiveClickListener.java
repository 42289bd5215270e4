/*
 * Handles clicks on the home fragment's detection controls, with the mode given at construction
 * picking the action. Mode 0 stops the clap detection service if it is running and then switches
 * the bound views to their inactive look. Any other mode opens ReviewActivity. The fragment's
 * host, binding and listener are read at click time, so the click follows whatever state the
 * fragment holds when it is tapped.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.FragmentHomeBinding;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.detect.ClapFindPhoneService;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.review.ReviewActivity;

public final class ActiveClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 is the stop action, and every other value opens the review
     * screen.
     */
    public final int mode;
    public final HomeFragment fragment;

    public ActiveClickListener(HomeFragment homeFragment, int n) {
        this.mode = n;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        HomeFragment homeFragment = this.fragment;
        switch (n) {
            case 0: {
                Context context = homeFragment.host;
                // A null host means the fragment has no activity. The branch is skipped then, and
                // also when the service is not running, so the views change only after a stop
                // attempt.
                if (context != null && homeFragment.isServiceRunning(context)) {
                    try {
                        // A failed stop is only logged, and the views below are still switched to
                        // inactive.
                        context.stopService(new Intent(homeFragment.host, ClapFindPhoneService.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Switch the UI to the inactive state.
                    FragmentHomeBinding binding = (FragmentHomeBinding) homeFragment.binding;
                    // Each view access re-reads the binding and null-checks it, so a null binding
                    // (views destroyed) turns every step into a no-op instead of throwing.
                    TextView statusView = null;
                    View inactiveView;
                    if (binding != null) {
                        inactiveView = binding.inactiveView;
                    } else {
                        inactiveView = null;
                    }
                    if (inactiveView != null) {
                        inactiveView.setVisibility(View.VISIBLE);
                    }
                    FragmentHomeBinding binding1 = (FragmentHomeBinding) homeFragment.binding;
                    View activeView;
                    if (binding1 != null) {
                        activeView = binding1.activeView;
                    } else {
                        activeView = null;
                    }
                    if (activeView != null) {
                        activeView.setVisibility(View.GONE);
                    }
                    FragmentHomeBinding binding2 = (FragmentHomeBinding) homeFragment.binding;
                    if (binding2 != null) {
                        statusView = binding2.tvActiveStatus;
                    }
                    if (statusView != null) {
                        // This is the same string resource that the Home2Activity toggle compares
                        // against to decide that detection is off.
                        statusView.setText(homeFragment.getString(R.string.string_home_tap_to_active));
                    }
                    FragmentHomeBinding binding3 = (FragmentHomeBinding) homeFragment.binding;
                    if (binding3 != null) {
                        AppCompatImageView stateImage = binding3.ivActiveState;
                        if (stateImage != null) {
                            stateImage.setImageResource(R.drawable.ic_deactive);
                        }
                    }
                }
                return;
            }
            default: {
                // The Intent context here is the fragment's listener field, while mode 0 uses
                // host.
                homeFragment.startActivity(new Intent(homeFragment.listener, ReviewActivity.class));
                return;
            }
        }
    }
}
