/*
 * Edits the logged-in client's address, suburb, state, postcode and email, prefilled from the
 * stored client details. Save first checks the email format, then AsynTaskSaveDetailUser copies
 * the fields into user. When the email has changed, it checks and updates it with the enterprise
 * service, then sends the edit to the web service. For any result other than 200, 201 or 202, a
 * DataUpdater refresh runs before the outcome is shown and the screen closes. Locally chosen codes
 * 200 and 202 share one switch with the web service's result codes.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.enterprise.ServiceEnterprise;
import com.calvidor.manager.DataManager;
import com.calvidor.model.PersonalModle;
import com.calvidor.services.DataUpdater;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.utils.CheckNetworkState;
import com.calvidor.utils.LongTermTokenHolder;
import com.calvidor.view.HeaderBarView;
import com.calvidor.ws.mapping.MapDoLoginClientDetail;
import com.calvidor.ws.model.ClientModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonalDetailsActivity extends BaseActivity implements View.OnClickListener{
	EditText txtAddress1,txtSuburb,txtEmail,txtPostcode;
	EditText txtState;
	HeaderBarView mHeader;
	ClientModel client;
	Button btnSave;
	Context mContext;
	ProgressDialog dialog;
	ArrayAdapter<String> dataAdapter;
	List<String> listState;
	/**
	 * Passed to editClient; the success branch reads its first element.
	 */
	List<String> currentday;
	/**
	 * Holds the values being sent; on success it is returned to the caller as the "result" extra.
	 */
	PersonalModle user = new PersonalModle();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		initView();
		initData();
	}

	public void initView(){
		setContentView(R.layout.activity_personal_details);
		mHeader= (HeaderBarView) findViewById(R.id.headerbar);
		txtAddress1 = (EditText) findViewById(R.id.edit_personal_edt_address1);
		txtSuburb = (EditText) findViewById(R.id.edit_personal_edt_suburb);
		txtEmail = (EditText) findViewById(R.id.edit_personal_edt_email);
		txtPostcode = (EditText) findViewById(R.id.edit_personal_edt_postcode);
		txtState = (EditText) findViewById(R.id.edit_personal_spn_state);
		btnSave = (Button)findViewById(R.id.order_new_sim_edit_personal_btn_save);
		btnSave.setOnClickListener(this);
	}

	public void initData(){
		MapDoLoginClientDetail myDetail = DataManager.getInstance().getMapDoLoginClientDetail();
		// Needs login details in DataManager; client is both the source of the prefill and the
		// baseline for the email-change check.
		client=myDetail.getClientDetails().getClient();

		mHeader.setHeaderText(mContext.getResources().getString(R.string.edit_account));

		currentday = new ArrayList<String>();
		mHeader.btn_back_click.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				PersonalDetailsActivity.this.onBackPressed();

			}
		});

		txtAddress1.setText(client.getCurrentAddress1());
		txtSuburb.setText(client.getCurrentSuburb());
		txtEmail.setText(client.getEmailAddress());
		// String concatenation turns the postcode into text whatever its type.
		txtPostcode.setText(client.getCurrentPostcode() +"");
		txtState.setText(client.getCurrentState());
	}

	public void saveData(){
		user.setPersonalID(client.getClientID());
		user.setPersonalEmail(txtEmail.getText().toString());
		user.setPersonalPostcode(txtPostcode.getText().toString());
		// Address, suburb and state are sent in upper case; email and postcode are sent as typed.
		user.setPersonalAddress1(txtAddress1.getText().toString().toUpperCase());
		user.setPersonalSuburb(txtSuburb.getText().toString().toUpperCase());
		user.setPersonalState(txtState.getText().toString().toUpperCase());
	}

	private Pattern pattern;
	private Matcher matcher;

	private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
			+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

	public boolean validEmail(String email) {
		// The pattern is recompiled on every call, and the pattern and matcher fields are
		// overwritten each time.
		pattern = Pattern.compile(EMAIL_PATTERN);
		matcher = pattern.matcher(email);
		return matcher.matches();

	}

	class AsynTaskSaveDetailUser extends AsyncTask<Void, Void, Integer>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(mContext, null, mContext.getResources().getString(R.string.common_dialog_loading));
		}

		@Override
		protected Integer doInBackground(Void... params) {
			// Reads the EditTexts from the worker thread to fill user.
			saveData();
			// check if email has changed, then check with enterprise that it is not taken, and update it
			if ( !client.getEmailAddress().equals(user.getPersonalEmail()) ) {
				// The enterprise email change happens before the network check and editClient, and
				// it is not undone if either of those then fails.
				String longTermToken = LongTermTokenHolder.instance.getToken();
				
				boolean exists = ServiceEnterprise.instance.isEmailExists(user.getPersonalEmail(), longTermToken);
				if (exists) {
					// 200 is this activity's own code for an email already taken; editClient is
					// not called.
					return 200;
				}

				// update email address
				boolean updated = ServiceEnterprise.instance.setEmail(user.getPersonalEmail(), longTermToken);
				if (!updated) {
					return 202;
				}
			}
			// -2 is returned when offline, and the default branch turns it into the no-network
			// toast.
			if(!CheckNetworkState.isNetworkAvailable(mContext)){
				return -2;
			}
			return CalvidorWebService.getInstance().editClient(user, currentday);
		}

		@Override
		protected void onPostExecute(final Integer result) {
			dialog.dismiss();

			// Codes 201, 202 and 200 show a toast and keep the screen open; every other code,
			// including 0 and -2, goes to default.
			switch (result) {
			case 201:
					Toast.makeText(mContext, "Session Expired, Please login again", Toast.LENGTH_SHORT).show();
					break;
					
			case 202:
					Toast.makeText(mContext, "Error updating email address", Toast.LENGTH_SHORT).show();
					break;

			case 200: // email address exists
					Toast.makeText(mContext, "Email address already exists", Toast.LENGTH_SHORT).show();
					break;
					
			default:
				super.onPostExecute(result);
				// update current data
	              dialog = ProgressDialog.show(mContext, null, mContext.getResources().getString(R.string.common_dialog_loading));
	              // Refreshes stored data first; if the client details are gone afterwards, an
	              // error is shown and the user is logged out. Code 0 sets the result and -2 shows
	              // the no-network toast. The screen finishes in every default case.
	              new DataUpdater(PersonalDetailsActivity.this, new DataUpdater.DataUpdaterListener() {
							
							@Override
							public void updated() {
								dialog.dismiss();
								if(DataManager.getInstance().getMapDoLoginClientDetail() != null)
								{
									if (result.equals(0)) {
										Toast.makeText(mContext, "Successfully updated", Toast.LENGTH_SHORT).show();
										Log.v("NCS", "currentday " + currentday.get(0));
										Intent returnIntent = new Intent();
										Bundle b = new Bundle();
										// Updates the in-memory client so a later save compares
										// against the new email.
										client.setEmailAddress(txtEmail.getText().toString());
										b.putSerializable("result", user);
										returnIntent.putExtras(b);
										PersonalDetailsActivity.this.setResult(RESULT_OK, returnIntent);  
										
									}else if(result.equals(-2)){
										//show no network connection message
										Toast.makeText(mContext, mContext.getResources().getString(R.string.text_no_network_connnection), Toast.LENGTH_SHORT).show();
									}
								}else {
									Toast.makeText(mContext, getString(R.string.error), Toast.LENGTH_SHORT).show();
									logout();
								}
				
								finish();
							}
						} ).execute();

			}
		}

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_new_sim_edit_personal_btn_save:
			// The format check runs on the UI thread; an invalid address shows a long toast and no
			// task starts.
			if(validEmail(txtEmail.getText().toString())){
				new AsynTaskSaveDetailUser().execute();
			}else{
				Toast.makeText(mContext, "Please enter a valid email address", Toast.LENGTH_LONG).show();
			}
			break;
		}

	}

}
