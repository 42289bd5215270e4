/*
 * Checks that tapping the settings icon on Home1Activity starts SettingActivity at once when no
 * interstitial has loaded. The next started activity is read right after the click, with no looper
 * idling, so the start must happen inside the click handling.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads2.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class AdGatedStepTest {
    @Test
    public void settingsOpenAtOnceWhenNoInterstitialCame() {
        Home1Activity home = Robolectric.buildActivity(Home1Activity.class).setup().get();
        // The ad stand-in never delivers an ad.
        assertEquals(false, InterstitialAdManager.getInstance().isAdLoaded());

        home.findViewById(R.id.iv_setting).performClick();

        // Nothing has idled the main looper since the click, so work posted for later would leave
        // this null.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the settings step waited for an ad", next);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
