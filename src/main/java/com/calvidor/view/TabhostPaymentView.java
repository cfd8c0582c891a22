/*
 * Shows the payment summary panel for one phone and opens the payment screens from it. The
 * constructor inflates the layout into this view, looks up its child views and wires the two
 * buttons. updateData then fills the panel from a PhoneModel and stores that phone for the
 * buttons. Account-wide values (points balance, next bill amount, account balance) come from the
 * DataManager singleton's login client details, which must be loaded before the view is built.
 * Billing type 1 shows the amount owed; any other billing type shows remaining credit with a
 * composed expiry and top-up message.
 */
package com.calvidor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.activities.PaymentPostpaidActivity;
import com.calvidor.activities.PaymentPrepaidActivity;
import com.calvidor.manager.DataManager;
import com.calvidor.ws.model.PhoneModel;

import java.util.Date;

public class TabhostPaymentView extends RelativeLayout implements View.OnClickListener {
    /**
     * Amounts show two decimals, so 12.5 becomes "$ 12.50"; the whole-number format below turns
     * 20.0 into "$ 20" and is used only for the auto top-up amount.
     */
    private static final String MONEY_FORMAT = "$ %.2f";
    private static final String MONEY_FORMAT_INT = "$ %.0f";

    private Button topUpNow, redeemYPoints;

    private TextView txtPlanPayment, txtTotalPayment, txtPaymentLabel, txtOveragePayment, txtCreditPayment;
    public TextView txtDayMonthValue, txtYPointsValue;
    /**
     * Last non-null phone passed to updateData; both button listeners send it on, and they do
     * nothing while it is still null.
     */
    private PhoneModel phone;
    private Date bundleExpiry;
    private String additionalCreditValueStr = null;
    Context mContext;
    private View overagesLayout;
    private View overagesSeparator;
    public TextView yPointsBalance;

