/*
 * Supplies spinner rows for bolt-on products, showing each product name in a single text view. The
 * constructor copies the given list behind a fixed "N/A" entry with plan id "-1" and amount 0.0.
 * Position 0 therefore always means no product, and the caller's item at index i sits at position
 * i + 1.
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

import com.calvidor.ws.model.BoltonsDataResponseModel;

import java.util.ArrayList;

public class ProductItemSpinerAdapter extends BaseAdapter implements SpinnerAdapter
{
    Context mContext;
    ArrayList<BoltonsDataResponseModel> listProduct;
    public ProductItemSpinerAdapter(Context context,ArrayList<BoltonsDataResponseModel> data) {
        mContext = context;
        BoltonsDataResponseModel NA = new BoltonsDataResponseModel();
            NA.setProductName("N/A");
            NA.setProductPlanId("-1");
            NA.setAmount(0.0);
            listProduct = new ArrayList<BoltonsDataResponseModel>();
                listProduct.add(NA);
        // A null list leaves only the N/A entry, so the spinner still has one row to select.
        if(data!=null)
        {
            // Because the items are copied, later changes to the caller's list are not shown by
            // this adapter.
            listProduct.addAll(data);
        }


    }

    @Override
    public int getCount() {
        return listProduct.size();
    }

    @Override
    public BoltonsDataResponseModel getItem(int position) {
        return listProduct.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The holder is only a local and is not stored as the tag, so findViewById runs on every
        // call, whether or not the view is recycled.
        ViewHolder mholder = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.item_spiner_view,
                    null);
        }
        mholder.tv_show = (TextView) view.findViewById(R.id.tv_spiner);
        mholder.tv_show.setText(listProduct.get(position).getProductName());
        return view;

    }
    @Override
    public View getDropDownView(int position, View view, ViewGroup parent)
    {

        // Same binding as getView, so the open drop-down and the closed spinner show the same
        // product name.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder mholder = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.item_spiner_view,
                    null);
        }
        mholder.tv_show = (TextView) view.findViewById(R.id.tv_spiner);
        mholder.tv_show.setText(listProduct.get(position).getProductName());
        return view;
    }

    public class ViewHolder {
        TextView tv_show;
    }


}
