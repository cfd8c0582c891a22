/*
 * Turns a list of usage records into striped rows showing date, description, type, amount and
 * unit. setListData replaces the list and redraws. getCount treats a missing list as empty, but
 * getItem and getView read the list directly, so they expect setListData to have been called
 * first.
 */
package com.calvidor.view.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.model.ItemDashboardUsageListModel;

import java.util.ArrayList;

public class DashboardUserListViewAdapter extends BaseAdapter {

    Context mContext;
	LayoutInflater inflater;
	ArrayList<ItemDashboardUsageListModel> listData;
    boolean isShowArrowImage;

    public DashboardUserListViewAdapter(Context context, boolean isShowArrowImage) {
		this.mContext = context;
		this.inflater = LayoutInflater.from(mContext);
        this.isShowArrowImage = isShowArrowImage;

	}

	private ArrayList<ItemDashboardUsageListModel> getListData() {
		return this.listData;
	}

	public void setListData(ArrayList<ItemDashboardUsageListModel> listData) {
		this.listData = listData;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return listData != null ? listData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled through the holder kept as the view's tag, so every field is rewritten
		// below on each call, including those the special cases then override.
		ItemDashboardUsageListModel mModel = listData.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_dashboard_usagelist,
					null);
			holder.txtDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.txtDescription = (TextView) convertView
					.findViewById(R.id.tv_description);
			holder.txtType = (TextView) convertView.findViewById(R.id.tv_type);
			holder.txtDetail = (TextView) convertView
					.findViewById(R.id.tv_detail);
            holder.tv_increment = (TextView) convertView
                    .findViewById(R.id.tv_increment);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Even positions get the white colour and odd ones stay transparent.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(mContext.getResources().getColor(
					R.color.white));
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
		holder.txtDate.setText(mModel.getPeriodDate());
		// Every space is removed, so "Local Call" displays as "LocalCall".
		holder.txtDescription.setText(mModel.getDescription().replaceAll(" ", ""));
		holder.txtType.setText(mModel.getType());
		holder.txtDetail.setText(mModel.getDetail());
        holder.tv_increment.setText(mModel.getIncrement());
        // The unit check ignores case, so "Seconds" converts as well; the detail must then be
        // integer text, or Integer.valueOf throws NumberFormatException.
        if(mModel.getIncrement().toLowerCase().equals("seconds")){
            // Round seconds up to whole minutes
            int second=Integer.valueOf(mModel.getDetail());
            // For 125 seconds, 125 % 60 is 5, so 125 / 60 = 2 becomes 3 minutes; 120 seconds gives
            // exactly 2.
            int min=(second%60)!=0 ? ((second/60)+1) : second/60 ;
            holder.txtDetail.setText(""+min);
            holder.tv_increment.setText("Min");
        }
        // Only the exact, case-sensitive type code "ONOA" is relabelled.
        if(mModel.getType().equals("ONOA")){
            holder.txtType.setText("Calvidor Voice");
        }

		return convertView;
	}

	public class ViewHolder {
		TextView txtDate;
		TextView txtDescription;
		TextView txtType;
		TextView txtDetail;
        TextView tv_increment;
	}

}
