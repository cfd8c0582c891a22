/*
 * Shows usage for one chosen group type as a pie chart, with a text panel for the selected slice.
 * A TabhostBillingView pushes a detail list through updateDetailUsage. That method turns each item
 * into one number (minutes, data or cost, by group type), splits the numbers into YTY and non-YTY
 * lists, and hands all three plus the friend ids to the ChartView; item 0 then fills the text
 * panel. Slice taps come back through onChartValueListener, which refreshes the panel for that
 * index. The buttons switch back to the billing tabs, open the usage list, or start an invitation
 * for the shown phone number.
 */
package com.calvidor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.activities.DashboardUsageActivity;
import com.calvidor.activities.DashboardUsageListActivity;
import com.calvidor.activities.SendYourInvitation;
import com.calvidor.interfaces.ChartValueListener;
import com.calvidor.interfaces.DetaiUsageListener;
import com.calvidor.model.ItemDetailUsageModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Works in two directions: as a DetaiUsageListener it receives detail lists, and as a
 * ChartValueListener it receives slice taps from the ChartView.
 */
public class ChartDashBoardUsageView extends LinearLayout implements View.OnClickListener, DetaiUsageListener, ChartValueListener{
	Context mContext;
	private String TAG = "ChartDashBoardUsageView";
	ChartView chartView;
	private ArrayList<ItemDetailUsageModel> listDetailUsageList;
	/**
	 * Group type of the current data: 1, 4 and 5 chart minutes, 2 charts data in Kb and 3 charts
	 * total cost. updateDetailUsage sets it, and slice taps and the usage-list button reuse it.
	 */
	private double groupTypeChoice;
	
	//Details list from choice
	private TextView txtPhoneNumber;
	private TextView txtCallNumber;
	private TextView txtMinutesTotal;
	
	public LinearLayout linearlayoutChartParent;
	// Layout infos
	public static Button btnBack;
	/**
	 * These views are static, so each new instance overwrites them in initViews and they point
	 * into the latest instance's layout.
	 */
	public static TextView txtDayRemainPayment;
	public static TextView txtStyleValue;
	public static TextView txtValue;
	public static TextView txtValueString;
	public static Button btnViewListUsage;
	private Button btnInviteCalvidor;
	
	//Chart value for Dashboard usage
	private ArrayList<Double> listValueUsageAll;
	private ArrayList<Double> listValueUsageYTY;
	private ArrayList<Double> listValueUsageNonYTY;
	private ArrayList<Integer> listFriendId;
	
	//Number of calvidorConnection
	private int numberOfYayango=1;
	
	//Format Number
	DecimalFormat decimalFormat =new DecimalFormat("#.##");
	
