/*
 * Shows friends as rows with a name and an avatar. setData swaps in the list and redraws, and
 * getFriends hands back that same list object. A null list counts as empty.
 */
package com.calvidor.view.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.model.Friend;
import com.calvidor.utils.Utils;

import java.util.List;

public class FriendsAdapter extends BaseAdapter {
    List<Friend> listConnection;

    Context mContext;
    LayoutInflater inflater;

    public FriendsAdapter(Context context) {

        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);

    }

    public void setData(List<Friend> listConnection) {
        this.listConnection = listConnection;
        notifyDataSetChanged();
    }

    public List<Friend> getFriends() {
        return listConnection;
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

        // A fresh row is inflated on every call, so the passed convertView is not reused, and the
        // holder tag is attached but never read back here.
        Friend mModle = listConnection.get(position);
        ViewHolder view = new ViewHolder();
        convertView = inflater.inflate(R.layout.item_friend, null);

        view.friendName = (TextView) convertView.findViewById(R.id.friend_name);
        view.friendAvatar = (ImageView) convertView.findViewById(R.id.friend_avatar);
        convertView.setTag(view);

        view.friendName.setText(mModle.getName());

        if (view.friendName.getText().toString().equals("Alex Sample"))
            System.out.println(mModle.getFriendId());

        // The avatar is looked up by the friend id as text together with the Facebook id.
        Utils.showAvatar("" + mModle.getFriendId(), mModle.getFacebookId(), (ImageView) convertView.findViewById(R.id.friend_avatar));

        return convertView;
    }

    public class ViewHolder {
        TextView friendName;
        ImageView friendAvatar;
    }
}
