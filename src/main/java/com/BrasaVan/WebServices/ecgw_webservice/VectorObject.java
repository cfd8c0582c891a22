/*
 * Copies a SOAP object's properties into a vector in index order, so a parsed SOAP list can be
 * walked like any Java collection.
 */
package com.BrasaVan.WebServices.ecgw_webservice;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * The properties of a SOAP list, in order, as they were parsed.
 */
public class VectorObject extends Vector<Object> {
	private static final long serialVersionUID = 1L;

	public VectorObject() {
	}

	public VectorObject(SoapObject soapObject) {
		for (int i = 0; i < soapObject.getPropertyCount(); i++) {
			add(soapObject.getProperty(i));
		}
	}
}
