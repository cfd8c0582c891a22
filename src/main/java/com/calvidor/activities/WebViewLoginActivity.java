/*
 * Signs the user in through an external login page shown in a WebView and exchanges the code from
 * its callback for a session. onCreate configures the WebView and loads the login page. When a
 * stored flag says the user is logged in, onCreate also runs DataUpdater, which either opens the
 * confirmation screen or logs out. The WebViewClient answers HTTP auth for two named hosts with
 * the ServiceEnterprise server credentials, loads every other URL itself, and sends the callback
 * URL's code to loginWithStl. That method gets an access token and logs in on a worker thread,
 * then acts on the numeric result, while the full_image view covers the page during loading and
 * refresh.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import au.com.melvotia.android.R;

import com.calvidor.enterprise.ServiceEnterprise;
import com.calvidor.manager.DataManager;
import com.calvidor.services.DataUpdater;
import com.calvidor.utils.AlertHelper;
import com.calvidor.utils.Constants;
import com.calvidor.utils.Utils;

public class WebViewLoginActivity extends BaseActivity {

	
	WebView webView;	
	ProgressDialog pd;
	
	/**
	 * Set from preferences only after the first page load has started. shouldOverrideUrlLoading
	 * reads it to decide whether to hide the cover image when a new URL loads.
	 */
	private boolean isLogged;
	SharedPreferences sharedPreferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		sharedPreferences = getSharedPreferences("PrefFile", MODE_PRIVATE);
		setContentView(R.layout.activity_web_view_login);
		webView = (WebView) findViewById(R.id.web_view);
		configWebView(webView);
		// configWebView hides full_image, so it is made visible again right after.
		findViewById(R.id.full_image).setVisibility(View.VISIBLE);
		webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			}  
			
			@Override
			public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host, String realm) {
				
				// The host must match one of the two names exactly, ignoring case; any other host,
				// a subdomain included, gets the default handling from super.
				if (isPortalHost(host)) {
					handler.proceed(ServiceEnterprise.SERVER_USERNAME, ServiceEnterprise.SERVER_PASSWORD);
				} else {
					super.onReceivedHttpAuthRequest(view, handler, host, realm);
				}
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
			   
				// the SSO redirect carries the single-use login code
				if (url.startsWith(ServiceEnterprise.PASSPORT_CALLBACK_URL)) {
					
					// Everything after the first "code=", up to any later "code=", is passed on,
					// query parameters included: "...?code=abc&x=1" yields "abc&x=1". A URL
					// without "code=" splits into one piece, so index 1 throws.
					String stl = url.split("code=")[1]; 
					loginWithStl(stl);
				} else{
					
					if(!isLogged){

						findViewById(R.id.full_image).setVisibility(View.GONE);
					}
					
					// Returning true stops the WebView from loading the URL by itself; this call
					// loads it instead, so every non-callback link stays in this view.
					webView.loadUrl(url);
				}
			    return true;
			}
			
			@Override
		      public void onPageFinished(WebView view, String url)
		      {
				
		      }
			
		});
		
		webView.loadUrl(ServiceEnterprise.PASSPORT_URL + ServiceEnterprise.PASSPORT_LOGIN_URL);
		
		
		// The login page load started above goes on while DataUpdater runs.
		isLogged = sharedPreferences.getBoolean(Constants.ISLOGGED, false);
		if (isLogged) {
			findViewById(R.id.full_image).setVisibility(View.VISIBLE);
		    new DataUpdater(this, new DataUpdater.DataUpdaterListener() {

				@Override
				public void updated() {
					
					// If the update leaves no login details stored, the user is logged out and the
					// screen closes instead of staying on the login page.
					if(DataManager.getInstance().getMapDoLoginClientDetail() != null){
						findViewById(R.id.full_image).setVisibility(View.GONE);
						startActivity(new Intent(WebViewLoginActivity.this, LoginConfirmationActivity.class));
						finish();
					}
					else{
						logout();
						finish();
					}
				}
			}).execute();
		}
	}
	
	private static boolean isPortalHost(String host) {
		return host != null
				&& (host.equalsIgnoreCase("passport.portal.example") || host.equalsIgnoreCase("portal.example"));
	}
	
	private void loginWithStl(final String stl){
		pd = ProgressDialog.show(this, "", "Logging in...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				
				String accessToken = ServiceEnterprise.instance.getPassportAcccessTokenWithSTL(stl);
				// Both calls run on the worker thread. res chooses the branch below: 0 proceeds, 1
				// and 6 show a message and reload the login page, and any other value does nothing
				// beyond dismissing the progress dialog.
				int res = ServiceEnterprise.instance.loginWithAccessToken(getBaseContext(), accessToken);
				pd.dismiss();
				switch (res) {
				
		   		    case 0:
		   		    	// login succeeded
						DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().refreshRewardsBalance();
						Utils.sendGA(getBaseContext(), "Login");
						startActivity(new Intent(getBaseContext(), LoginConfirmationActivity.class));
						finish();
				
				        break;
		   		    case 1:
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								AlertHelper.showMessageAlert(WebViewLoginActivity.this, "Unable to login, please try again");
								pd.dismiss();
								// configWebView clears all cookies before the reload, so the login
								// starts again from a fresh session.
								configWebView(webView);
								webView.loadUrl(ServiceEnterprise.PASSPORT_URL + ServiceEnterprise.PASSPORT_LOGIN_URL);
							}
						});
				        break;
					case 6:
						// service not activated yet
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								AlertHelper.showMessageAlert(WebViewLoginActivity.this, "Please go to portal.example/mobile/activate and activate your service before using the app");
								configWebView(webView);
				        		webView.loadUrl(ServiceEnterprise.PASSPORT_URL + ServiceEnterprise.PASSPORT_LOGIN_URL);
							}
						});
						break;
				}
			}
		}).start();
	}
		

	
	/**
	 * Each call clears all cookies, so it also drops any session the pages had set. It hides the
	 * cover image as well, which callers that want it shown must undo.
	 */
	public void configWebView(WebView webView) {
		
		findViewById(R.id.full_image).setVisibility(View.GONE);
		webView.setWebChromeClient(new WebChromeClient());
		
		webView.getSettings().setSaveFormData(true);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back first walks the WebView history and only closes the screen when there is no history
		// left; every other key goes to the default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {

			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					if (webView.canGoBack()) {
						webView.goBack();
					} else {
						finish();
					}
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
