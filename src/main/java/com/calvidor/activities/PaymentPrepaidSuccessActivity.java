/*
 * Shows the outcome of a prepaid top-up for one phone and lets the user turn automatic top-up on
 * or off with a checkbox. The launching Intent supplies the PhoneModel and the new balance, and
 * initData fills the labels and sets the checkbox and CurrentState from the phone's top-up
 * balance. A tap on the checkbox goes to handleClickEnable, which either raises the confirmation
 * dialog or sends the "off" request at once. The dialog listener and AsynTaskEditService share
 * checkonoff and CurrentState, so checkonoff must be set before the task starts, because
 * doInBackground reads it on the worker thread.
 */
package com.calvidor.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.utils.AlertHelper;
import com.calvidor.utils.CheckNetworkState;
import com.calvidor.view.HeaderBarView;
import com.calvidor.ws.model.EditServiceEnableAutoPaidDataResponseModel;
import com.calvidor.ws.model.PhoneModel;

public class PaymentPrepaidSuccessActivity extends BaseActivity implements
		View.OnClickListener {
	TextView tvSimName, tvSimPhoneNumber, tvSimNumberblanceAvaliable;
	TextView tvNumberTotalNewBlance;
	Button btnBackToDash;
	CheckBox tbntAutoPayEnable;
	Context mContext;
	/**
	 * Checkbox state taken as settled; the dialog's positive branch puts the checkbox back to this
	 * value.
	 */
	Boolean CurrentState;
	HeaderBarView mHeader;
	EditServiceEnableAutoPaidDataResponseModel mDataEnableReponse;
	PhoneModel mPhoneModel;
	/**
	 * Balance from the "bundlenewblance" extra, shown in two labels; getInt gives 0 when the extra
	 * is absent.
	 */
	int newAmount;
	ProgressDialog dialog;
	/**
	 * Auto-pay flag sent to the service, "1" for on and "0" for off, read later on the worker
	 * thread.
	 */
	String checkonoff;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		initView();
		initData();

	}

	public void initView() {
		// The layout must be set before any findViewById call, or those lookups return null.
		setContentView(R.layout.activity_topping_up_success);
		tvSimName = (TextView) findViewById(R.id.sim_name_textview);
		tvSimPhoneNumber = (TextView) findViewById(R.id.sim_description_textview);
		tvSimNumberblanceAvaliable = (TextView) findViewById(R.id.sim_number_textview);
		tvNumberTotalNewBlance = (TextView) findViewById(R.id.blancenownumber);
		tbntAutoPayEnable = (CheckBox) findViewById(R.id.onoff);
		mHeader = (HeaderBarView) findViewById(R.id.headerbar);
		mHeader.btn_back_click.setOnClickListener(this);
		btnBackToDash = (Button) findViewById(R.id.btnbacktodash);
		btnBackToDash.setOnClickListener(this);
		// A click listener is used rather than a checked-change one, because setChecked calls from
		// initData and the dialog listener do not fire onClick, so only user taps reach
		// handleClickEnable.
		tbntAutoPayEnable.setOnClickListener(this);
	}

	// listener

	private CompoundButton.OnCheckedChangeListener onCheckChange = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Strict check on the new balance: with a balance of exactly 1 only the toast is shown
			// and nothing is sent.
			if (newAmount > 1) {
				if (isChecked) {
					checkonoff = "1";
			    	   AlertHelper.showMessageAlert(mContext,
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
				Toast.makeText(mContext, "Your Current plan must be >$1 ", Toast.LENGTH_SHORT).show();
			}
		}
	};

	public void initData() {
		Intent i = getIntent();
		Bundle b = i.getExtras();
		mDataEnableReponse = new EditServiceEnableAutoPaidDataResponseModel();
		// Both extras must be present: getExtras returns null when the Intent has none, and the
		// cast needs a PhoneModel.
		mPhoneModel = (PhoneModel) b.get("bundphonemodel");
		newAmount = b.getInt("bundlenewblance");
		tvSimName.setText(mPhoneModel.getPhoneNumber());
		tvSimPhoneNumber.setText(mPhoneModel.getPhoneNumber());
		tvSimNumberblanceAvaliable.setText(String.format(
				mContext.getString(R.string.topping_up_number_plance), newAmount));
		tvNumberTotalNewBlance.setText("$" + newAmount);
		// A top-up balance above zero is read as auto-pay already on; a balance of 0 leaves the
		// box unticked.
		if (mPhoneModel.getTopUpBalance() > 0) {
			tbntAutoPayEnable.setChecked(true);
		} else {
			tbntAutoPayEnable.setChecked(false);
		}
		// Seeds CurrentState from the initial checkbox state, so the positive dialog branch can
		// restore it before any request is made.
		CurrentState = tbntAutoPayEnable.isChecked();
		mHeader.setHeaderText(mContext.getResources().getString(
				R.string.payment_acitvity_name));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.onoff:
			handleClickEnable();
			break;
		case R.id.btnbacktodash:
			mContext.startActivity(new Intent(mContext,
					 DashboardUsageActivity.class));
			finish();
			break;
		// Falls through to default, which only breaks.
		case R.id.btn_back_click:
			onBackPressed();
		default:
			break;
		}
	}
	
	/**
	 * This runs after the CheckBox has toggled itself, so isChecked() is already the state the
	 * user asked for. Turning on needs a top-up amount above 1 plus the confirmation dialog; without
	 * it the checkbox is unticked again.
	 * Turning off sends "0" straight away, with no dialog.
	 */
	private void handleClickEnable() {
		if (tbntAutoPayEnable.isChecked()) {
			// Uses the phone's top-up amount rather than newAmount; an amount of exactly 1 fails
			// the check and the box is unticked again.
			if (mPhoneModel.getTopUpAmount()> 1) {
				checkonoff = "1";
			   AlertHelper.showMessageAlert(mContext,
							autoTopUpConfirmListener,
							getString(R.string.topping_up_dialog_title),
							getString(R.string.topping_up_dialog_message),
							getString(R.string.topping_up_dialog_nothanks),
							getString(R.string.topping_up_dialog_makeitso));
				
			} else {
				Toast.makeText(mContext, "Your Current plan must be >$1 ", Toast.LENGTH_SHORT).show();
				tbntAutoPayEnable.setChecked(false);
			}
		} else {
			checkonoff = "0";
			CurrentState = false;
			new AsynTaskEditService().execute();
		}
	}
	private DialogInterface.OnClickListener autoTopUpConfirmListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int i) {
			switch (i) {
			// The box is still ticked from the user's tap, so CurrentState becomes true and the
			// request goes out with the "1" set in handleClickEnable.
			case AlertDialog.BUTTON_NEGATIVE:
				dialog.dismiss();
				CurrentState = tbntAutoPayEnable.isChecked();
				tbntAutoPayEnable.setChecked(CurrentState);
				new AsynTaskEditService().execute();
				break;
			// Sends no request; the box returns to the last settled state, for example unticked if
			// auto-pay was off.
			case AlertDialog.BUTTON_POSITIVE:
				//set check box current
				tbntAutoPayEnable.setChecked(CurrentState);
				dialog.dismiss();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Sends checkonoff for the current phone. A result of 0 shows the server's message, -2 shows a
	 * network error, and any other code shows nothing.
	 */
	class AsynTaskEditService extends AsyncTask<Void, Void, Integer> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(
					mContext,
					null,
					mContext.getResources().getString(
							R.string.common_dialog_loading));
		}

		@Override
		protected Integer doInBackground(Void... params) {
			 // The session value is read before the network check and passed with every request.
			 String Sessionvar = DataManager.getInstance().getSessionVar();
			if (!CheckNetworkState.isNetworkAvailable(mContext)) {
				return -2;
			} else {
				// The response model is filled here and its message is read in onPostExecute.
				return CalvidorWebService.getInstance()
						.editServiceEnableAutoPay(mPhoneModel.getPhoneId()+"", "10", checkonoff,
								Sessionvar, mDataEnableReponse);
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// Dismisses the progress dialog stored in the shared field by onPreExecute.
			dialog.dismiss();
			if (result == 0) {
				Toast.makeText(mContext,
						mDataEnableReponse.getMessage(),
						Toast.LENGTH_SHORT).show();
			
			}
			if (result == -2) {
				Toast.makeText(mContext, "Network Error",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

}
