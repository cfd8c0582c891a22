/*
 * Reads every phone row from the Contacts provider and wraps each row as a Friend, so a contact
 * with two numbers becomes two entries.
 */
package com.calvidor.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.calvidor.model.Friend;

import java.util.ArrayList;
import java.util.List;

public class GetContactInPhone {

	/**
	 * Every phone number in the address book as a Friend that is not connected, named after its
	 * contact, with spaces, dashes and brackets taken out of the number.
	 */
	public static List<Friend> getAllPhoneAddressContact(Context context) {
		List<Friend> list = new ArrayList<Friend>();
		Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
						ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
		// A null cursor gives an empty list.
		if (cursor == null) {
			return list;
		}
		while (cursor.moveToNext()) {
			// Indexes 0, 1 and 2 follow the projection order: contact id, display name, number.
			String number = cursor.getString(2);
			if (number == null) {
				continue;
			}
			// The pattern removes whitespace, brackets and hyphens, so (01) 2345-6789 becomes
			// 0123456789; the other constructor arguments are fixed values.
			Friend friend = new Friend(cursor.getLong(0), false, 4, null, null, number.replaceAll("[\\s()-]", ""), false);
			friend.setDisplayName(cursor.getString(1));
			list.add(friend);
		}
		cursor.close();
		return list;
	}
}
