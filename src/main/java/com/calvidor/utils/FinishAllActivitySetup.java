/*
 * Finishes the two setup screens through their static instance fields and clears each field, so a
 * second call does nothing and no finished screen stays referenced.
 */
package com.calvidor.utils;

import com.calvidor.activities.SetupConnectionActivity;
import com.calvidor.activities.SetupNotificationActivity;

/**
 * Closes the setup screens that are still open behind the current one.
 */
public class FinishAllActivitySetup {

	public static void finishActivity() {
		if (SetupNotificationActivity.instance != null) {
			SetupNotificationActivity.instance.finish();
			SetupNotificationActivity.instance = null;
		}
		if (SetupConnectionActivity.instance != null) {
			SetupConnectionActivity.instance.finish();
			SetupConnectionActivity.instance = null;
		}
	}
}
