/*
 * Shows the logged-in client's two address lines and email, and opens the personal-details and
 * change-password screens. Views are looked up once in onCreate, but the text is refilled in every
 * onResume from the client held by DataManager. Because of that, changes made on the opened
 * screens show when the user returns.
 */
package com.calvidor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.activities.PersonalDetailsActivity;
import com.calvidor.manager.DataManager;
import com.calvidor.view.HeaderBarView;
import com.calvidor.ws.model.ClientModel;

public class AccountDetailsActivity extends Activity implements View.OnClickListener{
	
	private HeaderBarView mheader;
	private ClientModel client;
	
	private TextView address1,address2,email;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_details);
		initView();
		
	}

	@Override
	protected void onResume() {

		initData();
		
		super.onResume();
	}
	
	private void initView(){
		mheader=(HeaderBarView)findViewById(R.id.headerbar);
		mheader.btn_back_click.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		findViewById(R.id.change_password).setOnClickListener(this);
		findViewById(R.id.edit_personal_details).setOnClickListener(this);
		address1 = (TextView)findViewById(R.id.address1); 
		address2 = (TextView)findViewById(R.id.address2);
		email = (TextView)findViewById(R.id.email);	
	}
	
	private void initData(){
		mheader.txtTitle.setText(getString(R.string.account_details));
		
		// The client comes from the login detail cached in DataManager, so a login must already
		// have stored it.
		client = DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().getClient();
		String unitNumber = client.getCurrentUnitNumber();		
		
		// Blank address lines are rebuilt from the individual address parts
		if(client.getCurrentAddress1().replaceAll("\\s+", "").isEmpty()){			
			StringBuilder addr = new StringBuilder();
			// The unit and a slash are added only when a unit number is present. For example, unit
			// "3", street number "12", name "High" and type "St" give "3/12 High St"; with no unit
			// the result is "12 High St".
			String unit = unitNumber != null && !unitNumber.isEmpty() ? client.getCurrentUnitNumber()+"/" : "";
			addr.append(unit).append(client.getCurrentStreetNumber()).append(" ").append(client.getCurrentStreetName())
			.append(" ").append(client.getCurrentStreetType());
			address1.setText(addr.toString());	
		}else{
			address1.setText(client.getCurrentAddress1());
		}
		
		// As with the first line, text made only of whitespace counts as blank. The fallback joins
		// suburb, state and postcode with single spaces.
		if(client.getCurrentAddress2().replaceAll("\\s+", "").isEmpty()){			
			StringBuilder addr = new StringBuilder();
			addr.append(client.getCurrentSuburb()).append(" ").append(client.getCurrentState()).append(" ")
			.append(client.getCurrentPostcode());
			address2.setText(addr.toString());
		}else{
			address2.setText(client.getCurrentAddress2());
		}
		
		
		email.setText(client.getEmailAddress());
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Both buttons share this listener and are told apart by view id; any other id does
		// nothing.
		switch (v.getId()) {
		case R.id.edit_personal_details:
			intent = new Intent(this, PersonalDetailsActivity.class);
			startActivity(intent);
			break;
		case R.id.change_password:
			intent = new Intent(this, ChangePasswordActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
