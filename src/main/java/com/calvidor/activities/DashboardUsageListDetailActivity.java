/*
 * Shows the usage detail for one description within one usage group type. initData reads the
 * "description", "grouptype" and "detail" extras and sets the title labels from them. It builds
 * chart values from the list shared by DashboardUsageListActivity: first the summed total for the
 * selected description, then each other record of the same group type. initView must run before
 * initData because initData writes into the views it looks up. Tapping the show-all button or the
 * filter layout opens DashboardUsageListDetailFilteredActivity with the same description.
 */
package com.calvidor.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.model.CallModel;
import com.calvidor.model.ItemDashboardUsageListModel;
import com.calvidor.view.ChartView;
import com.calvidor.view.HeaderBarView;

import java.util.ArrayList;
import java.util.Random;

public class DashboardUsageListDetailActivity extends BaseActivity implements View.OnClickListener{
	Context mContext;
	private HeaderBarView headerview;
	ChartView chartView;
  
	 private HeaderBarView headerBar;
	private String description, groupType , detail;
	
	private Random rnd;
	private TextView txtCallerName, txtCompareToEveryone ,tv_title_detail;
	private  Button btnShowAllCall,btnInquiry;
	private TextView txtTitleDetail;
	private TextView txtTitleDetailValue;
	private ArrayList<ItemDashboardUsageListModel> listDataOfCallLog; // all data log of call  
	private ArrayList<Double> listValueUsageAll,listValueUsageYTY,listValueUsageNonYTY; // All value of group type selected,Value of description selected,Value of group type selected but not from description selected
	private final int numberOfGroupDescriptionSelected =1; // number of leading values that belong to the selected description
	private LinearLayout linearLayoutListFilter;
	
