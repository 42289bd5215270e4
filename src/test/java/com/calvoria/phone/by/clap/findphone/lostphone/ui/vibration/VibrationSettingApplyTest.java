/*
 * Checks the vibration screen. Off must store vibrate_active false and disable the heart-beat
 * choice, and On must store it true. Picking heart beat must select it and deselect the default.
 * Apply must store vibration_type 2 and close the screen once its background work is done.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.vibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.settings.ClapSettings;

@RunWith(RobolectricTestRunner.class)
public class VibrationSettingApplyTest {
    @Before
    public void appPreferences() {
        ClapSettings.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
    }

    @Test
    public void offOnHeartbeatAndApplySaveTheVibrationSettings() throws InterruptedException {
        VibrationSettingActivity vibration = Robolectric.buildActivity(VibrationSettingActivity.class).setup().get();

        vibration.findViewById(R.id.tv_off).performClick();
        // Each check passes the opposite of the expected value as its default, so a missing key
        // fails.
        assertFalse(ClapSettings.preferences.getBoolean("vibrate_active", true));
        assertFalse(vibration.findViewById(R.id.tv_vibration_heart_beat).isEnabled());

        vibration.findViewById(R.id.tv_on).performClick();
        assertTrue(ClapSettings.preferences.getBoolean("vibrate_active", false));
        vibration.findViewById(R.id.tv_vibration_heart_beat).performClick();
        assertTrue(vibration.findViewById(R.id.tv_vibration_heart_beat).isSelected());
        assertFalse(vibration.findViewById(R.id.tv_vibration_default).isSelected());

        vibration.findViewById(R.id.mViewApply).performClick();
        // The type is saved on the polling thread, which then posts the close back to the main thread.
        for (int i = 0; i < 200 && !vibration.isFinishing(); i++) {
            // Up to 200 rounds of 50 ms, about 10 s of real time. Sleeping gives the polling
            // thread time, and idling runs the close it posted.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("Apply never closed the screen", vibration.isFinishing());
        // The asserted 2 is what heart beat saves, and -1 as the default tells a missing key
        // apart.
        assertEquals(2, ClapSettings.preferences.getInt("vibration_type", -1));
    }
}
