/*
 * Holds one key/value string pair for ksoap2, read from a response SoapObject or set by index.
 * Index 0 is key and 1 is value in getProperty, getPropertyInfo and setProperty, so that order
 * must match in all three.
 */
package com.BrasaVan.WebServices.ecgw_webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class mapItem  implements KvmSerializable{
	
	public String NAMESPACE=" ecgw";
	
	public String value;
	public String key;
	
    public mapItem() {
    }
    
    public mapItem(SoapObject soapObject) {

			if(soapObject.hasProperty("key")){			
				Object property=soapObject.getProperty("key");				
				// Only primitive values are copied as text, so a missing or nested key or value
				// stays null.
				if(property.getClass().equals(SoapPrimitive.class)){	
					SoapPrimitive primitive=(SoapPrimitive)soapObject.getProperty("key");
					key=primitive.toString();
				}				
			}	
			if(soapObject.hasProperty("value")){			
				Object property=soapObject.getProperty("value");				
				if(property.getClass().equals(SoapPrimitive.class)){	
					SoapPrimitive primitive=(SoapPrimitive)soapObject.getProperty("value");
					value=primitive.toString();
				}				
			}	
    }
    
    
    @Override
	public Object getProperty(int arg0) {
        // Indexes other than 0 and 1 return null.
        String obj=null;
        switch (arg0){
        	case 0:
                return key;
            case 1:
            	return value;

        }
        return obj;
    }

    @Override
	public int getPropertyCount() {
        // Two properties, matching the two cases handled in each switch.
        return 2;
    }
    @Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        switch (arg0){

        case 0:
            arg2.type = PropertyInfo.STRING_CLASS;
            arg2.name = "key";
            break;
        case 1:
            arg2.type = PropertyInfo.STRING_CLASS;
            arg2.name = "value";
            break;

        }


    }
    @Override
	public void setProperty(int arg0, Object arg1) {
        switch (arg0){
        case 0:
        	// The stored value is arg1.toString(), so a null argument throws NullPointerException
        	// rather than clearing the field.
        	this.key=arg1.toString();
            break;
        case 1:
        	this.value=arg1.toString();
        	break;
        	
        }

    }
    
    

}
