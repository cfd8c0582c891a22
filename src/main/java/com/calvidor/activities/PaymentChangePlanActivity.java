/*
 * Lets the user pick bolt-ons for the dashboard's current phone and post them to
 * CalvidorWebService. A background task fetches every bolt-on into listDetail and splits them by
 * product type into five lists; back on the UI thread, each list gets a spinner adapter. Each
 * spinner selection reprices the total from the five selected items. The update button opens a PIN
 * dialog whose OK runs a second task that posts each chosen bolt-on and counts failures. Both
 * tasks share the dialog field for their progress spinners.
 */
package com.calvidor.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.utils.CheckNetworkState;
import com.calvidor.utils.ProductItemSpinerAdapter;
import com.calvidor.view.HeaderBarView;
import com.calvidor.ws.mapping.MapDoLoginClientDetail;
import com.calvidor.ws.model.AddPartitionDataResponseModel;
import com.calvidor.ws.model.BoltonsDataResponseModel;
import com.calvidor.ws.model.ClientDetails;

import java.util.ArrayList;
import java.util.List;

public class PaymentChangePlanActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {

	private Context mContext;
	private TextView txtSimDescriptionValue;
	private Button btnUpdatePlan;
	private Spinner spinnerChangeYatanggoVoice;
	private Spinner spinnerChangeNationalVoice;
	private Spinner spinnerChangeSms;
	private Spinner spinnerChangeData;
	private Spinner spinnerInternationalVoice;
	private Spinner spinnerCreditVoice;
	/**
	 * Session value taken from the login details and passed to every addPartition call. It stays
	 * null if no client details were loaded.
	 */
	String sessionvar;
	String phoneID;
	/**
	 * Created empty in initData, filled by getBoltons on the background thread, then split by
	 * handleDataServer.
	 */
	ArrayList<BoltonsDataResponseModel> listDetail;
	ArrayList<BoltonsDataResponseModel> listInternationalVoice;
	ArrayList<BoltonsDataResponseModel> listNationalData;
	ArrayList<BoltonsDataResponseModel> listNationalSMS;
	ArrayList<BoltonsDataResponseModel> listNationalVoice;
	ArrayList<BoltonsDataResponseModel> listCalvidorVoice;
	private ProductItemSpinerAdapter adapterlistInternationalVoice;
	private ProductItemSpinerAdapter adapterlistNationalData;
	private ProductItemSpinerAdapter adapterlistNationalSMS;
	private ProductItemSpinerAdapter adapterlistNationalVoice;
	private ProductItemSpinerAdapter adapterlistCalvidorVoice;
	HeaderBarView mHeader;
	ProgressDialog dialog;
	private TextView txtSimName;
	private TextView txtSimNumber;

