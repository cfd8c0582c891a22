package com.BrasaVan.WebServices.ecgw_webservice;

import android.util.Log;
import com.calvidor.ws.mapping.ListItemDetailUsageMapping;
import java.util.List;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Client for the ecgw SOAP service. Every call builds its own envelope and transport, so calls
 * share only the url and timeOut fields.
 */
public class ecgw_webservice{

	public String NAMESPACE = " ecgw";
	public String url = "https://gateway.example/ecgateway/owi/webservices/ecgw_webservice.cfc";
	/**
	 * Milliseconds, so 60000 is 60 seconds. It applies only to transports built with timeOut;
	 * doLogin and doLoginClientDetail do not use it.
	 */
	public int timeOut = 60000;
	String TAG = ecgw_webservice.class.getSimpleName();
	private static ecgw_webservice instance = null;

	/**
	 * Takes seconds and stores milliseconds, e.g. 30 becomes 30000.
	 */
	public void setTimeOut(int timeout) {
		this.timeOut = timeout * 1000;
	}
  
    public void setUrl(String url){
		this.url = url;
	}
    
	public Object getRelevantPhone(double phoneNumber) {
		return getRelevantPhone(phoneNumber, null);
	}

	/**
	 * Creates one shared instance on the first call. setUrl and setTimeOut on it affect every
	 * later caller of getInstance.
	 */
	public static ecgw_webservice getInstance() {
		if (instance == null)
			instance = new ecgw_webservice();
		return instance;
	}

	/**
	 * Returns the mapped usage list, or null when the body has no getDetailedUsageResult or the
	 * call throws. A fault body fails the cast below and also ends in null.
	 */
	public ListItemDetailUsageMapping getDetailedUsage(double phoneid, double groupid) {

		// 110 is ksoap2's SoapEnvelope.VER11, so requests go out as SOAP 1.1.
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
		// Leaves out xsi:type attributes on the request properties.
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject("ecgw", "getDetailedUsage");
		soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());

