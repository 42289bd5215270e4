/*
 * Checks that ClapSettings opens the application's clap_setting preferences by itself when its
 * static field is null. It also checks that absent keys return the defaults passed in and that the
 * setters' values read back. A second test shows that LocaleUtils.setLanguage writes into that
 * same file, next to the clap count.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvoria.phone.by.clap.findphone.lostphone.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClapSettingsTest {
    @Before
    public void freshPreferences() {
        // The field is static: each test opens the preferences of its own application.
        ClapSettings.preferences = null;
    }

    @Test
    public void settingsAreStoredInTheAppPreferencesAndReadBack() {
        // Guards the setup: the application Robolectric built from the manifest is the app's
        // BaseApplication, not a default Application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        // With nothing stored, getInt returns the passed default 4, and first_time reads true
        // before markFirstTimeDone.
        assertEquals(Integer.valueOf(4), ClapSettings.getInt(4, "number_of_claps"));
        assertTrue(ClapSettings.getBoolean("first_time"));

        ClapSettings.setClapCount(6);
        ClapSettings.setString("sound_name", "Cat");
        ClapSettings.markFirstTimeDone();

        assertEquals(Integer.valueOf(6), ClapSettings.getInt(4, "number_of_claps"));
        assertEquals("Cat", ClapSettings.getSoundName());
        assertFalse(ClapSettings.getBoolean("first_time"));
        // Read straight from the file, past ClapSettings, to show setString wrote into
        // clap_setting and not into some other store.
        assertEquals("Cat", RuntimeEnvironment.getApplication()
                .getSharedPreferences("clap_setting", Context.MODE_PRIVATE).getString("sound_name", ""));
    }

    @Test
    public void theLanguageIsSavedInTheSameFileAsTheClapSettings() {
        LocaleUtils.setLanguage(RuntimeEnvironment.getApplication(), "en");
        ClapSettings.setClapCount(6);
        SharedPreferences file = RuntimeEnvironment.getApplication().getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        assertEquals("en", file.getString("language", ""));
        // Both keys sit in one file, so the language write did not move ClapSettings to a
        // different preferences file.
        assertEquals(6, file.getInt("number_of_claps", 0));
    }
}
