/*
 * Checks the main screen's bottom tabs and its exit prompt. After setup, the content container
 * holds HomeFragment. The light, setting and home tabs swap in GuideFragment, SettingsFragment and
 * HomeFragment. Back then opens permissionDialog instead of finishing, and only its exit button
 * finishes the activity.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.guide.GuideFragment;
import app.home.HomeFragment;
import app.settings.ClapSettings;
import app.ui.settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void appPreferences() {
        ClapSettings.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
    }

    private Fragment shown(MainActivity activity) {
        // Fragment transactions commit asynchronously, so the main looper is idled before the
        // container is read.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mFmContent);
    }

    @Test
    public void tabsSwitchFragmentsAndBackAsksBeforeExit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);

        // The light tab maps to GuideFragment, as the next assert requires.
        activity.findViewById(R.id.mTvTabLight).performClick();
        assertTrue(shown(activity) instanceof GuideFragment);
        activity.findViewById(R.id.mTvTabSetting).performClick();
        assertTrue(shown(activity) instanceof SettingsFragment);
        activity.findViewById(R.id.mTvTabHome).performClick();
        assertTrue(shown(activity) instanceof HomeFragment);

        // Sent through the dispatcher, as a system back would be, so the activity's registered
        // callback gets it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.permissionDialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.permissionDialog.findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }
}
