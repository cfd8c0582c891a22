package com.BrasaVan.WebServices.ecgw_webservice;

import android.util.Log;

import com.calvidor.model.PersonalModle;
import com.calvidor.ws.model.ItemAcknowledgementSetConnection;
import com.calvidor.ws.model.ItemAcknowledgementSetNotifycation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.kobjects.base64.Base64;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This is a SOAP 1.1 client for the ecgw service at url, and every call is sent through
 * callWithBasicAuthetication. Most methods return null when the transport or response parsing
 * throws.
 */
public class ecgw_webservice {
	public String url = "https://gateway.example/ecgateway/owi/webservices/ecgw_webservice.cfc";
	/**
	 * The timeout is in milliseconds, so 60000 means 60 s. It is used only where it is passed to
	 * the HttpTransportSE constructor.
	 */
	public int timeOut = 60000;
	String TAG = "ecgw_webservice";

        public Object getBalance(double phoneid, String responseSwitch, String session_var, List<HeaderProperty> headerProperty) {
		SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// implicitTypes leaves xsi:type attributes off the serialized request properties.
		soapEnvelop.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "getBalance");

		soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());

		request.addProperty("phoneid", phoneid);
		request.addProperty("responseSwitch", responseSwitch);
		request.addProperty("session_var", session_var);

		// MarshalFloat lets the envelope serialize float and double properties, such as the double
		// phoneid and clientid sent by these calls.
		MarshalFloat marshal = new MarshalFloat();
		marshal.register(soapEnvelop);

		soapEnvelop.setOutputSoapObject(request);

		HttpTransportSE http = new HttpTransportSE(url, timeOut);

		try {
			// Both branches end in the four-argument call, and a null list there just means the
			// Authorization header is the only one sent.
			if (headerProperty != null) {
				callWithBasicAuthetication(http, "ecgw/getBalance", soapEnvelop, headerProperty);
			} else {
				callWithBasicAuthetication(http, "ecgw/getBalance", soapEnvelop);
			}
			SoapObject outerObject = null;
			// A SoapFault body fails this cast, and the catch then returns null.
			outerObject = (SoapObject) soapEnvelop.bodyIn;

			if (outerObject.hasProperty("getBalanceResult")) {
				SoapObject properties = (SoapObject) outerObject
						.getProperty("getBalanceResult");

				// A non-null return only means getBalanceResult was present in the response. Its
				// contents are not passed back.
				return new Object();
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return null;
	}

    public SoapEnvelope editClient(PersonalModle personalModel) {
        // The arguments are positional against the 39-parameter editClient. streetNumber,
        // streetName and streetType go out as a single space, and barcode as "0". Password and the
        // other trailing fields are empty strings. headerProperty is null, so only the
        // Authorization header is sent.
        return editClient(String.valueOf(personalModel.getPersonalID()), "", personalModel.getPersonalFirstName(), personalModel.getPersonalLastName(), "", "", " ", " ", " ", personalModel.getPersonalAddress1(), ""
                , personalModel.getPersonalSuburb(), personalModel.getPersonalState(), personalModel.getPersonalPostcode(), "0", "", "", "", "", "", "", "", personalModel.getPersonalEmail(), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null);
    }

    public SoapEnvelope changePassword(String clientid, String password) {
        // The arguments are positional against the 39-parameter editClient. Only clientid and
        // password (position 31) carry data. streetNumber, crnt_postcode, abn and acn go out as
        // "0", and the rest go out as null.
        return editClient(clientid, null, null, null, null, null, "0", null, null, null, null, null, null, "0", null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, password,
                null, "0", "0", null, null, null, null, null);
    }

    public SoapEnvelope editClient(String clientid, String clienttitle, String firstName, String lastName, String dob, String unitNumber, String streetNumber, String streetName, String streetType, String crnt_address1, String crnt_address2, String crnt_suburb, String crnt_state, String crnt_postcode, String barcode, String dpid, String dlv_barcode, String dlv_dpid, String wp, String paf, String dlv_wp, String dlv_paf, String emailaddress, String daytime_phone, String deliveryFlag, String dlv_address1, String dlv_address2, String dlv_suburb, String dlv_state, String dlv_postcode, String password, String company, String abn, String acn, String save_old_addresses, String notify_activity, String push_notify, String auto_connect, List<HeaderProperty> headerProperty) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw", "editClient");

        soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());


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
            // The envelope is returned whatever the server answered, so callers must inspect
            // bodyIn for a fault themselves. Only an exception gives null.
            return soapEnvelop;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public Object editClient(double clientid, String push_notify) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw", "editClient");

        soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());


        request.addProperty("clientid", clientid);
        request.addProperty("push_notify", push_notify);
        MarshalFloat marshal = new MarshalFloat();
        marshal.register(soapEnvelop);

        soapEnvelop.setOutputSoapObject(request);

        HttpTransportSE http = new HttpTransportSE(url,timeOut);

        try {
            callWithBasicAuthetication(http, "ecgw/editClient", soapEnvelop);
            if (soapEnvelop.bodyIn instanceof SoapFault){
                String str = ((SoapFault)soapEnvelop.bodyIn).faultstring;
            }else{
                SoapObject outerObject = null;
                outerObject = (SoapObject) soapEnvelop.bodyIn;

                // This overload looks for "editClientResult". The notification and connection
                // variants look for "editClientReturn" instead.
                if (outerObject.hasProperty("editClientResult")) {
                    SoapObject properties = (SoapObject) outerObject
                            .getProperty("editClientResult");

                    // A non-null return only means editClientResult was present. A fault or a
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



    public ItemAcknowledgementSetNotifycation editClientNotifycation(double clientid,String push_notify) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw", "editClient");

        soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());


        request.addProperty("clientid", clientid);
        request.addProperty("push_notify", push_notify);
        MarshalFloat marshal = new MarshalFloat();
        marshal.register(soapEnvelop);

        soapEnvelop.setOutputSoapObject(request);

        HttpTransportSE http = new HttpTransportSE(url,timeOut);

        try {
            callWithBasicAuthetication(http, "ecgw/editClient", soapEnvelop);
                SoapObject outerObject = null;
                outerObject = (SoapObject) soapEnvelop.bodyIn;

                // There is no SoapFault check here. A fault body makes the cast above throw
                // ClassCastException, which ends in null.
                if (outerObject.hasProperty("editClientReturn")) {
                    SoapObject properties = (SoapObject) outerObject
                            .getProperty("editClientReturn");
                    // Only the first child of editClientReturn is wrapped. If that child is not a
                    // SoapObject, the cast throws and null is returned.
                    SoapObject result=(SoapObject)properties.getProperty(0);
                    return new ItemAcknowledgementSetNotifycation(result);
                }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }
    public ItemAcknowledgementSetConnection editClientConnecttion(double clientid,String connection) {
        SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        soapEnvelop.implicitTypes = true;
        SoapObject request = new SoapObject("ecgw", "editClient");

        soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());


        request.addProperty("clientid", clientid);
        // The connection value is sent under the "auto_connect" field name.
        request.addProperty("auto_connect", connection);
        MarshalFloat marshal = new MarshalFloat();
        marshal.register(soapEnvelop);

        soapEnvelop.setOutputSoapObject(request);

        HttpTransportSE http = new HttpTransportSE(url,timeOut);

        try {
            callWithBasicAuthetication(http, "ecgw/editClient", soapEnvelop);
            SoapObject outerObject = null;
            outerObject = (SoapObject) soapEnvelop.bodyIn;

            if (outerObject.hasProperty("editClientReturn")) {
                SoapObject properties = (SoapObject) outerObject
                        .getProperty("editClientReturn");
                // Only the first child is wrapped, and a non-SoapObject child ends in null through
                // the catch.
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
     * This is the same as the three-argument form with only the Authorization header.
     */
    public Object doActivation( double phoneid,  String sim) {
        return doActivation(phoneid,sim,null);
    }
	public Object doActivation( double phoneid,  String sim, List<HeaderProperty> headerProperty) {
		SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapEnvelop.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "doActivation");

		soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());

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
			SoapObject outerObject = null;
			outerObject = (SoapObject) soapEnvelop.bodyIn;

			if (outerObject.hasProperty("doActivationResult")) {
				SoapObject properties = (SoapObject) outerObject
						.getProperty("doActivationResult");

				// A non-null return only means doActivationResult was present.
				return new Object();
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return null;
	}

	public Object doSuggestAddresses_v2( String state, String postcode,  String suburb, String street, String lastName) {
		// This is the same as the six-argument form with only the Authorization header.
		return doSuggestAddresses_v2(state,postcode,suburb,street,lastName,null);
	}
	public Object doSuggestAddresses_v2( String state, String postcode,  String suburb, String street, String lastName, List<HeaderProperty> headerProperty) {
		SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapEnvelop.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "doSuggestAddresses_v2");

		soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());

		request.addProperty("state", state);
		request.addProperty("postcode", postcode);
		request.addProperty("suburb", suburb);
		// The street argument goes out under the field name "formatted_address".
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
			SoapObject outerObject = null;
			outerObject = (SoapObject) soapEnvelop.bodyIn;

			if (outerObject.hasProperty("doSuggestAddresses_v2Result")) {
				SoapObject properties = (SoapObject) outerObject
						.getProperty("doSuggestAddresses_v2Result");

				// A non-null return only means doSuggestAddresses_v2Result was present.
				return new Object();
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return null;
	}

	public Object getHandsets() {
		// This is the same as getHandsets with only the Authorization header.
		return getHandsets(null);
	}
	public Object getHandsets(List<HeaderProperty> headerProperty) {
		SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapEnvelop.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "getHandsets");

		soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());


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
			SoapObject outerObject = null;
			outerObject = (SoapObject) soapEnvelop.bodyIn;

			if (outerObject.hasProperty("getHandsetsResult")) {
				SoapObject properties = (SoapObject) outerObject
						.getProperty("getHandsetsResult");

				// A non-null return only means getHandsetsResult was present.
				return new Object();
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return null;
	}



	private void callWithBasicAuthetication(HttpTransportSE transport, String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        callWithBasicAuthetication(transport, soapAction, envelope, null);
    }

	/**
	 * This sends the envelope with the given SOAP action plus a Basic Authorization header, and
	 * prints the action and the raw response to stdout. IOException and XmlPullParserException
	 * propagate to the caller.
	 */
	private void callWithBasicAuthetication(HttpTransportSE transport, String soapAction, SoapSerializationEnvelope envelope, List<HeaderProperty> headers)
            throws IOException, XmlPullParserException {
		if (headers == null) {
			headers = new ArrayList<HeaderProperty>();
		}

		// ksoap2 fills responseDump only when debug is set, and the response is printed below.
		transport.debug = true;
		// The Authorization header is appended to the list the caller passed in, not to a copy, so
		// that list holds one more entry after the call. A null list gets a fresh ArrayList
		// holding only this header.
		headers.add(new HeaderProperty("Authorization", "Basic " + Base64.encode( ("<username>:<password>").getBytes() )));
		transport.call(soapAction, envelope, headers);
		System.out.println("action to: " + soapAction);
		System.out.println("response: " + transport.responseDump);

	}

	/**
	 * Get activity feed for a specific account.
	 * fbId is not sent; the "fbid" field always goes out empty.
	 */
	public SoapObject getMessageFeed(int clientId, String startDate, String endDate, Integer activityTypeId, Long fbId, int limit, int offset) {
		SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelop.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "getActivityFeed");

		soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());


		request.addProperty("clientid", clientId);
		request.addProperty("start_date", startDate);
		request.addProperty("end_date", endDate);
		request.addProperty("activitytypeid", activityTypeId);
		request.addProperty("fbid", "");
		request.addProperty("limit", limit);
		request.addProperty("offset", offset);

		MarshalFloat marshal = new MarshalFloat();
		marshal.register(soapEnvelop);
					
		soapEnvelop.setOutputSoapObject(request);
		
		// This transport is built without timeOut, so the 60000 ms field does not apply to this
		// call.
		HttpTransportSE httpTransport = new HttpTransportSE(url);

		try{
			callWithBasicAuthetication(httpTransport, "ecgw/getActivityFeed", soapEnvelop);
	
			// A SOAP fault is only logged, and the method then falls through to return null.
			if (soapEnvelop.bodyIn instanceof SoapFault) {
				
				String str = ((SoapFault) soapEnvelop.bodyIn).faultstring;
				Log.i("", str);
				
			} else {
				
				SoapObject outerObject = (SoapObject) soapEnvelop.bodyIn;
				if (outerObject.hasProperty("getActivityFeedReturn")) {

					SoapObject properties = (SoapObject) outerObject.getProperty("getActivityFeedReturn");
					
					// If the return element has no "response" child, control falls through to the
					// final return null.
					if (properties.hasProperty("response")) {

						SoapObject feed = (SoapObject) properties.getProperty("response");
						
						// ResponseCode 0 is added to the server's response object to mark success.
						// No other path of this method returns a non-null value.
						feed.addProperty("ResponseCode", 0);
						
						return feed;
					}
				} else {
					return null;
				}
			}
			
		}catch(Exception e){
			e.printStackTrace();
			Log.e(TAG, "getActivityFeed " + e.toString());
			
			SoapObject errorCondition = new SoapObject("ecgw", "error");
			errorCondition.addProperty("ResponseCode", 1);
			
			return null;
		 }
		
		return null;
	}
	
	
	public SoapObject searchOtherMembers(String keyword, int offset, int limit) {
		SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelop.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "searchPeople");

		soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());

		request.addProperty("searchWord", keyword);
		// searchWord2nd is always sent as null.
		request.addProperty("searchWord2nd", null);
		request.addProperty("limit", limit);
		request.addProperty("offset", offset);

		MarshalFloat marshal = new MarshalFloat();
		marshal.register(soapEnvelop);
					
		soapEnvelop.setOutputSoapObject(request);
		
		// This transport is also built without timeOut.
		HttpTransportSE httpTransport = new HttpTransportSE(url);
		
		try {
			callWithBasicAuthetication(httpTransport, "ecgw/searchPeople", soapEnvelop);
			
			if (soapEnvelop.bodyIn instanceof SoapFault) {
				
				String str = ((SoapFault) soapEnvelop.bodyIn).faultstring;
				Log.i("", str);
				
			} else {
				
				SoapObject outerObject = (SoapObject) soapEnvelop.bodyIn;

				if (outerObject.hasProperty("searchPeopleReturn")) {

					SoapObject response = (SoapObject) outerObject
							.getProperty("searchPeopleReturn");
					
					if (response.hasProperty("response")) {

						SoapObject searchResultSet = (SoapObject) response
								.getProperty("response");
						
						// ResponseCode 0 marks success on the returned result set, and every other
						// path returns null.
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
			
			return null;
		 }
		
		return null;
	}

	public SoapObject switchTo4G(double phoneid, double clientid, String session_var) {

		SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);

		soapEnvelop.implicitTypes = true;
		SoapObject request = new SoapObject("ecgw", "switchTo4G");

        soapEnvelop.addMapping("ecgw", "Object", new Object().getClass());

        request.addProperty("phoneid", phoneid);
        request.addProperty("clientid", clientid);
        request.addProperty("session_var", session_var);


		MarshalFloat marshal = new MarshalFloat();
		marshal.register(soapEnvelop);

		soapEnvelop.setOutputSoapObject(request);

		// This transport is also built without timeOut. Its debug flag is set again inside
		// callWithBasicAuthetication.
		HttpTransportSE httpTransport = new HttpTransportSE(url);
		httpTransport.debug = true;

		SoapObject	switchTo4GResult = null;

		try {

			callWithBasicAuthetication(httpTransport, "ecgw/switchTo4G", soapEnvelop);

			// If bodyIn is null this throws a NullPointerException, which the catch turns into an
			// "error" object with ResponseCode 1.
			soapEnvelop.bodyIn.toString();


			if (soapEnvelop.bodyIn instanceof SoapFault) {
					
					String str = ((SoapFault) soapEnvelop.bodyIn).faultstring;
					Log.i("", str);
					
					// The switchTo4G result codes are: ResponseCode 3 for a SOAP fault,
					// ResponseError 1 when switchTo4GReturn is absent, and ResponseCode 1 for any
					// exception. On success the server's object is returned with nothing added.
					switchTo4GResult = new SoapObject("ecgw", "error");
					switchTo4GResult.addProperty("ResponseCode", 3);

			} else {
				
				SoapObject outerObject = (SoapObject) soapEnvelop.bodyIn;
				if (outerObject.hasProperty("switchTo4GReturn")) {

					switchTo4GResult = (SoapObject) outerObject.getProperty("switchTo4GReturn");

				} else {
					
					// This branch sets ResponseError, not ResponseCode, so callers that read only
					// ResponseCode see no code here.
					switchTo4GResult = new SoapObject("ecgw", "error");
					switchTo4GResult.addProperty("ResponseError", 1);
				}
			}

		} catch (Exception e) {
			
			e.printStackTrace();
			Log.e(TAG, "switchTo4GError " + e.toString());
			
			SoapObject errorCondition = new SoapObject("ecgw", "error");
			errorCondition.addProperty("ResponseCode", 1);
			
			return errorCondition;
		}

		return switchTo4GResult;
	}

}
