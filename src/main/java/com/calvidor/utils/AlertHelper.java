/*
 * Builds and shows an alert dialog in one call and returns the shown dialog to the caller.
 */
package com.calvidor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertHelper {

	public static AlertDialog showMessageAlert(Context context, String message) {
		// A null listener means OK only closes the dialog.
		return new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
	}

	/**
	 * Title and message with a positive and a negative button, both reported to the listener.
	 */
	public static AlertDialog showMessageAlert(Context context, DialogInterface.OnClickListener listener,
			String title, String message, String positive, String negative) {
		// One listener serves both buttons and tells them apart by its which argument,
		// BUTTON_POSITIVE or BUTTON_NEGATIVE.
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(positive, listener).setNegativeButton(negative, listener).show();
	}

	public static AlertDialog showMessageAlertOKCancel(Context context, String message,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		// The OK and Cancel labels are fixed text, not string resources.
		return new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", okListener)
				.setNegativeButton("Cancel", cancelListener).show();
	}
}
