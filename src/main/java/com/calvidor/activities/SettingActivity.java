/*
 * Lists the settings rows from a SettingAdapter under a header titled from resources, and opens a
 * screen for the tapped row.
 */
package com.calvidor.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import au.com.melvotia.android.R;

import com.calvidor.AccountDetailsActivity;
import com.calvidor.view.controller.SettingAdapter;

public class SettingActivity extends BaseMenuActivity implements AdapterView.OnItemClickListener {

	private Activity mActivity;
	private ListView listViewSetting;
	private SettingAdapter settingAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is handed to the base class before its onCreate runs.
		setMainView(R.layout.activity_setting_layout);
		super.onCreate(savedInstanceState);
		setupViews();
		initData();
	}

	private void setupViews() {
		mActivity = this;
		mheader.setShowMenuButton(true);
		listViewSetting = (ListView) findViewById(R.id.listviewSetting);
		listViewSetting.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		// A new adapter is made on every resume, and onCreate also makes one, so the first display
		// builds it twice.
		initData();
		super.onResume();
	}

	private void initData() {
		mheader.txtTitle.setText(mActivity.getResources().getString(R.string.Settings));
		settingAdapter = new SettingAdapter(mActivity);
		listViewSetting.setAdapter(settingAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		Intent intent;
		// Row 1 opens account details and row 2 card details. Rows 0 and 3 do nothing. Any row
		// above 3 is a phone, whose id is sent under "bundphonemodel".
		switch (pos) {
		case 1:
			intent = new Intent(this, AccountDetailsActivity.class);
			startActivity(intent);
			break;
		case 2:
			intent = new Intent(this, CreditCardDetailsActivity.class);
			startActivity(intent);
			break;
		default:
			if (pos > 3) {
				intent = new Intent(this, EditPhoneActivity.class);
				intent.putExtra("bundphonemodel", settingAdapter.getItem(pos).getPhoneId());
				startActivity(intent);
			}
			break;
		}

	}

}
