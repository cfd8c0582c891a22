/*
 * Drives the top-up, points, bill, auto top-up, plan-change and bolt-on screens under Robolectric
 * against a StandInServer configured once for the class, and checks both what the screens show and
 * what the server's account JSON holds afterwards. Each test starts from DashboardTest.dashboard,
 * follows every started screen by rebuilding it from its intent, and waits for background work
 * through DashboardTest.waitUntil or by idling the main looper. The server is static and shared by
 * every test, so tests that edit its account objects to set up a case restore them in finally
 * blocks, and card approval is switched off again after each test. The helpers next, press,
 * changePlan and settle are also called from other test classes.
 */
package com.calvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.activities.ChangePlanActivity;
import com.calvidor.activities.PaymentChangePlanActivity;
import com.calvidor.activities.PaymentPostpaidActivity;
import com.calvidor.activities.PaymentPrepaidActivity;
import com.calvidor.activities.PaymentPrepaidSuccessActivity;
import com.calvidor.activities.PaymentRecommendedPlanActivity;
import com.calvidor.standin.StandInServer;
import com.calvidor.view.ChangePlanView;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Shared by all tests in the class; its account objects are the live data the app reads and
     * writes.
     */
    static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Runs once for the class, so every test sees changes earlier tests left on the server
        // unless they restored them.
        server = StandInServer.configure();
    }

    @After
    public void declineCards() {
        // Tests that never call approveCards(true), such as the declined top-up, depend on cards
        // being declined, so approval must not carry over from the test before.
        server.approveCards(false);
    }

    /**
     * Asserts that from started exactly screen, then builds that screen from the same intent so
     * its extras arrive, running it through create, start and resume. getNextStartedActivity
     * removes the intent it returns, so a second call for the same start gets null and fails on
     * getComponent.
     */
    static Activity next(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * phone is the index into the account's phones; the value is the server's stored balance, not
     * what a screen shows.
     */
    static double balance(String code, int phone) throws Exception {
        return DashboardTest.phone(code, phone).getJSONObject("balance").getDouble("RealBalance");
    }

    /** Presses a button of the alert on screen. */
    static void press(int button) throws Exception {
        // The alert can appear only after background work finishes, so this waits for it to be
        // both an AlertDialog and showing before clicking; idling afterwards runs the click's
        // handlers before the caller goes on.
        DashboardTest.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only valid while the latest dialog is an AlertDialog; any other dialog type fails the cast.
     */
    static String alertMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void aTopUpFromThePaymentTabRaisesTheBalanceAndShowsTheConfirmation() throws Exception {
        // Without approval the card payment would be declined and the balance would stay the same.
        server.approveCards(true);
        final Activity dashboard = DashboardTest.dashboard("ALICE-SSO-CODE");
        final double before = balance("ALICE-SSO-CODE", 0);
        // The payment tab shows the top-up button, so the tab must be chosen before the button is
        // clicked.
        dashboard.findViewById(R.id.button_dashboar_payment).performClick();
        dashboard.findViewById(R.id.topup_btn).performClick();
        // The top-up screen is started for a result; its intent is kept so the result can be
        // handed back to the dashboard later.
        Intent topUpIntent = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        Activity topUp = Robolectric.buildActivity(PaymentPrepaidActivity.class, topUpIntent).setup().get();
        // Lets the screen fill in the offered amount before the buy button reads it.
        ShadowLooper.idleMainLooper();
        topUp.findViewById(R.id.btnbuycredit).performClick();
        // A top-up of 20 is shown as 20.40 here and one of 19 as 19.38 in the points test; a card
        // fee of 2 per cent fits both.
        assertTrue(alertMessage().startsWith("20.40 (incl credit card fee)"));
        press(DialogInterface.BUTTON_POSITIVE);
        DashboardTest.waitUntil(topUp::isFinishing);
        // The balance rises by the top-up alone, 20, not by the 20.40 charged.
        assertEquals(before + 20, balance("ALICE-SSO-CODE", 0), 0.001);

        Activity success = next(topUp, PaymentPrepaidSuccessActivity.class);
        // The cast truncates, so a balance of 15.75 before shows as "$35" after the top-up, not
        // "$35.75".
        assertEquals("$" + (int) (before + 20), ((TextView) success.findViewById(R.id.blancenownumber)).getText().toString());

        // Robolectric does not pass a result between activities built on their own, so the
        // top-up's result code is delivered by hand; that makes the dashboard reload its prepaid
        // balance.
        shadowOf(dashboard).receiveResult(topUpIntent, shadowOf(topUp).getResultCode(), null);
        // Formatted in the default locale, with the same format the dashboard is expected to use.
        final String expected = String.format("$ %.2f", before + 20);
        TextView shown = (TextView) dashboard.findViewById(R.id.tabhost_payment_prepaid_textview);
        // Polls at most 100 times, each time advancing the looper 100 ms and sleeping 20 ms so
        // background threads can post, which is at most 10 s of looper time and about 2 s of real
        // time.
        for (int i = 0; i < 100 && !expected.equals(shown.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(expected, shown.getText().toString());
    }

    /** Pays from the payment tab with the amount it offers, confirming the fee, until the screen closes. */
    static void payFromThePaymentTab(Activity dashboard) throws Exception {
        dashboard.findViewById(R.id.button_dashboar_payment).performClick();
        dashboard.findViewById(R.id.topup_btn).performClick();
        Activity topUp = Robolectric.buildActivity(PaymentPrepaidActivity.class,
                shadowOf(dashboard).getNextStartedActivityForResult().intent).setup().get();
        ShadowLooper.idleMainLooper();
        topUp.findViewById(R.id.btnbuycredit).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        DashboardTest.waitUntil(topUp::isFinishing);
    }

    @Test
    public void aTopUpTheCardGatewayDeclinesPaysNothing() throws Exception {
        // Cards are declined here because approveCards(true) is not called and the @After hook
        // reset them.
        Activity dashboard = DashboardTest.dashboard("ALICE-SSO-CODE");
        double before = balance("ALICE-SSO-CODE", 0);
        payFromThePaymentTab(dashboard);
        assertEquals("Error - Payment declined", ShadowToast.getTextOfLatestToast());
        // The compare against before shows that a declined card credits nothing.
        assertEquals(before, balance("ALICE-SSO-CODE", 0), 0.001);
    }

    @Test
    public void pointsPayPartOfATopUpAndTheFeeIsOnTheRest() throws Exception {
        server.approveCards(true);
        Activity dashboard = DashboardTest.dashboard("DAN-SSO-CODE");
        // The returned object is live, so reading points after the payment sees the server's
        // update.
        JSONObject dan = server.account("DAN-SSO-CODE");
        int points = dan.getInt("points");
        double before = balance("DAN-SSO-CODE", 0);
        // From the side menu's list of devices.
        dashboard.findViewById(R.id.l_payment).performClick();
        // The side-menu entry opens a device list, not the top-up screen.
        final Activity devices = next(dashboard, com.calvidor.activities.PaymentPlanSelectDeviceActivity.class);
        final android.widget.ListView list = (android.widget.ListView) devices.findViewById(R.id.listItem_payment_plan_select_device_listview);
        // The list fills in asynchronously; this account has exactly one phone row.
        DashboardTest.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Gives the click a view built by the adapter, since the list itself has not been laid
        // out.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity topUp = next(devices, PaymentPrepaidActivity.class);
        ShadowLooper.idleMainLooper();
        // 100 points are worth $1: the second choice redeems 100.
        ((Spinner) topUp.findViewById(R.id.spn_redeem_points)).setSelection(1);
        // Lets the screen recompute the amount after the spinner change.
        ShadowLooper.idleMainLooper();
        // 20 less the 1 dollar of points redeemed leaves 19.00 to charge to the card.
        assertEquals("$19.00", ((TextView) topUp.findViewById(R.id.amount)).getText().toString());
        topUp.findViewById(R.id.btnbuycredit).performClick();
        // The message is passed as the assertion text so a failure shows what the alert said.
        assertTrue(alertMessage(), alertMessage().startsWith("19.38 (incl credit card fee)"));
        press(DialogInterface.BUTTON_POSITIVE);
        DashboardTest.waitUntil(topUp::isFinishing);
        // Exactly the 100 points chosen in the spinner are taken.
        assertEquals(points - 100, dan.getInt("points"));
        // The phone still gains the full 20: points cover 1 and the card 19.
        assertEquals(before + 20, balance("DAN-SSO-CODE", 0), 0.001);

        // Auto top-up needs a top-up amount above $1, which Dan's phone has not.
        CheckBox auto = (CheckBox) next(topUp, PaymentPrepaidSuccessActivity.class).findViewById(R.id.onoff);
        // The click ticks the box, and the screen is expected to refuse and untick it.
        auto.performClick();
        assertEquals("Your Current plan must be >$1 ", ShadowToast.getTextOfLatestToast());
        assertFalse(auto.isChecked());
    }

    @Test
    public void aBillIsPaidWhereACommaMarksDecimals() throws Exception {
        // Approval is needed because paying the bill goes through the card gateway like a top-up
        // does.
        server.approveCards(true);
        Activity dashboard = DashboardTest.dashboard("BOB-SSO-CODE");
        JSONObject client = server.account("BOB-SSO-CODE").getJSONObject("client");
        // Saved as a string so the finally block can put the owed amount back exactly.
        String owed = client.getString("account_balance");
        java.util.Locale locale = java.util.Locale.getDefault();
        // In the German locale a comma marks decimals, so this case covers amounts formatted with
        // a comma on their way to the server.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            payFromThePaymentTab(dashboard);
            // The bill is cleared in full, so the owed amount was read correctly despite the comma
            // format.
            assertEquals("0.00", client.getString("account_balance"));
        } finally {
            // The locale is JVM-wide and would change every later test if left set.
            java.util.Locale.setDefault(locale);
            client.put("account_balance", owed);
        }
    }

    @Test
    public void autoTopUpTurnsOffAndOnAndAFailureSaysSo() throws Exception {
        // No card approval is needed: switching auto top-up updates the phone record and does not
        // charge a card.
        Activity dashboard = DashboardTest.dashboard("ALICE-SSO-CODE");
        JSONObject phone = DashboardTest.phone("ALICE-SSO-CODE", 0);
        dashboard.findViewById(R.id.button_dashboar_payment).performClick();
        dashboard.findViewById(R.id.topup_btn).performClick();
        final Activity topUp = Robolectric.buildActivity(PaymentPrepaidActivity.class,
                shadowOf(dashboard).getNextStartedActivityForResult().intent).setup().get();
        CheckBox auto = (CheckBox) topUp.findViewById(R.id.onoff);
        // The auto top-up box starts ticked for this phone.
        assertTrue(auto.isChecked());
        auto.performClick();
        // Unticking sets the server's top_up_balance to "0"; the toast is awaited separately
        // because it can follow the data update.
        DashboardTest.waitUntil(() -> "0".equals(phone.optString("top_up_balance")));
        DashboardTest.waitUntil(() -> "Your service has been updated".equals(ShadowToast.getTextOfLatestToast()));

        // Ticking again opens a dialog instead of saving at once.
        auto.performClick();
        // "Make it so" is the dialog's negative button, "No thanks" its positive one.
        press(DialogInterface.BUTTON_NEGATIVE);
        // Choosing the dialog's "Make it so" stores "1" again.
        DashboardTest.waitUntil(() -> "1".equals(phone.optString("top_up_balance")));

        JSONObject alice = server.account("ALICE-SSO-CODE");
        String session = alice.getString("session_var");
        // With a different session on the server, the session the app holds is refused, which
        // produces the error case.
        alice.put("session_var", "SESSION-ALICE-NEW");
        try {
            auto.performClick();
            DashboardTest.waitUntil(() -> "WS Error please try later".equals(ShadowToast.getTextOfLatestToast()));
            // After the refused request the stored value stays "1".
            assertEquals("1", phone.optString("top_up_balance"));
        } finally {
            // Restored so later tests using this account are not refused.
            alice.put("session_var", session);
        }
    }

    @Test
    public void redeemingPointsCreditsTheirValue() throws Exception {
        Activity dashboard = DashboardTest.dashboard("BOB-SSO-CODE");
        JSONObject bob = server.account("BOB-SSO-CODE");
        int points = bob.getInt("points");
        double owed = bob.getJSONObject("client").getDouble("account_balance");
        dashboard.findViewById(R.id.button_dashboar_payment).performClick();
        dashboard.findViewById(R.id.redeem_y_points_btn).performClick();
        Activity redeem = Robolectric.buildActivity(PaymentPostpaidActivity.class,
                shadowOf(dashboard).getNextStartedActivityForResult().intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The credit shown matches the 100 points taken below.
        assertEquals("$1.00", ((TextView) redeem.findViewById(R.id.ypointscredit)).getText().toString());
        redeem.findViewById(R.id.btn_redeem_now).performClick();
        DashboardTest.waitUntil(redeem::isFinishing);
        // The screen is expected to finish with result code 1004.
        assertEquals(1004, shadowOf(redeem).getResultCode());
        assertEquals(points - 100, bob.getInt("points"));
        // Redemption adds 1 to the client's account_balance.
        assertEquals(owed + 1, bob.getJSONObject("client").getDouble("account_balance"), 0.001);
    }

    /** The change-plan screen once its packs and recommendations have loaded. */
    static Activity changePlan() throws Exception {
        // Uses the ALICE-SSO-CODE account, whose packs the plan tests assert.
        return changePlan("ALICE-SSO-CODE");
    }

    static Activity changePlan(String code) throws Exception {
        // Opens the screen through the dashboard's change-plan entry, as a user would.
        Activity dashboard = DashboardTest.dashboard(code);
        dashboard.findViewById(R.id.l_change_plan).performClick();
        final Activity plans = next(dashboard, ChangePlanActivity.class);
        // The recommended button turns enabled only after the packs and recommendations have
        // loaded.
        DashboardTest.waitUntil(() -> plans.findViewById(R.id.recommended).isEnabled());
        // Without this, spinner selections read straight after loading can still be at their
        // defaults.
        settle();
        return plans;
    }

    /** Lets the screen lay out and report its spinners' selections, as a pause before a tap does. */
    static void settle() {
        // Advances the main looper one second of simulated time, running posted and delayed work
        // such as spinner selection callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * row indexes the children of plan_layout, each one a ChangePlanView holding one pack spinner.
     */
    static Spinner packSpinner(Activity plans, int row) {
        ChangePlanView view = (ChangePlanView) ((LinearLayout) plans.findViewById(R.id.plan_layout)).getChildAt(row);
        return (Spinner) view.findViewById(R.id.plan_spinner);
    }

    @Test
    public void aNewVoicePackIsStoredAndShownOnTheNextLoad() throws Exception {
        Activity plans = changePlan();
        // Voice packs after the unlimited one: PAYG, 300 and 500 minutes; the current is 300.
        assertEquals(1, packSpinner(plans, 0).getSelectedItemPosition());
        // Position 2 is the 500-minute pack.
        packSpinner(plans, 0).setSelection(2);
        settle();
        plans.findViewById(R.id.update_plan_btn).performClick();
        // The update asks for confirmation; its positive button sends the new plan.
        press(DialogInterface.BUTTON_POSITIVE);
        // Waits until the stored plan list holds an entry whose @id is 911.
        DashboardTest.waitUntil(() -> DashboardTest.phone("ALICE-SSO-CODE", 0).getJSONArray("productplan").toString()
                .contains("\"@id\":\"911\""));
        // Kept so the finally block can remove the entries this update added.
        JSONArray stored = DashboardTest.phone("ALICE-SSO-CODE", 0).getJSONArray("productplan");
        try {
            // The new pack waits for the next period: the current one still shows as current.
            Activity reloaded = changePlan();
            // The pending pack is preselected on reload while the current pack's label still reads
            // 300 minutes.
            assertEquals(2, packSpinner(reloaded, 0).getSelectedItemPosition());
            assertEquals(" - 300 min", ((TextView) ((LinearLayout) reloaded.findViewById(R.id.plan_layout)).getChildAt(0)
                    .findViewById(R.id.current_pack_incl)).getText().toString());
        } finally {
            // Walks backward so removing an entry does not shift the ones still to be checked;
            // entries are picked out by their expiry field.
            for (int i = stored.length() - 1; i >= 0; i--) {
                if ("".equals(stored.getJSONObject(i).optString("expiry", null))) {
                    stored.remove(i);
                }
            }
        }
    }

    @Test
    public void recommendedPacksFollowThisPeriodsUse() throws Exception {
        final Activity plans = changePlan();
        plans.findViewById(R.id.recommended).performClick();
        // Lets the recommendation set each spinner before they are read.
        settle();
        // 21 minutes: the 300-minute pack; 14 SMS: the 100-message pack; 20 MB: the 1 GB pack.
        assertEquals(1, packSpinner(plans, 0).getSelectedItemPosition());
        assertEquals(1, packSpinner(plans, 1).getSelectedItemPosition());
        assertEquals(1, packSpinner(plans, 2).getSelectedItemPosition());
        // The fourth row's recommendation is its first choice.
        assertEquals(0, packSpinner(plans, 3).getSelectedItemPosition());

        // Picking another voice pack turns the recommendations off and keeps the pick.
        packSpinner(plans, 0).setSelection(2);
        // Lets the spinner report the change, which is what switches recommendations off.
        settle();
        assertFalse(plans.findViewById(R.id.recommended).isSelected());
        assertEquals(2, packSpinner(plans, 0).getSelectedItemPosition());

        // Without a bundle the data phone's row shows its current pack, not a bundle plan.
        ((Spinner) plans.findViewById(R.id.activity_dashboard_usage_phone_number_spinner)).setSelection(1);
        // Waits because changing phone reloads the rows in the background.
        DashboardTest.waitUntil(() -> " - 2048 ".equals(((TextView) ((LinearLayout) plans.findViewById(R.id.plan_layout))
                .getChildAt(0).findViewById(R.id.current_pack_incl)).getText().toString()));
    }

    @Test
    public void theRecommendationsShownAreTheChosenPhones() throws Exception {
        // Uses the BOB-SSO-CODE account, which has a second phone with its own usage.
        final Activity plans = changePlan("BOB-SSO-CODE");
        ((Spinner) plans.findViewById(R.id.activity_dashboard_usage_phone_number_spinner)).setSelection(1);
        // The settle lets the phone change take effect before the recommendation is applied, so it
        // uses the second phone's usage.
        settle();
        plans.findViewById(R.id.recommended).performClick();
        // Bob's work phone made no calls and sent three SMS: PAYG voice and the 100-message pack.
        DashboardTest.waitUntil(() -> packSpinner(plans, 0).getSelectedItemPosition() == 0);
        assertEquals(1, packSpinner(plans, 1).getSelectedItemPosition());
    }

    /** Presses OK in the PIN dialog on screen. */
    static void pinOk() throws Exception {
        // Waits for a dialog holding the PIN OK button, since the dialog appears only after the
        // screen's own work; OK is pressed without typing a PIN.
        DashboardTest.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_calvidor_pin_ok_button) != null);
        Dialog pin = ShadowDialog.getLatestDialog();
        pin.findViewById(R.id.dialog_calvidor_pin_ok_button).performClick();
    }

    /**
     * Joins the ids of phone 0's bolt-ons in stored order, separated by spaces; an absent list
     * gives an empty string.
     */
    static String addedBoltons() throws Exception {
        JSONArray added = DashboardTest.phone("DAN-SSO-CODE", 0).optJSONArray("boltons");
        StringBuilder ids = new StringBuilder();
        for (int i = 0; added != null && i < added.length(); i++) {
            ids.append(added.getJSONObject(i).getString("id")).append(' ');
        }
        return ids.toString().trim();
    }

    static Activity recommendedBoltons() throws Exception {
        // Removes any bolt-ons first, so each test starts with none and addedBoltons shows only
        // what it adds.
        DashboardTest.phone("DAN-SSO-CODE", 0).remove("boltons");
        Activity dashboard = DashboardTest.dashboard("DAN-SSO-CODE");
        dashboard.findViewById(R.id.activity_dashboard_usage_change_your_plan_voice_button_2).performClick();
        final Activity recommended = next(dashboard, PaymentRecommendedPlanActivity.class);
        // The recommended plan is drawn into this layout once it loads, so a first child means it
        // is ready.
        DashboardTest.waitUntil(() -> ((LinearLayout) recommended.findViewById(R.id.activity_payment_recommended_content_view)).getChildCount() > 0);
        return recommended;
    }

    @Test
    public void theRecommendedBoltOnsAreAddedToThePhone() throws Exception {
        Activity recommended = recommendedBoltons();
        // 200 of 300 minutes used and SMS with no pack: the smallest voice and SMS bolt-ons.
        assertEquals("$15.0", ((TextView) recommended.findViewById(R.id.activity_payment_recommended_value_recommended_plan_textview)).getText().toString());
        recommended.findViewById(R.id.activity_payment_recommended_plan_use_this_plan_button).performClick();
        pinOk();
        // The two bolt-on ids arrive in the order "501 521".
        DashboardTest.waitUntil(() -> addedBoltons().equals("501 521"));
    }

    @Test
    public void chosenBoltOnsAreTotalledAndAdded() throws Exception {
        Activity recommended = recommendedBoltons();
        recommended.findViewById(R.id.activity_payment_recommended_plan_manually_configure_plan_button).performClick();
        final Activity manual = next(recommended, PaymentChangePlanActivity.class);
        // The data spinner holds more than one entry only once its choices have loaded; selecting
        // before that would have nothing to pick.
        DashboardTest.waitUntil(() -> ((Spinner) manual.findViewById(R.id.activity_payment_change_plan_data_spinner)).getCount() > 1);
        ((Spinner) manual.findViewById(R.id.activity_payment_change_plan_data_spinner)).setSelection(1);
        ((Spinner) manual.findViewById(R.id.activity_payment_change_plan_national_voice_spinner)).setSelection(2);
        // Lets the screen total the chosen packs before the total is read.
        ShadowLooper.idleMainLooper();
        // The total of the data choice and the third voice choice is shown as "$35.0".
        assertEquals("$35.0", ((TextView) manual.findViewById(R.id.activitiy_payment_change_plan_sim_desciption_value_textview)).getText().toString());
        manual.findViewById(R.id.activitiy_payment_change_plan_update_plan_button).performClick();
        pinOk();
        // Stored in the order data "511", then voice "502".
        DashboardTest.waitUntil(() -> addedBoltons().equals("511 502"));

        // A post the server refuses is reported.
        DashboardTest.phone("DAN-SSO-CODE", 0).remove("boltons");
        JSONObject dan = server.account("DAN-SSO-CODE");
        String session = dan.getString("session_var");
        // Changing the server's session makes it refuse the app's post.
        dan.put("session_var", "SESSION-DAN-NEW");
        try {
            manual.findViewById(R.id.activitiy_payment_change_plan_update_plan_button).performClick();
            pinOk();
            DashboardTest.waitUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
            // An empty string means no bolt-ons were stored.
            assertEquals("", addedBoltons());
        } finally {
            // Restored so later tests on this account are not refused.
            dan.put("session_var", session);
        }
    }
}
