/*
 * Confirms the tests run under the app's own BaseApplication, that the package's launch intent
 * resolves to SplashActivity, and that a splash built from that intent is not finishing right
 * after setup.
 */
package com.calvoria.phone.by.clap.findphone.lostphone.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import com.calvoria.phone.by.clap.findphone.lostphone.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {
    @Test
    public void launcherIntentOpensSplashUnderTheRealApplication() {
        Application app = RuntimeEnvironment.getApplication();
        // This fails if Robolectric built a plain Application, so BaseApplication.instance must be
        // set while the application is created.
        assertSame(app, BaseApplication.instance);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertFalse(splash.isFinishing());
    }
}
