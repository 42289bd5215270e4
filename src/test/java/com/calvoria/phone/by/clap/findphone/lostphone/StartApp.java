/*
 * Drives one Robolectric run through the app's screens and reports each one. start launches the
 * launcher activity and then advances in 100 ms steps. On each step it idles the main looper and
 * drains started services. Whenever an activity in the app is started, it launches that activity
 * in place of the current one, so control follows the app's own navigation. report snapshots the
 * current screen once per launch, and collectTexts gathers its visible strings. The system
 * properties start.seconds and start.returning set the settle time and the stored starting state.
 */
package com.calvoria.phone.by.clap.findphone.lostphone;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.settings.ClapSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the app as Android starts it, from the manifest's launcher intent under the
 * real application, lets it run until it settles, prints each screen reached with its visible texts and writes a
 * PNG of each under target/screens/. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Each step idles 100 ms, so the step count is seconds × 10; the default 20 seconds gives 200
     * steps.
     */
    private static final int SETTLE_STEPS = Integer.getInteger("start.seconds", 20) * 10;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File screens = new File("target/screens");
        screens.mkdirs();
        System.out.println("application: " + app.getClass().getName());
        // Boolean.getBoolean reads a system property, for example -Dstart.returning=true; when it
        // is absent, the result is false.
        if (Boolean.getBoolean("start.returning")) {
            // A returning user: a language and a sound were saved and the permissions granted before.
            ClapSettings.preferences.edit().putString("language", "en").putInt("user_setting_language", 1)
                    .putString("sound_selected", "Cat").commit();
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        }
        // The intent comes from the manifest's launcher entry, so the first screen is whichever
        // activity the app declares for launch.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        // screen numbers the reports and PNG files, sinceLaunch counts steps since the last
        // launch, and reported allows one report per launched activity.
        int screen = 1;
        int sinceLaunch = 0;
        boolean reported = false;
        // The app runs until no new screen has opened for the settle time.
        while (sinceLaunch < SETTLE_STEPS && screen <= 30) {
            // Advances the main looper's clock by 100 ms, running everything due in that window.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            sinceLaunch++;
            Intent service;
            // Drained every step so only new starts are printed; the services are named here, not
            // run.
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                System.out.println("service started: " + service.getComponent());
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            // Each screen is shown as it stands one second after it opened, or as it leaves if sooner.
            if (!reported && (sinceLaunch == 10 || next != null)) {
                // Trace: a screen that starts nothing is reported at step 10, one second after it
                // opened. A screen that starts another activity at step 4 is reported at step 4,
                // just before the switch.
                report(activity, screen++, screens);
                reported = true;
            }
            // With no component, the intent names no class in this app, and launch could not
            // resolve it, so it is printed and dropped.
            if (next != null && next.getComponent() == null) {
                // Another app's screen (store, mail, browser): named, not run.
                System.out.println("intent to another app: " + next);
                next = null;
            }
            if (next == null) continue;
            activity = launch(next);
            // A fresh settle window for the new screen. The loop ends after SETTLE_STEPS steps
            // with no new screen, or once more than 30 reports have been numbered.
            sinceLaunch = 0;
            reported = false;
        }
    }

    /**
     * Resolves the component's class by name and builds it with the same intent, so its extras
     * arrive. setup runs create, start and resume, and the activity then gets 100 ms of looper
     * time for its first posted work. A null component would throw a NullPointerException here,
     * which is why start filters those intents out.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return controller.get();
    }

    /**
     * Captures one screen. After the wait, it gathers the visible texts of the window and of the
     * latest dialog if that is still up. It prints them with the class name and finishing state,
     * then draws the decor view into a bitmap saved as, for example, 03-MainActivity.png.
     */
    private static void report(Activity activity, int number, File folder) throws Exception {
        // Images load on background threads (Glide): give them a moment of real time to arrive.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        // getLatestDialog tracks dialogs across the whole run, so its texts are added only when it
        // is still showing and has a window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            texts.add("| dialog:");
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        String name = activity.getClass().getSimpleName();
        System.out.println("screen " + number + ": " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("  texts: " + String.join(" | ", texts));
        File png = new File(folder, String.format("%02d-%s.png", number, name));
        // A view not yet laid out measures 0, and Bitmap.createBitmap rejects a side of 0, so each
        // side is at least one pixel.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + png.getPath());
    }

    /**
     * Depth-first walk. A view that is not shown is skipped with its whole subtree, since isShown
     * also checks its ancestors. Non-empty TextView texts, buttons included, are added in tree
     * order with newlines flattened to spaces, so each stays on one report line.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