	/**
	 * Written in the post task's doInBackground and read in its onPostExecute. AsyncTask runs
	 * those two steps in order.
	 */
	List<AddPartitionDataResponseModel> listResultPosting;
	/**
	 * Reset to 0 before each post run and incremented once for each addPartition call that does
	 * not return 0.
	 */
	int failedPosts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_change_plan_layout);
		initView();
		initData();

	}

	private void initView() {
		mContext = this;
		txtSimDescriptionValue = (TextView) findViewById(R.id.activitiy_payment_change_plan_sim_desciption_value_textview);
		btnUpdatePlan = (Button) findViewById(R.id.activitiy_payment_change_plan_update_plan_button);
		spinnerChangeYatanggoVoice = (Spinner) findViewById(R.id.activity_payment_change_plan_calvidor_voice_spinner);
		spinnerChangeNationalVoice = (Spinner) findViewById(R.id.activity_payment_change_plan_national_voice_spinner);
		spinnerChangeSms = (Spinner) findViewById(R.id.activity_payment_change_plan_sms_spinner);
		spinnerChangeData = (Spinner) findViewById(R.id.activity_payment_change_plan_data_spinner);
		spinnerInternationalVoice = (Spinner) findViewById(R.id.activity_payment_change_plan_internation_voice_spinner);
		spinnerCreditVoice = (Spinner) findViewById(R.id.activity_payment_change_plan_credit_spinner);
		mHeader = (HeaderBarView) findViewById(R.id.headerbar);
		mHeader.btn_back_click.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				onBackPressed();

			}
		});
		btnUpdatePlan.setOnClickListener(this);
	}

	private void initData() {
		mHeader.setHeaderText(mContext.getResources().getString(
				R.string.payment_acitvity_name));

		MapDoLoginClientDetail mapDoLoginClientDetail = DataManager
				.getInstance().getMapDoLoginClientDetail();
		ClientDetails clientDetails = mapDoLoginClientDetail
				.getClientDetails();
		if (clientDetails != null) {
			sessionvar = clientDetails.getSession_var();

		}
		// The bolt-ons go to the phone the dashboard shows.
		phoneID = String.valueOf(DashboardUsageActivity.currentPhoneId);
		// listDetail must exist before execute, because the background step hands it to getBoltons
		// to fill.
		listDetail = new ArrayList<BoltonsDataResponseModel>();
		new AsynTaskLoadGetBoltData().execute();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activitiy_payment_change_plan_update_plan_button:
			showDialogCalvidorPin();
			break;

		default:
			break;
		}
	}

	private void showDialogCalvidorPin() {
		// This local dialog shadows the progress-dialog field, so dismissing it leaves the field
		// untouched.
		final Dialog dialog = new Dialog(mContext);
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
				// The PIN dialog closes before the post task shows its own progress dialog.
				dialog.dismiss();
				new AsynTaskPostDataToServer().execute();
			}
		});
		dialog.show();
	}

	/**
	 * Runs on the UI thread from the load task's onPostExecute. Listeners are registered only
	 * after all five adapters are set, so selection callbacks reach calculatorMoney only once
	 * every spinner has data.
	 */
	public void updateData() {
		adapterlistInternationalVoice = new ProductItemSpinerAdapter(mContext,
				listInternationalVoice);
		adapterlistNationalData = new ProductItemSpinerAdapter(mContext,
				listNationalData);
		adapterlistNationalSMS = new ProductItemSpinerAdapter(mContext,
				listNationalSMS);
		adapterlistNationalVoice = new ProductItemSpinerAdapter(mContext,
				listNationalVoice);
		adapterlistCalvidorVoice = new ProductItemSpinerAdapter(mContext,
				listCalvidorVoice);
		spinnerChangeData.setAdapter(adapterlistNationalData);
		spinnerChangeNationalVoice.setAdapter(adapterlistNationalVoice);
		spinnerChangeSms.setAdapter(adapterlistNationalSMS);
		spinnerChangeYatanggoVoice.setAdapter(adapterlistCalvidorVoice);
		spinnerInternationalVoice.setAdapter(adapterlistInternationalVoice);

		spinnerChangeData.setOnItemSelectedListener(this);
		spinnerChangeNationalVoice.setOnItemSelectedListener(this);
		spinnerChangeSms.setOnItemSelectedListener(this);
		spinnerChangeYatanggoVoice.setOnItemSelectedListener(this);
		spinnerInternationalVoice.setOnItemSelectedListener(this);

	}

	/**
	 * Called on the background thread right after getBoltons. On a null or empty listDetail it
	 * returns early, leaving the five lists as they were, which is null before the first load.
	 * Items matching none of the five codes are dropped: types 9, 10, 13 and 7 go to
	 * listNationalVoice, listNationalData, listInternationalVoice and nowhere.
	 */
	public void handleDataServer() {
		if (listDetail == null || listDetail.size() <= 0)
			return;
		listInternationalVoice = new ArrayList<BoltonsDataResponseModel>();
		listNationalData = new ArrayList<BoltonsDataResponseModel>();
		listNationalSMS = new ArrayList<BoltonsDataResponseModel>();
		listNationalVoice = new ArrayList<BoltonsDataResponseModel>();
		listCalvidorVoice = new ArrayList<BoltonsDataResponseModel>();
		int count = listDetail.size();
		// sort the boltons into one list per product type
		for (int i = 0; i < count; i++) {
			if (listDetail.get(i).getProductType() == 13) {
				listInternationalVoice.add(listDetail.get(i));

			} else if (listDetail.get(i).getProductType() == 10) {
				listNationalData.add(listDetail.get(i));

			} else if (listDetail.get(i).getProductType() == 11) {
				listNationalSMS.add(listDetail.get(i));

			} else if (listDetail.get(i).getProductType() == 9) {
				listNationalVoice.add(listDetail.get(i));

			} else if (listDetail.get(i).getProductType() == 12) {
				listCalvidorVoice.add(listDetail.get(i));

			}

		}

	}

	/**
	 * Adds getAmount of the item selected in each of the five filled spinners and shows the sum
	 * after a dollar sign. Double concatenation gives, for example, 10.0 + 5.0 + 0.0 + 3.5 + 0.0 →
	 * "$18.5".
	 */
	public void calculatorMoney() {
		BoltonsDataResponseModel responseChangeData = (BoltonsDataResponseModel) spinnerChangeData
				.getSelectedItem();
		BoltonsDataResponseModel responseChangeNationalVoice = (BoltonsDataResponseModel) spinnerChangeNationalVoice
				.getSelectedItem();
		BoltonsDataResponseModel responseChangeSms = (BoltonsDataResponseModel) spinnerChangeSms
				.getSelectedItem();
		BoltonsDataResponseModel responseChangeVoice = (BoltonsDataResponseModel) spinnerChangeYatanggoVoice
				.getSelectedItem();
		BoltonsDataResponseModel responseInternationalVoice = (BoltonsDataResponseModel) spinnerInternationalVoice
				.getSelectedItem();
		Double total = responseChangeData.getAmount()
				+ responseChangeNationalVoice.getAmount()
				+ responseChangeSms.getAmount()
				+ responseChangeVoice.getAmount()
				+ responseInternationalVoice.getAmount();
		txtSimDescriptionValue.setText("$" + total);
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// A change in any of the five spinners reprices the whole total, so the position argument
		// is not needed; calculatorMoney reads every spinner itself.
		calculatorMoney();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * Runs on the background thread. It collects each spinner's selected item unless its plan id
	 * is "-1", then calls addPartition for each in the order data, national voice, SMS, Calvidor
	 * voice, international voice. Each call gets a fresh model to fill. For example, three picks
	 * where the second call fails return two models and leave failedPosts at 1. With no picks, no
	 * call is made and an empty list comes back.
	 */
	public List<AddPartitionDataResponseModel> saveAndPostData() {
		List<BoltonsDataResponseModel> list = new ArrayList<BoltonsDataResponseModel>();
		List<AddPartitionDataResponseModel> listResponse = new ArrayList<AddPartitionDataResponseModel>();
		BoltonsDataResponseModel responseChangeData = (BoltonsDataResponseModel) spinnerChangeData
				.getSelectedItem();
		if (!responseChangeData.getProductPlanId().equals("-1")) {
			list.add(responseChangeData);
		}
		BoltonsDataResponseModel responseChangeNationalVoice = (BoltonsDataResponseModel) spinnerChangeNationalVoice
				.getSelectedItem();
		if (!responseChangeNationalVoice.getProductPlanId().equals("-1")) {
			list.add(responseChangeNationalVoice);
		}
		BoltonsDataResponseModel responseChangeSms = (BoltonsDataResponseModel) spinnerChangeSms
				.getSelectedItem();
		if (!responseChangeSms.getProductPlanId().equals("-1")) {
			list.add(responseChangeSms);
		}
		BoltonsDataResponseModel responseChangeVoice = (BoltonsDataResponseModel) spinnerChangeYatanggoVoice
				.getSelectedItem();
		if (!responseChangeVoice.getProductPlanId().equals("-1")) {
			list.add(responseChangeVoice);
		}
		BoltonsDataResponseModel responseInternationalVoice = (BoltonsDataResponseModel) spinnerInternationalVoice
				.getSelectedItem();
		if (!responseInternationalVoice.getProductPlanId().equals("-1")) {
			list.add(responseInternationalVoice);
		}
		if (list != null && list.size() > 0) {
			int count = list.size();
			for (int i = 0; i < count; i++) {
				AddPartitionDataResponseModel model = new AddPartitionDataResponseModel();
				int ok = CalvidorWebService.getInstance().addPartition(phoneID,
						list.get(i).getProductPlanId(), "1", sessionvar, model);
				// Only calls returning 0 add their model; failed posts are counted.
				if (ok == 0) {
					listResponse.add(model);
				} else {
					failedPosts++;
				}
			}
			return listResponse;
		}

		return listResponse;
	}

	class AsynTaskLoadGetBoltData extends AsyncTask<Void, Void, Integer> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Kept in the shared dialog field so onPostExecute can close it.
			dialog = ProgressDialog.show(mContext, null,
					mContext.getResources().getString(R.string.common_dialog_loading));
		}

		@Override
		protected Integer doInBackground(Void... params) {
			// -2 marks no network; otherwise the value is whatever getBoltons returns.
			Integer result=0;
			if (!CheckNetworkState.isNetworkAvailable(mContext)) {
				result = -2;
			} else {
				 result = CalvidorWebService.getInstance().getBoltons(
						"1", listDetail);
				// Split here, still off the UI thread, so onPostExecute only has to build
				// adapters.
				handleDataServer();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			
			// Runs whatever the result code, including -2. The progress dialog is closed only
			// after the spinners are set.
			updateData();

			dialog.dismiss();

		}

	}
	
	class AsynTaskPostDataToServer extends AsyncTask<Void, Void, Integer>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(mContext, null,
					mContext.getResources().getString(R.string.text_save_post_data));
		}
		
		@Override
		protected Integer doInBackground(Void... params) {
			// Stays 0 once posting ran; onPostExecute reports failed posts from failedPosts.
			Integer result = 0;
			if (!CheckNetworkState.isNetworkAvailable(mContext)) {
				result = -2;
			} else {
				// Reset just before saveAndPostData so the count covers only this run. A -2 run
				// skips this and shows the no-network toast instead.
				failedPosts = 0;
				listResultPosting = saveAndPostData();
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// Successful posts are only logged; a failed one shows an error.
			if(result == -2)
				Toast.makeText(mContext, mContext.getResources().getString(R.string.text_no_network_connnection), Toast.LENGTH_SHORT).show();
			else {
				if (failedPosts > 0)
					Toast.makeText(mContext, mContext.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
				// Each posted model's result and partition id go to the verbose log under the tag
				// NCS.
				if (listResultPosting != null
						&& listResultPosting.size() > 0) {
					int count = listResultPosting.size();
					for (int i = 0; i < count; i++) {
						Log.v("NCS", "Result"
								+ listResultPosting.get(i).getResult()
								+ "ID post "
								+ listResultPosting.get(i).getThisPartitionId()
								);

					}
				}

			}
			// Closes the progress dialog in every branch.
			dialog.dismiss();
		
		}
		
		}

}
