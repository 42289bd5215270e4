/*
 * Robolectric tests of the rating dialog and the review screen, reading and writing the
 * clap_setting preferences that ClapSettings holds. The first test walks the dialog through its
 * states. With no star, Rate leaves it open and launches nothing. Five stars swap the title and
 * tip and select Rate. Rate then closes it, records the first review and opens this package's
 * store page. The second test taps the bad face on the review screen and then Ask, and expects a
 * chooser and the screen finishing.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calvoria.phone.by.clap.findphone.lostphone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.settings.ClapSettings;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.review.ReviewActivity;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    @Before
    public void appPreferences() {
        // ClapSettings keeps its preferences in a static field. Pointing it at the application's
        // clap_setting file before each test makes the dialog's reads and writes land where the
        // asserts look.
        ClapSettings.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("clap_setting", Context.MODE_PRIVATE);
    }

    @Test
    public void starsChangeTheDialogAndRateOpensTheStoreForFiveStars() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RateDialog dialog = new RateDialog(host);
        dialog.show();
        assertEquals(host.getString(R.string.string_review_case_0_title), dialog.resultTitle.getText().toString());

        // With no star chosen, Rate does nothing.
        dialog.rateButton.performClick();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());

        dialog.ratingBar.setRating(5f);
        // Idled so anything the rating change posted has run before the title, tip and button
        // state are read.
        ShadowLooper.idleMainLooper();
        assertEquals(host.getString(R.string.string_review_case_5_title), dialog.resultTitle.getText().toString());
        assertEquals(host.getString(R.string.string_review_case_5_tip), dialog.resultTip.getText().toString());
        assertTrue(dialog.rateButton.isSelected());

        dialog.rateButton.performClick();
        assertFalse(dialog.isShowing());
        // The default 0 stands for an absent key, so reading 1 shows the Rate click wrote
        // user_review_first.
        assertEquals(1, ClapSettings.preferences.getInt("user_review_first", 0));
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data string is built from the running package name, so the check follows whatever
        // application id the build uses.
        assertEquals("market://details?id=" + host.getPackageName(), store.getDataString());
    }

    @Test
    public void reviewScreenClosesAfterAskForHelp() {
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class).setup().get();
        review.findViewById(R.id.imgBad).performClick();
        // Idled so whatever the bad-face click posted has run before Ask is pressed.
        ShadowLooper.idleMainLooper();
        review.findViewById(R.id.btnAsk).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(review).getNextStartedActivity().getAction());
        assertTrue(review.isFinishing());
    }
}
