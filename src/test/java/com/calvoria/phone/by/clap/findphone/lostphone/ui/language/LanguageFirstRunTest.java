/*
 * Checks the first-run language screen under a German locale. After the list arrives from its
 * worker thread, the test expects English first and German second as the only selected item.
 * Tapping another row must move that single selection to it, and Done must store the row's code
 * under language and 1 under user_setting_language, then open the tutorial.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calvoria.phone.by.clap.findphone.lostphone.R;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.tutorial.TutorialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.settings.ClapSettings;
import model.LanguageItem;

/**
 * The de qualifier sets the German device locale, which the list is expected to lift into second
 * place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class LanguageFirstRunTest {
    @Before
    public void appStartState() {
        // The static ClapSettings.preferences must point at the clap_setting file before the
        // activity is built, because every later check reads through it.
        ClapSettings.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
    }

    @Test
    public void deviceLanguageLeadsSelectedAndATappedRowIsSavedOnDone() throws InterruptedException {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // The list is loaded on a worker thread and handed back to the main thread.
        for (int i = 0; i < 200 && activity.languages.isEmpty(); i++) {
            // Polls up to 200 times, 10 ms apart (about 2 s). The sleep lets the worker finish,
            // and idling the main looper runs the result it posted; if the list never fills,
            // get(0) below fails.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // English stays at the head; the device's German comes right after it, the only one selected.
        assertEquals("en", ((LanguageItem) activity.languages.get(0)).code);
        LanguageItem german = (LanguageItem) activity.languages.get(1);
        assertEquals("de", german.code);
        assertTrue(german.selected);

        // The fourth laid-out row is mapped back through getChildAdapterPosition, so the test does
        // not assume view order equals list order.
        View row = activity.recyclerView.getChildAt(3);
        LanguageItem tapped = (LanguageItem) activity.languages.get(activity.recyclerView.getChildAdapterPosition(row));
        row.findViewById(R.id.mView).performClick();
        // Exactly one item may stay selected: the tapped one. German loses its mark unless it is
        // that row.
        for (Object item : activity.languages) {
            assertEquals(item == tapped, ((LanguageItem) item).selected);
        }

        activity.findViewById(R.id.mTvDone).performClick();
        // Runs whatever Done posted before the preferences and the started intent are read.
        ShadowLooper.idleMainLooper();
        assertEquals(tapped.code, ClapSettings.preferences.getString("language", ""));
        // This is the same value SplashNavigationTest stores alongside a language before expecting
        // the splash to skip this screen.
        assertEquals(1, ClapSettings.preferences.getInt("user_setting_language", 0));
        // getNextStartedActivity gives null when nothing was started, hence the message on the
        // next check.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("Done opened nothing", next);
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
    }
}