		// Fixed ids are sent; the method parameters are not used
		soapReq.addProperty("clientid",Integer.valueOf(52));
		soapReq.addProperty("phoneid",Integer.valueOf(73));
		soapReq.addProperty("groupid", Integer.valueOf(2));
		// ksoap2 cannot marshal Double values without this, and several requests send Double
		// properties.
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);

		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try {
			this.callWithBasicAuthetication(httpTransport, "ecgw/getDetailedUsage", soapEnvelope);
			SoapObject result = (SoapObject) soapEnvelope.bodyIn;
			if (result.hasProperty("getDetailedUsageResult")) {
				SoapObject response = (SoapObject) result.getProperty("getDetailedUsageResult");
				return new ListItemDetailUsageMapping(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.toString());
		}
		return null;
	}

	/**
	 * Returns the "response" child of getDetailedUsageReturn, or its "item" child when there is no
	 * "response". Returns null on a fault, when neither child is present, or when the call throws.
	 */
	public SoapObject getDetailUsageDuc(double phoneid, double groupId, String session_var, String startDate, String endDate){

        	SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        	soapEnvelope.implicitTypes = true;
        	SoapObject soapReq = new SoapObject("ecgw", "getDetailedUsage");
        	soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());
        	
        	
        	soapReq.addProperty("phoneid",Double.valueOf(phoneid));
        	soapReq.addProperty("groupid",Double.valueOf(groupId));
        	soapReq.addProperty("session_var",session_var);


        	soapReq.addProperty("startdate", startDate);
        	soapReq.addProperty("finishdate", endDate);
        	new MarshalFloat().register(soapEnvelope);
        	soapEnvelope.setOutputSoapObject(soapReq);

        	HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        	try {
        		this.callWithBasicAuthetication(httpTransport, "ecgw/getDetailedUsage", soapEnvelope);
        		// A fault is only logged here, so the method falls through to return null.
        		if(soapEnvelope.bodyIn instanceof SoapFault){
        			SoapFault fault = (SoapFault) soapEnvelope.bodyIn;
        			String faultString = fault.faultstring;
        			Log.i("",faultString);
        		}else{
					SoapObject result = (SoapObject) soapEnvelope.bodyIn;
					if (result.hasProperty("getDetailedUsageReturn")) {
						SoapObject response1 = (SoapObject) result.getProperty("getDetailedUsageReturn");
						if (response1.hasProperty("response")) {
							SoapObject strvalue = (SoapObject) response1.getProperty("response");
							return strvalue;
						} else if (response1.hasProperty("item")) {
							SoapObject strvalue = (SoapObject) response1.getProperty("item");
							return strvalue;
						}

					}
				}
			} catch (Exception e) {
			e.printStackTrace();


			Log.e(TAG, "DetailUsage: " + e.toString());

		}

		return null;
	}

	/**
	 * Returns the "response" object with ResponseCode 0 added. Every other outcome returns null,
	 * including a fault or an exception.
	 */
	public SoapObject doLoginClientDetail(String password, String email_add, String responseSwitch, String msn) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject("ecgw", "doLogin");
		soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());


		soapReq.addProperty("password",password);
		soapReq.addProperty("email_add",email_add);
		soapReq.addProperty("responseSwitch",responseSwitch);
		soapReq.addProperty("msn",msn);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);

		// No timeout is passed, so the timeOut field has no effect on this call.
		HttpTransportSE httpTransport = new HttpTransportSE(url);

		try {
			this.callWithBasicAuthetication(httpTransport, "ecgw/doLogin", soapEnvelope);
			// bodyIn.toString() throws if no body was parsed. The exception lands in the catch
			// below.
			String strError =  soapEnvelope.bodyIn.toString();
			if(soapEnvelope.bodyIn instanceof SoapFault){
				SoapFault fault = (SoapFault) soapEnvelope.bodyIn;
				String faultString = fault.faultstring;
				Log.i("",faultString);
				SoapObject error = new SoapObject("ecgw", "error");
				error.addProperty("ResponseCode", 3);
			}else{
				SoapObject result = (SoapObject) soapEnvelope.bodyIn;
				if(result.hasProperty("doLoginReturn")){
					SoapObject response = (SoapObject) result.getProperty("doLoginReturn");
					if(response.hasProperty("response")){
						SoapObject soapObjectResponse = (SoapObject) response.getProperty("response");
						soapObjectResponse.addProperty("ResponseCode", 0);
						return soapObjectResponse;
					}
				}
			}
			} catch (Exception e) {
			e.printStackTrace();

			Log.e(TAG, "doLoginClientDetail "+e.toString());
			SoapObject error = new SoapObject("ecgw", "error");
			error.addProperty("ResponseCode", 1);
			}
		return null;
		}

	/**
	 * Never returns null when an exception is thrown. A fault gives an object with ResponseCode 3
	 * and an exception gives ResponseCode 1. A missing doLoginReturn or response gives null, and
	 * success gives the response with ResponseCode 0.
	 */
	public SoapObject doLogin(String password, String email_add, String responseSwitch,	String msn) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
		soapEnvelope.implicitTypes = true;
		// Serializes the request in plain SOAP form rather than the .NET variant.
		soapEnvelope.dotNet = false;
		SoapObject soapReq = new SoapObject("ecgw", "doLogin");
		soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());

		//@formatter:off
		soapReq.addProperty("password",password);
		soapReq.addProperty("email_add",email_add);
		soapReq.addProperty("responseSwitch",responseSwitch);
		soapReq.addProperty("msn",msn);
		// Sent on every call. doLoginClientDetail builds the same request without it.
		soapReq.addProperty("mode", "1");
		//@formatter:on

		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);

		HttpTransportSE httpTransport = new HttpTransportSE(url);
		// Keeps the raw request and response text on the transport for inspection after the call.
		httpTransport.debug = true;
		try {
			this.callWithBasicAuthetication(httpTransport, "ecgw/doLogin", soapEnvelope);
			// A null bodyIn makes this throw. That reaches the catch and returns ResponseCode 1.
			String strError =  soapEnvelope.bodyIn.toString();
			SoapObject result = null;
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				SoapFault fault = (SoapFault) soapEnvelope.bodyIn;
				String faultString = fault.faultstring;
				Log.i("", faultString);
				SoapObject error = new SoapObject("ecgw", "error");
				error.addProperty("ResponseCode", 3);
				result = error;

			} else {
				SoapObject resultR = (SoapObject) soapEnvelope.bodyIn;
				if (resultR.hasProperty("doLoginReturn")) {
					SoapObject response = (SoapObject) resultR.getProperty("doLoginReturn");
					if (response.hasProperty("response")) {
						SoapObject soapObjectResponse = (SoapObject) response.getProperty("response");
						soapObjectResponse.addProperty("ResponseCode", 0);
						result = soapObjectResponse;
					}
				}
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();

			Log.e(TAG, "doLoginClientDetail " + e.toString());
			SoapObject error = new SoapObject("ecgw", "error");
			error.addProperty("ResponseCode", 1);
			return error;
		}
	}

    /**
     * Returns a new Object only as a marker that getRelevantPhoneResult was present. The content
     * of the result is not passed on. Returns null when it is absent or on any exception.
     */
    public Object getRelevantPhone(double phoneNumber,List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "getRelevantPhone");
    	soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());

    	//@formatter:off
    	soapReq.addProperty("phoneNumber",Double.valueOf(phoneNumber));
    	new MarshalFloat().register(soapEnvelope);
    	soapEnvelope.setOutputSoapObject(soapReq);

    	HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
    	try {
			// With headers the call takes the overload that sends them. Otherwise it takes the
			// plain one.
			if(headers != null){
				this.callWithBasicAuthetication(httpTransport, "ecgw/getRelevantPhone", soapEnvelope,headers);
			}else{
				this.callWithBasicAuthetication(httpTransport, "ecgw/getRelevantPhone", soapEnvelope);
			}
    		// A fault body is not a SoapObject. The cast throws and the method returns null.
    		SoapObject result = (SoapObject) soapEnvelope.bodyIn;
    		if (result.hasProperty("getRelevantPhoneResult")) {
    			SoapObject response = (SoapObject) result.getProperty("getRelevantPhoneResult");
    			return new Object();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return null;
    }
    
    public Object addSchedPayment(double clientid, double amount, String date, String session_var ) {
        return addSchedPayment(clientid, amount, date, session_var, null);
    }

    /**
     * As with getRelevantPhone, the return value only shows whether addSchedPayment returned a
     * result. It is null when there is no result or the call fails.
     */
    public Object addSchedPayment(double clientid, double amount, String date, String session_var,List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "addSchedPayment");
    	soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());

    	//@formatter:off
    	soapReq.addProperty("clientid",Double.valueOf(clientid));
    	soapReq.addProperty("amount",Double.valueOf(amount));
    	soapReq.addProperty("date",date);
		soapReq.addProperty("session_var",session_var);
    	new MarshalFloat().register(soapEnvelope);
    	soapEnvelope.setOutputSoapObject(soapReq);

    	HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
    	try {
			if(headers != null){
				this.callWithBasicAuthetication(httpTransport, "ecgw/addSchedPayment", soapEnvelope,headers);
			}else{
				this.callWithBasicAuthetication(httpTransport, "ecgw/addSchedPayment", soapEnvelope);
			}
    		SoapObject result = (SoapObject) soapEnvelope.bodyIn;
    		if (result.hasProperty("addSchedPaymentResult")) {
    			SoapObject response = (SoapObject) result.getProperty("addSchedPaymentResult");
    			return new Object();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}

    	return null;
    }
   
    public Object checkSIM(String sim, String responseSwitch) {
        return checkSIM(sim, responseSwitch, null);
    }
    /**
     * Returns a non-null marker when checkSIMResult is present. Returns null otherwise or on
     * failure.
     */
    public Object checkSIM(String sim, String responseSwitch,List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "checkSIM");
    	soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());

    	//@formatter:off
    	soapReq.addProperty("sim",sim);
    	soapReq.addProperty("responseSwitch",responseSwitch);
    	new MarshalFloat().register(soapEnvelope);
    	soapEnvelope.setOutputSoapObject(soapReq);
    	
    	HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
    	try {
			if(headers !=null){
				this.callWithBasicAuthetication(httpTransport, "ecgw/checkSIM", soapEnvelope,headers);
			}else{
				this.callWithBasicAuthetication(httpTransport, "ecgw/checkSIM", soapEnvelope);
			}
    		SoapObject result = (SoapObject) soapEnvelope.bodyIn;
    		if (result.hasProperty("checkSIMResult")) {
    			SoapObject response = (SoapObject) result.getProperty("checkSIMResult");
    			return new Object();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	return null;
    }
    
    public Object addBillLog(String filename, String importstatus, String importerror, String exetime, double rcount, double logtype) {
        return addBillLog(filename, importstatus, importerror, exetime, rcount, logtype, null);
    }
    /**
     * rcount and logtype go out as Doubles, which relies on the MarshalFloat registration below.
     */
    public Object addBillLog(String filename, String importstatus, String importerror, String exetime, double rcount, double logtype,List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "addBillLog");
    	soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());

    	//@formatter:off
    	soapReq.addProperty("filename",filename);
    	soapReq.addProperty("importstatus",importstatus);
    	soapReq.addProperty("importerror",importerror);
    	soapReq.addProperty("exetime",exetime);
    	soapReq.addProperty("rcount",Double.valueOf(rcount));
    	soapReq.addProperty("logtype",Double.valueOf(logtype));
    	new MarshalFloat().register(soapEnvelope);
    	soapEnvelope.setOutputSoapObject(soapReq);

    	HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
    	try {
			if (headers != null){
				this.callWithBasicAuthetication(httpTransport, "ecgw/addBillLog", soapEnvelope,headers);
			}else{
				this.callWithBasicAuthetication(httpTransport, "ecgw/addBillLog", soapEnvelope);
			}
    		SoapObject result = (SoapObject) soapEnvelope.bodyIn;
    		if (result.hasProperty("addBillLogResult")) {
    			SoapObject response = (SoapObject) result.getProperty("addBillLogResult");
    			return new Object();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	return null;
    }
    
    /**
     * This overload takes points before session_var, and the full overload takes session_var
     * before points. The forwarding call reorders them.
     */
    public SoapEnvelope doTopup(String amount, String phoneid, String pin, String product,int points, String session_var ) {
        return doTopup(amount, phoneid, pin, product, session_var, points, null);
    }
    
    /**
     * Returns the envelope after the call, so the caller must check bodyIn for a SoapFault or a
     * SoapObject. Returns null only when the call throws.
     */
    public SoapEnvelope doTopup(String amount, String phoneid, String pin,  String product, String session_var,int points,List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "doTopup");
    	soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());

    	soapReq.addProperty("amount",amount);
    	soapReq.addProperty("phoneid",phoneid);
    	// pin is always sent as "0" and product as null. The pin and product arguments are not
    	// read.
    	soapReq.addProperty("pin","0");
    	soapReq.addProperty("product", null);
    	soapReq.addProperty("session_var",session_var);
    	// The int is sent as text, e.g. 25 becomes "25".
    	soapReq.addProperty("points",""+points);
    	new MarshalFloat().register(soapEnvelope);
    	soapEnvelope.setOutputSoapObject(soapReq);

    	HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
    	try {
        	if(headers != null){
    			this.callWithBasicAuthetication(httpTransport, "ecgw/doTopup", soapEnvelope,headers);
    		}else{
    			this.callWithBasicAuthetication(httpTransport, "ecgw/doTopup", soapEnvelope);
    		}
    		return soapEnvelope;
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return null;
    }
    
	public Object getServProvs() {
        return getServProvs(null);
    }

	/**
	 * Sends an empty getServProvs request. Returns a non-null marker only when getServProvsResult
	 * is present.
	 */
	public Object getServProvs(List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "getServProvs");
    	soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());

    	new MarshalFloat().register(soapEnvelope);
    	soapEnvelope.setOutputSoapObject(soapReq);

    	HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
    	try {
    		if(headers != null){
    			this.callWithBasicAuthetication(httpTransport, "ecgw/getServProvs", soapEnvelope,headers);
    		}else{
    			this.callWithBasicAuthetication(httpTransport, "ecgw/getServProvs", soapEnvelope);
    		}
    		SoapObject result = (SoapObject) soapEnvelope.bodyIn;
    		if (result.hasProperty("getServProvsResult")) {
    			SoapObject response = (SoapObject) result.getProperty("getServProvsResult");
    			return new Object();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	return null;
    }
    
    public Object checkDuplicateClient(double clientid, String clientname, String surname, String crnt_suburb, String dob, String iddriverslicence, String companyname, double abn, double acn, double dpid, double barcode) {
        return checkDuplicateClient(clientid, clientname, surname, crnt_suburb, dob, iddriverslicence, companyname, abn, acn, dpid, barcode, null);
    }
    /**
     * The double ids go out as Doubles. Values above 2^53 lose exactness before they are sent.
     */
    public Object checkDuplicateClient(double clientid, String clientname, String surname, String crnt_suburb, String dob, String iddriverslicence, String companyname, double abn, double acn, double dpid, double barcode,List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "checkDuplicateClient");
    	soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());

    	//@formatter:off
    	soapReq.addProperty("clientid",Double.valueOf(clientid));
    	soapReq.addProperty("clientname",clientname);
    	soapReq.addProperty("surname",surname);

    	soapReq.addProperty("crnt_suburb",crnt_suburb);
    	soapReq.addProperty("dob",dob);
    	soapReq.addProperty("iddriverslicence",iddriverslicence);
    	soapReq.addProperty("companyname",companyname);
    	soapReq.addProperty("abn",Double.valueOf(abn));
    	soapReq.addProperty("acn",Double.valueOf(acn));
    	soapReq.addProperty("dpid",Double.valueOf(dpid));
    	soapReq.addProperty("barcode",Double.valueOf(barcode));
    	new MarshalFloat().register(soapEnvelope);
    	soapEnvelope.setOutputSoapObject(soapReq);

    	HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
    	try {
			if(headers != null){
				this.callWithBasicAuthetication(httpTransport, "ecgw/checkDuplicateClient", soapEnvelope,headers);
			}else{
				this.callWithBasicAuthetication(httpTransport, "ecgw/checkDuplicateClient", soapEnvelope);
			}
    		SoapObject result = (SoapObject) soapEnvelope.bodyIn;
    		if (result.hasProperty("checkDuplicateClientResult")) {
    			SoapObject response = (SoapObject) result.getProperty("checkDuplicateClientResult");
    			return new Object();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return null;
    }
    
    public Object checkPasswordToken(String token) {
        return checkPasswordToken(token, null);
    }
    /**
     * Returns a non-null marker only when checkPasswordTokenResult is present. Returns null
     * otherwise or on failure.
     */
    public Object checkPasswordToken(String token,List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "checkPasswordToken");
    	soapEnvelope.addMapping("ecgw", "Object", new Object().getClass());

    	//@formatter:off
    	soapReq.addProperty("token",token);
    	new MarshalFloat().register(soapEnvelope);
    	soapEnvelope.setOutputSoapObject(soapReq);

    	HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
    	try {
    		if(headers != null){
    			this.callWithBasicAuthetication(httpTransport, "ecgw/checkPasswordToken", soapEnvelope,headers);
    		}else{
    			this.callWithBasicAuthetication(httpTransport, "ecgw/checkPasswordToken", soapEnvelope);
    		}
    		SoapObject result = (SoapObject) soapEnvelope.bodyIn;
    		if (result.hasProperty("checkPasswordTokenResult")) {
    			SoapObject response = (SoapObject) result.getProperty("checkPasswordTokenResult");
    			return new Object();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	return null;
    }
    
    public Object modifyDiverts(int phoneid,String forwardbusy,String forwardnoreply,String forwardnoreplytimer,String forwarduncond,String forwardunreach,String session_var) {
        return modifyDiverts(phoneid, forwardbusy, forwardnoreply, forwardnoreplytimer, forwarduncond, forwardunreach, session_var, null);
    }
    
}
