/*
 * Shows a roaming notice and a roaming on/off checkbox for one phone, then saves that choice. The
 * PhoneModel comes from the launching intent's extras under "bundphonemodel". Its roaming feature
 * sets the initial check, and its label becomes the header title. Saving runs a background edit
 * that sends "Intl" or "Home" with the phone id, phone number and login session. A DataUpdater
 * refresh follows, and its callback reports the result and closes the screen.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.services.DataUpdater;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.view.HeaderBarView;
import com.calvidor.ws.model.PhoneModel;

public class RoamingActivity extends BaseActivity {

	private final static String HTML = "<html>"
			+ "<b>International Roaming allows you to use your Skyline SIM while travelling outside of Australia</b><br/><br/>"
			+ "International Roaming can be expensive so please check out <a href='https://skyline-mobile.example/mobile/pricing-rates#international_roaming' style='color:#d62c63' target='_blank'>roaming rates</a> beforehand. We recommend using a local SIM when overseas to save you money.<br/><br/>"
			+ "By turning ON roaming it's important you understand the charges and accept that you're liable for all Voice, SMS and Data usage made from your SIM while outside of Australia."
			+ "</html>";

	private WebView webview;
	private CheckBox roaming;
	private HeaderBarView header;
	/**
	 * Set only from the intent extras in initData; every later use reads it without a null check,
	 * so the screen needs that extra.
	 */
	private PhoneModel phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_roaming);
		initViews();
		initData();
	}

	private void initViews() {
		webview = (WebView) findViewById(R.id.roaming_webview);
		roaming = (CheckBox) findViewById(R.id.roaming_checkbox);
		header = (HeaderBarView) findViewById(R.id.headerbar);
	}

	private void initData() {
		// The fixed markup is loaded with no base URL or history URL and declared as UTF-8 HTML.
		webview.loadDataWithBaseURL(null, HTML, "text/html", "utf-8", null);

		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			phone = (PhoneModel) extra.getSerializable("bundphonemodel");
		}

		// Only the exact string "Intl" checks the box; any other value, null included, leaves it
		// unchecked, and saving as-is would then send "Home".
		roaming.setChecked("Intl".equals(phone.getPrimaryFeaturesRoaming()));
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
				// A new task instance is made on each tap because an AsyncTask can be executed
				// only once.
				new UpdateSettingsTask().execute();
			}
		});
	}

	private class UpdateSettingsTask extends AsyncTask<Void, Void, Void> {

		ProgressDialog pd;
		/**
		 * Result code of editPhoneDetails; the refresh callback treats 0 as success and any other
		 * value as an error.
		 */
		int status;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = ProgressDialog.show(RoamingActivity.this, "", "Saving");
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The session comes from a static field on DashboardUsageActivity, so that login model
			// must already be filled when saving.
			String session_id = DashboardUsageActivity.loginClientDetailWSModel.getSession_var();

			// Only the roaming value, phone id, phone number and session are passed; every other
			// argument is null or false. The roaming value is the checkbox state when the task
			// runs.
			status = CalvidorWebService.getInstance().editPhoneDetails(phone.getPhoneId(), null, null,
					(roaming.isChecked() ? "Intl" : "Home"), null, null, null, null, null, null, null, null, null, null, phone.getPhoneNumber(), null,
					null, session_id, null, null, false, false, null, false);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The data is refreshed and the progress dialog stays up until the refresh reports back.
			// A failed edit shows an error; no login client detail afterwards logs out.
			new DataUpdater(RoamingActivity.this, new DataUpdater.DataUpdaterListener() {

				@Override
				public void updated() {

					// The dialog is closed first, so the toast is shown over the screen rather
					// than behind the progress dialog.
					pd.dismiss();

					if (DataManager.getInstance().getMapDoLoginClientDetail() != null) {
						Toast.makeText(RoamingActivity.this, getString(status == 0 ? R.string.saved_successfully : R.string.error), Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(RoamingActivity.this, getString(R.string.error), Toast.LENGTH_SHORT).show();
						logout();
					}

					// Runs in both branches, after logout in the failure branch.
					finish();
				}
			}).execute();
		}
	}
}
