/*
 * Shows the activity message feed as rows with text, age in days and the other participant's
 * avatar. The list starts empty; setMessages replaces it and addMessages appends to it, and both
 * redraw. The logged-in client is read once from DataManager in the constructor and decides whose
 * avatar each row shows, so login details must be loaded before the adapter is created.
 */
package com.calvidor.view.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.utils.DateHelper;
import com.calvidor.utils.Utils;
import com.calvidor.ws.model.ClientModel;
import com.calvidor.ws.model.MessageFeedModel;

import java.util.ArrayList;
import java.util.List;

public class MessageFeedViewAdapter extends BaseAdapter {

    private List<MessageFeedModel> listMessage;
    private LayoutInflater inflater;
    private ClientModel client;

    private Context context;

    public MessageFeedViewAdapter(Context context) {
        listMessage = new ArrayList<MessageFeedModel>();
        this.context = context;
        client = DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().getClient();
        inflater = LayoutInflater.from(context);
    }

    public List<MessageFeedModel> getListMessage() {
        return listMessage;
    }

    public void setMessages(List<MessageFeedModel> messages) {
        // The given list is kept by reference, so later addMessages calls append into it, and a
        // null list would make getCount fail.
        listMessage = messages;
        notifyDataSetChanged();
    }

    public void addMessages(List<MessageFeedModel> messages) {
        listMessage.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listMessage.size();
    }

    @Override
    public Object getItem(int position) {
        return listMessage.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MessageFeedModel model = listMessage.get(position);
        // A recycled view is kept only when its tag equals this message's feed id; any other view
        // is replaced by a newly filled row, so a reused row never shows another message's
        // content.
        if (convertView == null || !model.getActivityFeedId().equals(convertView.getTag())) {
            convertView = inflater.inflate(R.layout.item_message_feed, null);

            TextView message = (TextView) convertView.findViewById(R.id.message_text);
            message.setText(model.getMessage());

            TextView date = (TextView) convertView.findViewById(R.id.message_date);
            long daysAgo = DateHelper.getDaysAfter(listMessage.get(position).getDateSent());
            // Zero days gives "Today" and 3 gives "3 days ago".
            if (daysAgo != 0) {
                date.setText(daysAgo + " days ago");
            } else {
                date.setText("Today");
            }

            ImageView avatar = ((ImageView) convertView.findViewById(R.id.avatar_message_feed));

            // Show the avatar of the other party in the conversation
            if (client.getClientID() != Integer.valueOf(model.getFkFriendId1())) {
                Utils.showAvatar((model.getFkFriendId1()), (model.getFkFriendFbId1()), avatar);
            } else {
                Utils.showAvatar((model.getFkFriendId2()), (model.getFkFriendFbId2()), avatar);
            }

            // Even positions are light grey and odd ones transparent, fixed when the row is built.
            if (position % 2 == 0) {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.Gray_light));
            } else {
                convertView.setBackgroundColor(Color.TRANSPARENT);
            }

            // The tag is set last, after the row is filled, and it is the value the reuse test
            // above compares against.
            convertView.setTag(model.getActivityFeedId());
        }
        return convertView;
    }
}
