/*
 * Supplies a billing-period spinner whose rows show the start dates from listStartDate. For each
 * start date, setListBilling inflates a closed-spinner view from resId and a drop-down view from
 * resDrop and keeps both in a Holder. The row count follows listStartDate's length; the end dates
 * and billing ids are only stored for callers and never appear in the views. getView and
 * getDropDownView rebuild every holder before returning one and do not use the recycled view.
 */
package com.calvidor.view.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import au.com.melvotia.android.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerCurrentBillingViewAdapter extends BaseAdapter {
	private String TAG = "SpinnerCurrentBillingViewAdapter";
	private Context context;
	String[] listStartDate;
	String[] listEndDate;
	int[] listBillingID;
	List<Holder> list = new ArrayList<Holder>();
	int resId;
	int resDrop;
	LayoutInflater inflater;

	public SpinnerCurrentBillingViewAdapter(Context context, int textViewResourceId, int textViewResourceDrop,
			String[] _listStartDate, String[] _listEndDate, int[] _listBillingID) {

		super();
		this.context = context;
		this.listStartDate = _listStartDate;
		this.listEndDate = _listEndDate;
		this.listBillingID = _listBillingID;
		resId = textViewResourceId;
		resDrop = textViewResourceDrop;
		setListBilling();

	}

	private void setListBilling() {
		list.clear();
		for (int i = 0; i < listStartDate.length; i++) {
			Holder holder = new Holder();
			holder.view = LayoutInflater.from(context).inflate(resId, null);
			holder.text = (TextView) holder.view.findViewById(R.id.item_dashboard_usage_current_billing_period_textview);
			// A start date S shows as " (S)" in the closed view and as " S" in the drop-down view.
			holder.text.setText(" (" + listStartDate[i] + ")");

			holder.viewDrop = LayoutInflater.from(context).inflate(resDrop, null);
			holder.textDrop = (TextView) holder.viewDrop
					.findViewById(R.id.item_dashboard_usage_current_billing_period_drop_textview);
			holder.textDrop.setText(" " + listStartDate[i]);
			list.add(holder);
		}
	}

	@Override
	public int getCount() {
		return list.size();

	}

	@Override
	public View getItem(int arg0) {
		if (arg0 >= list.size() || arg0 < 0) {
			return null;

		}
		return list.get(arg0).view;
	}

	@Override
	public long getItemId(int arg0) {

		// All rows share id 0, so callers must go by position.
		return 0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		setListBilling();
		return list.get(arg0).view;
	}

	@Override
	public View getDropDownView(int arg0, View arg1, ViewGroup arg2) {
		setListBilling();
		if (arg0 >= list.size() || arg0 < 0) {
			return null;
		}
		return list.get(arg0).viewDrop;
	}

	private class Holder {
		public View view;
		public View viewDrop;
		public TextView text;
		public TextView textDrop;

	}

	public int[] getListBillingID() {
		return listBillingID;
	}

	public List<Holder> getList() {
		return list;
	}

	public void setList(List<Holder> list) {
		this.list = list;
	}

	public String[] getListStartDate() {
		return listStartDate;
	}

	/**
	 * A new start-date array takes effect at the next getView or getDropDownView call, which
	 * rebuilds the holders; until then getCount still reports the old number of rows.
	 */
	public void setListStartDate(String[] listStartDate) {
		this.listStartDate = listStartDate;
	}

	public String[] getListEndDate() {
		return listEndDate;
	}

	public void setListEndDate(String[] listEndDate) {
		this.listEndDate = listEndDate;
	}

	public void setListBillingID(int[] listBillingID) {
		this.listBillingID = listBillingID;
	}

}
