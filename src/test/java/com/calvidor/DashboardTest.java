/*
 * Robolectric tests of the dashboard shown after sign-in: usage bars per phone, switching phones,
 * pull to refresh, usage pie charts, unlimited packs, session rejection and the side menu. Its
 * static helpers are shared with CallLogTest. dashboard signs in through SetupTest.signedIn and
 * opens the dashboard from the confirmation screen. waitUntil polls the main looper, phone reaches
 * into the account JSON so a test can add usage or plans and restore them, and tapSlice turns
 * slice values into a touch point.
 */
package com.calvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.activities.ChangePlanActivity;
import com.calvidor.activities.ConnectionActivity;
import com.calvidor.activities.DashboardUsageActivity;
import com.calvidor.activities.MessageFeedActivity;
import com.calvidor.activities.OrderNewSimActicity;
import com.calvidor.activities.PaymentPlanSelectDeviceActivity;
import com.calvidor.activities.SettingActivity;
import com.calvidor.standin.StandInServer;
import com.calvidor.utils.DateHelper;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Set once per class; tests change its account JSON and restore it in finally.
     */
    static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.configure();
    }

    /** Signs in from the app's start and opens the dashboard from the confirmation screen. */
    static Activity dashboard(String code) throws Exception {
        Activity confirmation = SetupTest.signedIn(code);
        confirmation.findViewById(R.id.login_confirmation_btn_dashboard).performClick();
        // The click only records the intent; the dashboard is built from it so it gets the
        // confirmation screen's extras.
        Intent next = shadowOf(confirmation).getNextStartedActivity();
        Activity dashboard = Robolectric.buildActivity(DashboardUsageActivity.class, next).setup().get();
        // Runs the work posted during setup before the wait begins.
        ShadowLooper.idleMainLooper();
        // The points rates arrive in the background after sign-in, as a person looks at the screen.
        waitUntil(() -> DashboardUsageActivity.loginClientDetailWSModel.getRedeemRate() > 0);
        return dashboard;
    }

    /** Runs the main looper until the condition holds. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // At most 600 rounds of 25 ms, about 15 s. Each round idles the main looper so posted
        // callbacks run, then sleeps so background threads can post their results.
        for (int i = 0; i < 600 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // The condition is called once more here, so it must be safe to call repeatedly; if time
        // ran out, this fails the test.
        assertTrue(condition.call());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JSONObject phone(String code, int index) throws Exception {
        // Calls configure again instead of using server. The tests expect edits to the returned
        // JSON to show up in what the app fetches next.
        return StandInServer.configure().account(code).getJSONArray("phone").getJSONObject(index);
    }

    @Test
    public void showsTheAccountsPhonesAndTheCurrentPeriodsUsage() throws Exception {
        Activity dashboard = dashboard("ALICE-SSO-CODE");
        assertEquals("Alice Nguyen", text(dashboard, R.id.activity_dashboard_usage_user_name_textview));
        // One spinner entry per phone on the account.
        assertEquals(2, ((Spinner) dashboard.findViewById(R.id.activity_dashboard_usage_phone_number_spinner)).getCount());
        // Today's five calls (1201 seconds, rounded up to 21 minutes) and 14 SMS; the previous period's records stay in it.
        assertEquals("21/300", text(dashboard, R.id.activity_dashboard_usage_voice_value_textview));
        assertEquals("14/200", text(dashboard, R.id.activity_dashboard_usage_sms_value_textview));
        assertEquals(70, ((ProgressBar) dashboard.findViewById(R.id.activity_dashboard_usage_sms_progressbar)).getProgress());
        assertEquals(View.GONE, dashboard.findViewById(R.id.data_frame).getVisibility());
        // currentEndDate must be the end of period 0, the period listed first.
        assertEquals(DashboardUsageActivity.listAllPeriod.get(0).getEndDate(), DashboardUsageActivity.currentEndDate);
        // The prepaid credit runs to the period's end.
        long days = DateHelper.getDaysBefore(DashboardUsageActivity.listAllPeriod.get(0).endDate.getTime());
        assertEquals(days + " days remaining", text(dashboard, R.id.day_remain_textview));

        // The payment button swaps the visible tab layout from the first to the second.
        dashboard.findViewById(R.id.button_dashboar_payment).performClick();
        assertEquals(View.GONE, dashboard.findViewById(R.id.activity_dashboard_usage_tabhost_layout1_2).getVisibility());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.activity_dashboard_usage_tabhost_layout2_2).getVisibility());
    }

    @Test
    public void switchingPhoneShowsThatPhonesUsage() throws Exception {
        final Activity dashboard = dashboard("ALICE-SSO-CODE");
        ((Spinner) dashboard.findViewById(R.id.activity_dashboard_usage_phone_number_spinner)).setSelection(1);
        // The selection loads in the background; data_frame showing marks that the second phone's
        // usage has arrived.
        waitUntil(() -> dashboard.findViewById(R.id.data_frame).getVisibility() == View.VISIBLE);
        assertEquals("200/2048", text(dashboard, R.id.activity_dashboard_usage_data_value_textview));
        assertEquals(View.GONE, dashboard.findViewById(R.id.voice_frame).getVisibility());
    }

    @Test
    public void pullToRefreshShowsUsageRecordedSince() throws Exception {
        final Activity dashboard = dashboard("BOB-SSO-CODE");
        assertEquals("17/500", text(dashboard, R.id.activity_dashboard_usage_voice_value_textview));
        JSONArray usage = phone("BOB-SSO-CODE", 0).getJSONArray("usage");
        // A 600-second call today adds 10 minutes, so the voice value should go from 17/500 to
        // 27/500.
        usage.put(new JSONObject().put("days_ago", 0).put("group", 1).put("number", "0412345678").put("seconds", 600));
        try {
            ((PullToRefreshScrollView) dashboard.findViewById(R.id.activity_dashboard_usage_scrollview)).setRefreshing();
            waitUntil(() -> text(dashboard, R.id.activity_dashboard_usage_voice_value_textview).equals("27/500"));
        } finally {
            // Removes the last record, the one added, so later tests see the seeded 17 minutes.
            usage.remove(usage.length() - 1);
        }
    }

    /** Taps the middle of the pie's slice at the index, as a finger does. */
    static void tapSlice(View pie, double[] values, int index) {
        double total = 0, before = 0;
        // before sums the values ahead of the slice at index; total sums all of them.
        for (int i = 0; i < values.length; i++) {
            total += values[i];
            before += i < index ? values[i] : 0;
        }
        // Slices are taken to start at the top (-90°) and run clockwise, and the tap aims at a
        // slice's middle. For {15, 5} and index 1: (15 + 2.5) / 20 × 360 = 315°, minus 90 gives
        // 225°.
        double angle = Math.toRadians(-90 + (before + values[index] / 2) / total * 360);
        // The radius is a quarter of the view's size. For 490 × 490, the centre is 245 and the
        // radius 122.5; at 225°, x = 245 + cos(225°) × 122.5 ≈ 158.4, and y is the same.
        float x = (float) (pie.getWidth() / 2.0 + Math.cos(angle) * pie.getWidth() / 4.0);
        float y = (float) (pie.getHeight() / 2.0 + Math.sin(angle) * pie.getHeight() / 4.0);
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point, 50 ms apart, make a tap rather than a drag or a long
        // press.
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the touch posted to the main looper before the caller checks the text.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void voiceChartShowsEachNumberCalledAndATappedSlicesTotals() throws Exception {
        final Activity dashboard = dashboard("ALICE-SSO-CODE");
        dashboard.findViewById(R.id.activity_dashboard_usage_inscrease_your_plan_voice_button_2).performClick();
        waitUntil(() -> dashboard.findViewById(R.id.activity_dashboard_usage_piechart_2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dashboard.findViewById(R.id.activity_dashboard_usage_progressbar_2).getVisibility());
        // The member first: three calls to Bob, 900 seconds.
        assertEquals("0400111222", text(dashboard, R.id.activity_dashboard_usage_chart_view_phone_number_textview));
        assertEquals("3 calls", text(dashboard, R.id.activity_dashboard_usage_chart_view_call_number_textview));
        assertEquals("15 min total", text(dashboard, R.id.activity_dashboard_usage_chart_view_minutes_total_textview));

        View pie = ((ViewGroup) dashboard.findViewById(R.id.chart_view_calvidor)).getChildAt(0);
        // Robolectric gives the view no size on its own, so the pie is laid out at 490 × 490 for
        // tapSlice to find a point.
        pie.layout(0, 0, 490, 490);
        // 15 minutes for the first number and 5 for the second; index 1 taps the 5-minute slice.
        tapSlice(pie, new double[] { 15, 5 }, 1);
        assertEquals("0398765432", text(dashboard, R.id.activity_dashboard_usage_chart_view_phone_number_textview));
        assertEquals("2 calls", text(dashboard, R.id.activity_dashboard_usage_chart_view_call_number_textview));
        assertEquals("| 5.0 min total", text(dashboard, R.id.activity_dashboard_usage_chart_view_minutes_total_textview));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.chart_dashboard_invite_contact_button).getVisibility());
        dashboard.findViewById(R.id.chart_dashboard_invite_contact_button).performClick();
        Intent invite = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(com.calvidor.activities.SendYourInvitation.class.getName(), invite.getComponent().getClassName());
        assertEquals("0398765432", invite.getStringExtra("phoneNumber"));

        // Back hides the chart and brings the progress bars back.
        dashboard.findViewById(R.id.chart_dashboard_usage_back_button).performClick();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.activity_dashboard_usage_progressbar_2).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.activity_dashboard_usage_piechart_2).getVisibility());

        // With two phones, changing the plan starts by picking the phone.
        dashboard.findViewById(R.id.activity_dashboard_usage_change_your_plan_voice_button_2).performClick();
        assertEquals(PaymentPlanSelectDeviceActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachSliceOfTheSmsChartShowsAndInvitesItsOwnNumber() throws Exception {
        final Activity dashboard = dashboard("ALICE-SSO-CODE");
        dashboard.findViewById(R.id.activity_dashboard_usage_inscrease_your_plan_voice_button_2).performClick();
        // The voice chart is opened and closed first, so the SMS chart opens after another chart
        // has been shown.
        waitUntil(() -> text(dashboard, R.id.activity_dashboard_usage_chart_view_minutes_total_textview).equals("15 min total"));
        dashboard.findViewById(R.id.chart_dashboard_usage_back_button).performClick();
        dashboard.findViewById(R.id.activity_dashboard_usage_inscrease_your_plan_sms_button_2).performClick();
        // Four SMS to each of Bob's numbers, then three to each of two others; the pie is their cost.
        waitUntil(() -> text(dashboard, R.id.activity_dashboard_usage_chart_view_call_number_textview).equals("4 sms"));
        assertEquals("1 total cost", text(dashboard, R.id.activity_dashboard_usage_chart_view_minutes_total_textview));

        View pie = ((ViewGroup) dashboard.findViewById(R.id.chart_view_calvidor)).getChildAt(0);
        pie.layout(0, 0, 490, 490);
        // Index 2: (2 + 0.375) / 3.5 × 360 ≈ 244.3°, minus 90 ≈ 154.3°, lower left of the centre.
        tapSlice(pie, new double[] { 1, 1, 0.75, 0.75 }, 2);
        assertEquals("0398765432", text(dashboard, R.id.activity_dashboard_usage_chart_view_phone_number_textview));
        assertEquals("3 sms", text(dashboard, R.id.activity_dashboard_usage_chart_view_call_number_textview));
        dashboard.findViewById(R.id.chart_dashboard_invite_contact_button).performClick();
        assertEquals("0398765432", shadowOf(dashboard).getNextStartedActivity().getStringExtra("phoneNumber"));
    }

    @Test
    public void aDataSliceShowsItsKilobytes() throws Exception {
        final Activity dashboard = dashboard("ALICE-SSO-CODE");
        ((Spinner) dashboard.findViewById(R.id.activity_dashboard_usage_phone_number_spinner)).setSelection(1);
        waitUntil(() -> dashboard.findViewById(R.id.data_frame).getVisibility() == View.VISIBLE);
        dashboard.findViewById(R.id.activity_dashboard_usage_inscrease_your_plan_data_button_2).performClick();
        waitUntil(() -> dashboard.findViewById(R.id.activity_dashboard_usage_piechart_2).getVisibility() == View.VISIBLE);
        View pie = ((ViewGroup) dashboard.findViewById(R.id.chart_view_calvidor)).getChildAt(0);
        pie.layout(0, 0, 490, 490);
        // A single slice: (0 + 0.5) / 1 × 360 = 180°, minus 90 gives 90°, straight below the
        // centre at (245, 367.5).
        tapSlice(pie, new double[] { 1 }, 0);
        // This period's two sessions, 150 and 50 MB, counted in kilobytes.
        assertEquals("204800.0 Kb", text(dashboard, R.id.activity_dashboard_usage_chart_view_minutes_total_textview));
    }

    @Test
    public void aSliceOfAMembersSecondNumberShowsThatNumber() throws Exception {
        final Activity dashboard = dashboard("BOB-SSO-CODE");
        dashboard.findViewById(R.id.activity_dashboard_usage_inscrease_your_plan_voice_button_2).performClick();
        waitUntil(() -> dashboard.findViewById(R.id.activity_dashboard_usage_piechart_2).getVisibility() == View.VISIBLE);
        // Both numbers are Alice's, one friend id: 15 minutes with her mobile, 2 with her tablet.
        View pie = ((ViewGroup) dashboard.findViewById(R.id.chart_view_calvidor)).getChildAt(0);
        pie.layout(0, 0, 490, 490);
        // Index 0: 7.5 / 17 × 360 ≈ 158.8°, minus 90 ≈ 68.8°, inside the 15-minute slice.
        tapSlice(pie, new double[] { 15, 2 }, 0);
        assertEquals("0412345678", text(dashboard, R.id.activity_dashboard_usage_chart_view_phone_number_textview));
        assertEquals("1 calls", text(dashboard, R.id.activity_dashboard_usage_chart_view_call_number_textview));
    }

    @Test
    public void aSessionTheServerNoLongerAcceptsGetsTheInvalidSessionPrompt() throws Exception {
        Activity dashboard = dashboard("BOB-SSO-CODE");
        JSONObject bob = server.account("BOB-SSO-CODE");
        String session = bob.getString("session_var");
        bob.put("session_var", "SESSION-BOB-NEW");
        try {
            // Here the rejected session is hit by the chart's request, and the alert shows on the
            // dashboard itself.
            dashboard.findViewById(R.id.activity_dashboard_usage_inscrease_your_plan_voice_button_2).performClick();
            assertNotNull(SignInTest.waitForAlert(dashboard, dashboard.getString(R.string.invalid_session)));
        } finally {
            bob.put("session_var", session);
        }
    }

    @Test
    public void anUnlimitedVoicePackShowsOnlyWhatWasUsed() throws Exception {
        JSONObject bobMobile = phone("BOB-SSO-CODE", 0);
        // plans keeps the original array, so finally can put it back whole.
        JSONArray plans = bobMobile.getJSONArray("productplan");
        // An unlimited pack's balance counts down from its cap of 35791394 minutes.
        bobMobile.put("productplan", new JSONArray().put(new JSONObject().put("@id", "599").put("amount", "50")
                .put("code", "RP9").put("name", "Voice unlimited").put("partition_incl_text", "35791394").put("expiry", "2027-01-02")));
        // The work phone has a limited ONOA pack and no voice pack.
        JSONArray workPlans = phone("BOB-SSO-CODE", 1).getJSONArray("productplan");
        workPlans.put(new JSONObject().put("@id", "597").put("amount", "5").put("code", "RP10")
                .put("name", "Calvidor voice 100").put("partition_incl_text", "100").put("expiry", "2027-01-02"));
        try {
            final Activity dashboard = dashboard("BOB-SSO-CODE");
            // Only the 17 used minutes show, with no "/cap" part, unlike the 17/500 in the
            // pull-to-refresh test.
            assertEquals("17", text(dashboard, R.id.activity_dashboard_usage_voice_value_textview));
            assertEquals(View.VISIBLE, dashboard.findViewById(R.id.unlimited_text_voice).getVisibility());
            assertEquals(View.VISIBLE, dashboard.findViewById(R.id.unlimited_text_onoa).getVisibility());

            ((Spinner) dashboard.findViewById(R.id.activity_dashboard_usage_phone_number_spinner)).setSelection(1);
            // The second phone loads in the background; voice_frame hiding marks that load as
            // done.
            waitUntil(() -> dashboard.findViewById(R.id.voice_frame).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, dashboard.findViewById(R.id.onoa_frame).getVisibility());
            assertEquals(View.GONE, dashboard.findViewById(R.id.unlimited_text_onoa).getVisibility());
        } finally {
            bobMobile.put("productplan", plans);
            // Only the one added plan is removed, leaving the seeded ones.
            workPlans.remove(workPlans.length() - 1);
        }
    }

    @Test
    public void eachMenuEntryOpensItsScreen() throws Exception {
        // The returned activity is dropped; the call runs for the sign-in it leaves behind.
        dashboard("ALICE-SSO-CODE");
        // entries and screens are parallel arrays: the menu entry at i must open the screen at i.
        int[] entries = { R.id.l_payment, R.id.l_buy_additional_sim, R.id.l_messages, R.id.l_connection, R.id.l_setting,
                R.id.l_change_plan };
        Class<?>[] screens = { PaymentPlanSelectDeviceActivity.class, OrderNewSimActicity.class, MessageFeedActivity.class,
                ConnectionActivity.class, SettingActivity.class, ChangePlanActivity.class };
        for (int i = 0; i < entries.length; i++) {
            // A new dashboard for each entry, because each click finishes the one clicked, as the
            // isFinishing check shows.
            Activity dashboard = Robolectric.buildActivity(DashboardUsageActivity.class).setup().get();
            dashboard.findViewById(entries[i]).performClick();
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertTrue(dashboard.isFinishing());
        }
    }
}
