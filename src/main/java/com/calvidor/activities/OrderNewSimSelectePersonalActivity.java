/*
 * Shows the personal details a new SIM order will use and returns them to the screen that started
 * it. On create, a fresh PersonalModle is filled from the login client held by DataManager and
 * shown as a street line, a suburb/state/postcode line and an email. Tapping the details row sends
 * the model to OrderNewSimEditPresonalDetailActivity for a result, and the edited model replaces
 * user and is redrawn. Confirm returns user with RESULT_OK.
 */
package com.calvidor.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.model.PersonalModle;
import com.calvidor.view.HeaderBarView;
import com.calvidor.ws.mapping.MapDoLoginClientDetail;
import com.calvidor.ws.model.ClientDetails;
import com.calvidor.ws.model.ClientModel;

public class OrderNewSimSelectePersonalActivity extends Activity implements View.OnClickListener {

	Context mContext;
	/**
	 * The model handed to the editor and returned on confirm. It is created in initData and
	 * swapped for the editor's result in onActivityResult.
	 */
	PersonalModle user;
	HeaderBarView mHeader;
	RelativeLayout lnEditview;
	TextView tvAddressState;
	TextView tvAddressStreet;
	TextView tvEmail;
	Button btnConfrim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// initView must run first, because initData writes to the header and text views that it
		// binds.
		initView();
		initData();
	}

	public void initView() {
		setContentView(R.layout.activity_order_sim_personal_detail);
		mHeader = (HeaderBarView) findViewById(R.id.headerbar);
		lnEditview = (RelativeLayout) findViewById(R.id.item_personal_detail);
		tvAddressStreet = (TextView) findViewById(R.id.item_order_new_sim_personal_detail_address1);
		tvAddressState = (TextView) findViewById(R.id.item_order_new_sim_personal_detail_address2);
		tvEmail = (TextView) findViewById(R.id.item_order_new_sim_personal_detail_email);
		btnConfrim = (Button) findViewById(R.id.order_new_sim_btn_confrim);
		btnConfrim.setOnClickListener(this);

	}
	/**
	 * The order starts from the signed-in client's details.
	 */
	public void updateData(ClientModel model){
		// Needs user to exist already, which initData ensures before calling here. The second text
		// line is read back from user: suburb "Carlton", state "VIC" and postcode 3053 give
		// "Carlton, VIC   3053", with three spaces before the postcode.
		user.setPersonalID(model.getClientID());
		user.setPersonalFirstName(model.getFirstName());
		user.setPersonalLastName(model.getLastName());
		user.setPersonalEmail(model.getEmailAddress());
		user.setPersonalAddress1(model.getCurrentAddress1());
		user.setPersonalStreetNO(model.getCurrentStreetNumber());
		user.setPersonalStreet(model.getCurrentStreetName());
		user.setPersonalSuburb(model.getCurrentSuburb());
		user.setPersonalState(model.getCurrentState());
		user.setPersonalPostcode(String.valueOf(model.getCurrentPostcode()));
		tvAddressStreet.setText(model.getCurrentAddress1());
		tvAddressState.setText(user.getPersonalSuburb()+", "+user.getPersonalState()+"   "+user.getPersonalPostcode());
		tvEmail.setText(user.getPersonalEmail());
	}
	public void initData() {
		mHeader.setHeaderText(mContext.getResources().getString(
				R.string.odernewsim_acitvity_name));
		// Created before the client lookup so updateData has a model to fill. If the login client
		// is null, user stays empty and the views keep their layout text.
		user = new PersonalModle();

		lnEditview.setOnClickListener(this);
		mHeader.btn_back_click.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				onBackPressed();
				
			}
		});

		MapDoLoginClientDetail mapDoLoginClientDetail = DataManager
				.getInstance().getMapDoLoginClientDetail();
		ClientDetails clientDetails = mapDoLoginClientDetail
				.getClientDetails();
		ClientModel model = clientDetails.getClient();
		if (model != null) {
			updateData(model);
		
		}
		

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_personal_detail:
			Bundle b = new Bundle();
			// The editor receives the current model under "usermodel", and onActivityResult
			// matches its reply by request code 0.
			b.putSerializable("usermodel", user);
			Intent i = new Intent(mContext,
					OrderNewSimEditPresonalDetailActivity.class);
			i.putExtras(b);
			startActivityForResult(i, 0);
			

			break;
		case R.id.order_new_sim_btn_confrim:

			Intent returnIntent = new Intent();
			Bundle result = new Bundle();
			result.putSerializable("Personal", user);
			returnIntent.putExtras(result);
			
			// The caller reads the confirmed model from the "Personal" extra.
			setResult(RESULT_OK, returnIntent);
			finish();

			break;
		default:
			break;
		}

	}

	// Call Back method to get the edited personal details from the edit Activity
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);

			// check if the request code is same as what is passed here it is 0
			if (requestCode == 0) {
				if (resultCode == RESULT_OK) {
				
					// The editor's model, read from the "result" extra, replaces user outright, so
					// confirm returns the edited copy. From here the street line is built from
					// street number and street name joined by two spaces, not from address1 as on
					// first load.
					user = (PersonalModle) data.getExtras().get("result");
					// Set the address and email in the text views
					tvAddressStreet.setText(user.getPersonalStreetNO()+"  "+user.getPersonalStreet());
					tvAddressState.setText(user.getPersonalSuburb()+", "+user.getPersonalState()+"   "+user.getPersonalPostcode());
					tvEmail.setText(user.getPersonalEmail());

				}
				
			}
		}

}
