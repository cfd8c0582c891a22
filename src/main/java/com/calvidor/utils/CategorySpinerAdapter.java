/*
 * Feeds a spinner from the caller's category list, held by reference, so changes to that list show
 * once the adapter is notified. The open dropdown draws the same rows, because BaseAdapter's
 * getDropDownView calls getView.
 */
package com.calvidor.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.model.ItemCategoryModle;

import java.util.ArrayList;

/**
 * Spinner over usage categories, one row per category name.
 */
public class CategorySpinerAdapter extends BaseAdapter implements SpinnerAdapter {
	Context mContext;
	ArrayList<ItemCategoryModle> listCategory;

	public CategorySpinerAdapter(Context context, ArrayList<ItemCategoryModle> data) {
		mContext = context;
		listCategory = data;
	}

	@Override
	public int getCount() {
		return listCategory.size();
	}

	@Override
	public ItemCategoryModle getItem(int position) {
		return listCategory.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id; it is not the category id.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflates only when there is no view to reuse; a recycled view just has its text
		// replaced.
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_spiner_view, null);
		}
		((TextView) view.findViewById(R.id.tv_spiner)).setText(listCategory.get(position).getCategoryName());
		return view;
	}
}
