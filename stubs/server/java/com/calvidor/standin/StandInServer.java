/*
 * Stand-in for the carrier's servers, for runs and tests on this machine (HTTP on 127.0.0.1):
 * - the mobile API under /mobile (a working replacement, state in memory seeded from
 *   stubs/server/seed.json and rateData.json and changed by the calls),
 * - the sign-in service's access-token call under /passport (a plain stand-in),
 * - the ecgw SOAP gateway at /ecgw (a working replacement on the same state),
 * - the card fingerprint page at /portal and the payment gateway at /gateway (a plain stand-in
 *   for a billing service: it declines every card, and so every doTopup, unless a test calls
 *   approveCards(true)).
 * The app is pointed here by the calvidor.*.url system properties that configure() sets.
 */
package com.calvidor.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

public class StandInServer {
    private static StandInServer running;

    private final HttpServer http;
    private final JSONObject state;
    /** The packs on offer (assets/rateData.json), as the change-plan screen reads them. */
    private final String rateData;
    /** Every token an account has held, so that renewing an old one answers the current one. */
    private final Map<String, JSONObject> tokens = new HashMap<String, JSONObject>();
    private final Set<String> challenges = new HashSet<String>();
    private final Set<String> secrets = new HashSet<String>();
    /** The payment gateway declines every card unless a test's own call says otherwise. */
    private boolean approveCards;

    private StandInServer(String seedPath) throws IOException, JSONException {
        state = new JSONObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
        rateData = new String(Files.readAllBytes(Paths.get(seedPath).resolveSibling("rateData.json")), StandardCharsets.UTF_8);
        for (JSONObject account : accounts()) {
            tokens.put(account.getString("token"), account);
            JSONArray phones = account.getJSONArray("phone");
            for (int i = 0; i < phones.length(); i++) {
                JSONArray usage = phones.getJSONObject(i).optJSONArray("usage");
                for (int j = 0; usage != null && j < usage.length(); j++) {
                    placeInPeriod(account, usage.getJSONObject(j));
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                reply(exchange, 500, "text/plain", String.valueOf(e));
            }
        });
        http.start();
    }

    /** Starts the one server of this JVM (seeded from the data file) and points the app at it. */
    public static synchronized StandInServer configure() throws IOException, JSONException {
        if (running == null) {
            running = new StandInServer("stubs/server/seed.json");
            String base = "http://127.0.0.1:" + running.http.getAddress().getPort();
            System.setProperty("calvidor.api.url", base + "/mobile");
            System.setProperty("calvidor.passport.url", base + "/passport/");
            System.setProperty("calvidor.ecgw.url", base + "/ecgw");
            System.setProperty("calvidor.portal.url", base + "/portal");
            System.setProperty("calvidor.gateway.url", base + "/gateway");
        }
        return running;
    }

    /** For a test: whether the payment gateway approves the cards it is sent. */
    public synchronized void approveCards(boolean approve) {
        approveCards = approve;
    }

    // ---- state -------------------------------------------------------------------------------

