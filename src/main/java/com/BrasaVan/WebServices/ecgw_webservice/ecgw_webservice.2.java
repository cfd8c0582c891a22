package com.BrasaVan.WebServices.ecgw_webservice;

import java.util.List;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Client for the ecgw SOAP service. Each call builds its own envelope and transport, so calls
 * share only the url and timeOut fields. Every overload without a headers list passes null, which
 * selects the headerless post.
 */
public class ecgw_webservice {

	/**
	 * Read each time a call builds its transport, so changing it affects only calls made after the
	 * change.
	 */
	public String url = "https://service-gateway.example/ecgateway/owi/webservices/ecgw_webservice.cfc";
	/**
	 * HttpTransportSE takes this in milliseconds, so 60000 is a 60 second timeout. editService
	 * does not use it.
	 */
	public int timeOut = 60000;

	/**
	 * Returns a new bare Object when the body holds modifyDivertsResult, and null otherwise. It
	 * carries none of the response data. A network error and a missing result element both come
	 * back as null.
	 */
	public Object modifyDiverts(int phoneid, String forwardbusy, String forwardnoreply, String forwardnoreplytimer,
			String forwarduncond, String forwardunreach, String session_var, List<HeaderProperty> headers) {
		Object menuOptionObject = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110); // || VERSION12 value is 110
		// With implicitTypes set, ksoap2 leaves xsi:type attributes off the serialized properties.
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "modifyDiverts");

		envelope.addMapping("ecgw", "Object", new Object().getClass());

		request.addProperty("phoneid", phoneid);
		request.addProperty("forwardbusy", forwardbusy);
		request.addProperty("forwardnoreply", forwardnoreply);
		request.addProperty("forwardnoreplytimer", forwardnoreplytimer);
		request.addProperty("forwarduncond", forwarduncond);
		request.addProperty("forwardunreach", forwardunreach);
		request.addProperty("session_var", session_var);

		// Lets the envelope serialize Float and Double property values. It must be registered
		// before the transport call, because serialization happens inside the call.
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

			// If the body is not a SoapObject, this cast throws. The catch below then turns the
			// failure into a null return.
			SoapObject result = (SoapObject) envelope.bodyIn;
			if (result.hasProperty("modifyDivertsResult")) {
				SoapObject cr_response = (SoapObject) result
						.getProperty("modifyDivertsResult");
				menuOptionObject = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return menuOptionObject;
	}

	/**
	 * Same as the four-argument form with no extra HTTP headers.
	 */
	public SoapObject setMainPhone(int phoneid, int clientid, String session_var) {
		return setMainPhone(phoneid, clientid, session_var, null);
	}

	/**
	 * Returns the setMainPhoneResult element itself. Returns null when that element is absent or
	 * the call throws.
	 */
	public SoapObject setMainPhone(int phoneid, int clientid, String session_var,
			List<HeaderProperty> headers) {

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110); // || VERSION12 value is 110
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "setMainPhone");

		envelope.addMapping("ecgw", "Object", new Object().getClass());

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
				SoapObject cr_response = (SoapObject) result
						.getProperty("setMainPhoneResult");
				return cr_response;

			}

		} catch (Exception e) {

			e.printStackTrace();

		}
		return null;
	}

	/**
	 * Same as the four-argument form with no extra HTTP headers.
	 */
	public Object dumpXMLVars(String method, String csv, double direction) {
		return dumpXMLVars(method, csv, direction, null);
	}

	/**
	 * Returns a new bare Object when dumpXMLVarsResult is present, and null otherwise. Direction
	 * is a double, so it goes through MarshalFloat.
	 */
	public Object dumpXMLVars(String method, String csv, double direction, List<HeaderProperty> headers) {
		Object menuOptionObject = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110); // || VERSION12 value is 110
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "dumpXMLVars");

		envelope.addMapping("ecgw", "Object", new Object().getClass());

		request.addProperty("method", method);
		request.addProperty("csv", csv);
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
				menuOptionObject = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return menuOptionObject;
	}

	public SoapObject getFriendsConnections(String clientid, String relationshipid, String pending_status) {
		return getFriendsConnections(clientid, relationshipid, pending_status, null);
	}

	/**
	 * The result element here is named getFriendsConnectionsReturn, not the ...Result name the
	 * other operations use.
	 */
	public SoapObject getFriendsConnections(String clientid, String relationshipid, String pending_status,
			List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110); // || VERSION12 value is 110
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "getFriendsConnections");

		envelope.addMapping("ecgw", "Object", new Object().getClass());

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

			SoapObject result = (SoapObject) envelope.bodyIn;
			if (result.hasProperty("getFriendsConnectionsReturn")) {
				SoapObject cr_response = (SoapObject) result
						.getProperty("getFriendsConnectionsReturn");

				// When an inner response element exists, that element is returned with
				// ResponseCode 0 added. Otherwise the whole body is returned without a
				// ResponseCode. Callers can use that property to tell the two cases apart.
				if (cr_response.hasProperty("response")) {
					result = (SoapObject) cr_response
							.getProperty("response");
					result.addProperty("ResponseCode", 0);
				}
			}

			return result;
		} catch (Exception e) {

			e.printStackTrace();

		}

		// Reached only when the post or the casts throw. A body without
		// getFriendsConnectionsReturn is still returned above, not null.
		return null;
	}

	/**
	 * Same as the four-argument form with no extra HTTP headers.
	 */
	public Object updatePartition(double phoneid, double partitionid, double partition_renew) {
		return updatePartition(phoneid, partitionid, partition_renew, null);
	}

	/**
	 * All three ids are doubles, so MarshalFloat writes them in Double text form, e.g. 5 is sent
	 * as "5.0". Returns a new bare Object when updatePartitionResult is present, and null
	 * otherwise.
	 */
	public Object updatePartition(double phoneid, double partitionid, double partition_renew,
			List<HeaderProperty> headers) {
		Object menuOptionObject = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110); // || VERSION12 value is 110
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "updatePartition");

		envelope.addMapping("ecgw", "Object", new Object().getClass());

		request.addProperty("phoneid", phoneid);
		request.addProperty("partitionid", partitionid);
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
				menuOptionObject = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return menuOptionObject;
	}

	/**
	 * Converts the numeric arguments to text and passes null headers. For example, phoneid 42
	 * becomes "42".
	 */
	public Object editService(int phoneid, String primary_servicecontract_whitepageslisting,
			String primary_features_callholdcallwait, String primary_features_roaming, String primary_features_clip,
			String primary_features_clir, String top_up_amount, String top_up_frequency, String top_up_day,
			String top_up_balance, String top_up_password, String sms_top_up, String min_balance, String label,
			String phonenumber, Double IPND_Error, String IPND_ErrorCodes, String session_var) {
		return editService("" + phoneid, primary_servicecontract_whitepageslisting, primary_features_callholdcallwait,
				primary_features_roaming, primary_features_clip, primary_features_clir, top_up_amount,
				top_up_frequency, top_up_day, top_up_balance, top_up_password, sms_top_up, min_balance, label,
				phonenumber, IPND_Error + "", IPND_ErrorCodes, session_var, null);
	}

	/**
	 * Returns a new bare Object when editServiceResult is present, and null otherwise.
	 */
	public Object editService(String phoneid, String primary_servicecontract_whitepageslisting,
			String primary_features_callholdcallwait, String primary_features_roaming, String primary_features_clip,
			String primary_features_clir, String top_up_amount, String top_up_frequency, String top_up_day,
			String top_up_balance, String top_up_password, String sms_top_up, String min_balance, String label,
			String phonenumber, String IPND_Error, String IPND_ErrorCodes, String session_var,
			List<HeaderProperty> headers) {

		Object menuOptionObject = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110); // || VERSION12 value is 110
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "editService");

		envelope.addMapping("ecgw", "Object", new Object().getClass());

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

		request.addProperty("IPND_Error", "0");
		request.addProperty("IPND_ErrorCodes", IPND_ErrorCodes);
		request.addProperty("session_var", session_var);

		MarshalFloat md = new MarshalFloat();
		md.register(envelope);

		envelope.setOutputSoapObject(request);

		// Sends the XML payload to the service url over HTTP.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url);

		try {

			// Posts the envelope and reads the response back into it.
			if (headers != null) {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/editService", envelope, headers);
			} else {
				callWithBasicAuthetication(androidHttpTransport, "ecgw/editService", envelope);
			}

			SoapObject result = (SoapObject) envelope.bodyIn;
			if (result.hasProperty("editServiceResult")) {
				SoapObject cr_response = (SoapObject) result
						.getProperty("editServiceResult");
				menuOptionObject = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return menuOptionObject;
	}

	/**
	 * Posts to the same editService operation, filling every field with an empty string except
	 * phoneid, top_up_amount, top_up_balance and session_var.
	 */
	public SoapEnvelope editServiceEnableAutoPay(String phoneid, String top_up_amount, String top_up_balance,
			String session_var, List<HeaderProperty> headers) {
		SoapEnvelope menuOptionObject = null;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110); // || VERSION12 value is 110
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "editService");

		envelope.addMapping("ecgw", "Object", new Object().getClass());

		request.addProperty("phoneid", phoneid);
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

			// The whole envelope is returned without looking at bodyIn, so the caller must check
			// whether the body is a result or a fault. Null is returned only when the post throws.
			menuOptionObject = envelope;
		} catch (Exception e) {

			e.printStackTrace();

		}

		return menuOptionObject;
	}

	/**
	 * Same as the five-argument form with no extra HTTP headers.
	 */
	public Object doCreditCheck(double clientid, String ProductCode, String responseSwitch, String mode) {
		return doCreditCheck(clientid, ProductCode, responseSwitch, mode, null);
	}

	/**
	 * clientid is a double, so it is serialized through MarshalFloat. Returns a new bare Object
	 * when doCreditCheckResult is present, and null otherwise.
	 */
	public Object doCreditCheck(double clientid, String ProductCode, String responseSwitch, String mode,
			List<HeaderProperty> headers) {
		Object menuOptionObject = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110); // || VERSION12 value is 110
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "doCreditCheck");

		envelope.addMapping("ecgw", "Object", new Object().getClass());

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
				menuOptionObject = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return menuOptionObject;
	}

	/**
	 * Same as the two-argument form with no extra HTTP headers.
	 */
	public Object getCommunityActivity(String clientid) {
		return getCommunityActivity(clientid, null);
	}

	/**
	 * Returns a new bare Object when getCommunityActivityResult is present, and null otherwise.
	 */
	public Object getCommunityActivity(String clientid, List<HeaderProperty> headers) {
		Object menuOptionObject = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110); // || VERSION12 value is 110
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "getCommunityActivity");

		envelope.addMapping("ecgw", "Object", new Object().getClass());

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

			SoapObject result = (SoapObject) envelope.bodyIn;
			if (result.hasProperty("getCommunityActivityResult")) {
				SoapObject cr_response = (SoapObject) result
						.getProperty("getCommunityActivityResult");
				menuOptionObject = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return menuOptionObject;
	}

	/**
	 * Same as the ten-argument form with no extra HTTP headers.
	 */
	public Object dump2XMLVars(double fkClientID, double fkPhoneID, double fkUserID, double fkECDump2ID,
			String phoneNumber, String method, double direction, String csv, String dumpXML) {
		return dump2XMLVars(fkClientID, fkPhoneID, fkUserID, fkECDump2ID, phoneNumber, method, direction, csv, dumpXML,
				null);
	}

	/**
	 * The four ids and direction are doubles and go through MarshalFloat. Returns a new bare
	 * Object when dump2XMLVarsResult is present, and null otherwise.
	 */
	public Object dump2XMLVars(double fkClientID, double fkPhoneID, double fkUserID, double fkECDump2ID,
			String phoneNumber, String method, double direction, String csv, String dumpXML,
			List<HeaderProperty> headers) {
		Object menuOptionObject = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110); // || VERSION12 value is 110
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "dump2XMLVars");

		envelope.addMapping("ecgw", "Object", new Object().getClass());

		request.addProperty("fkClientID", fkClientID);
		request.addProperty("fkPhoneID", fkPhoneID);
		request.addProperty("fkUserID", fkUserID);
		request.addProperty("fkECDump2ID", fkECDump2ID);
		request.addProperty("phoneNumber", phoneNumber);
		request.addProperty("method", method);
		request.addProperty("direction", direction);
		request.addProperty("csv", csv);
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
				menuOptionObject = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return menuOptionObject;
	}

	/**
	 * Same as the three-argument form with no extra HTTP headers.
	 */
	public Object getClientAccounts(double clientid, String session_var) {
		return getClientAccounts(clientid, session_var, null);
	}

	/**
	 * Returns a new bare Object when getClientAccountsResult is present, and null otherwise.
	 */
	public Object getClientAccounts(double clientid, String session_var, List<HeaderProperty> headers) {
		Object menuOptionObject = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110); // || VERSION12 value is 110
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "getClientAccounts");

		envelope.addMapping("ecgw", "Object", new Object().getClass());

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
				menuOptionObject = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return menuOptionObject;
	}

	/**
	 * Same as the two-argument form with no extra HTTP headers.
	 */
	public Object healthCheck(double myid) {
		return healthCheck(myid, null);
	}

	/**
	 * Returns a new bare Object when healthCheckResult is present, and null otherwise. A non-null
	 * result shows only that the service answered with that element.
	 */
	public Object healthCheck(double myid, List<HeaderProperty> headers) {
		Object menuOptionObject = null;

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110); // || VERSION12 value is 110
		envelope.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "healthCheck");

		envelope.addMapping("ecgw", "Object", new Object().getClass());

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
				menuOptionObject = new Object();
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return menuOptionObject;
	}

	/**
	 * Passes null headers to the five-argument form.
	 */
	public Object getDetailedUsage(double clientid, double phoneid, double groupid, String session_var) {
		return getDetailedUsage(clientid, phoneid, groupid, session_var, null);
	}

}