	/**
	 * Prefix put before the value in slice-tap texts for group types 1, 3, 4 and 5; the first-run
	 * texts leave it out.
	 */
	private final String separator = "| ";
	public ChartDashBoardUsageView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Inflating with attach set to true puts the children inside this LinearLayout, so
		// initViews can find them by id straight away.
		LayoutInflater.from(context).inflate(R.layout.chart_dashboard_usage, this, true);
		initViews();
	}
	
	/**
	 * Every id looked up here must exist in chart_dashboard_usage, since the listener lines at the
	 * end call methods on the buttons found.
	 */
	public void initViews(){
		btnBack = (Button) findViewById(R.id.chart_dashboard_usage_back_button);
		linearlayoutChartParent = (LinearLayout) findViewById(R.id.chart_dashboard_usage_parent_linearlayout);
		txtStyleValue = (TextView) findViewById(R.id.activity_dashboard_usage_style_billing_chart_textview);
		txtValue = (TextView) findViewById(R.id.activity_dashboard_value_chart_textview);
		txtValueString = (TextView) findViewById(R.id.activity_dashboard_usage_value_string_chart_textview);
		btnViewListUsage = (Button) findViewById(R.id.chart_dashboard_view_usage);
		btnInviteCalvidor = (Button) findViewById(R.id.chart_dashboard_invite_contact_button);
		chartView = (ChartView) findViewById(R.id.chart_dashboard_usage_chartview);
		txtPhoneNumber = (TextView) findViewById(R.id.activity_dashboard_usage_chart_view_phone_number_textview);
		txtCallNumber = (TextView) findViewById(R.id.activity_dashboard_usage_chart_view_call_number_textview);
		txtMinutesTotal = (TextView) findViewById(R.id.activity_dashboard_usage_chart_view_minutes_total_textview);
		
		btnBack.setOnClickListener(this);
		btnViewListUsage.setOnClickListener(this);
		btnInviteCalvidor.setOnClickListener(this);
	}
	
	/**
	 * Init the ChartView
	 * @param _listDetailUsage
	 * @param _groupIdChoice
	 * @param isDrawChart : true the chart will draw, false the chart will not show at all
	 * @param numberOfCalvidor
	 */
	public void initChartView(ArrayList<ItemDetailUsageModel> _listDetailUsage,double _groupIdChoice, boolean isDrawChart, int numberOfCalvidor){
		// With isDrawChart false nothing is computed and the chart keeps whatever it last showed.
		if (isDrawChart) {
			// This call also rebuilds listFriendId as a side effect, so it must run before
			// initChart reads that list.
			listValueUsageAll = getListValuesForGroupType(_listDetailUsage, _groupIdChoice);
			listValueUsageYTY = new ArrayList<Double>();
			listValueUsageNonYTY = new ArrayList<Double>();
			// Entries at an index below numberOfCalvidor go to the YTY list and the rest to the
			// non-YTY list. With 4 values and 1 connection, YTY holds [v0] and non-YTY holds [v1,
			// v2, v3].
			for (int i = 0; i < listValueUsageAll.size(); i++) {
				if (i<numberOfCalvidor){
					listValueUsageYTY.add(listValueUsageAll.get(i));
				}else if (i>=numberOfCalvidor){
					listValueUsageNonYTY.add(listValueUsageAll.get(i));
				}
				
			}
			
			// groupTypeChoice is passed here rather than _groupIdChoice; updateDetailUsage sets
			// both to the same value before calling. Both chart layers are requested on this path.
			chartView.initChart(listValueUsageAll, listValueUsageYTY, listValueUsageNonYTY, listFriendId,groupTypeChoice, true, true);
		}
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.chart_dashboard_usage_back_button:
			// Switches screens only by toggling visibility through the activity's static view
			// references.
			DashboardUsageActivity.chartDashBoardUsageView.setVisibility(View.GONE);
			DashboardUsageActivity.tabhostBillingView.setVisibility(View.VISIBLE);
			break;
		case R.id.chart_dashboard_invite_contact_button:
			// Invites the number currently shown in txtPhoneNumber. That is the number for the
			// last slice tapped, or for item 0 after an update, and it can be an empty string.
			inviteFriendToCalvidor(getPhoneFriendNumber());
			break;
		case R.id.chart_dashboard_view_usage:
			Intent intent = new Intent(mContext,DashboardUsageListActivity.class);
			Bundle b=new Bundle();
			// The list screen gets the group type under keyFilter and the activity's period list
			// under listPeriod.
			b.putDouble("keyFilter", groupTypeChoice);
			intent.putExtras(b);
			intent.putExtra("listPeriod",DashboardUsageActivity.listAllPeriod);
			mContext.startActivity(intent);
			break;
			
		default:
			break;
		}
	}
	
	public void registerDetailUsageListener(TabhostBillingView billingView){
		// Hands this view to billingView as a DetaiUsageListener, which is the route by which
		// updateDetailUsage is reached.
		billingView.addDetailUsageListener(this);
	}
	
	public void registerChartValueListener(ChartView chartView){
		// ChartView.initChart also registers DashboardUsageActivity.chartDashBoardUsageView every
		// time it rebuilds its listener list, because that rebuild drops earlier listeners.
		chartView.addListener(this);
	}
	
	@Override
	public void updateDetailUsage(
			ArrayList<ItemDetailUsageModel> arraylistDetailUsage,double _groupId) {
		// The group type is stored even when the list is empty, so the usage-list button still
		// passes the new filter.
		this.groupTypeChoice = _groupId;	
		if (arraylistDetailUsage!=null && arraylistDetailUsage.size()>0) {
			chartView.setVisibility(View.VISIBLE);
			listDetailUsageList = arraylistDetailUsage;
			// numberOfYayango is 1, so only the first value goes into the YTY list.
			initChartView(listDetailUsageList,_groupId, true,numberOfYayango);
			setTextForPhoneAndCallAndMinTextViewAtFirstRun(listDetailUsageList, groupTypeChoice);
		}else{
			// An empty or null list only hides the chart; the text panel keeps its previous
			// values.
			chartView.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Maps each item to one double by group type, in list order, and fills listFriendId in the
	 * same order, so slice index i matches friend id i. A group type other than 1 to 5 leaves both
	 * lists empty.
	 */
	public ArrayList<Double> getListValuesForGroupType(ArrayList<ItemDetailUsageModel> _arraylistDetailUsage, double _groupIdChoice){
		ArrayList<Double> listValueBaseOnGroupType = new ArrayList<Double>();
		listFriendId = new ArrayList<Integer>();
		if (_arraylistDetailUsage !=null && _arraylistDetailUsage.size()>=0) {
			if (_groupIdChoice==1 || _groupIdChoice==5 || _groupIdChoice==4) {
				for (int i = 0; i < _arraylistDetailUsage.size(); i++) {
					ItemDetailUsageModel model = _arraylistDetailUsage.get(i);
					// getSeconds is an integer type, since its result is stored into a long
					// further down, so this divides before widening: 150 seconds becomes 2.0, not
					// 2.5.
					double callMinutes = (model.getSeconds()/60);						
					listValueBaseOnGroupType.add(callMinutes);
					listFriendId.add(model.getFriendId());
				}
				// Returns early; the other branches reach the same return at the end.
				return listValueBaseOnGroupType;
			}else if (_groupIdChoice==3) {
				for (int i = 0; i < _arraylistDetailUsage.size(); i++) {
					ItemDetailUsageModel model = _arraylistDetailUsage.get(i);
					double totalCost = model.getTotalcost();
					listValueBaseOnGroupType.add(totalCost);
					listFriendId.add(model.getFriendId());
				}
			}else if (_groupIdChoice==2) {
				for (int i = 0; i < _arraylistDetailUsage.size(); i++) {
					ItemDetailUsageModel model = _arraylistDetailUsage.get(i);
					double dataValue = model.getData_in_kb();
					listValueBaseOnGroupType.add(dataValue);
					listFriendId.add(model.getFriendId());
				}
			}
			
		}
		return listValueBaseOnGroupType;
	}

	@Override
	public void onChartValueListener(int index, double values, int friendId) {
		// The text is refreshed only when a detail list is held, but the invite button is toggled
		// in every case.
		if (listDetailUsageList!=null && listDetailUsageList.size()>0) {
			setTextForPhoneAndCallAndMinTextViewAfterClickOnChartView(listDetailUsageList,values, index,groupTypeChoice);
		}
		isFriendConnectedToCalvidor(index);
	}
	
	private void isFriendConnectedToCalvidor(int index){		
		// Slice 0 hides the invite button and every other slice shows it; with numberOfYayango at
		// 1, slice 0 is the single YTY entry.
		if (index==0) {
			btnInviteCalvidor.setVisibility(View.GONE);
		}else{
			btnInviteCalvidor.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the entry of the slice's index (a member's numbers share one friend id). With no
	 * entry there, the phone number is "" and the count is 0. The literal anyType{} is shown as
	 * blank.
	 */
	private void setTextForPhoneAndCallAndMinTextViewAfterClickOnChartView(ArrayList<ItemDetailUsageModel> _listDetailUsageList,double valuePerPieChart,int _index, double _groupType){
		String phoneNumber = "";
		long numofrecords = 0;

		// The group type is cut to int, so 1.5 becomes 1. Anything outside 1 to 5 leaves all three
		// views unchanged.
		switch ((int)_groupType) {
		case 1:
			for (int i = 0; i < listDetailUsageList.size(); i++) {
				ItemDetailUsageModel model = listDetailUsageList.get(i);
				if (i == _index) {
					phoneNumber = model.getPhonenumber();	
					if (phoneNumber.equalsIgnoreCase("anyType{}")) {
						phoneNumber="";
					}
					numofrecords = model.getNumofrecords(); 
				}
			}
			// valuePerPieChart prints as a double, so 2 minutes reads "| 2.0 min total", whereas
			// the first-run text reads "2 min total".
			txtMinutesTotal.setText(separator+String.valueOf(valuePerPieChart)+" min total");
			txtCallNumber.setText(String.valueOf(numofrecords)+" calls");
			txtPhoneNumber.setText(phoneNumber);
			break;
		case 2:
			for (int i = 0; i < listDetailUsageList.size(); i++) {
				ItemDetailUsageModel model = listDetailUsageList.get(i);
				if (i == _index) {
					phoneNumber = model.getPhonenumber();	
					if (phoneNumber.equalsIgnoreCase("anyType{}")) {
						phoneNumber="";
					}
					numofrecords = model.getNumofrecords(); 
				}
			}
			// For data, the Kb value goes into the minutes view and the count view is blanked; the
			// first-run text puts the Kb value in the count view instead.
			txtMinutesTotal.setText(String.valueOf(valuePerPieChart)+" Kb");
			txtCallNumber.setText("");
			txtPhoneNumber.setText(phoneNumber);
			break;
		case 3:
			for (int i = 0; i < listDetailUsageList.size(); i++) {
				ItemDetailUsageModel model = listDetailUsageList.get(i);
				if (i == _index) {
					phoneNumber = model.getPhonenumber();	
					if (phoneNumber.equalsIgnoreCase("anyType{}")) {
						phoneNumber="";
					}
					numofrecords = model.getNumofrecords(); 
				}
			}
			// Cost uses the #.## pattern, so 3.5 shows as "| 3.5 total cost" and 2.0 as "| 2 total
			// cost".
			txtMinutesTotal.setText(separator+decimalFormat.format(valuePerPieChart)+" total cost");
			txtCallNumber.setText(String.valueOf(numofrecords)+" sms");
			txtPhoneNumber.setText(phoneNumber);
			break;
		case 4:
			for (int i = 0; i < listDetailUsageList.size(); i++) {
				ItemDetailUsageModel model = listDetailUsageList.get(i);
				if (i == _index) {
					phoneNumber = model.getPhonenumber();	
					if (phoneNumber.equalsIgnoreCase("anyType{}")) {
						phoneNumber="";
					}
					numofrecords = model.getNumofrecords(); 
				}
			}
			txtMinutesTotal.setText(separator+String.valueOf(valuePerPieChart)+" min total");
			txtCallNumber.setText(String.valueOf(numofrecords)+" calls");
			txtPhoneNumber.setText(phoneNumber);
			break;
		case 5:
			for (int i = 0; i < listDetailUsageList.size(); i++) {
				ItemDetailUsageModel model = listDetailUsageList.get(i);
				if (i == _index) {
					phoneNumber = model.getPhonenumber();	
					if (phoneNumber.equalsIgnoreCase("anyType{}")) {
						phoneNumber="";
					}
					numofrecords = model.getNumofrecords(); 
				}
			}
			txtMinutesTotal.setText(separator+String.valueOf(valuePerPieChart)+" min total");
			txtCallNumber.setText(String.valueOf(numofrecords)+" calls");
			txtPhoneNumber.setText(phoneNumber);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Fills the panel from item 0 only, so the list must be non-empty; updateDetailUsage checks
	 * this before calling.
	 */
	private void setTextForPhoneAndCallAndMinTextViewAtFirstRun(ArrayList<ItemDetailUsageModel> _listDetailUsageList, double _groupType){
		
		ItemDetailUsageModel model = _listDetailUsageList.get(0);
		String phoneNumber = model.getPhonenumber();	
		if (phoneNumber.equalsIgnoreCase("anyType{}")) {
			phoneNumber ="";
		}
		long numofrecords = model.getNumofrecords();
		// Whole minutes again: 119 seconds gives 1.
		long valueOfFirstPieChart = model.getSeconds()/60;
		// The cast drops any fraction, so 10.9 Kb shows as 10.
		long data_in_kb = (long) model.getData_in_kb();
		
		int groupType = (int) _groupType;
		switch (groupType) {
		case 1:
			txtMinutesTotal.setText(String.valueOf(valueOfFirstPieChart)+" min total");
			txtCallNumber.setText(String.valueOf(numofrecords)+" calls");
			txtPhoneNumber.setText(phoneNumber);
			break;
		case 2:
			txtMinutesTotal.setText("");
			txtCallNumber.setText(String.valueOf(data_in_kb)+" Kb");
			txtPhoneNumber.setText(phoneNumber);
			break;
		case 3:
			txtMinutesTotal.setText(decimalFormat.format(model.getTotalcost())+" total cost");
			txtCallNumber.setText(String.valueOf(numofrecords)+" sms");
			txtPhoneNumber.setText(phoneNumber);
			break;
		case 4:
			txtMinutesTotal.setText(String.valueOf(valueOfFirstPieChart)+" min total");
			// Group 4 formats the count with #.##; a long has no fraction, so 7 still shows as 7.
			txtCallNumber.setText(decimalFormat.format(numofrecords)+" calls");
			txtPhoneNumber.setText(phoneNumber);
			break;
		case 5:
			txtMinutesTotal.setText(String.valueOf(valueOfFirstPieChart)+" min total");
			txtCallNumber.setText(String.valueOf(numofrecords)+" calls");
			txtPhoneNumber.setText(phoneNumber);
			break;
		default:
			break;
		}
		
	}
	
	public String getPhoneFriendNumber(){
		// Reads back the on-screen text, so the result reflects the last panel update rather than
		// any stored model.
		return txtPhoneNumber.getText().toString();
	}

	
	/**
	 * invite friends to calvidor
	 * @param phonenumber
	 */
	public void inviteFriendToCalvidor(String phonenumber){		
		Bundle b = new Bundle();
		Intent i = new Intent(mContext, SendYourInvitation.class);
		// The invitation screen receives the number under the phoneNumber key.
		b.putString("phoneNumber", phonenumber);
		i.putExtras(b);
		mContext.startActivity(i);
	}
}
