/*
 * Edit form for the address and email of a PersonalModle passed in under "usermodel", with the
 * fields prefilled from it. Save runs AsynTaskSaveDetailUser, which copies the fields into that
 * same user object, checks the network and calls editClient. On code 0 it returns the user under
 * "result" with RESULT_OK and finishes. -2 means no network and shows a toast; any other code only
 * closes the progress dialog and leaves the form open.
 */
package com.calvidor.activities;

import android.app.Activity;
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

import com.calvidor.model.PersonalModle;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.utils.CheckNetworkState;
import com.calvidor.view.HeaderBarView;

import java.util.ArrayList;
import java.util.List;

public class OrderNewSimEditPresonalDetailActivity extends Activity implements
		View.OnClickListener {

	Context mContext;
	// Header
	HeaderBarView mHeader;
	EditText txtAddressNo;
	EditText txtAddressName;
	EditText txtSuburb;
	EditText txtState;
	EditText txtPostcode;
	EditText txtEmail;

	Button btnSave;

	ArrayAdapter<String> dataAdapter;

	List<String> listState;
	List<String> currentday;

	PersonalModle user;

	ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		initView();
		initData();
	}

	public void initView() {
		// The layout must be set before the findViewById calls below, which look up views in it.
		setContentView(R.layout.activity_order_new_sim_edit_personal);

		mHeader = (HeaderBarView) findViewById(R.id.headerbar);
		txtAddressNo = (EditText) findViewById(R.id.edit_presonal_edt_address1);
		txtAddressName = (EditText) findViewById(R.id.edit_presonal_edt_address2);
		txtSuburb = (EditText) findViewById(R.id.edit_personal_edt_suburb);
		txtEmail = (EditText) findViewById(R.id.edit_personal_edt_email);
		txtPostcode = (EditText) findViewById(R.id.edit_personal_edt_postcode);
		txtState = (EditText) findViewById(R.id.edit_personal_spn_state);
		btnSave = (Button) findViewById(R.id.order_new_sim_edit_personal_btn_save);

		btnSave.setOnClickListener(this);
	}

	public void initData() {

		mHeader.setHeaderText(mContext.getResources().getString(
				R.string.odernewsim_acitvity_name));
		
		// Passed to editClient. The success path reads index 0, so a successful call is expected
		// to leave at least one entry here.
		currentday = new ArrayList<String>();
		Bundle extra = getIntent().getExtras();
		// Without extras, or without the "usermodel" key, user stays null and the fields stay
		// blank.
		if (extra != null) {
			user = (PersonalModle) extra.get("usermodel");
		}

		if (user != null) {
			txtAddressName.setText(user.getPersonalStreet());
			txtAddressNo.setText(user.getPersonalStreetNO());
			txtEmail.setText(user.getPersonalEmail());
			txtPostcode.setText(user.getPersonalPostcode());
			txtSuburb.setText(user.getPersonalSuburb());
			txtState.setText(user.getPersonalState());
		}

		// Behaves like the system back key, finishing without setResult, so the caller receives
		// RESULT_CANCELED.
		mHeader.btn_back_click.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Copies every field back into user, overwriting earlier values even with empty text, and
	 * makes the typed street number and street the address that editClient sends. Requires user
	 * to be set.
	 */
	public void saveData() {
		user.setPersonalAddress1(txtAddressNo.getText().toString() + " " + txtAddressName.getText().toString());
		user.setPersonalEmail(txtEmail.getText().toString());
		user.setPersonalPostcode(txtPostcode.getText().toString());
		user.setPersonalStreet(txtAddressName.getText().toString());
		user.setPersonalStreetNO(txtAddressNo.getText().toString());
		user.setPersonalSuburb(txtSuburb.getText().toString());
		user.setPersonalState(txtState.getText().toString());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_new_sim_edit_personal_btn_save:
			new AsynTaskSaveDetailUser().execute();
			break;
		}
	}

	class AsynTaskSaveDetailUser extends AsyncTask<Void, Void, Integer> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Stored in the activity field so onPostExecute can dismiss it on every result.
			dialog = ProgressDialog
					.show(mContext,
							null,
							mContext.getResources().getString(
									R.string.common_dialog_loading));
		}

		@Override
		protected Integer doInBackground(Void... arg0) {
			// Fields are copied before the network check, so user holds the typed values even when
			// nothing is sent.
			saveData();
			boolean available = CheckNetworkState
					.isNetworkAvailable(mContext);
			// -2 is the code this class uses for no network; onPostExecute matches it to show the
			// toast.
			if (!available)
				return -2;
			else
				return CalvidorWebService.getInstance().editClient(user,
						currentday);
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// Compares the boxed result with an autoboxed 0. Any code other than 0 or -2 falls
			// through with no message.
			if (result.equals(0)) {
				Log.v("NCS", "currentday " + currentday.get(0));
				Intent returnIntent = new Intent();
				Bundle extras = new Bundle();
				// The edited user goes back to the caller as a Serializable under the key
				// "result".
				extras.putSerializable("result", user);
				returnIntent.putExtras(extras);
				setResult(RESULT_OK, returnIntent);
				finish();
			} else if (result.equals(-2)) {
				Toast.makeText(
						mContext,
						mContext.getResources().getString(
								R.string.text_no_network_connnection),
						Toast.LENGTH_SHORT).show();
			}

		}
	}

}
