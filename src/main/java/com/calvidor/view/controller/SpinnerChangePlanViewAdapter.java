/*
 * Supplies a spinner with rows built from an int array, each showing a value next to a fixed
 * caption. setListBilling inflates two views per value, one from resId for the closed spinner and
 * one from resDrop for the drop-down, and keeps them in Holder objects. getView and
 * getDropDownView call setListBilling first, so each call inflates the whole set afresh and the
 * recycled view passed in is not used.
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

public class SpinnerChangePlanViewAdapter extends BaseAdapter {
	private String TAG = "SpinnerChangePlanViewAdapter";
	private Context context;
	int[] listVoiceValue;
	List<Holder> list = new ArrayList<Holder>();
	int resId;
	int resDrop;
	LayoutInflater inflater;
	String name;
	String dropName;

	public SpinnerChangePlanViewAdapter(Context context,
			int textViewResourceId, int textViewResourceDrop,
			int[] _listVoiceValue, String _name, String _dropName) {

		super();
		this.context = context;
		resId = textViewResourceId;
		resDrop = textViewResourceDrop;
		this.listVoiceValue = _listVoiceValue;
		this.name = _name; 
		this.dropName = _dropName;
		setListBilling();

	}

	private void setListBilling() {
		list.clear();
		// For values {100, 300} this builds two holders whose value texts read "100" and "300",
		// with name on the closed view and dropName on the drop-down view.
		for (int i = 0; i < listVoiceValue.length; i++) {
			Holder holder = new Holder();
			holder.view = LayoutInflater.from(context).inflate(resId, null);
			holder.textValue = (TextView) holder.view
					.findViewById(R.id.item_payment_change_plan_value_textview);
			holder.textString = (TextView) holder.view
					.findViewById(R.id.item_payment_change_plan_string_textview);
			holder.textValue.setText(""+listVoiceValue[i]);
			holder.textString.setText(name);

			holder.viewDrop = LayoutInflater.from(context).inflate(resDrop,
					null);
			holder.textDropValue = (TextView) holder.viewDrop
					.findViewById(R.id.item_payment_change_plan_value_drop_textview);
			holder.textDropString = (TextView) holder.viewDrop
					.findViewById(R.id.item_payment_change_plan_string_drop_textview);
			holder.textDropValue.setText(""+listVoiceValue[i]);
			holder.textDropString.setText(dropName);
			list.add(holder);
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public View getItem(int arg0) {
		// Out-of-range positions return null instead of throwing; the view returned is the
		// closed-spinner one.
		if (arg0 >= list.size() || arg0 < 0) {
			return null;
		}
		return list.get(arg0).view;
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0, so callers must go by position.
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
		public TextView textValue;
		public TextView textString;
		public TextView textDropValue;
		public TextView textDropString;

	}

	public List<Holder> getList() {
		return list;
	}

	/**
	 * The list passed in becomes the one setListBilling clears and refills from listVoiceValue on
	 * the next getView or getDropDownView call.
	 */
	public void setList(List<Holder> list) {
		this.list = list;
	}

}
