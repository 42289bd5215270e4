/*
 * Drives the permission screen through one grant. The screen starts with the switch off, the label
 * "Permission not granted" and the notification row shown. A click on the switch must request
 * microphone and notification permissions in one call. After both are granted and the screen is
 * paused and resumed, both switches read on and the label changes. Go then opens Home1Activity.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.settings.ClapSettings;

@RunWith(RobolectricTestRunner.class)
public class PermissionSwitchTest {
    @Before
    public void appStartState() {
        // Points ClapSettings at the clap_setting preferences before the screen reads any setting.
        ClapSettings.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
    }

    @Test
    public void switchAsksForMicAndNotificationsThenShowsGrantedAndGoOpensHome() {
        // The controller is kept so the test can drive pause and resume later.
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        Switch permissionSwitch = activity.findViewById(R.id.mSwitchPermission);
        TextView state = activity.findViewById(R.id.mTvActive);
        assertFalse(permissionSwitch.isChecked());
        // The label is compared in English, since no locale qualifier is set for this test.
        assertEquals("Permission not granted", state.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mViewNotification).getVisibility());

        permissionSwitch.performClick();
        // getLastRequestedPermission holds the array from the last request, and assertArrayEquals
        // also checks the order: microphone first.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // The system dialog pauses the screen; it resumes with the permissions granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        // No permission result callback is delivered in this test, so the switches and label can
        // only update from this pause and resume cycle.
        controller.pause().resume();
        assertTrue(permissionSwitch.isChecked());
        // The notification switch is separate from the main one and must also read on after the
        // grant.
        assertTrue(((Switch) activity.findViewById(R.id.mSwitchNotification)).isChecked());
        assertEquals("Permission granted", state.getText().toString());

        activity.findViewById(R.id.mTvGo).performClick();
        assertEquals(Home1Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
