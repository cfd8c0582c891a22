package com.calvidor.ws.model;

import org.ksoap2.serialization.SoapObject;

public class ItemAcknowledgementSetNotifycation {
	public String CurrentDateTime;
	public String session_var;

	public ItemAcknowledgementSetNotifycation() {

	}

	/**
	 * Both properties are read without hasProperty checks, so the reply must carry both.
	 */
	public ItemAcknowledgementSetNotifycation(SoapObject obiect) {
		CurrentDateTime = obiect.getProperty("CurrentDateTime").toString();
		session_var = obiect.getProperty("session_var").toString();
	}
}
