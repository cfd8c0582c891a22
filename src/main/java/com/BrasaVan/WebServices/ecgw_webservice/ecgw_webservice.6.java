package com.BrasaVan.WebServices.ecgw_webservice;

import java.util.List;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/*
 * Client for the ecgw SOAP web service. Each method builds a SOAP request, sends it through a
 * transport and reads back the matching result property.
 */
public class ecgw_webservice {

    /**
     * Endpoint for every call. Each method reads this public field when it builds its transport,
     * so a change affects only calls made after it.
     */
    public String url = "https://gateway.example/ecgateway/owi/webservices/ecgw_webservice.cfc";
    /**
     * Passed to HttpTransportSE in milliseconds: 60 * 1000 = 60000, so one minute.
     */
    public int timeOut = 60 * 1000; // 60 seconds

    /**
     * Same as the header-taking overload with null headers, which selects the three-argument
     * callWithBasicAuthetication path.
     */
    public Object updateAccount(String clientid, String accountid, String session_var) {
        return updateAccount(clientid, accountid, session_var, null);
    }

    public Object updateAccount(String clientid, String accountid, String session_var, List<HeaderProperty> headers) {
        // A new envelope and transport are built for each call, so calls share no state except url
        // and timeOut.
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // With implicit types, ksoap2 omits xsi:type attributes on the request elements.
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "updateAccount");
        // Maps the type name "Object" in the ecgw namespace to java.lang.Object for this envelope
        // only.
        soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());
        // Elements go out in the order addProperty is called, under these exact names.
        soapReq.addProperty("clientid", clientid);
        soapReq.addProperty("accountid", accountid);
        soapReq.addProperty("session_var", session_var);
        // Registers serialization of double, float and BigDecimal values. Every method registers
        // it, although this request sends only strings. It must happen before the call, because
        // serialization runs inside the call.
        MarshalFloat mf = new MarshalFloat();
        mf.register(soapEnvelop);
        soapEnvelop.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            // Null headers choose the three-argument overload. A non-null list, even an empty one,
            // is passed on.
            if (headers != null) {
                callWithBasicAuthetication(httpTransport, "ecgw/updateAccount", soapEnvelop, headers);
            } else {
                callWithBasicAuthetication(httpTransport, "ecgw/updateAccount", soapEnvelop);
            }
            // If bodyIn is not a SoapObject, this cast throws. The exception is caught below and
            // the method returns null.
            SoapObject result = (SoapObject) soapEnvelop.bodyIn;
            // A response without this property falls through to return null, just as a failed call
            // does.
            if (result.hasProperty("updateAccountResult")) {
                SoapObject return_result = (SoapObject) result.getProperty("updateAccountResult");
                return new Object();
            }
        } catch (Exception ex) {
            // Every failure (transport, parse or cast) is only printed. Callers see it as a null
            // return.
            ex.printStackTrace();
        }
        // Null means either the call failed or the expected result property was absent.
        return null;
    }

    /**
     * Same as the header-taking overload with null headers. The arguments are passed through in
     * the same order.
     */
    public Object addClientOrder(String clienttitle,
                                 String firstName,
                                 String lastName,
                                 String dob,
                                 String clientSIMsFlag,
                                 String unitNumber,
                                 String streetNumber,
                                 String streetName,
                                 String streetType,
                                 String crnt_address1,
                                 String crnt_address2,
                                 String crnt_suburb,
                                 String crnt_state,
                                 String crnt_postcode,
                                 String emailaddress,
                                 String daytime_phone,
                                 String deliveryFlag,
                                 String dlv_address1,
                                 String dlv_address2,
                                 String dlv_suburb,
                                 String dlv_state,
                                 String dlv_postcode,
                                 String password,
                                 String ipaddress,
                                 VectorObject phones,
                                 String phonenumber,
                                 double top_up_amount,
                                 double top_up_frequency,
                                 double top_up_day,
                                 double top_up_balance,
                                 double top_up_password,
                                 double sms_top_up,
                                 double additional_credit,
                                 double deposit,
                                 String order_amount,
                                 String barcode,
                                 String dpid,
                                 String dlv_barcode,
                                 String dlv_dpid,
                                 String acc_crn,
                                 double acc_no,
                                 double acc_bsb,
                                 String acc_name,
                                 String acc_bank,
                                 String referrer,
                                 String mgm,
                                 String affilliate,
                                 String promotion,
                                 String company,
                                 double abn,
                                 double acn,
                                 double fkuserid,
                                 double handsetid,
                                 String fb_webpage,
                                 String fb_gender,
                                 String fb_hometown_name,
                                 String fb_hometown_id,
                                 String fb_locale,
                                 String fb_username,
                                 String fb_link,
                                 String fb_name,
                                 String fb_timezone,
                                 String fb_verified,
                                 String fb_updated_time,
                                 String fb_access_token,
                                 String fb_id
    ) {
        return addClientOrder(clienttitle, firstName, lastName, dob, clientSIMsFlag, unitNumber, streetNumber, streetName, streetType, crnt_address1, crnt_address2, crnt_suburb, crnt_state, crnt_postcode, emailaddress, daytime_phone, deliveryFlag, dlv_address1, dlv_address2, dlv_suburb, dlv_state, dlv_postcode, password, ipaddress, phones, phonenumber, top_up_amount, top_up_frequency, top_up_day, top_up_balance, top_up_password, sms_top_up, additional_credit, deposit, order_amount, barcode, dpid, dlv_barcode, dlv_dpid, acc_crn, acc_no, acc_bsb, acc_name, acc_bank, referrer, mgm, affilliate, promotion, company, abn, acn, fkuserid, handsetid, fb_webpage, fb_gender, fb_hometown_name, fb_hometown_id, fb_locale, fb_username, fb_link, fb_name, fb_timezone, fb_verified, fb_updated_time, fb_access_token, fb_id, null);
    }

    public Object addClientOrder(String clienttitle,
                                 String firstName,
                                 String lastName,
                                 String dob,
                                 String clientSIMsFlag,
                                 String unitNumber,
                                 String streetNumber,
                                 String streetName,
                                 String streetType,
                                 String crnt_address1,
                                 String crnt_address2,
                                 String crnt_suburb,
                                 String crnt_state,
                                 String crnt_postcode,
                                 String emailaddress,
                                 String daytime_phone,
                                 String deliveryFlag,
                                 String dlv_address1,
                                 String dlv_address2,
                                 String dlv_suburb,
                                 String dlv_state,
                                 String dlv_postcode,
                                 String password,
                                 String ipaddress,
                                 VectorObject phones,
                                 String phonenumber,
                                 double top_up_amount,
                                 double top_up_frequency,
                                 double top_up_day,
                                 double top_up_balance,
                                 double top_up_password,
                                 double sms_top_up,
                                 double additional_credit,
                                 double deposit,
                                 String order_amount,
                                 String barcode,
                                 String dpid,
                                 String dlv_barcode,
                                 String dlv_dpid,
                                 String acc_crn,
                                 double acc_no,
                                 double acc_bsb,
                                 String acc_name,
                                 String acc_bank,
                                 String referrer,
                                 String mgm,
                                 String affilliate,
                                 String promotion,
                                 String company,
                                 double abn,
                                 double acn,
                                 double fkuserid,
                                 double handsetid,
                                 String fb_webpage,
                                 String fb_gender,
                                 String fb_hometown_name,
                                 String fb_hometown_id,
                                 String fb_locale,
                                 String fb_username,
                                 String fb_link,
                                 String fb_name,
                                 String fb_timezone,
                                 String fb_verified,
                                 String fb_updated_time,
                                 String fb_access_token,
                                 String fb_id,
                                 List<HeaderProperty> headers
    ) {
        // Builds one flat request with about seventy properties. Their order and names match the
        // parameter list.
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "addClientOrder");
        soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());
        soapReq.addProperty("clienttitle", clienttitle);
        soapReq.addProperty("firstName", firstName);
        soapReq.addProperty("lastName", lastName);
        soapReq.addProperty("dob", dob);
        soapReq.addProperty("clientSIMsFlag", clientSIMsFlag);
        soapReq.addProperty("unitNumber", unitNumber);
        soapReq.addProperty("streetNumber", streetNumber);
        soapReq.addProperty("streetName", streetName);
        soapReq.addProperty("streetType", streetType);
        soapReq.addProperty("crnt_address1", crnt_address1);
        soapReq.addProperty("crnt_address2", crnt_address2);
        soapReq.addProperty("crnt_suburb", crnt_suburb);
        soapReq.addProperty("crnt_state", crnt_state);
        soapReq.addProperty("crnt_postcode", crnt_postcode);
        soapReq.addProperty("emailaddress", emailaddress);
        soapReq.addProperty("daytime_phone", daytime_phone);
        soapReq.addProperty("deliveryFlag", deliveryFlag);
        soapReq.addProperty("dlv_address1", dlv_address1);
        soapReq.addProperty("dlv_address2", dlv_address2);
        soapReq.addProperty("dlv_suburb", dlv_suburb);
        soapReq.addProperty("dlv_state", dlv_state);
        soapReq.addProperty("dlv_postcode", dlv_postcode);
        soapReq.addProperty("password", password);
        soapReq.addProperty("ipaddress", ipaddress);
        // Maps the element name "phones" to VectorObject's class. It is registered before the
        // phones property is added to the request.
        soapEnvelop.addMapping("ecgw", "phones", new VectorObject().getClass()); //phones(vector) mapping
        soapReq.addProperty("phones", phones);
        soapReq.addProperty("phonenumber", phonenumber);
        // The double arguments are written through MarshalFloat using their toString form. So 5
        // goes out as "5.0", and 12345678 goes out as "1.2345678E7". Any value of 10^7 or more is
        // sent in exponent form.
        soapReq.addProperty("top_up_amount", top_up_amount);
        soapReq.addProperty("top_up_frequency", top_up_frequency);
        soapReq.addProperty("top_up_day", top_up_day);
        soapReq.addProperty("top_up_balance", top_up_balance);
        soapReq.addProperty("top_up_password", top_up_password);
        soapReq.addProperty("sms_top_up", sms_top_up);
        soapReq.addProperty("additional_credit", additional_credit);
        soapReq.addProperty("deposit", deposit);
        soapReq.addProperty("order_amount", order_amount);
        soapReq.addProperty("barcode", barcode);
        soapReq.addProperty("dpid", dpid);
        soapReq.addProperty("dlv_barcode", dlv_barcode);
        soapReq.addProperty("dlv_dpid", dlv_dpid);
        soapReq.addProperty("acc_crn", acc_crn);
        // acc_no, acc_bsb, abn, acn, fkuserid and handsetid are sent as doubles, so the exponent
        // form above applies to them.
        soapReq.addProperty("acc_no", acc_no);
        soapReq.addProperty("acc_bsb", acc_bsb);
        soapReq.addProperty("acc_name", acc_name);
        soapReq.addProperty("acc_bank", acc_bank);
        soapReq.addProperty("referrer", referrer);
        soapReq.addProperty("mgm", mgm);
        soapReq.addProperty("affilliate", affilliate);
        soapReq.addProperty("promotion", promotion);
        soapReq.addProperty("company", company);
        soapReq.addProperty("abn", abn);
        soapReq.addProperty("acn", acn);
        soapReq.addProperty("fkuserid", fkuserid);
        soapReq.addProperty("handsetid", handsetid);
        soapReq.addProperty("fb_webpage", fb_webpage);
        soapReq.addProperty("fb_gender", fb_gender);
        soapReq.addProperty("fb_hometown_name", fb_hometown_name);
        soapReq.addProperty("fb_hometown_id", fb_hometown_id);
        soapReq.addProperty("fb_locale", fb_locale);
        soapReq.addProperty("fb_username", fb_username);
        soapReq.addProperty("fb_link", fb_link);
        soapReq.addProperty("fb_name", fb_name);
        soapReq.addProperty("fb_timezone", fb_timezone);
        soapReq.addProperty("fb_verified", fb_verified);
        soapReq.addProperty("fb_updated_time", fb_updated_time);
        soapReq.addProperty("fb_access_token", fb_access_token);
        soapReq.addProperty("fb_id", fb_id);
        MarshalFloat mf = new MarshalFloat();
        mf.register(soapEnvelop);
        soapEnvelop.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            // Here a non-null header list goes straight to httpTransport.call. Only the null case
            // goes through callWithBasicAuthetication, which differs from the other methods in
            // this class.
            if (headers != null) {
                httpTransport.call("ecgw/addClientOrder", soapEnvelop, headers);
            } else {
                callWithBasicAuthetication(httpTransport, "ecgw/addClientOrder", soapEnvelop);
            }
            SoapObject result = (SoapObject) soapEnvelop.bodyIn;
            // Only the presence of the result property is checked. Its content is not returned.
            if (result.hasProperty("addClientOrderResult")) {
                SoapObject return_result = (SoapObject) result.getProperty("addClientOrderResult");
                return new Object();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the header-taking overload with null headers.
     */
    public Object convertArgumentsToCSV(Object argumentData) {
        return convertArgumentsToCSV(argumentData, null);
    }

    public Object convertArgumentsToCSV(Object argumentData, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "convertArgumentsToCSV");
        soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());
        // Maps the element name "argumentData" to java.lang.Object, so the argument is sent under
        // that name.
        soapEnvelop.addMapping("ecgw", "argumentData", new Object().getClass()); //argumentData mapping
        soapReq.addProperty("argumentData", argumentData);
        MarshalFloat mf = new MarshalFloat();
        mf.register(soapEnvelop);
        soapEnvelop.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null) {
                callWithBasicAuthetication(httpTransport, "ecgw/convertArgumentsToCSV", soapEnvelop, headers);
            } else {
                callWithBasicAuthetication(httpTransport, "ecgw/convertArgumentsToCSV", soapEnvelop);
            }
            SoapObject result = (SoapObject) soapEnvelop.bodyIn;
            if (result.hasProperty("convertArgumentsToCSVResult")) {
                SoapObject return_result = (SoapObject) result.getProperty("convertArgumentsToCSVResult");
                return new Object();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the header-taking overload with null headers. It is picked over getPassword(String)
     * by the argument's Java type.
     */
    public SoapObject getPassword(double msn) {
        return getPassword(msn, null);
    }

    /**
     * Sends the msn under the same SOAP action ("ecgw/getPassword") as the email overload. Only
     * the parameter element differs.
     */
    public SoapObject getPassword(double msn, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "getPassword");
        soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());
        // The double goes out via MarshalFloat, so an msn of 10^7 or more is written in exponent
        // form.
        soapReq.addProperty("msn", msn);
        MarshalFloat mf = new MarshalFloat();
        mf.register(soapEnvelop);
        soapEnvelop.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null) {
                callWithBasicAuthetication(httpTransport, "ecgw/getPassword", soapEnvelop, headers);
            } else {
                callWithBasicAuthetication(httpTransport, "ecgw/getPassword", soapEnvelop);
            }
            SoapObject result = (SoapObject) soapEnvelop.bodyIn;
            // This overload reads "getPasswordResult". The email overload reads
            // "getPasswordReturn" instead.
            if (result.hasProperty("getPasswordResult")) {
                SoapObject return_result = (SoapObject) result.getProperty("getPasswordResult");
                // Returns the raw result SoapObject. The caller reads its fields.
                return return_result;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the header-taking overload with null headers.
     */
    public SoapObject getPassword(String email) {
        return getPassword(email, null);
    }

    public SoapObject getPassword(String email, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "getPassword");
        soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());
        // The element is named "email_address", not after the Java parameter.
        soapReq.addProperty("email_address", email);
        MarshalFloat mf = new MarshalFloat();
        mf.register(soapEnvelop);
        soapEnvelop.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null) {
                callWithBasicAuthetication(httpTransport, "ecgw/getPassword", soapEnvelop, headers);
            } else {
                callWithBasicAuthetication(httpTransport, "ecgw/getPassword", soapEnvelop);
            }
            SoapObject result = (SoapObject) soapEnvelop.bodyIn;
            // This overload reads "getPasswordReturn" rather than "getPasswordResult". A response
            // carrying only the other name yields null.
            if (result.hasProperty("getPasswordReturn")) {
                SoapObject return_result = (SoapObject) result.getProperty("getPasswordReturn");
                return return_result;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the header-taking overload with null headers.
     */
    public Object setPassword(double clientid, String old_password, String new_password, String new_password_confirmed, String token, String session_var) {
        return setPassword(clientid, old_password, new_password, new_password_confirmed, token, session_var, null);
    }

    public Object setPassword(double clientid, String old_password, String new_password, String new_password_confirmed, String token, String session_var, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "setPassword");
        soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());
        // clientid is a double here but a String in updateAccount, so it serializes as "5.0"
        // rather than "5".
        soapReq.addProperty("clientid", clientid);
        soapReq.addProperty("old_password", old_password);
        soapReq.addProperty("new_password", new_password);
        soapReq.addProperty("new_password_confirmed", new_password_confirmed);
        soapReq.addProperty("token", token);
        soapReq.addProperty("session_var", session_var);
        MarshalFloat mf = new MarshalFloat();
        mf.register(soapEnvelop);
        soapEnvelop.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null) {
                callWithBasicAuthetication(httpTransport, "ecgw/setPassword", soapEnvelop, headers);
            } else {
                callWithBasicAuthetication(httpTransport, "ecgw/setPassword", soapEnvelop);
            }
            SoapObject result = (SoapObject) soapEnvelop.bodyIn;
            // Only the presence of the result property is checked. Its content is not returned.
            if (result.hasProperty("setPasswordResult")) {
                SoapObject return_result = (SoapObject) result.getProperty("setPasswordResult");
                return new Object();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the header-taking overload with null headers.
     */
    public Object getStatuses(double clientid, double phoneid) {
        return getStatuses(clientid, phoneid, null);
    }

    public Object getStatuses(double clientid, double phoneid, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "getStatuses");
        soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());
        // Both ids are doubles and go out via MarshalFloat, for example 42 as "42.0".
        soapReq.addProperty("clientid", clientid);
        soapReq.addProperty("phoneid", phoneid);
        MarshalFloat mf = new MarshalFloat();
        mf.register(soapEnvelop);
        soapEnvelop.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null) {
                callWithBasicAuthetication(httpTransport, "ecgw/getStatuses", soapEnvelop, headers);
            } else {
                callWithBasicAuthetication(httpTransport, "ecgw/getStatuses", soapEnvelop);
            }
            SoapObject result = (SoapObject) soapEnvelop.bodyIn;
            if (result.hasProperty("getStatusesResult")) {
                SoapObject return_result = (SoapObject) result.getProperty("getStatusesResult");
                return new Object();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the header-taking overload with null headers. The arguments keep their order.
     */
    public Object sendMessage(double phoneid, String request_type, String message, String subject, String emailaddress, double clientid, double messageid, String repVars, String attachment, double delaySend, String delaySendHour) {
        return sendMessage(phoneid, request_type, message, subject, emailaddress, clientid, messageid, repVars, attachment, delaySend, delaySendHour, null);
    }

    public Object sendMessage(double phoneid, String request_type, String message, String subject, String emailaddress, double clientid, double messageid, String repVars, String attachment, double delaySend, String delaySendHour, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "sendMessage");
        soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());
        // phoneid, clientid, messageid and delaySend are doubles written via MarshalFloat.
        // delaySendHour is a String and is sent as given.
        soapReq.addProperty("phoneid", phoneid);
        soapReq.addProperty("request_type", request_type);
        soapReq.addProperty("message", message);
        soapReq.addProperty("subject", subject);
        soapReq.addProperty("emailaddress", emailaddress);
        soapReq.addProperty("clientid", clientid);
        soapReq.addProperty("messageid", messageid);
        soapReq.addProperty("repVars", repVars);
        soapReq.addProperty("attachment", attachment);
        soapReq.addProperty("delaySend", delaySend);
        soapReq.addProperty("delaySendHour", delaySendHour);
        MarshalFloat mf = new MarshalFloat();
        mf.register(soapEnvelop);
        soapEnvelop.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null) {
                callWithBasicAuthetication(httpTransport, "ecgw/sendMessage", soapEnvelop, headers);
            } else {
                callWithBasicAuthetication(httpTransport, "ecgw/sendMessage", soapEnvelop);
            }
            SoapObject result = (SoapObject) soapEnvelop.bodyIn;
            if (result.hasProperty("sendMessageResult")) {
                SoapObject return_result = (SoapObject) result.getProperty("sendMessageResult");
                return new Object();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the header-taking overload with null headers.
     */
    public SoapEnvelope requestConnection(String mainId, String guestId, String relation, String related_relationship) {
        return requestConnection(mainId, guestId, relation, related_relationship, null);
    }

    /**
     * Unlike the other methods, this one returns the whole envelope rather than a result property.
     * The caller reads bodyIn itself.
     */
    public SoapEnvelope requestConnection(String mainId, String guestId, String relation, String related_relationship, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "requestConnection");
        soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());
        // The Java parameters mainId and guestId are sent under the lowercase element names
        // "mainid" and "guestid".
        soapReq.addProperty("mainid", mainId);
        soapReq.addProperty("guestid", guestId);
        soapReq.addProperty("relation", relation);
        soapReq.addProperty("related_relationship", related_relationship);
        MarshalFloat mf = new MarshalFloat();
        mf.register(soapEnvelop);
        soapEnvelop.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null) {
                callWithBasicAuthetication(httpTransport, "ecgw/requestConnection", soapEnvelop, headers);
            } else {
                callWithBasicAuthetication(httpTransport, "ecgw/requestConnection", soapEnvelop);
            }
            // The envelope is returned without checking bodyIn, so a response with an unexpected
            // body still reaches the caller.
            return soapEnvelop;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null is returned only when the call threw.
        return null;
    }

    /**
     * Passes null headers to the seven-string overload, keeping the argument order.
     */
    public Object addActivityFeed(String clientid, String phoneid, String activitytypeid, String message, String owi_productplanid, String publish_fb_all, String publish_friend_yatanago) {
        return addActivityFeed(clientid, phoneid, activitytypeid, message, owi_productplanid, publish_fb_all, publish_friend_yatanago, null);
    }

}
