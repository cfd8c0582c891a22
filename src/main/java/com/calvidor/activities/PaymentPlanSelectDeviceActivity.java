/*
 * Lists the user's phones so one can be picked for a payment plan. A task builds the list adapter
 * from DataManager's phone list behind a loading dialog and sets it on the UI thread. Tapping a
 * row passes that PhoneModel as "bundphonemodel" to PaymentPrepaidActivity.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.view.controller.PaymentPlanSelectDeviceViewAdapter;
import com.calvidor.ws.model.PhoneModel;

import java.util.ArrayList;

public class PaymentPlanSelectDeviceActivity extends BaseMenuActivity{
	
	private ListView lisviewSelectDevice;
	private Context mContext;
	private ArrayList<PhoneModel> arraylistDevice;
	private PaymentPlanSelectDeviceViewAdapter paymentPlanSelectDeviceViewAdapter;
	public ProgressDialog dialog;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setMainView comes before super.onCreate, so the layout is handed over before
		// BaseMenuActivity's onCreate runs. mheader and mActivity used below are inherited from
		// that base class.
		setMainView(R.layout.activity_payment_plan_select_device_layout);
		super.onCreate(savedInstanceState);
		
		// initView sets mContext, which initData needs to load resources, so this order is fixed.
		initView();
		initData();
		new AsyncTaskSelectDevice().execute();
		
		lisviewSelectDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
				// The row position indexes the adapter, which was built over arraylistDevice.
				PhoneModel mphone=(PhoneModel) paymentPlanSelectDeviceViewAdapter.getItem(position);
				Bundle extras = new Bundle();
				extras.putSerializable("bundphonemodel", mphone);
				Intent i = new Intent(mContext,
						PaymentPrepaidActivity.class);
				i.putExtras(extras);
				mActivity.startActivity(i);
			}
		});
	}
	
	private void initData() {
		mheader.setShowMenuButton(true);
		mheader.setHeaderText(mContext.getResources().getString(
				R.string.payment_acitvity_name));  
		arraylistDevice=DataManager.getInstance().getListPhone();
		
	}
	
	private void initView() {
		mContext = this;
		lisviewSelectDevice = (ListView)findViewById(R.id.listItem_payment_plan_select_device_listview);
		
	}
	
	public class AsyncTaskSelectDevice extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			dialog = ProgressDialog.show(mContext, "", mContext.getString(R.string.loading));
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			// Only constructs the adapter here; the ListView itself is touched in onPostExecute on
			// the UI thread.
			paymentPlanSelectDeviceViewAdapter= new PaymentPlanSelectDeviceViewAdapter(mContext, arraylistDevice);
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The list gets its rows only now, after the background step finishes, and the loading
			// dialog closes right after.
			lisviewSelectDevice.setAdapter(paymentPlanSelectDeviceViewAdapter);
			dialog.dismiss();
			
		}
		
	}

}
