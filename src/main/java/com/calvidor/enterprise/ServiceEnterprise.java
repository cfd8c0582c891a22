/*
 * Wraps the mobile backend's HTTP endpoints in blocking calls built on HttpHelper, turning each
 * response into a plain value, a JSONObject or a status code, with null, false, 0 or a fixed error
 * string when a request or parse fails. The passport access-token flow chains three requests: a
 * challenge from the server, a secret fetched by answering that challenge with an MD5 of challenge
 * plus a locally decrypted key, and then the token exchange itself. Login stores its parsed result
 * in the DataManager singleton, which saveNewPlan later reads for the session variable. Several
 * calls take the long-term token from LongTermTokenHolder instead of a parameter.
 */
package com.calvidor.enterprise;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.calvidor.manager.DataManager;
import com.calvidor.utils.LongTermTokenHolder;
import com.calvidor.utils.Utils;
import com.calvidor.ws.mapping.MapDoLoginClientDetail;
import com.calvidor.ws.model.PhoneModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceEnterprise {
    public static String SERVER_USERNAME = "beta";
    public static String SERVER_PASSWORD = "YOUR_SERVER_PASSWORD";

    /**
     * Read once at class load from a system property, falling back to the default; every endpoint
     * URL below is built as API_URL plus a path.
     */
    public static final String API_URL = System.getProperty("calvidor.api.url", "https://mobile-api.example/mobile");
    public static final String API_USERS = "/api/users";
    public static final String API_CHALLENGE = "/api/users/challenge";

    public static final String API_PASSPORT_SECRET = "/api/sso/s";

    public static final String PASSPORT_URL = System.getProperty("calvidor.passport.url", "https://auth.example/");
    public static final String PASSPORT_ACCESSTOKEN_URL = "platform/api/oauth2.0/accessToken";
    /**
     * The qualified references to constants declared further down are legal, and because those are
     * compile-time constant strings their literal values are used, not nulls.
     */
    public static String PASSPORT_LOGIN_URL = String.format("oauth2.0/authorize?client_id=%s&redirect_uri=%s&login=0", ServiceEnterprise.PASSPORT_CLIENT_ID, ServiceEnterprise.PASSPORT_CALLBACK_URL);
    public static final String PASSPORT_CLIENT_ID = "YOUR_PASSPORT_CLIENT_ID";
    public static final String PASSPORT_CALLBACK_URL = "https://mobile-api.example/mobile/sso/";

    public static String RATE_JSON = "/assets/rateData.json";
    public static String API_RECOMMENDATIONS = "/api/recommendations";
    public static final String API_CHECK_EMAIL = "/api/checkemail";

    /**
     * Eagerly created shared instance; the class keeps no per-instance state, so each method acts
     * only on its arguments, the static constants and the shared singletons.
     */
    public static ServiceEnterprise instance = new ServiceEnterprise();


    /**
     * Makes three network requests per call (challenge, secret, token) and returns null if the
     * secret can't be obtained, the GET fails, or the body lacks accessToken.value; stl is
     * inserted as the code parameter exactly as given.
     */
    public String getPassportAcccessTokenWithSTL(String stl) {
        String accessToken = null;
        String passportSecret = this.getPassportSecret();
        if (passportSecret != null) {
            String passportAccessTokenURL = String.format("%s%s?client_secret=%s&client_id=%s&redirect_uri=%s&code=%s",
                    ServiceEnterprise.PASSPORT_URL, ServiceEnterprise.PASSPORT_ACCESSTOKEN_URL, passportSecret, ServiceEnterprise.PASSPORT_CLIENT_ID, ServiceEnterprise.PASSPORT_CALLBACK_URL, stl);
            String res = HttpHelper.doGet(passportAccessTokenURL);
            if (res != null) {
                try {

                    // Expects a body shaped like {"accessToken":{"value":...}}; a missing key
                    // raises JSONException, which is printed and leaves accessToken null.
                    accessToken = new JSONObject(res).getJSONObject("accessToken").getString("value");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return accessToken;
    }

    private void accessTokenGot(String accessToken) {
    }

    /**
     * Builds a 32-character key from characters picked out of the embedded string and AES-decrypts
     * whatever is left with it through Utils.AESDecrypt.
     */
    private String getDeobfuscateSecret() {
        String obfuscateSecret = "tEfBBCD0Y7aA596MJ9f4WNZ5KVOMfXsBn7yoZAeG79P9aj0eOyX7bcPnLH0Uwi3xr8AeUyrZgsmEu8Th7d1AoKVNn62gM4ZeRDDyyAQDffxbm9+MVmD5LNQhoSljio+BaYAqDmI0pi5OLSlVb+fu4TgWbheKHjYgB1rO0UAUh/Ngiv4y5HQsR0aXLVG2c42peGpu89L7KwS4U9hB5e7FCwAinqrTZ+RyhEdkOQS6zwAl8dMM1245TPW28J5J2+203b0+9qUV0bB=";

        // The key is pulled out of the string by alternately removing characters
        // from the front and from the back; the remainder is the encrypted secret.
        String newKey = "";
        boolean turn = true;
        // Both counters start at 1, so the first and last characters are never picked: the first
        // front pick is index 1 and the first back pick is the second-to-last character.
        int front = 1;
        int back = 1;
        for (int count = 0; count < 32; count++) {
            int chosenOne = 0;
            if (turn) {
                chosenOne = front++;
            } else {
                // Indices refer to the already shortened string, so each earlier removal shifts
                // positions; traced on the original length L, the picks are indices 1, L-2, 3,
                // L-4, 5 and so on, 16 from each end.
                chosenOne = obfuscateSecret.length() - 1 - back++;
            }

            newKey += obfuscateSecret.charAt(chosenOne);

            StringBuilder removeSB = new StringBuilder(obfuscateSecret);
            removeSB.deleteCharAt(chosenOne);

            obfuscateSecret = removeSB.toString();

            if (turn) {
                turn = false;
            } else {
                turn = true;
            }
        }
        // What remains after the 32 removals is the ciphertext that is passed to the decryption.
        return Utils.AESDecrypt(newKey, obfuscateSecret);
    }

    private String getServerChallenge() {
        return HttpHelper.doGet(API_URL + API_CHALLENGE);
    }

    private String getPassportSecret() {
        String secret = null;
        String secretkey = getDeobfuscateSecret();
        String challenge = getServerChallenge();
        if (challenge != null) {
            // The digest covers the challenge followed by the key, in that order; the key is
            // decrypted on every call even when no challenge came back.
            String hashedChallengeResponse = Utils.md5(challenge + secretkey);
            secret = HttpHelper.doGet(API_URL + API_PASSPORT_SECRET + "?verification=" + hashedChallengeResponse);
            // An empty body counts as no secret, so getPassportAcccessTokenWithSTL sees null and
            // skips the token request.
            if ("".equals(secret)) {
                secret = null;
            }
        }
        return secret;
    }

    /**
     * Returns 1 when the response can't be mapped, 6 for the phone-status cases below, and 0
     * otherwise; DataManager is updated only when mapping succeeds.
     */
    public int loginWithAccessToken(Context context, String longTermToken) {
        String res = HttpHelper.doGet(API_URL + API_USERS + "/" + longTermToken);
        try {
            MapDoLoginClientDetail mapDoLoginClientDetail = new MapDoLoginClientDetail(context, res);
            DataManager.getInstance().setMapDoLoginClientDetail(mapDoLoginClientDetail);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
        // Relies on the freshly stored login detail having client details and a phone list.
        List<PhoneModel> userPhones = DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().getPhones();
        // Example: phones with statuses [21] give 6; [1, 21] give 6 because the first status is 1;
        // [21, 5] give 0; an empty list gives 0.
        if ((1 == userPhones.size() && 21 == userPhones.get(0).getPhoneStatusId()) || (!userPhones.isEmpty() && 1 == userPhones.get(0).getPhoneStatusId())) {
            return 6;
        }
        return 0;
    }

    /**
     * Returns the raw response body, or null when the request fails or the server answers exactly
     * "no".
     */
    public String validateAndRenewLongTermToken(String oldLongTermToken, int clientid) {
        String url = API_URL + "/api/renewLongTermToken/" + oldLongTermToken + "?clientid=" + clientid;
        String res = HttpHelper.doGet(url);
        // Logs only whether a body arrived, never the body itself.
        Log.d("Renew LTT", "response received: " + (res != null));
        if (null == res || "no".equals(res)) {
            if ("no".equals(res))
                res = null;
        }
        return res;
    }

    /**
     * POSTs the email as a form field to the user resource; the result is true only when the body
     * parses and its success field is true, while bad JSON or a missing key gives false.
     */
    public boolean setEmail(String email, String longTermToken) {
        boolean success = false;
        String url = String.format("%s/api/users/%s", API_URL, longTermToken);
        Map<String, String> params = new HashMap<String, String>();
        params.put("email", email);
        String res = HttpHelper.httpPost(url, params);
        if (res != null) {
            try {
                success = new JSONObject(res).getBoolean("success");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    /**
     * Uses the same user endpoint as setEmail, sending old_password and password instead.
     */
    public boolean changePassword(String oldpassword, String newpassword, String longTermToken) {
        boolean success = false;
        String url = String.format("%s/api/users/%s", API_URL, longTermToken);
        Map<String, String> params = new HashMap<String, String>();
        params.put("old_password", oldpassword);
        params.put("password", newpassword);
        String res = HttpHelper.httpPost(url, params);
        if (res != null) {
            try {
                success = new JSONObject(res).getBoolean("success");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    public boolean isEmailExists(String email, String longTermToken) {
        // Only the email is URI-encoded; the token goes into the path as given.
        String url = String.format("%s/api/checkemail/%s?email=%s", API_URL, longTermToken, Uri.encode(email));
        String res = HttpHelper.doGet(url);
        // True only when the body is exactly "no"; null or any other body, including "yes", gives
        // false.
        return null != res && "no".equals(res);
    }

    public boolean isValidToken(String longTermToken) {
        String url = String.format("%s/api/validToken/%s", API_URL, longTermToken);
        String res = HttpHelper.doGet(url);
        // True only when the body is exactly "yes".
        return null != res && "yes".equals(res);
    }

    /**
     * Returns null when the request fails or the body is not a JSON object.
     */
    public JSONObject getPackData() {
        JSONObject jsonObject = null;
        String url = API_URL + RATE_JSON;
        String res = HttpHelper.doGet(url);
        if (res != null) {
            try {
                jsonObject = new JSONObject(res);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * The phone id is appended as a path segment, e.g. 42 gives API_URL/api/recommendations/42;
     * null on failure or non-object JSON.
     */
    public JSONObject getRecommendations(int phoneId) {
        JSONObject jsonObject = null;
        String url = API_URL + API_RECOMMENDATIONS + "/" + phoneId;
        String res = HttpHelper.doGet(url);
        if (res != null) {
            try {
                jsonObject = new JSONObject(res);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Returns 0 both when the request or parse fails and when data is absent, so callers can't
     * tell a failure from a real zero balance.
     */
    public int getRewardsBalance() {
        int balance = 0;
        String url = API_URL + API_USERS + "/" + LongTermTokenHolder.instance.getToken() + "/rewardpoints";
        String res = HttpHelper.doGet(url);
        if (res != null) {
            try {
                JSONObject resJO = new JSONObject(res);
                if (resJO.has("data")) {
                    balance = resJO.getInt("data");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return balance;
    }

    /**
     * Adds sessionvar to the caller's packDict in place, which needs the login detail already
     * stored in DataManager. Returns the server body, or the fixed text "Error saving plan" when
     * the POST gives null or JSON fails.
     */
    public String saveNewPlan(JSONObject packDict, int phoneId) {

        try {
            String URL;
            packDict.put("sessionvar", DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().getSession_var());
            // Example: phoneId 42 yields API_URL/api/users/<token>/phones/42/plans.
            URL = String.format("%s%s/%s/phones/%d/plans", API_URL, API_USERS, LongTermTokenHolder.instance.getToken(), phoneId);

            // Sends the JSON text as the body through httpPost1, unlike the form-map httpPost used
            // elsewhere.
            String s = HttpHelper.httpPost1(URL, packDict.toString());
            if (s != null)
                return s;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "Error saving plan";
    }

    public float getRewardsEarnRateForAction(String phoneName) {
        return getRewardsRateForType("earn", phoneName);
    }

    public float getRewardsRedeemRateForAction(String phoneName) {
        return getRewardsRateForType("redeem", phoneName);
    }

    public float getRewardsRateForType(String rate, String phoneName) {
        float rewardRate = 0;
        // Any rate other than "earn" selects the redeem endpoint; for ("earn", "X") the URL is
        // API_URL/api/rewards/earnrate/X, with the phone name appended as given.
        String url = API_URL + (rate.equals("earn") ? "/api/rewards/earnrate" : "/api/rewards/redeemrate") + "/" + phoneName;

        String res = HttpHelper.doGet(url);

        if (res != null) {
            try {
                JSONObject resJO = new JSONObject(res);
                if (resJO.has("data")) {
                    // The double from JSON is narrowed to float; a missing data key or a failure
                    // leaves 0.
                    rewardRate = (float) resJO.getDouble("data");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return rewardRate;
    }

    /**
     * Returns the raw response whatever it contains; the JSON parse only feeds the log line.
     */
    public String redeemPoints(String longTermToken, int clientID, Integer redeempoints, String sessVar) {
        String results = null;
        String url = String.format("%s/api/users/%s/phones/%s", API_URL, longTermToken, clientID);
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "redeemYPointCredit");
        // Concatenation turns a null Integer into the text "null".
        params.put("points", "" + redeempoints);
        params.put("sessionvar", sessVar);
        results = HttpHelper.httpPost(url, params);
        if (results != null) {
            try {
                JSONObject json = new JSONObject(results);
                Log.v("", "Responce : " + json);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return results;
    }

}
