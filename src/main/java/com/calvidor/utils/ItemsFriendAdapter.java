/*
 * Feeds a list view of Friend rows, each showing a name, phone number and type icon, plus either a
 * selection checkbox or a pending-invitation marker. setData must run before the list is shown: it
 * clears every selection flag, sorts the list by Friend's natural order and refreshes. getView
 * reuses recycled rows through a ViewHolder stored as the row's tag. Each checkbox writes its
 * state back into the shared list, so the list's isCheck flags hold the selection a caller reads
 * afterward.
 */
package com.calvidor.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.model.Friend;

import java.util.Collections;
import java.util.List;

public class ItemsFriendAdapter extends BaseAdapter {
	Context mContext;
	LayoutInflater mInflater;
	/**
	 * Public, and the same instance passed to setData, so the adapter's sorting and check flags
	 * change the caller's list too.
	 */
	public List<Friend> listFriend;

	public ItemsFriendAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public void setData(List<Friend> data) {
		listFriend = data;
		// Clears any selection left from an earlier data set so a fresh list starts with nothing
		// checked; getCount is 0 for a null list, so the loop is skipped then.
		for (int i = 0; i < getCount(); i++) {
			listFriend.get(i).setIsCheck(false);
		}
		// Sorting comes after the flags are reset and before notifyDataSetChanged, so the first
		// redraw already shows the sorted order.
		Collections.sort(listFriend);
		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		return listFriend != null ? listFriend.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With no list set, this returns the Integer 0 rather than a Friend.
		return listFriend != null ? listFriend.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		// Relies on setData having supplied the list.
		final Friend model = listFriend.get(position);
		ViewHolder mholder;
		// A new row is inflated and its child views are looked up once; recycled rows take the
		// holder from their tag and skip findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_contact_view, null);
			mholder = new ViewHolder();
            mholder.chk_selected = (CheckBox) convertView.findViewById(R.id.chk_contact);
            mholder.img_button_pending = (ImageButton)convertView.findViewById(R.id.img_contact_pending);
            mholder.tv_friend_name =(TextView)convertView.findViewById(R.id.tv_contact_name);
            mholder.tv_friend_number = (TextView)convertView.findViewById(R.id.tv_contact_number);
            mholder.img_friend_type = (ImageView)convertView.findViewById(R.id.img_contact_type);
            mholder.tv_pending_text = (TextView)convertView.findViewById(R.id.tv_pending_invitation);
            mholder.img_arrow = (ImageView)convertView.findViewById(R.id.imgArrow);
			convertView.setTag(mholder);
		} else {
			mholder = (ViewHolder) convertView.getTag();
		}

	    // Pending rows hide the checkbox with INVISIBLE, which keeps its space, and show the
	    // pending button, text and arrow on a pending background; other rows show the checkbox and
	    // drop the pending views with GONE. Both branches set every view because a recycled row
	    // may carry the other state.
	    if(model.getIsPending())
        {
            mholder.chk_selected.setVisibility(View.INVISIBLE);
            mholder.img_button_pending.setVisibility(View.VISIBLE);
            mholder.tv_pending_text.setVisibility(View.VISIBLE);
            mholder.img_arrow.setVisibility(View.VISIBLE);
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.item_contact_pending_background));
        }
        else
        {

            mholder.chk_selected.setVisibility(View.VISIBLE);
            // detach the recycled row's listener so it doesn't update another item
            mholder.chk_selected.setOnCheckedChangeListener(null);
            mholder.chk_selected.setChecked(model.getIsCheck());
            mholder.img_button_pending.setVisibility(View.GONE);
            mholder.tv_pending_text.setVisibility(View.GONE);
            mholder.img_arrow.setVisibility(View.GONE);
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

		// Name fallback order is display name, then first plus any last name, then email;
		// "anyType{}" counts as empty. If all three are empty, the name is blank.
		if (model.getDisplayName() != null && !model.getDisplayName().equals("") && !model.getDisplayName().equals("anyType{}")) {
			mholder.tv_friend_name.setText(model.getDisplayName()); 
		} else {
			if (model.getFirstName() != null && !model.getFirstName().equals("")) {
				// A null last name gives the first name alone, so "Ann" with null becomes "Ann",
				// while "Ann" and "Lee" become "Ann Lee".
				mholder.tv_friend_name.setText(model.getFirstName()
						+ (model.getLastName() != null ? " " + model.getLastName() : ""));
			} else {
				if (model.getEmailAddress() != null && !model.getEmailAddress().equals("")) {
					mholder.tv_friend_name.setText(model.getEmailAddress());
				} else {
					mholder.tv_friend_name.setText("");
				}
			}
		}

		// The text is cleared rather than left alone so a recycled row never keeps another
		// friend's number.
		if (model.getPhonenumber() != null) {
			mholder.tv_friend_number.setText(model.getPhonenumber());
		} else {
			mholder.tv_friend_number.setText("");
		}

		// Only type ids 1 to 4 set an icon; any other id leaves the image background as it was.
		if (model.getFriendTypeId() == 4) {
			mholder.img_friend_type.setBackgroundResource(R.drawable.icon_user_yellow_login);
		} else if (model.getFriendTypeId() == 1) {
			mholder.img_friend_type.setBackgroundResource(R.drawable.icon_user_blue_login);
		}
		else if (model.getFriendTypeId() == 3) {
			mholder.img_friend_type.setBackgroundResource(R.drawable.icon_google_acc_add);
		}
		else if (model.getFriendTypeId() == 2) {
			mholder.img_friend_type.setBackgroundResource(R.drawable.icon_twitter);
		}


		// Set after setChecked so restoring the saved state does not fire it; the final position
		// is captured, so a toggle updates that item in listFriend, on pending rows too even
		// though their checkbox is invisible.
		mholder.chk_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				listFriend.get(position).setIsCheck(isChecked);
			}
		});
        

		return convertView;
	}	
	
	
	/**
	 * Holds one row's child views; one instance is made per inflated row and kept as its tag.
	 */
	public class ViewHolder
	{
		TextView tv_friend_name,tv_friend_number,tv_pending_text;
		ImageView img_friend_type,img_arrow;
		CheckBox chk_selected;
        ImageButton img_button_pending;
        RelativeLayout relative;
	}
}
