/*
 * Lists people who are not yet connections, each with a name, an avatar and a connect button that
 * calls back into ConnectionActivity. setData replaces the list and addData appends a batch, and
 * both redraw. The list starts empty, so addData works before setData. After setData, addData
 * appends into the same list object the caller passed in, so the caller sees the additions.
 */
package com.calvidor.view.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.activities.ConnectionActivity;
import com.calvidor.model.Friend;
import com.calvidor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ItemOtherConnectionAdapter extends BaseAdapter {
    List<Friend> listConnection = new ArrayList<Friend>();

    Context mContext;
    LayoutInflater inflater;

    public ItemOtherConnectionAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<Friend> listConnection) {
        this.listConnection = listConnection;
        notifyDataSetChanged();
    }

    public void addData(List<Friend> listConnection) {
        this.listConnection.addAll(listConnection);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listConnection != null ? listConnection.size() : 0;
    }

    @Override
    public Friend getItem(int position) {
        // Returns null for a missing or empty list; otherwise the position must be in range.
        return listConnection != null && listConnection.size() > 0 ? listConnection.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Friend mModle = listConnection.get(position);
        ViewHolder view = new ViewHolder();
        // Each call inflates a new row instead of reusing convertView.
        convertView = inflater.inflate(R.layout.item_other_connections_view,
                null);
        view.tvConnectionName = (TextView) convertView.findViewById(R.id.friend_name);
        view.btnConnect = (Button) convertView.findViewById(R.id.connection_btn_invite_friend);
        convertView.setTag(view);

        // Prefer display name, then first and last name, then e-mail address
        if ((mModle.getDisplayName() == null || mModle.getDisplayName().isEmpty())
                || (mModle.getDisplayName().equals("anyType{}"))) {
            // Reached when the display name is null, empty or the literal text anyType{}; if there
            // is also no first name and no e-mail address, the label keeps its layout text.
            if ((mModle.getFirstName() == null || mModle.getFirstName().isEmpty())) {
                if ((mModle.getEmailAddress() != null) && (!mModle.getEmailAddress().isEmpty())) {
                    view.tvConnectionName.setText(mModle.getEmailAddress());
                }
            } else {
                // The last name is concatenated as is, so a null last name shows the word null
                // after the first name.
                view.tvConnectionName.setText(mModle.getFirstName() + " " + mModle.getLastName());
            }
        } else {
            view.tvConnectionName.setText(mModle.getDisplayName());
        }

        // The friend id is read through getItem when the button is clicked, from whatever list the
        // adapter holds at that moment; the context must be a ConnectionActivity for the cast to
        // succeed.
        view.btnConnect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((ConnectionActivity) mContext).makeRequestConnection(getItem(position).getFriendId());
            }
        });
        Utils.showAvatar("" + mModle.getFriendId(), mModle.getFacebookId(), (ImageView) convertView.findViewById(R.id.friend_avatar));
        return convertView;
    }

    public class ViewHolder {
        TextView tvConnectionName;
        Button btnConnect;
    }
}
