/*
 * Sends GET and POST requests through HttpURLConnection and returns the body as text. All three
 * public calls go through request, which sets the timeouts, writes a body when there is one, and
 * always disconnects. Any exception, and any status of 400 or above, is logged and becomes null,
 * so callers test for null instead of catching.
 */
package com.calvidor.enterprise;

import android.util.Log;

import com.calvidor.utils.Utils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Plain HTTP calls to the mobile API. Each returns the reply body, or null when the call fails or
 * the server answers with an error status.
 */
public class HttpHelper {
	private static final String TAG = "HttpHelper";
	/**
	 * Milliseconds, applied to both connect and read, so each may take up to one minute.
	 */
	private static final int TIMEOUT = 60000;

	public static String doGet(String url) {
		return request("GET", url, null, null);
	}

	/**
	 * Posts the parameters as a url-encoded form.
	 */
	public static String httpPost(String url, Map<String, String> params) {
		StringBuilder form = new StringBuilder();
		try {
			for (Map.Entry<String, String> param : params.entrySet()) {
				// Puts & only between pairs: a map giving a=1 and then b=x y becomes a=1&b=x+y.
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this is not expected to run.
			throw new IllegalStateException(e);
		}
		return request("POST", url, "application/x-www-form-urlencoded", form.toString());
	}

	/**
	 * Posts the text as a JSON body.
	 */
	public static String httpPost1(String url, String json) {
		return request("POST", url, "application/json", json);
	}

	private static String request(String method, String url, String contentType, String body) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			// Only a non-null body turns on output and sets Content-Type; GET passes null and
			// sends neither.
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", contentType + "; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// getResponseCode sends the request if it has not gone yet; codes of 400 and up return
			// null without reading the error stream.
			if (connection.getResponseCode() >= 400) {
				Log.e(TAG, method + " " + url + " answered " + connection.getResponseCode());
				return null;
			}
			return Utils.convertStreamToString(connection.getInputStream());
		} catch (Exception e) {
			Log.e(TAG, method + " " + url + " failed: " + e);
			return null;
		} finally {
			if (connection != null) {
				// Runs after a success, an error status or an exception alike.
				connection.disconnect();
			}
		}
	}
}
