/*
 * Shows a PIN dialog with no title and exposes its edit field and buttons as public fields, so the
 * caller reads the PIN and wires the buttons.
 */
package com.calvidor.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import au.com.melvotia.android.R;

/**
 * Asks for the account PIN; the caller sets what OK and Cancel do.
 */
public class DialogEnterPIN extends Dialog {
	public EditText tvPin;
	public Button btnOk;
	public Button btnCancel;

	public DialogEnterPIN(Context context) {
		super(context);
		// Must come before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_enter_pin);
		tvPin = (EditText) findViewById(R.id.dialog_pin_edt);
		btnOk = (Button) findViewById(R.id.dialog_pin_btn_ok);
		btnCancel = (Button) findViewById(R.id.dialog_pin_btn_cancel);
	}
}
