/*
 * Supplies spinner rows for usage types, showing each type's name in one text view for both the
 * closed spinner and its drop-down. Unlike the product adapter, it adds no placeholder entry, so
 * positions map directly to indexes in the caller's list.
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

import com.calvidor.model.ItemUsageTypeModel;

import java.util.ArrayList;

public class UsageTypeSpinerAdapter extends BaseAdapter implements SpinnerAdapter
{
    Context mContext;
    ArrayList<ItemUsageTypeModel>listUsageType;
    public UsageTypeSpinerAdapter(Context context,ArrayList<ItemUsageTypeModel> data)
    {
        mContext = context;
        // Keeps the caller's list itself rather than a copy, so changes to it appear once
        // notifyDataSetChanged is called.
        listUsageType = data;
    }

    @Override
    public int getCount() {
        return listUsageType.size();
    }

    @Override
    public ItemUsageTypeModel getItem(int position) {
        return listUsageType.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled view is reused, but its text view is looked up again each time because the
        // holder is not kept as a tag.
        ViewHolder mholder = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.item_spiner_view,
                    null);
        }
        mholder.tv_show = (TextView) view.findViewById(R.id.tv_spiner);
        mholder.tv_show.setText(listUsageType.get(position).getUsageTypeName());
        return view;

    }
    @Override
    public View getDropDownView(int position, View view, ViewGroup parent)
    {

        // Mirrors getView, so the drop-down row and the selected row show the same name.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder mholder = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.item_spiner_view,
                    null);
        }
        mholder.tv_show = (TextView) view.findViewById(R.id.tv_spiner);
        mholder.tv_show.setText(listUsageType.get(position).getUsageTypeName());
        return view;
    }





    public class ViewHolder {
        TextView tv_show;
    }


}
