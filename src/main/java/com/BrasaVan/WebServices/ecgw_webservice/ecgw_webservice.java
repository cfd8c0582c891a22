/*
 * Wraps a SOAP 1.1 gateway. Most remote operations come as a pair: a short overload that passes a
 * null header list, and a full overload that builds the request. Each call creates a
 * SoapSerializationEnvelope with implicit types and MarshalFloat registered, and fills a request
 * SoapObject in namespace ecgw with the arguments as named children. It then posts the request
 * through a new HttpTransportSE built from the instance url and, in most methods, timeOut. Most
 * posts go through callWithBasicAuthetication, which appends a Basic Authorization header, sends
 * the request and prints the raw response. Results come back as the envelope, a child SoapObject,
 * a mapping object, or a bare marker Object showing only that the expected result element arrived;
 * null or a ResponseCode error object stands for failure.
 */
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
import com.calvidor.model.PersonalModle;
import com.calvidor.ws.model.ItemAcknowledgementSetConnection;
import com.calvidor.ws.model.ItemAcknowledgementSetNotifycation;
import java.io.IOException;
import java.util.ArrayList;
import org.kobjects.base64.Base64;
import org.xmlpull.v1.XmlPullParserException;

/**
 * No constructor is declared, so the implicit public one lets callers create separate instances
 * with their own url and timeOut besides the shared one from getInstance. Each method reads both
 * fields afresh when it builds its transport, so a change affects only later calls.
 */
public class ecgw_webservice{

	public String NAMESPACE = " ecgw";
	/**
	 * Set when the instance is created. It uses the calvidor.ecgw.url system property if present,
	 * otherwise the built-in gateway address. setUrl replaces it, and each later call builds its
	 * transport from the current value.
	 */
	public String url = System.getProperty("calvidor.ecgw.url", "https://gateway.example/ecgateway/owi/webservices/ecgw_webservice.cfc");
	/**
	 * Held in milliseconds; 60000 is one minute. It bounds only the methods that build
	 * HttpTransportSE with two arguments. The methods that construct the transport from url alone
	 * keep the library default instead.
	 */
	public int timeOut = 60000;
	/**
	 * Log tag for the Log.e calls; getSimpleName yields the bare class name with no package.
	 */
	String TAG = ecgw_webservice.class.getSimpleName();
	/**
	 * Shared instance handed out by getInstance; it stays null until the first getInstance call
	 * creates it.
	 */
	private static ecgw_webservice instance = null;

	/**
	 * Converts seconds to the milliseconds stored in timeOut, for example setTimeOut(30) stores 30
	 * * 1000 = 30000. The product is an int, so arguments above 2147483 overflow and wrap. Zero or
	 * negative values are stored as given and reach the transport unchanged.
	 */
	public void setTimeOut(int timeout) {
		this.timeOut = timeout * 1000;
	}
  
    /**
     * Affects only calls that start after it, because each method reads url when it creates its
     * transport. The address format is not checked here.
     */
    public void setUrl(String url){
		this.url = url;
	}
    
	/**
	 * Convenience form. Passing null makes the full overload choose the three-argument helper,
	 * which still attaches the Authorization header.
	 */
	public Object getRelevantPhone(double phoneNumber) {
		return getRelevantPhone(phoneNumber, null);
	}

	/**
	 * The first call creates the object; every later call returns the same one. Settings changed
	 * on it through setUrl or setTimeOut therefore apply to all code that reaches the service
	 * through getInstance.
	 */
	public static ecgw_webservice getInstance() {
		if (instance == null)
			instance = new ecgw_webservice();
		return instance;
	}

	/**
	 * Sends getDetailedUsage with only phoneid and groupid, and wraps the getDetailedUsageResult
	 * child in a ListItemDetailUsageMapping. Returns null when that child is missing and on any
	 * exception; the exception is printed and logged under TAG.
	 */
	public ListItemDetailUsageMapping getDetailedUsage(double phoneid, double groupid) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// Leaves xsi:type attributes off the written elements, so values go out untyped and the
		// receiving side decides how to read them.
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject("ecgw", "getDetailedUsage");
		// Maps the type name Object in namespace ecgw to java.lang.Object for the envelope's type
		// lookup. Every request builder in this class registers the same mapping.
		soapEnvelope.addMapping("ecgw", "Object", Object.class);

		// Boxed explicitly as Double. Once the MarshalFloat marshaller registered below handles
		// it, a value such as 42 is written as 42.0.
		soapReq.addProperty("phoneid",Double.valueOf(phoneid));
		soapReq.addProperty("groupid", Double.valueOf(groupid));
		// Registers marshalling for float, double and decimal values with this envelope. The
		// Double properties above are written through it when the envelope is serialized during
		// the call.
		new MarshalFloat().register(soapEnvelope);
		// The request must be the envelope's outgoing body before the transport call, because the
		// call is where it is serialized and sent.
		soapEnvelope.setOutputSoapObject(soapReq);

