/*
 * Checks that a tap on the stop screen ends a ringing alarm. The clap service is created and its
 * alarm is started, so the vibrator runs, and the activity manager is told the service is running.
 * The tap must stop the vibration, leave the service not running and send a stop for it. It must
 * also open Home1Activity with review_app set to 1 and finish the stop screen.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.detect.ClapFindPhoneService;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.settings.ClapSettings;

@RunWith(RobolectricTestRunner.class)
public class StopAlarmTest {
    private Application app;

    @Before
    public void appStartState() {
        app = RuntimeEnvironment.getApplication();
        ClapSettings.preferences = app.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
    }

    @Test
    public void aTapStopsTheRingingAlarmAndGoesHome() {
        // Only create() runs; the alarm is started by calling startAlarm directly rather than
        // through a start command.
        ServiceController<ClapFindPhoneService> service = Robolectric.buildService(ClapFindPhoneService.class).create();
        service.get().startAlarm();
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        // Robolectric's vibrator shadow reports vibrating while a started vibration lasts, which
        // proves the alarm began.
        assertTrue(shadowOf(vibrator).isVibrating());
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ClapFindPhoneService.class);
        // Robolectric lists no running services unless told, so this entry makes a
        // running-services lookup find ClapFindPhoneService.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        StopActivity stop = Robolectric.buildActivity(StopActivity.class).setup().get();

        stop.findViewById(R.id.mViewAnim).performClick();
        // Runs whatever the tap posted to the main thread before the results are checked.
        ShadowLooper.idleMainLooper();

        assertFalse("the alarm kept vibrating", shadowOf(vibrator).isVibrating());
        assertFalse("the alarm is still running", service.get().isRunning());
        // The stopped-service queue records stopService calls, so a stop request naming this
        // service must have been made.
        assertEquals(ClapFindPhoneService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Home1Activity.class.getName(), home.getComponent().getClassName());
        // The default 0 tells a missing review_app extra apart from the expected 1.
        assertEquals(1, home.getIntExtra("review_app", 0));
        assertTrue(stop.isFinishing());
        // Destroys the created service so it does not outlive the test.
        service.destroy();
    }
}
