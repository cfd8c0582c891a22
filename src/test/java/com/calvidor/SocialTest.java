/*
 * Robolectric tests of the social screens: the connections lists, member search and friend
 * requests, a connection's call history, sending invitations, and the paged, filterable message
 * feed. rows renders each list row through its adapter and joins the row texts with '|', so a list
 * can be checked as one string. connections opens the dashboard, moves to the connection screen
 * and waits until its lists have loaded. Invitations are checked by reading the server's
 * "invitations" array: invitations gives its length before a send, and invitationsSince formats
 * only the entries added after it. Tests that change the shared account record undo the change in
 * finally.
 */
package com.calvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.activities.CallLogActivity;
import com.calvidor.activities.ConnectionActivity;
import com.calvidor.activities.InviteFriendActivity;
import com.calvidor.activities.MessageFeedActivity;
import com.calvidor.activities.SendYourInvitation;
import com.calvidor.model.Friend;
import com.calvidor.standin.StandInServer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.configure();
    }

    /** The texts of a list's rows, as they are drawn. */
    static String rows(ListView list, int textId) {
        // Rows whose view lacks textId are skipped. A list with rows "A" and "B" yields "A|B|",
        // and a list with no adapter yields the empty string.
        StringBuilder texts = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // getView is called with no recycled view, so every row is inflated fresh from the
            // adapter's current data.
            View row = adapter.getView(i, null, list);
            if (row.findViewById(textId) != null) {
                texts.append(((TextView) row.findViewById(textId)).getText()).append('|');
            }
        }
        return texts.toString();
    }

    static Activity connections(String code) throws Exception {
        Activity dashboard = DashboardTest.dashboard(code);
        dashboard.findViewById(R.id.l_connection).performClick();
        final Activity connections = PaymentTest.next(dashboard, ConnectionActivity.class);
        final ListView notConnected = (ListView) connections.findViewById(R.id.connection_view_not_connected);
        // The not-connected list fills after network work. Waiting for a known entry means callers
        // see fully loaded lists.
        DashboardTest.waitUntil(() -> rows(notConnected, R.id.friend_name).contains("Eve Park"));
        return connections;
    }

    @Test
    public void connectionsShowTheConnectedAndThoseNotYet() throws Exception {
        // The contact is added on top of whatever the shared address book already holds, and it
        // must appear among those not connected.
        SetupTest.addContact("Ivy Contact", "0411 000 333");
        Activity connections = connections("ALICE-SSO-CODE");
        // The connected list shows each name followed by the relationship in parentheses, and this
        // account's first connected entry is the one checked.
        assertTrue(rows((ListView) connections.findViewById(R.id.connection_view_connected), R.id.item_connections_name)
                .startsWith("Bob Smith (Friend)|"));
        String notConnected = rows((ListView) connections.findViewById(R.id.connection_view_not_connected), R.id.friend_name);
        assertTrue(notConnected, notConnected.contains("Ivy Contact|") && notConnected.contains("Frank Ng|"));
    }

    @Test
    public void aMemberFoundBySearchIsAskedAndShowsAsPending() throws Exception {
        JSONObject alice = server.account("ALICE-SSO-CODE");
        try {
            final Activity connections = connections("ALICE-SSO-CODE");
            ((EditText) connections.findViewById(R.id.connection_view_member_search)).setText("dan");
            connections.findViewById(R.id.connection_view_member_search_button).performClick();
            final ListView members = (ListView) connections.findViewById(R.id.connection_view_other_members);
            // The search text must narrow the members list to exactly one row before its invite
            // button is pressed.
            DashboardTest.waitUntil(() -> rows(members, R.id.friend_name).equals("Dan Brown|"));
            members.getAdapter().getView(0, null, members).findViewById(R.id.connection_btn_invite_friend).performClick();
            // The invite is stored on the account as a list of requested ids. The test waits for
            // exactly one, and finally removes the list so other tests start without requests.
            DashboardTest.waitUntil(() -> alice.optJSONArray("requests") != null && alice.getJSONArray("requests").toString().equals("[\"75\"]"));

            // Opening the screen again loads the lists anew, so the pending request must come back
            // from the server rather than from local state.
            Activity again = connections("ALICE-SSO-CODE");
            assertTrue(rows((ListView) again.findViewById(R.id.connection_view_connected), R.id.item_connections_name)
                    .contains("Dan Brown (Pending)|"));
        } finally {
            alice.remove("requests");
        }
    }

    @Test
    public void aConnectionsHistoryListsTheCallsWithThem() throws Exception {
        Activity connections = connections("ALICE-SSO-CODE");
        ListView connected = (ListView) connections.findViewById(R.id.connection_view_connected);
        // Opens the history of the first connected entry, the one the connections test found
        // first.
        connected.getAdapter().getView(0, null, connected).findViewById(R.id.item_connection_view_history).performClick();
        Intent next = shadowOf(connections).getNextStartedActivity();
        Activity history = Robolectric.buildActivity(CallLogActivity.class, next).setup().get();
        final ListView rows = CallLogTest.list(history);
        // Three calls and four SMS with Bob's number this period.
        DashboardTest.waitUntil(() -> CallLogTest.rows(rows) == 7);
        assertEquals("Contact history", ((TextView) history.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Bob Smith", ((TextView) history.findViewById(R.id.friend_name)).getText().toString());
        // Every row, calls and SMS alike, must carry the connection's number with its spaces
        // removed.
        for (int i = 0; i < 7; i++) {
            assertEquals("0400111222", CallLogTest.row(history, i).getDescription());
        }
    }

    /** Invitations recorded since the count given. */
    static String invitationsSince(int count) throws Exception {
        // Entries are written as recipient/friendtypeid separated by spaces. With count 2 and four
        // entries, only entries 2 and 3 are formatted, giving something like "x/4 y/4".
        JSONArray invitations = server.account("ALICE-SSO-CODE").optJSONArray("invitations");
        StringBuilder sent = new StringBuilder();
        for (int i = count; invitations != null && i < invitations.length(); i++) {
            sent.append(invitations.getJSONObject(i).getString("recipient")).append('/')
                    .append(invitations.getJSONObject(i).getString("friendtypeid")).append(' ');
        }
        return sent.toString().trim();
    }

    static int invitations() throws Exception {
        JSONArray invitations = server.account("ALICE-SSO-CODE").optJSONArray("invitations");
        // An account that has never sent an invitation has no array, which counts as 0.
        return invitations == null ? 0 : invitations.length();
    }

    @Test
    public void twoPickedContactsAreInvitedByTheirExactNumbers() throws Exception {
        SetupTest.addContact("Gina Pick", "0411 000 111");
        SetupTest.addContact("Hugo Pick", "0411 000 222");
        Activity connections = connections("ALICE-SSO-CODE");
        connections.findViewById(R.id.connection_btn_invite_friend).performClick();
        final Activity picker = PaymentTest.next(connections, InviteFriendActivity.class);
        final ListView list = (ListView) picker.findViewById(R.id.invite_friend_list);
        // Waits for the last contact added above, so both picks are in the list before rows are
        // checked.
        DashboardTest.waitUntil(() -> rows(list, R.id.tv_contact_name).contains("Hugo Pick"));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Ticks only the two contacts added by this test, so other address-book rows are left
            // unpicked.
            if (((TextView) row.findViewById(R.id.tv_contact_name)).getText().toString().endsWith(" Pick")) {
                ((CheckBox) row.findViewById(R.id.chk_contact)).setChecked(true);
            }
        }
        picker.findViewById(R.id.invite_friend_next).performClick();
        Activity send = PaymentTest.next(picker, SendYourInvitation.class);
        // The count is taken just before sending, so invitations from earlier tests are excluded.
        int before = invitations();
        send.findViewById(R.id.send_invitation).performClick();
        DashboardTest.waitUntil(send::isFinishing);
        // The spaced numbers added as contacts, "0411 000 111" and "0411 000 222", must be sent
        // without spaces, each with type 4.
        assertEquals("0411000111/4 0411000222/4", invitationsSince(before));
    }

    @Test
    public void recipientsAreSplitByFriendTypeWithNothingCutOrEmpty() throws Exception {
        DashboardTest.dashboard("ALICE-SSO-CODE");
        ArrayList<Friend> picked = new ArrayList<Friend>();
        picked.add(new Friend(1, false, 4, "Jo", "Contact", "0411000444", false));
        Friend eve = new Friend(201, false, 2, "Eve", "Park", null, false);
        eve.setEmailAddress("eve@example.com");
        picked.add(eve);
        // The "phoneNumber" extra is sent as a recipient of its own alongside the picked friends.
        Intent intent = new Intent().putExtra("listcontactselected", picked).putExtra("phoneNumber", "0398765432");
        Activity send = Robolectric.buildActivity(SendYourInvitation.class, intent).setup().get();
        int before = invitations();
        send.findViewById(R.id.send_invitation).performClick();
        DashboardTest.waitUntil(send::isFinishing);
        String sent = invitationsSince(before);
        assertTrue(sent, sent.contains("0398765432/4 0411000444/4"));
        assertTrue(sent, sent.contains("eve@example.com/3"));
        // Exactly three entries: the extra number, the contact's number and the email. An empty or
        // split recipient would change this count.
        assertEquals(sent, 3, sent.split(" ").length);
    }

    @Test
    public void sendingAgainFromTheOpenScreenSendsTheSameRecipients() throws Exception {
        DashboardTest.dashboard("ALICE-SSO-CODE");
        ArrayList<Friend> picked = new ArrayList<Friend>();
        picked.add(new Friend(1, false, 4, "Jo", "Contact", "0411000444", false));
        // A Facebook friend keeps the screen open after sending.
        picked.add(new Friend(301, false, 1, "Fay", "Book", null, false));
        Activity send = Robolectric.buildActivity(SendYourInvitation.class,
                new Intent().putExtra("listcontactselected", picked)).setup().get();
        // The screen stays open, so the button is pressed twice. Each press must send only the
        // phone contact, once, with nothing from the earlier round repeated or dropped.
        for (int round = 0; round < 2; round++) {
            final int before = invitations();
            send.findViewById(R.id.send_invitation).performClick();
            DashboardTest.waitUntil(() -> invitations() > before);
            assertEquals("0411000444/4", invitationsSince(before));
        }
    }

    static int feedRows(Activity feed) {
        ListView list = (ListView) feed.findViewById(R.id.list_message_feed);
        // Once a footer is added, the list's adapter counts it too, so it is subtracted to count
        // only feed entries.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    @Test
    public void theFeedPagesFiltersByTypeAndSearches() throws Exception {
        Activity dashboard = DashboardTest.dashboard("ALICE-SSO-CODE");
        dashboard.findViewById(R.id.l_messages).performClick();
        org.robolectric.android.controller.ActivityController<MessageFeedActivity> screen = Robolectric.buildActivity(
                MessageFeedActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        final Activity feed = screen.get();
        DashboardTest.waitUntil(() -> feedRows(feed) == 12);
        ListView list = (ListView) feed.findViewById(R.id.list_message_feed);
        // The last adapter position is the load-more footer.
        View loadMore = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals(View.VISIBLE, loadMore.getVisibility());
        // A load-more the server fails leaves the next one to ask for the same page.
        org.json.JSONObject client = server.account("ALICE-SSO-CODE").getJSONObject("client");
        String id = client.getString("@id");
        // Points the client id at "0" so the next page request fails on the server. The real id is
        // restored in finally.
        client.put("@id", "0");
        try {
            loadMore.performClick();
            // Waits until the loading dialog shown by the failed request has closed.
            DashboardTest.waitUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        } finally {
            client.put("@id", id);
        }
        // The failed page added nothing, so the next press must still request the second page.
        assertEquals(12, feedRows(feed));
        loadMore.performClick();
        // The fourteen entries of this period; the older one is in an earlier period.
        DashboardTest.waitUntil(() -> feedRows(feed) >= 14);
        // After the last page of the period, the load-more footer hides.
        assertEquals(View.GONE, loadMore.getVisibility());

        ((EditText) feed.findViewById(R.id.edt_message_feed_search)).setText("(7)");
        // The search filters the loaded rows right away, with no server round trip to wait for.
        assertEquals(1, feedRows(feed));

        // Coming back to the screen loads it again from the first page.
        screen.pause().resume();
        DashboardTest.waitUntil(() -> loadMore.getVisibility() == View.VISIBLE);
        assertEquals(12, feedRows(feed));

        feed.findViewById(R.id.btn_filter).performClick();
        ShadowLooper.idleMainLooper();
        // The filter opens a popup window, which is looked up through the application rather than
        // the activity.
        android.widget.PopupWindow window = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((Spinner) window.getContentView().findViewById(R.id.spn_message_type)).setSelection(3);
        ShadowLooper.idleMainLooper();
        window.getContentView().findViewById(R.id.btn_done).performClick();
        DashboardTest.waitUntil(() -> feedRows(feed) == 4);
    }
}
