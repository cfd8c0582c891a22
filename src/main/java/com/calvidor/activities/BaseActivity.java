/*
 * Gives every screen one shared sign-out that resets the saved session and restarts the app at the
 * web sign-in screen.
 */
package com.calvidor.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.calvidor.manager.DataManager;
import com.calvidor.utils.Constants;
import com.calvidor.utils.LongTermTokenHolder;

/**
 * Base of every screen. Callers of logout finish themselves.
 */
public class BaseActivity extends Activity {

	/**
	 * Clears the saved login flag, the long-term token and the login data, then opens the sign-in
	 * screen.
	 */
	public void logout() {
		SharedPreferences.Editor editor = getSharedPreferences("PrefFile", MODE_PRIVATE).edit();
		// commit writes synchronously, so the flag already reads false when the sign-in screen
		// starts.
		editor.putBoolean(Constants.ISLOGGED, false).commit();
		LongTermTokenHolder.instance.setToken(null);
		DataManager.getInstance().setMapDoLoginClientDetail(null);
		Intent intent = new Intent(this, WebViewLoginActivity.class);
		// NEW_TASK with CLEAR_TASK drops every screen on the back stack, so back cannot return to
		// a signed-in screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}
}
