/*
 * Checks the flash settings screen. Off clears flash_active and disables the SOS choice, and on
 * sets it again. SOS then becomes the only selected type. Apply stores flash_type 2 on the polling
 * thread, and the posted callback then closes the screen.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.flash;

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
public class FlashSettingApplyTest {
    @Before
    public void appPreferences() {
        ClapSettings.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
    }

    @Test
    public void offOnSosAndApplySaveTheFlashSettings() throws InterruptedException {
        FlashSettingActivity flash = Robolectric.buildActivity(FlashSettingActivity.class).setup().get();

        flash.findViewById(R.id.tv_off).performClick();
        assertFalse(ClapSettings.preferences.getBoolean("flash_active", true));
        // With the flash off, SOS is disabled, so on is pressed again before SOS is clicked.
        assertFalse(flash.findViewById(R.id.tv_flash_sos).isEnabled());

        flash.findViewById(R.id.tv_on).performClick();
        assertTrue(ClapSettings.preferences.getBoolean("flash_active", false));
        flash.findViewById(R.id.tv_flash_sos).performClick();
        assertTrue(flash.findViewById(R.id.tv_flash_sos).isSelected());
        assertFalse(flash.findViewById(R.id.tv_flash_default).isSelected());

        flash.findViewById(R.id.mViewApply).performClick();
        // The type is saved on the polling thread, which then posts the close back to the main thread.
        for (int i = 0; i < 200 && !flash.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Judged missing only after 200 × 50 ms, up to 10 s of real time, of sleeping and idling.
        assertTrue("Apply never closed the screen", flash.isFinishing());
        // SOS chosen before Apply is stored as 2; -1 marks an absent key.
        assertEquals(2, ClapSettings.preferences.getInt("flash_type", -1));
    }
}
