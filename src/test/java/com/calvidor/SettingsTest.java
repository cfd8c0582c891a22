/*
 * Tests the settings list and the screens it opens: account and personal details, password, credit
 * card, the per-phone options and a new SIM order. Navigation goes through DashboardTest.dashboard
 * and PaymentTest.next, and each save is checked against the StandInServer account JSON and the
 * toast the screen shows. Failures are produced by overwriting the session in
 * DashboardUsageActivity.loginClientDetailWSModel or on the server, or by leaving card approval
 * off. The server is shared by all tests and this class has no @After, so every test that changes
 * server data puts it back in a finally block.
 */
package com.calvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.AccountDetailsActivity;
import com.calvidor.ChangePasswordActivity;
import com.calvidor.activities.CallDivertsActivity;
import com.calvidor.activities.CreditCardDetailsActivity;
import com.calvidor.activities.DashboardUsageActivity;
import com.calvidor.activities.EditPhoneActivity;
import com.calvidor.activities.OrderNewSimActicity;
import com.calvidor.activities.OrderNewSimEditPresonalDetailActivity;
import com.calvidor.activities.OrderNewSimSelectePersonalActivity;
import com.calvidor.activities.OrderNewSimSuccess;
import com.calvidor.activities.PersonalDetailsActivity;
import com.calvidor.activities.RoamingActivity;
import com.calvidor.activities.SettingActivity;
import com.calvidor.activities.UpdateCreditCardActivity;
import com.calvidor.standin.StandInServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.configure();
    }

    /**
     * Settings are reached from the dashboard's side entry, so the dashboard is built first.
     */
    static Activity settings(String code) throws Exception {
        Activity dashboard = DashboardTest.dashboard(code);
        dashboard.findViewById(R.id.l_setting).performClick();
        return PaymentTest.next(dashboard, SettingActivity.class);
    }

    /**
     * Passes position as both the clicked position and the id, with a row view made by the
     * adapter, since the list has not been laid out.
     */
    static Activity row(Activity settings, int position, Class<? extends Activity> screen) {
        ListView list = (ListView) settings.findViewById(R.id.listviewSetting);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return PaymentTest.next(settings, screen);
    }

    /**
     * Saves finish in the background and toast afterwards, so the toast is waited for rather than
     * read at once.
     */
    static void toast(final String text) throws Exception {
        DashboardTest.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A cast to TextView also covers EditText fields, which extend it.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void settingsListTheAccountAndEachPhoneAndTheAccountDetails() throws Exception {
        Activity settings = settings("BOB-SSO-CODE");
        ListView list = (ListView) settings.findViewById(R.id.listviewSetting);
        // Six rows for this account's settings.
        assertEquals(6, list.getAdapter().getCount());
        // SocialTest.rows joins the rows' main texts with "|", so index 5 is the sixth row, the
        // second phone.
        assertEquals("Bob work - 0400 333 444", SocialTest.rows(list, R.id.txt_mainText).split("\\|")[5]);
        View primary = list.getAdapter().getView(4, null, list);
        // The fifth row is the primary phone, the only one marked primary.
        assertEquals(View.VISIBLE, primary.findViewById(R.id.primary_label).getVisibility());

        Activity details = row(settings, 1, AccountDetailsActivity.class);
        // The address is split over two lines, the street first and then suburb, state and
        // postcode.
        assertEquals("9 High St", ((TextView) details.findViewById(R.id.address1)).getText().toString());
        assertEquals("Fitzroy VIC 3065", ((TextView) details.findViewById(R.id.address2)).getText().toString());
        assertEquals("bob@example.com", ((TextView) details.findViewById(R.id.email)).getText().toString());
    }

    @Test
    public void aPasswordChangesOnlyWithTheRightOldOne() throws Exception {
        Activity details = row(settings("BOB-SSO-CODE"), 1, AccountDetailsActivity.class);
        details.findViewById(R.id.change_password).performClick();
        Activity change = PaymentTest.next(details, ChangePasswordActivity.class);
        JSONObject bob = server.account("BOB-SSO-CODE");
        // A wrong old password with a matching new one and confirmation, so only the old password
        // can cause the refusal.
        type(change, R.id.old_password, "not-bobs");
        type(change, R.id.new_password, "bob-new");
        type(change, R.id.confirm_password, "bob-new");
        change.findViewById(R.id.save_password).performClick();
        toast("Error saving password. Make sure your old password is correct.");
        // The server's password is unchanged after the refusal.
        assertEquals("bob-pass", bob.getString("password"));
        android.content.SharedPreferences prefs = change.getSharedPreferences("PrefFile", 0);
        // A saved password is planted so the test can show a successful change removes it.
        prefs.edit().putString("password", "bob-pass").commit();

        // Only the old password changes; the new and confirm fields keep their earlier text.
        type(change, R.id.old_password, "bob-pass");
        change.findViewById(R.id.save_password).performClick();
        try {
            toast("Successfully updated");
            assertEquals("bob-new", bob.getString("password"));
            // The device keeps no password, and drops one an earlier version stored.
            assertFalse(prefs.contains("password"));
        } finally {
            // Restored so later tests on this account find the old password.
            bob.put("password", "bob-pass");
        }
    }

    @Test
    public void personalDetailsRefuseATakenEmailAndStoreANewAddress() throws Exception {
        JSONObject client = server.account("BOB-SSO-CODE").getJSONObject("client");
        // Saved as a string so the original values can be read back after the client object
        // changes.
        String saved = client.toString();
        try {
            Activity details = row(settings("BOB-SSO-CODE"), 1, AccountDetailsActivity.class);
            details.findViewById(R.id.edit_personal_details).performClick();
            Activity personal = PaymentTest.next(details, PersonalDetailsActivity.class);
            type(personal, R.id.edit_personal_edt_email, "alice@example.com");
            personal.findViewById(R.id.order_new_sim_edit_personal_btn_save).performClick();
            // The address belongs to another account, so the save is refused and nothing is
            // stored.
            toast("Email address already exists");
            assertEquals("bob@example.com", client.getString("emailaddress"));

            type(personal, R.id.edit_personal_edt_email, "bob.smith@example.com");
            type(personal, R.id.edit_personal_edt_address1, "12 Low Rd");
            personal.findViewById(R.id.order_new_sim_edit_personal_btn_save).performClick();
            DashboardTest.waitUntil(personal::isFinishing);
            assertEquals("bob.smith@example.com", client.getString("emailaddress"));
            // The address is stored upper-cased, "12 LOW RD" for "12 Low Rd".
            assertEquals("12 LOW RD", client.getString("crnt_address1"));
            // Fields the screen sends blank keep their values.
            assertEquals("Mr", client.getString("title"));

            // Built without an intent, the details screen reads the saved data afresh.
            Activity again = Robolectric.buildActivity(AccountDetailsActivity.class).setup().get();
            assertEquals("12 LOW RD", ((TextView) again.findViewById(R.id.address1)).getText().toString());
        } finally {
            JSONObject original = new JSONObject(saved);
            // Only the two fields this test changes are put back.
            client.put("emailaddress", original.get("emailaddress")).put("crnt_address1", original.get("crnt_address1"));
        }
    }

    static Activity cardForm(String month, String year) throws Exception {
        Activity settings = settings("ALICE-SSO-CODE");
        // Settings row 2 opens the credit card details for this account.
        Activity card = row(settings, 2, CreditCardDetailsActivity.class);
        card.findViewById(R.id.update_credit_card).performClick();
        Activity form = PaymentTest.next(card, UpdateCreditCardActivity.class);
        form.findViewById(R.id.select_card_type).performClick();
        // Picks the first card type from the dialog the type field opens.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        type(form, R.id.name_on_the_card, "Alice Nguyen");
        type(form, R.id.credit_card_number, "4111111111111111");
        type(form, R.id.expiry_month, month);
        type(form, R.id.expiry_year, year);
        type(form, R.id.ccv_number, "123");
        // Returns the filled form unsaved, so the caller decides when to save and with what
        // approval.
        return form;
    }

    @Test
    public void aCardIsDeclinedUntilTheGatewayApprovesAndThenShowsMasked() throws Exception {
        Activity form = cardForm("12", "2040");
        form.findViewById(R.id.save_details).performClick();
        // The declined save shows the gateway's response text as the toast.
        toast("rescode=05&restext=Declined&summarycode=2");

        server.approveCards(true);
        try {
            form.findViewById(R.id.save_details).performClick();
            toast("Successfully Updated");
        } finally {
            // Switched off again here because no @After hook in this class resets approval.
            server.approveCards(false);
        }
        Activity card = Robolectric.buildActivity(CreditCardDetailsActivity.class).setup().get();
        // The saved number shows its first six and last three digits, with dots between.
        assertEquals("411111...111", ((TextView) card.findViewById(R.id.pan_number)).getText().toString());
    }

    @Test
    public void aCardPastItsExpiryIsNotSent() throws Exception {
        // A card of last month has expired once that month ended.
        java.util.Calendar lastMonth = java.util.Calendar.getInstance();
        // Calendar.add rolls the year, so in January it gives December of the year before; MONTH
        // counts from 0, hence the plus one.
        lastMonth.add(java.util.Calendar.MONTH, -1);
        Activity form = cardForm(String.valueOf(lastMonth.get(java.util.Calendar.MONTH) + 1),
                String.valueOf(lastMonth.get(java.util.Calendar.YEAR)));
        form.findViewById(R.id.save_details).performClick();
        // The date is refused at once, before anything is sent, so the toast is read without
        // waiting.
        assertEquals("Expiry date already passed", ShadowToast.getTextOfLatestToast());
    }

    static Activity editPhone(Activity settings, int position) {
        Activity edit = row(settings, position, EditPhoneActivity.class);
        // Lets the screen fill in the phone's data before the caller reads it.
        ShadowLooper.idleMainLooper();
        return edit;
    }

    /** The second phone's options, built so that a test can pause and resume them. */
    static org.robolectric.android.controller.ActivityController<EditPhoneActivity> editPhoneScreen(String code) throws Exception {
        Activity settings = settings(code);
        ListView list = (ListView) settings.findViewById(R.id.listviewSetting);
        list.performItemClick(list.getAdapter().getView(5, null, list), 5, 5);
        return Robolectric.buildActivity(EditPhoneActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
    }

    @Test
    public void roamingAndACallDivertAreStoredAndShownAgain() throws Exception {
        // Phone index 1 is the phone behind settings row 5.
        JSONObject phone = DashboardTest.phone("ALICE-SSO-CODE", 1);
        Activity settings = settings("ALICE-SSO-CODE");
        Activity edit = editPhone(settings, 5);
        edit.findViewById(R.id.roaming).performClick();
        final Activity roaming = PaymentTest.next(edit, RoamingActivity.class);
        ((CheckBox) roaming.findViewById(R.id.roaming_checkbox)).setChecked(true);
        roaming.findViewById(R.id.save_details).performClick();
        DashboardTest.waitUntil(roaming::isFinishing);
        // Ticking roaming stores "Intl" for the phone.
        assertEquals("Intl", phone.getString("primary_features_roaming"));

        edit.findViewById(R.id.call_diverts).performClick();
        final Activity diverts = PaymentTest.next(edit, CallDivertsActivity.class);
        ((CheckBox) diverts.findViewById(R.id.call_divert_checkbox)).setChecked(true);
        type(diverts, R.id.call_divert_number, "+614001");
        diverts.findViewById(R.id.save_details).performClick();
        // A number this short is refused with the screen's error string and nothing is saved.
        assertEquals(diverts.getString(R.string.call_diverts_number_error), ShadowToast.getTextOfLatestToast());
        type(diverts, R.id.call_divert_number, "+61400123456");
        diverts.findViewById(R.id.save_details).performClick();
        DashboardTest.waitUntil(diverts::isFinishing);
        // The number is stored without its leading plus.
        assertEquals("61400123456", phone.getString("speech_telephony_forwarduncond"));

        // A fresh settings screen reopens the phone, so the ticks shown come from stored data.
        Activity reopened = editPhone(Robolectric.buildActivity(SettingActivity.class).setup().get(), 5);
        reopened.findViewById(R.id.roaming).performClick();
        assertTrue(((CheckBox) PaymentTest.next(reopened, RoamingActivity.class).findViewById(R.id.roaming_checkbox)).isChecked());
        reopened.findViewById(R.id.call_diverts).performClick();
        assertTrue(((CheckBox) PaymentTest.next(reopened, CallDivertsActivity.class).findViewById(R.id.call_divert_checkbox)).isChecked());
    }

    @Test
    public void phoneOptionsTheServerRefusesShowAnError() throws Exception {
        JSONObject phone = DashboardTest.phone("ALICE-SSO-CODE", 1);
        String roamingBefore = phone.optString("primary_features_roaming");
        Activity edit = editPhone(settings("ALICE-SSO-CODE"), 5);
        // The session has run out on the server.
        DashboardUsageActivity.loginClientDetailWSModel.setSession_var("SESSION-EXPIRED");
        edit.findViewById(R.id.roaming).performClick();
        final Activity roaming = PaymentTest.next(edit, RoamingActivity.class);
        ((CheckBox) roaming.findViewById(R.id.roaming_checkbox)).setChecked(true);
        roaming.findViewById(R.id.save_details).performClick();
        // The screen finishes even when the save fails.
        DashboardTest.waitUntil(roaming::isFinishing);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(roamingBefore, phone.optString("primary_features_roaming"));

        // The session is set to the refused value again before the call divert save.
        DashboardUsageActivity.loginClientDetailWSModel.setSession_var("SESSION-EXPIRED");
        edit.findViewById(R.id.call_diverts).performClick();
        final Activity diverts = PaymentTest.next(edit, CallDivertsActivity.class);
        ((CheckBox) diverts.findViewById(R.id.call_divert_checkbox)).setChecked(true);
        type(diverts, R.id.call_divert_number, "0400123456");
        diverts.findViewById(R.id.save_details).performClick();
        DashboardTest.waitUntil(diverts::isFinishing);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unsavedPhoneOptionsSurviveATripToRoaming() throws Exception {
        org.robolectric.android.controller.ActivityController<EditPhoneActivity> screen = editPhoneScreen("ALICE-SSO-CODE");
        Activity edit = screen.get();
        CheckBox waiting = (CheckBox) edit.findViewById(R.id.call_waiting_checkbox);
        boolean before = waiting.isChecked();
        // Toggles call waiting without saving, then leaves for roaming.
        waiting.performClick();
        edit.findViewById(R.id.roaming).performClick();
        // Pausing and resuming stands for coming back from roaming; the toggled state must survive
        // it.
        screen.pause().resume();
        assertEquals(!before, waiting.isChecked());
    }

    @Test
    public void aSecondPhoneBecomesPrimaryWithItsSmsLimitAndMovesTo4G() throws Exception {
        JSONObject bob = server.account("BOB-SSO-CODE");
        JSONObject phone = DashboardTest.phone("BOB-SSO-CODE", 1);
        // Saved as a string so the fields changed below can be put back.
        String saved = phone.toString();
        try {
            org.robolectric.android.controller.ActivityController<EditPhoneActivity> screen = editPhoneScreen("BOB-SSO-CODE");
            final Activity edit = screen.get();
            // Lets the screen load the phone's data before the options are changed.
            ShadowLooper.idleMainLooper();
            edit.findViewById(R.id.primary_account).performClick();
            edit.findViewById(R.id.premium_sms_limit).performClick();
            // The fourth choice in the limit dialog stores "30" as psms_spend.
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
            edit.findViewById(R.id.btn_activate4g).performClick();
            edit.findViewById(R.id.save_details).performClick();
            // Choosing 4G stores "4" as fkplanid; the toast is awaited on its own because it can
            // follow the data.
            DashboardTest.waitUntil(() -> "4".equals(phone.optString("fkplanid")));
            DashboardTest.waitUntil(() -> "Saved successfully".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("182", phone.getString("@id"));
            // Becoming primary gives the phone the @id "182" and makes it the client's main phone.
            assertEquals("182", bob.getJSONObject("client").getString("fkphoneid_main"));
            assertEquals("30", phone.getString("psms_spend"));
            // Back from roaming, the screen shows the phone under its new id.
            edit.findViewById(R.id.roaming).performClick();
            // Resuming reloads the phone under its new id, and its name still shows.
            screen.pause().resume();
            assertEquals("Bob work", ((TextView) edit.findViewById(R.id.phone_name)).getText().toString());
        } finally {
            JSONObject original = new JSONObject(saved);
            phone.put("@id", original.get("@id")).put("fkplanid", original.get("fkplanid")).remove("psms_spend");
            // The main phone id is put back to the fixed "81".
            bob.getJSONObject("client").put("fkphoneid_main", "81");
        }
    }

    @Test
    public void autoTopUpIsTurnedOnWithTheAmountChosen() throws Exception {
        JSONObject phone = DashboardTest.phone("DAN-SSO-CODE", 0);
        try {
            // Settings row 4 is this account's phone 0.
            Activity edit = editPhone(settings("DAN-SSO-CODE"), 4);
            edit.findViewById(R.id.auto_top_up).performClick();
            final Activity auto = PaymentTest.next(edit, com.calvidor.AutoTopUpActivity.class);
            ((CheckBox) auto.findViewById(R.id.auto_top_up_checkbox)).setChecked(true);
            auto.findViewById(R.id.auto_top_up_btn).performClick();
            // The third amount choice stores "20".
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
            String session = DashboardUsageActivity.loginClientDetailWSModel.getSession_var();
            // The held session is saved first so it can be restored after the refused save.
            DashboardUsageActivity.loginClientDetailWSModel.setSession_var("SESSION-EXPIRED");
            auto.findViewById(R.id.save_details).performClick();
            toast("Something went wrong");
            // optString returns the null default when the key is absent, so null means nothing was
            // stored.
            assertEquals(null, phone.optString("top_up_amount", null));
            DashboardUsageActivity.loginClientDetailWSModel.setSession_var(session);
            auto.findViewById(R.id.save_details).performClick();
            toast("Saved successfully");
            assertEquals("20", phone.getString("top_up_amount"));
            // Turning auto top-up on also stores top_up_balance as "1".
            assertEquals("1", phone.getString("top_up_balance"));
            Activity reopened = editPhone(Robolectric.buildActivity(SettingActivity.class).setup().get(), 4);
            assertEquals("$20", ((TextView) reopened.findViewById(R.id.auto_top_up_amount)).getText().toString());
        } finally {
            // Removed so later tests see this phone without auto top-up.
            phone.remove("top_up_amount");
            phone.remove("top_up_balance");
        }
    }

    @Test
    public void aSimOrderCarriesTheSignedInClientToItsSuccessScreen() throws Exception {
        // Live client object, so edits saved from the order flow show up in it.
        JSONObject client = server.account("DAN-SSO-CODE").getJSONObject("client");
        Activity dashboard = DashboardTest.dashboard("DAN-SSO-CODE");
        dashboard.findViewById(R.id.l_buy_additional_sim).performClick();
        Activity order = PaymentTest.next(dashboard, OrderNewSimActicity.class);
        order.findViewById(R.id.order_new_sim_personal_view).performClick();
        // The details screen is started for a result, so its intent is kept to deliver the result
        // later.
        Intent personalIntent = shadowOf(order).getNextStartedActivityForResult().intent;
        Activity personal = Robolectric.buildActivity(OrderNewSimSelectePersonalActivity.class, personalIntent).setup().get();
        // The screen shows the signed-in client's stored address.
        assertEquals("5 Low St", ((TextView) personal.findViewById(R.id.item_order_new_sim_personal_detail_address1)).getText().toString());

        personal.findViewById(R.id.item_personal_detail).performClick();
        Intent editIntent = shadowOf(personal).getNextStartedActivityForResult().intent;
        Activity edit = Robolectric.buildActivity(OrderNewSimEditPresonalDetailActivity.class, editIntent).setup().get();
        assertEquals("dan@example.com", ((TextView) edit.findViewById(R.id.edit_personal_edt_email)).getText().toString());
        type(edit, R.id.edit_personal_edt_suburb, "Coburg");
        // The number "48" and street "Brunswick St" are stored together as crnt_address1 "48
        // Brunswick St".
        type(edit, R.id.edit_presonal_edt_address1, "48");
        type(edit, R.id.edit_presonal_edt_address2, "Brunswick St");
        edit.findViewById(R.id.order_new_sim_edit_personal_btn_save).performClick();
        DashboardTest.waitUntil(edit::isFinishing);
        assertEquals("Coburg", client.getString("crnt_suburb"));
        assertEquals("48 Brunswick St", client.getString("crnt_address1"));
        // Fields not edited, such as the last name, keep their stored values.
        assertEquals("Brown", client.getString("lastname"));

        // Each result is handed back by hand, from the edit screen to the details screen and from
        // there to the order, since Robolectric does not deliver results between screens built on
        // their own.
        shadowOf(personal).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        personal.findViewById(R.id.order_new_sim_btn_confrim).performClick();
        shadowOf(order).receiveResult(personalIntent, Activity.RESULT_OK, shadowOf(personal).getResultIntent());
        order.findViewById(R.id.order_new_sim_btn_order).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pin_edt)).setText("4821");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pin_btn_ok).performClick();
        // No log message may contain the PIN typed above.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            assertFalse(item.msg.contains("4821"));
        }
        // The order ends on the success screen, which next asserts was started.
        PaymentTest.next(order, OrderNewSimSuccess.class);
    }
}
