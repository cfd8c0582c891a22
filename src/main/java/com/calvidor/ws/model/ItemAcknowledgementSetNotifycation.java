/*
 * Holds the CurrentDateTime and session_var strings of a reply; the SOAP constructor reads both
 * properties without checking hasProperty first.
 */
package com.calvidor.ws.model;

import org.ksoap2.serialization.SoapObject;

public class ItemAcknowledgementSetNotifycation {
	public String CurrentDateTime;
	public String session_var;

	public ItemAcknowledgementSetNotifycation() {

	}

	public ItemAcknowledgementSetNotifycation(SoapObject soapObject) {
		CurrentDateTime = soapObject.getProperty("CurrentDateTime").toString();
		session_var = soapObject.getProperty("session_var").toString();
	}
}
