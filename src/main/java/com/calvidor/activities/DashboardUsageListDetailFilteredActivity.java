/*
 * Lists every usage record whose description matches the one passed in the "description" extra,
 * case-insensitively and regardless of type. The records are taken from
 * DashboardUsageListActivity's static list. The filtering runs in an AsyncTask behind a progress
 * dialog. The ListView gets its adapter and data on the UI thread only when at least one record
 * matches.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import au.com.melvotia.android.R;

import com.calvidor.model.ItemDashboardUsageListModel;
import com.calvidor.view.HeaderBarView;
import com.calvidor.view.controller.DashboardUserListViewAdapter;

import java.util.ArrayList;

public class DashboardUsageListDetailFilteredActivity extends BaseActivity {

	private static final String TAG = "DashboardUsageListDetailFilteredActivity";
	DashboardUserListViewAdapter dashboardUserListViewAdapter;
	Context mContext;
	private ListView listviewUsageDetailFiltered;
	private HeaderBarView headerBar;
	public ProgressDialog dialog;
	private String description;
	private ArrayList<ItemDashboardUsageListModel> listData =  new ArrayList<ItemDashboardUsageListModel>();
	private ArrayList<ItemDashboardUsageListModel> listDataFiltered =  new ArrayList<ItemDashboardUsageListModel>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard_usage_list_detail_filtered_layout);
		initView();
		initData();
		// Started after initData so the background pass sees the description; it is started once
		// per onCreate, and listDataFiltered only grows.
		new AsyncTaskListDetailFiltered().execute();
	}
	
	private void initView() {
		mContext = this;
		listviewUsageDetailFiltered = (ListView) this.findViewById(R.id.listItem_user_list_detail_filtered_listview);
		headerBar = (HeaderBarView) findViewById(R.id.headerbar);
		headerBar.btn_back_click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void initData() {
		description = getIntent().getExtras().getString("description");
	}

	private class AsyncTaskListDetailFiltered extends AsyncTask<Void, Void, Integer>{
		 final int LOAD_SUCCESS = 0;
		 final int LOAD_FAILURE = 1;
		 @Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is dismissed at the end of onPostExecute, whatever the result.
			dialog = ProgressDialog.show(mContext, "", "mContext.getString(R.string.loading)");
		}
			@Override
		protected Integer doInBackground(Void... params) {
			// A null or empty shared list is the only failure case, and it leaves the ListView
			// empty.
			if (DashboardUsageListActivity.listData != null && DashboardUsageListActivity.listData.size() >0) {
				listData = DashboardUsageListActivity.listData;
				Log.d(TAG, "Laistdata have data");
				// A null description still returns LOAD_SUCCESS, with no records matched.
				if (description != null) {
					for (int i = 0; i < listData.size(); i++) {
						ItemDashboardUsageListModel m = listData.get(i);
						if (m != null) {
							if (m.getDescription() != null) {
								if (m.getDescription().equalsIgnoreCase( description)) {
									listDataFiltered.add(m);
								}
							}
						}
					}
				}
				// The adapter is only created here; its data is set in onPostExecute, on the UI
				// thread.
				dashboardUserListViewAdapter = new DashboardUserListViewAdapter(mContext,false);
				return LOAD_SUCCESS;
			}
			
			Log.d(TAG, "Error. Listdata is null");
			return LOAD_FAILURE;
		}
			@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			switch (result) {
			case LOAD_SUCCESS:
				// With no matches, no adapter is attached, so the list shows nothing.
				if (listDataFiltered != null && listDataFiltered.size() >0) {
					listviewUsageDetailFiltered.setAdapter(dashboardUserListViewAdapter);
					dashboardUserListViewAdapter.setListData(listDataFiltered);
				}
				break;

			default:
				break;
			}
			dialog.dismiss();
		}
	}
}
