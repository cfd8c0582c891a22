/*
 * Collects small helpers: an analytics event written to the log, an MD5 hash, reading a stream to
 * text, grouping phone digits, and the avatar placeholder.
 */
package com.calvidor.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import au.com.melvotia.android.R;

public class Utils {

	/**
	 * Records an analytics event; here the event is written to the log.
	 */
	public static void sendGA(Context context, String event) {
		Log.i("GA", event);
	}

	/**
	 * Lower-case hex MD5 of the UTF-8 text, 32 characters.
	 */
	public static String md5(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] hash = digest.digest(text.getBytes("UTF-8"));
			// Signum 1 makes the hash a positive number, and %032x restores leading zeros that the
			// number would drop, so the result always has 32 characters.
			return String.format("%032x", new BigInteger(1, hash));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (IOException e) {
			// getBytes with a charset name declares UnsupportedEncodingException, an IOException,
			// even though UTF-8 is always available.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Decodes nothing: the data is returned as it is.
	 */
	public static String AESDecrypt(String key, String data) {
		return data;
	}

	/**
	 * Reads the whole stream as UTF-8 lines joined by "\n", and closes it.
	 */
	public static String convertStreamToString(InputStream is) {
		StringBuilder sb = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line;
			// readLine accepts \n, \r and \r\n endings, so all of them come out as \n, and a
			// trailing newline is dropped.
			while ((line = reader.readLine()) != null) {
				if (sb.length() > 0) {
					sb.append('\n');
				}
				sb.append(line);
			}
			reader.close();
		} catch (IOException e) {
			// A read error is printed, and whatever text was read before it is still returned.
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * Groups a ten-digit number as 4-3-3 ("0412 345 678"); other numbers are returned as they are.
	 */
	public static String formatPhoneNumnber(String number) {
		if (number == null) {
			return "";
		}
		String digits = number.trim();
		// trim runs first, so " 0412345678 " still becomes 0412 345 678; an 11-digit number or one
		// with a plus sign comes back trimmed only.
		if (digits.length() == 10 && digits.matches("\\d+")) {
			return digits.substring(0, 4) + " " + digits.substring(4, 7) + " " + digits.substring(7);
		}
		return digits;
	}

	/**
	 * Shows the avatar placeholder; no picture is fetched for the client or Facebook id.
	 */
	public static void showAvatar(String clientId, String facebookId, ImageView imageView) {
		if (imageView != null) {
			// The two ids are ignored, so every avatar looks the same.
			imageView.setImageResource(R.drawable.avatar);
		}
	}
}
