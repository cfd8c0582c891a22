/*
 * Supplies top-up or payment amounts to a spinner. The constructor copies the given amounts into
 * its own list, so a null list gives an empty spinner and later changes to the caller's list are
 * not seen. getView draws the closed spinner with a label that depends on the phone's billing
 * type, and getDropDownView draws each open-list entry with the amount alone.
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

public class MoneyItemSpinerAdapter extends BaseAdapter implements SpinnerAdapter {
    Context mContext;
    ArrayList<Integer> listMoney;
    PhoneModel phoneModel;

    public MoneyItemSpinerAdapter(Context context, ArrayList<Integer> data, PhoneModel mPhoneModel) {
        this.mContext = context;
        listMoney = new ArrayList<Integer>();
        if (data != null) {
            listMoney.addAll(data);
        }
        // The phone must be non-null, because getView reads its billing type on every call.
        this.phoneModel = mPhoneModel;
    }

    @Override
    public int getCount() {
        return listMoney.size();
    }

    @Override
    public Integer getItem(int position) {
        return listMoney.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder mholder = new ViewHolder();

        // A passed-in view is reused; both methods use the same layout, and the holder is refilled
        // from the view on each call instead of being kept as a tag.
        if (view == null)
            view = inflater.inflate(R.layout.item_spiner_two_field, null);

        mholder.tv_show_name = (TextView) view.findViewById(R.id.tv_spn_name);
        mholder.tv_show_value = (TextView) view.findViewById(R.id.tv_item_value);
        // Billing type 1 gets the enter-amount label; any other type gets the top-up label.
        if (phoneModel.getBillingType() == 1) {
            mholder.tv_show_name
                    .setText(mContext.getResources().getString(R.string.please_enter_amount));
        } else {
            mholder.tv_show_name.setText(mContext.getResources()
                    .getString(R.string.topping_up_amount));
        }
        // An amount of 20 shows as " $20", with a leading space after the label.
        mholder.tv_show_value.setText(" $" + String.valueOf(listMoney.get(position)));
        return view;
    }


    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder mholder = new ViewHolder();

        if (view == null)
            view = inflater.inflate(R.layout.item_spiner_two_field, null);

        mholder.tv_show_name = (TextView) view.findViewById(R.id.tv_spn_name);
        mholder.tv_show_value = (TextView) view.findViewById(R.id.tv_item_value);
        // The label is hidden in the drop-down, so only the value, such as "$20" with no leading
        // space, shows.
        mholder.tv_show_name.setVisibility(View.GONE);
        mholder.tv_show_name.setGravity(Gravity.CENTER_HORIZONTAL);
        mholder.tv_show_value.setText("$" + String.valueOf(listMoney.get(position)));
        return view;
    }

    public class ViewHolder {
        TextView tv_show_name;
        TextView tv_show_value;

    }

}
