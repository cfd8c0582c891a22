/*
 * Checks start-up with a login saved in the "PrefFile" shared preferences, renewal of the
 * long-term token and logging out. Tests write ISLOGGED and longTermToken straight into the
 * preferences, run AppLauncher.start, then check which activity comes next, what the preferences
 * hold and whether DataManager still caches the client detail.
 */
package com.calvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.calvidor.activities.LoginConfirmationActivity;
import com.calvidor.activities.WebViewLoginActivity;
import com.calvidor.manager.DataManager;
import com.calvidor.standin.StandInServer;
import com.calvidor.utils.Constants;
import com.calvidor.utils.LongTermTokenHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResumeTest {
    static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.configure();
    }

    /**
     * The same preferences file and mode the app keeps its login in.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
    }

    private static void savedLogin(String token) {
        // commit writes synchronously, so the values are there before the app starts reading them.
        prefs().edit().putBoolean(Constants.ISLOGGED, true).putString("longTermToken", token).commit();
    }

    @Test
    public void savedLoginSignsInAgainWithoutTheCode() throws Exception {
        savedLogin(server.account("BOB-SSO-CODE").getString("token"));
        // A token the server knows skips the SSO code and loads the client's details into
        // DataManager.
        Intent next = SignInTest.nextActivity(AppLauncher.start());
        assertEquals(LoginConfirmationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bob", DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().getClient().getFirstName());
    }

    @Test
    public void aSavedLoginTheServerNoLongerKnowsLogsOut() throws Exception {
        // A token the server does not know sends the app back to the web login.
        savedLogin("revoked-token");
        Intent next = SignInTest.nextActivity(AppLauncher.start());
        assertEquals(WebViewLoginActivity.class.getName(), next.getComponent().getClassName());
        // The default true makes the assertion fail if the key were merely removed; the app must
        // store false.
        assertFalse(prefs().getBoolean(Constants.ISLOGGED, true));
        assertNull(DataManager.getInstance().getMapDoLoginClientDetail());
    }

    @Test
    public void renewalKeepsACurrentTokenAndReplacesAnOldOne() throws Exception {
        String current = server.account("ALICE-SSO-CODE").getString("token");
        // Only the token is written, so the holder has to read it from the preferences.
        prefs().edit().putString("longTermToken", current).commit();
        assertEquals(current, LongTermTokenHolder.instance.getToken());
        // Once the server issues a new token, the saved one is old and the holder must fetch and
        // store the new one.
        String issued = server.issueToken("ALICE-SSO-CODE");
        assertEquals(issued, LongTermTokenHolder.instance.getToken());
        // The renewed token is also written back to the preferences.
        assertEquals(issued, prefs().getString("longTermToken", null));
    }

    @Test
    public void logOutFromTheSideMenuAndExitWithBack() throws Exception {
        SetupTest.signedIn("ALICE-SSO-CODE");
        Activity settings = org.robolectric.Robolectric.buildActivity(com.calvidor.activities.SettingActivity.class).setup().get();
        settings.findViewById(au.com.melvotia.android.R.id.btn_menu_click).performClick();
        // Back with the menu open asks to exit, and OK on that dialog finishes the screen.
        settings.onBackPressed();
        SetupTest.okOnLatestDialog();
        org.junit.Assert.assertTrue(settings.isFinishing());

        Activity screen = org.robolectric.Robolectric.buildActivity(com.calvidor.activities.SettingActivity.class).setup().get();
        // With the menu closed by the exit, one tap shows it.
        screen.findViewById(au.com.melvotia.android.R.id.btn_menu_click).performClick();
        // menuOut is static and shared by every menu screen, so it shows the menu state across
        // activities.
        org.junit.Assert.assertTrue(com.calvidor.activities.BaseMenuActivity.menuOut);
        screen.findViewById(au.com.melvotia.android.R.id.btnlogout).performClick();
        SetupTest.okOnLatestDialog();
        Intent next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        // Logging out returns to the web login, clears the saved flag and the cached detail, and
        // closes the menu.
        assertEquals(WebViewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs().getBoolean(Constants.ISLOGGED, true));
        assertNull(DataManager.getInstance().getMapDoLoginClientDetail());
        assertFalse(com.calvidor.activities.BaseMenuActivity.menuOut);
    }
}
