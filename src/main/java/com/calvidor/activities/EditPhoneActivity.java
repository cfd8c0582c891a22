/*
 * Edits the settings of one phone held in DataManager's login client details. initData looks up
 * the phone by the int id in the launching intent, fills the views and wires the click handlers.
 * Three flags (isEdited, isMainPhoneEdited, isSmsLimitChanged) track unsaved changes: they block
 * the reload in onResume, and the first two trigger the discard dialog on back. Saving runs
 * UpdateSettingsTask, which sends every field to CalvidorWebService off the UI thread. It then
 * clears the flags, refreshes data through DataUpdater and re-reads the phone under a possibly new
 * id.
 */
package com.calvidor.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.AutoTopUpActivity;
import com.calvidor.manager.DataManager;
import com.calvidor.services.DataUpdater;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.view.HeaderBarView;
import com.calvidor.ws.model.PhoneModel;

public class EditPhoneActivity extends BaseActivity {

	/**
	 * Labels for the premium SMS limit dialog. Index i holds the label for i * 10 dollars, so the
	 * eleven entries run from "$0" to "$100", and a chosen index maps back to an amount by
	 * multiplying by ten.
	 */
	private static final String[] PREMIUM_SMS_LIMIT_VALUES = new String[11];

	static {
		for (int i = 0; i <= 10; i++) {
			PREMIUM_SMS_LIMIT_VALUES[i] = "$" + i * 10;
		}
	}

	private CheckBox callWaiting;
	private CheckBox callerId;
	private CheckBox voiceMail;

	private TextView phoneName;
	private View roaming;
	private View premiumSmsLimit;
	private View callDiverts;
	private TextView autoTopUp;
	private TextView autoTopUpAmount;
	private HeaderBarView header;

	/**
	 * Set only by the premium SMS dialog; while false, the save sends null for the limit.
	 */
	private boolean isSmsLimitChanged;
	/**
	 * Whether this phone is the client's main phone; the primary account button can only turn it
	 * on.
	 */
	private boolean isMainPhone;
	private boolean isMainPhoneEdited;
	
	private int phoneId;
	private PhoneModel phone;