    public synchronized List<JSONObject> accounts() {
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONArray array = state.optJSONArray("accounts");
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optJSONObject(i));
        }
        return list;
    }

    /** The account whose sign-in code this is, for tests to read its state. */
    public synchronized JSONObject account(String code) {
        for (JSONObject account : accounts()) {
            if (code.equals(account.optString("code"))) {
                return account;
            }
        }
        return null;
    }

    /** Issues a new long-term token for the account, as the real server does when one expires. */
    public synchronized String issueToken(String code) throws JSONException {
        JSONObject account = account(code);
        String token = account.getString("token").replaceAll("-\\d+$", "") + "-" + (tokens.size() + 1);
        account.put("token", token);
        tokens.put(token, account);
        return token;
    }

    private JSONObject accountByClientId(String clientid) {
        for (JSONObject account : accounts()) {
            if (numberText(clientid).equals(account.optJSONObject("client").optString("@id"))) {
                return account;
            }
        }
        return null;
    }

    private JSONObject accountByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** "52.0" and "52" name the same id. */
    private static String numberText(String value) {
        if (value == null) {
            return "";
        }
        return value.endsWith(".0") ? value.substring(0, value.length() - 2) : value.trim();
    }

    private JSONObject phoneById(String phoneid) throws JSONException {
        for (JSONObject account : accounts()) {
            JSONArray phones = account.getJSONArray("phone");
            for (int i = 0; i < phones.length(); i++) {
                if (numberText(phoneid).equals(phones.getJSONObject(i).optString("@id"))) {
                    return phones.getJSONObject(i);
                }
            }
        }
        return null;
    }

    private JSONObject accountOfPhone(JSONObject phone) throws JSONException {
        for (JSONObject account : accounts()) {
            JSONArray phones = account.getJSONArray("phone");
            for (int i = 0; i < phones.length(); i++) {
                if (phones.get(i) == phone) {
                    return account;
                }
            }
        }
        return null;
    }

    /** The account of the number, when a member's phone has it. */
    private JSONObject accountOfNumber(String number) throws JSONException {
        for (JSONObject account : accounts()) {
            JSONArray phones = account.getJSONArray("phone");
            for (int i = 0; i < phones.length(); i++) {
                if (number.equals(phones.getJSONObject(i).optString("phonenumber"))) {
                    return account;
                }
            }
        }
        return null;
    }

    /**
     * The current billing period's first day, as the app counts it: the bill day of this month
     * once it has come, else that of last month. The period ends the day before the next one.
     */
    private static Calendar periodStart(JSONObject account) {
        int billday = Math.max(1, account.optJSONObject("client").optInt("billday", 1));
        Calendar start = Calendar.getInstance();
        int today = start.get(Calendar.DAY_OF_MONTH);
        start.set(Calendar.DAY_OF_MONTH, 1);
        if (today < billday) {
            start.add(Calendar.MONTH, -1);
        }
        start.set(Calendar.DAY_OF_MONTH, Math.min(billday, start.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return start;
    }

    /** The last day of the period that starts on the day given. */
    private static Calendar periodEnd(Calendar start) {
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.DAY_OF_MONTH, -1);
        return end;
    }

    private static String day(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * A record dated by billing period ("periods_ago", then "day" days into that period) gets the
     * "days_ago" of that date, so that it falls in the same period whatever today is.
     */
    private static void placeInPeriod(JSONObject account, JSONObject record) throws JSONException {
        if (record.has("periods_ago")) {
            Calendar date = periodStart(account);
            date.add(Calendar.MONTH, -record.getInt("periods_ago"));
            date.add(Calendar.DAY_OF_MONTH, record.optInt("day"));
            long days = (Calendar.getInstance().getTimeInMillis() - date.getTimeInMillis()) / (24L * 60 * 60 * 1000);
            record.put("days_ago", days);
        }
    }

    /** When the record happened: "days_ago" before today at its "time". */
    private static String recordTime(JSONObject record) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, -record.optInt("days_ago"));
        return day(date) + " " + record.optString("time", "00:00:00");
    }

    /** The phone's usage records of the group (0 for all) from start to finish, both whole days. */
    private static List<JSONObject> records(JSONObject phone, int group, String start, String finish) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONArray usage = phone.optJSONArray("usage");
        for (int i = 0; usage != null && i < usage.length(); i++) {
            JSONObject record = usage.optJSONObject(i);
            String day = recordTime(record).substring(0, 10);
            if ((group == 0 || record.optInt("group") == group) && day.compareTo(start) >= 0 && day.compareTo(finish) <= 0) {
                list.add(record);
            }
        }
        return list;
    }

    private static final String[] GROUP_CODES = { "", "RP9", "RP12", "RP13", "RP10", "RP11" };
    /** Each group's name in call-log records, and the unit its records count in. */
    private static final String[] GROUP_NAMES = { "", "Voice", "Data", "SMS", "ONOA", "Intl" };
    private static final String[] GROUP_INCREMENTS = { "", "seconds", "KB", "SMS", "seconds", "seconds" };
    /** What a pack's limit counts in, as the call log's header shows it after the limit. */
    private static final String[] GROUP_DENOMINATIONS = { "", " min", " MB", " SMS", " min", " min" };
    /** What a pack's limit counts in the balance: seconds for minutes, KB for MB, one per SMS. */
    private static final int[] GROUP_UNITS = { 0, 60, 1024, 1, 60, 60 };

    /** What a record uses of its group's pack, in the balance's unit. */
    private static long used(JSONObject record) {
        switch (record.optInt("group")) {
            case 2:
                return record.optLong("kb");
            case 3:
                return 1;
            default:
                return record.optLong("seconds");
        }
    }

    private boolean sessionValid(JSONObject phone, String session) throws JSONException {
        JSONObject account = phone == null ? null : accountOfPhone(phone);
        return account != null && account.getString("session_var").equals(session);
    }

    private Set<String> memberNumbers() {
        Set<String> numbers = new HashSet<String>();
        JSONArray members = state.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) {
            numbers.add(members.optString(i));
        }
        return numbers;
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private synchronized void handle(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String body = read(exchange.getRequestBody());
        if (path.equals("/ecgw")) {
            reply(exchange, 200, "text/xml; charset=utf-8", soap(body));
        } else if (path.equals("/portal/utilities/mobile_helpers/getFingerprint.cfm")) {
            reply(exchange, 200, "text/plain", fingerprint(query.get("crn"), query.get("ts")));
        } else if (path.equals("/gateway")) {
            reply(exchange, 200, "text/plain", gateway(form(body)));
        } else if (path.startsWith("/passport/")) {
            reply(exchange, 200, "application/json", passport(path, query));
        } else if (path.startsWith("/mobile/")) {
            String answer = mobile(path.substring("/mobile".length()), query, body, exchange.getRequestMethod());
            if (answer == null) {
                reply(exchange, 404, "text/plain", "");
            } else {
                reply(exchange, 200, answer.startsWith("<") ? "text/xml" : "text/plain", answer);
            }
        } else {
            reply(exchange, 404, "text/plain", "");
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        // One exchange per connection, so that no client reuses one the server has let go.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    // ---- payment gateway (plain stand-in) ----------------------------------------------------

    /** The fingerprint of a card request: a digest of its reference and time. */
    private static String fingerprint(String crn, String timestamp) throws Exception {
        byte[] digest = java.security.MessageDigest.getInstance("SHA-1")
                .digest((crn + "|" + timestamp).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Declines, unless approving is on and the fingerprint is the one given for this request. */
    private String gateway(Map<String, String> form) throws Exception {
        boolean signed = fingerprint(form.get("EPS_CRN"), form.get("EPS_TIMESTAMP")).equals(form.get("EPS_FINGERPRINT"));
        // Approval here rests on the test switch and the fingerprint alone, and the card details
        // are never looked at, unlike a live card gateway, which decides by the card.
        if (approveCards && signed) {
            return "rescode=00&restext=Approved&summarycode=1&result=OK";
        }
        return "rescode=05&restext=Declined&summarycode=2";
    }

    // ---- sign-in service (plain stand-in) ---------------------------------------------------

    private String passport(String path, Map<String, String> query) throws JSONException {
        JSONObject answer = new JSONObject();
        if (path.endsWith("/oauth2.0/accessToken") && secrets.contains(query.get("client_secret"))) {
            JSONObject account = account(String.valueOf(query.get("code")));
            if (account != null) {
                answer.put("accessToken", new JSONObject().put("value", account.getString("token")));
            }
        }
        return answer.toString();
    }

    // ---- mobile API ---------------------------------------------------------------------------

    private String mobile(String path, Map<String, String> query, String body, String method) throws Exception {
        String[] parts = path.split("/");
        if (path.equals("/api/users/challenge")) {
            String challenge = UUID.randomUUID().toString();
            challenges.add(challenge);
            return challenge;
        }
        if (path.equals("/api/sso/s")) {
            String verification = query.get("verification");
            if (challenges.isEmpty() || verification == null || !verification.matches("[0-9a-f]{32}")) {
                return "";
            }
            String secret = UUID.randomUUID().toString();
            secrets.add(secret);
            return secret;
        }
        if (parts.length == 4 && parts[2].equals("renewLongTermToken")) {
            JSONObject account = accountByToken(parts[3]);
            return account == null ? "no" : account.getString("token");
        }
        if (parts.length == 4 && parts[2].equals("checkemail")) {
            JSONObject account = accountByToken(parts[3]);
            for (JSONObject other : accounts()) {
                if (other != account && other.getJSONObject("client").optString("emailaddress").equalsIgnoreCase(query.get("email"))) {
                    return "no";
                }
            }
            return "yes";
        }
        if (parts.length == 4 && parts[2].equals("validToken")) {
            JSONObject account = accountByToken(parts[3]);
            return account != null && account.getString("token").equals(parts[3]) ? "yes" : "no";
        }
        if (path.equals("/assets/rateData.json")) {
            return rateData;
        }
        if (parts.length == 4 && parts[2].equals("recommendations")) {
            JSONObject phone = phoneById(parts[3]);
            return phone == null ? null : recommendations(phone).toString();
        }
        if (parts.length == 5 && parts[2].equals("rewards")) {
            return new JSONObject().put("data", parts[3].equals("earnrate") ? 1.0 : 0.01).toString();
        }
        if (parts.length >= 4 && parts[2].equals("users")) {
            JSONObject account = accountByToken(parts[3]);
            if (account == null || !account.getString("token").equals(parts[3])) {
                return null;
            }
            if (parts.length == 5 && parts[4].equals("rewardpoints")) {
                return new JSONObject().put("data", account.getInt("points")).toString();
            }
            if (parts.length == 4 && method.equals("GET")) {
                return loginDocument(account);
            }
            if (parts.length == 4) {
                return updateUser(account, form(body));
            }
            JSONObject phone = parts.length >= 6 && parts[4].equals("phones") ? phoneById(parts[5]) : null;
            if (phone == null || accountOfPhone(phone) != account) {
                return null;
            }
            if (parts.length == 6 && "redeemYPointCredit".equals(form(body).get("action"))) {
                return redeem(account, phone, form(body));
            }
            if (parts.length == 7 && parts[6].equals("plans")) {
                return savePlans(account, phone, new JSONObject(body));
            }
        }
        return null;
    }

    /** A new email, or a new password when the old one sent is the account's. */
    private String updateUser(JSONObject account, Map<String, String> form) throws JSONException {
        JSONObject client = account.getJSONObject("client");
        if (form.containsKey("password")) {
            if (!account.getString("password").equals(form.get("old_password"))) {
                return new JSONObject().put("success", false).put("message", "Old password is not correct").toString();
            }
            account.put("password", form.get("password"));
            client.put("pswd", form.get("password"));
        }
        if (form.containsKey("email")) {
            client.put("emailaddress", form.get("email"));
        }
        return new JSONObject().put("success", true).toString();
    }

    private static final double REDEEM_RATE = 0.01;

    /** Takes the points from the account and credits their value to the phone. */
    private String redeem(JSONObject account, JSONObject phone, Map<String, String> form) throws JSONException {
        int points = Integer.parseInt(String.valueOf(form.get("points")));
        JSONObject answer = new JSONObject();
        if (!account.getString("session_var").equals(form.get("sessionvar"))) {
            return answer.put("success", false).put("message", "Error: session is not valid").toString();
        }
        if (points <= 0 || points > account.getInt("points")) {
            return answer.put("success", false).put("message", "Error: not enough points").toString();
        }
        account.put("points", account.getInt("points") - points);
        credit(account, phone, points * REDEEM_RATE);
        return answer.put("success", true).put("message", "Redeemed " + points + " points").toString();
    }

    /** Money paid onto a phone: a postpaid account's debt goes down, a prepaid phone's credit up. */
    private static void credit(JSONObject account, JSONObject phone, double amount) throws JSONException {
        if ("1".equals(phone.optString("billing_type"))) {
            JSONObject client = account.getJSONObject("client");
            client.put("account_balance", String.format(Locale.ROOT, "%.2f", client.optDouble("account_balance", 0) + amount));
        } else {
            JSONObject balance = phone.getJSONObject("balance");
            balance.put("RealBalance", String.format(Locale.ROOT, "%.2f", balance.optDouble("RealBalance", 0) + amount));
        }
    }

    private static final String[] PACK_NAMES = { "", "voice", "data", "sms", "", "intvoice" };

    /** The packs of the group on offer, from the rate data. */
    private JSONArray packs(int group) throws JSONException {
        JSONObject sets = new JSONObject(rateData).getJSONObject("calcDataSet");
        return sets.has(PACK_NAMES[group]) ? sets.getJSONObject(PACK_NAMES[group]).getJSONArray("values") : new JSONArray();
    }

    /** What the phone used of the group this period, in the packs' unit: minutes, MB or messages. */
    private long usedThisPeriod(JSONObject phone, int group) throws JSONException {
        long used = usedInPeriod(accountOfPhone(phone), phone, group);
        return group == 3 ? used : (used + GROUP_UNITS[group] - 1) / GROUP_UNITS[group];
    }

    /** What the phone used of the group in the account's current period, in the balance's unit. */
    private static long usedInPeriod(JSONObject account, JSONObject phone, int group) {
        Calendar start = periodStart(account);
        long used = 0;
        for (JSONObject record : records(phone, group, day(start), day(periodEnd(start)))) {
            used += used(record);
        }
        return used;
    }

    /**
     * Per pack type, the cheapest pack that covers this period's use (PAYG when nothing was
     * used); the unlimited one when no pack does.
     */
    private JSONObject recommendations(JSONObject phone) throws JSONException {
        JSONObject answer = new JSONObject();
        for (int group : new int[] { 1, 2, 3, 5 }) {
            long used = usedThisPeriod(phone, group);
            JSONObject best = null;
            JSONObject unlimited = null;
            JSONArray packs = packs(group);
            for (int i = 0; i < packs.length(); i++) {
                JSONObject pack = packs.getJSONObject(i);
                if (pack.optBoolean("unlimited")) {
                    unlimited = pack;
                } else if (pack.getLong("label") >= used && (best == null || pack.getDouble("value") < best.getDouble("value"))) {
                    best = pack;
                }
            }
            best = best == null ? unlimited : best;
            if (best != null) {
                answer.put(GROUP_CODES[group], best.getInt("plan_id"));
            }
        }
        return answer;
    }

    /**
     * Each chosen pack becomes the phone's pending pack of its type (no expiry until it starts);
     * choosing the current pack, or PAYG, drops the pending one.
     */
    private String savePlans(JSONObject account, JSONObject phone, JSONObject chosen) throws JSONException {
        if (!account.getString("session_var").equals(chosen.optString("sessionvar"))) {
            return new JSONObject().put("success", false).put("message", "Session is not valid").toString();
        }
        JSONArray plans = phone.optJSONArray("productplan");
        plans = plans == null ? new JSONArray() : plans;
        for (int group : new int[] { 1, 2, 3, 5 }) {
            String code = GROUP_CODES[group];
            if (!chosen.has(code)) {
                continue;
            }
            int id = Integer.parseInt(chosen.getString(code));
            boolean current = false;
            JSONArray kept = new JSONArray();
            for (int i = 0; i < plans.length(); i++) {
                JSONObject plan = plans.getJSONObject(i);
                boolean pending = "".equals(plan.optString("expiry", null));
                current |= !pending && code.equals(plan.optString("code")) && plan.getInt("@id") == id;
                if (!(pending && code.equals(plan.optString("code")))) {
                    kept.put(plan);
                }
            }
            JSONArray packs = packs(group);
            for (int i = 0; i < packs.length() && id != 0 && !current; i++) {
                JSONObject pack = packs.getJSONObject(i);
                if (pack.getInt("plan_id") == id) {
                    boolean unlimited = pack.optBoolean("unlimited");
                    kept.put(new JSONObject().put("@id", String.valueOf(id)).put("amount", pack.getString("value"))
                            .put("code", code).put("name", PACK_NAMES[group] + " " + pack.getString("label"))
                            .put("partition_incl_text", unlimited ? "35791394" : pack.getString("label"))
                            .put("autorenewal", "auto").put("expiry", ""));
                }
            }
            plans = kept;
        }
        phone.put("productplan", plans);
        return new JSONObject().put("success", true).put("message", "Plan saved").toString();
    }

    /** The doLoginReturn document built from the account's current state. */
    private String loginDocument(JSONObject account) throws JSONException {
        StringBuilder xml = new StringBuilder("<response>");
        element(xml, "client", account.getJSONObject("client"));
        JSONArray phones = account.getJSONArray("phone");
        for (int i = 0; i < phones.length(); i++) {
            element(xml, "phone", withBalance(account, phones.getJSONObject(i)));
        }
        leaf(xml, "session_var", account.getString("session_var"));
        leaf(xml, "long_term_access_token", account.getString("token"));
        xml.append("</response>");
        return envelope("doLoginResponse", "<doLoginReturn>" + xml + "</doLoginReturn>");
    }

    /**
     * The phone with its balance element worked out for the current period: each pack's limit
     * less what the period's records used of it, the period's total cost, the credit's expiry at
     * the period's end, and for postpaid phones the next bill date.
     */
    private JSONObject withBalance(JSONObject account, JSONObject stored) throws JSONException {
        JSONObject phone = new JSONObject(stored.toString());
        phone.remove("usage");
        phone.remove("boltons");
        JSONObject balance = phone.getJSONObject("balance");
        Calendar start = periodStart(account);
        Calendar end = periodEnd(start);
        double cost = 0;
        for (JSONObject record : records(stored, 0, day(start), day(end))) {
            cost += record.optDouble("cost");
        }
        balance.put("totalusage", String.format(Locale.ROOT, "%.2f", cost));
        balance.put("expirydate", day(end));
        balance.put("credit_expirydate", day(end));
        JSONArray plans = phone.optJSONArray("productplan");
        for (int i = 0; plans != null && i < plans.length(); i++) {
            JSONObject plan = plans.getJSONObject(i);
            if (!plan.has("expiry")) {
                plan.put("expiry", new SimpleDateFormat("dd-MM-yyyy").format(end.getTime()));
            }
            int group = java.util.Arrays.asList(GROUP_CODES).indexOf(plan.getString("code"));
            if (group > 0) {
                plan.put("denomination_text", GROUP_DENOMINATIONS[group]);
                long left = plan.getLong("partition_incl_text") * GROUP_UNITS[group] - usedInPeriod(account, stored, group);
                balance.put(GROUP_CODES[group], String.valueOf(left));
            }
        }
        if ("1".equals(phone.optString("billing_type"))) {
            end.add(Calendar.DAY_OF_MONTH, 1);
            balance.put("nextbilldate", "'" + day(end) + " 00:00:00'");
        }
        return phone;
    }

    // ---- ecgw SOAP gateway --------------------------------------------------------------------

    private String soap(String body) throws Exception {
        XmlPullParser parser = new KXmlParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)), "UTF-8");
        String operation = null;
        Map<String, String> params = new LinkedHashMap<String, String>();
        int depth = 0;
        int event = parser.getEventType();
        String current = null;
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                depth++;
                if (depth == 3) {
                    operation = parser.getName();
                } else if (depth == 4) {
                    current = parser.getName();
                    params.put(current, "");
                }
            } else if (event == XmlPullParser.TEXT && depth == 4 && current != null) {
                params.put(current, params.get(current) + parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
            event = parser.next();
        }
        if ("editClient".equals(operation)) {
            return editClient(params);
        }
        if ("generatebulkNumber".equals(operation)) {
            return generatebulkNumber(params);
        }
        if ("getDetailedUsage".equals(operation)) {
            return getDetailedUsage(params);
        }
        if ("getCallLog".equals(operation)) {
            return getCallLog(params);
        }
        if ("doTopup".equals(operation)) {
            return doTopup(params);
        }
        if ("editService".equals(operation)) {
            return editService(params);
        }
        if ("makeRecommedation".equals(operation)) {
            return makeRecommedation(params);
        }
        if ("getBoltons".equals(operation)) {
            return getBoltons();
        }
        if ("addPartition".equals(operation)) {
            return addPartition(params);
        }
        if ("modifyDiverts".equals(operation)) {
            return phoneOption(params, "modifyDiverts", "speech_telephony_");
        }
        if ("psmsModifyLimits".equals(operation)) {
            params.put("psms_spend", params.remove("new_limit"));
            return phoneOption(params, "psmsModifyLimits", "");
        }
        if ("setMainPhone".equals(operation)) {
            return setMainPhone(params);
        }
        if ("switchTo4G".equals(operation)) {
            return switchTo4G(params);
        }
        if ("getFriendsConnections".equals(operation)) {
            return getFriendsConnections(params);
        }
        if ("getAllFriends".equals(operation)) {
            return getAllFriends(params);
        }
        if ("searchPeople".equals(operation)) {
            return searchPeople(params);
        }
        if ("requestConnection".equals(operation)) {
            return requestConnection(params);
        }
        if ("sendInvite".equals(operation)) {
            return sendInvite(params);
        }
        if ("getActivityFeed".equals(operation)) {
            return getActivityFeed(params);
        }
        return fault("Server", "Unknown operation " + operation);
    }

    /** The record's names for the editClient fields that the request names otherwise. */
    private static final Map<String, String> CLIENT_FIELDS = new HashMap<String, String>();
    static {
        String[] names = { "clienttitle", "title", "firstName", "firstname", "lastName", "lastname", "unitNumber", "crnt_unit_no",
                "streetNumber", "crnt_street_no", "streetName", "crnt_street_name", "streetType", "crnt_street_type",
                "daytime_phone", "daytimephone", "password", "pswd" };
        for (int i = 0; i < names.length; i += 2) {
            CLIENT_FIELDS.put(names[i], names[i + 1]);
        }
    }

    /** Stores each field sent; null, "" and " " leave a field as it is. */
    private String editClient(Map<String, String> params) throws JSONException {
        JSONObject account = accountByClientId(params.get("clientid"));
        if (account == null) {
            return fault("Client", "Unknown client " + params.get("clientid"));
        }
        JSONObject client = account.getJSONObject("client");
        for (Map.Entry<String, String> param : params.entrySet()) {
            String value = param.getValue();
            if (!param.getKey().equals("clientid") && value != null && !value.trim().isEmpty()) {
                String key = CLIENT_FIELDS.containsKey(param.getKey()) ? CLIENT_FIELDS.get(param.getKey()) : param.getKey();
                client.put(key, value);
            }
        }
        StringBuilder xml = new StringBuilder("<editClientReturn><Acknowledgement>");
        leaf(xml, "CurrentDateTime", now());
        leaf(xml, "session_var", account.getString("session_var"));
        xml.append("</Acknowledgement></editClientReturn>");
        return envelope("editClientResponse", xml.toString());
    }

    /** The numbers sent that belong to members. */
    private String generatebulkNumber(Map<String, String> params) {
        Set<String> members = memberNumbers();
        StringBuilder xml = new StringBuilder("<generatebulkNumberReturn>");
        for (String number : String.valueOf(params.get("numbers")).split(",")) {
            if (members.contains(number.trim())) {
                xml.append("<item>");
                leaf(xml, "phonenumber", number.trim());
                leaf(xml, "status_value", "1");
                leaf(xml, "status_description", "member");
                xml.append("</item>");
            }
        }
        xml.append("</generatebulkNumberReturn>");
        return envelope("generatebulkNumberResponse", xml.toString());
    }

    private static String securityError(String operation) {
        return envelope(operation + "Response", "<" + operation + "Return><response><value>"
                + "SECURITY ERROR - Session is not valid</value></response></" + operation + "Return>");
    }

    /**
     * Per number the phone reached, the totals of its records of the group in the dates sent:
     * members first (the id is their client id), then the others, each by its total, largest
     * first.
     */
    private String getDetailedUsage(Map<String, String> params) throws JSONException {
        JSONObject phone = phoneById(params.get("phoneid"));
        if (!sessionValid(phone, params.get("session_var"))) {
            return securityError("getDetailedUsage");
        }
        int group = Integer.parseInt(numberText(params.get("groupid")));
        final Map<String, long[]> totals = new LinkedHashMap<String, long[]>();
        final Map<String, Double> costs = new HashMap<String, Double>();
        for (JSONObject record : records(phone, group, params.get("startdate"), params.get("finishdate"))) {
            String number = record.optString("number");
            if (!totals.containsKey(number)) {
                totals.put(number, new long[3]);
                costs.put(number, 0.0);
            }
            long[] total = totals.get(number);
            total[0]++;
            total[1] += record.optLong("seconds");
            total[2] += record.optLong("kb");
            costs.put(number, costs.get(number) + record.optDouble("cost"));
        }
        final List<String> numbers = new ArrayList<String>(totals.keySet());
        final Map<String, JSONObject> members = new HashMap<String, JSONObject>();
        for (String number : numbers) {
            JSONObject member = accountOfNumber(number);
            if (member != null) {
                members.put(number, member);
            }
        }
        Collections.sort(numbers, (a, b) -> {
            if (members.containsKey(a) != members.containsKey(b)) {
                return members.containsKey(a) ? -1 : 1;
            }
            int measure = group == 2 ? 2 : group == 3 ? 0 : 1;
            return Long.compare(totals.get(b)[measure], totals.get(a)[measure]);
        });
        StringBuilder xml = new StringBuilder("<getDetailedUsageReturn><response>");
        for (int i = 0; i < numbers.size(); i++) {
            String number = numbers.get(i);
            JSONObject member = members.get(number);
            JSONObject client = member == null ? new JSONObject() : member.getJSONObject("client");
            long[] total = totals.get(number);
            xml.append("<item friendid=\"").append(member == null ? 1000 + i : client.getInt("@id")).append("\">");
            leaf(xml, "firstname", client.optString("firstname"));
            leaf(xml, "lastname", client.optString("lastname"));
            leaf(xml, "phonenumber", number);
            leaf(xml, "grouptype", String.valueOf(group));
            leaf(xml, "phoneid", phone.getString("@id"));
            leaf(xml, "numofrecords", String.valueOf(total[0]));
            leaf(xml, "seconds", String.valueOf(total[1]));
            leaf(xml, "totalcost", String.format(Locale.ROOT, "%.2f", costs.get(number)));
            leaf(xml, "data_in_kb", String.valueOf(total[2]));
            xml.append("</item>");
        }
        xml.append("</response></getDetailedUsageReturn>");
        return envelope("getDetailedUsageResponse", xml.toString());
    }

    /**
     * The phone's records in the dates sent, newest first: of the group named ("All" for every
     * group, "PAYG" for those that cost), with the number searched for when one is sent, "limit"
     * of them from the 1-based "offset".
     */
    private String getCallLog(Map<String, String> params) throws JSONException {
        JSONObject phone = phoneById(params.get("phoneid"));
        if (!sessionValid(phone, params.get("session_var"))) {
            return securityError("getCallLog");
        }
        String groupName = String.valueOf(params.get("group_type"));
        int group = groupName.equals("Calvidor Voice") ? 4 : groupName.equals("DATA") ? 2
                : Math.max(0, java.util.Arrays.asList(GROUP_NAMES).indexOf(groupName));
        String bparty = params.get("bparty_search");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject record : records(phone, group, params.get("startdate"), params.get("finishdate"))) {
            if ((bparty == null || bparty.isEmpty() || bparty.equals(record.optString("number")))
                    && (!groupName.equals("PAYG") || record.optDouble("cost") > 0)) {
                found.add(record);
            }
        }
        Collections.sort(found, (a, b) -> recordTime(b).compareTo(recordTime(a)));
        JSONObject account = accountOfPhone(phone);
        JSONObject client = account.getJSONObject("client");
        StringBuilder xml = new StringBuilder("<getCallLogReturn><response>");
        leaf(xml, "clientid", client.getString("@id"));
        leaf(xml, "firstname", client.optString("firstname"));
        leaf(xml, "lastname", client.optString("lastname"));
        leaf(xml, "billday", client.optString("billday"));
        leaf(xml, "start_date", String.valueOf(params.get("startdate")));
        leaf(xml, "finish_date", String.valueOf(params.get("finishdate")));
        leaf(xml, "usageCount", String.valueOf(found.size()));
        leaf(xml, "session_var", account.getString("session_var"));
        int offset = Math.max(1, Integer.parseInt(numberText(params.get("offset"))));
        int limit = Integer.parseInt(numberText(params.get("limit")));
        for (int i = offset - 1; i < found.size() && i < offset - 1 + limit; i++) {
            JSONObject record = found.get(i);
            int recordGroup = record.optInt("group");
            xml.append("<cdrecord>");
            leaf(xml, "cellular_number", record.optString("number"));
            leaf(xml, "origin", phone.getString("phonenumber"));
            leaf(xml, "destination", record.optString("number"));
            leaf(xml, "increment", GROUP_INCREMENTS[recordGroup]);
            leaf(xml, "record_type", String.valueOf(recordGroup));
            leaf(xml, "calculatedcost", String.format(Locale.ROOT, "%.2f", record.optDouble("cost", 0)));
            leaf(xml, "call_duration", String.valueOf(used(record)));
            leaf(xml, "calltype", record.optString("category", "Personal"));
            leaf(xml, "starttime", recordTime(record));
            leaf(xml, "invoiced", "0");
            leaf(xml, "invoiceno", "0");
            leaf(xml, "grouptype", GROUP_NAMES[recordGroup]);
            xml.append("</cdrecord>");
        }
        xml.append("</response></getCallLogReturn>");
        return envelope("getCallLogResponse", xml.toString());
    }

    /** Pays the amount onto the phone and takes the points used from the account, once the card is approved. */
    private String doTopup(Map<String, String> params) throws JSONException {
        JSONObject phone = phoneById(params.get("phoneid"));
        String result;
        if (phone == null) {
            result = "Error - Unknown phone " + params.get("phoneid");
        } else if (!sessionValid(phone, params.get("session_var"))) {
            result = "Error - SECURITY ERROR - Session is not valid";
        } else if (!approveCards) {
            // The card is charged through the payment gateway, which declines unless approving is on.
            result = "Error - Payment declined";
        } else {
            JSONObject account = accountOfPhone(phone);
            double amount = Double.parseDouble(String.valueOf(params.get("amount")));
            int points = Integer.parseInt(numberText(params.get("points")).isEmpty() ? "0" : numberText(params.get("points")));
            if (amount <= 0 || points < 0 || points > account.getInt("points")) {
                result = "Error - Amount or points not valid";
            } else {
                account.put("points", account.getInt("points") - points);
                credit(account, phone, amount);
                result = String.format(Locale.ROOT, "Payment of $%.2f received", amount);
            }
        }
        StringBuilder xml = new StringBuilder("<doTopupReturn><response>");
        leaf(xml, "Result", result);
        leaf(xml, "CurrentDateTime", now());
        xml.append("</response></doTopupReturn>");
        return envelope("doTopupResponse", xml.toString());
    }

    /** Stores on the phone each field sent; an empty one leaves the phone's as it is. */
    private String editService(Map<String, String> params) throws JSONException {
        JSONObject phone = phoneById(params.get("phoneid"));
        if (!sessionValid(phone, params.get("session_var"))) {
            return fault("Client", "SECURITY ERROR - Session is not valid");
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            String key = param.getKey();
            if (!key.equals("phoneid") && !key.equals("session_var") && param.getValue() != null && !param.getValue().isEmpty()) {
                phone.put(key, param.getValue());
            }
        }
        StringBuilder xml = new StringBuilder("<editServiceReturn><Acknowledgement>");
        leaf(xml, "Message", "Your service has been updated");
        leaf(xml, "CurrentDateTime", now());
        xml.append("</Acknowledgement></editServiceReturn>");
        return envelope("editServiceResponse", xml.toString());
    }

    /** Stores on the phone each value sent, under the phone record's name for it. */
    private String phoneOption(Map<String, String> params, String operation, String prefix) throws JSONException {
        JSONObject phone = phoneById(params.get("phoneid"));
        if (!sessionValid(phone, params.get("session_var"))) {
            return fault("Client", "SECURITY ERROR - Session is not valid");
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!param.getKey().equals("phoneid") && !param.getKey().equals("session_var") && param.getValue() != null) {
                phone.put(prefix + param.getKey(), numberText(param.getValue()));
            }
        }
        return envelope(operation + "Response", "<" + operation + "Result><Message>Done</Message></" + operation + "Result>");
    }

    private String setMainPhone(Map<String, String> params) throws JSONException {
        JSONObject phone = phoneById(params.get("phoneid"));
        if (!sessionValid(phone, params.get("session_var"))) {
            return fault("Client", "SECURITY ERROR - Session is not valid");
        }
        accountOfPhone(phone).getJSONObject("client").put("fkphoneid_main", phone.getString("@id"));
        return envelope("setMainPhoneResponse", "<setMainPhoneResult><Message>Done</Message></setMainPhoneResult>");
    }

    /**
     * Moves the phone to a 4G plan, under a new service id, and answers the client, the old and
     * the new id and a message id (1: done).
     */
    private String switchTo4G(Map<String, String> params) throws JSONException {
        JSONObject phone = phoneById(params.get("phoneid"));
        if (!sessionValid(phone, params.get("session_var"))) {
            return fault("Client", "SECURITY ERROR - Session is not valid");
        }
        String old = phone.getString("@id");
        String id = String.valueOf(Integer.parseInt(old) + 100);
        phone.put("@id", id);
        phone.put("fkplanid", "4");
        JSONObject client = accountOfPhone(phone).getJSONObject("client");
        if (old.equals(client.optString("fkphoneid_main"))) {
            client.put("fkphoneid_main", id);
        }
        return envelope("switchTo4GResponse", "<switchTo4GReturn><clientid><value>" + client.getString("@id")
                + "</value></clientid><oldphoneid><value>" + old + "</value></oldphoneid><phoneid><value>" + id
                + "</value></phoneid><messageid><value>1</value></messageid></switchTo4GReturn>");
    }

    private static final int[] BOLTON_TYPES = { 0, 9, 10, 11, 12, 13 };

    private List<JSONObject> boltons() {
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONArray boltons = state.optJSONArray("boltons");
        for (int i = 0; boltons != null && i < boltons.length(); i++) {
            list.add(boltons.optJSONObject(i));
        }
        return list;
    }

    /**
     * For each group the phone used this period beyond half its pack, or with no pack, the
     * smallest bolt-on of that group.
     */
    private String makeRecommedation(Map<String, String> params) throws JSONException {
        JSONObject phone = phoneById(params.get("phoneid"));
        if (phone == null) {
            return fault("Client", "Unknown phone " + params.get("phoneid"));
        }
        StringBuilder xml = new StringBuilder("<makeRecommedationReturn><response>");
        for (int group = 1; group < GROUP_CODES.length; group++) {
            long used = usedThisPeriod(phone, group);
            long limit = 0;
            JSONArray plans = phone.optJSONArray("productplan");
            for (int i = 0; plans != null && i < plans.length(); i++) {
                if (GROUP_CODES[group].equals(plans.getJSONObject(i).optString("code"))) {
                    limit = plans.getJSONObject(i).getLong("partition_incl_text");
                }
            }
            JSONObject smallest = null;
            for (JSONObject bolton : boltons()) {
                if (bolton.getInt("product_type") == BOLTON_TYPES[group]
                        && (smallest == null || bolton.getDouble("amount") < smallest.getDouble("amount"))) {
                    smallest = bolton;
                }
            }
            if (used > 0 && used * 2 > limit && smallest != null) {
                xml.append("<item id=\"").append(escape(smallest.getString("plan_code"))).append("\">");
                leaf(xml, "partitionid", smallest.getString("@id"));
                xml.append("</item>");
            }
        }
        xml.append("</response></makeRecommedationReturn>");
        return envelope("makeRecommedationResponse", xml.toString());
    }

    private String getBoltons() throws JSONException {
        StringBuilder xml = new StringBuilder("<getBoltonsReturn><response>");
        for (JSONObject bolton : boltons()) {
            element(xml, "item", bolton);
        }
        xml.append("</response></getBoltonsReturn>");
        return envelope("getBoltonsResponse", xml.toString());
    }

    /** Adds the bolt-on to the phone. */
    private String addPartition(Map<String, String> params) throws JSONException {
        JSONObject phone = phoneById(params.get("phoneid"));
        if (!sessionValid(phone, params.get("session_var"))) {
            return fault("Client", "SECURITY ERROR - Session is not valid");
        }
        JSONObject bolton = null;
        for (JSONObject candidate : boltons()) {
            if (candidate.getString("@id").equals(params.get("partitionid"))) {
                bolton = candidate;
            }
        }
        if (bolton == null) {
            return fault("Client", "Unknown bolt-on " + params.get("partitionid"));
        }
        if (!phone.has("boltons")) {
            phone.put("boltons", new JSONArray());
        }
        JSONArray added = phone.getJSONArray("boltons");
        added.put(new JSONObject().put("id", bolton.getString("@id")).put("renew", String.valueOf(params.get("partition_renew"))));
        StringBuilder xml = new StringBuilder("<addPartitionReturn><response>");
        leaf(xml, "Result", "Added " + bolton.getString("product_name"));
        leaf(xml, "source", "app");
        leaf(xml, "thispartitionid", phone.getString("@id") + "-" + added.length());
        leaf(xml, "CurrentDateTime", now());
        leaf(xml, "session_var", String.valueOf(params.get("session_var")));
        xml.append("</response></addPartitionReturn>");
        return envelope("addPartitionResponse", xml.toString());
    }

    private static JSONArray list(JSONObject owner, String key) throws JSONException {
        if (!owner.has(key)) {
            owner.put(key, new JSONArray());
        }
        return owner.getJSONArray(key);
    }

    /** A member as a friend element: the client id, the names and the main phone. */
    private static void member(StringBuilder xml, String name, JSONObject member, String relationship) throws JSONException {
        JSONObject client = member.getJSONObject("client");
        xml.append('<').append(name).append(" id=\"").append(client.getString("@id")).append("\">");
        leaf(xml, "first_name", client.optString("firstname"));
        leaf(xml, "last_name", client.optString("lastname"));
        leaf(xml, "relationship_name", relationship);
        leaf(xml, "main_phone", member.getJSONArray("phone").getJSONObject(0).getString("phonenumber"));
        xml.append("</").append(name).append('>');
    }

    /** The account's connections, then the members it has asked to connect with (pending). */
    private String getFriendsConnections(Map<String, String> params) throws JSONException {
        JSONObject account = accountByClientId(params.get("clientid"));
        if (account == null) {
            return fault("Client", "Unknown client " + params.get("clientid"));
        }
        StringBuilder xml = new StringBuilder("<getFriendsConnectionsReturn><response><connected_with>");
        JSONArray friends = list(account, "friends");
        for (int i = 0; i < friends.length(); i++) {
            JSONObject friend = friends.getJSONObject(i);
            if ("1".equals(friend.optString("connected"))) {
                xml.append("<friend_client id=\"").append(friend.getString("@id")).append("\">");
                for (String key : new String[] { "first_name", "last_name", "relationship_name", "main_phone" }) {
                    leaf(xml, key, friend.optString(key));
                }
                xml.append("</friend_client>");
            }
        }
        xml.append("</connected_with><connected_to>");
        JSONArray requests = list(account, "requests");
        for (int i = 0; i < requests.length(); i++) {
            member(xml, "friend_client", accountByClientId(requests.getString(i)), "Pending");
        }
        xml.append("</connected_to></response></getFriendsConnectionsReturn>");
        return envelope("getFriendsConnectionsResponse", xml.toString());
    }

    /** The account's friends in other networks, with how many of them are connected. */
    private String getAllFriends(Map<String, String> params) throws JSONException {
        JSONObject account = accountByClientId(params.get("clientid"));
        if (account == null) {
            return fault("Client", "Unknown client " + params.get("clientid"));
        }
        JSONArray friends = list(account, "friends");
        int connected = 0;
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < friends.length(); i++) {
            JSONObject friend = friends.getJSONObject(i);
            connected += "1".equals(friend.optString("connected")) ? 1 : 0;
            entries.append("<friend id=\"").append(friend.getString("@id")).append("\">");
            for (String key : new String[] { "first_name", "last_name", "email_add", "connected", "friendtypeid" }) {
                leaf(entries, key, friend.optString(key));
            }
            entries.append("</friend>");
        }
        StringBuilder xml = new StringBuilder("<getAllFriendsReturn><response><friends>");
        leaf(xml, "total_email_calvidor", String.valueOf(friends.length() - connected));
        leaf(xml, "total_fb_friends_connected_calvidor", String.valueOf(connected));
        xml.append(entries).append("</friends></response></getAllFriendsReturn>");
        return envelope("getAllFriendsResponse", xml.toString());
    }

    /** Members whose first or last name holds the word, by name, "limit" of them from "offset". */
    private String searchPeople(Map<String, String> params) throws JSONException {
        final String word = String.valueOf(params.get("searchWord")).toLowerCase();
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject account : accounts()) {
            JSONObject client = account.getJSONObject("client");
            if ((client.optString("firstname") + " " + client.optString("lastname")).toLowerCase().contains(word)) {
                found.add(account);
            }
        }
        Collections.sort(found, (a, b) -> a.optJSONObject("client").optString("firstname")
                .compareTo(b.optJSONObject("client").optString("firstname")));
        int offset = Integer.parseInt(numberText(params.get("offset")));
        int limit = Integer.parseInt(numberText(params.get("limit")));
        StringBuilder xml = new StringBuilder("<searchPeopleReturn><response>");
        for (int i = offset; i < found.size() && i < offset + limit; i++) {
            JSONObject client = found.get(i).getJSONObject("client");
            xml.append("<search_client id=\"").append(client.getString("@id")).append("\">");
            leaf(xml, "firstname", client.optString("firstname"));
            leaf(xml, "lastname", client.optString("lastname"));
            leaf(xml, "main_phone", found.get(i).getJSONArray("phone").getJSONObject(0).getString("phonenumber"));
            xml.append("</search_client>");
        }
        xml.append("</response></searchPeopleReturn>");
        return envelope("searchPeopleResponse", xml.toString());
    }

    /** Stores the request; the account's next connections list shows it as pending. */
    private String requestConnection(Map<String, String> params) throws JSONException {
        JSONObject account = accountByClientId(params.get("mainid"));
        JSONObject guest = accountByClientId(params.get("guestid"));
        if (account == null || guest == null) {
            return fault("Client", "Unknown member " + params.get("guestid"));
        }
        JSONArray requests = list(account, "requests");
        if (!requests.toString().contains("\"" + guest.getJSONObject("client").getString("@id") + "\"")) {
            requests.put(guest.getJSONObject("client").getString("@id"));
        }
        StringBuilder xml = new StringBuilder("<requestConnectionReturn><response>");
        leaf(xml, "Added", "1");
        xml.append("</response></requestConnectionReturn>");
        return envelope("requestConnectionResponse", xml.toString());
    }

    /** Records an invitation, and a feed entry, for each recipient in the comma-separated list. */
    private String sendInvite(Map<String, String> params) throws JSONException {
        JSONObject account = accountByClientId(params.get("clientid"));
        if (account == null) {
            return fault("Client", "Unknown client " + params.get("clientid"));
        }
        String type = numberText(params.get("friendtypeid"));
        JSONArray invitations = list(account, "invitations");
        JSONArray feed = list(account, "feed");
        String[] recipients = String.valueOf(params.get("recipients")).split(",");
        String time = new SimpleDateFormat("HH:mm").format(new Date());
        for (String recipient : recipients) {
            invitations.put(new JSONObject().put("recipient", recipient).put("friendtypeid", type)
                    .put("message", String.valueOf(params.get("message"))));
            feed.put(new JSONObject().put("@id", String.valueOf(feed.length() + 1)).put("days_ago", 0).put("time", time)
                    .put("activitytypeid", "108").put("message", "You invited " + recipient));
        }
        StringBuilder xml = new StringBuilder("<sendInviteReturn><response>");
        leaf(xml, "Message1", recipients.length + " invitations sent");
        leaf(xml, "Message2", "");
        leaf(xml, "CurrentDateTime", now());
        xml.append("</response></sendInviteReturn>");
        return envelope("sendInviteResponse", xml.toString());
    }

    /** The account's feed entries in the dates sent, of the type sent, "limit" from the 1-based "offset". */
    private String getActivityFeed(Map<String, String> params) throws JSONException {
        JSONObject account = accountByClientId(params.get("clientid"));
        if (account == null) {
            return fault("Client", "Unknown client " + params.get("clientid"));
        }
        String type = numberText(params.get("activitytypeid"));
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray feed = list(account, "feed");
        for (int i = 0; i < feed.length(); i++) {
            JSONObject entry = feed.getJSONObject(i);
            String day = recordTime(entry).substring(0, 10);
            if ((type.isEmpty() || type.equals(entry.optString("activitytypeid")))
                    && day.compareTo(String.valueOf(params.get("start_date"))) >= 0
                    && day.compareTo(String.valueOf(params.get("end_date"))) <= 0) {
                found.add(entry);
            }
        }
        Collections.sort(found, (a, b) -> recordTime(b).compareTo(recordTime(a)));
        int offset = Math.max(1, Integer.parseInt(numberText(params.get("offset"))));
        int limit = Integer.parseInt(numberText(params.get("limit")));
        StringBuilder xml = new StringBuilder("<getActivityFeedReturn><response>");
        for (int i = offset - 1; i < found.size() && i < offset - 1 + limit; i++) {
            JSONObject entry = found.get(i);
            xml.append("<activity_feed id=\"").append(entry.getString("@id")).append("\">");
            leaf(xml, "activitytypeid", entry.getString("activitytypeid"));
            leaf(xml, "message", entry.getString("message"));
            leaf(xml, "date_sent", recordTime(entry));
            // The two parties: the account, and the friend the entry is about (the account itself
            // when it names none).
            String clientId = account.getJSONObject("client").getString("@id");
            leaf(xml, "fk_friend_id_1", clientId);
            leaf(xml, "fk_friend_id_2", entry.optString("friend", clientId));
            xml.append("</activity_feed>");
        }
        xml.append("</response></getActivityFeedReturn>");
        return envelope("getActivityFeedResponse", xml.toString());
    }

    // ---- XML ----------------------------------------------------------------------------------

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String envelope(String response, String content) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soapenv:Body><ns1:" + response + " xmlns:ns1=\"ecgw\">" + content + "</ns1:" + response + ">"
                + "</soapenv:Body></soapenv:Envelope>";
    }

    private static String fault(String code, String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soapenv:Body><soapenv:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(message)
                + "</faultstring></soapenv:Fault></soapenv:Body></soapenv:Envelope>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void leaf(StringBuilder xml, String name, String value) {
        xml.append('<').append(name).append('>').append(escape(value)).append("</").append(name).append('>');
    }

    /** A JSON object as an element: "@name" keys are attributes, arrays repeat the element. */
    private static void element(StringBuilder xml, String name, JSONObject object) throws JSONException {
        xml.append('<').append(name);
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.startsWith("@")) {
                xml.append(' ').append(key.substring(1)).append("=\"").append(escape(object.getString(key))).append('"');
            }
        }
        xml.append('>');
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = object.get(key);
            if (key.startsWith("@")) {
                continue;
            } else if (value instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) value).length(); i++) {
                    element(xml, key, ((JSONArray) value).getJSONObject(i));
                }
            } else if (value instanceof JSONObject) {
                element(xml, key, (JSONObject) value);
            } else {
                leaf(xml, key, String.valueOf(value));
            }
        }
        xml.append("</").append(name).append('>');
    }
}
