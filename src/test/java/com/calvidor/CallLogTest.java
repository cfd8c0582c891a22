/*
 * Robolectric tests of the call-log and usage-list screens reached from the dashboard, run against
 * account data from StandInServer. Each test signs in through DashboardTest.dashboard and clicks a
 * view. It then builds the next activity from the intent the click recorded, since Robolectric
 * records started intents instead of launching them. Rows load in the background, so the helpers
 * poll with DashboardTest.waitUntil. Tests that change the shared account JSON restore it in
 * finally blocks, so the other tests see the seeded records.
 */
package com.calvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.activities.CallLogActivity;
import com.calvidor.activities.DashboardUsageListActivity;
import com.calvidor.activities.DashboardUsageListDetailActivity;
import com.calvidor.activities.DashboardUsageListDetailFilteredActivity;
import com.calvidor.model.ItemDashboardUsageListModel;
import com.calvidor.model.PeriodModel;
import com.calvidor.standin.StandInServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CallLogTest {
    /**
     * Set once per class; tests change its account JSON to alter what the app fetches next.
     */
    static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.configure();
    }

    /** Opens the screen the view's click starts, and waits for its first page. */
    static Activity open(Activity from, int clicked, Class<? extends Activity> screen) throws Exception {
        from.findViewById(clicked).performClick();
        // performClick only records the intent, so the activity is built from that intent by hand
        // and keeps its extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listItem_user_list_content);
        // Waits for at least one row, so open cannot reach a screen whose first page is empty.
        // waitUntil fails after its time limit.
        DashboardTest.waitUntil(() -> rows(list) > 0);
        return activity;
    }

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.listItem_user_list_content);
    }

    /** The rows shown, without the footer. */
    static int rows(ListView list) {
        // The footer is the load-more row. Subtracting it counts data rows only, and a list with
        // no adapter yet counts 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    static ItemDashboardUsageListModel row(Activity activity, int position) {
        return (ItemDashboardUsageListModel) list(activity).getItemAtPosition(position);
    }

    static TextView loadMore(Activity activity) {
        ListView list = list(activity);
        // The footer sits at the adapter's last position. Its view is asked for afresh on every
        // call, so its visibility reflects the adapter's state at that moment.
        return (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    static void waitForRows(final Activity activity, final int count) throws Exception {
        // The count must match exactly, so a list that overshoots also fails once waitUntil runs
        // out.
        DashboardTest.waitUntil(() -> rows(list(activity)) == count);
    }

    static void filter(Activity activity, int type, int period) throws Exception {
        activity.findViewById(R.id.btn_filter).performClick();
        // This idle lets the popup show before it is looked up.
        ShadowLooper.idleMainLooper();
        android.widget.PopupWindow window = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((Spinner) window.getContentView().findViewById(R.id.spn_usage_type)).setSelection(type);
        ((Spinner) window.getContentView().findViewById(R.id.spn_period_of_time)).setSelection(period);
        // This idle runs both spinners' selection callbacks before Done, so Done sees both
        // choices. type and period are spinner positions.
        ShadowLooper.idleMainLooper();
        window.getContentView().findViewById(R.id.btn_done).performClick();
    }

    @Test
    public void theSmsBarListsThatPhonesSmsNewestFirstTwelveAtATime() throws Exception {
        Activity sms = open(DashboardTest.dashboard("ALICE-SSO-CODE"), R.id.activity_dashboard_usage_sms_progressbar, CallLogActivity.class);
        // The usage bar counts 14 SMS and a page holds 12, so load more adds the last 2: 12 + 2 =
        // 14.
        assertEquals(12, rows(list(sms)));
        // The pack expires with the period.
        String expiry = new SimpleDateFormat("dd MMM yyyy").format(com.calvidor.activities.DashboardUsageActivity.listAllPeriod.get(0).endDate.getTime());
        assertEquals("Used 14/ 200 SMS - Pack expires on " + expiry, ((TextView) sms.findViewById(R.id.usage_txt)).getText().toString());
        // substring(11) drops the "yyyy-MM-dd " prefix, leaving only the time, so the check holds
        // on any day.
        assertEquals("16:15:00", row(sms, 0).getPeriodDate().substring(11));
        assertEquals("SMS", row(sms, 0).getType());
        assertEquals(View.VISIBLE, loadMore(sms).getVisibility());
        loadMore(sms).performClick();
        waitForRows(sms, 14);
        assertEquals("13:00:00", row(sms, 13).getPeriodDate().substring(11));
        // Once the last page is in, the footer is hidden.
        assertEquals(View.GONE, loadMore(sms).getVisibility());
    }

    @Test
    public void listAllShowsEveryGroup() throws Exception {
        Activity all = open(DashboardTest.dashboard("ALICE-SSO-CODE"), R.id.btn_dashboard_usage_list_all_2, CallLogActivity.class);
        // 20 records this period: the newest is the data session at 19:00.
        assertEquals(12, rows(list(all)));
        assertEquals("Data", row(all, 0).getType());
        assertEquals(View.VISIBLE, loadMore(all).getVisibility());
    }

    @Test
    public void aFilterAfterLoadMoreStartsFromItsFirstPage() throws Exception {
        final Activity log = open(DashboardTest.dashboard("ALICE-SSO-CODE"), R.id.activity_dashboard_usage_sms_progressbar, CallLogActivity.class);
        loadMore(log).performClick();
        waitForRows(log, 14);
        // Type position 4 and period position 0 leave a single data row. The 14 loaded SMS rows
        // are dropped rather than kept under it.
        filter(log, 4, 0);
        waitForRows(log, 1);
        assertEquals("Data", row(log, 0).getType());
        assertEquals("20480", row(log, 0).getDetail());

        // The voice call three days into the previous period.
        @SuppressWarnings("unchecked")
        ArrayList<PeriodModel> periods = (ArrayList<PeriodModel>) log.getIntent().getSerializableExtra("listPeriod");
        // Calendar.add changes its object in place, so a copy is shifted.
        Calendar day = (Calendar) periods.get(1).startDate.clone();
        day.add(Calendar.DAY_OF_MONTH, 3);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        // The test expects period spinner position 1 to be periods.get(1).
        int position = 1;
        filter(log, 2, position);
        // The previous filter already left one row, so waiting on the count would pass at once.
        // Waiting for the Voice type waits for the new reply.
        DashboardTest.waitUntil(() -> "Voice".equals(row(log, 0).getType()));
        assertEquals(1, rows(list(log)));
        assertEquals(date + " 10:00:00", row(log, 0).getPeriodDate());
        assertEquals("600", row(log, 0).getDetail());
    }

    @Test
    public void loadMoreAfterAFullLastPageAddsNothing() throws Exception {
        org.json.JSONArray usage = DashboardTest.phone("BOB-SSO-CODE", 0).getJSONArray("usage");
        // seeded keeps the original length, so finally removes exactly the added records even when
        // an assertion fails midway.
        int seeded = usage.length();
        // Two calls this period, and ten more: twelve, one full page.
        for (int i = 0; i < 10; i++) {
            // "20:0" + i gives 20:00:00 through 20:09:00, ten distinct times; i stays below 10, so
            // the minutes keep two digits.
            usage.put(new JSONObject().put("days_ago", 0).put("time", "20:0" + i + ":00").put("group", 1)
                    .put("number", "0412345678").put("seconds", 60));
        }
        try {
            final Activity all = open(DashboardTest.dashboard("BOB-SSO-CODE"), R.id.btn_dashboard_usage_list_all_2, CallLogActivity.class);
            assertEquals(12, rows(list(all)));
            assertEquals(View.VISIBLE, loadMore(all).getVisibility());
            loadMore(all).performClick();
            // The next page comes back empty, which only hides the footer; the count stays 12.
            DashboardTest.waitUntil(() -> loadMore(all).getVisibility() == View.GONE);
            assertEquals(12, rows(list(all)));
        } finally {
            while (usage.length() > seeded) {
                usage.remove(usage.length() - 1);
            }
        }
    }

    @Test
    public void theSearchBoxNarrowsTheRows() throws Exception {
        Activity log = open(DashboardTest.dashboard("ALICE-SSO-CODE"), R.id.activity_dashboard_usage_sms_progressbar, CallLogActivity.class);
        ((EditText) log.findViewById(R.id.edt_search)).setText("0411222333");
        // Rows are counted right after setText with no wait, so the search narrows the rows
        // already loaded. Clearing it below brings back all 12.
        assertEquals(3, rows(list(log)));
        assertEquals("0411222333", row(log, 0).getDescription());
        ((EditText) log.findViewById(R.id.edt_search)).setText("");
        assertEquals(12, rows(list(log)));
    }

    /** Alice's usage list from the voice chart's "view usage". */
    static Activity voiceUsageList() throws Exception {
        Activity dashboard = DashboardTest.dashboard("ALICE-SSO-CODE");
        // The view-usage button sits on the chart panel, so the voice chart is opened first and
        // the wait is for the chart to show.
        dashboard.findViewById(R.id.activity_dashboard_usage_inscrease_your_plan_voice_button_2).performClick();
        DashboardTest.waitUntil(() -> dashboard.findViewById(R.id.activity_dashboard_usage_piechart_2).getVisibility() == View.VISIBLE);
        Activity usage = open(dashboard, R.id.chart_dashboard_view_usage, DashboardUsageListActivity.class);
        return usage;
    }

    @Test
    public void theChartsUsageListShowsMinutesAndARowOpensItsDetail() throws Exception {
        Activity usage = voiceUsageList();
        ListView list = list(usage);
        assertEquals(5, rows(list));
        // Seconds show as whole minutes, rounded up: 180 s and 61 s.
        String[] minutes = { "3", "2", "7", "4", "5" };
        for (int i = 0; i < minutes.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(minutes[i], ((TextView) row.findViewById(R.id.tv_detail)).getText().toString());
            assertEquals("Min", ((TextView) row.findViewById(R.id.tv_increment)).getText().toString());
        }

        // Position 1 with id 1 opens the second row, the 2-minute call.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent next = shadowOf(usage).getNextStartedActivity();
        assertEquals(DashboardUsageListDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DashboardUsageListDetailActivity.class, next).setup().get();
        assertEquals("2 mins", ((TextView) detail.findViewById(R.id.tv_title_detail)).getText().toString());
        // The row names the other party: two calls with 0398765432 against everyone else.
        assertEquals("0398765432", ((TextView) detail.findViewById(R.id.activity_dashboard_usage_list_detail_caller_name_textview)).getText().toString());

        detail.findViewById(R.id.activity_dashboard_usage_list_detail_show_all_call_button).performClick();
        Activity filtered = Robolectric.buildActivity(DashboardUsageListDetailFilteredActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        final ListView rows = (ListView) filtered.findViewById(R.id.listItem_user_list_detail_filtered_listview);
        // The filtered screen loads in the background; the wait is for exactly the two calls with
        // that party.
        DashboardTest.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
    }

    @Test
    public void aFilterThatFindsNothingEmptiesTheUsageList() throws Exception {
        Activity usage = voiceUsageList();
        // No international calls in the previous period: the five calls go.
        filter(usage, 5, 1);
        // An empty result must also clear the rows shown before, so the wait is for 0 rather than
        // for any row.
        waitForRows(usage, 0);
    }

    @Test
    public void aSessionTheServerNoLongerAcceptsGetsTheInvalidSessionPrompt() throws Exception {
        Activity dashboard = DashboardTest.dashboard("BOB-SSO-CODE");
        JSONObject bob = server.account("BOB-SSO-CODE");
        String session = bob.getString("session_var");
        // Replacing session_var on the account makes the session the app holds no longer match;
        // finally puts the old value back for later tests.
        bob.put("session_var", "SESSION-BOB-NEW");
        try {
            dashboard.findViewById(R.id.btn_dashboard_usage_list_all_2).performClick();
            // The activity's first load gets the rejection, which shows as an alert with the
            // invalid_session string.
            Activity log = Robolectric.buildActivity(CallLogActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
            assertNotNull(SignInTest.waitForAlert(log, log.getString(R.string.invalid_session)));
        } finally {
            bob.put("session_var", session);
        }
    }
}
