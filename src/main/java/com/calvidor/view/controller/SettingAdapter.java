/*
 * Builds a settings list whose first rows are the strings of the setting array resource, followed
 * by one row per phone of the logged-in client. Phones and client are read from the DataManager
 * singleton once, in the constructor, so the login detail must be loaded before this adapter is
 * created, and later changes to it are not seen. Positions below menus.length map to menu strings
 * and higher ones map to phones by subtracting that length. Rows 0 and 3 are disabled and drawn
 * plainly, and the client's main phone row shows an extra label.
 */
package com.calvidor.view.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.utils.Utils;
import com.calvidor.ws.model.ClientModel;
import com.calvidor.ws.model.PhoneModel;

import java.util.List;

public class SettingAdapter extends BaseAdapter {

	private Context mContext;
	private String[] menus;
	private List<PhoneModel> phones;
	private ClientModel client;

	public SettingAdapter(Context mContext) {
		this.mContext = mContext;
		menus = this.mContext.getResources().getStringArray(R.array.setting);
		phones = DataManager.getInstance().getMapDoLoginClientDetail()
				.getClientDetails().getPhones();
		client = DataManager.getInstance().getMapDoLoginClientDetail()
				.getClientDetails().getClient();
	}

	@Override
	public int getCount() {
		// With 5 menu strings and 2 phones this gives 7 rows.
		return menus.length + phones.size();

	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return (position != 0 && position != 3);
	}

	@Override
	public PhoneModel getItem(int position) {
		// Menu rows have no model and return null; with 5 menu strings, position 6 returns
		// phones.get(1).
		if (position < menus.length) {
			return null;
		}
		return phones.get(position - menus.length);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_setting, null);

			holder.relativeMain = (RelativeLayout) convertView
					.findViewById(R.id.relative_main);
			holder.txtContent = (TextView) convertView
					.findViewById(R.id.txt_mainText);
			holder.imgArrow = (ImageView) convertView
					.findViewById(R.id.img_arrow);
			holder.primaryLabel = convertView.findViewById(R.id.primary_label);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Visibility, background and colours are set on every bind because a recycled row may last
		// have shown a different kind of row.
		holder.primaryLabel.setVisibility(View.GONE);
		if (position == 0 || position == 3) {
			holder.relativeMain.setBackgroundColor(Color.TRANSPARENT);
			holder.txtContent.setTextColor(Color.BLACK);
			holder.imgArrow.setVisibility(View.GONE);
		} else {
			holder.relativeMain.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.bg_white_login));
			holder.txtContent.setTextColor(Color.DKGRAY);
			holder.imgArrow.setVisibility(View.VISIBLE);
		}
		if (position < menus.length) {
			holder.txtContent.setText(menus[position]);
		} else {
			PhoneModel phone = getItem(position);
			holder.txtContent.setText(new StringBuilder(String.valueOf(phone.getLabel()))
					.append(" - ")
					.append(Utils.formatPhoneNumnber(phone.getPhoneNumber())).toString());
			// The primary label appears when the client's main phone id equals this phone's id,
			// and the text is then laid out to the left of that label.
			if (client.getPhoneid_main().intValue() == phone.getPhoneId()) {
				holder.primaryLabel.setVisibility(View.VISIBLE);

				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.txtContent
						.getLayoutParams();
				params.addRule(RelativeLayout.LEFT_OF, R.id.primary_label);
				holder.txtContent.setLayoutParams(params);
			}
		}
		return convertView;
	}

	class ViewHolder {
		RelativeLayout relativeMain;
		TextView txtContent;
		ImageView imgArrow;
		View primaryLabel;
	}

}
