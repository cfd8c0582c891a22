/*
 * Feeds a spinner with integer point values taken from its own copy of the given list. The closed
 * spinner shows a caption chosen by the phone's billing type beside the selected value, while
 * drop-down rows show only the value. getView and getDropDownView both reuse a passed-in view when
 * there is one but look up its TextViews on every call instead of keeping a holder in the tag.
 */
package com.calvidor.view.controller;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.ws.model.PhoneModel;

import java.util.ArrayList;

public class RedeemPointsSpinerAdapter extends BaseAdapter implements
		SpinnerAdapter {

	Context mContext;
	ArrayList<Integer> listYPoints;
	PhoneModel phoneModel;

	public RedeemPointsSpinerAdapter(Context context, ArrayList<Integer> data,
			PhoneModel mPhoneModel) {
		this.mContext = context;
		// Copying into a new list means later changes to the caller's list do not alter the rows;
		// a null list leaves zero rows.
		listYPoints = new ArrayList<Integer>();
		if (data != null) {
			this.listYPoints.addAll(data);
		}
		this.phoneModel = mPhoneModel;

	}

	@Override
	public int getCount() {

		return listYPoints.size();
	}

	@Override
	public Integer getItem(int position) {

		return listYPoints.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder mholder = new ViewHolder();
		if (view == null) {

			view = inflater.inflate(R.layout.item_spiner_two_field, null);

		}

		mholder.tv_show_name = (TextView) view.findViewById(R.id.tv_spn_name);

		mholder.tv_show_value = (TextView) view.findViewById(R.id.tv_item_value);
		// Billing type 1 gets the please_enter_amount caption and any other value gets
		// topping_up_points; the phone model must be non-null here.
		if (phoneModel.getBillingType() == 1) {
			mholder.tv_show_name.setText(mContext.getResources().getString(
					R.string.please_enter_amount));
		} else {
			mholder.tv_show_name.setText(mContext.getResources().getString(
					R.string.topping_up_points));
		}

		mholder.tv_show_value.setText("" + String.valueOf(listYPoints.get(position)));

		return view;
	}

	@Override
	public View getDropDownView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder mholder = new ViewHolder();
		if (view == null) {

			view = inflater.inflate(R.layout.item_spiner_two_field, null);

		}

		mholder.tv_show_name = (TextView) view.findViewById(R.id.tv_spn_name);

		mholder.tv_show_value = (TextView) view.findViewById(R.id.tv_item_value);
		// The caption is hidden so each drop-down row shows just the number, e.g. 500 for a list
		// entry of 500.
		mholder.tv_show_name.setVisibility(View.GONE);
		mholder.tv_show_name.setGravity(Gravity.CENTER_HORIZONTAL);

		mholder.tv_show_value.setText("" + String.valueOf(listYPoints.get(position)));

		return view;
	}

	public class ViewHolder {
		TextView tv_show_name;
		TextView tv_show_value;
	}

}
