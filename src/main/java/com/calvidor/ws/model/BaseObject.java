/*
 * Abstract KvmSerializable base sharing one SOAP namespace constant.
 */
package com.calvidor.ws.model;

import org.ksoap2.serialization.KvmSerializable;

public abstract class BaseObject implements KvmSerializable{
	
	
	protected final static String NAMESPACE = "http://tempuri.org/";
	
}
