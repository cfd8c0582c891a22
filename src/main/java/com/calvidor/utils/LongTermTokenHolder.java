/*
 * Keeps a long-term token in private preferences and renews it on read. init must run before
 * instance is used; getToken then asks ServiceEnterprise to validate the stored token and saves
 * any different token it returns.
 */
package com.calvidor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvidor.enterprise.ServiceEnterprise;

public class LongTermTokenHolder {
    public static LongTermTokenHolder instance;

    private SharedPreferences preferences;

    public static void init(Context context) {
        instance = new LongTermTokenHolder();
        instance.preferences = context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
    }

    public void setToken(String token) {
        preferences.edit().putString("longTermToken", token).commit();
    }

    public String getToken() {
        String ltt = preferences.getString("longTermToken", null);
        if (ltt == null || ltt.equals(""))
            return null;

        // The client id defaults to 0 when never stored; if the service returns null, the stored
        // token is returned unchanged.
        int clientid = preferences.getInt("clientId", 0);
        String newtoken = ServiceEnterprise.instance.validateAndRenewLongTermToken(ltt, clientid);
        if (newtoken != null && !ltt.equals(newtoken)) {
            setToken(newtoken);
            ltt = newtoken;
        }

        return ltt;
    }
}
