/*
 * Checks the home screen's activation toggle. The first tap only opens ActiveClapDialog; its OK
 * starts ClapFindPhoneService and switches the label to deactivate. A second tap stops the service
 * and restores the label. Starts and stops are read from the application shadow, which records the
 * intents without running the service.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.detect.ClapFindPhoneService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.dialog.ActiveClapDialog;
import app.settings.ClapSettings;

@RunWith(RobolectricTestRunner.class)
public class HomeActivationTest {
    private Application app;

    @Before
    public void appStartState() {
        app = RuntimeEnvironment.getApplication();
        ClapSettings.preferences = app.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
    }

    @Test
    public void confirmedActivationStartsTheServiceAndDeactivationStopsIt() {
        Home1Activity home = Robolectric.buildActivity(Home1Activity.class).setup().get();
        TextView state = home.findViewById(R.id.tv_action);
        assertEquals(home.getString(R.string.string_home_tap_to_active), state.getText().toString());

        home.findViewById(R.id.iv_action).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ActiveClapDialog);
        // peek leaves the recorded start in place, so getNextStartedService below would still find
        // it.
        assertNull("started before the dialog was confirmed", shadowOf(app).peekNextStartedService());
        confirm.findViewById(R.id.tv_ok).performClick();
        // One second of fake time lets any work delayed after OK run before the service and label
        // are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the service was never started", started);
        assertEquals(ClapFindPhoneService.class.getName(), started.getComponent().getClassName());
        assertEquals(home.getString(R.string.string_home_tap_to_deactivate), state.getText().toString());

        home.findViewById(R.id.iv_action).performClick();
        // Stopping is recorded as the intent passed to stopService, so its class name shows which
        // service was stopped.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull("the service was never stopped", stopped);
        assertEquals(ClapFindPhoneService.class.getName(), stopped.getComponent().getClassName());
        // The label returns to tap-to-activate, the same text it showed before the first tap.
        assertEquals(home.getString(R.string.string_home_tap_to_active), state.getText().toString());
    }
}
