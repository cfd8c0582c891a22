/*
 * Shows a list of PhoneModel entries as rows of label, top-up detail and phone number. The list
 * view asks getCount for the row total and calls getView for each visible position. getView reuses
 * a recycled row by reading the ViewHolder stored in its tag, so inflation and view lookups happen
 * once per row view rather than once per bind.
 */
package com.calvidor.view.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.ws.model.PhoneModel;

import java.util.ArrayList;

public class PaymentPlanSelectDeviceViewAdapter extends BaseAdapter {

	LayoutInflater inflater;
	Context mContext;
	ArrayList<PhoneModel> arrayListDevice;

	public PaymentPlanSelectDeviceViewAdapter(Context context,
			ArrayList<PhoneModel> arrayListName) {
		super();
		this.mContext = context;
		this.inflater = LayoutInflater.from(mContext);
		this.arrayListDevice = arrayListName;

	}

	@Override
	public int getCount() {
		// A null or empty list reports zero rows, so the list view never asks getView or getItem
		// for a position.
		if (arrayListDevice != null && arrayListDevice.size() > 0) {
			return arrayListDevice.size();
		} else
			return 0;
	}

	@Override
	public Object getItem(int arg0) {
		return arrayListDevice.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		// A new row gets its three TextViews cached in a holder that is set as its tag; a recycled
		// row reads that holder back, which relies on every row view having been created by this
		// method.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.item_payment_plan_select_device, null);
			holder.txtPhoneName = ((TextView) convertView
					.findViewById(R.id.sim_name_textview));
			holder.txtPhoneDetail = ((TextView) convertView
					.findViewById(R.id.sim_description_textview));
			holder.txtPhoneNumber = ((TextView) convertView
					.findViewById(R.id.sim_number_textview));
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		PhoneModel numberModel = arrayListDevice.get(position);
		holder.txtPhoneName.setText(numberModel.getLabel());
		// The top-up amount is passed as the format argument to the string resource that names it.
		holder.txtPhoneDetail.setText(String.format(
				mContext.getString(R.string.topping_up_number_amount),
				numberModel.getTopUpAmount()));
		holder.txtPhoneNumber.setText(numberModel.getPhoneNumber());
		return convertView;
	}

	public class ViewHolder {
		TextView txtPhoneName;
		TextView txtPhoneDetail;
		TextView txtPhoneNumber;

	};

}
