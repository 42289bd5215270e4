/*
 * Checks the settings screen. The clap-count seek bar starts at the seeded count of 5. Moving it
 * to its maximum saves that value under number_of_claps and shows it in the text beside the bar,
 * and a freshly built screen starts from it. The stop-action and language rows open their screens,
 * and the screen is finishing after both clicks.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageHomeActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.stop.ActionStopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.ClapSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Starts are read from the application's shadow, which records activities started from any
     * context.
     */
    private Application app;

    @Before
    public void appPreferences() {
        app = RuntimeEnvironment.getApplication();
        ClapSettings.preferences = app.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        // Seeds a known count so the bar's starting progress can be checked.
        ClapSettings.setClapCount(5);
    }

    @Test
    public void clapCountIsSavedAndRowsOpenTheirScreens() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SeekBar claps = settings.findViewById(R.id.sb_number_clap);
        assertEquals(5, claps.getProgress());

        // Dragged to its end, the bar saves a count that the screen keeps when opened again.
        claps.setProgress(claps.getMax());
        // setProgress calls the bar's listener with fromUser false, so the saving path must not
        // depend on a drag by the user; getInt takes the default first, then the key.
        int saved = ClapSettings.getInt(0, "number_of_claps");
        assertEquals(claps.getMax(), saved);
        assertEquals(String.valueOf(saved), ((TextView) settings.findViewById(R.id.tv_number_clap)).getText().toString());
        // A second instance has to read the saved count back when it is created.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(saved, ((SeekBar) again.findViewById(R.id.sb_number_clap)).getProgress());

        settings.findViewById(R.id.view_action_stop).performClick();
        // The two starts come off the queue in click order: stop action first, then language.
        assertEquals(ActionStopActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.view_language).performClick();
        assertEquals(LanguageHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Finishing is checked only once, after both clicks, so this does not tell which row
        // closed the screen.
        assertTrue(settings.isFinishing());
    }
}
