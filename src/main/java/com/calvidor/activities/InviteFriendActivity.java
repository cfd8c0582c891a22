/*
 * Lets the user choose people to invite. A background task fills one shared list with the phone's
 * contacts, then hands that same list to the web service along with the signed-in client's id. The
 * adapter gets the list once the task ends. Next collects the rows whose check flag is set and
 * passes them to SendYourInvitation as an extra.
 */
package com.calvidor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.model.Friend;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.utils.GetContactInPhone;
import com.calvidor.utils.ItemsFriendAdapter;
import com.calvidor.view.HeaderBarView;

import java.util.ArrayList;

/**
 * Picks the contacts to invite, from the phone's contacts and the friends not connected yet, and
 * hands them on to SendYourInvitation.
 */
public class InviteFriendActivity extends BaseActivity implements View.OnClickListener {
	private Context mContext;
	private ItemsFriendAdapter adapter;
	/**
	 * Written by LoadFriendsTask on its worker thread and read on the UI thread only after
	 * onPostExecute.
	 */
	private ArrayList<Friend> listFriend = new ArrayList<Friend>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_invite_friend);
		HeaderBarView header = (HeaderBarView) findViewById(R.id.headerbar);
		header.setHeaderText(getString(R.string.label_connection_btn_invite_friend));
		header.btn_back_click.setOnClickListener(this);
		adapter = new ItemsFriendAdapter(mContext);
		((ListView) findViewById(R.id.invite_friend_list)).setAdapter(adapter);
		findViewById(R.id.invite_friend_next).setOnClickListener(this);
		new LoadFriendsTask().execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.invite_friend_next) {
			ArrayList<Friend> selected = new ArrayList<Friend>();
			for (Friend friend : listFriend) {
				// Boolean.TRUE.equals also copes with a null flag, which counts as not selected.
				if (Boolean.TRUE.equals(friend.getIsCheck())) {
					selected.add(friend);
				}
			}
			Intent intent = new Intent(mContext, SendYourInvitation.class);
			// The ArrayList goes in as a Serializable extra, so every Friend in it must serialize.
			intent.putExtra("listcontactselected", selected);
			startActivity(intent);
		} else {
			onBackPressed();
		}
	}

	class LoadFriendsTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			listFriend.addAll(GetContactInPhone.getAllPhoneAddressContact(mContext));
			String clientId = String.valueOf(DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails()
					.getClient().getClientID());
			// The contacts must already be in listFriend here, since the list itself is handed to
			// getAllFriend.
			CalvidorWebService.getInstance().getAllFriend(clientId, "0", listFriend);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after doInBackground returns, so the adapter sees the list
			// only once both loads are done.
			adapter.setData(listFriend);
		}
	}
}
