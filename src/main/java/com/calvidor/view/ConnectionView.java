/*
 * Hosts the three lists of the connections screen and pages member search. The search button
 * starts a new keyword at offset 0 and clears the results. The more button moves the offset on by
 * ten. Both then ask the ConnectionActivity to load that page, whose results come back through
 * addOtherMembers. initData must run before setData, addOtherMembers or any click, because it
 * creates the adapters and registers the listeners.
 */
package com.calvidor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import au.com.melvotia.android.R;

import com.calvidor.activities.ConnectionActivity;
import com.calvidor.model.Friend;
import com.calvidor.model.ItemConnectionModel;
import com.calvidor.view.controller.FriendsAdapter;
import com.calvidor.view.controller.ItemConnectionAdapter;
import com.calvidor.view.controller.ItemOtherConnectionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The connections screen's main view: the friends not yet connected, the connections, and the
 * other members a search finds, a page at a time. Its context must be a ConnectionActivity.
 */
public class ConnectionView extends LinearLayout implements View.OnClickListener {
	/**
	 * Page size and offset step, so pages start at 0, 10, 20 and so on.
	 */
	private static final int MEMBERS_PAGE = 10;

	Context mContext;
	FriendsAdapter notConnectedAdapter;
	ItemConnectionAdapter connectedAdapter;
	ItemOtherConnectionAdapter otherMembersAdapter;
	/**
	 * Owned by this view and shared with connectedAdapter, which is notified after setData
	 * rebuilds the list.
	 */
	ArrayList<ItemConnectionModel> listConnection = new ArrayList<ItemConnectionModel>();
	EditText memberSearch;
	String keyword;
	/**
	 * Offset of the last page requested for keyword.
	 */
	int offset;

	public ConnectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.connection_view, this, true);
		memberSearch = (EditText) findViewById(R.id.connection_view_member_search);
	}

	public void initData() {
		notConnectedAdapter = new FriendsAdapter(mContext);
		((ListView) findViewById(R.id.connection_view_not_connected)).setAdapter(notConnectedAdapter);
		connectedAdapter = new ItemConnectionAdapter(mContext, listConnection);
		((ListView) findViewById(R.id.connection_view_connected)).setAdapter(connectedAdapter);
		otherMembersAdapter = new ItemOtherConnectionAdapter(mContext);
		((ListView) findViewById(R.id.connection_view_other_members)).setAdapter(otherMembersAdapter);
		findViewById(R.id.connection_view_member_search_button).setOnClickListener(this);
		findViewById(R.id.connection_view_more_members).setOnClickListener(this);
	}

	/**
	 * Each connection shows with how it is related, so a request still waiting shows as pending.
	 */
	public void setData(ArrayList<Friend> notConnected, ArrayList<Friend> connected) {
		notConnectedAdapter.setData(notConnected);
		listConnection.clear();
		for (Friend friend : connected) {
			ItemConnectionModel model = new ItemConnectionModel();
			// A relationship of Pending shows as name (Pending); a null relationship shows the
			// name alone.
			model.setConnectionName(friend.getRelationship_name() == null ? friend.getName()
					: friend.getName() + " (" + friend.getRelationship_name() + ")");
			listConnection.add(model);
		}
		connectedAdapter.notifyDataSetChanged();
	}

	public void addOtherMembers(List<Friend> members) {
		if (members != null) {
			// Appends to the earlier pages, so results build up until a new search clears them.
			otherMembersAdapter.addData(members);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.connection_view_member_search_button) {
			// A new search starts again from its first page.
			keyword = memberSearch.getText().toString().trim();
			offset = 0;
			otherMembersAdapter.setData(new ArrayList<Friend>());
		} else {
			// More before any search grows the offset without loading anything, and the next
			// search resets it.
			offset += MEMBERS_PAGE;
		}
		// A blank search text loads nothing, though the old results have already been cleared.
		if (keyword != null && keyword.length() > 0) {
			((ConnectionActivity) mContext).loadOtherMembers(keyword, offset, MEMBERS_PAGE);
		}
	}
}
