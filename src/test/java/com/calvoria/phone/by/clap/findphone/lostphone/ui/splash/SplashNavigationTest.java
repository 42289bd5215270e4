/*
 * Checks where the splash sends the user. A fresh install goes to the language screen. A stored
 * language and sound with both permissions granted goes home. A stored language with a missing
 * permission or an empty sound goes to the first sound screen. The first two cases let the splash
 * run on its own clock, while the last calls navigateNext directly on a splash that is only
 * created. storeLanguageAndSound writes the keys the language and sound screens save.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.language.LanguageActivity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound_first.FirstSoundActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.settings.ClapSettings;

@RunWith(RobolectricTestRunner.class)
public class SplashNavigationTest {
    private Application app;

    @Before
    public void appStartState() {
        app = RuntimeEnvironment.getApplication();
        // As BaseApplication.attachBaseContext leaves it for this application.
        ClapSettings.preferences = app.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
    }

    /** Runs the splash from its launch until it opens another screen, as the app does with no ad coming. */
    private Intent nextScreenAfterSplash() {
        // Only setup is called here; the start is read from the application's shadow rather than
        // the activity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Up to 300 steps of 100 ms each, 30 s of looper time in all. It returns null if nothing
        // was started by then.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    private void storeLanguageAndSound(String sound) {
        // commit writes synchronously, so the values are stored before any splash is built.
        ClapSettings.preferences.edit().putString("language", "en").putInt("user_setting_language", 1)
                .putString("sound_selected", sound).commit();
    }

    @Test
    public void freshInstallGoesOnWithoutAnAdToTheLanguageScreen() {
        Intent next = nextScreenAfterSplash();
        assertNotNull("the splash never moved on", next);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void languageSoundAndPermissionsStoredGoHome() {
        storeLanguageAndSound("Cat");
        // With both permissions granted and a non-empty sound, the splash must pick Home1Activity.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        Intent next = nextScreenAfterSplash();
        assertEquals(Home1Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void missingPermissionOrSoundGoesToFirstSound() {
        storeLanguageAndSound("Cat");
        // Only create() is run, and navigateNext is then called by hand, so the start read next
        // comes from that call.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        splash.navigateNext();
        // No permission was granted yet, which alone must send the user to the first sound screen.
        assertEquals(FirstSoundActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        // The grants stay in place while the sound is emptied, the other route to the first sound
        // screen.
        storeLanguageAndSound("");
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).create().get();
        again.navigateNext();
        assertEquals(FirstSoundActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
