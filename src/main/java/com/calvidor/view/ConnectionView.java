package com.calvidor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calvidor.model.Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * The connections screen's main view: the friends not yet connected, the connections, and the
 * other members a search finds.
 */
public class ConnectionView extends LinearLayout {
	Context mContext;
	ArrayList<Friend> listNotConnected = new ArrayList<Friend>();
	ArrayList<Friend> listConnected = new ArrayList<Friend>();
	List<Friend> listOtherMembers = new ArrayList<Friend>();

	public ConnectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public void initData() {
	}

	public void setData(ArrayList<Friend> notConnected, ArrayList<Friend> connected) {
		listNotConnected = notConnected;
		listConnected = connected;
	}

	public void addOtherMembers(List<Friend> members) {
		if (members != null) {
			listOtherMembers.addAll(members);
		}
	}
}
