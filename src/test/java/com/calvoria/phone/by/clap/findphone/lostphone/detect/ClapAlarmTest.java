/*
 * Runs the clap-detection service under Robolectric with a scripted microphone and checks when the
 * alarm fires. Setup sets the clap count to 4, grants recording and makes the process look
 * backgrounded. It routes AudioRecord reads to the microphone queue, collects every MediaPlayer
 * created and then creates the service. clap feeds one loud buffer and one silent buffer after a
 * pause of fake time. alarmNotificationPosted looks for a notification that opens StopActivity.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioRecord;
import android.os.Vibrator;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.stop.StopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.settings.ClapSettings;

@RunWith(RobolectricTestRunner.class)
public class ClapAlarmTest {
    /** What the microphone hears next, one buffer per read; an empty queue reads as nothing yet. */
    private final BlockingQueue<short[]> microphone = new LinkedBlockingQueue<>();
    /**
     * Filled by the create listener, so a test can find the player the alarm started.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Application app;
    /**
     * Created anew for each test and destroyed in stopService, so no listening service outlives
     * its test.
     */
    private ServiceController<ClapFindPhoneService> controller;

    @Before
    public void listeningService() {
        app = RuntimeEnvironment.getApplication();
        ClapSettings.preferences = app.getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
        ClapSettings.setClapCount(4);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The app is in the background, so the alarm posts its notification.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        ShadowAudioRecord.setSourceProvider((AudioRecord record) -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                // poll does not block: an empty queue returns 0 samples at once, and each
                // non-empty read consumes one whole queued array.
                short[] next = microphone.poll();
                if (next == null) return 0;
                // Copies exactly size samples from the front of the queued array, which must
                // therefore hold at least that many.
                System.arraycopy(next, 0, buffer, offset, size);
                return size;
            }
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Every source reports a length of 60000 ms, so a player reaching END within the 15 s
        // advanced below was released, not played to completion.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        controller = Robolectric.buildService(ClapFindPhoneService.class).create();
    }

    @After
    public void stopService() {
        controller.destroy();
        // The source provider is static; clearing it keeps later tests from reading through this
        // test's queue.
        ShadowAudioRecord.clearSource();
    }

    /** A pause of quiet, then one sharp loud peak followed by silence, read to its end. */
    private void clap(long pauseMillis) throws InterruptedException {
        // The pause is fake main-looper time, so clap(3000) makes a three-second gap without
        // waiting in real time.
        ShadowLooper.idleMainLooper(pauseMillis, TimeUnit.MILLISECONDS);
        short[] peak = new short[4096];
        // One sample of 30000, close to the 32767 ceiling of a 16-bit sample, among 4095 zeros.
        peak[100] = 30000;
        microphone.put(peak);
        microphone.put(new short[4096]);
        // The silence is read only after the clap buffer has been handled.
        for (int i = 0; i < 500 && !microphone.isEmpty(); i++) Thread.sleep(10);
        // The loop above waits up to 5 s of real time (500 × 10 ms) for the reading thread to take
        // both buffers; idling then runs whatever it posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Matches on the content intent rather than an id: the alarm is the notification whose
     * PendingIntent targets StopActivity.
     */
    private boolean alarmNotificationPosted() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (n.contentIntent != null && StopActivity.class.getName().equals(
                    shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName())) return true;
        }
        return false;
    }

    @Test
    public void theSetNumberOfClapsRingsUntilTheSoundDurationEnds() throws InterruptedException {
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        // Three claps 500 ms apart stay one below the count of 4 set in setup.
        for (int i = 0; i < 3; i++) clap(500);
        assertFalse("three of four claps started the alarm", alarmNotificationPosted());
        assertFalse(shadowOf(vibrator).isVibrating());

        // The fourth clap of the series reaches the count.
        clap(500);
        assertTrue("four claps posted no notification opening the stop screen", alarmNotificationPosted());
        assertTrue("four claps did not vibrate", shadowOf(vibrator).isVibrating());
        // The player in STARTED state is taken as the alarm sound; get() fails the test if none is
        // playing.
        ShadowMediaPlayer ringing = players.stream().filter(p -> p.getState() == ShadowMediaPlayer.State.STARTED).findFirst().get();

        // Fifteen seconds of fake time fires every timer due in that span; the alarm's end must
        // come within it to pass the checks below.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertFalse("the alarm did not stop after sound_duration", shadowOf(vibrator).isVibrating());
        assertFalse(alarmNotificationPosted());
        assertEquals("the stopped sound kept its player", ShadowMediaPlayer.State.END, ringing.getState());
    }

    @Test
    public void clapsFarApartDoNotAddUp() throws InterruptedException {
        clap(500);
        clap(500);
        // Trace: claps 1 and 2 form a series. The 3000 ms gap resets it, so claps 3 and 4 make
        // only 2 and no alarm sounds. Claps 5 and 6 bring that new series to 4.
        clap(3000);
        clap(500);
        assertFalse("claps three seconds apart were counted as one series", alarmNotificationPosted());
        clap(500);
        clap(500);
        assertTrue(alarmNotificationPosted());
    }
}
