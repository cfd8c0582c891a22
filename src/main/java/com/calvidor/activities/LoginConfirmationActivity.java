/*
 * Greets the signed-in client by full name from DataManager's login data and offers two ways on,
 * both of which close this screen. The not-connected count comes from an intent extra, and the
 * line is hidden when the extra is absent.
 */
package com.calvidor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.ws.mapping.MapDoLoginClientDetail;
import com.calvidor.ws.model.ClientModel;

/**
 * Confirms the sign-in with the client's name and leads on to the dashboard or to the setup
 * screens. After the address-book scan it also shows how many contacts are not yet connected.
 */
public class LoginConfirmationActivity extends BaseActivity implements View.OnClickListener {
	TextView txtName, txtNotConnected;
	Button btnDashboard, btnSetup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_confirmation);
		txtName = (TextView) findViewById(R.id.login_confirmation_name);
		txtNotConnected = (TextView) findViewById(R.id.login_confirmation_not_connected);
		btnDashboard = (Button) findViewById(R.id.login_confirmation_btn_dashboard);
		btnSetup = (Button) findViewById(R.id.login_confirmation_btn_setup);
		btnDashboard.setOnClickListener(this);
		btnSetup.setOnClickListener(this);

		MapDoLoginClientDetail login = DataManager.getInstance().getMapDoLoginClientDetail();
		// Only the login data and the client are checked for null before the name is built. When
		// either is null the greeting is skipped and the name view keeps its layout text.
		if (login != null && login.getClientDetails().getClient() != null) {
			ClientModel client = login.getClientDetails().getClient();
			txtName.setText(String.format(getString(R.string.login_confirmation_welcome),
					client.getFirstName() + " " + client.getLastName()));
		}
		// hasExtra, rather than the default of 0, separates a passed zero, which still shows the
		// line, from no count at all.
		if (getIntent().hasExtra("numberoffriendnotconnected")) {
			txtNotConnected.setVisibility(View.VISIBLE);
			txtNotConnected.setText(String.format(getString(R.string.login_confirmation_not_connected),
					getIntent().getIntExtra("numberoffriendnotconnected", 0)));
		} else {
			txtNotConnected.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_confirmation_btn_dashboard:
			startActivity(new Intent(this, DashboardUsageActivity.class));
			// Finishing after each start means back from the dashboard or setup does not return to
			// this screen.
			finish();
			break;
		case R.id.login_confirmation_btn_setup:
			startActivity(new Intent(this, SetupNotificationActivity.class));
			finish();
			break;
		default:
			break;
		}
	}
}
