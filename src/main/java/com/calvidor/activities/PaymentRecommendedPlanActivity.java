/*
 * Loads the recommended partitions for the phone shown on the dashboard, plus the bolt-on
 * catalogue. It lists the catalogue entries that match a recommendation with their summed price,
 * and after the PIN dialog it adds each of them to the phone. AsynTaskLoadMakeRecomandData fills
 * listRecommand and listDetail in the background. handleDataFromServer then builds listDetailShow,
 * which handleShowData draws and AsynTaskAddRecommended later posts. Until that load finishes,
 * listDetailShow is null and the add task posts nothing.
 */
package com.calvidor.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.view.HeaderBarView;
import com.calvidor.view.ItemRecommendView;
import com.calvidor.ws.model.AddPartitionDataResponseModel;
import com.calvidor.ws.model.BoltonsDataResponseModel;
import com.calvidor.ws.model.MakeRecommandResponse;

import java.util.ArrayList;
import java.util.List;

public class PaymentRecommendedPlanActivity extends BaseActivity implements View.OnClickListener{
	
	private static final String TAG="PaymentRecommendedPlanActivity";
	private TextView txtValueRecommended, txtValueData, 
	txtValueVoice, txtValueSms, txtValueIntlVoice;
	private Button btnUseThisPlan, btnManuallyConfigurePlan;
	private HeaderBarView headerBar;
	private Context mContext;
	LinearLayout lnContent;
	/**
	 * Running sum of the shown items' amounts, added to by handleShowData and shown as the
	 * recommended total.
	 */
	Double total= 0.0;
	String phoneID;
	List<MakeRecommandResponse> listRecommand;
	List<BoltonsDataResponseModel> listDetail,listDetailShow;
	ProgressDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_recommended_plan_layout);
		initView();
		initData();
	}
	
	private void initView(){
		// mContext is set here, before initData and the load task use it.
		mContext = this;
		txtValueRecommended = (TextView) findViewById(R.id.activity_payment_recommended_value_recommended_plan_textview);

		btnUseThisPlan = (Button) findViewById(R.id.activity_payment_recommended_plan_use_this_plan_button);
		btnManuallyConfigurePlan = (Button) findViewById(R.id.activity_payment_recommended_plan_manually_configure_plan_button);

		headerBar= (HeaderBarView) findViewById(R.id.headerbar);
		lnContent = (LinearLayout) findViewById(R.id.activity_payment_recommended_content_view);

		btnManuallyConfigurePlan.setOnClickListener(this);
		btnUseThisPlan.setOnClickListener(this);
		headerBar.btn_back_click.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				onBackPressed();
				
			}
		});
	}
	
	private void initData(){

		headerBar.setHeaderText(mContext.getResources().getString(R.string.payment_acitvity_name));
		// Created before the task starts because the web service calls fill these lists in place.
		listRecommand = new ArrayList<>();
		listDetail = new ArrayList<>();
		// The recommendation is for the phone the dashboard shows.
		phoneID = String.valueOf(DashboardUsageActivity.currentPhoneId);
		new AsynTaskLoadMakeRecomandData().execute();
	}
	


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_payment_recommended_plan_use_this_plan_button:
			showDialogCalvidorPin();
			break;
		case R.id.activity_payment_recommended_plan_manually_configure_plan_button:
			// Falls through to default, which only breaks.
			Intent intent = new Intent(mContext, PaymentChangePlanActivity.class);
			startActivity(intent);
		default:
			break;
		}
	}

	private void showDialogCalvidorPin() {
		// A local Dialog that shadows the progress-dialog field, which the add task uses for its
		// own progress display.
		Dialog dialog = new Dialog(mContext);

		dialog.setContentView(R.layout.dialog_calvidor_pin_layout);
		dialog.setTitle(mContext.getString(R.string.enter_your_calvidor_pin));
		Button btnCancel = (Button) dialog
				.findViewById(R.id.dialog_calvidor_pin_cancel_button);
		Button btnOk = (Button) dialog
				.findViewById(R.id.dialog_calvidor_pin_ok_button);

		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				
			}
		});
		
		btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The PIN dialog is dismissed before the add task shows its progress dialog.
				new AsynTaskAddRecommended().execute();
			}
		});
		
		dialog.show();
	}
	@Override
	protected void onPause() {
		super.onPause();
		Log.d(TAG, "onPause");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy");
	}
	public void handleDataFromServer(){
		
		// For each recommendation in order, every catalogue entry whose plan id equals its
		// partition id is appended; recommendations [A, B] against catalogue [B, A, A] give [A, A,
		// B]. With no recommendations, listDetailShow is not created and stays null; with an empty
		// catalogue it stays empty. equals is called on the catalogue id, so that id must not be
		// null.
		if(listRecommand!= null && listRecommand.size()>0){
			listDetailShow=new ArrayList<>();
			int countRecoment=listRecommand.size();
			if(listDetail!= null && listDetail.size()> 0){
				for (int i = 0; i < countRecoment; i++) {
					for (int j = 0; j < listDetail.size(); j++) {
						if(listDetail.get(j).getProductPlanId().equals(listRecommand.get(i).getPartitionid())){
							listDetailShow.add(listDetail.get(j));
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * Adds one ItemRecommendView per matched entry, in list order, and labels the sum; amounts
	 * 10.0 and 5.5 give "$15.5".
	 */
	public void handleShowData(){
		if(listDetailShow!=null && listDetailShow.size() >0){
			for (int i = 0; i < listDetailShow.size(); i++) {
				ItemRecommendView item= new ItemRecommendView(mContext, listDetailShow.get(i));
				Log.v("NCS", "listDetailShow"+listDetailShow.get(i).getProductPlanId());
				lnContent.addView(item);
				total+=listDetailShow.get(i).getAmount();
			}
			txtValueRecommended.setText("$"+total);
		}
	}
	
	/**
	 * Adds each recommended bolt-on to the phone, one partition each, as the manual screen's
	 * update does with the chosen ones.
	 */
	class AsynTaskAddRecommended extends AsyncTask<Void, Void, Void> {
		/**
		 * Count of addPartition calls that returned non-zero; each failure is counted and the loop
		 * carries on with the next entry.
		 */
		int failedPosts;

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(mContext, null, mContext.getResources().getString(R.string.text_save_post_data));
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Needs login client details in DataManager; the session comes from there rather than
			// from getSessionVar.
			String sessionvar = DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().getSession_var();
			// The null check sits in the loop condition, so a missing list means no posts and no
			// error.
			for (int i = 0; listDetailShow != null && i < listDetailShow.size(); i++) {
				AddPartitionDataResponseModel model = new AddPartitionDataResponseModel();
				if (CalvidorWebService.getInstance().addPartition(phoneID, listDetailShow.get(i).getProductPlanId(), "1", sessionvar, model) != 0) {
					failedPosts++;
				}
				Log.v("NCS", "Result" + model.getResult() + "ID post " + model.getThisPartitionId());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			dialog.dismiss();
			// A single generic error toast however many posts failed; when all succeed, no message
			// is shown.
			if (failedPosts > 0) {
				Toast.makeText(mContext, mContext.getString(R.string.error), Toast.LENGTH_SHORT).show();
			}
		}
	}

	class AsynTaskLoadMakeRecomandData extends AsyncTask<Void, Void, Integer>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(mContext, null, mContext.getResources().getString(R.string.common_dialog_loading));
		}
		@Override
		protected Integer doInBackground(Void... params) {
			// The two calls run one after the other, each filling its own list. Their summed
			// status is passed on but onPostExecute ignores it.
			int make=CalvidorWebService.getInstance().makeRecommedation(phoneID,listRecommand);
			int boltons=CalvidorWebService.getInstance().getBoltons("1", listDetail);
			// Matching runs here on the worker thread because it only touches lists; drawing needs
			// the UI thread, so it is left to onPostExecute.
			handleDataFromServer();
			return make+boltons;
		}
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			handleShowData();
			dialog.dismiss();
		}
	}

}
