package com.BrasaVan.WebServices.ecgw_webservice;

import android.util.Log;
import java.util.List;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/*
 * Client for the ecgw SOAP web service. Each operation builds a request,
 * sends it and reads the result.
 */
public class ecgw_webservice {

    /**
     * Tag for the Log.e calls in getTransactions.
     */
    String TAG = "ecgw_webservice";

    //Hosted web service URL
    public String url = "https://soap-gateway.example/ecgateway/owi/webservices/ecgw_webservice.cfc";

    /**
     * Timeout in milliseconds given to each HttpTransportSE; 60000 ms is 60 seconds.
     */
    public int timeOut= 60000;




    /**
     * This operation has only the headers overload, so callers pass null to send no extra headers.
     */
    public Object getDetailedUsage(double clientid,double phoneid,double groupid,String session_var,List<org.ksoap2.HeaderProperty>headers){

        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        // With implicitTypes set, request elements are written without xsi:type attributes.
        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","getDetailedUsage");
        // Maps the type name Object in the ecgw namespace to java.lang.Object, so that type can be
        // read from the response.
        soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());
        request.addProperty("clientid",clientid);
        request.addProperty("phoneid",phoneid);
        request.addProperty("groupid",groupid);
        request.addProperty("session_var",session_var);
        // MarshalFloat lets the envelope write double values. Without it the double arguments
        // clientid, phoneid and groupid could not be serialized. It writes the value's toString,
        // so a clientid of 42 goes out as "42.0".
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        soapEnvelope.setOutputSoapObject(request);

