/*
 * Shows a paged list of call and usage records for one phone, fetched for a chosen billing period
 * and usage type, with a filter popup and a live text search. The launch extras give the starting
 * usage type and the billing periods; initData fills the period spinner, clears the shared
 * listData and starts GetUsageTask. Each task run asks CalvidorWebService for one page of limit
 * rows at offset, converts the records with getListCallLog and appends them to listData, which
 * feeds the adapter. Load more advances offset. Done in the popup resets offset to 1 and clears
 * listData before fetching again. Typing in the search box shows a filtered copy of listData and
 * leaves listData itself unchanged.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.model.BillingGroupType;
import com.calvidor.model.ItemDashboardUsageListModel;
import com.calvidor.model.PeriodModel;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.utils.AlertHelper;
import com.calvidor.utils.DateHelper;
import com.calvidor.utils.GetAllListPeriod;
import com.calvidor.utils.GotoLoginScreen;
import com.calvidor.view.HeaderBarView;
import com.calvidor.view.controller.DashboardUserListViewAdapter;
import com.calvidor.view.controller.PeriodViewAdapter;
import com.calvidor.ws.mapping.MapCallLog;
import com.calvidor.ws.model.CdRecordWSModel;
import com.calvidor.ws.model.ItemCallLogWSModel;

import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as its own listener for clicks, list taps, spinner selections, search text and scrolling;
 * the scroll callbacks and the before/after text hooks do nothing.
 */
