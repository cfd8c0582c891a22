/*
 * Registers a credit card with the payment gateway in two chained background steps and reports the
 * outcome to a listener. The constructor fixes a customer reference (CRN) and a timestamp once,
 * and both steps reuse them, so every submission made through one instance carries the same pair.
 * submitCreditCard stores the card and listener, then a GET to the portal fetches a fingerprint
 * for that pair. Its result, even null, is handed to a form POST to the gateway. A progress dialog
 * shown before the first request is dismissed when the POST finishes, and a response containing OK
 * also stores a masked card number on the client.
 */
package com.calvidor.securepay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.calvidor.model.CreditCard;
import com.calvidor.utils.Utils;
import com.calvidor.ws.model.ClientModel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class SecurePayManager {

    public interface SecurePayListener {
        public void onSubmitted(String msg);
    }

    private ClientModel client;
    private CreditCard creditCard;
    private SecurePayListener listener;
    private Context context;
    private ProgressDialog pd;

    private String CRN;
    private String timestamp;

    /**
     * Each URL can be overridden by a JVM system property; otherwise the default given after the
     * key is used.
     */
    public static final String PORTAL_URL = System.getProperty("calvidor.portal.url", "https://portal.example/mobile");
    public static final String GATEWAY_URL = System.getProperty("calvidor.gateway.url", "https://api.securepay.com.au/live/directpost/authorise");

    public SecurePayManager(Context context, ClientModel client) {
        this.context = context;
        this.client = client;

        Date currentDate = new Date();

        // Gateway timestamp of fourteen digits, from year down to second, formatted in the
        // device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        timestamp = dateFormat.format(currentDate);
        dateFormat = new SimpleDateFormat("yyMMddss");
        String crnDate = dateFormat.format(currentDate);
        // The client ID is zero-padded to seven digits, followed by eight date digits (year,
        // month, day, second) and a trailing 0. ID 42 gives 0000042, then the eight digits, then
        // 0, for 16 characters in all. Longer IDs are not cut, so the CRN grows with them.
        CRN = String.format("%07d%s0", Integer.valueOf(client.getClientID()), crnDate);
    }

    /**
     * The tasks read these fields when they run, so a second call before the first chain reaches
     * the POST changes what that chain sends and whom it notifies.
     */
    public void submitCreditCard(CreditCard creditCard, SecurePayListener listener) {
        this.creditCard = creditCard;
        this.listener = listener;
        new GetFingerPrintTask().execute();
    }

    private class GetFingerPrintTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before the fetch; the only dismiss is in
            // UpdateSecurePayTask's onPostExecute.
            pd = ProgressDialog.show(context, "", "Updating...");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            // The same CRN and timestamp later fill EPS_CRN and EPS_TIMESTAMP in the gateway form.
            String url = String.format("%s/utilities/mobile_helpers/getFingerprint.cfm?crn=%s&ts=%s", PORTAL_URL, CRN, timestamp);
            HttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(url);

            try {
                HttpResponse response = httpclient.execute(httpget);
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    InputStream instream = entity.getContent();

                    // The whole response body, unparsed, becomes the fingerprint.
                    return Utils.convertStreamToString(instream);
                }
            } catch (Exception e) {
                // Any failure, as well as a response without an entity, yields null.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            System.out.println(result);
            // The POST runs even when the fetch returned null, because String.format then writes
            // the text null as EPS_FINGERPRINT.
            new UpdateSecurePayTask().execute(result);
        }
    }

    private class UpdateSecurePayTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String fingerprint = params[0];

            String url = GATEWAY_URL;
            // Placeholders fill in order: result URL, CRN three times (CRN, payor, reference),
            // timestamp, card type, card number, expiry month, expiry year, CCV, fingerprint.
            String formatData = "EPS_MERCHANT=YOUR_MERCHANT_ID&EPS_TYPE=CRN&EPS_TXNTYPE=1&EPS_AMOUNT=1.00&EPS_STORE=true&EPS_STORETYPE=PAYOR&EPS_ACTION=addcrn&EPS_RESULTURL=%s/utilities/mobile_helpers/securepay_mobile_return.cfm&EPS_CRN=%s&EPS_PAYOR=%s&EPS_REFERENCEID=%s&EPS_TIMESTAMP=%s&EPS_CARDTYPE=%s&EPS_CARDNUMBER=%s&EPS_EXPIRYMONTH=%s&EPS_EXPIRYYEAR=%s&EPS_CCV=%s&EPS_FINGERPRINT=%s&EPS_REDIRECT=true";

            String param = String.format(formatData, "https://portal.example/mobile", CRN, CRN, CRN, timestamp, creditCard.getCardType(), creditCard.getCardNumber(),
                    creditCard.getExpireMonth(), creditCard.getExpireYear(), creditCard.getCcv(), fingerprint);
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);

            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

                // Turns the query string back into name/value pairs so UrlEncodedFormEntity can
                // percent-encode each value. A field whose value is empty splits into one element,
                // so index 1 throws and the catch returns null.
                String[] elements = param.split("&");
                for (String element : elements) {
                    nameValuePairs.add(new BasicNameValuePair(element.split("=")[0], element.split("=")[1]));
                }
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                // Execute HTTP Post Request
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();

                // Only logged; the body is returned whatever the status code.
                Log.d("Status line", "" + response.getStatusLine().getStatusCode());
                if (entity != null) {
                    InputStream instream = entity.getContent();

                    return Utils.convertStreamToString(instream);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pd != null) {
                pd.dismiss();
            }

            if (result != null) {
                // Any body containing OK counts as success: the message is replaced, and the
                // client keeps a masked number made of the first six and last three digits. For a
                // 16-digit number, that is indexes 0 to 5 and 13 to 15. Other bodies and null go
                // to the listener unchanged.
                if (result.contains("OK")) {
                    result = "Successfully Updated";
                    client.setAccountPan(String.format("%s...%s", creditCard.getCardNumber().substring(0, 6),
                            creditCard.getCardNumber().substring(creditCard.getCardNumber().length() - 3)));
                }
            }

            listener.onSubmitted(result);
            System.out.println(result);
        }

    }

    /**
     * Sends the same form as UpdateSecurePayTask, but as raw bytes over HttpsURLConnection with a
     * 15 s connect timeout and a 10 s read timeout. Values are not URL-encoded on this path.
     */
    private class UpdateSecurePayTask2 extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String fingerprint = params[0];

            String url = GATEWAY_URL;
            String formatData = "EPS_MERCHANT=YOUR_MERCHANT_ID&EPS_TYPE=CRN&EPS_TXNTYPE=1&EPS_AMOUNT=1.00&EPS_STORE=true&EPS_STORETYPE=PAYOR&EPS_ACTION=addcrn&EPS_RESULTURL=%s/utilities/mobile_helpers/securepay_mobile_return.cfm&EPS_CRN=%s&EPS_PAYOR=%s&EPS_REFERENCEID=%s&EPS_TIMESTAMP=%s&EPS_CARDTYPE=%s&EPS_CARDNUMBER=%s&EPS_EXPIRYMONTH=%s&EPS_EXPIRYYEAR=%s&EPS_CCV=%s&EPS_FINGERPRINT=%s&EPS_REDIRECT=true";

            String param = String.format(formatData, "https://portal.example/mobile", CRN, CRN, CRN, timestamp, creditCard.getCardType(), creditCard.getCardNumber(),
                    creditCard.getExpireMonth(), creditCard.getExpireYear(), creditCard.getCcv(), fingerprint);

            String res = null;
            try {
                byte[] postData = param.getBytes();

                URL urlObj = new URL(url);
                HttpsURLConnection conn = (HttpsURLConnection) urlObj.openConnection();

                conn.setReadTimeout(10000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                conn.setRequestProperty("Content-Lenght", postData.length + "");

                OutputStream out = new BufferedOutputStream(conn.getOutputStream());
                out.write(postData, 0, postData.length);

                InputStream ins = new BufferedInputStream(conn.getInputStream());
                res = Utils.convertStreamToString(ins);

                System.out.println(conn.getResponseCode());

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception drops a partly read body and reports null.
                res = null;
            }

            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            listener.onSubmitted(result);
            System.out.println(result);
        }

    }

}
