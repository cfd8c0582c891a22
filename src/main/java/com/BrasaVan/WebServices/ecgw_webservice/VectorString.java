/*
 * Builds a vector holding the text of each SOAP property, taken with toString in index order, for
 * lists whose items are plain strings.
 */
package com.BrasaVan.WebServices.ecgw_webservice;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * The text of each property of a SOAP list, in order.
 */
public class VectorString extends Vector<String> {
	private static final long serialVersionUID = 1L;

	public VectorString() {
	}

	public VectorString(SoapObject soapObject) {
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			add(soapObject.getProperty(i).toString());
		}
	}
}
