/*
 * Setup step where the user either toggles auto-connect or scans the address book for friends
 * already on the service. A toggle change asks for confirmation, then sends editClientConnection
 * with "1" or "0". The result dialog shows a message with the acknowledgement time, and on success
 * its OK button moves on to LoginConfirmationActivity. Connect joins all phone contacts' numbers,
 * sends them to generateBulkNumberString and passes the count of unmatched contacts to that same
 * screen. Fields shared between the tasks carry results from the background steps to the UI-thread
 * steps.
 */
package com.calvidor.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.model.Friend;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.utils.GetContactInPhone;
import com.calvidor.utils.InterstitialDialog;
import com.calvidor.ws.mapping.MapDoLoginClientDetail;
import com.calvidor.ws.mapping.MapGeneratebulkNumber;
import com.calvidor.ws.model.ClientDetails;
import com.calvidor.ws.model.ItemAcknowledgementSetConnection;

import java.util.List;

public class SetupConnectionActivity extends BaseActivity {

	Button btn_skip;
	Button btnConnect;
	Context mContext;
	ProgressDialog dialog;
	InterstitialDialog scanFriendDialog;
	ToggleButton tgbtn_autoconnect;
	String resultMessage;
	AlertDialog.Builder mAlertDialog;
	AlertDialog.Builder confirmDialog;
	/**
	 * Boxed and null until the first save returns; the OK handler unboxes it only after
	 * onPostExecute has set it.
	 */
	Boolean isChangeSuccess;
	int numberFriendnotConnected = 0;
	int clientID = 0;
	List<Friend> listFriend;
	MapGeneratebulkNumber map;
	String connection;
	ItemAcknowledgementSetConnection item;
	Boolean isConnect;
	/**
	 * Set to the running screen in onCreate and cleared in onDestroy only if it still points at
	 * that screen.
	 */
	public static SetupConnectionActivity instance = null;

	/**
	 * Returns the running screen if one is stored; otherwise it stores and returns an object made
	 * with new, which has not gone through onCreate.
	 */
	public static SetupConnectionActivity getInstance() {
		if (instance == null) {
			instance = new SetupConnectionActivity();
		}
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		instance = this;
		initView();
		initData();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A finished or recreated screen is not kept by the static field.
		if (instance == this) {
			instance = null;
		}
	}

	public void initView() {

		setContentView(R.layout.setup_auto_connect);

		btn_skip = (Button) findViewById(R.id.btn_setup_connect_skip);
		btnConnect = (Button) findViewById(R.id.btn_connect);
		tgbtn_autoconnect = (ToggleButton) findViewById(R.id.onoff);

	}

	private CompoundButton.OnCheckedChangeListener autoConnectChange = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// "1" for on, "0" for off; the value is sent only if the user confirms with Yes.
			if (isChecked) {
				connection = "1";
			} else {
				connection = "0";
			}
			confirmDialog = new AlertDialog.Builder(mContext);
			confirmDialog.setTitle("Confrim");
			confirmDialog.setMessage("Do you want change the AutoConnection Status");
			confirmDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					new SetupConnectionloading().execute();
				}
			});

			// No leaves the toggle in its new position and connection holding the new value, but
			// nothing is sent.
			confirmDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
				}
			});

			confirmDialog.show();

		}
	};

	public void initData() {
		btn_skip.setOnClickListener(skipButtonClick);
		btnConnect.setOnClickListener(connectButtonClick);
		// setSelected changes the selected state, not the checked one, so the listener attached
		// next is not fired here.
		tgbtn_autoconnect.setSelected(true);
		tgbtn_autoconnect.setOnCheckedChangeListener(autoConnectChange);
		MapDoLoginClientDetail mapDoLoginClientDetail = DataManager.getInstance().getMapDoLoginClientDetail();
		ClientDetails clientDetails = mapDoLoginClientDetail.getClientDetails();
		if (clientDetails != null) {
			// clientID stays 0 when the login data has no client details.
			clientID = clientDetails.getClient().getClientID();

		}
	}

	private View.OnClickListener skipButtonClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			mContext.startActivity(new Intent(mContext, LoginConfirmationActivity.class));
		}
	};
	private View.OnClickListener connectButtonClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			new ScanAllAddressbook().execute();
		}
	};

	public void showDialog() {
		mAlertDialog = new AlertDialog.Builder(mContext);
		// When no acknowledgement came back, a placeholder item supplies "Error Parse" as the time
		// text.
		if (item == null) {
			item = new ItemAcknowledgementSetConnection();
			item.CurrentDateTime = "Error Parse";
		}
		mAlertDialog.setMessage(resultMessage + " " + item.CurrentDateTime);
		mAlertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Only a successful change moves on; after a failure OK just closes the dialog.
				if (isChangeSuccess) {
					mContext.startActivity(new Intent(mContext, LoginConfirmationActivity.class));
				}

			}
		});

		mAlertDialog.show();
	}

	class SetupConnectionloading extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(mContext, null, mContext.getResources().getString(R.string.common_dialog_loading));

		}

		@Override
		protected Void doInBackground(Void... params) {
			// A null result is what onPostExecute treats as failure.
			item = CalvidorWebService.getInstance().editClientConnection(clientID, connection);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog.dismiss();
			if (item != null) {
				resultMessage = "Successfull change Notification";
				isChangeSuccess = true;

			} else {
				isChangeSuccess = false;
				resultMessage = "Fail change Notification";
			}
			showDialog();

		}

	}

	class ScanAllAddressbook extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			scanFriendDialog = new InterstitialDialog(mContext);
			scanFriendDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			String listPhoneNum = "";
			listFriend = GetContactInPhone.getAllPhoneAddressContact(mContext);
			// Example: contacts "0400" and "0411" build ",0400,0411", which the check below turns
			// into "0400,0411".
			for (int i = 0; i < listFriend.size(); i++) {
				listPhoneNum += "," + listFriend.get(i).getPhonenumber();
			}
			if (listPhoneNum != null && listPhoneNum.length() > 2) {
				listPhoneNum = listPhoneNum.substring(1, listPhoneNum.length());
			}

			Log.v("NCS", "List Szie" + listFriend.size());
			map = CalvidorWebService.getInstance().generateBulkNumberString(clientID + "", listPhoneNum);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The check covers the case where the dialog was never made.
			if (scanFriendDialog != null) {
				scanFriendDialog.dismiss();
			}
			if (map != null) {
				// Unmatched count is the number of contacts minus the numbers returned. Example:
				// 10 contacts and 3 returned give 7; a null result counts all 10.
				numberFriendnotConnected = listFriend.size() - map.getListItemPhone().size();
			} else {
				numberFriendnotConnected = listFriend.size();
			}
			Intent confirmationIntent = new Intent(mContext, LoginConfirmationActivity.class);
			confirmationIntent.putExtra("numberoffriendnotconnected", numberFriendnotConnected);
			mContext.startActivity(confirmationIntent);

		}
	}
}
