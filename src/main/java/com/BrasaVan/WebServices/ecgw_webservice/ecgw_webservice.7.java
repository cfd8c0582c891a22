package com.BrasaVan.WebServices.ecgw_webservice;

import java.util.List;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

// SOAP operation wrappers for the ecgw gateway: each builds a request, sends it with or
// without extra HTTP headers, and checks the response for the matching result property.
public class ecgw_webservice {
	// Default service endpoint
	public String url = "https://soap-gateway.example/ecgateway/owi/webservices/ecgw_webservice.cfc";
	/**
	 * Timeout in milliseconds, so 60000 lets each call wait up to 60 seconds. Every method reads
	 * this field and url when it builds its transport, so changing either affects only calls made
	 * afterwards.
	 */
	public int timeOut = 60000;

	/**
	 * Sends the seven values as request properties under the ecgw namespace with SOAPAction
	 * "ecgw/addActivityFeed". Returns non-null only when the response body carries
	 * addActivityFeedResult; any exception is printed and turned into null.
	 */
	public  Object addActivityFeed(String clientid, String phoneid, String activitytypeid, String message, String owi_productplanid, String publish_fb_all, String publish_friend_yatanago, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		// With implicitTypes set, ksoap2 writes request elements without xsi:type attributes, so
		// each value goes as bare element text.
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "addActivityFeed");
    	// Maps the type name ecgw:Object to java.lang.Object for this envelope.
    	soapEnvelope.addMapping("ecgw","Object",new Object().getClass());
		// Properties are written in the order they are added, so reordering these lines changes
		// the element order in the request body.
		soapReq.addProperty("clientid", clientid);
		soapReq.addProperty("phoneid", phoneid);
		soapReq.addProperty("activitytypeid", activitytypeid);
		soapReq.addProperty("message", message);
		soapReq.addProperty("owi_productplanid", owi_productplanid);
		soapReq.addProperty("publish_fb_all", publish_fb_all);
		soapReq.addProperty("publish_friend_yatanago", publish_friend_yatanago);
		// MarshalFloat lets the envelope serialize float, double and BigDecimal values; the double
		// parameters of setBar, psmsModifyLimits and the sendMessage2 methods depend on it.
		new MarshalFloat().register(soapEnvelope);
		// The request must be attached before the transport call, which serializes whatever is set
		// as the output object at that moment.
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			// A null headers list selects the call without extra HTTP headers, and the overloads
			// without a headers parameter pass null.
			if(headers != null){
				callWithBasicAuthetication(httpTransport, "ecgw/addActivityFeed", soapEnvelope, headers);
			} else {
				callWithBasicAuthetication(httpTransport, "ecgw/addActivityFeed", soapEnvelope);
			}

			// If the response body is not a SoapObject, this cast throws and the catch below
			// returns null.
			SoapObject result=(SoapObject) soapEnvelope.bodyIn;
			if(result .hasProperty("addActivityFeedResult")){
				// If the result element is a primitive rather than a structure, this cast throws
				// and the method returns null.
				result = (SoapObject) result.getProperty("addActivityFeedResult");
				// The returned object carries none of the response content; a non-null value only
				// tells the caller that addActivityFeedResult was present.
				Object ob = new Object();
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		// Reached both after a caught exception and when the response lacks the expected result
		// property, so callers cannot tell these cases apart.
		return null;
	}

	/**
	 * Calls the headers overload with null, which takes the plain transport call below.
	 */
	public Object getCommunityConnections(String clientid) {
		return getCommunityConnections(clientid, null);
	}

	public  Object getCommunityConnections(String clientid, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "getCommunityConnections");
    	soapEnvelope.addMapping("ecgw","Object",new Object().getClass());
		soapReq.addProperty("clientid", clientid);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			if(headers != null){
				callWithBasicAuthetication(httpTransport, "ecgw/getCommunityConnections" , soapEnvelope, headers);
			}else {
				// Without headers, this operation calls the transport directly instead of going
				// through callWithBasicAuthetication.
				httpTransport.call("ecgw/getCommunityConnections", soapEnvelope);
			}

