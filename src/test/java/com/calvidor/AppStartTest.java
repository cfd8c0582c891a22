/*
 * Checks the first screen in Robolectric. The application is the app's own class, the launcher
 * activity is WebViewLoginActivity, and the visible views found through AppLauncher.describe
 * include web_view and full_image.
 */
package com.calvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvidor.activities.WebViewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheSignInScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CalvidorApplication);
        Activity first = AppLauncher.start();
        assertEquals(WebViewLoginActivity.class, first.getClass());
        String screen = AppLauncher.describe(first);
        // The screen text is passed as the failure message, so a failed check lists every visible
        // id.
        assertTrue(screen, screen.contains("web_view"));
        assertTrue(screen, screen.contains("full_image"));
    }
}
