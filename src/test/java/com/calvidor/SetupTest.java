/*
 * Robolectric tests of the screens that follow sign-in: the notification and auto-connect setup
 * and the count of address-book contacts not yet connected. signedIn drives SignInTest's login
 * helpers through to a built LoginConfirmationActivity. okOnLatestDialog confirms whatever alert
 * the screen raises next, and each test then reads the server's account JSON to check what was
 * stored. Contacts and addContact fill the device address book that the connection scan reads. Its
 * rows are static and shared, so SocialTest also adds to them.
 */
package com.calvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.activities.LoginConfirmationActivity;
import com.calvidor.activities.SetupConnectionActivity;
import com.calvidor.activities.SetupNotificationActivity;
import com.calvidor.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    /**
     * Shared by every test in the class and assigned once in start before any of them runs, so
     * tests read the same account records the app talks to.
     */
    static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.configure();
    }

    /**
     * Fails if the sign-in never starts a screen, because the null intent from nextActivity is
     * passed on unchecked. The confirmation screen is built from the intent the login screen
     * produced, so it sees the same extras the app would pass.
     */
    static Activity signedIn(String code) throws Exception {
        Intent next = SignInTest.nextActivity(SignInTest.signIn(code));
        return Robolectric.buildActivity(LoginConfirmationActivity.class, next).setup().get();
    }

    /**
     * Polls up to 600 times at 25 ms, about 15 seconds, because the app raises dialogs after
     * background work. If no dialog appears it returns without clicking, and the caller's later
     * assertions report the failure.
     */
    static void okOnLatestDialog() throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            // ProgressDialog is a subclass of AlertDialog, so without this exclusion a loading
            // spinner would be "confirmed" instead of the real question.
            if (dialog instanceof AlertDialog && !(dialog instanceof android.app.ProgressDialog) && dialog.isShowing()) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // Runs the work the positive button posts before the caller checks the server or
                // the next screen.
                ShadowLooper.idleMainLooper();
                return;
            }
            Thread.sleep(25);
        }
    }

    @Test
    public void inactiveServiceShowsTheActivateMessage() throws Exception {
        Activity login = SignInTest.signIn("CAROL-SSO-CODE");
        assertNotNull(SignInTest.waitForAlert(login, "Please go to portal.example/mobile/activate"));
    }

    @Test
    public void turningOnNotificationsIsStored() throws Exception {
        Activity confirmation = signedIn("ALICE-SSO-CODE");
        // The setup button must both start the notification screen and finish the confirmation,
        // which the next two assertions check.
        confirmation.findViewById(R.id.login_confirmation_btn_setup).performClick();
        Intent setup = shadowOf(confirmation).getNextStartedActivity();
        assertEquals(SetupNotificationActivity.class.getName(), setup.getComponent().getClassName());
        assertTrue(confirmation.isFinishing());
        Activity notification = Robolectric.buildActivity(SetupNotificationActivity.class, setup).setup().get();
        notification.findViewById(R.id.setup_notifycation_btn_send).performClick();
        // The send button raises one confirmation dialog, and the stored flag only appears after
        // it is accepted.
        okOnLatestDialog();
        assertEquals("1", server.account("ALICE-SSO-CODE").getJSONObject("client").getString("push_notify"));
        assertEquals(SetupConnectionActivity.class.getName(),
                shadowOf(notification).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autoConnectIsStoredAndTheScanCountsContactsNotConnected() throws Exception {
        // Only the session left by the sign-in matters here. The connection screen below is built
        // with no intent, so it depends on that state.
        signedIn("BOB-SSO-CODE");
        // Empties the shared address book so the expected count of 1 depends only on the two
        // contacts added next.
        Contacts.clear();
        addContact("Carol", "0400 555 666");
        addContact("Dan", "0499 000 111");
        Activity connection = Robolectric.buildActivity(SetupConnectionActivity.class).setup().get();
        ((android.widget.ToggleButton) connection.findViewById(R.id.onoff)).setChecked(true);
        // Turning the toggle on leads to two dialogs in turn, and each call confirms one.
        okOnLatestDialog();
        okOnLatestDialog();
        assertEquals("1", server.account("BOB-SSO-CODE").getJSONObject("client").getString("auto_connect"));
        // Drops anything the toggle started, so nextActivity below returns the screen started by
        // the connect button.
        shadowOf(connection).clearNextStartedActivities();

        connection.findViewById(R.id.btn_connect).performClick();
        Intent next = SignInTest.nextActivity(connection);
        assertEquals(LoginConfirmationActivity.class.getName(), next.getComponent().getClassName());
        // Of the two contacts added, one is expected to be unconnected. The confirmation screen
        // then renders that same number in its sentence.
        assertEquals(1, next.getIntExtra("numberoffriendnotconnected", -1));
        Activity confirmation = Robolectric.buildActivity(LoginConfirmationActivity.class, next).setup().get();
        assertEquals("1 of your contacts are not connected yet",
                ((TextView) confirmation.findViewById(R.id.login_confirmation_not_connected)).getText().toString());
    }

    /** The phone's address book: a provider holding the contacts the test adds. */
    public static class Contacts extends android.content.ContentProvider {
        /**
         * Columns are contact id, display name and number, in that order, which query and
         * addContact rely on. clear replaces the cursor rather than emptying it.
         */
        static android.database.MatrixCursor rows;

        /** Empties the address book. */
        static void clear() {
            rows = new android.database.MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER });
        }

        static {
            clear();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Hands back a fresh cursor each call, so the caller can move or close it without
            // affecting rows. Rows added later are not in an earlier result.
            android.database.MatrixCursor copy = new android.database.MatrixCursor(rows.getColumnNames());
            // Rewinds first because the previous query left rows positioned past its end.
            for (rows.moveToPosition(-1); rows.moveToNext(); ) {
                copy.addRow(new Object[] { rows.getLong(0), rows.getString(1), rows.getString(2) });
            }
            return copy;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Registers the provider on every call, so it is in place whichever test adds the first
     * contact. Ids follow the row count: after clear, the first contact gets 1 and the second gets
     * 2.
     */
    static void addContact(String name, String number) {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Contacts.rows.addRow(new Object[] { Contacts.rows.getCount() + 1L, name, number });
    }
}
