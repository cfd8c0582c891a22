/*
 * Sends invitations to picked contacts by SMS and email. Intent extras give the selected Friend
 * list and an optional phone number, while the client id and main phone id come from the login
 * client detail in DataManager. On send, createListReception builds a comma-joined string per
 * channel. SendInvites then starts one thread per channel and waits on the latch until both count
 * down before closing the progress dialog. Facebook ids are only collected; when that list has
 * more than one character, the screen is left open instead of finishing.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.model.Friend;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.utils.FinishAllActivitySetup;
import com.calvidor.ws.mapping.MapDoLoginClientDetail;
import com.calvidor.ws.model.ClientDetails;
import com.calvidor.ws.model.SendInviteReponse;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class SendYourInvitation extends BaseActivity implements View.OnClickListener {
	View tv_DoItLater;
	Button btnSend;
	String ClientID;
	Context mContext;
	EditText txt_message_contact;
	ArrayList<Friend> listContact;
	ProgressDialog dialog;
	/**
	 * Recipient strings rebuilt on the UI thread before each send and read afterwards by the two
	 * runnables on their own threads.
	 */
	String listemail = "";
	String listPhonenum = "";
	String listFacebook = "";
	SendInviteReponse mappingEmail;
	SendInviteReponse mappingSMS;
	private int phoneId;
	private String phoneFriendNumber;

	/**
	 * Counts two, one for the SMS runnable and one for the email runnable. A CountDownLatch cannot
	 * be reset, so each send makes a new one.
	 */
	CountDownLatch latch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		initView();
		initData();
	}

	public void initView() {
		setContentView(R.layout.activity_send_invite);
		txt_message_contact = (EditText) findViewById(R.id.edt_message_content);
		btnSend = (Button) findViewById(R.id.send_invitation);
		tv_DoItLater = findViewById(R.id.tv_do_this_later);
	}

	public void initData() {
		MapDoLoginClientDetail mapDoLoginClientDetail = DataManager.getInstance().getMapDoLoginClientDetail();

		ClientDetails clientDetails = mapDoLoginClientDetail.getClientDetails();
		if (clientDetails != null) {
			// Appending "" turns the numeric client id into the string the invite call takes.
			ClientID = clientDetails.getClient().getClientID() + "";
			// phoneId stays 0 when the login data has no client details.
			phoneId = clientDetails.getClient().getPhoneid_main();
		}
		listPhonenum = "";
		listemail = "";
		listContact = new ArrayList<Friend>();
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// Replaces the empty list and can become null if the extra is absent;
			// createListReception checks for null before looping.
			listContact = (ArrayList<Friend>) b.get("listcontactselected");
			phoneFriendNumber = b.getString("phoneNumber");
		}

		btnSend.setOnClickListener(this);
		tv_DoItLater.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_invitation:
			// The lists are built before the task starts, so the worker threads only read finished
			// strings.
			createListReception();
			new SendInvites().execute();
			break;
		case R.id.tv_do_this_later:
			finish();
			break;

		default:
			break;
		}

	}

	private class SendInvites extends AsyncTask<Void, Void, Void> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			pd = ProgressDialog.show(mContext, "", "Sending invitations");
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Made before either thread starts, so both runnables count down this same latch.
			latch = new CountDownLatch(2);
			new Thread(sendSmsInvite).start();
			new Thread(sendEmailInvite).start();
			try {
				// Blocks the background thread until both runnables have counted down; each counts
				// down even when its list is skipped.
				latch.await();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			pd.dismiss();
			// Example: one Facebook friend with id 42 leaves "42" after stripping, length 2, so
			// finishInviting is skipped and the screen stays open.
			if (listFacebook == null || listFacebook.length() <= 1) {
				finishInviting();
			}
			super.onPostExecute(result);
		}

	}

	private void finishInviting() {
		// Reads the "callfrom" extra, so the intent must carry extras when this runs.
		String callingFrom = getIntent().getExtras().getString("callfrom");
		// When launched from the setup flow, the dashboard is opened and the tracked setup
		// activities are closed; the toast and finish below still run in that case.
		if (callingFrom != null && callingFrom.equals("setupconnection")) {
			startActivity(new Intent(mContext, DashboardUsageActivity.class));
			FinishAllActivitySetup.finishActivity();
			finish();
		}
		Toast.makeText(this, "Invitations Sent", Toast.LENGTH_SHORT).show();
		finish();
	}

	private Runnable sendEmailInvite = new Runnable() {
		@Override
		public void run() {

			// A length above 1 skips an empty list, so no email call is made when no contact has
			// an address.
			if (listemail != null && listemail.length() > 1) {
				// The email list is sent with the value 3.0; the SMS runnable passes 4.0 to the
				// same call.
				CalvidorWebService.getInstance().sendInvite(phoneId, ClientID, listemail,
						txt_message_contact.getText().toString(), 3.0, new SendInviteReponse());

			}
			// Counted down outside the if, so a skipped channel still releases its share of the
			// wait.
			latch.countDown();

		}
	};

	private Runnable sendSmsInvite = new Runnable() {

		@Override
		public void run() {
			// Same length rule as the email runnable, applied to the phone numbers.
			if (listPhonenum != null && listPhonenum.length() > 1) {
				CalvidorWebService.getInstance().sendInvite(phoneId, ClientID, listPhonenum,
						txt_message_contact.getText().toString(), 4.0, new SendInviteReponse());

			}
			latch.countDown();

		}
	};

	public void createListReception() {
		// Each send builds its lists anew: the number passed in, then the contacts picked. Every
		// entry carries a leading comma, which is dropped once the list is built.
		listPhonenum = phoneFriendNumber == null ? "" : "," + phoneFriendNumber;
		listemail = "";
		listFacebook = "";
		if (listContact != null && listContact.size() > 0) {
			int size = listContact.size();

			for (int i = 0; i < size; i++) {

				// Type 4 contacts go to the SMS list; types 2, 3 and 4 with a non-null address go
				// to the email list, so a type 4 contact can land in both; type 1 goes to
				// Facebook.
				if (listContact.get(i).getFriendTypeId() == 4) {
					listPhonenum += "," + listContact.get(i).getPhonenumber();
				}
				if ((listContact.get(i).getFriendTypeId() == 2 || listContact.get(i).getFriendTypeId() == 3 || listContact.get(i).getFriendTypeId() == 4)
						&& listContact.get(i).getEmailAddress() != null) {
					listemail += "," + listContact.get(i).getEmailAddress();
				}
				if (listContact.get(i).getFriendTypeId() == 1) {
					listFacebook += "," + listContact.get(i).getFriendId();
				}

			}
		}
			// The leading comma is stripped only when the string is longer than 2. Example: number
			// "0400" plus one type 4 friend "0411" gives ",0400,0411", then "0400,0411"; a lone
			// ",5" keeps its comma.
			if (listPhonenum != null && listPhonenum.length() > 2) {
				listPhonenum = listPhonenum.substring(1, listPhonenum.length());
			}
			if (listemail != null && listemail.length() > 2) {
				listemail = listemail.substring(1, listemail.length());
			}
			if (listFacebook != null && listFacebook.length() > 2) {
				listFacebook = listFacebook.substring(1, listFacebook.length());
			}

	}
}
