/*
 * Signs the user out after an invalid session and restarts at the web sign-in screen, finishing
 * the caller when it is an Activity.
 */
package com.calvidor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.calvidor.activities.WebViewLoginActivity;
import com.calvidor.manager.DataManager;

/**
 * Ends an invalid session: the saved login is cleared and the sign-in screen opens in a new task.
 */
public class GotoLoginScreen {

	public static void gotoLoginScreen(Context context, SharedPreferences.Editor editor) {
		// A null editor skips the preference write, and only the in-memory login data is dropped.
		if (editor != null) {
			editor.putBoolean(Constants.ISLOGGED, false).commit();
		}
		DataManager.getInstance().setMapDoLoginClientDetail(null);
		Intent intent = new Intent(context, WebViewLoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
