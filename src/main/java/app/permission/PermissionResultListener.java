/*
 * A one-argument function given the overall grant result; it keeps the MainActivity whose tab it
 * switches.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.MainActivity;

/** MainActivity's permission request: once all are granted the home tab is shown again. */
public final class PermissionResultListener implements Function1<Boolean, Unit> {
    public final MainActivity activity;

    public PermissionResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke(Boolean granted) {
        // Boolean.TRUE.equals treats null like false, so only a full grant acts, and a finishing
        // activity is left untouched.
        if (Boolean.TRUE.equals(granted) && !activity.isFinishing()) {
            activity.selectTab(MainActivity.DEFAULT_TAB_INDEX);
        }
        return Unit.INSTANCE;
    }
}
