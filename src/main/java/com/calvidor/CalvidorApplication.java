/*
 * Runs once per app process before any activity. It starts the Facebook SDK, crash reporting and
 * the long-term token holder, then records an "App Launch" analytics event.
 */
package com.calvidor;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.calvidor.utils.LongTermTokenHolder;
import com.calvidor.utils.Utils;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "", 
formUri = "http://www.bugsense.com/api/acra?api_key=YOUR_API_KEY")
public class CalvidorApplication extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		FacebookSdk.sdkInitialize(this);
		
		ACRA.init(this);
		LongTermTokenHolder.init(this);
		Utils.sendGA(getBaseContext(), "App Launch");
	}

}
