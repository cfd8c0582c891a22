/*
 * Shows a list of friends. The constructor inflates the layout, finds its text views and list
 * view, and binds the list to an ItemOtherConnectionAdapter. initData later hands that adapter the
 * friend list.
 */
package com.calvidor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.model.Friend;
import com.calvidor.view.controller.ItemOtherConnectionAdapter;

import java.util.ArrayList;

public class ConnectionFilterView extends LinearLayout{
	TextView tvConnectionName,tvConnectionData, tvViewHistory;
	ListView listItemFriend;
	ItemOtherConnectionAdapter adapter;
	Context mContext;
	
	public ConnectionFilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.connection_filter_view, this, true);
		tvConnectionName = (TextView) findViewById(R.id.item_connections_name);
		tvConnectionData = (TextView) findViewById(R.id.item_connection_number);
		tvViewHistory = (TextView) findViewById(R.id.item_connection_view_history);
		listItemFriend = (ListView) findViewById(R.id.connection_filter_list_connection);
		adapter = new ItemOtherConnectionAdapter(mContext);
		listItemFriend.setAdapter(adapter);
		
	}
	
	public void initData(ArrayList<Friend> listFriend){
		// Relies on the adapter created in the constructor, and passes the caller's list to it
		// unchanged.
		adapter.setData(listFriend);
	}

}
