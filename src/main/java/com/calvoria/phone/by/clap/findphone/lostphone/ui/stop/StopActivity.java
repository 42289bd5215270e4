/*
 * Full-screen screen built around a Lottie animation that handles taps through a
 * MultiClickListener. In onCreate it hides the system bars and registers a receiver that closes
 * the activity when the "action_finish_stop" broadcast arrives, before calling super.onCreate. The
 * receiver is unregistered in onDestroy. The animation plays only while the activity is resumed.
 * setupAds stores a fixed list of eleven gradient drawables in SoundRepository.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.stop;

import data.SoundRepository;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;
import app.dialog.MultiClickListener;

import app.binding.StopBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calvoria.phone.by.clap.findphone.lostphone.R;

import utils.ViewUtils;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class StopActivity extends BaseActivity {

    public final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A null intent or action yields null, so the checks below skip it.
            String action = intent != null ? intent.getAction() : null;
            String actionFinishStop = "action_finish_stop";
            // Both the hash test and equals must pass; the isFinishing check keeps a repeated
            // broadcast from calling finish a second time.
            if (action != null && action.hashCode() == 1422480293 && action.equals(actionFinishStop) && !isFinishing()) {
                finish();
            }

        }
    };

    public StopActivity() {
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_stop, null, false);
        // Records the ID of the current lookup so the exception reports the missing view.
        int id;
        AppCompatTextView tvIntro = (AppCompatTextView) ViewUtils.findChildViewById(id = R.id.mTvIntro, root);
        if (tvIntro != null) {
            LottieAnimationView animView = (LottieAnimationView) ViewUtils.findChildViewById(id = R.id.mViewAnim, root);
            if (animView != null) {
                FrameLayout viewTop = (FrameLayout) ViewUtils.findChildViewById(id = R.id.mViewTop, root);
                if (viewTop != null) {
                    // The intro text view must exist but is not kept in the binding.
                    return new StopBinding(
                            (ConstraintLayout) root,
                            animView,
                            viewTop
                    );
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)
        ));
    }

    @Override
    public final void setupAds() {
        // Passes the eleven gradient drawable IDs in order from one to eleven, so the repository
        // sees them in that order.
        SoundRepository.setGradients(
                new Integer[]{
                        R.drawable.gradient_one,
                        R.drawable.gradient_two,
                        R.drawable.gradient_three,
                        R.drawable.gradient_four,
                        R.drawable.gradient_five,
                        R.drawable.gradient_six,
                        R.drawable.gradient_seven,
                        R.drawable.gradient_eight,
                        R.drawable.gradient_nine,
                        R.drawable.gradient_ten,
                        R.drawable.gradient_eleven
                }
        );
    }

    @Override
    public final void setupActions() {
        LottieAnimationView btnStop = ((StopBinding) getBinding()).animView;
        // Taps on the animation go to a MultiClickListener that holds this activity.
        btnStop.setOnClickListener(new MultiClickListener(9, this));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initViews() {

    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Lets the window draw past the screen edges, under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        androidx.appcompat.app.ActionBar w;
        // When there is no action bar, this step is skipped.
        if ((w = getSupportActionBar()) != null) w.hide();

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // The compat controller picks the implementation for the API level itself.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        // A swipe shows the bars for a short time, after which they hide again.
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // Hides the status and navigation bars together.
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        IntentFilter actionFinishStop = new IntentFilter();
        actionFinishStop.addAction("action_finish_stop");

        // Registered before super.onCreate, so the finish broadcast is handled from the earliest
        // point of the activity's life.
        ContextCompat.registerReceiver(
                this,
                finishReceiver,
                actionFinishStop,
                2
        );
        // Called only after the window flags, the bar settings and the receiver are in place.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registration in onCreate; the receiver stays active until the activity is
        // destroyed.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    /**
     * Pauses the animation while the activity is not in the foreground; onResume starts it again.
     */
    @Override
    public final void onPause() {
        ((StopBinding) getBinding()).animView.pauseAnimation();
        super.onPause();
    }

    /**
     * Restarts the animation each time the activity returns to the foreground.
     */
    @Override
    public final void onResume() {
        ((StopBinding) getBinding()).animView.playAnimation();
        super.onResume();
    }
}
