/*
 * Opens the guide screen, checks that its first step text is shown and not empty, then taps the
 * back icon and expects the activity to finish.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.ClapSettings;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Before
    public void appPreferences() {
        ClapSettings.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
    }

    @Test
    public void showsTheGuideAndBackCloses() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        TextView firstStep = activity.findViewById(R.id.tv_1);
        assertEquals(View.VISIBLE, firstStep.getVisibility());
        // VISIBLE alone is not enough: isShown also needs the view attached and every ancestor
        // visible.
        assertTrue(firstStep.isShown());
        assertFalse(firstStep.getText().toString().isEmpty());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
