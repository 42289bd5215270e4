/*
 * Routes clicks from two unrelated places through one listener: the home activity's detection
 * toggle and a sound list row. For the toggle, the status text itself serves as the on/off state.
 * When it equals the "tap to active" string, a dialog is opened to turn detection on. Otherwise
 * the views switch to the inactive look and the running service is stopped. For a row, the click
 * is passed to the adapter's callback together with that row's item.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.ActiveClapDialog;
import databinding.HomeBinding;
import callbacks.functions.UnaryFunction;
import androidx.core.content.ContextCompat;
import model.SoundItem;
import app.adapter.SoundAdapter;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.detect.ClapFindPhoneService;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home2Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.ActiveStateRefresher;

/**
 * Shared click handler with two pairings. In mode 0 the owner is a Home2Activity and the payload
 * its HomeBinding. In other modes the owner is a SoundAdapter and the payload a SoundItem. A
 * mismatched pairing throws ClassCastException.
 */
public final class ActiveToggleListener implements View.OnClickListener {
    /**
     * 0 selects the toggle path, and any other value selects the row path.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    public ActiveToggleListener(Object obj, int n, Object obj2) {
        this.mode = n;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        Object obj = this.payload;
        Object obj2 = this.owner;
        switch (n) {
            case 0: {
                Home2Activity home2Activity = (Home2Activity) obj2;
                HomeBinding home2Binding = (HomeBinding) obj;
                // The state comes from the displayed text, not from the service. The text compared
                // here and the text set in the else branch must therefore stay the same resource.
                if (Intrinsics.areEqual(((HomeBinding) home2Activity.getBinding()).tvActiveStatus.getText(),
                        home2Activity.getString(R.string.string_home_tap_to_active))) {
                    // Detection is off: ask the user to turn it on.
                    new ActiveClapDialog(home2Activity, new ActiveStateRefresher(home2Activity)).show();
                } else {
                    // Detection is on: switch the UI to the inactive state and stop the service.
                    HomeBinding binding = (HomeBinding) home2Activity.getBinding();
                    // The icon is loaded from mipmap here, while the fragment's version of this
                    // action uses a drawable resource.
                    Drawable drawable = ContextCompat.getDrawable(home2Activity, R.mipmap.ic_deactive);
                    binding.ivActiveState.setImageDrawable(drawable);
                    ((HomeBinding) home2Activity.getBinding()).tvActiveStatus.setText(home2Activity.getString(R.string.string_home_tap_to_active));
                    ((HomeBinding) home2Activity.getBinding()).activeAnimation.cancelAnimation();
                    ((HomeBinding) home2Activity.getBinding()).activeAnimation.setVisibility(View.GONE);
                    // This line uses the binding passed at construction, while the surrounding
                    // lines re-read the activity's binding each time.
                    home2Binding.inactiveAnimation.setVisibility(View.VISIBLE);
                    ((HomeBinding) home2Activity.getBinding()).inactiveAnimation.setVisibility(View.VISIBLE);
                    ((HomeBinding) home2Activity.getBinding()).inactiveAnimation.playAnimation();
                    // The stop runs after the UI change and only while the service is running. An
                    // exception is logged, and the UI stays inactive.
                    if (home2Activity.isServiceRunning(home2Activity)) {
                        try {
                            home2Activity.stopService(new Intent(home2Activity, ClapFindPhoneService.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            default: {
                SoundAdapter soundAdapter = (SoundAdapter) obj2;
                SoundItem soundItem = (SoundItem) obj;
                // A null callback means nothing is registered, so the click is dropped.
                UnaryFunction onSoundClick = soundAdapter.listener;
                if (onSoundClick != null) {
                    onSoundClick.transform(soundItem);
                }
                return;
            }
        }
    }
}
