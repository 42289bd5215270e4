/*
 * Checks the first sound picker. The grid has three columns and more than four cells. Clicking one
 * cell must leave it the only selected sound, store its name under sound_selected and make
 * ClapSettings.getSoundName return its resource id as text. Next must open the permission screen
 * and finish this one.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.sound_first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.settings.ClapSettings;
import model.SoundItem;

@RunWith(RobolectricTestRunner.class)
public class FirstSoundPickTest {
    @Before
    public void appStartState() {
        ClapSettings.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
    }

    @Test
    public void aPickedSoundIsSavedAndNextOpensPermissions() {
        FirstSoundActivity activity = Robolectric.buildActivity(FirstSoundActivity.class).setup().get();
        // Runs anything posted to the main thread during setup before the grid is inspected.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.findViewById(R.id.rcv_sound);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // More than four children are required because the fifth cell is read next.
        assertTrue(grid.getChildCount() > 4);

        View cell = grid.getChildAt(4);
        // Maps the cell back to its index in sounds rather than assuming position 4.
        SoundItem picked = (SoundItem) activity.sounds.get(grid.getChildAdapterPosition(cell));
        cell.performClick();
        for (Object sound : activity.sounds) {
            assertEquals(sound == picked, ((SoundItem) sound).selected);
        }
        // Both values must already be saved by the click itself, before Next is pressed.
        assertEquals(picked.name, ClapSettings.preferences.getString("sound_selected", ""));
        // The service plays android.resource://<package>/<sound_name>.
        assertEquals(String.valueOf(picked.soundResId), ClapSettings.getSoundName());

        activity.findViewById(R.id.tv_next).performClick();
        assertEquals(PermissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The picker must close itself, so returning does not show it again.
        assertTrue(activity.isFinishing());
    }
}