    public TabhostPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater inflate = LayoutInflater.from(mContext);
        // Attaching to this view (third argument true) makes the children reachable through
        // findViewById; initViews must run after it, and initData after initViews, because
        // initData uses the buttons and points view that initViews looks up.
        inflate.inflate(R.layout.tabhot_dashboard_payment, this, true);
        initViews();
        initData();
    }

    private void initData() {
        // Sends the stored phone under the key "bundphonemodel" with request code 1003, which lets
        // the hosting activity tell this result from the redeem screen's 1004; the context must be
        // an Activity for the cast to succeed.
        topUpNow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (phone != null) {
                    Bundle extras = new Bundle();
                    extras.putSerializable("bundphonemodel", phone);
                    Intent intent = new Intent(mContext, PaymentPrepaidActivity.class);
                    intent.putExtras(extras);
                    ((Activity) mContext).startActivityForResult(intent, 1003);
                }

            }
        });

        redeemYPoints.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (phone != null) {
                    Bundle extras = new Bundle();
                    extras.putSerializable("bundphonemodel", phone);
                    Intent intent = new Intent(mContext, PaymentPostpaidActivity.class);
                    intent.putExtras(extras);
                    ((Activity) mContext).startActivityForResult(intent, 1004);
                }

            }
        });
        // Fills the points balance as soon as the view exists, before any phone is given.
        yPointsBalance.setText("" + DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().getyPoints());
    }

    private void initViews() {
        txtTotalPayment = (TextView) findViewById(R.id.tabhost_payment_prepaid_textview);
        txtPlanPayment = (TextView) findViewById(R.id.tabhost_payment_plan_textview);
        txtOveragePayment = (TextView) findViewById(R.id.tabhost_payment_overages_textview);
        txtCreditPayment = (TextView) findViewById(R.id.tabhost_payment_creadits_textview);
        txtDayMonthValue = (TextView) findViewById(R.id.tabhost_payment_calendar_textview);
        txtPaymentLabel = (TextView) findViewById(R.id.pay_textview);

        overagesLayout = findViewById(R.id.overages_layout);
        overagesSeparator = findViewById(R.id.overages_separator);

        topUpNow = (Button) findViewById(R.id.topup_btn);
        redeemYPoints = (Button) findViewById(R.id.redeem_y_points_btn);
        yPointsBalance = (TextView) findViewById(R.id.ypoints);
    }

    /**
     * Repopulates the panel for the given phone; a null phone leaves every field and the stored
     * phone unchanged.
     */
    public void updateData(PhoneModel phone) {
        if (phone != null) {
            this.phone = phone;
            float planPayment = phone.getExpiredAmonts();

            txtPlanPayment.setText(String.format(MONEY_FORMAT, planPayment));
            // Credit is the sum of the two bonus values, so 3 and 2 give "$ 5.00".
            txtCreditPayment.setText(String.format(MONEY_FORMAT, phone.getBonusTrigger() + phone.getCommunityBonus()));
            float totalCost = 0;
            // The overage amount is always "$ 0.00", and its row and separator are hidden for
            // every phone.
            txtOveragePayment.setText(String.format(MONEY_FORMAT, totalCost));
            overagesLayout.setVisibility(View.GONE);
            overagesSeparator.setVisibility(View.GONE);
            if (phone.getBillingType() == 1) {
                txtPaymentLabel.setText(getContext().getString(R.string.dashboard_usage_you_will_pay));
                txtTotalPayment.setText(String.format(MONEY_FORMAT, DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().getNextBillAmount()));
                topUpNow.setText(getContext().getString(R.string.make_a_payment_now));
                int redeemYPointsValue = DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().getyPoints();
                if(redeemYPointsValue > 0)
                    redeemYPoints.setVisibility(View.VISIBLE);
                else
                    redeemYPoints.setVisibility(View.GONE);

                txtDayMonthValue.setGravity(Gravity.CENTER_HORIZONTAL);
                // A negative account balance means money is owed: -25.5 gives 25.5 and shows the
                // payment button, while 10 gives -10 and 0 gives 0, and both hide it.
                float outstanding_amount = -1 * DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().getClient().getAccountBalance();
                topUpNow.setVisibility(outstanding_amount <= 0 ? View.GONE : View.VISIBLE);
            } else {
                redeemYPoints.setVisibility(View.GONE);
                float availableCreditValue = phone.getRealBalance();
                float timeTriggeredValue = (float) phone.getAdditionalCredit();
                boolean autoTopup;
                // Auto top-up counts as on only when a positive top-up amount is set and the
                // top-up flag equals 1.
                if ((phone.getTopUpAmount() > 0) && (phone.getTopUpBalance() == 1)) {
                    autoTopup = true;
                } else {
                    autoTopup = false;
                }


                bundleExpiry = null;

                // Sentences are appended in a fixed order, each under its own test, so several can
                // appear together. For example, credit 5, additional credit 0 and auto top-up off
                // give only the expiry sentence; credit 5, additional credit 20 and auto top-up
                // off give only the scheduled top-up sentence.
                String message = "";
                // Fires only when there is no credit, no additional credit and an empty product
                // plan list.
                if ((availableCreditValue == 0) && (timeTriggeredValue == 0) && (phone.getProductplan().size() == 0)) {
                    message = String.format("Top up or add a Pack before %s to avoid losing your number. ", phone.getPlanExipiryDate());
                }

                if ((availableCreditValue != 0) && ((timeTriggeredValue==0) || autoTopup)) {
                    message = message + String.format("Your credit will expire on %s. ", phone.getPlanExipiryDate());
                }

                if ((timeTriggeredValue != 0) && (!autoTopup)) {
                    float additionalCreditValue = (float) phone.getAdditionalCredit();

                    // The fraction test picks the format: 20 gives "$ 20", while 12.5 gives "$
                    // 12.50".
                    if ((additionalCreditValue - (int) additionalCreditValue) != 0)
                        additionalCreditValueStr = String.format(MONEY_FORMAT, (float) phone.getAdditionalCredit());
                    else
                        additionalCreditValueStr = String.format(MONEY_FORMAT_INT, (float) phone.getAdditionalCredit());
                    message = message + String.format("Your auto top up of %s  will be processed on %s. ", additionalCreditValueStr, phone.getPlanExipiryDate());
                }

                if (autoTopup) {
                    message = message + String.format("You have auto top up selected when your balance drops below $2. ");
                }

                if ((timeTriggeredValue != 0) && (autoTopup)) {
                    message = message + String.format("Otherwise, your credit will auto top up on %s.", phone.getPlanExipiryDate());
                }


                if (phone.getBillingType() != 1) {
                    planPayment = planPayment + (float) phone.getAdditionalCredit();
                }
                txtDayMonthValue.setText(message);
                // Left gravity suits the multi-sentence message; billing type 1 centres this text
                // instead.
                txtDayMonthValue.setGravity(Gravity.LEFT);
                txtPaymentLabel.setText(getContext().getString(R.string.dashboard_usage_remaining_credits));
                topUpNow.setText(getContext().getString(R.string.top_up_now));
                topUpNow.setVisibility(View.VISIBLE);
                // For these billing types the total is the real balance, and the top-up button is
                // always visible.
                txtTotalPayment.setText(String.format(MONEY_FORMAT, phone.getRealBalance()));
            }

            yPointsBalance.setText("" + DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().getyPoints());
        }
    }


    @Override
    public void onClick(View v) {
    }
}
