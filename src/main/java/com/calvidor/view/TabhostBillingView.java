/*
 * Renders one phone's plan usage as a column of progress rows (voice, international voice, ONOA,
 * SMS, data, pay-as-you-go) and turns taps on those rows into navigation. updateProgressBars hides
 * every row, then reveals and fills only the rows for the phone's dashboard plans; voice and ONOA
 * are drawn after the loop so ONOA can take voice's unlimited flag. Tapping a bar opens
 * CallLogActivity filtered by that usage type. showChartBaseOnGroupTypeId fetches detailed usage
 * in the background, swaps this view for the chart view and hands the result to registered
 * listeners. Much of the state is static and shared with DashboardUsageActivity and
 * ChartDashBoardUsageView, so those must be set up before these calls run.
 */
package com.calvidor.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.activities.CallLogActivity;
import com.calvidor.activities.ChangePlanActivity;
import com.calvidor.activities.DashboardUsageActivity;
import com.calvidor.activities.PaymentPlanSelectDeviceActivity;
import com.calvidor.activities.PaymentRecommendedPlanActivity;
import com.calvidor.interfaces.DetaiUsageListener;
import com.calvidor.manager.DataManager;
import com.calvidor.model.BillingGroupType;
import com.calvidor.model.BillingModel;
import com.calvidor.model.ItemDetailUsageModel;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.utils.AlertHelper;
import com.calvidor.utils.CheckNetworkState;
import com.calvidor.utils.GotoLoginScreen;
import com.calvidor.ws.mapping.ListItemDetailUsageMapping;
import com.calvidor.ws.model.PhoneModel;
import com.calvidor.ws.model.ProductPlanModel;

import java.util.ArrayList;

/**
 * Compound view: it inflates its own layout and is its own click handler for every progress bar
 * and the change-plan button.
 */
public class TabhostBillingView extends LinearLayout implements View.OnClickListener{
	
	private static final double MAX_VALUE = 0.8;
	private static final String ANY_TYPE = "anyType{}";
	
	private ViewGroup onoaFrame, voiceFrame, smsFrame, intlFrame, dataFrame, paygFrame;
	
	private View voiceSeparator, onoaSeparator, smsSeparator, dataSeparator, intlSeparator;

	private View voiceUnlimited, smsUnlimited, onoaUnlimited;

	/**
	 * Read by showChartBaseOnGroupTypeId to fill the chart header text for the chosen group.
	 */
	public static String voice, voiceString, initVoiceString, sms, smsString, data, dataString, initVoice;
	
	private String onoa, onoaString;
	
	/**
	 * These are static, so each newly built instance's initViews rebinds them to its own views and
	 * replaces those of any earlier instance.
	 */
	public static ProgressBar progressBarVoice, progressBarInitVoice, progressBarSMS, progressBarData, progressBarPayg;
	
	private ProgressBar progressBarOnoa;
	
	public static TextView txtProgressBarVoiceValue, txtProgressBarVoiceValueString, txtProgressBarSMSValue, txtProgressBarSMSValueString, 
					txtProgressBarDataValue, txtProgressBarDataValueString, txtProgressBarPaygValue, txtProgressBarInitVoiceValue, txtProgressBarInitVoiceValueString;	
	
	private TextView txtProgressBarOnoaValue;

	public static LinearLayout imgWarningVoice, imgWarningInitVoice, imgWarningSms, imgWarningData, imgWarningOnoa, linearLayoutBillingParent, 
							linearlayoutWaringGroupOnoa;
	
	private static LinearLayout linearLayoutMainWarning, linearlayoutWaringGroupVoice, linearlayoutWaringGroupInitVoice, 
							linearlayoutWaringGroupSms, linearlayoutWaringGroupData;
	
	public static TextView txtWarningOnoa;
							
