/*
 * Lets the user turn call diversion on or off for one phone and save the number to divert to.
 * initData shows the charge notice, reads the PhoneModel passed in the extras, sets the checkbox
 * from the phone's forward-no-reply value and wires the save button. Saving checks the number only
 * when diversion is ticked. UpdateSettingsTask then sends the edit in the background and refreshes
 * data through DataUpdater before reporting the result and closing.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.services.DataUpdater;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.view.HeaderBarView;
import com.calvidor.ws.model.PhoneModel;

public class CallDivertsActivity extends BaseActivity {
	/**
	 * Charge notice rendered in the web view; the span colours the surcharge text.
	 */
	private static final String HTML = "Diverted calls to this number will be charged at the standard rate per call, plus <span style='color:#d62c63'>a 40c per minute</span> surcharge. Additional charges will apply when diverting to international numbers.<br/><br/>Diversion number needs to begin with the country code e.g. +61 for local diversions.";
	
	private HeaderBarView header;
	private WebView webview;
	private PhoneModel phone;
	private TextView number;
	private CheckBox callDiverts;
        private int amount = 10;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_diverts);
		initViews();
		initData();
	}
	
	private void initViews() {
		webview = (WebView)findViewById(R.id.roaming_webview);
		number = (TextView)findViewById(R.id.call_divert_number);
		callDiverts = (CheckBox)findViewById(R.id.call_divert_checkbox);
		header = (HeaderBarView)findViewById(R.id.headerbar);
	}

	private void initData() {
		webview.loadDataWithBaseURL(null, HTML, "text/html", "utf-8", null);
		Bundle extra = getIntent().getExtras();
		if(extra != null){
			phone = (PhoneModel) extra.getSerializable("bundphonemodel");
		}
		// The box starts ticked only when the forward-no-reply value is neither zero nor the fixed
		// constant compared here. The number field is not filled from the phone.
		callDiverts.setChecked(phone.getSpeechTelephonyForwardNoReply() != 0 && phone.getSpeechTelephonyForwardNoReply() != 61411000000f);
		header.txtTitle.setText(phone.getLabel());
		header.btn_back_click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});	
	findViewById(R.id.save_details).setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (callDiverts.isChecked()) {
			// Plus signs are stripped first, then the rest must be digits only and at least 8
			// long. Example: "+61412345678" becomes "61412345678" (11 digits) and passes, while
			// "0412 345" fails on the space.
			String phoneNumber = number.getText().toString().replaceAll("\\+", "");
			if (!phoneNumber.matches("[0-9]+") || phoneNumber.length() < 8) {
				Toast.makeText(CallDivertsActivity.this, getString(R.string.call_diverts_number_error), Toast.LENGTH_SHORT).show();
				return;
				}
			}
			// With the box unticked no check is made, and the task sends "0" as the divert number.
			new UpdateSettingsTask().execute();
		}
	});	
	}
	
	private class UpdateSettingsTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog pd;
		int status;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = ProgressDialog.show(CallDivertsActivity.this,"","Saving");
			pd.setContentView(R.layout.progress_dialog_sample);
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The session comes from a static field on DashboardUsageActivity, filled elsewhere at
			// login.
			String session = DashboardUsageActivity.loginClientDetailWSModel.getSession_var();
			// Only the phone id, phone number, session and divert number are passed. The divert
			// number is the plus-stripped text when ticked, otherwise "0". onPostExecute treats a
			// status of 0 as success.
			status = CalvidorWebService.getInstance().editPhoneDetails(phone.getPhoneId(), null, null, null,
			null, null, null, null, null, null, null, null, null, null, phone.getPhoneNumber(),
			null, null, session, callDiverts.isChecked() ? number.getText().toString().replaceAll("\\+", "") : "0", null, false, false, null, false);
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The progress dialog closes only after DataUpdater reports back. A failed edit shows an
			// error; missing login data after the refresh also leads to logout. The screen finishes
			// in every case.
			new DataUpdater(CallDivertsActivity.this, new DataUpdater.DataUpdaterListener() {
				@Override
				public void updated() 
				{
					pd.dismiss();
					if(DataManager.getInstance().getMapDoLoginClientDetail() != null)
						Toast.makeText(CallDivertsActivity.this, getString(status == 0 ? R.string.saved_successfully : R.string.error), Toast.LENGTH_SHORT).show();
					else
					{
						Toast.makeText(CallDivertsActivity.this, getString(R.string.error), Toast.LENGTH_SHORT).show();
						logout();
					}
					finish();
				}
			}).execute();
		}
	}
	
}
