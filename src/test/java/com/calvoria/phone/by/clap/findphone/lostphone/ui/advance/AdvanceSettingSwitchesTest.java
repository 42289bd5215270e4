/*
 * Checks that the advanced settings screen shows and writes its preference keys. Setup stores a
 * mix of true and false, so each switch's starting state shows it read its own key. The test then
 * clicks the disco choice and toggles each switch once, checking the key after every click.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.CompoundButton;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.ClapSettings;

@RunWith(RobolectricTestRunner.class)
public class AdvanceSettingSwitchesTest {
    @Before
    public void appPreferences() {
        ClapSettings.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        // The values are mixed, so a switch that started at a fixed value instead of its key would
        // fail at least one check.
        ClapSettings.preferences.edit().putBoolean("lighting_screen_active", false).putBoolean("flash_active", true)
                .putBoolean("vibrate_active", false).putBoolean("event_disable_press_power", false)
                .putBoolean("event_disable_shake_phone", true).commit();
    }

    @Test
    public void switchesAndFlashTypeSaveTheirKeys() {
        AdvanceSettingActivity advance = Robolectric.buildActivity(AdvanceSettingActivity.class).setup().get();

        advance.findViewById(R.id.mChxDisco).performClick();
        // The disco choice stores 1; the default -1 tells an absent key apart from any stored
        // type.
        assertEquals(1, ClapSettings.preferences.getInt("flash_type", -1));

        int[] switches = {R.id.mSwitchLighting, R.id.mSwitchFlash, R.id.mSwitchVibrate, R.id.mSwitchPower, R.id.mSwitchShake};
        String[] keys = {"lighting_screen_active", "flash_active", "vibrate_active",
                "event_disable_press_power", "event_disable_shake_phone"};
        // mSwitchFlash starts true and is clicked to false in this loop, which is the state the
        // SOS check after the loop depends on.
        for (int i = 0; i < switches.length; i++) {
            CompoundButton toggle = advance.findViewById(switches[i]);
            // The default false matches nothing missing, since setup wrote all five keys.
            boolean stored = ClapSettings.preferences.getBoolean(keys[i], false);
            assertEquals(keys[i], stored, toggle.isChecked());
            toggle.performClick();
            // The default passed here is the old value, so a click that wrote nothing reads back
            // unchanged and fails.
            assertEquals(keys[i], !stored, ClapSettings.preferences.getBoolean(keys[i], stored));
        }
        // With the flash off, its type choice is greyed out.
        assertFalse(advance.findViewById(R.id.mChxSOS).isEnabled());
    }
}
