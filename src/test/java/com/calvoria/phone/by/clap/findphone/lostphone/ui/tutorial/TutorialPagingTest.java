/*
 * Checks the two-slide tutorial. The dot indicator has two dots, the button pages to the second
 * slide and reads Start there. Start opens the first sound screen when no sound is stored, and the
 * permission screen once sound_selected has a value. startFromLastSlide builds a new tutorial on
 * each call, so the same steps run before and after a sound is stored.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.permission.PermissionActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound_first.FirstSoundActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.settings.ClapSettings;

@RunWith(RobolectricTestRunner.class)
public class TutorialPagingTest {
    @Before
    public void appStartState() {
        ClapSettings.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
    }

    private String startFromLastSlide() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager2 pager = tutorial.findViewById(R.id.mViewPager);
        TextView button = tutorial.findViewById(R.id.mTvDone);
        // Two dots match the two slides that the single page turn below reaches.
        assertEquals(2, ((ViewGroup) tutorial.findViewById(R.id.mDotsIndicator)).getChildCount());

        button.performClick();
        // Lets the pager settle on page 1 before its current item and the button text are read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Start", button.getText().toString());

        button.performClick();
        // Reads this tutorial's own shadow, so only starts by this instance count.
        return shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void nextPagesOnAndStartOpensTheSoundOrPermissionScreen() {
        assertEquals(FirstSoundActivity.class.getName(), startFromLastSlide());

        // Any non-empty name is enough here; the second, fresh tutorial must see it and skip the
        // sound screen.
        ClapSettings.preferences.edit().putString("sound_selected", "Whistle").commit();
        assertEquals(PermissionActivity.class.getName(), startFromLastSlide());
    }
}
