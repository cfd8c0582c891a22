/*
 * Shows an array of period strings, one per row, in the single TextView of the item layout;
 * recycled rows reuse the holder kept in their tag.
 */
package com.calvidor.view.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import au.com.melvotia.android.R;

public class PeriodViewAdapter extends BaseAdapter {

	LayoutInflater inflater;
	String[] listPeriod;
	Context context;

	public PeriodViewAdapter(Context context, String[] listPeriod) {
		super();
		this.context = context;
		this.listPeriod = listPeriod;
		this.inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		// A null array counts as zero rows, so the direct array indexing in getItem and getView is
		// not reached.
		if (listPeriod != null && listPeriod.length > 0) {
			return listPeriod.length;
		} else
			return 0;
	}

	@Override
	public Object getItem(int arg0) {
		return listPeriod[arg0];
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// On the recycled path this fresh holder is discarded and replaced by the one stored in
		// the tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_period_view, null);

			holder.startDate = (TextView) convertView
					.findViewById(R.id.tv_start_date);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.startDate.setText(listPeriod[position]);
		return convertView;
	}

	public class ViewHolder {
		TextView startDate;
	}
}
