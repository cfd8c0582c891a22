/*
 * Shows a paged list of usage or call records for one phone, optionally narrowed to a single
 * contact, with a popup filter for usage type and billing period. onCreate runs initView, which
 * builds the list footer, the filter popup and its spinners, and then initData, which reads the
 * intent extras, fills the period spinner, sets up the header and optional usage bar, and starts
 * the first GetUsageTask. The task sends the current filter state (startDateSelected,
 * endDateSelected, currentTypeSelected, limit, offset) to the web service, reads the parsed
 * records back from DataManager and converts them into the static listData, which feeds the
 * adapter. The Load More footer advances offset by limit to append the next page, and Done clears
 * the list and reloads from offset 1. Typing in the search box filters listData into the adapter
 * without changing listData.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.model.BillingGroupType;
import com.calvidor.model.Friend;
import com.calvidor.model.ItemDashboardUsageListModel;
import com.calvidor.model.PeriodModel;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.utils.AlertHelper;
import com.calvidor.utils.DateHelper;
import com.calvidor.utils.GetAllListPeriod;
import com.calvidor.utils.GotoLoginScreen;
import com.calvidor.utils.Utils;
import com.calvidor.view.HeaderBarView;
import com.calvidor.view.controller.DashboardUserListViewAdapter;
import com.calvidor.view.controller.PeriodViewAdapter;
import com.calvidor.ws.mapping.MapCallLog;
import com.calvidor.ws.model.CdRecordWSModel;
import com.calvidor.ws.model.ItemCallLogWSModel;
import com.calvidor.ws.model.PhoneModel;
import com.calvidor.ws.model.ProductPlanModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CallLogActivity extends  BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, AdapterView.OnItemSelectedListener, TextWatcher, AbsListView.OnScrollListener {
    
    /**
     * Holds every row loaded so far across pages. initData clears it, and a first-page result
     * replaces it. Because it is static, every instance of this activity shares it.
     */
    public static  ArrayList<ItemDashboardUsageListModel> listData = new ArrayList<ItemDashboardUsageListModel>();
    
    private static String TAG = "DashboardUsageListActivity";
    Context mContext;
    HeaderBarView headerview;
    
    private Spinner  spinnerPeriod;
    PopupWindow popUp;
    View popUpView;
    Button btnBack,btnDone, btnFilter;
    DashboardUserListViewAdapter dashboardUserListViewAdapter;
    LinearLayout linearFilter;
    EditText editSearch;
    ListView listContentUsageList;
    private EditText editTextSearch;
    private PeriodViewAdapter periodViewAdapter;
    protected String groupNameSelected;
    public String	endDateSelected, startDateSelected;
    /**
     * Page size sent to the service; a page at least this long makes the Load More footer visible.
     */
    private int limit = 12;
    /**
     * Position of the first record requested. It starts at 1 and steps by limit, so with limit 12
     * it runs 1, 13, 25.
     */
    private int offset = 1;
    private TextView	loadMore;
    /**
     * Set from the "keyFilter" extra and later from the usage type spinner, where a spinner
     * position is read as a BillingGroupType ordinal.
     */
    private BillingGroupType currentTypeSelected;
    private ArrayList<PeriodModel> listPeriod;
    /**
     * Label template with four placeholders (start day, start month, end day, end month), built in
     * initData.
     */
    private String	formatBillingPeriodString;
    private Friend friend;
    private ImageView	friendAvatar;
    private TextView friendName;
    private View friendLayout;
    private PhoneModel	phone;
    private TextView usageTxt, type;
    private LinearLayout	usageView;
    public ItemCallLogWSModel callLogModel;
    public MapCallLog mapGetCallLog;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mContext = this; 
		initView();
        initData();
	}
	
	/**
	 * Builds a hidden footer row that serves as the Load More button and also as the "No Results"
	 * label. initView calls it before initData sets the adapter; on older Android releases a
	 * footer had to be added before setAdapter.
	 */
	private  void addFooterToTheList(){
		loadMore = new TextView(this);
		loadMore.setText(getString(R.string.load_more));
		loadMore.setGravity(Gravity.CENTER);
		loadMore.setTextColor(getResources().getColor(android.R.color.black));
		loadMore.setTextSize(20);
		loadMore.setPadding(0, 10, 0, 10);
		listContentUsageList.addFooterView(loadMore);
		loadMore.setVisibility(View.GONE);
		loadMore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// With limit 12, the first tap moves offset from 1 to 13. Since offset is no
				// longer 1, onPostExecute appends the new page instead of replacing the list.
				offset += limit;
				new GetUsageTask().execute();
			}
		});
	}
	
    /**
     * Order matters here: listContentUsageList must be found before addFooterToTheList runs, and
     * popUpView must be inflated before its buttons and spinners are looked up.
     */
    public void initView() {
        setContentView(R.layout.activity_usage_list);
        headerview=(HeaderBarView)findViewById(R.id.headerbar);
        
        usageView = (LinearLayout)findViewById(R.id.usage_view);
        type = (TextView)findViewById(R.id.type);
        usageTxt = (TextView)findViewById(R.id.usage_txt);
        LayoutInflater inflate = (LayoutInflater)mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        linearFilter = (LinearLayout)findViewById(R.id.linear_filter);
        //---header
        btnBack = (Button)headerview.findViewById(R.id.btn_back_click);
        //---filter
        popUpView = inflate.inflate(R.layout.activity_dasboard_usagelist_filter, null);
        btnBack.setOnClickListener(this);
        btnDone = (Button)popUpView.findViewById(R.id.btn_done);
        btnDone.setOnClickListener(this);
        btnFilter = (Button)headerview.findViewById(R.id.btn_filter);
        btnFilter.setVisibility(View.VISIBLE);
        btnFilter.setOnClickListener(this);
        listContentUsageList = (ListView)findViewById(R.id.listItem_user_list_content);
        
        addFooterToTheList();
        
        editTextSearch = (EditText)findViewById(R.id.edt_search);
        editTextSearch.clearFocus();
        editTextSearch.addTextChangedListener(this);
        // The popup is focusable so its spinners can take input. Outside touches reach the
        // interceptor below because setOutsideTouchable is true.
        popUp =new PopupWindow(popUpView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
        popUp.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.popup_usage));
        popUp.setOutsideTouchable(true);
        popUp.setFocusable(true);
        popUp.setTouchInterceptor(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.v("NCS", "onTouch");
                // ACTION_OUTSIDE arrives for touches beyond the popup; returning true consumes the
                // event after dismissing. Every other touch passes through to the popup.
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popUp.dismiss();
                    return true;
                }
                return false;
            }
        });
      
        //---type usage
        
        Spinner spinerType = (Spinner)popUpView.findViewById(R.id.spn_usage_type);
        // onItemSelected maps a position straight to BillingGroupType.values()[position], and
        // initData selects by ordinal, so the entries in R.array.type must follow the enum order.
        ArrayAdapter<CharSequence> adapterType = ArrayAdapter.createFromResource(this, R.array.type, android.R.layout.simple_spinner_item);
        adapterType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinerType.setAdapter(adapterType);
        spinerType.setOnItemSelectedListener(this);
        //--- period
        spinnerPeriod = (Spinner)popUpView.findViewById(R.id.spn_period_of_time);
        // This spinner gets its adapter only in initData, and only when extras are present.
        spinnerPeriod.setOnItemSelectedListener(this);
        
        //--- Category
        Spinner spinnerCategory = (Spinner)popUpView.findViewById(R.id.spn_category);
        // The category spinner is hidden but still wired. Its selections fall into an empty case
        // in onItemSelected.
        spinnerCategory.setVisibility(View.GONE);
        ArrayAdapter<CharSequence> adapterCategory = ArrayAdapter.createFromResource(this, R.array.category, android.R.layout.simple_spinner_dropdown_item);
        adapterCategory.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCategory.setAdapter(adapterCategory);
        spinnerCategory.setOnItemSelectedListener(this);
        
        friendLayout =  findViewById(R.id.friend_details);
        friendAvatar = (ImageView)findViewById(R.id.friend_avatar);
        friendName = (TextView)findViewById(R.id.friend_name);
}
	
    /**
     * Expects the extras "keyFilter", "listPeriod", "friend" and "phone", and listPeriod must hold
     * at least one entry because entry 0 becomes the default period. It must run after initView,
     * since it uses the popup, spinner, list and header views.
     */
    public void initData() {
    	// For example, a period from day 5 to day 4 of the next month fills the first and third
    	// placeholders with 5 and 4. The month placeholders take the DateHelper.MONTH entries at
    	// Date.getMonth(), which counts from 0.
    	formatBillingPeriodString = mContext.getString(R.string.billing_period) + " (%s %s - %s %s)";
        Bundle data = this.getIntent().getExtras();
        if(data != null) {
        	currentTypeSelected = BillingGroupType.getByName(data.getString("keyFilter"));
        	((Spinner) popUpView.findViewById(R.id.spn_usage_type)).setSelection(currentTypeSelected.ordinal());
        	listPeriod = (ArrayList<PeriodModel>) data.getSerializable("listPeriod");
        	friend = (Friend) data.getSerializable("friend");
        	phone = (PhoneModel) data.getSerializable("phone");
        	String[] listItemsPeriod = new String[listPeriod.size()];
        	for (int i = 0; i < listPeriod.size(); i++) {
				Date d = GetAllListPeriod.convertStringToDate(listPeriod.get(i).getStartDate());
				int startDay = d.getDate();
				String startMonth = DateHelper.MONTH[d.getMonth()];
				d = GetAllListPeriod.convertStringToDate(listPeriod.get(i).getEndDate());
				int endDay = d.getDate();
				String endMonth = DateHelper.MONTH[d.getMonth()];
				listItemsPeriod[i] = String.format(formatBillingPeriodString, startDay, startMonth, endDay, endMonth);
			}
        	// The default dates come from the first period, matching the spinner's initial
        	// position 0, so the first fetch and the spinner agree.
        	startDateSelected = listPeriod.get(0).getStartDate();
            endDateSelected = listPeriod.get(0).getEndDate();
        	periodViewAdapter = new PeriodViewAdapter(mContext, listItemsPeriod);
        	spinnerPeriod.setAdapter(periodViewAdapter);
        }
        // Empties the shared list before the first load, so rows left by an earlier instance are
        // not shown.
        listData.clear();
        dashboardUserListViewAdapter = new DashboardUserListViewAdapter(mContext,true);
        listContentUsageList.setAdapter(dashboardUserListViewAdapter);
        
        // Without a friend the screen lists usage and shows the usage bar for any specific type.
        // With a friend it shows contact history with the friend's avatar and name, and hides the
        // search box.
        if(friend == null) {
        	if(currentTypeSelected != BillingGroupType.ALL) {
        		usageView.setVisibility(View.VISIBLE);
        		type.setText(currentTypeSelected.getName());
        		initProgressBar();
        	}
        	headerview.setHeaderText(mContext.getResources().getString(R.string.usage_list_acitvity_name));
        	friendLayout.setVisibility(View.GONE);
        } else {
        	headerview.setHeaderText(mContext.getResources().getString(R.string.contact_history));
        	friendLayout.setVisibility(View.VISIBLE);
        	Utils.showAvatar(String.valueOf(friend.getFriendId()), friend.getFacebookId(), friendAvatar);
        	friendName.setText(friend.getName());
        	editTextSearch.setVisibility(View.GONE);
        }
        
        
        // First page load; offset is still 1 here, so the result replaces listData.
        new GetUsageTask().execute();
        
    }
    
    /**
     * Fills usageView with a type-specific progress bar and a summary line. It needs phone and a
     * plan for currentTypeSelected, and initData calls it only when there is no friend and the
     * type is not ALL.
     */
    private void initProgressBar() {
    	LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View v = null;
    	switch (currentTypeSelected) {
		case ONOA:
			v = inflater.inflate(R.layout.progressbar_onoa, null);
			break;
			
		case TALK:
			v = inflater.inflate(R.layout.progressbar_voice, null);
			break;
	
		case SMS:
			v = inflater.inflate(R.layout.progressbar_text, null);
			break;
			
		case DATA:
			v = inflater.inflate(R.layout.progressbar_data, null);
			break;
		
		case INTERNATIONAL_VOICE:
			v = inflater.inflate(R.layout.progressbar_intl, null);
			break;
		
		case PAYG:
			v = inflater.inflate(R.layout.progressbar_payg, null);
			break;

		}
    	
    	ProgressBar progressBar = (ProgressBar)v.findViewById(R.id.progress_bar);
    	usageView.addView(v);
        ProductPlanModel plan = phone.getPlanWithGroup(currentTypeSelected);
        float	x, y;
        String usageFormat = " %.0f";
        // For a non-PAYG plan, y is the plan limit and x is the used amount (limit minus remaining
        // balance). Example: limit 500 and balance 120 give x = 380, and the bar shows
        // 380/500*1000 = 760.
        if(currentTypeSelected != BillingGroupType.PAYG) {
        	y = plan.getLimit();
        	x = y - phone.getBalance(plan.getCode()).intValue();
        } else {
        	usageFormat = " $%.2f";
        	x = phone.getTotalUsage();
        	if(phone.getBillingType() == 1) {
        		y = phone.getUsageLimit();
        	}
        	else {
        		y = phone.getRealBalance() + x;
        	}
        }
        
        View unlimitedLabel = usageView.findViewById(R.id.unlimited_text);
        // Unlimited ONOA, SMS or TALK plans show the unlimited label and leave the bar untouched.
        // Every other case scales used/limit onto a 0–1000 range, which gives the bar
        // tenths-of-a-percent resolution.
        if((currentTypeSelected == BillingGroupType.ONOA || currentTypeSelected == BillingGroupType.SMS || currentTypeSelected == BillingGroupType.TALK) && plan.isUnlimited()) {
        	unlimitedLabel.setVisibility(View.VISIBLE);
        } else {
        	unlimitedLabel.setVisibility(View.GONE);
        	progressBar.setMax(1000);
        	progressBar.setProgress((int)(x / y * 1000));
        }
        
        
        String s = "Used";
        // With the default format, 380 becomes " 380"; with the PAYG format, 12.5 becomes "
        // $12.50".
        String usedAmount = String.format(usageFormat, x);
        
        String spentToDate = " spent to date";
        String packExpiresOn = "Pack expires on";
        String d = null;
        // The expiry is parsed as dd-MM-yyyy and reformatted with a leading space so it can follow
        // "Pack expires on" directly. On an empty value or a ParseException, d stays null and the
        // date is left off.
        if(plan.getExpiry() != null && plan.getExpiry().length() > 0) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                Date date = sdf.parse(plan.getExpiry());
                SimpleDateFormat format = new SimpleDateFormat(" dd MMM yyyy");
                d = format.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            
        }
        
        // A PAYG plan code gives, for example, " $12.50 spent to date". Any other plan gives "Used
        // 380/ 500", then the denomination, then " - Pack expires on" and the date. The "/ limit"
        // part is left out for unlimited plans.
        if(BillingGroupType.PAYG.getCode().equals(plan.getCode())) {
        	s = usedAmount + spentToDate;
        }
        else {
        	s += usedAmount;
        	if(!plan.isUnlimited()) {
        	    s += "/ " + (int)y;
        	}
        	s += plan.getDenomination() + " - ";
        	
            
            s += packExpiresOn;
            if(d != null) {
                s += d;
            }
        }
        
        usageTxt.setText(s);
        
    }

    /**
     * A null list is ignored, so the adapter keeps whatever it showed before.
     */
    private void updateData(ArrayList<ItemDashboardUsageListModel> listData) {
        if(listData != null) {
            dashboardUserListViewAdapter.setListData(listData);
        }
        
    }

    /**
     * Appends the loaded call log to the list, or fills it with sample data.
     */
    public void createRealData(boolean isShowRealData) {
        // The true branch appends the records converted from callLogModel to the current list. The
        // false branch, used for result code 2, swaps listData for a new list of eleven fixed
        // sample rows, so the caller must pass the new list to the adapter, as onPostExecute does
        // with updateData.
        if(isShowRealData) {
        	listData.addAll(getListCallLog(callLogModel));
        }
        else {
        	listData = new ArrayList<ItemDashboardUsageListModel>();
            ItemDashboardUsageListModel item = new ItemDashboardUsageListModel(1, 1, "2012-11-07", "YouTube streaming", 1, "Data", "20", 1, "Personal");
            ItemDashboardUsageListModel item1 = new ItemDashboardUsageListModel(1, 1, "2012-08-07", "Call with Alex P.", 1, "Text", "20", 2, "Work");
            ItemDashboardUsageListModel item2 = new ItemDashboardUsageListModel(1, 1, "2012-09-07", "Website Streaming", 1, "Intl", "20", 1, "Work");
            ItemDashboardUsageListModel item3 = new ItemDashboardUsageListModel(1, 1, "2012-12-07", "Download Streaming", 1, "Sms", "20", 1, "Work");
            ItemDashboardUsageListModel item4 = new ItemDashboardUsageListModel(1, 1, "2012-11-28", "Download Streaming", 1, "Sms", "20", 1, "Work"); 
            ItemDashboardUsageListModel item5 = new ItemDashboardUsageListModel(1, 1, "2012-11-11", "Call with Test", 1, "Intl", "50", 1, "Personal"); 
            ItemDashboardUsageListModel item6 = new ItemDashboardUsageListModel(1, 1, "2012-10-07", "Call with Test", 1, "Talk", "100", 1 , "Personal"); 
            ItemDashboardUsageListModel item7= new ItemDashboardUsageListModel(1, 1, "2012-03-07", "Call with Test", 1, "Onoa", "100", 1, "Personal"); 
            ItemDashboardUsageListModel item8 = new ItemDashboardUsageListModel(1, 1, "2012-04-07", "Call with Test", 1, "Talk", "100", 1, "Personal"); 
            ItemDashboardUsageListModel item9 = new ItemDashboardUsageListModel(1, 1, "2012-05-15", "Call with Test2", 1, "Talk", "200", 1, "Personal"); 
            ItemDashboardUsageListModel item10 = new ItemDashboardUsageListModel(1, 1, "2012-12-01", "Call with Test3", 1, "Talk", "10", 1, "Personal"); 
            listData.add(item);
            listData.add(item1);
            listData.add(item2);
            listData.add(item3);
            listData.add(item4);
            listData.add(item5);
            listData.add(item6);
            listData.add(item7);
            listData.add(item8);
            listData.add(item9);
            listData.add(item10);
            
        }
    }
    
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_done:
        	// Clearing the search text fires onTextChanged before the list is emptied, so the
        	// current rows are shown unfiltered.
        	editTextSearch.setText("");
        	// Emptying the list and resetting offset make the next result start a fresh list under
        	// the new filter.
        	listData.clear();
        	// A new filter starts again from its first page.
        	offset = 1;
        	new GetUsageTask().execute();
            // The filter values were already stored by onItemSelected as each spinner changed, so
            // the popup can close right after the task starts.
            popUp.dismiss();
            break;
        case R.id.btn_back_click:
            onBackPressed();
            break;
        case R.id.btn_filter:
            showHideFilter();
            break; 
        default:
            break;
        }
       
      }

    /**
     * show hide filter
     */
    private void showHideFilter() {
       
        // Always shows the popup and never hides it. It closes through Done or a touch outside,
        // and it is placed at (70, 100) from the top of the window.
        popUp.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 70, 100);
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every click falls to the default branch, so item clicks do nothing.
        switch (parent.getId()) {
            default:
                break;
        }
        
    }
    
    /**
     * Turns each service record with a non-null start time into a list row; records without one
     * are skipped, so three records with one missing start time give two rows. A null model or an
     * empty record list gives an empty list. record_type goes through Integer.parseInt, which
     * throws NumberFormatException for non-numeric text.
     */
    public ArrayList<ItemDashboardUsageListModel> getListCallLog(ItemCallLogWSModel itemCallLogWSModel){
    	ArrayList<ItemDashboardUsageListModel> listCallLog = new ArrayList<ItemDashboardUsageListModel>();
    	if(itemCallLogWSModel != null && itemCallLogWSModel.getCdrecord().size() >0){
    		for (int i = 0; i < itemCallLogWSModel.getCdrecord().size(); i++) {
    			CdRecordWSModel cdRecordWSModel = itemCallLogWSModel.getCdrecord().get(i);
    			if(cdRecordWSModel.getStarttime() != null)  {
	    			ItemDashboardUsageListModel itemDashboardUsageListModel = new ItemDashboardUsageListModel();
	    			itemDashboardUsageListModel.setPeriodDate(cdRecordWSModel.getStarttime());
	    			itemDashboardUsageListModel.setDescription(cdRecordWSModel.getDestination());
	    			String recordType = cdRecordWSModel.getRecord_type();
	    			if(recordType != null){
	    				itemDashboardUsageListModel.setIdType(Integer.parseInt(recordType));
	    			}
	    			itemDashboardUsageListModel.setType(cdRecordWSModel.getGrouptype());
	    			itemDashboardUsageListModel.setDetail(cdRecordWSModel.getCall_duration());
	    			itemDashboardUsageListModel.setCategory(cdRecordWSModel.getCalltype());
	    			itemDashboardUsageListModel.setIncrement(cdRecordWSModel.getIncrement());
	    			listCallLog.add(itemDashboardUsageListModel);
    			}
			}
    	}
    	
    	return listCallLog;
    }
    
    /**
     * Fetches one page for the current filter. Result 0 loads and shows the page, 4 offers a
     * return to login, 1 shows a short toast, and 2 shows sample data; the loading dialog is
     * dismissed after every result.
     */
    private class GetUsageTask extends AsyncTask<Void, Void, Integer> {
        ProgressDialog dialog;
        private String phoneId = "";
        private String session = "";
        private int response = -1;
        @Override
        protected void onPreExecute() {
        	 super.onPreExecute();
             // Empties the search box so a new page is never shown under an old search key.
             editTextSearch.setText("");
             dialog = ProgressDialog.show(mContext, "", mContext.getString(R.string.text_loading));
             dialog.setContentView(R.layout.progress_dialog_sample);
             // The phone id and session are read on the UI thread from DashboardUsageActivity's
             // static fields. Without a session value, session stays the empty string it started
             // as.
             phoneId = String.valueOf(DashboardUsageActivity.currentPhoneId);
             if(DashboardUsageActivity.loginClientDetailWSModel != null && DashboardUsageActivity.loginClientDetailWSModel.getSession_var() != null) {
                 session = DashboardUsageActivity.loginClientDetailWSModel.getSession_var();
             }
             
           
        }

        @Override
        protected Integer doInBackground(Void... params) {
        	String phoneNumber = null;
        	// In contact history mode, the friend's number narrows the log to that contact;
        	// otherwise null is passed.
        	if(friend != null) {
        		phoneNumber = friend.getPhonenumber();
        	}
        	// Only a status code comes back from this call. The parsed records are read from
        	// DataManager in onPostExecute.
        	response = CalvidorWebService.getInstance().getCallLog(phoneId, session, startDateSelected, endDateSelected, limit, offset, currentTypeSelected.getName(), phoneNumber);
            return response;

        }

        @Override
        protected void onPostExecute(Integer result) {

        	
            switch (result) {
            case 0:
            	loadMore.setText("Load More...");
                
                mapGetCallLog = DataManager.getInstance().getMapCallLog();
                callLogModel = (ItemCallLogWSModel) mapGetCallLog.getProperty(0);
                
                // A full page suggests more records: with limit 12, a page of 12 shows the footer
                // and a page of 7 hides it.
                if(callLogModel.getCdrecord().size() >= limit){
                	loadMore.setVisibility(View.VISIBLE);
                }else{
                	loadMore.setVisibility(View.GONE);
                }
                
                // offset 1 means a new query, so the list starts empty. Any later offset, such as
                // 13, appends to the rows already loaded.
                if(offset == 1){
                	listData = new ArrayList<ItemDashboardUsageListModel>();
                }
                listData.addAll( getListCallLog(callLogModel));
	             
	             // When nothing at all has been loaded, the footer is reused as a "No Results"
	             // label.
	             if(listData.size()==0){
	             	loadMore.setVisibility(View.VISIBLE);
	             	loadMore.setText("No Results");
	             }
                updateData(listData);
                
                
                break;
            case 4:
            	// OK sends the user to the login screen using DashboardUsageActivity's editor;
            	// Cancel only closes the alert.
            	AlertHelper.showMessageAlertOKCancel(mContext, mContext.getString(R.string.invalid_session), new DialogInterface.OnClickListener() {
	                 @Override
					public void onClick(DialogInterface dialog, int which) {
	                    GotoLoginScreen.gotoLoginScreen(mContext, DashboardUsageActivity.editor);
	                }
	            }, new DialogInterface.OnClickListener() {
	                 @Override
					public void onClick(DialogInterface dialog, int which) {
	                    dialog.cancel();
	                }
	            });
                break;
            case 1:
            	Toast.makeText(mContext, "Cancel", Toast.LENGTH_SHORT).show();
            	break;
            case 2:
                createRealData(false);
                updateData(listData);
                Toast.makeText(mContext, mContext.getString(R.string.text_noti_tmp_data), Toast.LENGTH_LONG).show();
            	break;
            default:
                break;
            }
            
            // This runs for every result code, including ones no case handles, so the loading
            // dialog never stays on screen.
            dialog.dismiss();
            super.onPostExecute(result);
        }

    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spn_period_of_time:
	            // Only the dates are stored here; the fetch happens when Done is pressed. The
	            // position indexes listPeriod directly because initData built the spinner labels
	            // in the same order.
	            startDateSelected = listPeriod.get(position).getStartDate();
	            endDateSelected = listPeriod.get(position).getEndDate();
                break;
            case R.id.spn_category:
                break;
            case R.id.spn_usage_type:
            	// The spinner position is taken as the enum ordinal, so this depends on
            	// R.array.type matching BillingGroupType's order.
            	currentTypeSelected = BillingGroupType.values()[position];
                break;
            default:
                break;
        }
    }
    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        
    }
    /* (non-Javadoc)
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public void afterTextChanged(Editable s) { }
    /* (non-Javadoc)
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    /* (non-Javadoc)
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke filters the full listData again, not the previous filtered result, so
        // deleting characters brings rows back.
        liveSearch(listData);
    }

    /**
     * Case-insensitive substring match on description, date, detail, type and category; a row
     * matches when any one field contains the trimmed key. Rows with any of those fields null
     * never appear, even for an empty key. An empty or null list returns early and leaves the
     * adapter unchanged.
     */
    private void liveSearch(ArrayList<ItemDashboardUsageListModel> listData) {
    	ArrayList<ItemDashboardUsageListModel> listDataChange = new ArrayList<ItemDashboardUsageListModel>();
        if (listData != null && listData.size() > 0) {
            String key = editTextSearch.getText().toString().trim().toLowerCase();
            for (int i = 0; i < listData.size(); i++) {
                ItemDashboardUsageListModel itemDashboard = listData.get(i);
                if (itemDashboard != null && itemDashboard.getDescription() != null && itemDashboard.getPeriodDate() != null && itemDashboard.getDetail() != null && itemDashboard.getType() != null && itemDashboard.getCategory() != null) {
                    if (itemDashboard.getDescription().toLowerCase().contains(key) || itemDashboard.getPeriodDate().toLowerCase().contains(key) || itemDashboard.getDetail().toLowerCase().contains(key) || itemDashboard.getType().toLowerCase().contains(key) || itemDashboard.getCategory().toLowerCase().contains(key)) {
                        listDataChange.add(itemDashboard);
                    }
                }
            }
        }else{
        	return;
        }
        
        // The adapter gets the filtered list while listData keeps every loaded row, so paging and
        // later searches still see the full set.
        dashboardUserListViewAdapter.setListData(listDataChange);
    }

	/**
	 * Paging is driven by the footer click, not by scroll position, so this callback does nothing.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	/**
	 * Left empty for the same reason as onScroll.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
