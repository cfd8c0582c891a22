/*
 * Robolectric tests of signing in through the login web view. signIn launches the app and hands
 * the web view's client the callback URL carrying a sign-in code, as if the login page had
 * redirected there. nextActivity and waitForAlert then poll the main looper until the app reacts
 * with a new screen or an alert. These helpers are reused by SetupTest, SocialTest and the
 * dashboard tests. Tests that alter an account record restore it in a finally block, so later
 * tests see the original data.
 */
package com.calvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.activities.LoginConfirmationActivity;
import com.calvidor.activities.WebViewLoginActivity;
import com.calvidor.enterprise.ServiceEnterprise;
import com.calvidor.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void server() throws Exception {
        // The returned server is not kept here. Tests that need an account record call configure
        // again and read it from that result.
        StandInServer.configure();
    }

    /** Waits, running the main looper, until the activity starts another screen. */
    static Intent nextActivity(Activity activity) throws InterruptedException {
        // Up to 600 polls at 25 ms, about 15 seconds, to allow for the network work between the
        // callback and the next screen. Returns null if nothing starts.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    /** Waits, running the main looper, for an alert whose message starts with the text. */
    static String waitForAlert(Activity activity, String start) throws InterruptedException {
        // Matches only on the message's prefix but returns the whole message, so callers can
        // assert the full text. Returns null after about 15 seconds without a match.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof android.app.AlertDialog) {
                CharSequence message = shadowOf((android.app.AlertDialog) dialog).getMessage();
                if (message != null && message.toString().startsWith(start)) {
                    return message.toString();
                }
            }
            Thread.sleep(25);
        }
        return null;
    }

    static Activity signIn(String code) throws Exception {
        Activity login = AppLauncher.start();
        WebView webView = (WebView) login.findViewById(R.id.web_view);
        // The URL is the app's own callback plus "?code=" and the code, so the client handles it
        // as a finished login rather than an ordinary page load.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                ServiceEnterprise.PASSPORT_CALLBACK_URL + "?code=" + code);
        return login;
    }

    @Test
    public void knownCodeOpensTheConfirmationWithTheClientsName() throws Exception {
        Activity login = signIn("ALICE-SSO-CODE");
        Intent next = nextActivity(login);
        assertNotNull(next);
        assertEquals(LoginConfirmationActivity.class.getName(), next.getComponent().getClassName());
        Activity confirmation = Robolectric.buildActivity(LoginConfirmationActivity.class, next).setup().get();
        assertEquals("Welcome, Alice Nguyen",
                ((TextView) confirmation.findViewById(R.id.login_confirmation_name)).getText().toString());
        confirmation.findViewById(R.id.login_confirmation_btn_dashboard).performClick();
        Intent dashboard = shadowOf(confirmation).getNextStartedActivity();
        // The dashboard is built from the exact intent the confirmation button started, so the
        // signed-in name must reach it through that path.
        Activity usage = Robolectric.buildActivity(com.calvidor.activities.DashboardUsageActivity.class, dashboard).setup().get();
        assertEquals("Alice Nguyen",
                ((TextView) usage.findViewById(R.id.activity_dashboard_usage_user_name_textview)).getText().toString());
    }

    @Test
    public void anAccountWithNoPhonesOpensTheDashboard() throws Exception {
        org.json.JSONObject dan = StandInServer.configure().account("DAN-SSO-CODE");
        org.json.JSONArray phones = dan.getJSONArray("phone");
        // Swaps in an empty phone list for this account to check that a client without phones
        // still reaches the dashboard. The original list is put back in finally.
        dan.put("phone", new org.json.JSONArray());
        try {
            Activity dashboard = DashboardTest.dashboard("DAN-SSO-CODE");
            assertEquals("Dan Brown", DashboardTest.text(dashboard, R.id.activity_dashboard_usage_user_name_textview));
        } finally {
            dan.put("phone", phones);
        }
    }

    @Test
    public void aClientWithAnEmptyPostcodeSignsIn() throws Exception {
        org.json.JSONObject client = StandInServer.configure().account("DAN-SSO-CODE").getJSONObject("client");
        String postcode = client.getString("crnt_postcode");
        // Blanks the current postcode for this test only. Sign-in must still reach the
        // confirmation screen, and the value is restored afterwards.
        client.put("crnt_postcode", "");
        try {
            Intent next = nextActivity(signIn("DAN-SSO-CODE"));
            assertNotNull(next);
            assertEquals(LoginConfirmationActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            client.put("crnt_postcode", postcode);
        }
    }

    @Test
    public void unknownCodeShowsUnableToLogin() throws Exception {
        Activity login = signIn("NO-SUCH-CODE");
        // The whole message must match, not just the prefix waited for.
        assertEquals("Unable to login, please try again", waitForAlert(login, "Unable to login"));
        // The failed login leaves the user on the login screen rather than moving on.
        assertTrue(login instanceof WebViewLoginActivity);
    }
}
