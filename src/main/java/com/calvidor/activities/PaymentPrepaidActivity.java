/*
 * Lets a user pay for one phone service passed in the launching intent. A prepaid service buys
 * credit from a fixed list of amounts and can redeem Y-Points, while a postpaid service pays the
 * outstanding account balance. initView binds the widgets first, then initData fills them from the
 * phone model and from the login client details held by DataManager. Choosing an amount rebuilds
 * the redeem-points list, and choosing points recalculates the amount left to pay and the points
 * earned; both values feed the top-up request. The auto-top-up checkbox sends its on/off state
 * through a separate background task, and both tasks share one progress dialog field.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.utils.AlertHelper;
import com.calvidor.utils.CheckNetworkState;
import com.calvidor.utils.DialogEnterPIN;
import com.calvidor.utils.Utils;
import com.calvidor.view.HeaderBarView;
import com.calvidor.view.controller.MoneyItemSpinerAdapter;
import com.calvidor.view.controller.RedeemPointsSpinerAdapter;
import com.calvidor.ws.model.DoTopUpDataResponseModel;
import com.calvidor.ws.model.EditServiceEnableAutoPaidDataResponseModel;
import com.calvidor.ws.model.PhoneModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class PaymentPrepaidActivity extends BaseActivity implements
		View.OnClickListener {
	Context mContext;
	private TextView outstandingAmount;
	TextView yPointsBalance;
	Spinner spAmount, spRedeemPoints;
	Button btnBuy;
	String Sessionvar;
	MoneyItemSpinerAdapter mAdapter;
	RedeemPointsSpinerAdapter ypAdapter;
	PhoneModel mPhoneModel;
	TextView tvName, tvDescription, tvPhoneNumber;
	ArrayList<PhoneModel> listPhonemodel;
	CheckBox tbtnAuto;
	EditServiceEnableAutoPaidDataResponseModel mDataEnableReponse;
	ImageView phoneType;
	HeaderBarView mHeader;
	/**
	 * Holds "1" or "0" and is read by AsynTaskEditService, so it must be set before that task is
	 * executed.
	 */
	String checkonoff;
	/**
	 * Shared by both background tasks: each onPreExecute replaces it and each onPostExecute
	 * dismisses it.
	 */
	ProgressDialog dialog;
	TextView title;
	Boolean CurrentState;

	TextView yPointsearned, outstandingAmountLabel, ypoints_title;
	View pointsEarnedLayout;
	/**
	 * Copied from the client details in initData; every points calculation multiplies or divides
	 * by these, so they must be loaded first.
	 */
	float redeemRate, earnRate;

	private View outstandingFrame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// initView must run first because initData writes into the views it looks up.
		initView();
		initData();
	}

	public void initView() {
		setContentView(R.layout.activity_topping_up);
		phoneType = (ImageView) findViewById(R.id.phone_type);
		spAmount = (Spinner) findViewById(R.id.spn_amount);
		tbtnAuto = (CheckBox) findViewById(R.id.onoff);
		btnBuy = (Button) findViewById(R.id.btnbuycredit);
		tvName = (TextView) findViewById(R.id.sim_name_textview);
		tvDescription = (TextView) findViewById(R.id.sim_description_textview);
		tvPhoneNumber = (TextView) findViewById(R.id.sim_number_textview);
		mHeader = (HeaderBarView) findViewById(R.id.headerbar);
		mHeader.btn_back_click.setOnClickListener(this);
		title = (TextView) findViewById(R.id.order_new_sim_success_tv_answer);
		btnBuy.setOnClickListener(this);
		tbtnAuto.setOnClickListener(this);

		this.outstandingFrame = findViewById(R.id.outstanding_amount);
		this.outstandingAmount = (TextView) findViewById(R.id.amount);
		this.yPointsBalance = (TextView) findViewById(R.id.y_pointsBalance);
		this.spRedeemPoints = (Spinner) findViewById(R.id.spn_redeem_points);
		this.pointsEarnedLayout = findViewById(R.id.ypoints_earned);
		this.yPointsearned = (TextView) findViewById(R.id.ypoints);
		this.outstandingAmountLabel = (TextView) findViewById(R.id.outstanging_amount_label);
		this.ypoints_title = (TextView) findViewById(R.id.ypoints_title);
	}

	public void initData() {
		DataManager mDataManager = DataManager.getInstance();
		Sessionvar = mDataManager.getSessionVar();
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			// The rest of initData dereferences mPhoneModel, so the intent is expected to carry
			// this extra.
			mPhoneModel = (PhoneModel) extras.get("bundphonemodel");
		}

		if (mPhoneModel.getTopUpAmount() > 0) {
			tbtnAuto.setChecked(true);
		} else {
			tbtnAuto.setChecked(false);
		}

		// Postpaid hides the amount spinner, which makes getPaymentAmount fall back to the
		// outstanding balance.
		if (mPhoneModel.getBillingType() == 1) { // If user is a post paid user
			this.title.setText(getString(R.string.make_a_payment));
			this.btnBuy.setText(R.string.pay_now);
			this.tvDescription.setText(getString(R.string.pay_monthly));
			this.outstandingFrame.setVisibility(View.VISIBLE);
			this.outstandingAmount.setText(this.getOutstandingAmount());

			this.spAmount.setVisibility(View.GONE);
			this.spRedeemPoints.setVisibility(View.GONE);
			this.yPointsBalance.setVisibility(View.GONE);
			this.ypoints_title.setText("You'll Earn");

		} else { // pre paid user
			this.tvDescription.setText(String.format(
					mContext.getString(R.string.topping_up_number_plance),
					mPhoneModel.getRealBalance()));
			this.spAmount.setVisibility(View.VISIBLE);
			this.outstandingFrame.setVisibility(View.VISIBLE);
			this.spRedeemPoints.setVisibility(View.VISIBLE);
			this.outstandingAmountLabel.setText("Left to pay :");
			this.outstandingAmount.setTextColor(Color.parseColor("#21C405"));
			this.outstandingAmount.setTypeface(null, Typeface.BOLD);
			this.ypoints_title.setText("Y-Points earned :");
			this.yPointsBalance.setVisibility(View.VISIBLE);
			this.yPointsBalance
					.setText("Y-Points Balance - "
							+ DataManager
									.getInstance()
									.getMapDoLoginClientDetail()
									.getClientDetails().getyPoints());
			this.btnBuy.setText("Buy Credit");
		}

		mHeader.setHeaderText(mContext.getResources().getString(
				R.string.payment_acitvity_name));
		// Snapshot of the initial auto-top-up state, used by autoTopUpConfirmListener to put the
		// checkbox back.
		CurrentState = tbtnAuto.isChecked();
		mDataEnableReponse = new EditServiceEnableAutoPaidDataResponseModel();
		tvName.setText(mPhoneModel.getLabel());
		tvPhoneNumber.setText(Utils.formatPhoneNumnber(mPhoneModel
				.getPhoneNumber()));

		dialogInputPin = new DialogEnterPIN(mContext);
		dialogInputPin.btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pinNumber = dialogInputPin.tvPin.getText().toString();
				new AsynTaskDoTopUp().execute();
				dialogInputPin.dismiss();
			}
		});
		dialogInputPin.btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogInputPin.dismiss();
			}
		});

		mModel = new DoTopUpDataResponseModel();
		ArrayList<Integer> listAmount = new ArrayList<Integer>();
		listAmount.add(10);
		listAmount.add(20);
		listAmount.add(30);
		listAmount.add(40);
		listAmount.add(50);
		mAdapter = new MoneyItemSpinerAdapter(mContext, listAmount,
				mPhoneModel);
		spAmount.setAdapter(mAdapter);
		// Index 1 preselects 20 from the list 10, 20, 30, 40, 50.
		spAmount.setSelection(1);
		spAmount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(
					android.widget.AdapterView<?> arg0,
					View arg1, int arg2, long arg3) {
				updatePointsSpinnerData();
				updateEarnedPoints();
			}

			@Override
			public void onNothingSelected(
					android.widget.AdapterView<?> arg0) {
			}
		});

		phoneType.setImageResource(mPhoneModel.getPhoneTypeIcon());
		// The rates are read before the first updateEarnedPoints call, because an unset rate would
		// make every result zero.
		this.redeemRate = DataManager.getInstance().getMapDoLoginClientDetail()
				.getClientDetails().getRedeemRate();
		this.earnRate = DataManager.getInstance().getMapDoLoginClientDetail()
				.getClientDetails().getEarnRate();
		this.updateEarnedPoints();

	}

	DialogEnterPIN dialogInputPin;
	DoTopUpDataResponseModel mModel;
	String pinNumber;

	/**
	 * Negates the account balance, so a balance of -45.5 shows as "$45.50". Locale.US keeps the
	 * dot as the decimal separator, which getPaymentAmount relies on when it parses this text
	 * back.
	 */
	private String getOutstandingAmount() {
		return String.format(Locale.US, "$%.2f", DataManager.getInstance()
				.getMapDoLoginClientDetail().getClientDetails().getClient()
				.getAccountBalance() * -1);
	}

	/**
	 * With the spinner visible, the selected Integer is used, for example 20. Otherwise the "$" is
	 * stripped from the outstanding text and "45.50" becomes 45.5.
	 */
	private double getPaymentAmount() {
		return this.spAmount.getVisibility() == View.VISIBLE ? (Integer) spAmount
				.getSelectedItem()
				: Double.valueOf(getOutstandingAmount().replaceAll("\\$", ""));
	}

	// Payment amount including the credit card fee
	private double getPaymentAmountSuperCharge() {
		// Adds 2%, so a payment of 20 becomes about 20.40.
		return getPaymentAmount() * 1.02f;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.onoff:
			handleClickEnable();
			break;
		case R.id.btnbuycredit:

			// Subtracts the dollar value of the chosen points before adding the fee. With 20
			// selected, 10 points and a redeemRate of 0.5, this gives (20 - 5) * 1.02 = 15.30.
			final double amount = (getPaymentAmount() - (this.selectedRedeemPoints * this.redeemRate)) * 1.02f;
			AlertHelper
					.showMessageAlertOKCancel(
							this,
							String.format(
									"%.2f (incl credit card fee) will be charged to your credit card immediately.\n\nTap OK to confirm.",
									amount),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Passes the amount without the fee or the points deduction;
									// the points travel separately as selectedRedeemPoints.
									new AsynTaskDoTopUp()
											.execute(getPaymentAmount());
								}
							},
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});

			break;
		case R.id.btn_back_click:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * Shared by the points spinner listener, the fee and left-to-pay math, the earned-points
	 * figure and the top-up request. It stays 0 until a points item is chosen.
	 */
	private Integer selectedRedeemPoints = 0;

	/**
	 * Builds the points choices as multiples of one dollar's worth of points. With 30 points and a
	 * rate of 0.5, points becomes 15 dollars, which is not above floor(20.40) = 20. The loop
	 * therefore adds 0, 2, ..., 28 and then the full balance of 30.
	 */
	private void updatePointsSpinnerData() {
		ArrayList<Integer> listPointsAmount = new ArrayList<Integer>();

		float points = DataManager.getInstance().getMapDoLoginClientDetail()
				.getClientDetails().getyPoints()
				* this.redeemRate;
		Integer amount = (int) Math.floor(getPaymentAmountSuperCharge());
		// When the balance is worth more than the charge, the list is capped at amount + 1 steps.
		// With 100 points at 0.5, 50 > 20, so the entries run from 0 to 40 points, which is at
		// most $20.
		if (points > amount) {
			points = amount + 1;
			for (int i = 0; i < points; i++) {
				listPointsAmount.add((int) Math.floor(i
						/ this.redeemRate));
			}
		} else {
			for (int i = 0; i < points; i++) {
				listPointsAmount.add((int) Math.floor(i
						/ this.redeemRate));
			}
			listPointsAmount.add(DataManager.getInstance()
					.getMapDoLoginClientDetail().getClientDetails()
					.getyPoints());
		}

		ypAdapter = new RedeemPointsSpinerAdapter(mContext, listPointsAmount,
				mPhoneModel);
		spRedeemPoints.setAdapter(ypAdapter);
		// Each rebuild resets the choice to the first entry, which is 0 points.
		spRedeemPoints.setSelection(0);
		spRedeemPoints.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1,
					int pos, long arg3) {
				// The item goes through its string form and a Double before being cut to an int.
				selectedRedeemPoints = Double.valueOf(parent.getItemAtPosition(
						pos).toString()).intValue();
				updateLeftToPay();
				updateEarnedPoints();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Floors the dollars still charged before applying earnRate. For example, floor(20.40 - 10 *
	 * 0.5) = 15, and with an earnRate of 1 that earns 15.
	 */
	private void updateEarnedPoints() {
		double amount = getPaymentAmountSuperCharge();
		Integer willEarn = (int) (Math.floor(amount
				- (this.selectedRedeemPoints * this.redeemRate)) * this.earnRate);
		this.yPointsearned.setText("" + willEarn);
	}

	/**
	 * Shows the remaining amount without the card fee: 20 - 10 * 0.5 gives "$15.00".
	 */
	private void updateLeftToPay() {
		double amount = getPaymentAmount();
		double leftToPay = amount - (this.selectedRedeemPoints * this.redeemRate);
		this.outstandingAmount.setText(String.format("$%.2f", leftToPay));
	}

	private void handleClickEnable() {
		if (this.tbtnAuto.isChecked()) {
			// Turning auto top-up on needs a top-up amount above 1 and a confirmation. Without
			// that amount the toast is shown and the checkbox is unticked again.
			if (mPhoneModel.getTopUpAmount() > 1) {
				checkonoff = "1"; // check on
				AlertHelper.showMessageAlert(mContext, autoTopUpConfirmListener,
						getString(R.string.topping_up_dialog_title),
						getString(R.string.topping_up_dialog_message),
						getString(R.string.topping_up_dialog_nothanks),
						getString(R.string.topping_up_dialog_makeitso));
			} else {
				Toast.makeText(mContext, "Your Current plan must be >$1 ",
						Toast.LENGTH_SHORT).show();
				tbtnAuto.setChecked(false);
			}
		} else {
			// Unticking skips the dialog and sends "0" straight away.
			checkonoff = "0";
			CurrentState = false;
			new AsynTaskEditService().execute();
		}
	}

	private CompoundButton.OnCheckedChangeListener onCheckChange = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			if (mPhoneModel.getTopUpAmount() > 1) {
				if (isChecked) {
					checkonoff = "1"; // check on
					AlertHelper
							.showMessageAlert(
									mContext,
									autoTopUpConfirmListener,
									getString(R.string.topping_up_dialog_title),
									getString(R.string.topping_up_dialog_message),
									getString(R.string.topping_up_dialog_nothanks),
									getString(R.string.topping_up_dialog_makeitso));
				} else {
					checkonoff = "0";
					CurrentState = false;
					new AsynTaskEditService().execute();
				}
			} else {
				Toast.makeText(mContext, "Your Current plan must be >$1 ",
						Toast.LENGTH_SHORT).show();
			}

		}
	};

	/**
	 * The negative button keeps the checkbox's current state and sends checkonoff to the service.
	 * The positive button restores the CurrentState snapshot and sends nothing.
	 */
	private DialogInterface.OnClickListener autoTopUpConfirmListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_NEGATIVE:
				dialog.dismiss();
				CurrentState = tbtnAuto.isChecked();
				tbtnAuto.setChecked(CurrentState);
				new AsynTaskEditService().execute();
				break;

			case DialogInterface.BUTTON_POSITIVE:
				tbtnAuto.setChecked(CurrentState);
				dialog.dismiss();
				break;
			default:
				break;
			}
		}
	};

	class AsynTaskDoTopUp extends AsyncTask<Double, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog
					.show(mContext,
							null,
							mContext.getResources().getString(
									R.string.common_dialog_loading));
		}

		@Override
		protected String doInBackground(Double... params) {
			// Reads only params[0], so the task must be executed with an amount.
			double amount = params[0];
			// Rounds to two decimals with Locale.US symbols so that parseDouble can read the text
			// back. For example, 45.456 becomes 45.46.
			DecimalFormat df2 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
			amount = Double.parseDouble(df2.format(amount));
			return CalvidorWebService
					.getInstance()
					.doTopUp(String.valueOf(amount),
							String.valueOf(mPhoneModel.getPhoneId()),
							pinNumber, "", selectedRedeemPoints, Sessionvar,
							mModel);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// Any reply containing "error", whatever its case, is treated as a failure and shown
			// as-is.
			if (result != null && result.toLowerCase().contains("error")) {
				Toast.makeText(PaymentPrepaidActivity.this, result,
						Toast.LENGTH_SHORT).show();
			} else {
				setResult(1003);
				// A prepaid top-up goes on to its confirmation, with the balance it leaves.
				if (mPhoneModel.getBillingType() != 1) {
					Intent success = new Intent(mContext, PaymentPrepaidSuccessActivity.class);
					success.putExtra("bundphonemodel", mPhoneModel);
					// The new balance is cast to int, so a balance of 5.5 topped up by 20 is
					// passed as 25.
					success.putExtra("bundlenewblance", (int) (mPhoneModel.getRealBalance() + getPaymentAmount()));
					startActivity(success);
				}
			}
			// The activity finishes after both success and failure.
			PaymentPrepaidActivity.this.finish();

		}

	}

	class AsynTaskEditService extends AsyncTask<Void, Void, Integer> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog
					.show(mContext,
							null,
							mContext.getResources().getString(
									R.string.common_dialog_loading));
		}

		@Override
		protected Integer doInBackground(Void... params) {
			// -2 marks no network and 0 success, whose message comes from mDataEnableReponse. Any
			// other value is a failure.
			if (!CheckNetworkState.isNetworkAvailable(mContext)) {
				return -2;
			} else {
				return CalvidorWebService
						.getInstance().editServiceEnableAutoPay(
								String.valueOf(mPhoneModel.getPhoneId()), "10",
								checkonoff, Sessionvar, mDataEnableReponse);
			}

		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// A failure, or no message from the service, shows a generic text.
			if (result != -2) {
				String message = mDataEnableReponse.getMessage();
				if (result != 0 || message == null || message.length() <= 0) {
					message = "WS Error please try later";
				}
				Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
			}
			// The -2 case gets its own text, so no network never reads the service message.
			if (result == -2) {
				Toast.makeText(mContext, "Network Error", Toast.LENGTH_SHORT)
						.show();
			}
		}

	}

}
