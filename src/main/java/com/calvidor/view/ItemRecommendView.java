/*
 * Builds one row from a bolt-on's product name and amount, both fixed at construction, with the
 * amount shown after a dollar sign and no other formatting. There is no setter, so a changed
 * bolt-on needs a new view.
 */
package com.calvidor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.ws.model.BoltonsDataResponseModel;

/**
 * One recommended bolt-on row: its name and its price.
 */
public class ItemRecommendView extends LinearLayout {

	public ItemRecommendView(Context context, BoltonsDataResponseModel bolton) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_recommend_view, this, true);
		((TextView) findViewById(R.id.item_recommend_name)).setText(bolton.getProductName());
		((TextView) findViewById(R.id.item_recommend_value)).setText("$" + bolton.getAmount());
	}
}