	String formatCompareString = "Calls with %s vs. everyone else:";
	String formatShowAllCallString = "Show All Calls with %s";
	String formatShowWithEveryoneElse = "%s vs. everyone else:";
	String formatCallerNameString = "Call with %s";
	private ArrayList<CallModel> listCaller;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard_usage_list_details);
		// Views must be looked up before initData sets their text and feeds the chart.
		initView();
		initData();
	}

	@SuppressLint("CutPasteId")
	private void initView() {
		mContext = this;
		headerview = (HeaderBarView) findViewById(R.id.headerbar);
		
		// chartview
		chartView = (ChartView) this.findViewById(R.id.chart_dashboard_usage_list_detail_chartview);
		
		txtCompareToEveryone = (TextView) this.findViewById(R.id.activity_dashboard_usage_list_detail_compare_every_one_textview);
		txtCallerName = (TextView) this.findViewById(R.id.activity_dashboard_usage_list_detail_caller_name_textview);
		btnShowAllCall = (Button) this.findViewById(R.id.activity_dashboard_usage_list_detail_show_all_call_button);
		btnInquiry =  (Button) this.findViewById(R.id.button_inquiry);
		txtTitleDetail = (TextView) this.findViewById(R.id.tv_title_detail);
		txtTitleDetailValue = (TextView) this.findViewById(R.id.tv_title_detail_value);
		headerBar = (HeaderBarView) findViewById(R.id.headerbar);
		
		linearLayoutListFilter = (LinearLayout) findViewById(R.id.show_list_filter_linearlayout);
		headerBar.btn_back_click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		btnShowAllCall.setOnClickListener(this);
		
		linearLayoutListFilter.setOnClickListener(this);
	}
	public void initData() {
		rnd = new Random();
		headerview.setHeaderText(mContext.getResources().getString(R.string.usage_list_acitvity_name));
		//set value desciption and group type
		Bundle b = getIntent().getExtras();
		// getExtras() returns null when the intent carries no extras, so the caller must put at
		// least one extra; a missing key just yields null here.
		description = b.getString("description");
		groupType = b.getString("grouptype");
		detail = b.getString("detail");
		
		// The rate suffix is shown for Talk, Intl and Onoa, matched case-insensitively; any other
		// non-null type hides it, and a null type leaves the layout default.
		if(groupType != null)
		{
			if(groupType.equalsIgnoreCase("Talk") ||  groupType.equalsIgnoreCase("Intl")
					|| groupType.equalsIgnoreCase("Onoa"))
			{
				txtTitleDetailValue.setVisibility(View.VISIBLE);
				txtTitleDetailValue.setText(" at 3c/min");
			}else{
				txtTitleDetailValue.setVisibility(View.GONE);
			}
		}
		
		// Reads the static list held by DashboardUsageListActivity directly, so this screen only
		// draws a chart while that list is set; otherwise the chart is never initialised.
		if(DashboardUsageListActivity.listData!=null){
			//set value ListDataOfCallLog for draw chart
			listDataOfCallLog  = DashboardUsageListActivity.listData;
			
			// For example, records (A, Talk, "2"), (A, Talk, "3"), (B, Talk, "4") and (C, SMS,
			// "1"), with description A and type Talk, give [5.0, 4.0].
			listValueUsageAll = getTotalValueOfGroupTypeSelected(listDataOfCallLog, description, groupType); // Value of group type selected
			listValueUsageYTY = new ArrayList<Double>(); // Value of description selected
			listValueUsageNonYTY= new ArrayList<Double>(); //Value of group type that except description
			
			
			// The leading value or values (here one) form the highlighted series for the
			// description, and the rest form the everyone-else series, so the example gives YTY
			// [5.0] and NonYTY [4.0].
			for(int i =0 ; i < listValueUsageAll.size(); i ++)
			{
				if(i < numberOfGroupDescriptionSelected)
				{
				 	listValueUsageYTY.add(listValueUsageAll.get(i));
				}else if(i >= numberOfGroupDescriptionSelected){
					listValueUsageNonYTY.add(listValueUsageAll.get(i));
				}
				
			}
			chartView.initChart(listValueUsageAll, listValueUsageYTY, listValueUsageNonYTY, null, 1, true, true);
			
		}
		
		//set value description to textview, button
		if(description != null)
		{
			String compareToEveryone = String.format(formatShowWithEveryoneElse,description);
			txtCompareToEveryone.setText(compareToEveryone);
			btnShowAllCall.setText("Show All "+description);
			txtCallerName.setText(description);
		}
		// set value groupType and detail to tv_title_detail
		if (groupType != null && detail !=null) {
			if(groupType.equalsIgnoreCase("Intl") 
					|| groupType.equalsIgnoreCase("Voice")
					|| groupType.equalsIgnoreCase("ONOA"))
			{
					txtTitleDetail.setText(detail+" mins");
			}else if(groupType.equalsIgnoreCase("SMS")){
				txtTitleDetail.setText(detail+" SMS");
			}else if(groupType.equalsIgnoreCase("Data")){
				txtTitleDetail.setText(detail+" MB");
			}
			
		}
	}

	/**
	 * Both ids pass only the description on, and the filtered screen matches on it alone, not on
	 * the group type.
	 */
	@Override
	public void onClick(View v) {
		// The show-all button and the filter layout both open the filtered list for this description.
		switch (v.getId()) {
		case R.id.activity_dashboard_usage_list_detail_show_all_call_button:
		case R.id.show_list_filter_linearlayout:
			Intent intent = new Intent(mContext,
					DashboardUsageListDetailFilteredActivity.class);
			intent.putExtra("description", description);
			startActivity(intent);
			break;
		case R.id.button_inquiry:
			Toast.makeText(mContext, mContext.getString(R.string.feature_is_coming_soon), Toast.LENGTH_SHORT).show();
		default:
			break;
		}
	}

	/**
	 * Makes two passes over the list. The first sums every record matching both description and
	 * type into element 0. The second appends, in list order, the unsummed value of each record of
	 * the same type with a different description.
	 */
	public ArrayList<Double> getTotalValueOfGroupTypeSelected(ArrayList<ItemDashboardUsageListModel> _listData, String _description, String _groupType ) {
		ArrayList<Double> listTotalValueOfGroupType = new ArrayList<Double>();
		Double totalValueOfDescriptionTypeSelected = 0.0d;
		// A null or empty list, a null description or a null type returns an empty list, so the
		// chart then gets three empty series.
		if(_listData != null && _listData.size() > 0 && _groupType != null && _description != null)
		{
			for(int i =0 ; i < _listData.size() ; i++)
			{
				ItemDashboardUsageListModel model = _listData.get(i);
				if(model != null && model.getDescription() !=null && model.getType()!=null)
				{
					if(model.getDescription().equalsIgnoreCase(_description) && model.getType().equalsIgnoreCase(_groupType))
					{
						// getDetail must hold a decimal number; a non-numeric string makes
						// Double.parseDouble throw NumberFormatException, which is not caught
						// here.
						totalValueOfDescriptionTypeSelected += Double.parseDouble(model.getDetail()); // sum of the selected description
					
					}
				}
			}
			listTotalValueOfGroupType.add(totalValueOfDescriptionTypeSelected); // add value to the first column
			
			//get value others has grouptype selected
			for(int i =0 ; i < _listData.size() ; i++)
			{
				ItemDashboardUsageListModel model = _listData.get(i);
				if(model != null && model.getDescription() !=null && model.getType()!=null)
				{
					// Other descriptions are not grouped: two records for B give two separate
					// values.
					if(!model.getDescription().equalsIgnoreCase(_description) && model.getType().equalsIgnoreCase(_groupType))
					{
						Double value = Double.parseDouble(model.getDetail());
						listTotalValueOfGroupType.add(value);
					}
				}
			}
			return listTotalValueOfGroupType;
		}
		return listTotalValueOfGroupType;
	}
}