	private static TextView txtWarningVoice, txtWarningVoice2, txtWarningInitVoice, txtWarningInitVoice2, 
					txtWarningSms, txtWarningSms2, txtWarningData, txtWarningData2, txtWarningOnoa2;
	
	Button btn_dashboard_usage_list_all;
	
	public TextView txtDayRemain;
	
	PhoneModel currentPhoneModel;
	
	double currentVoiceUsed = 0.0;
	double currentVoiceTotal = 0.0;
	double currentInitVoiceUsed = 0.0;
	double currentInitVoiceTotal = 0.0;
	double currentSmsUsed = 0.0;
	double currentSmsTotal = 0.0;
	double currentDataUsed = 0.0;
	double currentDataTotal = 0.0;
	double currentOnoaTotal = 0.0;
	
	private String currentVoiceUsedString, currentVoiceTotalString;
	private String currentInitVoiceUsedString, currentInitVoiceTotalString;
	private String currentSmsUsedString, currentSmsTotalString;
	private String currentOnoaUsedString, currentOnoaTotalString;
	private double currentOnoaUsed;
	
	private ArrayList<BillingModel> listCurrentBilling;
	
	/**
	 * Used as used/limit with no decimals, e.g. usage 380 and limit 500 give "380/500".
	 */
	String stringFormatBillingValue = "%.0f/%.0f";
	String stringFormatBillingString = "%s used";
	
	Context mContext;
	/**
	 * An int copied from the activity's static once, at construction; later changes to the static
	 * are not seen here.
	 */
	int currentBillingID = DashboardUsageActivity.currentBillingId;
	
	/**
	 * Status codes compared in onPostExecute with the value returned by getDetailUsage.
	 */
	public static final int GET_DATA_FAIL = -1;
	public static final int GET_DATA_OK = 0;
	
	/**
	 * Listeners receive the detail list and group id once a chart fetch succeeds, in the order
	 * they were added.
	 */
	ArrayList<DetaiUsageListener> listDetailUsageListener;
	ListItemDetailUsageMapping listItemDetailUsageMapping;
	ArrayList<ItemDetailUsageModel> listItemTalkDetailUsage;
	DetaiUsageListener usageListener;

	/**
	 * Voice and ONOA values are kept here during the plan loop and drawn only after it, because
	 * ONOA's unlimited display depends on voice's.
	 */
	private double voiceUsage;
	private double voiceLimit;
	private double onoaUsage;
	private double onoaLimit;
	private boolean isVoiceLimitless;
	private boolean isOnoaLimitless;
	
