/*
 * Lets a signed-in client turn loyalty points into dollar credit for the phone passed in the
 * launching intent. onCreate builds the views and then reads the client's balance and rates from
 * the DataManager singleton, so the views must exist before that data is loaded. The spinner holds
 * the point amounts on offer, and each choice updates selectedRedeemPoints and the credit label.
 * The redeem button starts AsyncRedemption, which sends that field to ServiceEnterprise off the
 * main thread, then closes the activity whether the request succeeded or failed.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.enterprise.ServiceEnterprise;
import com.calvidor.manager.DataManager;
import com.calvidor.utils.LongTermTokenHolder;
import com.calvidor.view.HeaderBarView;
import com.calvidor.ws.model.PhoneModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentPostpaidActivity extends BaseActivity implements
		View.OnClickListener {
	TextView yPointsBalance;
	float earnRate;
	float redeemRate;
	TextView yPointsCredit;
	Spinner spRedeemPoints;
	/**
	 * Points the redeem request will send; the spinner listener keeps it current.
	 */
	private Integer selectedRedeemPoints = 0;
	Button btnRedeem, btnRedeemCancel;
	Context mContext;
	String Sessionvar;
	PhoneModel mPhoneModel;
	private String longTermToken;
	/**
	 * Opened in onPreExecute and dismissed in onPostExecute of the same task.
	 */
	ProgressDialog dialog;
	HeaderBarView mHeader;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = PaymentPostpaidActivity.this;
		initView();
		initData();
	}

	public void initView() {
		setContentView(R.layout.payment_postpaid_activity);
		yPointsBalance = (TextView) findViewById(R.id.ypoints);
		yPointsCredit = (TextView) findViewById(R.id.ypointscredit);
		spRedeemPoints = (Spinner) findViewById(R.id.spn_redeem_points);
		btnRedeem = (Button) findViewById(R.id.btn_redeem_now);
		btnRedeem.setOnClickListener(this);
		btnRedeemCancel = (Button) findViewById(R.id.btn_redeem_cancel);
		btnRedeemCancel.setOnClickListener(this);
		mHeader = (HeaderBarView) findViewById(R.id.headerbar);
		mHeader.btn_back_click.setOnClickListener(this);
	}

	public void initData() {
		DataManager mDataManager = DataManager.getInstance();
		Sessionvar = mDataManager.getSessionVar();
		Intent i = getIntent();
		Bundle extras = i.getExtras();
		if (extras != null) {
			// With no extras, mPhoneModel stays null.
			mPhoneModel = (PhoneModel) extras.get("bundphonemodel");
		}
		redeemRate = DataManager.getInstance().getMapDoLoginClientDetail()
				.getClientDetails().getRedeemRate();
		earnRate = DataManager.getInstance().getMapDoLoginClientDetail()
				.getClientDetails().getEarnRate();
		
		// If any step of the lookup throws, the error is swallowed and the label keeps its layout
		// text.
		try {
			yPointsBalance.setText(DataManager.getInstance().getMapDoLoginClientDetail()
				.getClientDetails().getyPoints() + "");
		} catch (Exception e) {
			// do nothing
		}
		

		updatePointsSpinnerData();
	}

	private void updatePointsSpinnerData() {
		// one option per whole dollar of credit, followed by the full balance
		List<Integer> loopPoints = new ArrayList<Integer>();
		// Ends as the last value added in the loop, or 0 if the loop never runs.
		int loopEarnedCredits = 0;
		double totalYPoints = DataManager.getInstance().getMapDoLoginClientDetail()
				.getClientDetails().getyPoints().intValue();
		// This is the balance's dollar value, used as the loop bound.
		float loopRedeemPoints = (float) (redeemRate * totalYPoints);
		// Default choice is the points worth one dollar, e.g. 2 when redeemRate is 0.5.
		selectedRedeemPoints = Double.valueOf(1/redeemRate).intValue();
		updateEarnedCredits(selectedRedeemPoints);
		// Example: redeemRate 0.5 and 7 points gives a bound of 3.5, so i = 1, 2, 3 adds 2, 4 and
		// 6, and the full 7 is added next. With 0 points the loop is skipped and only 0 is listed.
		for (int i = 1; i < loopRedeemPoints; i++) {
			loopEarnedCredits = Double.valueOf(Math.floor(i/redeemRate)).intValue();
			loopPoints.add(loopEarnedCredits);
		}
		if(totalYPoints - loopEarnedCredits >= 0){
			loopPoints.add((int)totalYPoints);
		}
		spRedeemPoints.setAdapter(new ArrayAdapter<Integer>(this,
				android.R.layout.simple_list_item_1, loopPoints));
		spRedeemPoints
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View arg1, int pos, long arg3) {
						// Items are Integers, so parsing their text gives back the same point
						// count.
						selectedRedeemPoints = Double.valueOf(
								parent.getItemAtPosition(pos).toString())
								.intValue();
						updateEarnedCredits(selectedRedeemPoints);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
	}

	private void updateEarnedCredits(int points) {
		double redeemCredits = 0;
		// Example: 7 points at rate 0.5 shows $3.50.
		redeemCredits = points * redeemRate;
		yPointsCredit.setText(String.format("$%.2f", redeemCredits));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back_click:
				onBackPressed();
				break;
			case R.id.btn_redeem_now:
				new AsyncRedemption().execute(selectedRedeemPoints);
				break;
			case R.id.btn_redeem_cancel:
				onBackPressed();
				break;
			default:
				break;
		}
	}

	class AsyncRedemption extends AsyncTask<Integer, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(mContext, null, mContext.getResources()
					.getString(R.string.common_dialog_loading));
		}

		@Override
		protected String doInBackground(Integer... params) {
			ServiceEnterprise util = new ServiceEnterprise();
			longTermToken = LongTermTokenHolder.instance.getToken();
			// Sends the selectedRedeemPoints field rather than params, so the value is whatever is
			// selected when this runs.
			return util.redeemPoints(longTermToken, mPhoneModel.getPhoneId(),
					selectedRedeemPoints, Sessionvar);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();

			// A null result, or any result without "error" in any case, counts as success.
			if (result != null && result.toLowerCase().contains("error")) {
				Toast.makeText(PaymentPostpaidActivity.this, result,
						Toast.LENGTH_SHORT).show();
			} else {
				// Result code 1004 lets the calling screen detect a successful redemption.
				setResult(1004);
			}

			finish();
		}
	}
}
