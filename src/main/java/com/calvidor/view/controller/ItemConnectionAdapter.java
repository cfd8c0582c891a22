/*
 * Lists connections with a name, voice minutes used in the billing cycle and a history link. The
 * list is given once to the constructor and kept by reference, so it must be non-null for
 * getCount. Changes the caller makes to it show only after the adapter is told to redraw.
 */
package com.calvidor.view.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.activities.ConnectionActivity;

import com.calvidor.model.ItemConnectionModel;

import java.util.List;

public class ItemConnectionAdapter extends BaseAdapter {
    List<ItemConnectionModel> listConnection;
    Context mContext;
    LayoutInflater inflater;

    public ItemConnectionAdapter(Context context, List<ItemConnectionModel> data) {
        this.mContext = context;
        this.listConnection = data;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return listConnection.size();
    }

    @Override
    public ItemConnectionModel getItem(int position) {
        return listConnection.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ItemConnectionModel mModle = listConnection.get(position);
        ViewHolder view = new ViewHolder();
        // A recycled row already carries its holder as a tag, so only new rows look up their child
        // views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_connections_view,
                    null);
            view.tvConnectionName = (TextView) convertView
                    .findViewById(R.id.item_connections_name);
            view.tvConnectionNUmber = (TextView) convertView
                    .findViewById(R.id.item_connection_number);
            view.tvConnectionHistory = (TextView) convertView
                    .findViewById(R.id.item_connection_view_history);
            convertView.setTag(view);
        } else {
            view = (ViewHolder) convertView.getTag();
        }

        // Texts and the click listener are set on every bind, so a recycled row reports the
        // position it now shows, not the one it was built for.
        view.tvConnectionName.setText(mModle.getConnectionName());
        // The usage count is followed by a fixed text suffix, so a count of 12 shows as 12 plus
        // that wording.
        view.tvConnectionNUmber.setText(mModle.getNumberConnectionUse() + " mins voice this biliing cycle");
        // The context must be a ConnectionActivity, whose connections are listed in this order.
        view.tvConnectionHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ConnectionActivity) mContext).showContactHistory(position);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        TextView tvConnectionName, tvConnectionNUmber, tvConnectionHistory;

    }
}
