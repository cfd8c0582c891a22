/*
 * Turns on notifications for the logged-in client, then moves on to the connection setup screen.
 * On create, the two buttons are wired and the client ID is read from the login details held by
 * DataManager. Skip opens SetupConnectionActivity directly. The setup button runs an AsyncTask
 * that shows a progress dialog, calls editClientNotifycation with the client ID and "1" off the
 * main thread, and then shows a result dialog. The fields item, success and resultMessage carry
 * the outcome from the task to showDialog.
 */
package com.calvidor.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.ws.mapping.MapDoLoginClientDetail;
import com.calvidor.ws.model.ClientDetails;
import com.calvidor.ws.model.ItemAcknowledgementSetNotifycation;

/**
 * This class will process setup notification 
 *
 */
public class SetupNotificationActivity extends BaseActivity {

	/**
	 * Assigned the running activity in onCreate; getInstance builds one with new only when
	 * onCreate has never run, and such an object has not been through onCreate.
	 */
	public static SetupNotificationActivity instance;
	Context mContext;

	AlertDialog.Builder mAlertDialog;
	Button btn_skip,btnSetupNotifycation;
	ProgressDialog dialog;
	ItemAcknowledgementSetNotifycation item;
	Boolean success;
	String resultMessage;
	
	/**
	 * Stays 0 when the login details hold no client details, and that 0 is then sent to the web
	 * service unchanged.
	 */
	int ClientID=0;

	
	public static SetupNotificationActivity getInstance() {
		if (instance == null) {
			instance = new SetupNotificationActivity();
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
	

	public void initView() {
		setContentView(R.layout.activity_setup_notification_layout);
		
		btn_skip = (Button) findViewById(R.id.btn_skip);
		btnSetupNotifycation=(Button)findViewById(R.id.setup_notifycation_btn_send);
	}
	
	public void initData() {
		btn_skip.setOnClickListener(skipButtonClick);
		btnSetupNotifycation.setOnClickListener(setUpnotifycationClick);
		// The result is dereferenced without a check, so login details must already be stored in
		// DataManager before this screen opens.
		MapDoLoginClientDetail mapDoLoginClientDetail=DataManager.getInstance().getMapDoLoginClientDetail();
		ClientDetails clientDetails=mapDoLoginClientDetail.getClientDetails();
		if(clientDetails!=null)
			ClientID=clientDetails.getClient().getClientID();
	}
	
	
	private View.OnClickListener skipButtonClick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			mContext.startActivity(new Intent(mContext, SetupConnectionActivity.class));
		}
	};
	private View.OnClickListener setUpnotifycationClick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			 new SetupNotifycationLoading().execute();
		}
	};
	/*
	 * show dialog
	 */
	public void showDialog() {
		mAlertDialog = new AlertDialog.Builder(mContext);
		// item is null when the web call returned nothing, so a placeholder supplies the text
		// after the message; on failure the dialog reads "Fail turn on Notification Error Parse".
		if (item == null) {
			item = new ItemAcknowledgementSetNotifycation();
			item.CurrentDateTime = "Error Parse";
		}
		mAlertDialog.setMessage( resultMessage+ " "+ item.CurrentDateTime);
		mAlertDialog.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// success is always set in onPostExecute before showDialog runs, so
						// unboxing it here never meets null. Only success moves on; on failure OK
						// just closes the dialog.
						if (success) {
							mContext.startActivity(new Intent(mContext, 
									SetupConnectionActivity.class));

						}

					}
				});
		mAlertDialog.show();
	}

	class SetupNotifycationLoading extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(mContext, null, mContext
					.getResources()
					.getString(R.string.common_dialog_loading));
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			// Runs on the background thread and stores the result in the shared field, which
			// onPostExecute then reads on the main thread.
			item = CalvidorWebService.getInstance().editClientNotifycation(ClientID, "1");
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// Success is judged only by whether a result came back; the contents of item are not
			// inspected.
			if (item != null) {
				success = true;
				resultMessage = "Successfull turn on Notification";
			} else {
				success = false;
				resultMessage = "Fail turn on Notification";
			}
			showDialog();
		}

	}
	
}