	private TextView premiumSmsAmountTxt;
	private View arrowTopUp;
	private Button primaryAccount;
	/**
	 * Limit in dollars, seeded from getPsmsSpend; showPremiumPopUp divides it by ten to preselect
	 * a row, so 30 preselects "$30" at index 3.
	 */
	private Integer premiumSmsLimitAmount;
	private Button activate4g;
	/**
	 * Pending 4G activation request, toggled by the 4G button and sent with the save; initData
	 * resets it to false.
	 */
	private boolean is4GButtonClicked;
	/**
	 * Result of editPhoneDetails: 1 is shown as an error, and a value above 1 becomes the new
	 * phoneId.
	 */
	private int newPhoneId;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_phone);
		initViews();
		initData();
	}

	/**
	 * Set by the 4G toggle and by clicks on the views given to addOnChangeListeners; cleared after
	 * a save or a discard.
	 */
	boolean isEdited = false;

	/**
	 * Must run before initData, which uses every field looked up here.
	 */
	private void initViews() {
		phoneName = (TextView) findViewById(R.id.phone_name);
		phoneName.clearFocus();
		primaryAccount = (Button) findViewById(R.id.primary_account);
		callWaiting = (CheckBox) findViewById(R.id.call_waiting_checkbox);
		callerId = (CheckBox) findViewById(R.id.caller_id_checkbox);
		voiceMail = (CheckBox) findViewById(R.id.voicemail_checkbox);
		roaming = findViewById(R.id.roaming);
		premiumSmsLimit = findViewById(R.id.premium_sms_limit);
		callDiverts = findViewById(R.id.call_diverts);
		autoTopUp = (TextView) findViewById(R.id.auto_top_up);
		autoTopUpAmount = (TextView) findViewById(R.id.auto_top_up_amount);
		activate4g = (Button) findViewById(R.id.btn_activate4g);
		premiumSmsAmountTxt = (TextView) findViewById(R.id.premium_sms_amount);
		arrowTopUp = findViewById(R.id.arrow_top_up);

		header = (HeaderBarView) findViewById(R.id.headerbar);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// initData runs from onCreate and again from each onResume without unsaved edits, so the
		// phone is re-read from DataManager whenever this screen returns to the front. Each run
		// also resets the pending 4G choice.
		if (!isEdited && !isMainPhoneEdited && !isSmsLimitChanged) {
			initData();
		}
	}

	/**
	 * When the intent has no extras, phone keeps the value from an earlier run, and the views are
	 * refilled from it.
	 */
	private void initData() {
		header.btn_back_click.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		roaming.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EditPhoneActivity.this,
						RoamingActivity.class);
				startActivity(intent);
			}
		});

		autoTopUp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EditPhoneActivity.this,
						AutoTopUpActivity.class);
				intent.putExtra("bundphonemodel", phone);
				startActivity(intent);
			}
		});

		is4GButtonClicked = false;
		activate4g.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The toggle works only when is4gActive returns false, which means plan id 1. For
				// example, with plan 1 the first click shows the check and sets the request, and a
				// second click clears both. Any other plan only has its check redrawn.
				Log.d("click2", phone.toString());
				int fkid = phone.getFkPlanId();
				if (!is4gActive(fkid)) {
					isEdited = true;
					Log.d("click3", "activate 4g Clicked");
					if (is4GButtonClicked) {
						is4GButtonClicked = false;
						activate4gIcon(false);
					} else {
						is4GButtonClicked = true;
						activate4gIcon(true);
					}
				}
			}
		});

		roaming.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EditPhoneActivity.this,
						RoamingActivity.class);
				intent.putExtra("bundphonemodel", phone);
				startActivity(intent);
			}
		});

		callDiverts.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EditPhoneActivity.this,
						CallDivertsActivity.class);
				intent.putExtra("bundphonemodel", phone);
				startActivity(intent);
			}
		});

		// The "bundphonemodel" key carries an int id here, while the intents this screen starts
		// put the phone object under the same key.
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			phoneId = extras.getInt("bundphonemodel");

			phone = DataManager.getInstance().getMapDoLoginClientDetail()
					.getClientDetails().getPhoneById(phoneId);

		}
		
		// Called only to draw the 4G check: plan id 1 shows no check, and any other id shows it.
		is4gActive(phone.getFkPlanId());

		header.txtTitle.setText(phone.getLabel());
		phoneName.setText(phone.getLabel());
		// The save sends these back as "1" or "0" for call waiting and "TNRES" or "TRES" for
		// caller id, matching what is read here.
		callWaiting.setChecked("1".equals(phone
				.getPrimaryFeaturesCallHoldCallWait()));
		callerId.setChecked("TNRES".equals(phone.getPrimaryFeaturesClir()));

		// voicemail is on when unanswered calls are forwarded to the voicemail number
		voiceMail.setChecked(phone.getSpeechTelephonyForwardNoReply() == 61411000321f);
		premiumSmsLimitAmount = phone.getPsmsSpend();

		premiumSmsAmountTxt.setText(" $" + phone.getPsmsSpend());
		premiumSmsLimit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPremiumPopUp();
			}
		});

		// Compares this phone's id with the client's main phone id.
		isMainPhone = phone.getPhoneId() == DataManager.getInstance()
				.getMapDoLoginClientDetail().getClientDetails().getClient()
				.getPhoneid_main().intValue();

		changePrimaryAccountView();
		primaryAccount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isMainPhone) {
					isMainPhone = true;
					isMainPhoneEdited = true;
					changePrimaryAccountView();
				}
			}
		});

		// With billing type 1, auto top-up is disabled and its arrow is hidden. Otherwise an
		// amount is shown only when getTopUpBalance is 1.
		if (phone.getBillingType() == 1) {
			autoTopUp.setEnabled(false);
			autoTopUp.setTextColor(getResources().getColor(R.color.Gray_light));
			arrowTopUp.setVisibility(View.GONE);
		} else {
			if (phone.getTopUpBalance() == 1) {
				autoTopUpAmount.setText("$" + phone.getTopUpAmount());
			} else {
				autoTopUpAmount.setText("");
			}
		}

		findViewById(R.id.save_details).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				save();
			}
		});

		// Any click on these views counts as an edit, even if the value ends up unchanged.
		addOnChangeListeners(phoneName, callWaiting, callerId, voiceMail,
				autoTopUpAmount);

	}
	
	@Override
	public void onBackPressed() {
		// A changed SMS limit alone does not count here, so back leaves without the dialog.
		if (!isEdited && !isMainPhoneEdited) {
			super.onBackPressed();
		} else {
			showDiscardChangesAlert();
		}
	}
	
	/**
	 * Discard calls the base onBackPressed, so the override's check does not reopen this dialog.
	 * Save runs the same save as the save button.
	 */
	private void showDiscardChangesAlert() {
		new AlertDialog.Builder(this)
				.setMessage("Are you sure to discard all changes?")
				.setPositiveButton("Discard",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								isEdited = false;
								EditPhoneActivity.super.onBackPressed();
							}
						})
				.setNegativeButton("Save",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								isEdited = false;
								save();
							}
						}).show();
	}
	

	private void addOnChangeListeners(View... views) {
		for (View view : views) {

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					isEdited = true;
				}
			});
		}
	}

	/**
	 * Returns at once; the result arrives in UpdateSettingsTask.onPostExecute.
	 */
	private void save() {		
		new UpdateSettingsTask().execute();
		
		
	}

	private void changePrimaryAccountView() {
		if (isMainPhone) {
			primaryAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_check_dashboard, 0);
		} else {
			primaryAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

	}

	/**
	 * Redraws the 4G check as a side effect and returns whether the plan counts as 4G, which is
	 * any id other than 1.
	 */
	private boolean is4gActive(int fkplanid) {
		boolean is4g = false;
		if (fkplanid == 1) {
			activate4gIcon(false);
		} else {
			activate4gIcon(true);
			is4g = true;
		}
		return is4g;
	}

	private void activate4gIcon(boolean state) {
		if (state) {
			activate4g.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_check_dashboard, 0);
		} else {
			activate4g.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Choosing index which stores which * 10, so index 5 gives 50 and the label "$50". It then
	 * marks the limit as changed and closes the dialog.
	 */
	protected void showPremiumPopUp() {
		new AlertDialog.Builder(this).setSingleChoiceItems(
				PREMIUM_SMS_LIMIT_VALUES, premiumSmsLimitAmount / 10,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						premiumSmsAmountTxt
								.setText(PREMIUM_SMS_LIMIT_VALUES[which]);
						premiumSmsLimitAmount = which * 10;
						isSmsLimitChanged = true;

						d.dismiss();
					}
				}).show();
	}	
	
	/**
	 * The progress dialog shown in onPreExecute is dismissed only in the DataUpdater callback,
	 * after the refresh.
	 */
	private class UpdateSettingsTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = ProgressDialog.show(EditPhoneActivity.this, "", "Saving");
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			// The session comes from the static model held by DashboardUsageActivity.
			String session = DashboardUsageActivity.loginClientDetailWSModel
					.getSession_var();
			// Sends the current view states, the voicemail number or "0", the limit or null, the
			// main-phone flag, the client id and the 4G request. The returned id decides the
			// outcome message.
			newPhoneId = CalvidorWebService
					.getInstance()
					.editPhoneDetails(
							phone.getPhoneId(),
							null,
							callWaiting.isChecked() ? "1" : "0",
							null,
							null,
							callerId.isChecked() ? "TNRES" : "TRES",
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							phoneName.getText().toString(),
							phone.getPhoneNumber(),
							null,
							null,
							session,
							voiceMail.isChecked() ? "61411000321" : "0",
							isSmsLimitChanged ? premiumSmsLimitAmount : null,
							isMainPhoneEdited,
							voiceMail.isChecked(),
							DataManager.getInstance().getMapDoLoginClientDetail()
									.getClientDetails().getClient()
									.getClientID(), is4GButtonClicked);
			// When 4G was requested, a result of 1 or lower is reported. The toast is posted to
			// the UI thread because this method runs off it.
			if (is4GButtonClicked && newPhoneId <= 1) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(EditPhoneActivity.this,
								"an error occured while activating 4G",Toast.LENGTH_LONG).show();
					}
				});
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The flags are cleared before the refresh, so the next onResume reloads the views
			// from the data.
			isEdited = false;
			isMainPhoneEdited = false;
			isSmsLimitChanged = false;
			// DataUpdater refreshes the client data and then calls updated().
			new DataUpdater(EditPhoneActivity.this, new DataUpdater.DataUpdaterListener() {
				@Override
				public void updated() {
					pd.dismiss();
					
					// Null details after the refresh are treated as failure: an error toast, then
					// logout and finish.
					if (DataManager.getInstance().getMapDoLoginClientDetail() != null) {

						// A result of 1 shows the error text; any other value shows the saved
						// message.
						Toast.makeText(EditPhoneActivity.this,
								getString(newPhoneId == 1 ? R.string.error : R.string.saved_successfully),
								Toast.LENGTH_SHORT).show();
						// A returned id above 1 replaces phoneId, so the reloaded phone is looked
						// up under that id, here and when the screen resumes.
						if (newPhoneId > 1) {
							phoneId = newPhoneId;
							getIntent().putExtra("bundphonemodel", phoneId);
						}
						
						// Only the phone model is re-read here; the views are refilled on the next
						// initData.
						phone = DataManager.getInstance()
						.getMapDoLoginClientDetail().getClientDetails().getPhoneById(phoneId);
						
						Log.d("new client", DataManager.getInstance()
								.getMapDoLoginClientDetail().getClientDetails().toString());
					} else {

						Toast.makeText(EditPhoneActivity.this,
								getString(R.string.error),
								Toast.LENGTH_SHORT).show();
						logout();
						finish();
					}
				}
				
			}).execute();
		}
	}
}
