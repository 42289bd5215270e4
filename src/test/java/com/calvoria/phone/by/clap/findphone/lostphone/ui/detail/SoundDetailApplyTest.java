/*
 * Checks the sound detail screen opened for the first repository sound. The first test taps the
 * duration button, expecting 30000 in sound_duration, then taps Apply. It polls until
 * SuccessActivity starts with the same sound and checks that both the name and the resource id
 * were saved. The second starts the preview with a 60 s fake media length and expects its player
 * released after 15 s of fake time.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.success.SuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import app.settings.ClapSettings;
import data.SoundRepository;
import model.SoundItem;

@RunWith(RobolectricTestRunner.class)
public class SoundDetailApplyTest {
    private Application app;

    @Before
    public void appPreferences() {
        app = RuntimeEnvironment.getApplication();
        ClapSettings.preferences = app.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
    }

    @Test
    public void durationButtonAndApplySaveTheSoundAndShowSuccess() throws InterruptedException {
        SoundItem cat = SoundRepository.getSounds().get(0);
        // The sound travels as a parcelable extra under sound_detail, the same key the success
        // screen's intent is checked for below.
        Intent open = new Intent(app, SoundDetailActivity.class).putExtra("sound_detail", cat);
        SoundDetailActivity detail = Robolectric.buildActivity(SoundDetailActivity.class, open).setup().get();

        detail.findViewById(R.id.mTvTwo).performClick();
        // The default 0 shows whether mTvTwo wrote anything; its value is 30000.
        assertEquals(30000, ClapSettings.preferences.getInt("sound_duration", 0));

        detail.findViewById(R.id.mTvApply).performClick();
        // The save runs on the polling thread (it waits 2 s there), then posts back to the main thread.
        Intent next = null;
        // Apply finishes on a real background thread, so this loop sleeps in real time. 200 × 50
        // ms allows up to 10 s, and the main looper is idled on each turn so the posted callback
        // can start the next screen.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("Apply never showed the success screen", next);
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cat.name, ((SoundItem) next.getParcelableExtra("sound_detail")).name);
        assertEquals(cat.name, ClapSettings.preferences.getString("sound_selected", ""));
        // getSoundName holds the resource id as text, while sound_selected holds the display name.
        assertEquals(String.valueOf(cat.soundResId), ClapSettings.getSoundName());
    }

    @Test
    public void thePreviewPlaysForTheSoundDurationThenReleasesThePlayer() {
        // A 60000 ms media length keeps the preview from completing on its own within the 15 s
        // advanced below, so END can only come from a release.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent open = new Intent(app, SoundDetailActivity.class).putExtra("sound_detail", SoundRepository.getSounds().get(0));
        SoundDetailActivity detail = Robolectric.buildActivity(SoundDetailActivity.class, open).setup().get();

        detail.findViewById(R.id.mImgStart).performClick();
        MediaPlayer player = detail.getMediaPlayer();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        // Fifteen seconds of fake time fires every timer due within it.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
