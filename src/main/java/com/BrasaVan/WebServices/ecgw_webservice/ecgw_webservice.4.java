package com.BrasaVan.WebServices.ecgw_webservice;

import android.util.Log;
import java.util.List;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * This is a client for the ecgw SOAP gateway with one method per remote operation. Each method
 * builds a SOAP 1.1 request in the "ecgw" namespace, posts it to url and reads envelope.bodyIn.
 * Failures are not thrown to the caller; they come back as null.
 */
public class ecgw_webservice {

    /**
     * url is public and is read each time a transport is built. Changing it affects every call
     * made afterwards, including ones on this same instance.
     */
    public String url = "https://soap-gateway.example/ecgateway/owi/webservices/ecgw_webservice.cfc";
    /**
     * This is the transport timeout in milliseconds, so 60000 is one minute. Like url, it is read
     * when each call builds its transport.
     */
    public int timeOut = 60000;
    /**
     * TAG is used only by the Log.e calls in the methods that log exceptions.
     */
    String TAG = ecgw_webservice.class.getSimpleName();

    /*
     * Method Name:    addPhoneOrder
     * Argument   1:    label			<String>
     * Argument   2:    preport_sp		<String>
     * Argument   3:    sim				<String>
     * Argument   4:    fkplanid		<String>
     * Argument   5:    fkclientid		<String>
     * Argument   6:    phonenumber		<String>
     * Argument   7:    ported			<String>
     * Argument   8:    phone_accno	<String>
     * Argument   9:    phone_dob 		<String>
     * Argument  10:    referrer		<String>
     * Argument  11:    mgm 			<String>
     * Argument  12:    affilliate		<String>
     * Argument  13:    promotion 		<String>
     * Argument  14:    partitionid	<String>
     * Argument  15:    partition_renew <Double>
     * Argument  16:    billing_type	<Double>
     * Argument  17:    top_up_amount	<Double>
     * Argument  18:    top_up_frequency <Double>
     * Argument  19:    top_up_day 		<Double>
     * Argument  20:    top_up_balance  <Double>
     * Argument  21:    top_up_password <Double>
     * Argument  22:    sms_top_up		<Double>
     * Argument  23:    additional_credit <Double>
     * Argument  24:    deposit			<Double>
     * Argument  25:    handsetid		<Double>
     * Argument  26:    responseSwitch	<String>
     * Argument  27:    mode			<String>
     * Argument  28:    ipaddress		<String>
     *
     * Returns    :    Object
    */
    public Object addPhoneOrder(String label, String preport_sp, String sim, String fkplanid, String fkclientid, String phonenumber, String ported, String phone_accno, String phone_dob, String referrer, String mgm, String affilliate, String promotion, String partitionid, double partition_renew, double billing_type, double top_up_amount, double top_up_frequency, double top_up_day, double top_up_balance, double top_up_password, double sms_top_up, double additional_credit, double deposit, double handsetid, String responseSwitch, String mode, String ipaddress, List<HeaderProperty> headers) {

        // The SOAP action is the namespace and the method name joined by a slash. It has to stay
        // in step with METHOD_NAME and NAMESPACE below.
        String SOAP_ACTION = "ecgw/addPhoneOrder";
        // METHOD_NAME names the request element. It is also the prefix of the response property
        // the result is read from.
        String METHOD_NAME = "addPhoneOrder";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // With implicit types the request properties carry no xsi:type attributes. The server has
        // to infer each type from the element text.
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        // This maps the "Object" type in the ecgw namespace to java.lang.Object. Every method
        // registers it on its own envelope.
        envelope.addMapping(NAMESPACE, "Object", new Object().getClass());
        Request.addProperty("label", label);
        Request.addProperty("preport_sp", preport_sp);
        Request.addProperty("sim", sim);
        Request.addProperty("fkplanid", fkplanid);
        Request.addProperty("fkclientid", fkclientid);
        Request.addProperty("phonenumber", phonenumber);
        Request.addProperty("ported", ported);
        Request.addProperty("phone_accno", phone_accno);
        Request.addProperty("phone_dob", phone_dob);
        Request.addProperty("referrer", referrer);
        Request.addProperty("mgm", mgm);
        Request.addProperty("affilliate", affilliate);
        Request.addProperty("promotion", promotion);
        Request.addProperty("partitionid", partitionid);
        Request.addProperty("partition_renew", partition_renew);
        Request.addProperty("billing_type", billing_type);
        Request.addProperty("top_up_amount", top_up_amount);
        Request.addProperty("top_up_frequency", top_up_frequency);
        Request.addProperty("top_up_day", top_up_day);
        Request.addProperty("top_up_balance", top_up_balance);
        Request.addProperty("top_up_password", top_up_password);
        Request.addProperty("sms_top_up", sms_top_up);
        Request.addProperty("additional_credit", additional_credit);
        Request.addProperty("deposit", deposit);
        Request.addProperty("handsetid", handsetid);
        Request.addProperty("responseSwitch", responseSwitch);
        Request.addProperty("mode", mode);
        Request.addProperty("ipaddress", ipaddress);

        // Without MarshalFloat registered, the envelope has no serializer for the double
        // arguments, and the call fails before anything is sent. Each method therefore registers
        // it before the request is posted, even when it sends no doubles. Double values go out as
        // their Java text form: billing_type 2 is sent as "2.0", and phoneid 12345678 is sent as
        // "1.2345678E7".
        new MarshalFloat().register(envelope);
        envelope.setOutputSoapObject(Request);
        // A new transport is made per call, so calls share no connection state.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try {
            // A null headers list selects the overload that takes no headers. A non-null list,
            // even an empty one, is passed through.
            if (headers != null) {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope, headers);
            } else {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope);
            }
            // A SOAP fault arrives as a SoapFault, not a SoapObject. The cast then throws, and the
            // catch below turns any fault into a null return.
            SoapObject response = (SoapObject) envelope.bodyIn;
            // Only a body with a property named addPhoneOrderResult gives a non-null result. These
            // methods look for the "Result" suffix, while getCallLog, getGroupDetailedUsage3,
            // generatebulkNumber and getPhoneDetails look for "Return".
            if (response.hasProperty(METHOD_NAME + "Result")) {
                SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Result");
                Object details = new Object();
                objResponse = details;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null result covers every failure the same way: transport or IO errors, parse
            // errors, faults, and a body of the wrong type.
            objResponse = null;
        }

        return objResponse;
    }

    /*
     * Method Name:    getDepositLimit
     * Returns    :    Object
    */
    public Object getDepositLimit() {
        // This forwards with headers set to null, so no extra headers are sent.
        return getDepositLimit(null);
    }

    /*
     * Method Name:    getDepositLimit
     * Returns    :    Object
    */
    public Object getDepositLimit(List<HeaderProperty> headers) {

        String SOAP_ACTION = "ecgw/getDepositLimit";
        String METHOD_NAME = "getDepositLimit";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", new Object().getClass());

        new MarshalFloat().register(envelope);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try {
            if (headers != null) {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope, headers);
            } else {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope);
            }
            // As in the other methods, a fault body fails this cast and the method returns null.
            SoapObject response = (SoapObject) envelope.bodyIn;
            if (response.hasProperty(METHOD_NAME + "Result")) {
                SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Result");
                Object details = new Object();
                objResponse = details;
            }
        } catch (Exception e) {
            e.printStackTrace();
            objResponse = null;
        }

        return objResponse;
    }

    /*
     * Method Name:    modifyVM
     * Argument   1:    phoneid	 <Double>
     * Argument   2:    callrecall  <Double>
     * Argument   3:    password	 <String>
     * Argument   4:    groupvoicemail <Double>
     * Argument   5:    wakeupcall	<Double>
     * Argument   6:    surefax		<Double>
     * Argument   7:    surefaxno	<Double>
     * Argument   8:    session_var <String>
     *
     *
     * Returns    :    Object
    */
    public Object modifyVM(double phoneid, double callrecall, String password, double groupvoicemail, double wakeupcall, double surefax, double surefaxno, String session_var) {
        // This forwards with headers set to null.
        return modifyVM(phoneid, callrecall, password, groupvoicemail, wakeupcall, surefax, surefaxno, session_var, null);
    }

    /*
     * Method Name:    modifyVM
     * Argument   1:    phoneid	 <Double>
     * Argument   2:    callrecall  <Double>
     * Argument   3:    password	 <String>
     * Argument   4:    groupvoicemail <Double>
     * Argument   5:    wakeupcall	<Double>
     * Argument   6:    surefax		<Double>
     * Argument   7:    surefaxno	<Double>
     * Argument   8:    session_var <String>
     *
     *
     * Returns    :    Object
    */
    public Object modifyVM(double phoneid, double callrecall, String password, double groupvoicemail, double wakeupcall, double surefax, double surefaxno, String session_var, List<HeaderProperty> headers) {

        String SOAP_ACTION = "ecgw/modifyVM";
        String METHOD_NAME = "modifyVM";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", new Object().getClass());
        // phoneid and the flag arguments are doubles, so phoneid 42 goes out as "42.0".
        Request.addProperty("phoneid", phoneid);
        Request.addProperty("callrecall", callrecall);
        Request.addProperty("password", password);
        Request.addProperty("groupvoicemail", groupvoicemail);
        Request.addProperty("wakeupcall", wakeupcall);
        Request.addProperty("surefax", surefax);
        Request.addProperty("surefaxno", surefaxno);
        Request.addProperty("session_var", session_var);

        new MarshalFloat().register(envelope);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try {
            if (headers != null) {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope, headers);
            } else {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope);
            }
            // A fault body makes this cast throw, so the catch returns null.
            SoapObject response = (SoapObject) envelope.bodyIn;
            if (response.hasProperty(METHOD_NAME + "Result")) {
                SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Result");
                Object details = new Object();
                objResponse = details;
            }
        } catch (Exception e) {
            e.printStackTrace();
            objResponse = null;
        }

        return objResponse;
    }

    /*
     * Method Name:    getCallLog
     * Argument   1:    phoneid   <String>
     * Argument   2:    session_var <String>
     * Argument   3:    startDate  <String>
     * Argument   4:    endDate  <String>
     * Argument   5:    limit    <Integer>
     * Argument   6:    offset    <Integer>
     * Argument   7:    groupName   <String>
     * Argument   8:    bPartySearch <String>
     *
     * Returns    :    SoapObject
    */
    public SoapObject getCallLog(String phoneid, String session_var, String startDate, String endDate, int limit, int offset, String groupName, String bPartySearch) {

        String SOAP_ACTION = "ecgw/getCallLog";
        String METHOD_NAME = "getCallLog";
        String NAMESPACE = "ecgw";

        SoapObject usageResponse = null;


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", new Object().getClass());
        Request.addProperty("phoneid", phoneid);
        Request.addProperty("session_var", session_var);
        // The wire names differ from the parameter names: startDate goes as startdate, endDate as
        // finishdate, groupName as group_type and bPartySearch as bparty_search. Keep these keys
        // if the Java names change.
        Request.addProperty("startdate", startDate);
        Request.addProperty("finishdate", endDate);
        // clientid is always sent as null and invoiceno as the fixed string "0". Callers cannot
        // set either one.
        Request.addProperty("clientid", null);
        Request.addProperty("invoiceno", "0");
        // The server receives limit and offset as strings, so MarshalFloat is not needed for them.
        // For example, limit 50 and offset 100 are sent as "50" and "100".
        Request.addProperty("limit", limit + "");
        Request.addProperty("offset", offset + "");
        Request.addProperty("group_type", groupName);
        Request.addProperty("bparty_search", bPartySearch);


        new MarshalFloat().register(envelope);
        envelope.setOutputSoapObject(Request);
        // No timeout is passed here, so this call uses the transport's default rather than the
        // timeOut field. getGroupDetailedUsage3 does the same.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url);

        try {
            // This call never sends extra headers, because there is no overload that takes a
            // headers list.
            callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope);
            // On a fault, only the fault string is logged at info level, and the method falls
            // through to return null.
            if (envelope.bodyIn instanceof SoapFault) {
                SoapFault ft = (SoapFault) envelope.bodyIn;
                String value = ft.faultstring;
                Log.i("", value);
            } else {
                // The toString result is only kept in a local variable. Building it still walks
                // the whole response.
                SoapObject soap = (SoapObject) envelope.bodyIn;
                String cc = soap.toString();
                // The "response" child is preferred over "item". If the Return element has
                // neither, or is missing, the method returns null.
                if (soap.hasProperty(METHOD_NAME + "Return")) {
                    SoapObject soResponse = (SoapObject) soap.getProperty(METHOD_NAME + "Return");
                    if (soResponse.hasProperty("response")) {
                        Object property = soResponse.getProperty("response");
                        SoapObject responsesoap = (SoapObject) property;
                        return responsesoap;
                    } else if (soResponse.hasProperty("item")) {
                        SoapObject responsesoap = (SoapObject) soResponse.getProperty("item");
                        return responsesoap;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return usageResponse;
    }

    /*
     * Method Name:    getGroupDetailedUsage3
     * Argument   1:    phoneid  <String>
     * Argument   2:    session_var  <String>
     * Argument   3:    startDate  <String>
     * Argument   4:    endDate  <String>
     *
     *
     * Returns    :    SoapObject
    */
    public SoapObject getGroupDetailedUsage3(String phoneid, String session_var, String startDate, String endDate) {

        String SOAP_ACTION = "ecgw/getGroupDetailedUsage3";
        String METHOD_NAME = "getGroupDetailedUsage3";
        String NAMESPACE = "ecgw";

        SoapObject usageResponse = null;


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        // Only this method turns adornments off. This stops the serializer from adding id and root
        // attributes to the request objects.
        envelope.setAddAdornments(false);
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", new Object().getClass());
        Request.addProperty("phoneid", phoneid);
        Request.addProperty("session_var", session_var);
        Request.addProperty("startdate", startDate);
        Request.addProperty("finishdate", endDate);
        // groupid is always sent as null and mode as the fixed string "1".
        Request.addProperty("groupid", null);
        Request.addProperty("mode", "1");

        new MarshalFloat().register(envelope);
        envelope.setOutputSoapObject(Request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(url);


        try {
            callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope);
            // Faults are logged and lead to a null return, as in getCallLog.
            if (envelope.bodyIn instanceof SoapFault) {
                SoapFault ft = (SoapFault) envelope.bodyIn;
                String value = ft.faultstring;
                Log.i("", value);
            } else {
                SoapObject soap = (SoapObject) envelope.bodyIn;


                // The "response" child is preferred over "item". If neither is present, the method
                // returns null.
                if (soap.hasProperty(METHOD_NAME + "Return")) {
                    SoapObject soResponse = (SoapObject) soap.getProperty(METHOD_NAME + "Return");

                    if (soResponse.hasProperty("response")) {
                        Object property = soResponse.getProperty("response");
                        SoapObject responsesoap = (SoapObject) property;
                        return responsesoap;
                    } else if (soResponse.hasProperty("item")) {
                        SoapObject responsesoap = (SoapObject) soResponse.getProperty("item");
                        return responsesoap;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions are logged with a fixed label under TAG, and the method returns null.
            Log.e(TAG, "GetGroupDetailUsage exception: " + e.toString());
        }
        return usageResponse;
    }

    /*
     * Method Name:    generatebulkNumber
     * Argument   1:    clientid  <String>
     * Argument   2:    numbers  <String>
     *
     *
     * Returns    :    SoapObject
    */
    public SoapObject generatebulkNumber(String clientid, String numbers) {
        // This forwards with headers set to null.
        return generatebulkNumber(clientid, numbers, null);
    }

    /*
     * Method Name:    generatebulkNumber
     * Argument   1:    clientid  <String>
     * Argument   2:    numbers  <String>
     *
     *
     * Returns    :    SoapObject
    */
    public SoapObject generatebulkNumber(String clientid, String numbers, List<HeaderProperty> headers) {

        String SOAP_ACTION = "ecgw/generatebulkNumber";
        String METHOD_NAME = "generatebulkNumber";
        String NAMESPACE = "ecgw";
        SoapObject objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", new Object().getClass());
        Request.addProperty("clientid", clientid);
        Request.addProperty("numbers", numbers);

        new MarshalFloat().register(envelope);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try {
            if (headers != null) {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope, headers);
            } else {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope);
            }
            // The fault string is read but not logged, and the result stays null.
            if (envelope.bodyIn instanceof SoapFault) {
                SoapFault ft = (SoapFault) envelope.bodyIn;
                String value = ft.faultstring;
            } else {
                SoapObject response = (SoapObject) envelope.bodyIn;
                if (response.hasProperty(METHOD_NAME + "Return")) {
                    SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Return");
                    // The whole generatebulkNumberReturn object is handed back without unwrapping
                    // a "response" or "item" child. A fault or a missing Return element leaves the
                    // result null.
                    objResponse = soResponce;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            objResponse = null;
        }

        return objResponse;
    }

    /*
     * Method Name:    getPhoneDetails
     * Argument   1:    phoneid   <Double>
     * Argument   2:    responseSwitch  <String>
     *
     *
     * Returns    :    SoapObject
    */
    public SoapObject getPhoneDetails(double phoneid, String responseSwitch) {
        // This forwards with headers set to null.
        return getPhoneDetails(phoneid, responseSwitch, null);
    }

    /*
     * Method Name:    getPhoneDetails
     * Argument   1:    phoneid   <Double>
     * Argument   2:    responseSwitch  <String>
     *
     *
     * Returns    :    SoapObject
    */
    public SoapObject getPhoneDetails(double phoneid, String responseSwitch, List<HeaderProperty> headers) {

        String SOAP_ACTION = "ecgw/getPhoneDetails";
        String METHOD_NAME = "getPhoneDetails";
        String NAMESPACE = "ecgw";
        SoapObject objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", new Object().getClass());
        // phoneid is a double here, while getCallLog and getGroupDetailedUsage3 take it as a
        // String. The same id is therefore sent as "12345.0" here and as "12345" there.
        Request.addProperty("phoneid", phoneid);
        Request.addProperty("responseSwitch", responseSwitch);

        new MarshalFloat().register(envelope);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try {
            if (headers != null) {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope, headers);
            } else {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope);
            }
            // On a fault, the fault string is logged at info level and objResponse stays null.
            if (envelope.bodyIn instanceof SoapFault) {
                SoapFault ft = (SoapFault) envelope.bodyIn;
                String value = ft.faultstring;
                Log.i("", value);
                SoapObject errorResponse = new SoapObject(NAMESPACE, "error");
                errorResponse.addProperty("ResponseCode", 5);

            } else {
                SoapObject response = (SoapObject) envelope.bodyIn;
                if (response.hasProperty(METHOD_NAME + "Return")) {
                    SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Return");
                    // A Return element without a "response" child also gives null.
                    if (soResponce.hasProperty("response")) {
                        SoapObject soResponce1 = (SoapObject) soResponce.getProperty("response");
                        // The server's response object is changed in place to carry ResponseCode 0
                        // before it is returned. Callers can rely on that code only for the
                        // non-null result; a fault, a missing element or an exception all return
                        // null.
                        soResponce1.addProperty("ResponseCode", 0);
                        objResponse = soResponce1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions are logged under TAG, and the method returns null.
            Log.e(TAG, "getPhoneDetailWS " + e.toString());
            SoapObject errorResponse = new SoapObject(NAMESPACE, "error");
            errorResponse.addProperty("ResponseCode", 1);
        }

        return objResponse;
    }

    /*
     * Method Name:    psmsEnquireLimits
     * Argument   1:    phoneid  <Double>
     * Argument   2:    showlogs  <Double>
     *
     *
     * Returns    :    Object
    */
    public Object psmsEnquireLimits(double phoneid, double showlogs) {
        // This forwards with headers set to null.
        return psmsEnquireLimits(phoneid, showlogs, null);
    }

    /*
     * Method Name:    psmsEnquireLimits
     * Argument   1:    phoneid  <Double>
     * Argument   2:    showlogs  <Double>
     *
     *
     * Returns    :    Object
    */
    public Object psmsEnquireLimits(double phoneid, double showlogs, List<HeaderProperty> headers) {

        String SOAP_ACTION = "ecgw/psmsEnquireLimits";
        String METHOD_NAME = "psmsEnquireLimits";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", new Object().getClass());
        Request.addProperty("phoneid", phoneid);
        Request.addProperty("showlogs", showlogs);

        new MarshalFloat().register(envelope);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try {
            if (headers != null) {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope, headers);
            } else {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope);
            }
            SoapObject response = (SoapObject) envelope.bodyIn;
            // The result is non-null only when the body has psmsEnquireLimitsResult.
            if (response.hasProperty(METHOD_NAME + "Result")) {
                SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Result");
                Object details = new Object();
                objResponse = details;
            }
        } catch (Exception e) {
            e.printStackTrace();
            objResponse = null;
        }

        return objResponse;
    }

    /*
     * Method Name:    addFBFriends
     * Argument   1:    fb_id  <String>
     * Argument   2:    fkclientid  <String>
     * Argument   3:    fb_token  <String>
     *
     *
     * Returns    :    Object
    */
    public Object addFBFriends(String fb_id, String fkclientid, String fb_token) {
        // This forwards with headers set to null.
        return addFBFriends(fb_id, fkclientid, fb_token, null);
    }

    /*
     * Method Name:    addFBFriends
     * Argument   1:    fb_id  <String>
     * Argument   2:    fkclientid  <String>
     * Argument   3:    fb_token  <String>
     *
     *
     * Returns    :    Object
    */
    public Object addFBFriends(String fb_id, String fkclientid, String fb_token, List<HeaderProperty> headers) {

        String SOAP_ACTION = "ecgw/addFBFriends";
        String METHOD_NAME = "addFBFriends";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", new Object().getClass());
        Request.addProperty("fb_id", fb_id);
        Request.addProperty("fkclientid", fkclientid);
        Request.addProperty("fb_token", fb_token);

        new MarshalFloat().register(envelope);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try {
            if (headers != null) {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope, headers);
            } else {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope);
            }
            SoapObject response = (SoapObject) envelope.bodyIn;
            if (response.hasProperty(METHOD_NAME + "Result")) {
                SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Result");
                Object details = new Object();
                objResponse = details;
            }
        } catch (Exception e) {
            e.printStackTrace();
            objResponse = null;
        }

        return objResponse;
    }

    /*
     * Method Name:    convertXMLToCSV
     * Argument   1:    xmlData  <String>
     *
     *
     * Returns    :    Object
    */
    public Object convertXMLToCSV(String xmlData) {
        // This forwards with headers set to null.
        return convertXMLToCSV(xmlData, null);
    }

    /*
     * Method Name:    convertXMLToCSV
     * Argument   1:    xmlData  <String>
     *
     *
     * Returns    :    Object
    */
    public Object convertXMLToCSV(String xmlData, List<HeaderProperty> headers) {

        String SOAP_ACTION = "ecgw/convertXMLToCSV";
        String METHOD_NAME = "convertXMLToCSV";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", new Object().getClass());
        // The whole xmlData string goes into a single property. It is escaped as element text, not
        // sent as nested XML.
        Request.addProperty("xmlData", xmlData);

        new MarshalFloat().register(envelope);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try {
            if (headers != null) {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope, headers);
            } else {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope);
            }
            SoapObject response = (SoapObject) envelope.bodyIn;
            if (response.hasProperty(METHOD_NAME + "Result")) {
                SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Result");
                Object details = new Object();
                objResponse = details;
            }
        } catch (Exception e) {
            e.printStackTrace();
            objResponse = null;
        }

        return objResponse;
    }

    /*
     * Method Name:    getUsageDeposit
     * Argument   1:    phoneid  <Double>
     * Argument   2:    owi_productplanids  <String>
     *
     *
     * Returns    :    Object
    */
    public Object getUsageDeposit(double phoneid, String owi_productplanids) {
        // This forwards with headers set to null.
        return getUsageDeposit(phoneid, owi_productplanids, null);
    }

    /*
     * Method Name:    getUsageDeposit
     * Argument   1:    phoneid  <Double>
     * Argument   2:    owi_productplanids  <String>
     *
     *
     * Returns    :    Object
    */
    public Object getUsageDeposit(double phoneid, String owi_productplanids, List<HeaderProperty> headers) {

        String SOAP_ACTION = "ecgw/getUsageDeposit";
        String METHOD_NAME = "getUsageDeposit";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", new Object().getClass());
        Request.addProperty("phoneid", phoneid);
        Request.addProperty("owi_productplanids", owi_productplanids);

        new MarshalFloat().register(envelope);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try {
            if (headers != null) {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope, headers);
            } else {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope);
            }
            SoapObject response = (SoapObject) envelope.bodyIn;
            if (response.hasProperty(METHOD_NAME + "Result")) {
                SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Result");
                Object details = new Object();
                objResponse = details;
            }
        } catch (Exception e) {
            e.printStackTrace();
            objResponse = null;
        }

        return objResponse;
    }

    /*
     * Method Name:    modifySim
     * Argument   1:    phoneid  <Double>
     * Argument   2:    session_var  <String>
     *
     *
     * Returns    :    Object
    */
    public Object modifySim(double phoneid, String session_var) {
        // This forwards with headers set to null.
        return modifySim(phoneid, session_var, null);
    }

    /*
     * Method Name:    modifySim
     * Argument   1:    phoneid  <Double>
     * Argument   2:    session_var  <String>
     *
     *
     * Returns    :    Object
    */
    public Object modifySim(double phoneid, String session_var, List<HeaderProperty> headers) {

        String SOAP_ACTION = "ecgw/modifySim";
        String METHOD_NAME = "modifySim";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", new Object().getClass());
        Request.addProperty("phoneid", phoneid);
        Request.addProperty("session_var", session_var);

        new MarshalFloat().register(envelope);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

        try {
            if (headers != null) {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope, headers);
            } else {
                callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope);
            }
            SoapObject response = (SoapObject) envelope.bodyIn;
            if (response.hasProperty(METHOD_NAME + "Result")) {
                SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Result");
                Object details = new Object();
                objResponse = details;
            }
        } catch (Exception e) {
            e.printStackTrace();
            objResponse = null;
        }

        return objResponse;
    }

    /*
     * Method Name:    addStatuses
     * Argument   1:    clientid  <Double>
     * Argument   2:    phoneid  <Double>
     * Argument   3:    comment  <String>
     * Argument   4:    statusid  <Double>
     *
     *
     * Returns    :    Object
    */
    public Object addStatuses(double clientid, double phoneid, String comment, double statusid) {
        // This forwards with headers set to null.
        return addStatuses(clientid, phoneid, comment, statusid, null);
    }
}