		// A new transport for this call only, bounded by the current timeOut in milliseconds.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try {
			// Sends the request and parses the reply into soapEnvelope.bodyIn. Network and XML
			// errors arrive here as IOException or XmlPullParserException and are caught below.
			this.callWithBasicAuthetication(httpTransport, "ecgw/getDetailedUsage", soapEnvelope);
			// A SOAP fault reply is a SoapFault rather than a SoapObject, so this cast throws and
			// the catch turns it into a null result.
			SoapObject result = (SoapObject) soapEnvelope.bodyIn;
			if (result.hasProperty("getDetailedUsageResult")) {
				SoapObject response = (SoapObject) result.getProperty("getDetailedUsageResult");
				// The mapping is built from the result element only, not from the whole body.
				return new ListItemDetailUsageMapping(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.toString());
		}
		// Reached when getDetailedUsageResult is absent or any earlier step threw; callers cannot
		// tell the two apart.
		return null;
	}

	/**
	 * Calls the same getDetailedUsage operation, adding a session value and a date range, then
	 * unwraps getDetailedUsageReturn instead of getDetailedUsageResult. From that wrapper it
	 * returns the response child if present, otherwise the item child. A fault, a missing wrapper
	 * or child, or an exception all give null.
	 */
	public SoapObject getDetailUsageDuc(double phoneid, double groupId, String session_var, String startDate, String endDate){

        	SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        	soapEnvelope.implicitTypes = true;
        	SoapObject soapReq = new SoapObject("ecgw", "getDetailedUsage");
        	soapEnvelope.addMapping("ecgw", "Object", Object.class);
        	
        	
        	soapReq.addProperty("phoneid",Double.valueOf(phoneid));
        	soapReq.addProperty("groupid",Double.valueOf(groupId));
        	// session_var goes out as a plain string next to the two Double ids.
        	soapReq.addProperty("session_var",session_var);


        	// The date strings are passed as given under the element names startdate and
        	// finishdate, so endDate travels as finishdate. No date format is checked here.
        	soapReq.addProperty("startdate", startDate);
        	soapReq.addProperty("finishdate", endDate);
        	new MarshalFloat().register(soapEnvelope);
        	soapEnvelope.setOutputSoapObject(soapReq);

        	// Uses timeOut. There is no header overload, so the helper creates a header list
        	// holding only the Authorization entry.
        	HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        	try {
        		this.callWithBasicAuthetication(httpTransport, "ecgw/getDetailedUsage", soapEnvelope);
        		// The fault test comes before the cast, so a fault reply is logged at info level
        		// and ends in the null return without going through the catch.
        		if(soapEnvelope.bodyIn instanceof SoapFault){
        			SoapFault fault = (SoapFault) soapEnvelope.bodyIn;
        			String faultString = fault.faultstring;
        			Log.i("",faultString);
        		}else{
					SoapObject result = (SoapObject) soapEnvelope.bodyIn;
					if (result.hasProperty("getDetailedUsageReturn")) {
						SoapObject response1 = (SoapObject) result.getProperty("getDetailedUsageReturn");
						// response takes precedence: if the wrapper holds both response and item,
						// only response is returned.
						if (response1.hasProperty("response")) {
							return (SoapObject) response1.getProperty("response");
						} else if (response1.hasProperty("item")) {
							return (SoapObject) response1.getProperty("item");
						}

					}
				}
			} catch (Exception e) {
			e.printStackTrace();


			Log.e(TAG, "DetailUsage: " + e.toString());

		}

		// Null covers a fault, a wrapper without response or item, a missing wrapper and any
		// caught exception.
		return null;
	}

	/**
	 * Sends doLogin with password, email_add, responseSwitch and msn. On success it returns the
	 * response child of doLoginReturn with ResponseCode 0 added. Unlike doLogin it sends no mode
	 * value and returns null for faults and exceptions.
	 */
	public SoapObject doLoginClientDetail(String password, String email_add, String responseSwitch, String msn) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject("ecgw", "doLogin");
		soapEnvelope.addMapping("ecgw", "Object", Object.class);


		soapReq.addProperty("password",password);
		soapReq.addProperty("email_add",email_add);
		soapReq.addProperty("responseSwitch",responseSwitch);
		soapReq.addProperty("msn",msn);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);

		// Built without timeOut, so this login waits as long as the transport's default allows.
		HttpTransportSE httpTransport = new HttpTransportSE(url);

		try {
			this.callWithBasicAuthetication(httpTransport, "ecgw/doLogin", soapEnvelope);
			// toString on a null bodyIn throws here, which moves control to the catch before any
			// cast is tried.
			String strError =  soapEnvelope.bodyIn.toString();
			// A fault is detected before the cast and logged at info level with an empty tag.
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
						// ResponseCode 0 is appended to the server's own response object, so the
						// caller reads the status next to the returned fields.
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
		// Reached on a fault, on a missing doLoginReturn or response element, and after an
		// exception.
		return null;
		}

	/**
	 * Sends the same doLogin request as doLoginClientDetail plus mode "1", and attaches a status
	 * to each object it builds. ResponseCode 0 is added to the server's response, 3 marks a SOAP
	 * fault, and 1 marks an exception. It returns null when the reply lacks doLoginReturn or its
	 * response child.
	 */
	public SoapObject doLogin(String password, String email_add, String responseSwitch,	String msn) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		// Selects the non-.NET serialization style for this envelope.
		soapEnvelope.dotNet = false;
		SoapObject soapReq = new SoapObject("ecgw", "doLogin");
		soapEnvelope.addMapping("ecgw", "Object", Object.class);

		//@formatter:off
		soapReq.addProperty("password",password);
		// The credentials are added as plain string children in this order, followed by the fixed
		// mode.
		soapReq.addProperty("email_add",email_add);
		soapReq.addProperty("responseSwitch",responseSwitch);
		soapReq.addProperty("msn",msn);
		// mode is sent as the string "1", not as a number.
		soapReq.addProperty("mode", "1");
		//@formatter:on

		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);

		// Built without timeOut, like doLoginClientDetail.
		HttpTransportSE httpTransport = new HttpTransportSE(url);
		// Keeps request and response dumps on the transport; the helper sets the same flag again
		// before posting.
		httpTransport.debug = true;
		try {
			this.callWithBasicAuthetication(httpTransport, "ecgw/doLogin", soapEnvelope);
			String strError =  soapEnvelope.bodyIn.toString();
			// Stays null when the reply has no doLoginReturn or no response child inside it; that
			// is the only null outcome.
			SoapObject result = null;
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				SoapFault fault = (SoapFault) soapEnvelope.bodyIn;
				String faultString = fault.faultstring;
				Log.i("", faultString);
				SoapObject error = new SoapObject("ecgw", "error");
				// The error object holds ResponseCode 3 and no fault text; the fault string goes
				// only to the log above.
				error.addProperty("ResponseCode", 3);
				result = error;

			} else {
				SoapObject resultR = (SoapObject) soapEnvelope.bodyIn;
				if (resultR.hasProperty("doLoginReturn")) {
					SoapObject response = (SoapObject) resultR.getProperty("doLoginReturn");
					if (response.hasProperty("response")) {
						SoapObject soapObjectResponse = (SoapObject) response.getProperty("response");
						// Status 0 is appended to the server's response object, which becomes the
						// result.
						soapObjectResponse.addProperty("ResponseCode", 0);
						result = soapObjectResponse;
					}
				}
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();

			Log.e(TAG, "doLoginClientDetail " + e.toString());
			// Any exception, including a failed cast or a network error, becomes a new error
			// object with ResponseCode 1 instead of null.
			SoapObject error = new SoapObject("ecgw", "error");
			error.addProperty("ResponseCode", 1);
			return error;
		}
	}

    /**
     * Sends getRelevantPhone with the number as a Double. Returns a bare marker when
     * getRelevantPhoneResult is present, and null otherwise or on an exception. The element's
     * content is not passed back.
     */
    public Object getRelevantPhone(double phoneNumber,List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "getRelevantPhone");
    	soapEnvelope.addMapping("ecgw", "Object", Object.class);

    	//@formatter:off
    	soapReq.addProperty("phoneNumber",Double.valueOf(phoneNumber));
    	// The Double phone number is written through this marshaller. A value of 412345678 is
    	// written as 4.12345678E8, because Double text switches to exponent form at 10 million and
    	// above, and a leading zero cannot be kept at all.
    	new MarshalFloat().register(soapEnvelope);
    	soapEnvelope.setOutputSoapObject(soapReq);

    	HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
    	try {
			// The branch only chooses which helper overload runs. Both reach the four-argument
			// helper, so the Authorization header is added either way, appended to the caller's
			// list when one is given.
			if(headers != null){
				this.callWithBasicAuthetication(httpTransport, "ecgw/getRelevantPhone", soapEnvelope,headers);
			}else{
				this.callWithBasicAuthetication(httpTransport, "ecgw/getRelevantPhone", soapEnvelope);
			}
    		// A fault reply fails this cast and is handled by the catch, which prints the stack
    		// trace and returns null.
    		SoapObject result = (SoapObject) soapEnvelope.bodyIn;
    		if (result.hasProperty("getRelevantPhoneResult")) {
    			SoapObject response = (SoapObject) result.getProperty("getRelevantPhoneResult");
    			// The marker carries no data; callers can only compare it with null.
    			return new Object();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	// Reached when getRelevantPhoneResult is absent or an exception was caught.
    	return null;
    }
    
    /**
     * Forwards with a null header list, so only the Authorization header is sent.
     */
    public Object addSchedPayment(double clientid, double amount, String date, String session_var ) {
        return addSchedPayment(clientid, amount, date, session_var, null);
    }

    /**
     * Sends addSchedPayment with clientid and amount as Doubles and date and session_var as
     * strings. Returns a bare marker only when addSchedPaymentResult comes back.
     */
    public Object addSchedPayment(double clientid, double amount, String date, String session_var,List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "addSchedPayment");
    	soapEnvelope.addMapping("ecgw", "Object", Object.class);

    	//@formatter:off
    	soapReq.addProperty("clientid",Double.valueOf(clientid));
    	// Both numbers go out from Double values, so an amount of 25 is written as 25.0 and 19.99
    	// as 19.99.
    	soapReq.addProperty("amount",Double.valueOf(amount));
    	// date is passed through unchanged; no format is imposed here.
    	soapReq.addProperty("date",date);
		soapReq.addProperty("session_var",session_var);
    	new MarshalFloat().register(soapEnvelope);
    	soapEnvelope.setOutputSoapObject(soapReq);

    	HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
    	try {
			// With a header list, the Authorization entry is appended to that same list.
			if(headers != null){
				this.callWithBasicAuthetication(httpTransport, "ecgw/addSchedPayment", soapEnvelope,headers);
			}else{
				this.callWithBasicAuthetication(httpTransport, "ecgw/addSchedPayment", soapEnvelope);
			}
    		SoapObject result = (SoapObject) soapEnvelope.bodyIn;
    		if (result.hasProperty("addSchedPaymentResult")) {
    			SoapObject response = (SoapObject) result.getProperty("addSchedPaymentResult");
    			// Presence of addSchedPaymentResult is the only success signal; the element's
    			// contents do not reach the caller.
    			return new Object();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}

    	// Null for a missing result element, for a fault (through the failed cast) or for any
    	// other exception.
    	return null;
    }
   
    /**
     * Forwards with a null header list.
     */
    public Object checkSIM(String sim, String responseSwitch) {
        return checkSIM(sim, responseSwitch, null);
    }
    /**
     * Sends checkSIM with the SIM string and responseSwitch. A bare marker means checkSIMResult
     * was present; null means it was absent or the call failed.
     */
    public Object checkSIM(String sim, String responseSwitch,List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "checkSIM");
    	soapEnvelope.addMapping("ecgw", "Object", Object.class);

    	//@formatter:off
    	soapReq.addProperty("sim",sim);
    	// responseSwitch is forwarded as given; this class does not interpret it.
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
    		// A fault reply ends in the catch through this cast.
    		SoapObject result = (SoapObject) soapEnvelope.bodyIn;
    		if (result.hasProperty("checkSIMResult")) {
    			SoapObject response = (SoapObject) result.getProperty("checkSIMResult");
    			// The bare Object shows only that the element arrived; no SIM details from the
    			// reply are handed back.
    			return new Object();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	return null;
    }
    
    /**
     * Forwards all six values with a null header list.
     */
    public Object addBillLog(String filename, String importstatus, String importerror, String exetime, double rcount, double logtype) {
        return addBillLog(filename, importstatus, importerror, exetime, rcount, logtype, null);
    }
    /**
     * Sends addBillLog with four strings and two Double values, and returns a bare marker when
     * addBillLogResult is present.
     */
    public Object addBillLog(String filename, String importstatus, String importerror, String exetime, double rcount, double logtype,List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "addBillLog");
    	soapEnvelope.addMapping("ecgw", "Object", Object.class);

    	//@formatter:off
    	soapReq.addProperty("filename",filename);
    	soapReq.addProperty("importstatus",importstatus);
    	soapReq.addProperty("importerror",importerror);
    	soapReq.addProperty("exetime",exetime);
    	// rcount and logtype go out from Doubles, so a count of 120 is written as 120.0 and a type
    	// of 2 as 2.0.
    	soapReq.addProperty("rcount",Double.valueOf(rcount));
    	soapReq.addProperty("logtype",Double.valueOf(logtype));
    	new MarshalFloat().register(soapEnvelope);
    	soapEnvelope.setOutputSoapObject(soapReq);

    	HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
    	try {
			// A header list, if given, gains the Authorization entry before the post.
			if (headers != null){
				this.callWithBasicAuthetication(httpTransport, "ecgw/addBillLog", soapEnvelope,headers);
			}else{
				this.callWithBasicAuthetication(httpTransport, "ecgw/addBillLog", soapEnvelope);
			}
    		SoapObject result = (SoapObject) soapEnvelope.bodyIn;
    		if (result.hasProperty("addBillLogResult")) {
    			SoapObject response = (SoapObject) result.getProperty("addBillLogResult");
    			// The marker means only that addBillLogResult was in the reply.
    			return new Object();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	return null;
    }
    
    /**
     * Forwards to the full overload, swapping session_var and points into that overload's order:
     * points comes before session_var here and after it there. Callers moving between the
     * overloads must reorder their arguments.
     */
    public SoapEnvelope doTopup(String amount, String phoneid, String pin, String product,int points, String session_var ) {
        return doTopup(amount, phoneid, pin, product, session_var, points, null);
    }
    
    /**
     * Sends doTopup with all values as strings and returns the envelope itself after the call,
     * leaving the caller to inspect bodyIn, which may hold a SoapFault. Returns null only when the
     * call throws.
     */
    public SoapEnvelope doTopup(String amount, String phoneid, String pin,  String product, String session_var,int points,List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "doTopup");
    	soapEnvelope.addMapping("ecgw", "Object", Object.class);

    	soapReq.addProperty("amount",amount);
    	soapReq.addProperty("phoneid",phoneid);
    	soapReq.addProperty("pin",pin);
    	soapReq.addProperty("product", product);
    	soapReq.addProperty("session_var",session_var);
    	// points becomes text by concatenation, so 50 becomes "50" and -5 becomes "-5".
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
    		// The caller receives the same envelope that carried the request; its bodyIn now holds
    		// the parsed reply.
    		return soapEnvelope;
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	// Reached only when the post or parsing threw.
    	return null;
    }
    
	/**
	 * Forwards with a null header list.
	 */
	public Object getServProvs() {
        return getServProvs(null);
    }

	/**
	 * Sends getServProvs with no arguments and returns a bare marker when getServProvsResult is
	 * present.
	 */
	public Object getServProvs(List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "getServProvs");
    	soapEnvelope.addMapping("ecgw", "Object", Object.class);

    	new MarshalFloat().register(soapEnvelope);
    	// The request object has no children, so the body holds only the empty getServProvs
    	// element.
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
    			// The marker says only that the result element arrived; the listed entries are not
    			// returned.
    			return new Object();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	return null;
    }
    
    /**
     * Forwards all eleven values with a null header list.
     */
    public Object checkDuplicateClient(double clientid, String clientname, String surname, String crnt_suburb, String dob, String iddriverslicence, String companyname, double abn, double acn, double dpid, double barcode) {
        return checkDuplicateClient(clientid, clientname, surname, crnt_suburb, dob, iddriverslicence, companyname, abn, acn, dpid, barcode, null);
    }
    /**
     * Sends checkDuplicateClient with ids, names, a suburb, a date of birth, a licence string, a
     * company name and four Double numbers. Returns a bare marker when checkDuplicateClientResult
     * is present, null otherwise.
     */
    public Object checkDuplicateClient(double clientid, String clientname, String surname, String crnt_suburb, String dob, String iddriverslicence, String companyname, double abn, double acn, double dpid, double barcode,List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "checkDuplicateClient");
    	soapEnvelope.addMapping("ecgw", "Object", Object.class);

    	//@formatter:off
    	soapReq.addProperty("clientid",Double.valueOf(clientid));
    	soapReq.addProperty("clientname",clientname);
    	soapReq.addProperty("surname",surname);

    	soapReq.addProperty("crnt_suburb",crnt_suburb);
    	// dob is a string here and is sent exactly as passed.
    	soapReq.addProperty("dob",dob);
    	soapReq.addProperty("iddriverslicence",iddriverslicence);
    	soapReq.addProperty("companyname",companyname);
    	// abn, acn, dpid and barcode are Doubles, so long identifiers are written in exponent
    	// form: 12345678901 becomes 1.2345678901E10, and 0 becomes 0.0.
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
    			// The duplicate-check outcome inside the element is not returned; only presence is
    			// signalled.
    			return new Object();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	// Null for a missing element, a fault or an exception.
    	return null;
    }
    
    /**
     * Forwards with a null header list.
     */
    public Object checkPasswordToken(String token) {
        return checkPasswordToken(token, null);
    }
    /**
     * Sends checkPasswordToken with the token string. A bare marker means checkPasswordTokenResult
     * was present.
     */
    public Object checkPasswordToken(String token,List<HeaderProperty> headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	soapEnvelope.implicitTypes = true;
    	SoapObject soapReq = new SoapObject("ecgw", "checkPasswordToken");
    	soapEnvelope.addMapping("ecgw", "Object", Object.class);

    	//@formatter:off
    	soapReq.addProperty("token",token);
    	new MarshalFloat().register(soapEnvelope);
    	// Single-property request, serialized when the helper posts it.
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
    			// A non-null result shows only that the result element arrived, not whether the
    			// token was accepted.
    			return new Object();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	return null;
    }
    
    /**
     * Forwards all seven values with a null header list.
     */
    public Object modifyDiverts(int phoneid,String forwardbusy,String forwardnoreply,String forwardnoreplytimer,String forwarduncond,String forwardunreach,String session_var) {
        return modifyDiverts(phoneid, forwardbusy, forwardnoreply, forwardnoreplytimer, forwarduncond, forwardunreach, session_var, null);
    }
    


	/**
	 * Sends modifyDiverts with an int phoneid and six strings. marker becomes a bare Object when
	 * modifyDivertsResult is present and stays null otherwise.
	 */
	public Object modifyDiverts(int phoneid, String forwardbusy, String forwardnoreply, String forwardnoreplytimer,
			String forwarduncond, String forwardunreach, String session_var, List<HeaderProperty> headers) {
		// Stays null unless the result element is found; the catch leaves it null too.
		Object marker = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "modifyDiverts");

		envelope.addMapping("ecgw", "Object", Object.class);

		// phoneid is boxed as an Integer rather than a Double here, so it is written as a whole
		// number such as 1234 rather than 1234.0.
		request.addProperty("phoneid", phoneid);
		request.addProperty("forwardbusy", forwardbusy);
		request.addProperty("forwardnoreply", forwardnoreply);
		// forwardnoreplytimer is a string; any numeric meaning is left to the receiving side.
		request.addProperty("forwardnoreplytimer", forwardnoreplytimer);
		request.addProperty("forwarduncond", forwarduncond);
		request.addProperty("forwardunreach", forwardunreach);
		request.addProperty("session_var", session_var);

		MarshalFloat md = new MarshalFloat();
		md.register(envelope);

		envelope.setOutputSoapObject(request);

		// Sends the XML payload to the service url over HTTP.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {

			// Posts the envelope and reads the response back into it.
			if (headers != null) {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/modifyDiverts", envelope, headers);
			} else {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/modifyDiverts", envelope);
			}

			// A fault reply throws at this cast and leaves marker null.
			SoapObject result = (SoapObject) envelope.bodyIn;
			if (result.hasProperty("modifyDivertsResult")) {
				SoapObject cr_response = (SoapObject) result
						.getProperty("modifyDivertsResult");
				marker = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		// Returns the marker, or null when nothing matched or something threw.
		return marker;
	}

	/**
	 * Forwards with a null header list.
	 */
	public SoapObject setMainPhone(int phoneid, int clientid, String session_var) {
		return setMainPhone(phoneid, clientid, session_var, null);
	}

	/**
	 * Sends setMainPhone with two int ids and session_var, and returns the setMainPhoneResult
	 * element itself rather than a marker. Null when that element is missing, on a fault or on an
	 * exception.
	 */
	public SoapObject setMainPhone(int phoneid, int clientid, String session_var,
			List<HeaderProperty> headers) {

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "setMainPhone");

		envelope.addMapping("ecgw", "Object", Object.class);

		// Both ids are Integers and go out as whole numbers.
		request.addProperty("phoneid", phoneid);
		request.addProperty("clientid", clientid);
		request.addProperty("session_var", session_var);

		MarshalFloat md = new MarshalFloat();
		md.register(envelope);

		envelope.setOutputSoapObject(request);

		// Sends the XML payload to the service url over HTTP.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {

			// Posts the envelope and reads the response back into it.
			if (headers != null) {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/setMainPhone", envelope, headers);
			} else {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/setMainPhone", envelope);
			}

			SoapObject result = (SoapObject) envelope.bodyIn;
			if (result.hasProperty("setMainPhoneResult")) {
				// The caller receives the server's element as parsed, with no status property
				// added.
				return (SoapObject) result
						.getProperty("setMainPhoneResult");

			}

		} catch (Exception e) {

			e.printStackTrace();

		}
		return null;
	}

	/**
	 * Forwards with a null header list.
	 */
	public Object dumpXMLVars(String method, String csv, double direction) {
		return dumpXMLVars(method, csv, direction, null);
	}

	/**
	 * Sends dumpXMLVars with method, csv and direction, and returns a bare marker when
	 * dumpXMLVarsResult is present.
	 */
	public Object dumpXMLVars(String method, String csv, double direction, List<HeaderProperty> headers) {
		Object marker = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "dumpXMLVars");

		envelope.addMapping("ecgw", "Object", Object.class);

		request.addProperty("method", method);
		request.addProperty("csv", csv);
		// direction is autoboxed to Double, so 1 is written as 1.0.
		request.addProperty("direction", direction);

		MarshalFloat md = new MarshalFloat();
		md.register(envelope);

		envelope.setOutputSoapObject(request);

		// Sends the XML payload to the service url over HTTP.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {

			// Posts the envelope and reads the response back into it.
			if (headers != null) {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/dumpXMLVars", envelope, headers);
			} else {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/dumpXMLVars", envelope);
			}

			SoapObject result = (SoapObject) envelope.bodyIn;
			if (result.hasProperty("dumpXMLVarsResult")) {
				SoapObject cr_response = (SoapObject) result
						.getProperty("dumpXMLVarsResult");
				// The marker carries no content from dumpXMLVarsResult.
				marker = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		// Null unless the result element was found.
		return marker;
	}

	/**
	 * Forwards with a null header list.
	 */
	public SoapObject getFriendsConnections(String clientid, String relationshipid, String pending_status) {
		return getFriendsConnections(clientid, relationshipid, pending_status, null);
	}

	/**
	 * Sends getFriendsConnections with three strings. When getFriendsConnectionsReturn has a
	 * response child, that child is returned with ResponseCode 0 added; otherwise the whole body
	 * object is returned as it arrived. Null comes back only after an exception, including a fault
	 * reply that fails the cast.
	 */
	public SoapObject getFriendsConnections(String clientid, String relationshipid, String pending_status,
			List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "getFriendsConnections");

		envelope.addMapping("ecgw", "Object", Object.class);

		request.addProperty("clientid", clientid);
		request.addProperty("relationshipid", relationshipid);
		request.addProperty("pending_status", pending_status);

		MarshalFloat md = new MarshalFloat();
		md.register(envelope);

		envelope.setOutputSoapObject(request);

		// Sends the XML payload to the service url over HTTP.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {

			// Posts the envelope and reads the response back into it.
			if (headers != null) {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/getFriendsConnections", envelope, headers);
			} else {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/getFriendsConnections", envelope);
			}

			// result starts as the whole body and is replaced only in the success case. The caller
			// may receive either shape and must check for ResponseCode or the expected fields.
			SoapObject result = (SoapObject) envelope.bodyIn;
			if (result.hasProperty("getFriendsConnectionsReturn")) {
				SoapObject cr_response = (SoapObject) result
						.getProperty("getFriendsConnectionsReturn");

				if (cr_response.hasProperty("response")) {
					result = (SoapObject) cr_response
							.getProperty("response");
					// ResponseCode 0 marks the unwrapped response; the raw body path carries no
					// such property.
					result.addProperty("ResponseCode", 0);
				}
			}

			// Returns the unwrapped response, or, when either element is missing, the body
			// unchanged.
			return result;
		} catch (Exception e) {

			e.printStackTrace();

		}

		// Reached only from the catch.
		return null;
	}

	/**
	 * Forwards with a null header list.
	 */
	public Object updatePartition(double phoneid, double partitionid, double partition_renew) {
		return updatePartition(phoneid, partitionid, partition_renew, null);
	}

	/**
	 * Sends updatePartition with three Double values and returns a bare marker when
	 * updatePartitionResult is present.
	 */
	public Object updatePartition(double phoneid, double partitionid, double partition_renew,
			List<HeaderProperty> headers) {
		Object marker = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "updatePartition");

		envelope.addMapping("ecgw", "Object", Object.class);

		request.addProperty("phoneid", phoneid);
		request.addProperty("partitionid", partitionid);
		// partition_renew is a Double too, so a flag of 1 is written as 1.0; addPartition sends
		// the same field as a string.
		request.addProperty("partition_renew", partition_renew);

		MarshalFloat md = new MarshalFloat();
		md.register(envelope);

		envelope.setOutputSoapObject(request);

		// Sends the XML payload to the service url over HTTP.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {

			// Posts the envelope and reads the response back into it.
			if (headers != null) {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/updatePartition", envelope, headers);
			} else {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/updatePartition", envelope);
			}

			SoapObject result = (SoapObject) envelope.bodyIn;
			if (result.hasProperty("updatePartitionResult")) {
				SoapObject cr_response = (SoapObject) result
						.getProperty("updatePartitionResult");
				// The marker replaces the element; its fields do not reach the caller.
				marker = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		// Null unless the result element arrived.
		return marker;
	}

	/**
	 * Adapts the typed arguments to the all-string overload. phoneid becomes text; a null
	 * IPND_Error becomes "0" and any other value its Double text, for example 2.0 becomes "2.0".
	 * The header list is null.
	 */
	public Object editService(int phoneid, String primary_servicecontract_whitepageslisting,
			String primary_features_callholdcallwait, String primary_features_roaming, String primary_features_clip,
			String primary_features_clir, String top_up_amount, String top_up_frequency, String top_up_day,
			String top_up_balance, String top_up_password, String sms_top_up, String min_balance, String label,
			String phonenumber, Double IPND_Error, String IPND_ErrorCodes, String session_var) {
		// ""+phoneid turns 1234 into "1234" with no decimal part, unlike the Double-based ids
		// elsewhere.
		return editService("" + phoneid, primary_servicecontract_whitepageslisting, primary_features_callholdcallwait,
				primary_features_roaming, primary_features_clip, primary_features_clir, top_up_amount,
				top_up_frequency, top_up_day, top_up_balance, top_up_password, sms_top_up, min_balance, label,
				phonenumber, IPND_Error == null ? "0" : IPND_Error + "", IPND_ErrorCodes, session_var, null);
	}

	/**
	 * Returns a new bare Object when editServiceReturn is present, and null otherwise.
	 */
	public Object editService(String phoneid, String primary_servicecontract_whitepageslisting,
			String primary_features_callholdcallwait, String primary_features_roaming, String primary_features_clip,
			String primary_features_clir, String top_up_amount, String top_up_frequency, String top_up_day,
			String top_up_balance, String top_up_password, String sms_top_up, String min_balance, String label,
			String phonenumber, String IPND_Error, String IPND_ErrorCodes, String session_var,
			List<HeaderProperty> headers) {

		// Stays null unless editServiceReturn is found.
		Object marker = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "editService");

		envelope.addMapping("ecgw", "Object", Object.class);

		// Every value here is already a string, so nothing in this request passes through the
		// marshaller registered below.
		request.addProperty("phoneid", phoneid);
		request.addProperty("primary_servicecontract_whitepageslisting",
				primary_servicecontract_whitepageslisting);
		request.addProperty("primary_features_callholdcallwait", primary_features_callholdcallwait);
		request.addProperty("primary_features_roaming", primary_features_roaming);
		request.addProperty("primary_features_clip", primary_features_clip);
		request.addProperty("primary_features_clir", primary_features_clir);

		request.addProperty("top_up_amount", top_up_amount);
		request.addProperty("top_up_frequency", top_up_frequency);
		request.addProperty("top_up_day", top_up_day);
		request.addProperty("top_up_balance", top_up_balance);
		request.addProperty("top_up_password", top_up_password);

		request.addProperty("sms_top_up", sms_top_up);
		request.addProperty("min_balance", min_balance);
		request.addProperty("label", label);
		request.addProperty("phonenumber", phonenumber);

		// IPND_Error arrives as text; through the typed overload it is "0" or Double text such as
		// "2.0".
		request.addProperty("IPND_Error", IPND_Error);
		request.addProperty("IPND_ErrorCodes", IPND_ErrorCodes);
		request.addProperty("session_var", session_var);

		MarshalFloat md = new MarshalFloat();
		md.register(envelope);

		envelope.setOutputSoapObject(request);

		// Sends the XML payload to the service url over HTTP.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url);

		// The transport was built from url alone, so timeOut does not bound this call.
		try {

			// Posts the envelope and reads the response back into it.
			if (headers != null) {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/editService", envelope, headers);
			} else {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/editService", envelope);
			}

			SoapObject result = (SoapObject) envelope.bodyIn;
			// This operation answers with editServiceReturn, not the editServiceResult name used
			// by most marker methods; testing the other name would turn every reply into null.
			if (result.hasProperty("editServiceReturn")) {
				SoapObject cr_response = (SoapObject) result
						.getProperty("editServiceReturn");
				// The marker carries no fields from the reply.
				marker = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return marker;
	}

	/**
	 * Sends the editService operation with phoneid, top_up_amount, top_up_balance and session_var
	 * filled in and every other editService field as an empty string. Returns the envelope after
	 * the call. There is no short overload, so pass null for headers to use the default header
	 * list.
	 */
	public SoapEnvelope editServiceEnableAutoPay(String phoneid, String top_up_amount, String top_up_balance,
			String session_var, List<HeaderProperty> headers) {
		// Stays null if the call throws; otherwise it becomes the envelope.
		SoapEnvelope marker = null;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "editService");

		envelope.addMapping("ecgw", "Object", Object.class);

		request.addProperty("phoneid", phoneid);
		// Each field this method does not set is sent as an empty element rather than left out.
		request.addProperty("primary_servicecontract_whitepageslisting", "");
		request.addProperty("primary_features_callholdcallwait", "");
		request.addProperty("primary_features_roaming", "");
		request.addProperty("primary_features_clip", "");
		request.addProperty("primary_features_clir", "");

		request.addProperty("top_up_amount", top_up_amount);
		request.addProperty("top_up_frequency", "");
		request.addProperty("top_up_day", "");
		request.addProperty("top_up_balance", top_up_balance);
		request.addProperty("top_up_password", "");

		request.addProperty("sms_top_up", "");
		request.addProperty("min_balance", "");
		request.addProperty("label", "");
		request.addProperty("phonenumber", "");

		request.addProperty("IPND_Error", "");
		request.addProperty("IPND_ErrorCodes", "");
		request.addProperty("session_var", session_var);

		MarshalFloat md = new MarshalFloat();
		md.register(envelope);

		envelope.setOutputSoapObject(request);

		// Sends the XML payload to the service url over HTTP.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {

			// Posts the envelope and reads the response back into it.
			if (headers != null) {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/editService", envelope, headers);
			} else {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/editService", envelope);
			}

			// The envelope is returned whatever bodyIn holds, including a SoapFault, so the caller
			// must inspect it.
			marker = envelope;
		} catch (Exception e) {

			e.printStackTrace();

		}

		return marker;
	}

	/**
	 * Forwards with a null header list.
	 */
	public Object doCreditCheck(double clientid, String ProductCode, String responseSwitch, String mode) {
		return doCreditCheck(clientid, ProductCode, responseSwitch, mode, null);
	}

	/**
	 * Sends doCreditCheck with clientid as a Double and three strings, and returns a bare marker
	 * when doCreditCheckResult is present.
	 */
	public Object doCreditCheck(double clientid, String ProductCode, String responseSwitch, String mode,
			List<HeaderProperty> headers) {
		Object marker = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "doCreditCheck");

		envelope.addMapping("ecgw", "Object", Object.class);

		// clientid is autoboxed to Double, so 1001 is written as 1001.0.
		request.addProperty("clientid", clientid);
		request.addProperty("ProductCode", ProductCode);
		request.addProperty("responseSwitch", responseSwitch);
		request.addProperty("mode", mode);

		MarshalFloat md = new MarshalFloat();
		md.register(envelope);

		envelope.setOutputSoapObject(request);

		// Sends the XML payload to the service url over HTTP.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {

			// Posts the envelope and reads the response back into it.
			if (headers != null) {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/doCreditCheck", envelope, headers);
			} else {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/doCreditCheck", envelope);
			}

			SoapObject result = (SoapObject) envelope.bodyIn;
			if (result.hasProperty("doCreditCheckResult")) {
				SoapObject cr_response = (SoapObject) result
						.getProperty("doCreditCheckResult");
				// The credit outcome in the element is not passed back; only its presence is.
				marker = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		// Null for a missing element, a fault or an exception.
		return marker;
	}

	/**
	 * Forwards with a null header list.
	 */
	public Object getCommunityActivity(String clientid) {
		return getCommunityActivity(clientid, null);
	}

	/**
	 * Sends getCommunityActivity with clientid as a string, and returns a bare marker when
	 * getCommunityActivityResult is present.
	 */
	public Object getCommunityActivity(String clientid, List<HeaderProperty> headers) {
		Object marker = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "getCommunityActivity");

		envelope.addMapping("ecgw", "Object", Object.class);

		request.addProperty("clientid", clientid);

		MarshalFloat md = new MarshalFloat();
		md.register(envelope);

		envelope.setOutputSoapObject(request);

		// Sends the XML payload to the service url over HTTP.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {

			// Posts the envelope and reads the response back into it.
			if (headers != null) {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/getCommunityActivity", envelope, headers);
			} else {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/getCommunityActivity", envelope);
			}

			// A fault reply throws here and leaves marker null.
			SoapObject result = (SoapObject) envelope.bodyIn;
			if (result.hasProperty("getCommunityActivityResult")) {
				SoapObject cr_response = (SoapObject) result
						.getProperty("getCommunityActivityResult");
				marker = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		// Marker or null; the activity entries themselves are not returned.
		return marker;
	}

	/**
	 * Forwards the nine values with a null header list.
	 */
	public Object dump2XMLVars(double fkClientID, double fkPhoneID, double fkUserID, double fkECDump2ID,
			String phoneNumber, String method, double direction, String csv, String dumpXML) {
		return dump2XMLVars(fkClientID, fkPhoneID, fkUserID, fkECDump2ID, phoneNumber, method, direction, csv, dumpXML,
				null);
	}

	/**
	 * Sends dump2XMLVars with four Double ids, the phone number, method, direction, csv and
	 * dumpXML. Returns a bare marker when dump2XMLVarsResult arrives.
	 */
	public Object dump2XMLVars(double fkClientID, double fkPhoneID, double fkUserID, double fkECDump2ID,
			String phoneNumber, String method, double direction, String csv, String dumpXML,
			List<HeaderProperty> headers) {
		Object marker = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "dump2XMLVars");

		envelope.addMapping("ecgw", "Object", Object.class);

		// The four fk ids are autoboxed Doubles. An id of 12000000 is written as 1.2E7, because
		// Double text uses exponent form from 10 million up.
		request.addProperty("fkClientID", fkClientID);
		request.addProperty("fkPhoneID", fkPhoneID);
		request.addProperty("fkUserID", fkUserID);
		request.addProperty("fkECDump2ID", fkECDump2ID);
		request.addProperty("phoneNumber", phoneNumber);
		request.addProperty("method", method);
		request.addProperty("direction", direction);
		request.addProperty("csv", csv);
		// dumpXML is sent as element text; the serializer escapes the XML markup inside it instead
		// of nesting it.
		request.addProperty("dumpXML", dumpXML);

		MarshalFloat md = new MarshalFloat();
		md.register(envelope);

		envelope.setOutputSoapObject(request);

		// Sends the XML payload to the service url over HTTP.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {

			// Posts the envelope and reads the response back into it.
			if (headers != null) {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/dump2XMLVars", envelope, headers);
			} else {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/dump2XMLVars", envelope);
			}

			SoapObject result = (SoapObject) envelope.bodyIn;
			if (result.hasProperty("dump2XMLVarsResult")) {
				SoapObject cr_response = (SoapObject) result
						.getProperty("dump2XMLVarsResult");
				// Presence of dump2XMLVarsResult is all the caller learns.
				marker = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return marker;
	}

	/**
	 * Forwards with a null header list.
	 */
	public Object getClientAccounts(double clientid, String session_var) {
		return getClientAccounts(clientid, session_var, null);
	}

	/**
	 * Sends getClientAccounts with a Double clientid and session_var. A bare marker means
	 * getClientAccountsResult was present.
	 */
	public Object getClientAccounts(double clientid, String session_var, List<HeaderProperty> headers) {
		Object marker = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "getClientAccounts");

		envelope.addMapping("ecgw", "Object", Object.class);

		// clientid is autoboxed, so 77 goes out as 77.0.
		request.addProperty("clientid", clientid);
		request.addProperty("session_var", session_var);

		MarshalFloat md = new MarshalFloat();
		md.register(envelope);

		envelope.setOutputSoapObject(request);

		// Sends the XML payload to the service url over HTTP.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {

			// Posts the envelope and reads the response back into it.
			if (headers != null) {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/getClientAccounts", envelope, headers);
			} else {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/getClientAccounts", envelope);
			}

			SoapObject result = (SoapObject) envelope.bodyIn;
			if (result.hasProperty("getClientAccountsResult")) {
				SoapObject cr_response = (SoapObject) result
						.getProperty("getClientAccountsResult");
				// The account list inside the element is not returned.
				marker = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return marker;
	}

	/**
	 * Forwards with a null header list.
	 */
	public Object healthCheck(double myid) {
		return healthCheck(myid, null);
	}

	/**
	 * Sends healthCheck with myid as a Double and returns a bare marker when healthCheckResult
	 * comes back. A server that answers without that element still yields null.
	 */
	public Object healthCheck(double myid, List<HeaderProperty> headers) {
		Object marker = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "healthCheck");

		envelope.addMapping("ecgw", "Object", Object.class);

		request.addProperty("myid", myid);

		MarshalFloat md = new MarshalFloat();
		md.register(envelope);

		envelope.setOutputSoapObject(request);

		// Sends the XML payload to the service url over HTTP.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {

			// Posts the envelope and reads the response back into it.
			if (headers != null) {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/healthCheck", envelope, headers);
			} else {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/healthCheck", envelope);
			}

			SoapObject result = (SoapObject) envelope.bodyIn;
			if (result.hasProperty("healthCheckResult")) {
				SoapObject cr_response = (SoapObject) result
						.getProperty("healthCheckResult");
				// The marker shows the reply contained healthCheckResult.
				marker = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return marker;
	}

	/**
	 * Forwards to the four-value overload with a null header list. Unlike the two-value
	 * getDetailedUsage above, that overload returns a bare marker instead of a mapping.
	 */
	public Object getDetailedUsage(double clientid, double phoneid, double groupid, String session_var) {
		return getDetailedUsage(clientid, phoneid, groupid, session_var, null);
	}








    /**
     * Sends getDetailedUsage with clientid, phoneid, groupid and session_var. A non-null bare
     * Object means getDetailedUsageResult was present.
     */
    public Object getDetailedUsage(double clientid,double phoneid,double groupid,String session_var,List<org.ksoap2.HeaderProperty>headers){

        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","getDetailedUsage");
        soapEnvelope.addMapping("ecgw", "Object", Object.class);
        // The three ids are autoboxed Doubles, written as Double text such as 5.0.
        request.addProperty("clientid",clientid);
        request.addProperty("phoneid",phoneid);
        request.addProperty("groupid",groupid);
        request.addProperty("session_var",session_var);
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        soapEnvelope.setOutputSoapObject(request);

        org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        try {
            // Without braces, each branch of this if-else is the single helper call that follows
            // it.
            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/getDetailedUsage", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/getDetailedUsage", soapEnvelope);
            SoapObject response = (SoapObject) soapEnvelope.bodyIn;
            // Comparing with false has the same effect as testing the boolean directly.
            if(response.hasProperty("getDetailedUsageResult")!=false)
            {
                SoapObject cs = (SoapObject) (response.getProperty("getDetailedUsageResult"));
                // No usage data is handed back, only the marker.
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Null for a missing element, a fault or an exception.
        return null;
    }



    /**
     * Forwards with a null header list.
     */
    public Object checkEmail(String email ){
        return checkEmail(email, null);
    }



    /**
     * Sends checkEmail with the email string. A bare marker means checkEmailResult was present,
     * not that the address passed any check.
     */
    public Object checkEmail(String email,List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","checkEmail");
        soapEnvelope.addMapping("ecgw", "Object", Object.class);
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
            // Same presence test as the other marker methods.
            if(response.hasProperty("checkEmailResult")!=false)
            {
                SoapObject cs = (SoapObject) (response.getProperty("checkEmailResult"));
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Null otherwise.
        return null;
    }



    /**
     * Forwards with a null header list.
     */
    public Object checkLoggedInUser(double clientid,double phoneid,String session_var ){
        return checkLoggedInUser(clientid,phoneid,session_var, null);
    }



    /**
     * Sends checkLoggedInUser with Double clientid and phoneid and with session_var, and returns a
     * bare marker when checkLoggedInUserResult is present.
     */
    public Object checkLoggedInUser(double clientid,double phoneid,String session_var,List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","checkLoggedInUser");
        soapEnvelope.addMapping("ecgw", "Object", Object.class);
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
            // Only the presence of the element is tested; any login state inside it is not read.
            if(response.hasProperty("checkLoggedInUserResult")!=false)
            {
                SoapObject cs = (SoapObject) (response.getProperty("checkLoggedInUserResult"));
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Null for absence, fault or exception.
        return null;
    }



    /**
     * Forwards with a null header list.
     */
    public Object getClientDetails(double clientid,String basic,String responseSwitch ){
        return getClientDetails(clientid,basic,responseSwitch, null);
    }



    /**
     * Sends getClientDetails with a Double clientid and the basic and responseSwitch strings, and
     * returns a bare marker when getClientDetailsResult is present.
     */
    public Object getClientDetails(double clientid,String basic,String responseSwitch,List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","getClientDetails");
        soapEnvelope.addMapping("ecgw", "Object", Object.class);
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
                // The client details in the element are not passed to the caller.
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    /**
     * Forwards with a null header list.
     */
    public Object getContacts(String clientid,String email_id,String friendtypeid ){
        return getContacts(clientid,email_id,friendtypeid, null);
    }



    /**
     * Sends getContacts with three strings and returns a bare marker when getContactsResult is
     * present.
     */
    public Object getContacts(String clientid,String email_id,String friendtypeid,List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","getContacts");
        soapEnvelope.addMapping("ecgw", "Object", Object.class);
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
                // The contact list is not returned; only presence is signalled.
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    /**
     * Forwards with a null header list.
     */
    public Object setConfirmFriend(String mainfbid,String guestfbid ){
        return setConfirmFriend(mainfbid,guestfbid, null);
    }



    /**
     * Sends setConfirmFriend with the two id strings and returns a bare marker when
     * setConfirmFriendResult comes back.
     */
    public Object setConfirmFriend(String mainfbid,String guestfbid,List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","setConfirmFriend");
        soapEnvelope.addMapping("ecgw", "Object", Object.class);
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
                // Marker only; whether the server confirmed anything is not read.
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    /**
     * Forwards all eight values with a null header list.
     */
    public Object addClientIdentity(double clientid,String type,String number,String expiry,String issuer,String countryIssued,String stateIssued,String responseSwitch ){
        return addClientIdentity(clientid,type,number,expiry,issuer,countryIssued,stateIssued,responseSwitch, null);
    }



    /**
     * Sends addClientIdentity with a Double clientid and seven strings, and returns a bare marker
     * when addClientIdentityResult is present.
     */
    public Object addClientIdentity(double clientid,String type,String number,String expiry,String issuer,String countryIssued,String stateIssued,String responseSwitch,List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","addClientIdentity");
        soapEnvelope.addMapping("ecgw", "Object", Object.class);
        request.addProperty("clientid",clientid);
        request.addProperty("type",type);
        request.addProperty("number",number);
        // expiry is passed as a string without formatting or checking.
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
                // The element's outcome is not read; only its presence matters.
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    /**
     * Forwards with a null header list.
     */
    public SoapEnvelope getAllFriends(String clientid,String friendtypeid ){
        return getAllFriends(clientid,friendtypeid, null);
    }



    /**
     * Sends getAllFriends and returns the envelope after the call, so the caller reads bodyIn.
     * Returns null only when the post or parsing throws.
     */
    public SoapEnvelope getAllFriends(String clientid,String friendtypeid,List<HeaderProperty>headers){


        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","getAllFriends");
        soapEnvelope.addMapping("ecgw", "Object", Object.class);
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
            // bodyIn may hold a SoapFault at this point; it is returned without a test.
            return soapEnvelope;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Forwards with a null header list.
     */
    public SoapEnvelope sendInvite(int phoneid,String clientid,String recipients,String message,double friendtypeid ){
        return sendInvite(phoneid,clientid,recipients,message,friendtypeid, null);
    }



    /**
     * Sends sendInvite and returns the envelope after the call. phoneid is an Integer and
     * friendtypeid a Double, so 3 is written as 3 and 2 as 2.0.
     */
    public SoapEnvelope sendInvite(int phoneid,String clientid,String recipients,String message,double friendtypeid,List<HeaderProperty>headers){


        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","sendInvite");
        soapEnvelope.addMapping("ecgw", "Object", Object.class);
        // Children are written in this order, clientid before phoneid, not in the parameter order.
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
            // The caller inspects bodyIn, which may be a SoapFault.
            return soapEnvelope;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Forwards with a null header list.
     */
    public SoapEnvelope makeRecommedation(String phoneid ){
        return makeRecommedation(phoneid, null);
    }



    /**
     * Sends makeRecommedation with phoneid as a string, and returns the envelope after the call or
     * null if the call throws.
     */
    public SoapEnvelope makeRecommedation(String phoneid,List<HeaderProperty>headers){


        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","makeRecommedation");
        soapEnvelope.addMapping("ecgw", "Object", Object.class);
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
            // No result element is checked; any reply, fault included, reaches the caller.
            return soapEnvelope;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Forwards with a null header list.
     */
    public Object getRelevantPhone2(double phoneNumber ){
        return getRelevantPhone2(phoneNumber, null);
    }



    /**
     * Sends getRelevantPhone2 with the number as a Double. A bare marker means
     * getRelevantPhone2Result was present.
     */
    public Object getRelevantPhone2(double phoneNumber,List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","getRelevantPhone2");
        soapEnvelope.addMapping("ecgw", "Object", Object.class);
        // A ten-digit number such as 4123456789 is written as 4.123456789E9, since Double text
        // switches to exponent form.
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
                // Only the marker is returned, never the matched phone.
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    /**
     * Forwards with a null header list.
     */
    public SoapObject getTransactions(String clientid,String session_var ){
        return getTransactions(clientid,session_var, null);
    }



    /**
     * Sends getTransactions with clientid and session_var, and returns the response child of
     * getTransactionsReturn with ResponseCode 0 added. A fault, a missing element or an exception
     * gives null.
     */
    public SoapObject getTransactions(String clientid,String session_var,List<HeaderProperty>headers){


        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","getTransactions");
        soapEnvelope.addMapping("ecgw", "Object", Object.class);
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
            // The fault test comes before the cast, so a fault is logged at error level and does
            // not go through the catch.
            if (soapEnvelope.bodyIn instanceof org.ksoap2.SoapFault) {

                String str=((org.ksoap2.SoapFault) soapEnvelope.bodyIn).faultstring;

                Log.e(TAG,"GetTransactionWS " + str);

                // error object is built but not returned; a fault yields null
                SoapObject so = new SoapObject("ecgw","error");
                so.addProperty("ResponseCode", 5);
            } else {
                response = (SoapObject) soapEnvelope.bodyIn;
                if (response.hasProperty("getTransactionsReturn") != false) {
                    SoapObject cs = (SoapObject) (response.getProperty("getTransactionsReturn"));
                    if (cs.hasProperty("response") != false) {

                        SoapObject rp = (SoapObject) cs.getProperty("response");
                        // The status is added to the server's response object before it is
                        // returned.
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

        // Every path except the unwrapped success ends here.
        return null;
    }



    /**
     * Forwards with a null header list.
     */
    public Object getConnectedPhones( ){
        return getConnectedPhones( null);
    }



    /**
     * Sends getConnectedPhones with no arguments and returns a bare marker when
     * getConnectedPhonesResult is present.
     */
    public Object getConnectedPhones(List<org.ksoap2.HeaderProperty>headers){


        org.ksoap2.serialization.SoapSerializationEnvelope soapEnvelope = new org.ksoap2.serialization.SoapSerializationEnvelope(org.ksoap2.SoapEnvelope.VER11);

        soapEnvelope.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw","getConnectedPhones");
        soapEnvelope.addMapping("ecgw", "Object", Object.class);
        org.ksoap2.serialization.MarshalFloat mf = new org.ksoap2.serialization.MarshalFloat();
        mf.register(soapEnvelope);
        // Empty request body apart from the operation element itself.
        soapEnvelope.setOutputSoapObject(request);

        org.ksoap2.transport.HttpTransportSE httpTransport = new org.ksoap2.transport.HttpTransportSE(url,timeOut);

        try {
            if(headers!=null)
                callWithBasicAuthetication(httpTransport, "ecgw/getConnectedPhones", soapEnvelope,headers);

            else
                callWithBasicAuthetication(httpTransport, "ecgw/getConnectedPhones", soapEnvelope);
            SoapObject response = (SoapObject) soapEnvelope.bodyIn;
            if(response.hasProperty("getConnectedPhonesResult")!=false)
            {
                SoapObject cs = (SoapObject) (response.getProperty("getConnectedPhonesResult"));
                // The connected phones are not returned; the marker only signals presence.
                return new Object();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }



    /**
     * Forwards all 28 values with a null header list, in the same order as the full overload.
     */
    public Object addPhoneOrder(String label,String preport_sp,String sim,String fkplanid,String fkclientid,String phonenumber,String ported,String phone_accno,String phone_dob,String referrer,String mgm,String affilliate,String promotion,String partitionid,double partition_renew,double billing_type,double top_up_amount,double top_up_frequency,double top_up_day,double top_up_balance,double top_up_password,double sms_top_up,double additional_credit,double deposit,double handsetid,String responseSwitch,String mode,String ipaddress ){
        return addPhoneOrder(label,preport_sp,sim,fkplanid,fkclientid,phonenumber,ported,phone_accno,phone_dob,referrer,mgm,affilliate,promotion,partitionid,partition_renew,billing_type,top_up_amount,top_up_frequency,top_up_day,top_up_balance,top_up_password,sms_top_up,additional_credit,deposit,handsetid,responseSwitch,mode,ipaddress, null);
    }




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

        // The action, method name and namespace are local constants here; the result element name
        // is built from METHOD_NAME below.
        String SOAP_ACTION = "ecgw/addPhoneOrder";
        String METHOD_NAME = "addPhoneOrder";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        // NAMESPACE here is the local "ecgw", which shadows the instance field of the same name.
        envelope.addMapping(NAMESPACE, "Object", Object.class);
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
        // partition_renew and the numeric billing, top-up, credit, deposit and handset values are
        // autoboxed Doubles, so a top_up_day of 15 is written as 15.0.
        Request.addProperty("partition_renew", partition_renew);
        Request.addProperty("billing_type", billing_type);
        Request.addProperty("top_up_amount", top_up_amount);
        Request.addProperty("top_up_frequency", top_up_frequency);
        Request.addProperty("top_up_day", top_up_day);
        Request.addProperty("top_up_balance", top_up_balance);
        // top_up_password is a double in this method and travels as Double text, for example 1.0.
        Request.addProperty("top_up_password", top_up_password);
        Request.addProperty("sms_top_up", sms_top_up);
        Request.addProperty("additional_credit", additional_credit);
        Request.addProperty("deposit", deposit);
        Request.addProperty("handsetid", handsetid);
        Request.addProperty("responseSwitch", responseSwitch);
        Request.addProperty("mode", mode);
        // ipaddress is sent as given; nothing here fills it in or checks it.
        Request.addProperty("ipaddress", ipaddress);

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
            // METHOD_NAME + "Result" gives "addPhoneOrderResult", the element that decides between
            // a marker and null.
            if (response.hasProperty(METHOD_NAME + "Result")) {
                SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Result");
                Object details = new Object();
                // The marker is all the caller gets; the order details in the element are not
                // returned.
                objResponse = details;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Set back to null so that any exception ends in a null return.
            objResponse = null;
        }

        return objResponse;
    }

    /*
     * Method Name:    getDepositLimit
     * Returns    :    Object
    */
    public Object getDepositLimit() {
        // Forwards with a null header list.
        return getDepositLimit(null);
    }

    /*
     * Method Name:    getDepositLimit
     * Returns    :    Object
    */
    public Object getDepositLimit(List<HeaderProperty> headers) {

        // Sends an empty getDepositLimit request. The result element checked is
        // getDepositLimitResult.
        String SOAP_ACTION = "ecgw/getDepositLimit";
        String METHOD_NAME = "getDepositLimit";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", Object.class);

        new MarshalFloat().register(envelope);
        // No properties are added, so only the operation element is sent.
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
                // The limit value itself is not handed back.
                objResponse = details;
            }
        } catch (Exception e) {
            e.printStackTrace();
            objResponse = null;
        }

        // Null when the element is missing or anything threw.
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
        // Forwards all eight values with a null header list.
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

        // Sends modifyVM with five Double settings, a password and session_var, and returns a bare
        // marker when modifyVMResult is present.
        String SOAP_ACTION = "ecgw/modifyVM";
        String METHOD_NAME = "modifyVM";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", Object.class);
        // phoneid and the four flags are autoboxed Doubles, so a flag of 1 goes out as 1.0 and a
        // number of 12345678901 as 1.2345678901E10.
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
            SoapObject response = (SoapObject) envelope.bodyIn;
            // METHOD_NAME + "Result" is "modifyVMResult".
            if (response.hasProperty(METHOD_NAME + "Result")) {
                SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Result");
                Object details = new Object();
                objResponse = details;
            }
        } catch (Exception e) {
            e.printStackTrace();
            objResponse = null;
        }

        // Marker or null.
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

        // Sends getCallLog with a transport built without timeOut; this method has no header
        // overload. It unwraps getCallLogReturn and returns its response child if present, else
        // its item child, else null. Faults are logged and give null.
        String SOAP_ACTION = "ecgw/getCallLog";
        String METHOD_NAME = "getCallLog";
        String NAMESPACE = "ecgw";

        // Stays null; it is returned only when nothing was unwrapped.
        SoapObject usageResponse = null;


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", Object.class);
        Request.addProperty("phoneid", phoneid);
        Request.addProperty("session_var", session_var);
        Request.addProperty("startdate", startDate);
        Request.addProperty("finishdate", endDate);
        // clientid is added with a null value, so the element is still present in the request.
        Request.addProperty("clientid", null);
        // invoiceno is the fixed string "0" for every call.
        Request.addProperty("invoiceno", "0");
        // limit and offset become strings, so limit 20 and offset 40 go out as "20" and "40".
        Request.addProperty("limit", limit + "");
        Request.addProperty("offset", offset + "");
        // groupName travels as group_type and bPartySearch as bparty_search.
        Request.addProperty("group_type", groupName);
        Request.addProperty("bparty_search", bPartySearch);


        new MarshalFloat().register(envelope);
        envelope.setOutputSoapObject(Request);
        // No timeout argument, so this call uses the transport's default rather than timeOut.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url);

        try {
            // With no header overload, the helper supplies a fresh list holding only the
            // Authorization entry.
            callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapFault) {
                SoapFault ft = (SoapFault) envelope.bodyIn;
                String value = ft.faultstring;
                Log.i("", value);
            } else {
                SoapObject soap = (SoapObject) envelope.bodyIn;
                if (soap.hasProperty(METHOD_NAME + "Return")) {
                    SoapObject soResponse = (SoapObject) soap.getProperty(METHOD_NAME + "Return");
                    // response wins over item when both are present.
                    if (soResponse.hasProperty("response")) {
                        return (SoapObject) soResponse.getProperty("response");
                    } else if (soResponse.hasProperty("item")) {
                        return (SoapObject) soResponse.getProperty("item");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        // usageResponse is still null here.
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

        // Sends getGroupDetailedUsage3 with a date range, a null groupid and mode "1". It then
        // unwraps getGroupDetailedUsage3Return the same way getCallLog does: response child, else
        // item child, else null.
        String SOAP_ACTION = "ecgw/getGroupDetailedUsage3";
        String METHOD_NAME = "getGroupDetailedUsage3";
        String NAMESPACE = "ecgw";

        SoapObject usageResponse = null;


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        // Turns off the adornment attributes the serializer would otherwise add to written
        // elements.
        envelope.setAddAdornments(false);
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", Object.class);
        Request.addProperty("phoneid", phoneid);
        Request.addProperty("session_var", session_var);
        Request.addProperty("startdate", startDate);
        Request.addProperty("finishdate", endDate);
        // groupid is sent with a null value while its element stays in the request.
        Request.addProperty("groupid", null);
        // mode is the fixed string "1".
        Request.addProperty("mode", "1");

        new MarshalFloat().register(envelope);
        envelope.setOutputSoapObject(Request);

        // Built from url alone, so timeOut does not apply.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url);


        try {
            callWithBasicAuthetication(androidHttpTransport, SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapFault) {
                SoapFault ft = (SoapFault) envelope.bodyIn;
                String value = ft.faultstring;
                Log.i("", value);
            } else {
                SoapObject soap = (SoapObject) envelope.bodyIn;


                // METHOD_NAME + "Return" gives getGroupDetailedUsage3Return.
                if (soap.hasProperty(METHOD_NAME + "Return")) {
                    SoapObject soResponse = (SoapObject) soap.getProperty(METHOD_NAME + "Return");

                    if (soResponse.hasProperty("response")) {
                        return (SoapObject) soResponse.getProperty("response");
                    } else if (soResponse.hasProperty("item")) {
                        return (SoapObject) soResponse.getProperty("item");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "GetGroupDetailUsage exception: " + e.toString());
        }
        // Null after a fault, a missing element or an exception.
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
        // Forwards with a null header list.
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

        // Sends generatebulkNumber with clientid and numbers as strings, and returns the whole
        // generatebulkNumberReturn element without adding a ResponseCode. A fault reply is
        // detected before the cast and gives null without logging.
        String SOAP_ACTION = "ecgw/generatebulkNumber";
        String METHOD_NAME = "generatebulkNumber";
        String NAMESPACE = "ecgw";
        SoapObject objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", Object.class);
        Request.addProperty("clientid", clientid);
        // numbers is passed as a single string.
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
            if (envelope.bodyIn instanceof SoapFault) {
                SoapFault ft = (SoapFault) envelope.bodyIn;
                String value = ft.faultstring;
            } else {
                SoapObject response = (SoapObject) envelope.bodyIn;
                if (response.hasProperty(METHOD_NAME + "Return")) {
                    SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Return");
                    // The caller receives the wrapper element as parsed.
                    objResponse = soResponce;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception also gives null.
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
        // Forwards with a null header list.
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

        // Sends getPhoneDetails with a Double phoneid and responseSwitch, and returns the response
        // child of getPhoneDetailsReturn with ResponseCode 0 added. A fault, a missing element or
        // an exception gives null.
        String SOAP_ACTION = "ecgw/getPhoneDetails";
        String METHOD_NAME = "getPhoneDetails";
        String NAMESPACE = "ecgw";
        SoapObject objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", Object.class);
        // phoneid is autoboxed, so 5001 is written as 5001.0.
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
            // The fault is checked before the cast and logged at info level.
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
                    if (soResponce.hasProperty("response")) {
                        SoapObject soResponce1 = (SoapObject) soResponce.getProperty("response");
                        // Status 0 is added to the server's object before it becomes the result.
                        soResponce1.addProperty("ResponseCode", 0);
                        objResponse = soResponce1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "getPhoneDetailWS " + e.toString());
            SoapObject errorResponse = new SoapObject(NAMESPACE, "error");
            errorResponse.addProperty("ResponseCode", 1);
        }

        // objResponse is null unless the response child was found.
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
        // Forwards with a null header list.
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

        // Sends psmsEnquireLimits with Double phoneid and showlogs, and returns a bare marker when
        // psmsEnquireLimitsResult is present.
        String SOAP_ACTION = "ecgw/psmsEnquireLimits";
        String METHOD_NAME = "psmsEnquireLimits";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", Object.class);
        Request.addProperty("phoneid", phoneid);
        // showlogs is a Double, so 1 goes out as 1.0 and 0 as 0.0.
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
            // METHOD_NAME + "Result" is "psmsEnquireLimitsResult".
            if (response.hasProperty(METHOD_NAME + "Result")) {
                SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Result");
                Object details = new Object();
                objResponse = details;
            }
        } catch (Exception e) {
            e.printStackTrace();
            objResponse = null;
        }

        // Marker or null; the limits themselves are not returned.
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
        // Forwards with a null header list.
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

        // Sends addFBFriends with the three strings and returns a bare marker when
        // addFBFriendsResult is present.
        String SOAP_ACTION = "ecgw/addFBFriends";
        String METHOD_NAME = "addFBFriends";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", Object.class);
        Request.addProperty("fb_id", fb_id);
        Request.addProperty("fkclientid", fkclientid);
        // fb_token goes into the body exactly as passed.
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
                // The result element's content is not passed back.
                objResponse = details;
            }
        } catch (Exception e) {
            e.printStackTrace();
            objResponse = null;
        }

        // Null for absence, fault or exception.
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
        // Forwards with a null header list.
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

        // Sends convertXMLToCSV with the XML as a single text value, and returns a bare marker
        // when convertXMLToCSVResult is present; the CSV in the reply is not passed back.
        String SOAP_ACTION = "ecgw/convertXMLToCSV";
        String METHOD_NAME = "convertXMLToCSV";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", Object.class);
        // xmlData goes out as element text, so the serializer escapes its markup rather than
        // nesting it.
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
                // The marker signals presence only.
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
        // Forwards with a null header list.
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

        // Sends getUsageDeposit with a Double phoneid and a string of plan ids, and returns a bare
        // marker when getUsageDepositResult is present.
        String SOAP_ACTION = "ecgw/getUsageDeposit";
        String METHOD_NAME = "getUsageDeposit";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", Object.class);
        Request.addProperty("phoneid", phoneid);
        // owi_productplanids is one string, passed unchanged.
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
                // The deposit value is not returned.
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
        // Forwards with a null header list.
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

        // Sends modifySim with a Double phoneid and session_var, and returns a bare marker when
        // modifySimResult is present; no SIM value is part of this request.
        String SOAP_ACTION = "ecgw/modifySim";
        String METHOD_NAME = "modifySim";
        String NAMESPACE = "ecgw";
        Object objResponse = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        envelope.addMapping(NAMESPACE, "Object", Object.class);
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
            // METHOD_NAME + "Result" is "modifySimResult".
            if (response.hasProperty(METHOD_NAME + "Result")) {
                SoapObject soResponce = (SoapObject) response.getProperty(METHOD_NAME + "Result");
                Object details = new Object();
                objResponse = details;
            }
        } catch (Exception e) {
            e.printStackTrace();
            objResponse = null;
        }

        // Marker or null.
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
        // Forwards with a null header list to the full addStatuses overload further down.
        return addStatuses(clientid, phoneid, comment, statusid, null);
    }
   /**
    * Forwards with a null header list.
    */
   public Object getClientIdentities(double clientid, double points, double responseSwitch){
      return getClientIdentities(clientid, points, responseSwitch,null);
   }
   /**
    * Sends getClientIdentities with three Doubles and returns a bare marker when
    * getClientIdentitiesResult is present. Here responseSwitch is a double, unlike the string
    * responseSwitch of other operations, so 1 goes out as 1.0.
    */
   public Object getClientIdentities(double clientid, double points, double responseSwitch, List<HeaderProperty> headers){
      String soapAction = "ecgw/getClientIdentities";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "getClientIdentities");
      // new Object().getClass() is Object.class, the same mapping the other methods register.
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("clientid", clientid);
      soapReq.addProperty("points", points);
      soapReq.addProperty("responseSwitch", responseSwitch);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("getClientIdentitiesResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("getClientIdentitiesResult");
            // The identities in the element are not returned.
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      // Null otherwise.
      return null;
   }
   /**
    * Forwards with a null header list.
    */
   public Object getProductPlans(double planid){
      return getProductPlans(planid,null);
   }
   /**
    * Sends getProductPlans with planid as a Double and returns a bare marker when
    * getProductPlansResult is present.
    */
   public Object getProductPlans(double planid, List<HeaderProperty> headers){
      String soapAction = "ecgw/getProductPlans";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "getProductPlans");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      // planid is autoboxed, so 12 becomes 12.0.
      soapReq.addProperty("planid", planid);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("getProductPlansResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("getProductPlansResult");
            // The plan data is not passed back.
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Forwards with a null header list.
    */
   public Object getSuburbs(String suburb_search_string){
      return getSuburbs(suburb_search_string,null);
   }
   /**
    * Sends getSuburbs with the search string and returns a bare marker when getSuburbsResult is
    * present; the matching suburbs are not returned.
    */
   public Object getSuburbs(String suburb_search_string, List<HeaderProperty> headers){
      String soapAction = "ecgw/getSuburbs";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "getSuburbs");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      // The search text is passed unchanged; an empty string is sent as an empty element.
      soapReq.addProperty("suburb_search_string", suburb_search_string);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("getSuburbsResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("getSuburbsResult");
            // Presence of getSuburbsResult is all that is reported.
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Forwards with a null header list.
    */
   public Object addAccount(String crn, String clientid, String makeActive, String mode){
      return addAccount(crn, clientid, makeActive, mode, null);
   }
   /**
    * Sends addAccount with four strings and returns a bare marker when addAccountResult is
    * present.
    */
   public Object addAccount(String crn, String clientid, String makeActive, String mode, List<HeaderProperty> headers){
      String soapAction = "ecgw/addAccount";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "addAccount");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("crn", crn);
      soapReq.addProperty("clientid", clientid);
      // makeActive is a string flag passed as given.
      soapReq.addProperty("makeActive", makeActive);
      soapReq.addProperty("mode", mode);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("addAccountResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("addAccountResult");
            // The marker holds nothing from addAccountResult.
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Forwards with a null header list.
    */
   public SoapEnvelope addPartition(String phoneid, String partitionid, String partition_renew, String session_var){
      return addPartition(phoneid, partitionid, partition_renew, session_var,null);
   }
   /**
    * Sends addPartition with all values as strings, and returns the envelope after the call or
    * null if it throws. Unlike updatePartition it checks no result element.
    */
   public SoapEnvelope addPartition(String phoneid, String partitionid, String partition_renew, String session_var, List<HeaderProperty> headers){
      String soapAction = "ecgw/addPartition";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "addPartition");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("phoneid", phoneid);
      soapReq.addProperty("partitionid", partitionid);
      // partition_renew is a string here, whereas updatePartition sends it as a Double.
      soapReq.addProperty("partition_renew", partition_renew);
      soapReq.addProperty("session_var", session_var);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         // bodyIn may be a SoapFault; the caller must test it.
         return( soapEnvelop);
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Forwards with a null header list.
    */
   public Object addClientOrder2(String clienttitle, String firstName, String lastName, String dob, String clientSIMsFlag, String label, String preport_sp, String sim, String fkplanid, String phonenumber, String ported, String phone_accno, String phone_dob, String partitionid, double partition_renew, VectorObject phones){
      return addClientOrder2(clienttitle, firstName, lastName, dob, clientSIMsFlag, label, preport_sp, sim, fkplanid, phonenumber, ported, phone_accno, phone_dob, partitionid, partition_renew, phones,null);
   }
   /**
    * Sends addClientOrder2 with client and order strings, a Double partition_renew and the phones
    * collection, and returns a bare marker when addClientOrder2Result is present.
    */
   public Object addClientOrder2(String clienttitle, String firstName, String lastName, String dob, String clientSIMsFlag, String label, String preport_sp, String sim, String fkplanid, String phonenumber, String ported, String phone_accno, String phone_dob, String partitionid, double partition_renew, VectorObject phones, List<HeaderProperty> headers){
      String soapAction = "ecgw/addClientOrder2";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "addClientOrder2");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("clienttitle", clienttitle);
      soapReq.addProperty("firstName", firstName);
      soapReq.addProperty("lastName", lastName);
      soapReq.addProperty("dob", dob);
      soapReq.addProperty("clientSIMsFlag", clientSIMsFlag);
      soapReq.addProperty("label", label);
      soapReq.addProperty("preport_sp", preport_sp);
      soapReq.addProperty("sim", sim);
      soapReq.addProperty("fkplanid", fkplanid);
      soapReq.addProperty("phonenumber", phonenumber);
      soapReq.addProperty("ported", ported);
      soapReq.addProperty("phone_accno", phone_accno);
      soapReq.addProperty("phone_dob", phone_dob);
      soapReq.addProperty("partitionid", partitionid);
      // partition_renew is autoboxed to Double, so 1 goes out as 1.0.
      soapReq.addProperty("partition_renew", partition_renew);
      // Registers the element name phones in namespace ecgw against the class of VectorObject
      // before the phones value is added, so the envelope has a mapping for it when writing and
      // reading.
      soapEnvelop.addMapping("ecgw", "phones", (new VectorObject()).getClass());
      // phones is added as one property holding the whole collection.
      soapReq.addProperty("phones", phones);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("addClientOrder2Result")){
            SoapObject r = (SoapObject)bdresponse.getProperty("addClientOrder2Result");
            // Order details in the result are not returned.
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Forwards with a null header list.
    */
   public Object getAvailableMSNs(double msncount, String premium){
      return getAvailableMSNs(msncount, premium,null);
   }
   /**
    * Sends getAvailableMSNs with msncount as a Double and premium as a string. A bare marker means
    * getAvailableMSNsResult was present.
    */
   public Object getAvailableMSNs(double msncount, String premium, List<HeaderProperty> headers){
      String soapAction = "ecgw/getAvailableMSNs";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "getAvailableMSNs");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      // msncount 5 is written as 5.0.
      soapReq.addProperty("msncount", msncount);
      soapReq.addProperty("premium", premium);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("getAvailableMSNsResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("getAvailableMSNsResult");
            // The numbers offered in the element are not passed back.
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Forwards with a null header list.
    */
   public Object getAvailableMSNs_json(double msncount, String premium){
      return getAvailableMSNs_json(msncount, premium,null);
   }
   /**
    * Sends the same request shape as getAvailableMSNs under the operation name
    * getAvailableMSNs_json, and checks getAvailableMSNs_jsonResult. The marker drops whatever the
    * element holds.
    */
   public Object getAvailableMSNs_json(double msncount, String premium, List<HeaderProperty> headers){
      String soapAction = "ecgw/getAvailableMSNs_json";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "getAvailableMSNs_json");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("msncount", msncount);
      soapReq.addProperty("premium", premium);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("getAvailableMSNs_jsonResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("getAvailableMSNs_jsonResult");
            // Presence only.
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Forwards with a null header list.
    */
   public Object removeContacts(String clientid, String email_id, double friendtypeid){
      return removeContacts(clientid, email_id, friendtypeid,null);
   }
   /**
    * Sends removeContacts with two strings and a Double friendtypeid, and returns a bare marker
    * when removeContactsResult is present.
    */
   public Object removeContacts(String clientid, String email_id, double friendtypeid, List<HeaderProperty> headers){
      String soapAction = "ecgw/removeContacts";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "removeContacts");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("clientid", clientid);
      soapReq.addProperty("email_id", email_id);
      soapReq.addProperty("friendtypeid", friendtypeid);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            // With a header list this calls the transport directly. Only the caller's headers are
            // sent; no Authorization entry is added here and no response is printed.
            httpTransport.call(soapAction, soapEnvelop, headers);
         }else {
            // Without headers the helper adds the Authorization header as usual.
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("removeContactsResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("removeContactsResult");
            // The marker confirms only that the element arrived.
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Forwards with a null header list.
    */
   public Object getConnectedInfo(String mainfbid, String guestfbid, String guestclientid){
      return getConnectedInfo(mainfbid, guestfbid, guestclientid,null);
   }
   /**
    * Sends getConnectedInfo with three id strings and returns a bare marker when
    * getConnectedInfoResult is present.
    */
   public Object getConnectedInfo(String mainfbid, String guestfbid, String guestclientid, List<HeaderProperty> headers){
      String soapAction = "ecgw/getConnectedInfo";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "getConnectedInfo");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("mainfbid", mainfbid);
      soapReq.addProperty("guestfbid", guestfbid);
      soapReq.addProperty("guestclientid", guestclientid);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("getConnectedInfoResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("getConnectedInfoResult");
            // The connection details are not returned.
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Forwards with a null header list.
    */
   public Object getInvoice(double clientid, double invoiceno, String session_var){
      return getInvoice(clientid, invoiceno, session_var,null);
   }
   /**
    * Sends getInvoice with Double clientid and invoiceno and with session_var, and returns a bare
    * marker when getInvoiceResult is present; the invoice data is not passed back.
    */
   public Object getInvoice(double clientid, double invoiceno, String session_var, List<HeaderProperty> headers){
      String soapAction = "ecgw/getInvoice";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "getInvoice");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("clientid", clientid);
      // invoiceno is a Double, so invoice 1000123 goes out as 1000123.0 and 10000000 as 1.0E7.
      soapReq.addProperty("invoiceno", invoiceno);
      soapReq.addProperty("session_var", session_var);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("getInvoiceResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("getInvoiceResult");
            // Marker only.
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Forwards with a null header list.
    */
   public Object addContacts(String clientid, String email_id, String display_name, String email_add, String friendtypeid){
      return addContacts(clientid, email_id, display_name, email_add, friendtypeid,null);
   }
   /**
    * Sends addContacts with five strings and returns a bare marker when addContactsResult is
    * present.
    */
   public Object addContacts(String clientid, String email_id, String display_name, String email_add, String friendtypeid, List<HeaderProperty> headers){
      String soapAction = "ecgw/addContacts";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "addContacts");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("clientid", clientid);
      soapReq.addProperty("email_id", email_id);
      soapReq.addProperty("display_name", display_name);
      soapReq.addProperty("email_add", email_add);
      // friendtypeid is a string here, while removeContacts sends it as a Double.
      soapReq.addProperty("friendtypeid", friendtypeid);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("addContactsResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("addContactsResult");
            // Presence of addContactsResult is the only signal.
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Full addStatuses: sends Double clientid, phoneid and statusid with the comment string, and
    * returns a bare marker when addStatusesResult is present.
    */
   public Object addStatuses(double clientid, double phoneid, String comment, double statusid, List<HeaderProperty> headers){
      String soapAction = "ecgw/addStatuses";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "addStatuses");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("clientid", clientid);
      soapReq.addProperty("phoneid", phoneid);
      soapReq.addProperty("comment", comment);
      // statusid 3 goes out as 3.0.
      soapReq.addProperty("statusid", statusid);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers!=null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else{
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("addStatusesResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("addStatusesResult");
            // The marker carries nothing from the element.
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Forwards with a null header list.
    */
   public Object checkLimits(double phoneid){
      return checkLimits(phoneid,null);
   }
   /**
    * Sends checkLimits with a Double phoneid and returns a bare marker when checkLimitsResult is
    * present.
    */
   public Object checkLimits(double phoneid, List<HeaderProperty> headers){
      String soapAction = "ecgw/checkLimits";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "checkLimits");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("phoneid", phoneid);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("checkLimitsResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("checkLimitsResult");
            // The limit values are not returned.
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }


    /**
     * Forwards with a null header list.
     */
    public Object updateAccount(String clientid, String accountid, String session_var) {
        return updateAccount(clientid, accountid, session_var, null);
    }

    /**
     * Sends updateAccount with three strings and returns a bare marker when updateAccountResult is
     * present.
     */
    public Object updateAccount(String clientid, String accountid, String session_var, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "updateAccount");
        soapEnvelop.addMapping("ecgw", "Object", Object.class);
        soapReq.addProperty("clientid", clientid);
        soapReq.addProperty("accountid", accountid);
        soapReq.addProperty("session_var", session_var);
        MarshalFloat mf = new MarshalFloat();
        mf.register(soapEnvelop);
        soapEnvelop.setOutputSoapObject(soapReq);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null) {
                callWithBasicAuthetication(httpTransport, "ecgw/updateAccount", soapEnvelop, headers);
            } else {
                callWithBasicAuthetication(httpTransport, "ecgw/updateAccount", soapEnvelop);
            }
            SoapObject result = (SoapObject) soapEnvelop.bodyIn;
            if (result.hasProperty("updateAccountResult")) {
                SoapObject return_result = (SoapObject) result.getProperty("updateAccountResult");
                // Presence only.
                return new Object();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null for absence, fault or exception.
        return null;
    }

    /**
     * Forwards all 66 values with a null header list, in the same order.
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

    /**
     * Full addClientOrder: writes every argument as a child of addClientOrder in parameter order,
     * and returns a bare marker when addClientOrderResult is present.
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
                                 String fb_id,
                                 List<HeaderProperty> headers
    ) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "addClientOrder");
        soapEnvelop.addMapping("ecgw", "Object", Object.class);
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
        soapEnvelop.addMapping("ecgw", "phones", new VectorObject().getClass()); //phones(vector) mapping
        soapReq.addProperty("phones", phones);
        soapReq.addProperty("phonenumber", phonenumber);
        // The top-up, credit and deposit values are autoboxed Doubles, so a top_up_amount of 30
        // goes out as 30.0.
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
        // acc_no and acc_bsb are Doubles. An account number of 12345678 is written as 1.2345678E7,
        // a value of 12345 as 12345.0, and leading zeros cannot be represented.
        soapReq.addProperty("acc_no", acc_no);
        soapReq.addProperty("acc_bsb", acc_bsb);
        soapReq.addProperty("acc_name", acc_name);
        soapReq.addProperty("acc_bank", acc_bank);
        soapReq.addProperty("referrer", referrer);
        soapReq.addProperty("mgm", mgm);
        soapReq.addProperty("affilliate", affilliate);
        soapReq.addProperty("promotion", promotion);
        soapReq.addProperty("company", company);
        // abn and acn are Doubles, so an 11-digit abn such as 12345678901 is written as
        // 1.2345678901E10.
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
            if (headers != null) {
                // With a header list the transport is called directly, so only the caller's
                // headers are sent and no Authorization entry is added. Without a list the helper
                // adds it.
                httpTransport.call("ecgw/addClientOrder", soapEnvelop, headers);
            } else {
                callWithBasicAuthetication(httpTransport, "ecgw/addClientOrder", soapEnvelop);
            }
            SoapObject result = (SoapObject) soapEnvelop.bodyIn;
            if (result.hasProperty("addClientOrderResult")) {
                SoapObject return_result = (SoapObject) result.getProperty("addClientOrderResult");
                // The order result is reduced to a marker.
                return new Object();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Forwards with a null header list.
     */
    public Object convertArgumentsToCSV(Object argumentData) {
        return convertArgumentsToCSV(argumentData, null);
    }

    /**
     * Sends convertArgumentsToCSV with one Object argument, and returns a bare marker when
     * convertArgumentsToCSVResult is present.
     */
    public Object convertArgumentsToCSV(Object argumentData, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "convertArgumentsToCSV");
        soapEnvelop.addMapping("ecgw", "Object", Object.class);
        soapEnvelop.addMapping("ecgw", "argumentData", Object.class); //argumentData mapping
        // How argumentData is written depends on its runtime type and on the mappings registered
        // on this envelope.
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
                // The CSV in the element is not returned.
                return new Object();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Forwards with a null header list.
     */
    public SoapObject getPassword(double msn) {
        return getPassword(msn, null);
    }

    /**
     * Sends getPassword keyed by msn as a Double and returns the getPasswordResult element itself.
     * The String overload below uses the same operation with email_address and reads
     * getPasswordReturn instead.
     */
    public SoapObject getPassword(double msn, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "getPassword");
        soapEnvelop.addMapping("ecgw", "Object", Object.class);
        // msn is a Double, so 412345678 is written as 4.12345678E8.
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
            if (result.hasProperty("getPasswordResult")) {
                SoapObject return_result = (SoapObject) result.getProperty("getPasswordResult");
                // The server's element is returned as parsed.
                return return_result;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Forwards with a null header list.
     */
    public SoapObject getPassword(String email) {
        return getPassword(email, null);
    }

    /**
     * Sends getPassword with email_address, and returns the getPasswordReturn element or null for
     * a missing element, a fault or an exception.
     */
    public SoapObject getPassword(String email, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "getPassword");
        soapEnvelop.addMapping("ecgw", "Object", Object.class);
        // The email goes out under the name email_address, not email.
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
            if (result.hasProperty("getPasswordReturn")) {
                return (SoapObject) result.getProperty("getPasswordReturn");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null otherwise.
        return null;
    }

    /**
     * Forwards with a null header list.
     */
    public Object setPassword(double clientid, String old_password, String new_password, String new_password_confirmed, String token, String session_var) {
        return setPassword(clientid, old_password, new_password, new_password_confirmed, token, session_var, null);
    }

    /**
     * Sends setPassword with a Double clientid and the old, new and confirmed password, token and
     * session strings, and returns a bare marker when setPasswordResult is present. Nothing here
     * compares the new and confirmed values.
     */
    public Object setPassword(double clientid, String old_password, String new_password, String new_password_confirmed, String token, String session_var, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "setPassword");
        soapEnvelop.addMapping("ecgw", "Object", Object.class);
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
            if (result.hasProperty("setPasswordResult")) {
                SoapObject return_result = (SoapObject) result.getProperty("setPasswordResult");
                // The element's outcome is not read, so a refusal inside it still yields the
                // marker.
                return new Object();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Forwards with a null header list.
     */
    public Object getStatuses(double clientid, double phoneid) {
        return getStatuses(clientid, phoneid, null);
    }

    /**
     * Sends getStatuses with Double clientid and phoneid, and returns a bare marker when
     * getStatusesResult is present.
     */
    public Object getStatuses(double clientid, double phoneid, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "getStatuses");
        soapEnvelop.addMapping("ecgw", "Object", Object.class);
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
                // The statuses are not returned.
                return new Object();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Forwards all eleven values with a null header list.
     */
    public Object sendMessage(double phoneid, String request_type, String message, String subject, String emailaddress, double clientid, double messageid, String repVars, String attachment, double delaySend, String delaySendHour) {
        return sendMessage(phoneid, request_type, message, subject, emailaddress, clientid, messageid, repVars, attachment, delaySend, delaySendHour, null);
    }

    /**
     * Sends sendMessage with message text, addressing fields, ids and delay settings, and returns
     * a bare marker when sendMessageResult is present.
     */
    public Object sendMessage(double phoneid, String request_type, String message, String subject, String emailaddress, double clientid, double messageid, String repVars, String attachment, double delaySend, String delaySendHour, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "sendMessage");
        soapEnvelop.addMapping("ecgw", "Object", Object.class);
        soapReq.addProperty("phoneid", phoneid);
        soapReq.addProperty("request_type", request_type);
        soapReq.addProperty("message", message);
        soapReq.addProperty("subject", subject);
        soapReq.addProperty("emailaddress", emailaddress);
        soapReq.addProperty("clientid", clientid);
        soapReq.addProperty("messageid", messageid);
        soapReq.addProperty("repVars", repVars);
        soapReq.addProperty("attachment", attachment);
        // delaySend is a Double, so 0 goes out as 0.0; delaySendHour is a string passed as given.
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
                // Marker only.
                return new Object();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Forwards with a null header list.
     */
    public SoapEnvelope requestConnection(String mainId, String guestId, String relation, String related_relationship) {
        return requestConnection(mainId, guestId, relation, related_relationship, null);
    }

    /**
     * Sends requestConnection and returns the envelope after the call, or null when it throws.
     * mainId and guestId go out as mainid and guestid.
     */
    public SoapEnvelope requestConnection(String mainId, String guestId, String relation, String related_relationship, List<HeaderProperty> headers) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject soapReq = new SoapObject("ecgw", "requestConnection");
        soapEnvelop.addMapping("ecgw", "Object", Object.class);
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
            // bodyIn is returned without a test and may hold a SoapFault.
            return soapEnvelop;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Forwards with a null header list.
     */
    public Object addActivityFeed(String clientid, String phoneid, String activitytypeid, String message, String owi_productplanid, String publish_fb_all, String publish_friend_yatanago) {
        return addActivityFeed(clientid, phoneid, activitytypeid, message, owi_productplanid, publish_fb_all, publish_friend_yatanago, null);
    }


	/**
	 * Sends addActivityFeed with seven strings and returns a bare marker when
	 * addActivityFeedResult is present.
	 */
	public  Object addActivityFeed(String clientid, String phoneid, String activitytypeid, String message, String owi_productplanid, String publish_fb_all, String publish_friend_yatanago, List<HeaderProperty> headers) {
		// VER11 is reached through the subclass here; it is the same constant as
		// SoapEnvelope.VER11.
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "addActivityFeed");
    	soapEnvelope.addMapping("ecgw","Object",Object.class);
		soapReq.addProperty("clientid", clientid);
		soapReq.addProperty("phoneid", phoneid);
		soapReq.addProperty("activitytypeid", activitytypeid);
		soapReq.addProperty("message", message);
		soapReq.addProperty("owi_productplanid", owi_productplanid);
		soapReq.addProperty("publish_fb_all", publish_fb_all);
		soapReq.addProperty("publish_friend_yatanago", publish_friend_yatanago);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			if(headers != null){
				callWithBasicAuthetication(httpTransport, "ecgw/addActivityFeed", soapEnvelope, headers);
			} else {
				callWithBasicAuthetication(httpTransport, "ecgw/addActivityFeed", soapEnvelope);
			}

			SoapObject result=(SoapObject) soapEnvelope.bodyIn;
			if(result .hasProperty("addActivityFeedResult")){
				// result is reassigned to the inner element, but only the marker leaves the
				// method.
				result = (SoapObject) result.getProperty("addActivityFeedResult");
				Object ob = new Object();
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		// Null for absence, fault or exception.
		return null;
	}

	/**
	 * Forwards with a null header list.
	 */
	public Object getCommunityConnections(String clientid) {
		return getCommunityConnections(clientid, null);
	}

	/**
	 * Sends getCommunityConnections with clientid and returns a bare marker when
	 * getCommunityConnectionsResult is present.
	 */
	public  Object getCommunityConnections(String clientid, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "getCommunityConnections");
    	soapEnvelope.addMapping("ecgw","Object",Object.class);
		soapReq.addProperty("clientid", clientid);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			if(headers != null){
				// With a header list the helper appends the Authorization entry.
				callWithBasicAuthetication(httpTransport, "ecgw/getCommunityConnections" , soapEnvelope, headers);
			}else {
				// Without headers this calls the transport directly, so the request carries no
				// Authorization header and nothing is printed. This is the reverse of
				// removeContacts, where the direct call is on the header branch.
				httpTransport.call("ecgw/getCommunityConnections", soapEnvelope);
			}

			SoapObject result=(SoapObject) soapEnvelope.bodyIn;
			if(result .hasProperty("getCommunityConnectionsResult")){
				result = (SoapObject) result.getProperty("getCommunityConnectionsResult");
				Object ob = new Object();
				// The connections are not returned.
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Forwards with a null header list.
	 */
	public  SoapEnvelope getBoltons(String owi_rateplanid) {
		return getBoltons(owi_rateplanid, null);
	}

	// Returns the whole response envelope rather than a parsed result
	public  SoapEnvelope getBoltons(String owi_rateplanid, List<HeaderProperty> headers) {
		// Sends getBoltons with owi_rateplanid; the result is null only when the call throws.
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "getBoltons");
    	soapEnvelope.addMapping("ecgw","Object",Object.class);
		soapReq.addProperty("owi_rateplanid", owi_rateplanid);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			if(headers != null){
				callWithBasicAuthetication(httpTransport, "ecgw/getBoltons" , soapEnvelope, headers);
			} else {
				callWithBasicAuthetication(httpTransport, "ecgw/getBoltons" , soapEnvelope);
			}

			// Whatever bodyIn holds, fault included, goes back to the caller.
			return soapEnvelope;
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Forwards with a null header list.
	 */
	public  Object verifyEmail(String verifycode, String ipdaddress) {
		return verifyEmail(verifycode, ipdaddress, null);
	}

	/**
	 * Sends verifyEmail with the code and address, and returns a bare marker when
	 * verifyEmailResult is present. The parameter and the element are both named ipdaddress.
	 */
	public  Object verifyEmail(String verifycode, String ipdaddress, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "verifyEmail");
    	soapEnvelope.addMapping("ecgw","Object",Object.class);
		soapReq.addProperty("verifycode", verifycode);
		soapReq.addProperty("ipdaddress", ipdaddress);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			if(headers != null){
				callWithBasicAuthetication(httpTransport, "ecgw/verifyEmail" , soapEnvelope, headers);
			} else {
				callWithBasicAuthetication(httpTransport, "ecgw/verifyEmail" , soapEnvelope);
			}

			SoapObject result=(SoapObject) soapEnvelope.bodyIn;
			if(result .hasProperty("verifyEmailResult")){
				result = (SoapObject) result.getProperty("verifyEmailResult");
				Object ob = new Object();
				// A marker shows that the element arrived, not that verification passed.
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Forwards with a null header list.
	 */
	public  Object getStreetTypes(String street_type_string) {
		return getStreetTypes(street_type_string, null);
	}

	/**
	 * Sends getStreetTypes with the search string and returns a bare marker when
	 * getStreetTypesResult is present.
	 */
	public  Object getStreetTypes(String street_type_string, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "getStreetTypes");
    	soapEnvelope.addMapping("ecgw","Object",Object.class);
		soapReq.addProperty("street_type_string", street_type_string);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			if(headers != null){
				// With headers the transport is called directly, so only the caller's headers go
				// out and no Authorization entry is added.
				httpTransport.call("ecgw/getStreetTypes" , soapEnvelope, headers);
			} else {
				callWithBasicAuthetication(httpTransport, "ecgw/getStreetTypes" , soapEnvelope);
			}

			SoapObject result=(SoapObject) soapEnvelope.bodyIn;
			if(result .hasProperty("getStreetTypesResult")){
				result = (SoapObject) result.getProperty("getStreetTypesResult");
				Object ob = new Object();
				// The street types are not returned.
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Forwards with a null header list.
	 */
	public   Object getActivityFeed(String clientid, String fbid, String activitytypeid, String start_date) {
		return getActivityFeed(clientid, fbid, activitytypeid, start_date, null);
	}

	/**
	 * Sends getActivityFeed with four strings and returns a bare marker when getActivityFeedResult
	 * is present. getMessageFeed further down calls the same operation but expects
	 * getActivityFeedReturn and returns data.
	 */
	public   Object getActivityFeed(String clientid, String fbid, String activitytypeid, String start_date, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "getActivityFeed");
    	soapEnvelope.addMapping("ecgw","Object",Object.class);
		soapReq.addProperty("clientid", clientid);
		soapReq.addProperty("fbid", fbid);
		soapReq.addProperty("activitytypeid", activitytypeid);
		// start_date is passed as given; this overload sends no end date, limit or offset.
		soapReq.addProperty("start_date", start_date);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			if(headers != null){
				callWithBasicAuthetication(httpTransport, "ecgw/getActivityFeed" , soapEnvelope, headers);
			}else {
				callWithBasicAuthetication(httpTransport, "ecgw/getActivityFeed" , soapEnvelope);
			}

			SoapObject result=(SoapObject) soapEnvelope.bodyIn;
			if(result .hasProperty("getActivityFeedResult")){
				result = (SoapObject) result.getProperty("getActivityFeedResult");
				Object ob = new Object();
				// The feed entries are not returned.
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Forwards all fourteen values with a null header list.
	 */
	public  Object doSelectAddresses(String formatted_address, String suggest_index, String postal, String formattedAddress_search, String formattedAddressIncludesPostcode, String formattedAddressIncludesState, String formattedAddressIncludesSuburb, String lastName, String postcode, String streetName, String streetNumber, String suburb, String state, String whitePages) {
		return doSelectAddresses(formatted_address, suggest_index, postal, formattedAddress_search, formattedAddressIncludesPostcode, formattedAddressIncludesState, formattedAddressIncludesSuburb, lastName, postcode, streetName, streetNumber, suburb, state, whitePages, null);
	}
	
	/**
	 * Sends doSelectAddresses with fourteen strings and returns a bare marker when
	 * doSelectAddressesResult is present.
	 */
	public  Object doSelectAddresses(String formatted_address, String suggest_index, String postal, String formattedAddress_search, String formattedAddressIncludesPostcode, String formattedAddressIncludesState, String formattedAddressIncludesSuburb, String lastName, String postcode, String streetName, String streetNumber, String suburb, String state, String whitePages, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "doSelectAddresses");
    	soapEnvelope.addMapping("ecgw","Object",Object.class);
		soapReq.addProperty("formatted_address", formatted_address);
		soapReq.addProperty("suggest_index", suggest_index);
		soapReq.addProperty("postal", postal);
		soapReq.addProperty("formattedAddress_search", formattedAddress_search);
		// The formattedAddressIncludes flags are strings, passed without conversion.
		soapReq.addProperty("formattedAddressIncludesPostcode", formattedAddressIncludesPostcode);
		soapReq.addProperty("formattedAddressIncludesState", formattedAddressIncludesState);
		soapReq.addProperty("formattedAddressIncludesSuburb", formattedAddressIncludesSuburb);
		soapReq.addProperty("lastName", lastName);
		soapReq.addProperty("postcode", postcode);
		soapReq.addProperty("streetName", streetName);
		soapReq.addProperty("streetNumber", streetNumber);
		soapReq.addProperty("suburb", suburb);
		soapReq.addProperty("state", state);
		soapReq.addProperty("whitePages", whitePages);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			if(headers != null){
				callWithBasicAuthetication(httpTransport, "ecgw/doSelectAddresses" , soapEnvelope, headers);
			} else {
				callWithBasicAuthetication(httpTransport, "ecgw/doSelectAddresses" , soapEnvelope);
			}

			SoapObject result=(SoapObject) soapEnvelope.bodyIn;
			if(result .hasProperty("doSelectAddressesResult")){
				result = (SoapObject) result.getProperty("doSelectAddressesResult");
				Object ob = new Object();
				// The selected address is not passed back.
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Forwards with a null header list.
	 */
	public  Object setBar(double phoneid, double request_type, String session_var) {
		return setBar(phoneid, request_type, session_var, null);
	}

	/**
	 * Sends setBar with Double phoneid and request_type and with session_var, and returns a bare
	 * marker when setBarResult is present.
	 */
	public  Object setBar(double phoneid, double request_type, String session_var, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "setBar");
    	soapEnvelope.addMapping("ecgw","Object",Object.class);
		soapReq.addProperty("phoneid", phoneid);
		// request_type is a Double here, so 2 goes out as 2.0, unlike the string request_type of
		// sendMessage.
		soapReq.addProperty("request_type", request_type);
		soapReq.addProperty("session_var", session_var);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			if(headers != null){
				callWithBasicAuthetication(httpTransport, "ecgw/setBar" , soapEnvelope, headers);
			} else {
				callWithBasicAuthetication(httpTransport, "ecgw/setBar" , soapEnvelope);
			}

			SoapObject result=(SoapObject) soapEnvelope.bodyIn;
			if(result .hasProperty("setBarResult")){
				result = (SoapObject) result.getProperty("setBarResult");
				Object ob = new Object();
				// Presence only.
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Forwards with a null header list.
	 */
	public   SoapObject psmsModifyLimits(double phoneid, double new_limit, String session_var) {
		return psmsModifyLimits(phoneid, new_limit, session_var, null);
	}

	/**
	 * Sends psmsModifyLimits with Double phoneid and new_limit and with session_var, and returns
	 * the psmsModifyLimitsResult element itself rather than a marker.
	 */
	public   SoapObject psmsModifyLimits(double phoneid, double new_limit, String session_var, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "psmsModifyLimits");
    	soapEnvelope.addMapping("ecgw","Object",Object.class);
		soapReq.addProperty("phoneid", phoneid);
		// new_limit 50 goes out as 50.0 and 12.5 as 12.5.
		soapReq.addProperty("new_limit", new_limit);
		soapReq.addProperty("session_var", session_var);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			if(headers != null){
				callWithBasicAuthetication(httpTransport, "ecgw/psmsModifyLimits" , soapEnvelope, headers);
			} else {
				callWithBasicAuthetication(httpTransport, "ecgw/psmsModifyLimits" , soapEnvelope);
			}

			SoapObject result=(SoapObject) soapEnvelope.bodyIn;
			if(result .hasProperty("psmsModifyLimitsResult")){
				result = (SoapObject) result.getProperty("psmsModifyLimitsResult");
				// The inner element becomes the result unchanged.
				SoapObject ob = result;
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		// Null for absence, fault or exception.
		return null;
	}

	/**
	 * Forwards all twelve values with a null header list.
	 */
	public  Object sendMessage2(double phoneid, String request_type, String message, String subject, String emailaddress, double clientid, double messageid, String invoiceno, String attachment, double delaySend, String delaySendHour, double usage_id) {
		return sendMessage2(phoneid, request_type, message, subject, emailaddress, clientid, messageid, invoiceno, attachment, delaySend, delaySendHour, usage_id, null);
	}

	/**
	 * Sends sendMessage2, which differs from sendMessage in carrying invoiceno instead of repVars
	 * and an extra Double usage_id. Returns a bare marker when sendMessage2Result is present.
	 */
	public  Object sendMessage2(double phoneid, String request_type, String message, String subject, String emailaddress, double clientid, double messageid, String invoiceno, String attachment, double delaySend, String delaySendHour, double usage_id, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "sendMessage2");
    	soapEnvelope.addMapping("ecgw","Object",Object.class);
		soapReq.addProperty("phoneid", phoneid);
		soapReq.addProperty("request_type", request_type);
		soapReq.addProperty("message", message);
		soapReq.addProperty("subject", subject);
		soapReq.addProperty("emailaddress", emailaddress);
		soapReq.addProperty("clientid", clientid);
		soapReq.addProperty("messageid", messageid);
		soapReq.addProperty("invoiceno", invoiceno);
		soapReq.addProperty("attachment", attachment);
		soapReq.addProperty("delaySend", delaySend);
		soapReq.addProperty("delaySendHour", delaySendHour);
		// usage_id 0 goes out as 0.0.
		soapReq.addProperty("usage_id", usage_id);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			if(headers != null){
				callWithBasicAuthetication(httpTransport, "ecgw/sendMessage2" , soapEnvelope, headers);
			} else {
				callWithBasicAuthetication(httpTransport, "ecgw/sendMessage2" , soapEnvelope);
			}

			SoapObject result=(SoapObject) soapEnvelope.bodyIn;
			if(result .hasProperty("sendMessage2Result")){
				result = (SoapObject) result.getProperty("sendMessage2Result");
				Object ob = new Object();
				// Marker only.
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Forwards with a null header list.
	 */
	public  Object sendMessage2_tmp(double phoneid, String request_type, String message, String subject, String emailaddress, double clientid, double messageid, String invoiceno, String attachment) {
		return sendMessage2_tmp(phoneid, request_type, message, subject, emailaddress, clientid, messageid, invoiceno, attachment, null);
	}

	/**
	 * Sends sendMessage2_tmp, which has the sendMessage2 fields minus delaySend, delaySendHour and
	 * usage_id, and returns a bare marker when sendMessage2_tmpResult is present.
	 */
	public  Object sendMessage2_tmp(double phoneid, String request_type, String message, String subject, String emailaddress, double clientid, double messageid, String invoiceno, String attachment, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "sendMessage2_tmp");
    	soapEnvelope.addMapping("ecgw","Object",Object.class);
		soapReq.addProperty("phoneid", phoneid);
		soapReq.addProperty("request_type", request_type);
		soapReq.addProperty("message", message);
		soapReq.addProperty("subject", subject);
		soapReq.addProperty("emailaddress", emailaddress);
		soapReq.addProperty("clientid", clientid);
		soapReq.addProperty("messageid", messageid);
		soapReq.addProperty("invoiceno", invoiceno);
		soapReq.addProperty("attachment", attachment);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			if(headers != null){
				callWithBasicAuthetication(httpTransport, "ecgw/sendMessage2_tmp" , soapEnvelope, headers);
			} else {
				callWithBasicAuthetication(httpTransport, "ecgw/sendMessage2_tmp" , soapEnvelope);
			}

			SoapObject result=(SoapObject) soapEnvelope.bodyIn;
			if(result .hasProperty("sendMessage2_tmpResult")){
				result = (SoapObject) result.getProperty("sendMessage2_tmpResult");
				Object ob = new Object();
				// Presence only.
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Forwards with a null header list.
	 */
	public  Object checkMSN(String msn, String responseSwitch) {
		return checkMSN(msn, responseSwitch, null);
	}

	/**
	 * Sends checkMSN with msn as a string, so leading zeros survive, unlike the Double msn of
	 * getPassword. Returns a bare marker when checkMSNResult is present.
	 */
	public  Object checkMSN(String msn, String responseSwitch, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "checkMSN");
    	soapEnvelope.addMapping("ecgw","Object",Object.class);
		soapReq.addProperty("msn", msn);
		soapReq.addProperty("responseSwitch", responseSwitch);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			if(headers != null){
				callWithBasicAuthetication(httpTransport, "ecgw/checkMSN" , soapEnvelope, headers);
			} else {
				callWithBasicAuthetication(httpTransport, "ecgw/checkMSN" , soapEnvelope);
			}

			SoapObject result=(SoapObject) soapEnvelope.bodyIn;
			if(result .hasProperty("checkMSNResult")){
				result = (SoapObject) result.getProperty("checkMSNResult");
				Object ob = new Object();
				// The check outcome inside the element is not read.
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Forwards with a null header list.
	 */
	public  Object getBalance(double phoneid, String responseSwitch, String session_var) {
		return getBalance(phoneid, responseSwitch, session_var, null);
	}


        /**
         * Sends getBalance with a Double phoneid, responseSwitch and session_var, and returns a
         * bare marker when getBalanceResult is present; the balance value is not passed back.
         */
        public Object getBalance(double phoneid, String responseSwitch, String session_var, List<HeaderProperty> headerProperty) {
		SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapEnvelop.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "getBalance");

		soapEnvelop.addMapping("ecgw", "Object", Object.class);

		// phoneid 5001 is written as 5001.0.
		request.addProperty("phoneid", phoneid);
		request.addProperty("responseSwitch", responseSwitch);
		request.addProperty("session_var", session_var);

		MarshalFloat marshal = new MarshalFloat();
		marshal.register(soapEnvelop);

		soapEnvelop.setOutputSoapObject(request);

		HttpTransportSE http = new HttpTransportSE(url, timeOut);

		try {
			if (headerProperty != null) {
				callWithBasicAuthetication(http, "ecgw/getBalance", soapEnvelop, headerProperty);
			} else {
				callWithBasicAuthetication(http, "ecgw/getBalance", soapEnvelop);
			}
			SoapObject outerObject = null;
			// A fault fails this cast and ends in the catch's null return.
			outerObject = (SoapObject) soapEnvelop.bodyIn;

			if (outerObject.hasProperty("getBalanceResult")) {
				SoapObject properties = (SoapObject) outerObject
						.getProperty("getBalanceResult");

				// Marker only.
				return new Object();
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return null;
	}

    /**
     * Copies the model's id, first and last name, first address line, suburb, state, postcode and
     * email into the full editClient. barcode is "0"; streetNumber, streetName and streetType are
     * a single space; every other field is an empty string; the header list is null. The id
     * becomes text through String.valueOf.
     */
    public SoapEnvelope editClient(PersonalModle personalModel) {
        return editClient(String.valueOf(personalModel.getPersonalID()), "", personalModel.getPersonalFirstName(), personalModel.getPersonalLastName(), "", "", " ", " ", " ", personalModel.getPersonalAddress1(), ""
                , personalModel.getPersonalSuburb(), personalModel.getPersonalState(), personalModel.getPersonalPostcode(), "0", "", "", "", "", "", "", "", personalModel.getPersonalEmail(), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null);
    }

    /**
     * Calls the full editClient with clientid and password, with "0" for streetNumber,
     * crnt_postcode, abn and acn, and with null for every other field and for the header list. The
     * request therefore still lists every editClient element.
     */
    public SoapEnvelope changePassword(String clientid, String password) {
        return editClient(clientid, null, null, null, null, null, "0", null, null, null, null, null, null, "0", null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, password,
                null, "0", "0", null, null, null, null, null);
    }

    /**
     * Sends editClient with each argument as a child in parameter order, and returns the envelope
     * after the call or null when it throws. bodyIn is not examined here.
     */
    public SoapEnvelope editClient(String clientid, String clienttitle, String firstName, String lastName, String dob, String unitNumber, String streetNumber, String streetName, String streetType, String crnt_address1, String crnt_address2, String crnt_suburb, String crnt_state, String crnt_postcode, String barcode, String dpid, String dlv_barcode, String dlv_dpid, String wp, String paf, String dlv_wp, String dlv_paf, String emailaddress, String daytime_phone, String deliveryFlag, String dlv_address1, String dlv_address2, String dlv_suburb, String dlv_state, String dlv_postcode, String password, String company, String abn, String acn, String save_old_addresses, String notify_activity, String push_notify, String auto_connect, List<HeaderProperty> headerProperty) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw", "editClient");

        soapEnvelop.addMapping("ecgw", "Object", Object.class);


        // Null arguments still become elements in the request, carrying null values.
        request.addProperty("clientid", clientid);
        request.addProperty("clienttitle", clienttitle);
        request.addProperty("firstName", firstName);
        request.addProperty("lastName", lastName);
        request.addProperty("dob", dob);
        request.addProperty("unitNumber", unitNumber);
        request.addProperty("streetNumber", streetNumber);
        request.addProperty("streetName", streetName);
        request.addProperty("streetType", streetType);
        request.addProperty("crnt_address1", crnt_address1);
        request.addProperty("crnt_address2", crnt_address2);
        request.addProperty("crnt_suburb", crnt_suburb);
        request.addProperty("crnt_state", crnt_state);
        request.addProperty("crnt_postcode", crnt_postcode);
        request.addProperty("barcode", barcode);
        request.addProperty("dpid", dpid);
        request.addProperty("dlv_barcode", dlv_barcode);
        request.addProperty("dlv_dpid", dlv_dpid);
        request.addProperty("wp", wp);
        request.addProperty("paf", paf);
        request.addProperty("dlv_wp", dlv_wp);
        request.addProperty("dlv_paf", dlv_paf);
        request.addProperty("emailaddress", emailaddress);
        request.addProperty("daytime_phone", daytime_phone);
        // always sent as 0, whatever deliveryFlag holds
        request.addProperty("deliveryFlag", 0);
        request.addProperty("dlv_address1", dlv_address1);
        request.addProperty("dlv_address2", dlv_address2);
        request.addProperty("dlv_suburb", dlv_suburb);
        request.addProperty("dlv_state", dlv_state);
        request.addProperty("dlv_postcode", dlv_postcode);
        request.addProperty("password", password);
        request.addProperty("company", company);
        request.addProperty("abn", abn);
        request.addProperty("acn", acn);
        request.addProperty("save_old_addresses", save_old_addresses);
        request.addProperty("notify_activity", notify_activity);
        request.addProperty("push_notify", push_notify);
        request.addProperty("auto_connect", auto_connect);

        MarshalFloat marshal = new MarshalFloat();
        marshal.register(soapEnvelop);

        soapEnvelop.setOutputSoapObject(request);

        HttpTransportSE http = new HttpTransportSE(url, timeOut);

        try {
            if (headerProperty != null) {
                callWithBasicAuthetication(http, "ecgw/editClient", soapEnvelop, headerProperty);
            } else {
                callWithBasicAuthetication(http, "ecgw/editClient", soapEnvelop);
            }
            // The caller receives the envelope, whose bodyIn may be a SoapFault.
            return soapEnvelop;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Sends editClient with only clientid and push_notify, and has no header overload.
     */
    public Object editClient(double clientid, String push_notify) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw", "editClient");

        soapEnvelop.addMapping("ecgw", "Object", Object.class);


        // clientid is a Double here, so 1001 goes out as 1001.0, whereas the full editClient sends
        // it as a string.
        request.addProperty("clientid", clientid);
        request.addProperty("push_notify", push_notify);
        MarshalFloat marshal = new MarshalFloat();
        marshal.register(soapEnvelop);

        soapEnvelop.setOutputSoapObject(request);

        HttpTransportSE http = new HttpTransportSE(url,timeOut);

        try {
            callWithBasicAuthetication(http, "ecgw/editClient", soapEnvelop);
            // A fault reply skips to the final null without passing through the catch.
            if (soapEnvelop.bodyIn instanceof SoapFault){
                String str = ((SoapFault)soapEnvelop.bodyIn).faultstring;
            }else{
                SoapObject outerObject = (SoapObject) soapEnvelop.bodyIn;

                if (outerObject.hasProperty("editClientReturn")) {
                    SoapObject properties = (SoapObject) outerObject
                            .getProperty("editClientReturn");

                    // A non-null return only means editClientReturn was present. A fault or a
                    // missing element gives null.
                    return new Object();
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return null;
    }



    /**
     * Sends editClient with clientid and push_notify, then builds an
     * ItemAcknowledgementSetNotifycation from the first child of editClientReturn. Returns null
     * when the element is missing or on any exception; a fault counts as an exception because the
     * cast throws.
     */
    public ItemAcknowledgementSetNotifycation editClientNotifycation(double clientid,String push_notify) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw", "editClient");

        soapEnvelop.addMapping("ecgw", "Object", Object.class);


        request.addProperty("clientid", clientid);
        request.addProperty("push_notify", push_notify);
        MarshalFloat marshal = new MarshalFloat();
        marshal.register(soapEnvelop);

        soapEnvelop.setOutputSoapObject(request);

        HttpTransportSE http = new HttpTransportSE(url,timeOut);

        try {
            // There is no fault test here: a fault reply fails the cast below and the catch
            // returns null.
            callWithBasicAuthetication(http, "ecgw/editClient", soapEnvelop);
                SoapObject outerObject = (SoapObject) soapEnvelop.bodyIn;

                if (outerObject.hasProperty("editClientReturn")) {
                    SoapObject properties = (SoapObject) outerObject
                            .getProperty("editClientReturn");
                    // getProperty(0) takes the first child by position. An empty editClientReturn
                    // throws here, and the catch returns null.
                    SoapObject result=(SoapObject)properties.getProperty(0);
                    return new ItemAcknowledgementSetNotifycation(result);
                }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }
    /**
     * Sends the same request as editClientNotifycation but with auto_connect instead of
     * push_notify. The first child of editClientReturn becomes an
     * ItemAcknowledgementSetConnection.
     */
    public ItemAcknowledgementSetConnection editClientConnecttion(double clientid,String connection) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw", "editClient");

        soapEnvelop.addMapping("ecgw", "Object", Object.class);


        request.addProperty("clientid", clientid);
        // The connection argument is sent as auto_connect.
        request.addProperty("auto_connect", connection);
        MarshalFloat marshal = new MarshalFloat();
        marshal.register(soapEnvelop);

        soapEnvelop.setOutputSoapObject(request);

        HttpTransportSE http = new HttpTransportSE(url,timeOut);

        try {
            callWithBasicAuthetication(http, "ecgw/editClient", soapEnvelop);
            SoapObject outerObject = (SoapObject) soapEnvelop.bodyIn;

            if (outerObject.hasProperty("editClientReturn")) {
                SoapObject properties = (SoapObject) outerObject
                        .getProperty("editClientReturn");
                // Takes the first child by position, as editClientNotifycation does; a child that
                // is not a SoapObject fails the cast and gives null.
                SoapObject result=(SoapObject)properties.getProperty(0);
                return new ItemAcknowledgementSetConnection(result);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Forwards with a null header list.
     */
    public Object doActivation( double phoneid,  String sim) {
        return doActivation(phoneid,sim,null);
    }
	/**
	 * Sends doActivation with a Double phoneid and the SIM string, and returns a bare marker when
	 * doActivationResult is present.
	 */
	public Object doActivation( double phoneid,  String sim, List<HeaderProperty> headerProperty) {
		SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapEnvelop.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "doActivation");

		soapEnvelop.addMapping("ecgw", "Object", Object.class);

		request.addProperty("phoneid", phoneid);
		request.addProperty("sim", sim);

		MarshalFloat marshal = new MarshalFloat();
		marshal.register(soapEnvelop);

		soapEnvelop.setOutputSoapObject(request);

		HttpTransportSE http = new HttpTransportSE(url, timeOut);

		try {
			if (headerProperty != null) {
				callWithBasicAuthetication(http, "ecgw/doActivation", soapEnvelop, headerProperty);
			} else {
				callWithBasicAuthetication(http, "ecgw/doActivation", soapEnvelop);
			}
			SoapObject outerObject = (SoapObject) soapEnvelop.bodyIn;

			if (outerObject.hasProperty("doActivationResult")) {
				SoapObject properties = (SoapObject) outerObject
						.getProperty("doActivationResult");

				// The activation details are not passed back.
				return new Object();
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return null;
	}

	/**
	 * Forwards with a null header list.
	 */
	public Object doSuggestAddresses_v2( String state, String postcode,  String suburb, String street, String lastName) {
		return doSuggestAddresses_v2(state,postcode,suburb,street,lastName,null);
	}
	/**
	 * Sends doSuggestAddresses_v2 and returns a bare marker when doSuggestAddresses_v2Result is
	 * present; the suggestions are not passed back.
	 */
	public Object doSuggestAddresses_v2( String state, String postcode,  String suburb, String street, String lastName, List<HeaderProperty> headerProperty) {
		SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapEnvelop.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "doSuggestAddresses_v2");

		soapEnvelop.addMapping("ecgw", "Object", Object.class);

		request.addProperty("state", state);
		request.addProperty("postcode", postcode);
		request.addProperty("suburb", suburb);
		// The street argument is sent under the element name formatted_address.
		request.addProperty("formatted_address", street);
		request.addProperty("lastName", lastName);

		MarshalFloat marshal = new MarshalFloat();
		marshal.register(soapEnvelop);

		soapEnvelop.setOutputSoapObject(request);

		HttpTransportSE http =  new HttpTransportSE(url, timeOut);

		try {
			if (headerProperty != null) {
				callWithBasicAuthetication(http, "ecgw/doSuggestAddresses_v2", soapEnvelop, headerProperty);
			} else {
				callWithBasicAuthetication(http, "ecgw/doSuggestAddresses_v2", soapEnvelop);
			}
			SoapObject outerObject = (SoapObject) soapEnvelop.bodyIn;

			if (outerObject.hasProperty("doSuggestAddresses_v2Result")) {
				SoapObject properties = (SoapObject) outerObject
						.getProperty("doSuggestAddresses_v2Result");

				// Marker only.
				return new Object();
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return null;
	}

	/**
	 * Forwards with a null header list.
	 */
	public Object getHandsets() {
		return getHandsets(null);
	}
	/**
	 * Sends an empty getHandsets request and returns a bare marker when getHandsetsResult is
	 * present.
	 */
	public Object getHandsets(List<HeaderProperty> headerProperty) {
		SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapEnvelop.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "getHandsets");

		soapEnvelop.addMapping("ecgw", "Object", Object.class);


		MarshalFloat marshal = new MarshalFloat();
		marshal.register(soapEnvelop);

		soapEnvelop.setOutputSoapObject(request);

		HttpTransportSE http = new HttpTransportSE(url, timeOut);
		try {
			if (headerProperty != null) {
				callWithBasicAuthetication(http, "ecgw/getHandsets", soapEnvelop, headerProperty);
			} else {
				callWithBasicAuthetication(http, "ecgw/getHandsets", soapEnvelop);
			}
			SoapObject outerObject = (SoapObject) soapEnvelop.bodyIn;

			if (outerObject.hasProperty("getHandsetsResult")) {
				SoapObject properties = (SoapObject) outerObject
						.getProperty("getHandsetsResult");

				// The handset list is not returned.
				return new Object();
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return null;
	}



	/**
	 * Convenience form that passes null, so the four-argument helper creates its own header list.
	 */
	private void callWithBasicAuthetication(HttpTransportSE transport, String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        callWithBasicAuthetication(transport, soapAction, envelope, null);
    }

	/**
	 * Central post used by most methods. It ensures a header list exists, turns on transport
	 * debugging, appends a Basic Authorization header, posts the envelope with those headers and
	 * prints the action and raw response. Errors are not caught here: IOException and
	 * XmlPullParserException pass to the calling method's catch.
	 */
	private void callWithBasicAuthetication(HttpTransportSE transport, String soapAction, SoapSerializationEnvelope envelope, List<HeaderProperty> headers)
            throws IOException, XmlPullParserException {
		// A null list is replaced by a new ArrayList, but a list the caller passed is used as is.
		// The entry added below therefore lands in the caller's list, and reusing one list across
		// calls adds one more Authorization entry each time.
		if (headers == null) {
			headers = new ArrayList<HeaderProperty>();
		}

		// debug keeps requestDump and responseDump on the transport, and the print below reads
		// responseDump.
		transport.debug = true;
		// The header value is "Basic " followed by the Base64 form of a fixed user:password string
		// in the code. getBytes uses the platform default charset.
		headers.add(new HeaderProperty("Authorization", "Basic " + Base64.encode( ("<username>:<password>").getBytes() )));
		// Sends the envelope with the soapAction and every header in the list; the reply is parsed
		// into the envelope's bodyIn.
		transport.call(soapAction, envelope, headers);
		// Both lines go to standard output on each call, the second carrying the whole response
		// text.
		System.out.println("action to: " + soapAction);
		System.out.println("response: " + transport.responseDump);

	}

	/**
	 * Get activity feed for a specific account.
	 * fbId is not sent; the "fbid" field always goes out empty.
	 */
	public SoapObject getMessageFeed(int clientId, String startDate, String endDate, Integer activityTypeId, Long fbId, int limit, int offset) {
		// Sends the getActivityFeed operation with a date range, paging values and an empty fbid,
		// and returns the response child of getActivityFeedReturn with ResponseCode 0 added. Every
		// other outcome gives null.
		SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelop.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "getActivityFeed");

		soapEnvelop.addMapping("ecgw", "Object", Object.class);


		// clientId and the paging values are boxed Integers and go out as whole numbers; a null
		// activityTypeId is added as a null value.
		request.addProperty("clientid", clientId);
		request.addProperty("start_date", startDate);
		request.addProperty("end_date", endDate);
		request.addProperty("activitytypeid", activityTypeId);
		request.addProperty("fbid", "");
		// limit 20 and offset 40 go out as 20 and 40.
		request.addProperty("limit", limit);
		request.addProperty("offset", offset);

		MarshalFloat marshal = new MarshalFloat();
		marshal.register(soapEnvelop);
					
		soapEnvelop.setOutputSoapObject(request);
		
		// Built from url alone, so timeOut does not apply.
		HttpTransportSE httpTransport = new HttpTransportSE(url);

		try{
			callWithBasicAuthetication(httpTransport, "ecgw/getActivityFeed", soapEnvelop);
	
			// Faults are tested before the cast and logged at info level.
			if (soapEnvelop.bodyIn instanceof SoapFault) {
				
				String str = ((SoapFault) soapEnvelop.bodyIn).faultstring;
				Log.i("", str);
				
			} else {
				
				SoapObject outerObject = (SoapObject) soapEnvelop.bodyIn;
				if (outerObject.hasProperty("getActivityFeedReturn")) {

					SoapObject properties = (SoapObject) outerObject.getProperty("getActivityFeedReturn");
					
					if (properties.hasProperty("response")) {

						SoapObject feed = (SoapObject) properties.getProperty("response");
						
						// Status 0 is appended to the server's feed object.
						feed.addProperty("ResponseCode", 0);
						
						return feed;
					}
				} else {
					// Returns null at once when getActivityFeedReturn is absent; a wrapper without
					// response falls through to the final null.
					return null;
				}
			}
			
		}catch(Exception e){
			e.printStackTrace();
			Log.e(TAG, "getActivityFeed " + e.toString());
			
			SoapObject errorCondition = new SoapObject("ecgw", "error");
			errorCondition.addProperty("ResponseCode", 1);
			
			// Exceptions end in null as well.
			return null;
		 }
		
		return null;
	}
	
	
	/**
	 * Sends searchPeople with the keyword, a null searchWord2nd and paging values, and returns the
	 * response child of searchPeopleReturn with ResponseCode 0 added, or null otherwise. The
	 * parameters come in offset, limit order but are written as limit, offset.
	 */
	public SoapObject searchOtherMembers(String keyword, int offset, int limit) {
		SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelop.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "searchPeople");

		soapEnvelop.addMapping("ecgw", "Object", Object.class);

		request.addProperty("searchWord", keyword);
		// searchWord2nd is sent on every call, with a null value.
		request.addProperty("searchWord2nd", null);
		request.addProperty("limit", limit);
		request.addProperty("offset", offset);

		MarshalFloat marshal = new MarshalFloat();
		marshal.register(soapEnvelop);
					
		soapEnvelop.setOutputSoapObject(request);
		
		// Built from url alone, so timeOut does not bound the search.
		HttpTransportSE httpTransport = new HttpTransportSE(url);
		
		try {
			callWithBasicAuthetication(httpTransport, "ecgw/searchPeople", soapEnvelop);
			
			if (soapEnvelop.bodyIn instanceof SoapFault) {
				
				String str = ((SoapFault) soapEnvelop.bodyIn).faultstring;
				Log.i("", str);
				
			} else {
				
				SoapObject outerObject = (SoapObject) soapEnvelop.bodyIn;

				// A missing searchPeopleReturn returns null at once; a wrapper without response
				// reaches the final null.
				if (outerObject.hasProperty("searchPeopleReturn")) {

					SoapObject response = (SoapObject) outerObject
							.getProperty("searchPeopleReturn");
					
					if (response.hasProperty("response")) {

						SoapObject searchResultSet = (SoapObject) response
								.getProperty("response");
						
						// Status 0 is added to the server's result set.
						searchResultSet.addProperty("ResponseCode", 0);
						
						return searchResultSet;
					}
				} else {
					return null;
				}
			}
			
		}catch(Exception e){
			e.printStackTrace();
			Log.e(TAG, "searchPeople " + e.toString());
			
			SoapObject errorCondition = new SoapObject("ecgw", "error");
			errorCondition.addProperty("ResponseCode", 1);
			
			// The exception path also returns null.
			return null;
		 }
		
		return null;
	}

	/**
	 * Sends switchTo4G with Double phoneid and clientid and with session_var. It returns an error
	 * object rather than null in the fault, missing-element and exception cases. On success it
	 * returns the switchTo4GReturn element without a ResponseCode.
	 */
	public SoapObject switchTo4G(double phoneid, double clientid, String session_var) {

		SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);

		soapEnvelop.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "switchTo4G");

        soapEnvelop.addMapping("ecgw", "Object", Object.class);

        // phoneid and clientid are autoboxed Doubles, so 5001 goes out as 5001.0.
        request.addProperty("phoneid", phoneid);
        request.addProperty("clientid", clientid);
        request.addProperty("session_var", session_var);


		MarshalFloat marshal = new MarshalFloat();
		marshal.register(soapEnvelop);

		soapEnvelop.setOutputSoapObject(request);

		// Built from url alone, so timeOut does not apply.
		HttpTransportSE httpTransport = new HttpTransportSE(url);
		httpTransport.debug = true;

		// Holds whichever object the branches below choose.
		SoapObject	switchTo4GResult = null;

		try {

			callWithBasicAuthetication(httpTransport, "ecgw/switchTo4G", soapEnvelop);

			// Throws when bodyIn is null, which leads to the ResponseCode 1 object in the catch.
			soapEnvelop.bodyIn.toString();


			if (soapEnvelop.bodyIn instanceof SoapFault) {
					
					String str = ((SoapFault) soapEnvelop.bodyIn).faultstring;
					Log.i("", str);
					
					// On a fault, a new ecgw:error object with ResponseCode 3 is built; the fault
					// text is only logged.
					switchTo4GResult = new SoapObject("ecgw", "error");
					switchTo4GResult.addProperty("ResponseCode", 3);

			} else {
				
				SoapObject outerObject = (SoapObject) soapEnvelop.bodyIn;
				if (outerObject.hasProperty("switchTo4GReturn")) {

					// On success the element is returned as parsed, with no ResponseCode property
					// added.
					switchTo4GResult = (SoapObject) outerObject.getProperty("switchTo4GReturn");

				} else {
					
					switchTo4GResult = new SoapObject("ecgw", "error");
					// A reply without switchTo4GReturn yields an error object whose property is
					// named ResponseError, not ResponseCode, so callers testing ResponseCode will
					// not find it here.
					switchTo4GResult.addProperty("ResponseError", 1);
				}
			}

		} catch (Exception e) {
			
			e.printStackTrace();
			Log.e(TAG, "switchTo4GError " + e.toString());
			
			SoapObject errorCondition = new SoapObject("ecgw", "error");
			errorCondition.addProperty("ResponseCode", 1);
			
			// Any exception gives an error object with ResponseCode 1.
			return errorCondition;
		}

		// Returns the success element or the error object built for a fault or a missing element.
		return switchTo4GResult;
	}

}