	/**
	 * The layout is inflated and attached before initViews, since every findViewById there needs
	 * the inflated children to exist.
	 */
	public TabhostBillingView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		
		this.mContext = context;
		
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.tabhost_billing_layout, this, true);
        initViews();
	}
	
	/**
	 * Binds each layout child to a field and registers this view as the click listener of all six
	 * bars and the change-plan button.
	 */
	public void initViews() {
		this.voiceSeparator = this.findViewById(R.id.voice_separator);
		this.onoaSeparator = this.findViewById(R.id.onoa_separator);
		this.smsSeparator = this.findViewById(R.id.sms_separator);
		this.dataSeparator = this.findViewById(R.id.data_separator);
		this.intlSeparator = this.findViewById(R.id.intl_voice_separator);
		
		this.voiceFrame = (ViewGroup) findViewById(R.id.voice_frame);
		this.intlFrame = (ViewGroup) findViewById(R.id.intl_voice_frame);
		this.smsFrame = (ViewGroup) findViewById(R.id.sms_frame);
		this.dataFrame = (ViewGroup) findViewById(R.id.data_frame);
		this.paygFrame = (ViewGroup) this.findViewById(R.id.payg_frame);
		this.onoaFrame = (ViewGroup) findViewById(R.id.onoa_frame);

		// linear layout
		linearLayoutBillingParent = (LinearLayout) findViewById(R.id.tabhost_billing_parent_linearlayout);

		// Progress Bar
		progressBarVoice = (ProgressBar) findViewById(R.id.activity_dashboard_usage_voice_progressbar);
		progressBarInitVoice = (ProgressBar) findViewById(R.id.activity_dashboard_usage_init_voice_progressbar);
		progressBarSMS = (ProgressBar) findViewById(R.id.activity_dashboard_usage_sms_progressbar);
		progressBarData = (ProgressBar) findViewById(R.id.activity_dashboard_usage_data_progressbar);
		progressBarOnoa = (ProgressBar) findViewById(R.id.activity_dashboard_usage_onoa_progressbar);
		progressBarPayg = (ProgressBar) this.findViewById(R.id.activity_dashboard_usage_payg_progressbar);

		// Text View Progress Bar
		txtProgressBarVoiceValue = (TextView) findViewById(R.id.activity_dashboard_usage_voice_value_textview);
		txtProgressBarInitVoiceValue = (TextView) findViewById(R.id.activity_dashboard_usage_init_voice_value_textview);

		txtProgressBarSMSValue = (TextView) findViewById(R.id.activity_dashboard_usage_sms_value_textview);
		txtProgressBarDataValue = (TextView) findViewById(R.id.activity_dashboard_usage_data_value_textview);
		txtProgressBarOnoaValue = (TextView) findViewById(R.id.activity_dashboard_usage_onoa__value_textview);
		txtProgressBarPaygValue = (TextView) this.findViewById(R.id.activity_dashboard_usage_payg_value_textview);

		// warning layouts
		imgWarningVoice = (LinearLayout) findViewById(R.id.activity_dashboard_usage_voice_warning_image);
		imgWarningInitVoice = (LinearLayout) findViewById(R.id.activity_dashboard_usage_init_voice_warning_image);
		imgWarningSms = (LinearLayout) findViewById(R.id.activity_dashboard_usage_sms_warning_image);
		imgWarningData = (LinearLayout) findViewById(R.id.activity_dashboard_usage_data_warning_image);
		imgWarningOnoa = (LinearLayout) findViewById(R.id.activity_dashboard_usage_onoa__warning_image);

		txtDayRemain = (TextView) findViewById(R.id.day_remain_textview);

		// Fresh lists so that updateListener and addDetailUsageListener work before any fetch has
		// completed.
		listDetailUsageListener = new ArrayList<DetaiUsageListener>();
		listItemTalkDetailUsage = new ArrayList<ItemDetailUsageModel>();
		listItemDetailUsageMapping = new ListItemDetailUsageMapping();

		progressBarVoice.setOnClickListener(this);
		progressBarInitVoice.setOnClickListener(this);
		progressBarSMS.setOnClickListener(this);
		progressBarData.setOnClickListener(this);
		progressBarOnoa.setOnClickListener(this);
		progressBarPayg.setOnClickListener(this);

		this.voiceUnlimited = this.findViewById(R.id.unlimited_text_voice);
		this.smsUnlimited = this.findViewById(R.id.unlimited_text_sms);
		this.onoaUnlimited = this.findViewById(R.id.unlimited_text_onoa);
		
		this.findViewById(R.id.change_plan_btn).setOnClickListener(this);
	}
	
	/**
	 * Rebuilds the whole panel for one phone; the phone is also remembered for openUsageList,
	 * which stays without a phone until this has run.
	 */
	public void updateProgressBars(PhoneModel phone) {
		currentPhoneModel = phone;
		this.txtProgressBarSMSValue.setVisibility(View.VISIBLE);
		this.txtProgressBarVoiceValue.setVisibility(View.VISIBLE);

		this.smsUnlimited.setVisibility(View.GONE);
		this.voiceUnlimited.setVisibility(View.GONE);
		this.onoaUnlimited.setVisibility(View.GONE);

		// Every row and separator starts hidden, so only plan types found in this phone's list end
		// up visible.
		this.dataFrame.setVisibility(View.GONE);
		this.voiceFrame.setVisibility(View.GONE);
		this.intlFrame.setVisibility(View.GONE);
		this.onoaFrame.setVisibility(View.GONE);
		this.smsFrame.setVisibility(View.GONE);
		this.paygFrame.setVisibility(View.GONE);
		// A phone without a voice or ONOA plan must not keep the last phone's unlimited flags.
		isVoiceLimitless = false;
		isOnoaLimitless = false;
		
		this.dataSeparator.setVisibility(View.GONE);
		this.smsSeparator.setVisibility(View.GONE);
		this.voiceSeparator.setVisibility(View.GONE);
		this.intlSeparator.setVisibility(View.GONE);
		this.onoaSeparator.setVisibility(View.GONE);

		// Each plan picks its row through BillingGroupType.getByCode; a code matching none of the
		// handled types falls to the default branch and shows nothing.
		for (ProductPlanModel plan : phone.getDashboardPlans()) {
			BillingGroupType billingType = BillingGroupType.getByCode(plan.getCode());
			float total, limit, usage;
			// For a fixed plan the cap is the plan limit and usage is what the remaining balance
			// does not cover.
			if (billingType != BillingGroupType.PAYG) {
				total = plan.getLimit();
				limit = total;
				
				// intValue drops any fraction of the balance, e.g. 120.7 becomes 120, so with
				// limit 500 usage becomes 380.
				int balance = phone.getBalance(plan.getCode()).intValue();
				// Subtracted as whole numbers: a float cannot hold an unlimited pack's cap exactly.
				usage = plan.getLimit() - balance;
			} else {
				// Pay-as-you-go has no plan cap; usage is the phone's total spend, and the bar's
				// limit comes from either a set usage limit or the remaining credit.
				total = phone.getTotalUsage();
				usage = total;
				if(phone.getBillingType() == 1) {
					limit = phone.getUsageLimit();					
				} else {
					// Limit is remaining credit plus spend, e.g. real balance 20 and usage 5 give
					// 25, so the bar fills to 5/25*1000 = 200.
					limit = phone.getRealBalance() + usage;
				}
			}

			switch (billingType) {
			case TALK:
				this.voiceFrame.setVisibility(View.VISIBLE);
				isVoiceLimitless = plan.isUnlimited();
				this.voiceUsage = usage;
				this.voiceLimit = limit;
				// Voice progress is set later in showVoiceSlider; only the scale of 1000 steps is
				// fixed here.
				progressBarVoice.setMax(1000);
				this.voiceSeparator.setVisibility(View.VISIBLE);
				break;
			case INTERNATIONAL_VOICE: 
				this.intlFrame.setVisibility(View.VISIBLE);
				this.txtProgressBarInitVoiceValue.setText(String.format(stringFormatBillingValue, usage, limit));
				progressBarInitVoice.setMax(1000);
				// Usage over limit scaled to 1000 steps, e.g. 30 of 120 minutes gives 250; as
				// float division, a zero limit yields infinity or NaN rather than an exception.
				progressBarInitVoice.setProgress((int)(usage / limit * 1000));
				this.intlSeparator.setVisibility(View.VISIBLE);
				break;
			case ONOA:
				this.onoaFrame.setVisibility(View.VISIBLE);
				isOnoaLimitless = plan.isUnlimited();
				this.onoaUsage = usage;
				this.onoaLimit = limit;
				progressBarOnoa.setMax(1000);
				this.onoaSeparator.setVisibility(View.VISIBLE);
				break;
			case SMS:
				progressBarSMS.setMax(1000);
				this.smsFrame.setVisibility(View.VISIBLE);
				// An unlimited SMS plan shows only the count and the unlimited label, with no
				// used/limit text and no new progress value.
				if (plan.isUnlimited()) {
					this.txtProgressBarSMSValue.setText(String.format("%.0f", usage));
					this.smsUnlimited.setVisibility(View.VISIBLE);
				} else {
					this.txtProgressBarSMSValue.setText(String.format(stringFormatBillingValue, usage, limit));
					progressBarSMS.setProgress((int)(usage / limit * 1000));
				}
				this.smsSeparator.setVisibility(View.VISIBLE);
				break;
			case DATA:
				this.dataFrame.setVisibility(View.VISIBLE);
				this.txtProgressBarDataValue.setText(String.format(stringFormatBillingValue, usage, limit));
				// Data uses 100000 steps for a finer fill, e.g. 1.5 of 10 gives 15000, so small
				// fractions of a large allowance still move the bar.
				progressBarData.setMax(100000);
				progressBarData.setProgress((int)(usage / limit * 100000));
				this.dataSeparator.setVisibility(View.VISIBLE);
				break;
			case PAYG:
				this.paygFrame.setVisibility(View.VISIBLE);
				// Shown as a dollar amount with two decimals, e.g. 5 becomes "$5.00".
				this.txtProgressBarPaygValue.setText("$" + String.format("%.2f", usage));
				progressBarPayg.setMax(1000);
				progressBarPayg.setProgress((int)(usage / limit * 1000));
				break;
			default: 				
				break;
			}
		}

		// Drawn once after the loop from the values the TALK branch stored.
		showVoiceSlider(this.voiceUsage, this.voiceLimit, this.isVoiceLimitless);

		// An unlimited voice plan makes the ONOA row show as unlimited too, whatever the ONOA
		// plan's own flag.
		if (isVoiceLimitless) isOnoaLimitless = true;
		showOnoaSlider(this.onoaUsage, this.onoaLimit, isOnoaLimitless);
	}
	
	
	/**
	 * Unlimited shows the raw usage with the unlimited label and leaves the bar alone; otherwise
	 * it shows used/limit and fills the bar out of 1000.
	 */
	private void showVoiceSlider(double usage, double limit, boolean islimitless) {
		if (islimitless) {
			this.txtProgressBarVoiceValue.setText(String.format("%.0f", usage));
			this.voiceUnlimited.setVisibility(View.VISIBLE);
		} else {
			this.txtProgressBarVoiceValue.setText(String.format(stringFormatBillingValue, usage, limit));
			progressBarVoice.setProgress((int)(usage / limit * 1000));
		}
	}

	/**
	 * Same display rule as showVoiceSlider, applied to the ONOA row.
	 */
	private void showOnoaSlider(double usage, double limit, boolean islimitless) {
		if (islimitless) {
			this.txtProgressBarOnoaValue.setText(String.format("%.0f", usage));
			this.onoaUnlimited.setVisibility(View.VISIBLE);
		} else {
			this.txtProgressBarOnoaValue.setText(String.format(stringFormatBillingValue, usage, limit));
			this.progressBarOnoa.setProgress((int)(usage / limit * 1000));
		}
	}

	/**
	 * The call log gets the type's name as its filter, the serialized current phone and the
	 * activity's static period list.
	 */
	private void openUsageList(BillingGroupType type) {
		Intent intent = new Intent(mContext, CallLogActivity.class);
		Bundle b = new Bundle();
		b.putString("keyFilter", type.getName());
		b.putSerializable("phone", this.currentPhoneModel);
		intent.putExtras(b);
		intent.putExtra("listPeriod", DashboardUsageActivity.listAllPeriod);
		mContext.startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_dashboard_usage_voice_progressbar:
			openUsageList(BillingGroupType.TALK);
			break;
		case R.id.activity_dashboard_usage_onoa_progressbar:
			openUsageList(BillingGroupType.ONOA);
			break;
		case R.id.activity_dashboard_usage_sms_progressbar:
			openUsageList(BillingGroupType.SMS);
			break;
		case R.id.activity_dashboard_usage_data_progressbar:
			openUsageList(BillingGroupType.DATA);
			break;
		case R.id.activity_dashboard_usage_init_voice_progressbar:
			openUsageList(BillingGroupType.INTERNATIONAL_VOICE);
			break;
		case R.id.activity_dashboard_usage_payg_progressbar:
			openUsageList(BillingGroupType.PAYG);
			break;
		case R.id.change_plan_btn:
			// mContext is cast to Activity and finished after the new screen starts, so this view
			// must live inside an Activity.
			Intent intent = new Intent(mContext, ChangePlanActivity.class);
			mContext.startActivity(intent);
			((Activity)mContext).finish();
			break;
		default: break;
		}
	}

	public void addDetailUsageListener(DetaiUsageListener e){
		listDetailUsageListener.add(e);
	}
	/**
	 * Every listener gets the same list from the latest fetch, with the group id passed as the
	 * index.
	 */
	public void updateListener(double index){
		for(int i=0;i<listDetailUsageListener.size();i++){
			listDetailUsageListener.get(i).updateDetailUsage(listItemTalkDetailUsage, index);
		}
	}
	
	/**
	 * Group ids 1 to 5 stand for voice, data, SMS, ONOA and international voice, matching the ids
	 * sent to the web service.
	 */
	public void showChartBaseOnGroupTypeId(int groupId) {
		if (CheckNetworkState.isNetworkAvailable(mContext)) {
			// The fetch starts before the header text is set; the view swap and listener calls
			// wait until the task posts its result.
			AsynTaskGetDetailUsageTalk task = new AsynTaskGetDetailUsageTalk(groupId);
			task.execute();
			// Change Style Chart
			switch (groupId) {
			// Header text comes from the static strings; no header text is set for ids outside 1
			// to 5, though the fetch still runs.
			case 1:
				ChartDashBoardUsageView.txtValue.setText(voice);
				ChartDashBoardUsageView.txtValueString.setText(voiceString);
				ChartDashBoardUsageView.txtStyleValue.setText(mContext.getString(R.string.dashboard_usage_voice));
				break;
			case 2:
				ChartDashBoardUsageView.txtValue.setText(data);
				ChartDashBoardUsageView.txtValueString.setText(dataString);
				ChartDashBoardUsageView.txtStyleValue.setText(mContext.getString(R.string.dashboard_usage_data));
				break;
			case 3:
				ChartDashBoardUsageView.txtValue.setText(sms);
				ChartDashBoardUsageView.txtValueString.setText(smsString);
				ChartDashBoardUsageView.txtStyleValue.setText(mContext.getString(R.string.dashboard_usage_sms));
				break;
			case 4:
				ChartDashBoardUsageView.txtValue.setText(onoa);
				ChartDashBoardUsageView.txtValueString.setText(initVoiceString);
				ChartDashBoardUsageView.txtStyleValue.setText(mContext.getString(R.string.dashboard_usage_onoa_voice));
				break;
			case 5:
				ChartDashBoardUsageView.txtValue.setText(initVoice);
				ChartDashBoardUsageView.txtValueString.setText(initVoiceString);
				ChartDashBoardUsageView.txtStyleValue.setText(mContext.getString(R.string.dashboard_usage_init_voice));
				break;
			default: break;
			}
		} else {
			Toast.makeText(mContext, "Have no internet connection", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * Inner class, so it reads and writes the outer view's lists and context.
	 */
	public class AsynTaskGetDetailUsageTalk  extends AsyncTask<Void, Void, Void>{
		
		private ProgressDialog dialog;
		/**
		 * Starts as failure, so a group id outside 1 to 5 makes no request and reports "can not
		 * get data".
		 */
		int getDataStatus =  GET_DATA_FAIL;
		int groupIdChoice;
		
		public AsynTaskGetDetailUsageTalk(int groupIdChoice){
			this.groupIdChoice = groupIdChoice;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			// The dialog blocks the screen until onPostExecute dismisses it.
			dialog = ProgressDialog.show(mContext, "", mContext.getString(R.string.loading));
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Needs the activity's login model to be set already; the session and the current
			// phone, start and end dates all come from DashboardUsageActivity statics.
			String session = DashboardUsageActivity.loginClientDetailWSModel.getSession_var();
			
			switch (groupIdChoice) {
			case 1: // group id 1
				getDataStatus = CalvidorWebService.getInstance().getDetailUsage(DashboardUsageActivity.currentPhoneId, 1.0, session, DashboardUsageActivity.currentStartDate, DashboardUsageActivity.currentEndDate);
				break;
			case 2: // group id 2
				getDataStatus = CalvidorWebService.getInstance().getDetailUsage(DashboardUsageActivity.currentPhoneId, 2.0, session, DashboardUsageActivity.currentStartDate, DashboardUsageActivity.currentEndDate);
				break;
			case 3: // group id 3
				getDataStatus = CalvidorWebService.getInstance().getDetailUsage(DashboardUsageActivity.currentPhoneId, 3.0, session, DashboardUsageActivity.currentStartDate, DashboardUsageActivity.currentEndDate);
				break;
			case 4: // group id 4
				getDataStatus = CalvidorWebService.getInstance().getDetailUsage(DashboardUsageActivity.currentPhoneId, 4.0, session, DashboardUsageActivity.currentStartDate, DashboardUsageActivity.currentEndDate);
				break;
			case 5: // group id 5
				getDataStatus = CalvidorWebService.getInstance().getDetailUsage(DashboardUsageActivity.currentPhoneId, 5.0, session, DashboardUsageActivity.currentStartDate, DashboardUsageActivity.currentEndDate);
				break;
			default:
				break;
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			// Dismissed before the status is checked, so the dialog closes on success and on every
			// failure code.
			dialog.dismiss();
			switch (getDataStatus) {
			case GET_DATA_OK:
				// On success the billing panel and the chart trade places through the activity's
				// static references.
				DashboardUsageActivity.tabhostBillingView.setVisibility(View.GONE);
				DashboardUsageActivity.chartDashBoardUsageView.setVisibility(View.VISIBLE);
				listItemDetailUsageMapping = DataManager.getInstance().getListItemDetailUsageMapping();
				// The detail rows are taken from property 0 of the mapping that DataManager holds
				// after the request.
				listItemTalkDetailUsage = (ArrayList<ItemDetailUsageModel>) listItemDetailUsageMapping.getProperty(0);
				updateListener(groupIdChoice);
				break;
			case GET_DATA_FAIL:
				AlertHelper.showMessageAlert(mContext, mContext.getString(R.string.can_not_get_data));
				break;
			case 4: // invalid session
				AlertHelper.showMessageAlertOKCancel(mContext, mContext.getString(R.string.invalid_session), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// OK sends the user to the login screen using the activity's
						// shared-preferences editor; cancel only closes the dialog.
						GotoLoginScreen.gotoLoginScreen(mContext, DashboardUsageActivity.editor);
					}
				}, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Routes by phone count: more than one goes to device selection, exactly one goes straight to
	 * the recommended plans, and a missing login model or no phones does nothing.
	 */
	public void changeYourPlan() {
		if (DashboardUsageActivity.loginClientDetailWSModel != null && DashboardUsageActivity.loginClientDetailWSModel.getPhones().size() > 0) {
			int listPhoneSize = DashboardUsageActivity.loginClientDetailWSModel.getPhones().size();
			if (listPhoneSize > 1){
				mContext.startActivity(new Intent(mContext, PaymentPlanSelectDeviceActivity.class));
			}else if(listPhoneSize == 1){
				mContext.startActivity(new Intent(mContext, PaymentRecommendedPlanActivity.class));
			} 
		}
	}
}