			SoapObject result=(SoapObject) soapEnvelope.bodyIn;
			if(result .hasProperty("getCommunityConnectionsResult")){
				result = (SoapObject) result.getProperty("getCommunityConnectionsResult");
				Object ob = new Object();
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Passes null headers, so the request goes through the two-argument
	 * callWithBasicAuthetication.
	 */
	public  SoapEnvelope getBoltons(String owi_rateplanid) {
		return getBoltons(owi_rateplanid, null);
	}

	// Returns the whole response envelope rather than a parsed result
	public  SoapEnvelope getBoltons(String owi_rateplanid, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "getBoltons");
    	soapEnvelope.addMapping("ecgw","Object",new Object().getClass());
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

			// Returns the envelope itself, so the caller reads bodyIn and handles its type.
			// Nothing here checks whether a result property is present.
			return soapEnvelope;
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public  Object verifyEmail(String verifycode, String ipdaddress) {
		return verifyEmail(verifycode, ipdaddress, null);
	}

	public  Object verifyEmail(String verifycode, String ipdaddress, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "verifyEmail");
    	soapEnvelope.addMapping("ecgw","Object",new Object().getClass());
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
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public  Object getStreetTypes(String street_type_string) {
		return getStreetTypes(street_type_string, null);
	}

	public  Object getStreetTypes(String street_type_string, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "getStreetTypes");
    	soapEnvelope.addMapping("ecgw","Object",new Object().getClass());
		soapReq.addProperty("street_type_string", street_type_string);
		new MarshalFloat().register(soapEnvelope);
		soapEnvelope.setOutputSoapObject(soapReq);
		
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		try{
			if(headers != null){
				// Here the branches are the reverse of getCommunityConnections: with headers the
				// transport is called directly, and without them callWithBasicAuthetication is
				// used.
				httpTransport.call("ecgw/getStreetTypes" , soapEnvelope, headers);
			} else {
				callWithBasicAuthetication(httpTransport, "ecgw/getStreetTypes" , soapEnvelope);
			}

			SoapObject result=(SoapObject) soapEnvelope.bodyIn;
			if(result .hasProperty("getStreetTypesResult")){
				result = (SoapObject) result.getProperty("getStreetTypesResult");
				Object ob = new Object();
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public   Object getActivityFeed(String clientid, String fbid, String activitytypeid, String start_date) {
		return getActivityFeed(clientid, fbid, activitytypeid, start_date, null);
	}

	public   Object getActivityFeed(String clientid, String fbid, String activitytypeid, String start_date, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "getActivityFeed");
    	soapEnvelope.addMapping("ecgw","Object",new Object().getClass());
		soapReq.addProperty("clientid", clientid);
		soapReq.addProperty("fbid", fbid);
		soapReq.addProperty("activitytypeid", activitytypeid);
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
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Forwards all fourteen address fields unchanged with null headers.
	 */
	public  Object doSelectAddresses(String formatted_address, String suggest_index, String postal, String formattedAddress_search, String formattedAddressIncludesPostcode, String formattedAddressIncludesState, String formattedAddressIncludesSuburb, String lastName, String postcode, String streetName, String streetNumber, String suburb, String state, String whitePages) {
		return doSelectAddresses(formatted_address, suggest_index, postal, formattedAddress_search, formattedAddressIncludesPostcode, formattedAddressIncludesState, formattedAddressIncludesSuburb, lastName, postcode, streetName, streetNumber, suburb, state, whitePages, null);
	}
	
	/**
	 * Every field goes as a string, so flags such as formattedAddressIncludesPostcode are sent as
	 * whatever text the caller passes.
	 */
	public  Object doSelectAddresses(String formatted_address, String suggest_index, String postal, String formattedAddress_search, String formattedAddressIncludesPostcode, String formattedAddressIncludesState, String formattedAddressIncludesSuburb, String lastName, String postcode, String streetName, String streetNumber, String suburb, String state, String whitePages, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "doSelectAddresses");
    	soapEnvelope.addMapping("ecgw","Object",new Object().getClass());
		soapReq.addProperty("formatted_address", formatted_address);
		soapReq.addProperty("suggest_index", suggest_index);
		soapReq.addProperty("postal", postal);
		soapReq.addProperty("formattedAddress_search", formattedAddress_search);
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
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * phoneid and request_type are doubles, so whole-number ids arrive as double values.
	 */
	public  Object setBar(double phoneid, double request_type, String session_var) {
		return setBar(phoneid, request_type, session_var, null);
	}

	public  Object setBar(double phoneid, double request_type, String session_var, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "setBar");
    	soapEnvelope.addMapping("ecgw","Object",new Object().getClass());
		// A double is written through MarshalFloat as its Java string form, so a phoneid of 12345
		// is sent as the text 12345.0.
		soapReq.addProperty("phoneid", phoneid);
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
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike the other operations, this one returns the parsed result structure itself.
	 */
	public   SoapObject psmsModifyLimits(double phoneid, double new_limit, String session_var) {
		return psmsModifyLimits(phoneid, new_limit, session_var, null);
	}

	public   SoapObject psmsModifyLimits(double phoneid, double new_limit, String session_var, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "psmsModifyLimits");
    	soapEnvelope.addMapping("ecgw","Object",new Object().getClass());
		soapReq.addProperty("phoneid", phoneid);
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
				// The caller receives the psmsModifyLimitsResult SoapObject and reads its
				// properties directly.
				SoapObject ob = result;
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Passes null headers; phoneid, clientid, messageid, delaySend and usage_id are sent as
	 * doubles while delaySendHour is sent as a string.
	 */
	public  Object sendMessage2(double phoneid, String request_type, String message, String subject, String emailaddress, double clientid, double messageid, String invoiceno, String attachment, double delaySend, String delaySendHour, double usage_id) {
		return sendMessage2(phoneid, request_type, message, subject, emailaddress, clientid, messageid, invoiceno, attachment, delaySend, delaySendHour, usage_id, null);
	}

	public  Object sendMessage2(double phoneid, String request_type, String message, String subject, String emailaddress, double clientid, double messageid, String invoiceno, String attachment, double delaySend, String delaySendHour, double usage_id, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "sendMessage2");
    	soapEnvelope.addMapping("ecgw","Object",new Object().getClass());
		soapReq.addProperty("phoneid", phoneid);
		soapReq.addProperty("request_type", request_type);
		soapReq.addProperty("message", message);
		soapReq.addProperty("subject", subject);
		soapReq.addProperty("emailaddress", emailaddress);
		soapReq.addProperty("clientid", clientid);
		soapReq.addProperty("messageid", messageid);
		soapReq.addProperty("invoiceno", invoiceno);
		soapReq.addProperty("attachment", attachment);
		// As a double, a delaySend of 1 is written as 1.0.
		soapReq.addProperty("delaySend", delaySend);
		soapReq.addProperty("delaySendHour", delaySendHour);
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
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same request as sendMessage2 without delaySend, delaySendHour and usage_id, sent under the
	 * sendMessage2_tmp action and result name.
	 */
	public  Object sendMessage2_tmp(double phoneid, String request_type, String message, String subject, String emailaddress, double clientid, double messageid, String invoiceno, String attachment) {
		return sendMessage2_tmp(phoneid, request_type, message, subject, emailaddress, clientid, messageid, invoiceno, attachment, null);
	}

	public  Object sendMessage2_tmp(double phoneid, String request_type, String message, String subject, String emailaddress, double clientid, double messageid, String invoiceno, String attachment, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "sendMessage2_tmp");
    	soapEnvelope.addMapping("ecgw","Object",new Object().getClass());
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
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public  Object checkMSN(String msn, String responseSwitch) {
		return checkMSN(msn, responseSwitch, null);
	}

	/**
	 * msn and responseSwitch are sent as strings in that order; the result is checked under
	 * checkMSNResult.
	 */
	public  Object checkMSN(String msn, String responseSwitch, List<HeaderProperty> headers) {
		SoapSerializationEnvelope soapEnvelope =new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		SoapObject soapReq = new SoapObject( "ecgw", "checkMSN");
    	soapEnvelope.addMapping("ecgw","Object",new Object().getClass());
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
				return ob;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Forwards to the overload that takes a headers list, passing null.
	 */
	public  Object getBalance(double phoneid, String responseSwitch, String session_var) {
		return getBalance(phoneid, responseSwitch, session_var, null);
	}

}
