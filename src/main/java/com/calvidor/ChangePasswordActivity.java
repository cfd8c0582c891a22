/*
 * Lets the logged-in user change their password. The save button runs local checks through
 * validate and starts ChangePasswordTask only if they pass. The task calls the enterprise service
 * with the stored token and turns the outcome into a status code, which onPostExecute maps to a
 * toast. On success the saved password is removed from preferences and the screen closes.
 */
package com.calvidor;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.activities.BaseActivity;
import com.calvidor.enterprise.ServiceEnterprise;
import com.calvidor.utils.CheckNetworkState;
import com.calvidor.utils.LongTermTokenHolder;
import com.calvidor.view.HeaderBarView;

public class ChangePasswordActivity extends BaseActivity {

	private TextView oldPassword, newPassword, confirmPassword;
	/**
	 * Shared with ChangePasswordTask, which creates it in onPreExecute and dismisses it in
	 * onPostExecute.
	 */
	private ProgressDialog dialog;
	private SharedPreferences sharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		initViews();

		// These are the same "PrefFile" preferences whose "password" entry is cleared after a
		// successful change.
		sharedPreferences = getSharedPreferences("PrefFile", MODE_PRIVATE);
	}

	private void initViews() {
		HeaderBarView header = (HeaderBarView)findViewById(R.id.headerbar);
		header.txtTitle.setText(getString(R.string.edit_account));
		header.btn_back_click.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		oldPassword = (TextView)findViewById(R.id.old_password);
		newPassword = (TextView)findViewById(R.id.new_password);
		confirmPassword = (TextView)findViewById(R.id.confirm_password);
		findViewById(R.id.save_password).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String oldPass = oldPassword.getText().toString();
				String newPass = newPassword.getText().toString();
				String confirm = confirmPassword.getText().toString();
				
				String errorMessage = validate(oldPass, newPass, confirm);
				if (errorMessage != null) {
					Toast.makeText(ChangePasswordActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
				} else {
					new ChangePasswordTask().execute();
				}
			}
		});
	}

	/**
	 * Returns the message for the first rule that fails, or null when all pass. The rules are
	 * checked in order: new is empty, old is empty, old equals new, new differs from confirm. For
	 * example, old "abc" with new "abc" gives "New and old passwords are the same" even when
	 * confirm differs.
	 */
	private String validate(String oldPass, String newPass, String confirm) {
		
		if ("".equals(newPass)) {
			return "New Password is empty";
		} else if ("".equals(oldPass)) {
			return "Old Password is empty";
		} else if (oldPass.equals(newPass)) {
			return "New and old passwords are the same";
		} else if (!newPass.equals(confirm)) {
			return "Passwords do not match";
		}
		
		return null;
	}

	class ChangePasswordTask extends AsyncTask<Void, Void, Integer> {

		private String newPasswordStr;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog =
			ProgressDialog.show(ChangePasswordActivity.this, null,
					getResources().getString(R.string.common_dialog_loading));
		}

		@Override
		protected Integer doInBackground(Void... params) {
			// This method returns -2 for no network, 202 when the service reports failure and 0
			// for success.
			if (!CheckNetworkState.isNetworkAvailable(ChangePasswordActivity.this)) {
				return -2;
			}
			
			newPasswordStr = newPassword.getText().toString();
			// The token comes from LongTermTokenHolder, which CalvidorApplication initializes at
			// startup.
			String token = LongTermTokenHolder.instance.getToken();
			
			boolean isSuccess = ServiceEnterprise.instance.changePassword(oldPassword.getText().toString(), newPasswordStr, token);
			
			return (!isSuccess) ? 202 : 0;

		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			dialog.dismiss();
			switch (result) {
			case -2:
				Toast.makeText(ChangePasswordActivity.this,
						getResources().getString(R.string.text_no_network_connnection), Toast.LENGTH_SHORT).show();
				break;
			case 201:
				Toast.makeText(ChangePasswordActivity.this,
						"Session Expired, Please login again", Toast.LENGTH_SHORT).show();
				break;
			case 202:
				Toast.makeText(ChangePasswordActivity.this,
						"Error saving password. Make sure your old password is correct.", Toast.LENGTH_SHORT).show();
				break;
			case 0:
				Toast.makeText(ChangePasswordActivity.this,
						"Successfully updated", Toast.LENGTH_SHORT).show();
				// The stored "password" entry is removed only after a successful change, and then
				// the screen closes.
				sharedPreferences.edit().remove("password").commit();
				finish();
				break;
			default:
			}
		}
	}
}
