/*
 * Shows phone numbers in a spinner, using one custom row layout for both the closed spinner and
 * its drop-down. The ArrayAdapter superclass holds the number array and so sets the row count;
 * listPhoneType is indexed by the same positions and must be at least as long. getCustomView
 * inflates a row when no recycled view is given and keeps its views in a ViewHolder tag. It then
 * fills in the formatted number, the type text and an icon.
 */
package com.calvidor.view.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.utils.Utils;

public class SpinnerPhoneNumberViewAdapter extends ArrayAdapter<String> {
	private Context context;
	String[] listNumber;
	String[] listPhoneType;
	int[] listPhoneId;
	private int textViewResourceId;
	LayoutInflater inflater;

	public SpinnerPhoneNumberViewAdapter(Context context, int textViewResourceId, String[] objects,
			String[] listPhoneType, int[] listPhoneId) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.listPhoneType = listPhoneType;
		this.listNumber = objects;
		this.listPhoneId = listPhoneId;
	}

	/**
	 * Returns the phone id array as it was passed in, so a caller can look up the id for a
	 * selected position.
	 */
	public int[] getListPhoneId() {
		return listPhoneId;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		return getCustomView(position, convertView, parent);
	}

	public View getCustomView(int position, View convertView, ViewGroup parent) {
		View view = null;

		LayoutInflater inflater = LayoutInflater.from(context);
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			// Inflating against the parent without attaching gives the row layout params suited to
			// that parent while leaving it to the spinner to add the row.
			convertView = inflater.inflate(R.layout.item_dashboard_usage_phone_number, parent, false);
			holder.phoneNumber = (TextView) convertView.findViewById(R.id.item_dasboard_usage_phone_number);
			holder.phoneType = (TextView) convertView.findViewById(R.id.item_dasboard_usage_phone_type);
			holder.phoneImage = (ImageView) convertView.findViewById(R.id.item_dasboard_usage_icon_phone_imageView);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.phoneNumber.setText(Utils.formatPhoneNumnber(listNumber[position]));
		holder.phoneType.setText(listPhoneType[position]);
		holder.phoneImage.setImageResource(R.drawable.icon_iphone_dashboard);

		// The type comparison ignores case and needs a non-null type entry at this position.
		if (listPhoneType[position].equalsIgnoreCase("ANDROID")) {
			holder.phoneImage.setImageResource(R.drawable.icon_iphone_dashboard);
		} else if (listPhoneType[position].equalsIgnoreCase("IPHONE")) {
			holder.phoneImage.setImageResource(R.drawable.icon_iphone_dashboard);
		}

		view = convertView;

		return view;
	}

	public class ViewHolder {
		TextView phoneNumber;
		TextView phoneType;
		ImageView phoneImage;

	}
}
