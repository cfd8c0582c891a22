/*
 * Lets the user switch automatic top-up on or off for one phone, pick the amount and save the
 * choice. The phone arrives in the launching intent, and initData fills the screen from it. A
 * single-choice dialog sets the amount, and the save button runs UpdateSettingsTask. That task
 * sends the change, then refreshes the cached account data through DataUpdater before reporting
 * the result.
 */
package com.calvidor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.activities.BaseActivity;
import com.calvidor.activities.DashboardUsageActivity;
import com.calvidor.manager.DataManager;
import com.calvidor.services.DataUpdater;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.view.HeaderBarView;
import com.calvidor.ws.model.PhoneModel;

public class AutoTopUpActivity extends BaseActivity {
	
	private static final String HTML = 
            "We will automatically top-up your account if your balance drops below $2."
            ;
	
	/**
	 * These labels appear in the picker, and entry i must match AMOUNTS_VALUE[i] because a picked
	 * index is read from both arrays.
	 */
	private static final String[] AMOUNTS = new String[] {
		"$10",
		"$15",
		"$20",
		"$30"
	};
	
	private static final int[] AMOUNTS_VALUE = new int[] {
		10,
		15,
		20,
		30
	};
	
	private WebView webview;
	private TextView amountTxt;
	private CheckBox autoTopUp;
	private HeaderBarView header;
	private View autoTopUpBtn;
	private PhoneModel phone;
	/**
	 * The chosen amount in dollars; 0 means none has been chosen yet and blocks saving.
	 */
	private int amount = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto_top_up);
		initViews();
		initData();
	}
	
	private void initViews() {
		webview = (WebView)findViewById(R.id.roaming_webview);
		amountTxt = (TextView)findViewById(R.id.amount);
		autoTopUp = (CheckBox)findViewById(R.id.auto_top_up_checkbox);
		header = (HeaderBarView)findViewById(R.id.headerbar);
		autoTopUpBtn = findViewById(R.id.auto_top_up_btn);
	}
	
	private void initData() {
		
		webview.loadDataWithBaseURL(null, HTML, "text/html", "utf-8", null);
		
		Bundle extra = getIntent().getExtras();
		if(null != extra) {
			// The phone must be passed under "bundphonemodel", because everything below reads it.
			phone = (PhoneModel)extra.getSerializable("bundphonemodel");
		}
		
		// A top-up flag of 1 means auto top-up is on, and only then is the stored amount shown and
		// kept; otherwise amount stays 0.
		autoTopUp.setChecked(phone.getTopUpBalance() == 1);
		if (phone.getTopUpBalance() == 1) {
			amount = phone.getTopUpAmount();
			amountTxt.setText("$" + amount);
		} else {
			amountTxt.setText("$0");
		}
		
		header.txtTitle.setText(phone.getLabel());
		header.btn_back_click.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		autoTopUpBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changeAmount();
			}
		});
		
		findViewById(R.id.save_details).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Saving is refused while amount is 0, even with the checkbox unchecked, so an
				// amount must have been picked or loaded first.
				if (amount == 0) {
					Toast.makeText(AutoTopUpActivity.this, "Set top-up amount", Toast.LENGTH_SHORT).show();
				} else {
					new UpdateSettingsTask().execute();
				}
			}
		});
	}
	
	/**
	 * Finds where amount sits in AMOUNTS_VALUE so the dialog can preselect it. For example, 20
	 * gives 2, while 0 or any value not in the list gives 0, so the first entry is preselected.
	 */
	private int getAmountIndex(int amount) {
		
		int index = 0;
		for (int i : AMOUNTS_VALUE) {
			
			if (i == amount) {
				return index;
			} else {
				index++;
			}
		}
		
		return 0;
	}
	
	private void changeAmount() {
		new AlertDialog.Builder(this)
	    .setSingleChoiceItems(AMOUNTS, getAmountIndex(amount), new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        	amountTxt.setText(AMOUNTS[which]);
	        	amount = AMOUNTS_VALUE[which];
	        	dialog.dismiss();
	        }
	    }).show();
	}
	
	private class UpdateSettingsTask extends AsyncTask<Void, Void, Void> {

		ProgressDialog pd;
		int status;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = ProgressDialog.show(AutoTopUpActivity.this, "", "Saving");
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			
			String session = DashboardUsageActivity.loginClientDetailWSModel.getSession_var();
			// When the box is checked, the amount and the flag "1" are sent, for example "15" and
			// "1"; when unchecked, "0" is sent for both. The returned status is kept for
			// onPostExecute, where 0 means success.
			status = CalvidorWebService.getInstance().editPhoneDetails(phone.getPhoneId(), null, null, null, null, null, autoTopUp.isChecked() ? amount + "" : "0", 
					null, null, autoTopUp.isChecked() ? "1" : "0", 
					null, null, null, null, phone.getPhoneNumber(), null, null, session, null, null, false, false, null, false);
			return null;
			
		}
		
		@Override
		protected void onPostExecute(Void result) {
			
			// The progress dialog stays up until the refresh finishes. If the refreshed login data
			// is gone afterwards, the user is logged out and the screen closes.
			new DataUpdater(AutoTopUpActivity.this, new DataUpdater.DataUpdaterListener() {
				
				@Override
				public void updated() {
					pd.dismiss();
					if(DataManager.getInstance().getMapDoLoginClientDetail() != null){
						Toast.makeText(AutoTopUpActivity.this, getString(status == 0 ? R.string.saved_successfully : R.string.error), Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(AutoTopUpActivity.this, getString(R.string.error), Toast.LENGTH_SHORT).show();
						logout();
						finish();
					}			
				}
			}).execute();
			
			super.onPostExecute(result);
		}
		
	}
}
