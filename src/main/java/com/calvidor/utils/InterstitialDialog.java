/*
 * Shows a full-screen dialog with no title that back cannot dismiss, so whoever shows it must
 * dismiss it in code.
 */
package com.calvidor.utils;

import android.app.Dialog;
import android.content.Context;

import au.com.melvotia.android.R;

/**
 * A full-screen wait screen shown while the address book is scanned.
 */
public class InterstitialDialog extends Dialog {

	public InterstitialDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		setContentView(R.layout.dialog_interstitial);
		setCancelable(false);
	}
}