        // A new transport is made for every call. url and timeOut are read here, so changing
        // either field affects only later calls.
        org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        try {
            // A null headers list selects the call form without extra headers. The overloads
            // without a headers parameter always pass null. The SOAP action is the namespace and
            // operation name joined by a slash.
            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/getDetailedUsage", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/getDetailedUsage", soapEnvelope);
            // A SOAP fault leaves a SoapFault in bodyIn. This cast then throws, the catch runs,
            // and the method returns null.
            SoapObject response = (SoapObject) soapEnvelope.bodyIn;
            // The caller gets a non-null value only when the response holds
            // getDetailedUsageResult. A missing element or any exception gives null.
            if(response.hasProperty("getDetailedUsageResult")!=false)
            {
                SoapObject cs = (SoapObject) (response.getProperty("getDetailedUsageResult"));
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    /**
     * Sends no extra headers. Same result contract as the headers overload.
     */
    public Object checkEmail(String email ){
        return checkEmail(email, null);
    }



    /**
     * Returns non-null only when the response holds checkEmailResult. A missing element or any
     * exception gives null.
     */
    public Object checkEmail(String email,List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","checkEmail");
        soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());
        request.addProperty("email",email);
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        soapEnvelope.setOutputSoapObject(request);

        org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        try {
            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/checkEmail", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/checkEmail", soapEnvelope);
            SoapObject response = (SoapObject) soapEnvelope.bodyIn;
            if(response.hasProperty("checkEmailResult")!=false)
            {
                SoapObject cs = (SoapObject) (response.getProperty("checkEmailResult"));
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    public Object checkLoggedInUser(double clientid,double phoneid,String session_var ){
        return checkLoggedInUser(clientid,phoneid,session_var, null);
    }



    /**
     * Returns non-null only when the response holds checkLoggedInUserResult. A missing element or
     * any exception gives null.
     */
    public Object checkLoggedInUser(double clientid,double phoneid,String session_var,List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","checkLoggedInUser");
        soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());
        request.addProperty("clientid",clientid);
        request.addProperty("phoneid",phoneid);
        request.addProperty("session_var",session_var);
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        soapEnvelope.setOutputSoapObject(request);

       org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        try {
            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/checkLoggedInUser", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/checkLoggedInUser", soapEnvelope);
           SoapObject response = (SoapObject) soapEnvelope.bodyIn;
            if(response.hasProperty("checkLoggedInUserResult")!=false)
            {
                SoapObject cs = (SoapObject) (response.getProperty("checkLoggedInUserResult"));
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    public Object getClientDetails(double clientid,String basic,String responseSwitch ){
        return getClientDetails(clientid,basic,responseSwitch, null);
    }



    /**
     * Returns non-null only when the response holds getClientDetailsResult. A missing element or
     * any exception gives null.
     */
    public Object getClientDetails(double clientid,String basic,String responseSwitch,List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","getClientDetails");
        soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());
        request.addProperty("clientid",clientid);
        request.addProperty("basic",basic);
        request.addProperty("responseSwitch",responseSwitch);
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        soapEnvelope.setOutputSoapObject(request);

        org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        try {
            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/getClientDetails", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/getClientDetails", soapEnvelope);
            SoapObject response = (SoapObject) soapEnvelope.bodyIn;
            if(response.hasProperty("getClientDetailsResult")!=false)
            {
                SoapObject cs = (SoapObject) (response.getProperty("getClientDetailsResult"));
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    public Object getContacts(String clientid,String email_id,String friendtypeid ){
        return getContacts(clientid,email_id,friendtypeid, null);
    }



    /**
     * Unlike getDetailedUsage, clientid is a String here, so it is sent as text without
     * MarshalFloat formatting.
     */
    public Object getContacts(String clientid,String email_id,String friendtypeid,List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","getContacts");
        soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());
        request.addProperty("clientid",clientid);
        request.addProperty("email_id",email_id);
        request.addProperty("friendtypeid",friendtypeid);
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        soapEnvelope.setOutputSoapObject(request);

        org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        try {
            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/getContacts", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/getContacts", soapEnvelope);
            SoapObject response = (SoapObject) soapEnvelope.bodyIn;
            if(response.hasProperty("getContactsResult")!=false)
            {
                SoapObject cs = (SoapObject) (response.getProperty("getContactsResult"));
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    public Object setConfirmFriend(String mainfbid,String guestfbid ){
        return setConfirmFriend(mainfbid,guestfbid, null);
    }



    /**
     * Returns non-null only when the response holds setConfirmFriendResult. A missing element or
     * any exception gives null.
     */
    public Object setConfirmFriend(String mainfbid,String guestfbid,List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","setConfirmFriend");
        soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());
        request.addProperty("mainfbid",mainfbid);
        request.addProperty("guestfbid",guestfbid);
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        soapEnvelope.setOutputSoapObject(request);

        org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        try {
            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/setConfirmFriend", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/setConfirmFriend", soapEnvelope);
            SoapObject response = (SoapObject) soapEnvelope.bodyIn;
            if(response.hasProperty("setConfirmFriendResult")!=false)
            {
                SoapObject cs = (SoapObject) (response.getProperty("setConfirmFriendResult"));
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    public Object addClientIdentity(double clientid,String type,String number,String expiry,String issuer,String countryIssued,String stateIssued,String responseSwitch ){
        return addClientIdentity(clientid,type,number,expiry,issuer,countryIssued,stateIssued,responseSwitch, null);
    }



    /**
     * clientid is the only double. The seven String arguments are sent as given, in parameter
     * order.
     */
    public Object addClientIdentity(double clientid,String type,String number,String expiry,String issuer,String countryIssued,String stateIssued,String responseSwitch,List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","addClientIdentity");
        soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());
        request.addProperty("clientid",clientid);
        request.addProperty("type",type);
        request.addProperty("number",number);
        request.addProperty("expiry",expiry);
        request.addProperty("issuer",issuer);
        request.addProperty("countryIssued",countryIssued);
        request.addProperty("stateIssued",stateIssued);
        request.addProperty("responseSwitch",responseSwitch);
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        soapEnvelope.setOutputSoapObject(request);

        org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        try {
            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/addClientIdentity", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/addClientIdentity", soapEnvelope);
            SoapObject response = (SoapObject) soapEnvelope.bodyIn;
            if(response.hasProperty("addClientIdentityResult")!=false)
            {
                SoapObject cs = (SoapObject) (response.getProperty("addClientIdentityResult"));
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    public SoapEnvelope getAllFriends(String clientid,String friendtypeid ){
        return getAllFriends(clientid,friendtypeid, null);
    }



    /**
     * Returns the whole envelope instead of a parsed result, so callers inspect bodyIn themselves.
     */
    public SoapEnvelope getAllFriends(String clientid,String friendtypeid,List<HeaderProperty>headers){


        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","getAllFriends");
        soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());
        request.addProperty("clientid",clientid);
        request.addProperty("friendtypeid",friendtypeid);
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        soapEnvelope.setOutputSoapObject(request);

        org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        try {
            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/getAllFriends", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/getAllFriends", soapEnvelope);
            // The caller reads bodyIn from the returned envelope, and it may hold either a
            // SoapObject or a SoapFault. Null means the call threw.
            return soapEnvelope;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    public SoapEnvelope sendInvite(int phoneid,String clientid,String recipients,String message,double friendtypeid ){
        return sendInvite(phoneid,clientid,recipients,message,friendtypeid, null);
    }



    /**
     * phoneid is an int and friendtypeid a double, so only friendtypeid goes through MarshalFloat.
     */
    public SoapEnvelope sendInvite(int phoneid,String clientid,String recipients,String message,double friendtypeid,List<HeaderProperty>headers){


        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","sendInvite");
        soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());
        // Properties are written in the order they are added, so clientid comes before phoneid in
        // the request even though phoneid is the first parameter.
        request.addProperty("clientid",clientid);
        request.addProperty("phoneid",phoneid);
        request.addProperty("recipients",recipients);
        request.addProperty("message",message);
        request.addProperty("friendtypeid",friendtypeid);
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        soapEnvelope.setOutputSoapObject(request);

        org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        try {
            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/sendInvite", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/sendInvite", soapEnvelope);
            // Same contract as getAllFriends: the envelope on completion, null if the call threw.
            return soapEnvelope;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    public SoapEnvelope makeRecommedation(String phoneid ){
        return makeRecommedation(phoneid, null);
    }



    public SoapEnvelope makeRecommedation(String phoneid,List<HeaderProperty>headers){


        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","makeRecommedation");
        soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());
        request.addProperty("phoneid",phoneid);
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        soapEnvelope.setOutputSoapObject(request);

        org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        try {
            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/makeRecommedation", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/makeRecommedation", soapEnvelope);
            // Same contract as getAllFriends: the envelope on completion, null if the call threw.
            return soapEnvelope;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    public Object getRelevantPhone2(double phoneNumber ){
        return getRelevantPhone2(phoneNumber, null);
    }



    /**
     * Returns non-null only when the response holds getRelevantPhone2Result. A missing element or
     * any exception gives null.
     */
    public Object getRelevantPhone2(double phoneNumber,List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","getRelevantPhone2");
        soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());
        // phoneNumber travels as a double written through Double.toString, so 12345678901 is sent
        // as "1.2345678901E10". Whole numbers stay exact only up to 2^53, about 9.0e15.
        request.addProperty("phoneNumber",phoneNumber);
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        soapEnvelope.setOutputSoapObject(request);

        org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        try {
            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/getRelevantPhone2", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/getRelevantPhone2", soapEnvelope);
            SoapObject response = (SoapObject) soapEnvelope.bodyIn;
            if(response.hasProperty("getRelevantPhone2Result")!=false)
            {
                SoapObject cs = (SoapObject) (response.getProperty("getRelevantPhone2Result"));
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    public SoapObject getTransactions(String clientid,String session_var ){
        return getTransactions(clientid,session_var, null);
    }



    /**
     * Returns the inner response object only when both getTransactionsReturn and response are
     * present. A fault, a missing element or any exception gives null.
     */
    public SoapObject getTransactions(String clientid,String session_var,List<HeaderProperty>headers){


        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","getTransactions");
        soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());
        request.addProperty("clientid",clientid);
        request.addProperty("session_var",session_var);
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        soapEnvelope.setOutputSoapObject(request);

        org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        SoapObject response = null;
        try {

            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/getTransactions", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/getTransactions", soapEnvelope);
            // Here a fault is detected before any cast, so it is logged with its faultstring
            // rather than ending in a ClassCastException.
            if (soapEnvelope.bodyIn instanceof org.ksoap2.SoapFault) {

                String str=((org.ksoap2.SoapFault) soapEnvelope.bodyIn).faultstring;

                Log.e(TAG,"GetTransactionWS " + str);

                // error object is built but not returned; a fault yields null
                SoapObject so = new SoapObject("ecgw","error");
                so.addProperty("ResponseCode", 5);
            } else {
                response = (SoapObject) soapEnvelope.bodyIn;
                // This operation's result element ends in Return, not Result. The data sits one
                // level deeper, under response.
                if (response.hasProperty("getTransactionsReturn") != false) {
                    SoapObject cs = (SoapObject) (response.getProperty("getTransactionsReturn"));
                    if (cs.hasProperty("response") != false) {

                        SoapObject rp = (SoapObject) cs.getProperty("response");
                        // ResponseCode 0 is added to the returned object itself, so callers read
                        // success from the same SoapObject that carries the data.
                        rp.addProperty("ResponseCode", 0);
                        return rp;
                    }

                }
            }
        } catch (Exception e) {

            e.printStackTrace();

            Log.e(TAG,"GetTransactionWS " + e.toString());

            SoapObject so = new SoapObject("ecgw","error");
            so.addProperty("ResponseCode", 1);
        }

        return null;
    }



    public Object getConnectedPhones( ){
        return getConnectedPhones( null);
    }



    public Object getConnectedPhones(List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        // The request carries no properties, so only the operation element is sent.
        SoapObject request = new SoapObject("ecgw","getConnectedPhones");
        soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        soapEnvelope.setOutputSoapObject(request);

        org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        try {
            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/getConnectedPhones", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/getConnectedPhones", soapEnvelope);
            // As elsewhere, a SoapFault in bodyIn makes this cast throw, and the method returns
            // null.
            SoapObject response = (SoapObject) soapEnvelope.bodyIn;
            if(response.hasProperty("getConnectedPhonesResult")!=false)
            {
                SoapObject cs = (SoapObject) (response.getProperty("getConnectedPhonesResult"));
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    public Object addPhoneOrder(String label,String preport_sp,String sim,String fkplanid,String fkclientid,String phonenumber,String ported,String phone_accno,String phone_dob,String referrer,String mgm,String affilliate,String promotion,String partitionid,double partition_renew,double billing_type,double top_up_amount,double top_up_frequency,double top_up_day,double top_up_balance,double top_up_password,double sms_top_up,double additional_credit,double deposit,double handsetid,String responseSwitch,String mode,String ipaddress ){
        // Delegates with null headers. The 28 arguments must keep their declared order, since the
        // callee takes them positionally.
        return addPhoneOrder(label,preport_sp,sim,fkplanid,fkclientid,phonenumber,ported,phone_accno,phone_dob,referrer,mgm,affilliate,promotion,partitionid,partition_renew,billing_type,top_up_amount,top_up_frequency,top_up_day,top_up_balance,top_up_password,sms_top_up,additional_credit,deposit,handsetid,responseSwitch,mode,ipaddress, null);
    }


}
