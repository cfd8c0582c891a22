package com.calvidor.ws.model;

import org.ksoap2.serialization.SoapObject;

public class ItemAcknowledgementSetConnection {
	public String CurrentDateTime;
	public String session_var;

	public ItemAcknowledgementSetConnection() {

	}

	/**
	 * Both properties are read without hasProperty checks, so the reply must carry both.
	 */
	public ItemAcknowledgementSetConnection(SoapObject obiect) {
		CurrentDateTime = obiect.getProperty("CurrentDateTime").toString();
		session_var = obiect.getProperty("session_var").toString();
	}
}