public class DashboardUsageListActivity extends BaseActivity implements
		OnItemClickListener, OnClickListener, OnItemSelectedListener,
		TextWatcher,OnScrollListener {

	/* UI components */
	HeaderBarView headerview;
	Button btnBack, btnFilter,btnDone;
	private TextView loadMore;
	private EditText editTextSearch;
	Context mContext;
	ListView listContentUsageList;
	/**
	 * Static, so every instance of this screen shares it and it outlives the activity; each
	 * successful fetch appends to it, so it holds every page loaded since the last clear.
	 */
	public static ArrayList<ItemDashboardUsageListModel> listData = new ArrayList<ItemDashboardUsageListModel>();
	private static String TAG = DashboardUsageListActivity.class
			.getSimpleName();
	private BillingGroupType currentTypeSelected;
	private ArrayList<String> listGroupType;
	private ArrayList<PeriodModel> listPeriod;
	private Spinner spinnerPeriod;
	private String formatBillingPeriodString;
	private PeriodViewAdapter periodViewAdapter;
	EditText editSearch;
	/**
	 * Bounds of the billing period sent with each request, taken from the chosen PeriodModel; they
	 * stay null when the activity starts without extras.
	 */
	public String startDateSelected;
	public String endDateSelected;
	DashboardUserListViewAdapter dashboardUserListViewAdapter;
	PopupWindow popUp;
	View popUpView;
	LinearLayout linearFilter;
	protected String groupNameSelected;
	/**
	 * Page size and start position sent with each request; offset starts at 1 and grows by limit
	 * on each Load more, so pages start at 1, 13, 25 and so on.
	 */
	private int limit = 12,offset = 1;
	public MapCallLog mapGetCallLog;
	public ItemCallLogWSModel callLogModel;
	/**
	 * Group index from the launch extras, cast to int to pick the starting BillingGroupType.
	 */
	private double keyFiltered;
	private String searchKey;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		initView();
		initData();
	}

	/**
	 * Builds the Load more footer, which stays hidden until a page comes back full. Its click
	 * advances offset by one page without clearing listData, so the next page is appended below
	 * the rows already loaded.
	 */
	private void addFooterToTheList() {
		loadMore = new TextView(this);
		loadMore.setText(getString(R.string.load_more));
		loadMore.setGravity(Gravity.CENTER);
		loadMore.setTextColor(getResources().getColor(android.R.color.black));
		loadMore.setTextSize(20);
		loadMore.setPadding(0, 10, 0, 10);
		// Added here, before initData sets the adapter, because older ListView versions accept
		// footers only before setAdapter.
		listContentUsageList.addFooterView(loadMore);
		loadMore.setVisibility(View.GONE);
		loadMore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				offset += limit;
				new GetUsageTask().execute();

			}
		});
	}

	/**
	 * Inflates the layout and the filter popup, then wires the listeners. It must run before
	 * initData, which uses headerview, popUpView, spinnerPeriod and the list view.
	 */
	public void initView() {
		setContentView(R.layout.activity_usage_list);
		headerview = (HeaderBarView) findViewById(R.id.headerbar);
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		linearFilter = (LinearLayout) findViewById(R.id.linear_filter);
		btnBack = (Button) headerview.findViewById(R.id.btn_back_click);
		popUpView = inflater.inflate(R.layout.activity_dasboard_usagelist_filter, null);
		btnBack.setOnClickListener(this);
		btnDone = (Button) popUpView.findViewById(R.id.btn_done);
		btnDone.setOnClickListener(this);
		btnFilter = (Button) headerview.findViewById(R.id.btn_filter);
		btnFilter.setVisibility(View.VISIBLE);
		btnFilter.setOnClickListener(this);
		listContentUsageList = (ListView) findViewById(R.id.listItem_user_list_content);
		listContentUsageList.setOnItemClickListener(this);
		addFooterToTheList();
		editTextSearch = (EditText) findViewById(R.id.edt_search);
		editTextSearch.clearFocus();
		editTextSearch.addTextChangedListener(this);
		popUp = new PopupWindow(popUpView, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popUp.setBackgroundDrawable(mContext.getResources().getDrawable(
				R.drawable.popup_usage));
		popUp.setOutsideTouchable(true);
		popUp.setFocusable(true);
		// A touch outside the popup dismisses it and consumes the event. Other touches return
		// false, so the popup handles them as usual.
		popUp.setTouchInterceptor(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean isTouched = false;
				Log.v("NCS", "onTouch");
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					popUp.dismiss();
					isTouched = true;
				}
				return isTouched;
			}
		});

		// The type spinner's position is turned into a BillingGroupType by declaration order in
		// onItemSelected, so R.array.type and the enum must list the groups in the same order.
		Spinner spinerType = (Spinner) popUpView
				.findViewById(R.id.spn_usage_type);
		ArrayAdapter<CharSequence> adapterType = ArrayAdapter
		.createFromResource(this,
				R.array.type,
				android.R.layout.simple_spinner_item);
		adapterType
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinerType.setAdapter(adapterType);
		spinerType.setOnItemSelectedListener(this);
		spinnerPeriod = (Spinner) popUpView
				.findViewById(R.id.spn_period_of_time);
		spinnerPeriod.setOnItemSelectedListener(this);
		Spinner spinnerCategory = (Spinner) popUpView.findViewById(R.id.spn_category);
		// The category spinner is hidden, and choosing a category changes nothing in
		// onItemSelected.
		spinnerCategory.setVisibility(View.GONE);
		ArrayAdapter<CharSequence> adapterCategory = ArrayAdapter
				.createFromResource(this,
						R.array.category,
						android.R.layout.simple_spinner_item);
		adapterCategory
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerCategory.setAdapter(adapterCategory);
		spinnerCategory.setOnItemSelectedListener(this);
		
	}

	public void initData() {
		headerview.setHeaderText(mContext.getResources().getString(
				R.string.usage_list_acitvity_name));
		// For example, a period from day 7 to day 6 becomes the billing period text followed by
		// "(7 M1 - 6 M2)", where M1 and M2 are the DateHelper.MONTH entries for the two month
		// indexes.
		formatBillingPeriodString = mContext
				.getString(R.string.billing_period) + " (%s %s - %s %s)";
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The chart sends its group id (voice 1, data 2, sms 3, onoa 4, intl 5) as a double.
			keyFiltered = bundle.getDouble("keyFilter");
			// For example, a keyFilter of 2.0 is cast to 2 and selects DATA. A value outside 0 to
			// 5 throws ArrayIndexOutOfBoundsException.
			currentTypeSelected = new BillingGroupType[] { BillingGroupType.ALL, BillingGroupType.TALK, BillingGroupType.DATA,
					BillingGroupType.SMS, BillingGroupType.ONOA, BillingGroupType.INTERNATIONAL_VOICE }[(int) keyFiltered];
			((Spinner) popUpView.findViewById(R.id.spn_usage_type)).setSelection(currentTypeSelected.ordinal());
			listPeriod = (ArrayList<PeriodModel>) bundle
					.getSerializable("listPeriod");
			// Labels are built in listPeriod order, so a spinner position indexes listPeriod
			// directly. getDate gives the day of the month, and getMonth gives a zero-based index
			// into DateHelper.MONTH.
			String[] listItemsPeriod = new String[listPeriod.size()];
			for (int i = 0; i < listPeriod.size(); i++) {
				Date dateStart = GetAllListPeriod.convertStringToDate(listPeriod
						.get(i).getStartDate());
				int startDate = dateStart.getDate();
				String startMonth = DateHelper.MONTH[dateStart.getMonth()];
				Date dateEnd = GetAllListPeriod.convertStringToDate(listPeriod
						.get(i).getEndDate());
				int endDate = dateEnd.getDate();
				String endMonth = DateHelper.MONTH[dateEnd.getMonth()];
				listItemsPeriod[i] = String.format(formatBillingPeriodString,
						startDate, startMonth, endDate, endMonth);
			}
			// The first period is the default until the spinner reports a choice; listPeriod must
			// not be empty or get(0) throws.
			startDateSelected = listPeriod.get(0).getStartDate();
			endDateSelected = listPeriod.get(0).getEndDate();
			periodViewAdapter = new PeriodViewAdapter(mContext, listItemsPeriod);
			spinnerPeriod.setAdapter(periodViewAdapter);
		}
		// Cleared before the first fetch because the static list may still hold rows from an
		// earlier instance.
		listData.clear();
		dashboardUserListViewAdapter = new DashboardUserListViewAdapter(mContext,true);
		listContentUsageList.setAdapter(dashboardUserListViewAdapter);
		new GetUsageTask().execute();
	}
	/**
	 * Hands the list to the adapter, which shows it in place of the current rows.
	 */
	private void updateData(ArrayList<ItemDashboardUsageListModel> listData) {
		// A null list is ignored; an empty one empties the rows.
		if (listData != null) {
			dashboardUserListViewAdapter.setListData(listData);			
		}
	}

	/**
	 * With true, converted records from callLogModel are appended to listData. With false,
	 * listData is replaced by a new list of eleven fixed sample rows, and any loaded pages are
	 * dropped.
	 */
	public void createRealData(boolean isShowRealData) { // if isShowRealData =
															// true then create
															// real data
		if (isShowRealData) {
			listData.addAll(getListCallLog(callLogModel));
		} else { // if isShowRealData = false then create mockup data
			listData = new ArrayList<ItemDashboardUsageListModel>();
			ItemDashboardUsageListModel model = new ItemDashboardUsageListModel(
					1, 1, "2012-11-07", "YouTube streaming", 1, "Data", "20", 1,"Personal");
			ItemDashboardUsageListModel model1 = new ItemDashboardUsageListModel(
					1, 1, "2012-08-07", "Call with Sam K.", 1, "Text", "20", 2,"Work");
			ItemDashboardUsageListModel model2 = new ItemDashboardUsageListModel(
					1, 1, "2012-09-07", "Website Streaming", 1, "Intl", "20", 1,"Work");
			ItemDashboardUsageListModel model3 = new ItemDashboardUsageListModel(
					1, 1, "2012-12-07", "Download Streaming", 1, "Sms", "20", 1,"Work");
			ItemDashboardUsageListModel model4 = new ItemDashboardUsageListModel(
					1, 1, "2012-11-28", "Download Streaming", 1, "Sms", "20", 1,"Work");
			ItemDashboardUsageListModel model5 = new ItemDashboardUsageListModel(
					1, 1, "2012-11-11", "Call with Test", 1, "Intl", "50", 1,"Personal");
			ItemDashboardUsageListModel model6 = new ItemDashboardUsageListModel(
					1, 1, "2012-10-07", "Call with Test", 1, "Talk", "100", 1,"Personal");
			ItemDashboardUsageListModel model7 = new ItemDashboardUsageListModel(
					1, 1, "2012-03-07", "Call with Test", 1, "Onoa", "100", 1,"Personal");
			ItemDashboardUsageListModel model8 = new ItemDashboardUsageListModel(
					1, 1, "2012-04-07", "Call with Test", 1, "Talk", "100", 1,"Personal");
			ItemDashboardUsageListModel model9 = new ItemDashboardUsageListModel(
					1, 1, "2012-05-15", "Call with Test2", 1, "Talk", "200", 1,"Personal");
			ItemDashboardUsageListModel model10 = new ItemDashboardUsageListModel(
					1, 1, "2012-12-01", "Call with Test3", 1, "Talk", "10", 1,"Personal");
			listData.add(model);
			listData.add(model1);
			listData.add(model2);
			listData.add(model3);
			listData.add(model4);
			listData.add(model5);
			listData.add(model6);
			listData.add(model7);
			listData.add(model8);
			listData.add(model9);
			listData.add(model10);
		}
	}

	@Override
	public void onClick(View v) {
		// Routes clicks from the header buttons and from the popup's Done button by view id.
		switch (v.getId()) {
		case R.id.btn_back_click:
			onBackPressed();
			break;
		case R.id.btn_filter:
			showHideFilter();
			break;
		case R.id.btn_done:
			// Clears the search first so the new rows are not filtered, then resets paging so the
			// fetch starts over for the chosen type and period.
			editTextSearch.setText("");
			listData.clear();
			offset = 1;
			new GetUsageTask().execute();
			popUp.dismiss();
			break;
		default:
			break;
		}
	}

	private void showHideFilter() {
		// Shown at the top of the window, 70 px across and 100 px down from the decor view.
		popUp.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 70, 100);
	}

	@Override
	public void onItemClick(AdapterView<?> container, View view, int position,
			long id) {
		switch (container.getId()) {
		case R.id.listItem_user_list_content:
			gotoDashBoardDetailUsageListDetail(position);
			break;
		}
	}

	public void gotoDashBoardDetailUsageListDetail(int postionItem) {
		// The row as shown, so a narrowed search still opens the row tapped.
		ItemDashboardUsageListModel model = (ItemDashboardUsageListModel) listContentUsageList
				.getItemAtPosition(postionItem);
		// For example, a detail of 61 seconds becomes "2" and 60 becomes "1". A non-numeric detail
		// throws NumberFormatException.
		String detail = model.getDetail();
		// Seconds are shown in whole minutes, rounded up, as the list shows them.
		if ("seconds".equalsIgnoreCase(model.getIncrement())) {
			detail = String.valueOf((Integer.parseInt(detail) + 59) / 60);
		}
		Intent intent = new Intent(mContext, DashboardUsageListDetailActivity.class);
		intent.putExtra("description", model.getDescription());
		intent.putExtra("grouptype", model.getType());
		intent.putExtra("detail", detail);
		startActivity(intent);
	}

	/**
	 * Converts each web-service record into a list row, mapping cellular_number to the
	 * description, call_duration to the detail and calltype to the category. A null model or an
	 * empty record list gives an empty list, never null.
	 */
	public ArrayList<ItemDashboardUsageListModel> getListCallLog(
			ItemCallLogWSModel itemCallLogWSModel) {
		ArrayList<ItemDashboardUsageListModel> listCallLog = new ArrayList<ItemDashboardUsageListModel>();
		if (itemCallLogWSModel != null
				&& itemCallLogWSModel.getCdrecord().size() > 0) {
			for (int i = 0; i < itemCallLogWSModel.getCdrecord().size(); i++) {
				CdRecordWSModel cdRecordWSModel = itemCallLogWSModel
						.getCdrecord().get(i);
				// Records without a start time are skipped, so the result can be shorter than the
				// page that was fetched.
				if (cdRecordWSModel.getStarttime() != null) {
					ItemDashboardUsageListModel itemDashboardUsageListModel = new ItemDashboardUsageListModel();
					itemDashboardUsageListModel
							.setPeriodDate(cdRecordWSModel.getStarttime());
					itemDashboardUsageListModel
							.setDescription(cdRecordWSModel
									.getCellular_number());
					String recordType = cdRecordWSModel.getRecord_type();
					if (recordType != null) {
						// A non-numeric record type throws NumberFormatException. A null one
						// leaves idType at the model's default.
						itemDashboardUsageListModel.setIdType(Integer
								.parseInt(recordType));
					}
					itemDashboardUsageListModel.setType(cdRecordWSModel
							.getGrouptype());
					itemDashboardUsageListModel.setDetail(cdRecordWSModel
							.getCall_duration());
					itemDashboardUsageListModel.setCategory(cdRecordWSModel
							.getCalltype());
					itemDashboardUsageListModel.setIncrement(cdRecordWSModel
							.getIncrement());
					listCallLog.add(itemDashboardUsageListModel);
				}
			}
			return listCallLog;
		} else {
			return listCallLog;
		}

	}

	/**
	 * Selections only store state; nothing is fetched until Done is pressed.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.spn_usage_type:
			// BillingGroupType.values() is in declaration order, so position 0 is ALL.
			currentTypeSelected = BillingGroupType.values()[position];
			break;
		case R.id.spn_period_of_time:
			// Works because listItemsPeriod was built from listPeriod in the same order.
			startDateSelected = listPeriod.get(position).getStartDate();
			endDateSelected = listPeriod.get(position).getEndDate();
			break;
		case R.id.spn_category:
			
			break;
		default:
			break;
		}		
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	/**
	 * Runs on every edit, including the setText("") calls in onPreExecute and on Done.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		liveSearch(listData);
	}

	/**
	 * Matches the trimmed, lower-cased key as a substring of the description, date, detail, type
	 * or category. An empty key matches every complete row, because contains("") is true. For
	 * example, "you" matches "YouTube streaming".
	 */
	private void liveSearch(ArrayList<ItemDashboardUsageListModel> listData) {
		ArrayList<ItemDashboardUsageListModel> listDataChange = new ArrayList<ItemDashboardUsageListModel>();
		if (listData != null && listData.size() > 0) {
			String key = editTextSearch.getText().toString().trim().toLowerCase();
			for (int i = 0; i < listData.size(); i++) {
				ItemDashboardUsageListModel model = listData.get(i);
				// A row with any of the five fields null is left out, even when the key is empty.
				if (model != null && model.getDescription() != null
						&& model.getPeriodDate() != null
						&& model.getDetail() != null && model.getType() != null && model.getCategory() != null) {
					if (model.getDescription().toLowerCase().contains(key)
							|| model.getPeriodDate().toLowerCase()
									.contains(key)
							|| model.getDetail().toLowerCase().contains(key)
							|| model.getType().toLowerCase().contains(key)
							|| model.getCategory().toLowerCase().contains(key)) {
						listDataChange.add(model);
					}
				}
			}
			// Reached only when listData has rows; when it is empty, the adapter keeps whatever it
			// showed before.
			dashboardUserListViewAdapter.setListData(listDataChange);
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	/**
	 * Fetches one page of the call log off the main thread and applies the result on the main
	 * thread, with a progress dialog shown in between.
	 */
	private class GetUsageTask extends AsyncTask<Void, Void, Integer> {
		ProgressDialog dialog;
		/**
		 * The session stays empty when DashboardUsageActivity has no login details.
		 */
		private String phoneId = "", session = "";
		private int responseCode = -1;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Clearing the search runs liveSearch on the old rows before the new page arrives.
			editTextSearch.setText("");
			dialog = ProgressDialog.show(mContext, "",
					mContext.getString(R.string.text_loading));
			phoneId = String.valueOf(DashboardUsageActivity.currentPhoneId);
			
			if (DashboardUsageActivity.loginClientDetailWSModel != null
					&& DashboardUsageActivity.loginClientDetailWSModel.getSession_var() != null) {
				session = DashboardUsageActivity.loginClientDetailWSModel
						.getSession_var();
			}
		}

		@Override
		protected Integer doInBackground(Void... params) {
			// Blocking call on the worker thread. The group filter is the name of
			// currentTypeSelected, which comes from the extras or the type spinner.
			responseCode = CalvidorWebService.getInstance().getCallLog(phoneId,
					session, startDateSelected, endDateSelected, limit,offset, currentTypeSelected.getName(), null);
			return responseCode;
		}

		@Override
		protected void onPostExecute(Integer result) {
			// Code 0 loads the parsed log from DataManager, 1 only shows a toast, 2 falls back to
			// sample rows and 4 asks the user to log in again. Other codes change nothing.
			switch (result) {
			case 0:
				mapGetCallLog = DataManager.getInstance().getMapCallLog();
				callLogModel = (ItemCallLogWSModel) mapGetCallLog.getProperty(0);
				// With limit 12, a page of 12 or more records shows Load more. A shorter page
				// hides it, since no further page is expected.
				if(callLogModel.getCdrecord().size() >= limit){
					loadMore.setVisibility(View.VISIBLE);
				}else{
					loadMore.setVisibility(View.GONE);
				}
				
				createRealData(true);
				updateData(listData);
				break;
			case 1:
				Toast.makeText(mContext, "Cancel", Toast.LENGTH_SHORT).show();
				break;
			case 2:
				// Replaces listData with the sample rows and tells the user the data is temporary.
				createRealData(false);
				updateData(listData);
				Toast.makeText(mContext,
						mContext.getString(R.string.text_noti_tmp_data),
						Toast.LENGTH_LONG).show();

				break;
			case 4:
				// OK goes to the login screen with DashboardUsageActivity's editor, and Cancel
				// just closes the alert.
				AlertHelper.showMessageAlertOKCancel(mContext,
						mContext.getString(R.string.invalid_session),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								GotoLoginScreen.gotoLoginScreen(mContext,
										DashboardUsageActivity.editor);
							}
						},new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
				break;
			default:
				break;
			}
			// Dismissed after every branch, including codes the switch ignores.
			dialog.dismiss();
			super.onPostExecute(result);
		}

	}
}
