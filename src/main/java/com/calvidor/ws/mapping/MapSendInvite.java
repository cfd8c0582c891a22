package com.calvidor.ws.mapping;

import android.util.Log;

import com.calvidor.ws.model.SendInviteReponse;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

public class MapSendInvite {
	
	String faultcode;
	SendInviteReponse response;
	
	/**
	 * On a SOAP fault only faultcode is set. Otherwise response is built only when both
	 * sendInviteReturn and response are present, so getResponseData can return null. An exception
	 * while reading the envelope leaves the fields as far as they got.
	 */
	public MapSendInvite(SoapEnvelope env) {
		try {
			if (env != null) {
				if (env.bodyIn instanceof SoapFault) {
					faultcode = ((SoapFault) env.bodyIn).faultcode;
					Log.i("NCS", faultcode);
				} else {
					SoapObject mSoapObject = (SoapObject) env.bodyIn;					
					if (mSoapObject.hasProperty("sendInviteReturn")) {
						SoapObject sub = (SoapObject) mSoapObject.getProperty("sendInviteReturn");
						 
						if (sub.hasProperty("response")) {
							SoapObject res = (SoapObject) sub.getProperty("response");
						
							response = new SendInviteReponse();
							if (res != null) {
								
								if (res.hasProperty("Message1")) {
									response.setMessage1(res.getProperty("Message1").toString());
								}
								if (res.hasProperty("Message2")) {
									response.setMessage2(res.getProperty("Message2").toString());
								}
							
								if (res.hasProperty("CurrentDateTime")) {
									response.setCurrentday(res.getProperty("CurrentDateTime").toString());
								}
							
							}							
						}

					}
					
				}
			}
		} catch (Exception ex) {

		}
	}
	
	public SendInviteReponse getResponseData() {
		return response;
	}
	
	/**
	 * Returns 0 when no fault code was captured (null or empty) and -1 otherwise. A non-fault
	 * reply that lacked the expected data still gives 0.
	 */
	public int getResultcode() {
		int resultcode = 0;		
		if (faultcode == null || faultcode.isEmpty()) {

		} else {
			resultcode = -1;
			Log.v("NCS", "ResultCode" + faultcode);
		}
		return resultcode;
	}	
}
