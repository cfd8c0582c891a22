/*
 * Holds a login result, a flag and two numeric IDs, filled either from a response SoapObject or by
 * ksoap2 through setProperty. The constructor reads LOGIN, CLIENTID and PHONEID by name. The
 * KvmSerializable methods address them by index in the order CLIENTID, PHONEID, LOGIN, and
 * getProperty, getPropertyInfo and setProperty must all keep that order.
 */
package com.BrasaVan.WebServices.ecgw_webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class WSObjectUser  extends WSObject implements KvmSerializable{
	
	public boolean login;
    public int clientID;
    public int phoneID;
   
    
    public String NAMESPACE=" https://gateway.example/owi/webservices/";
    

    public WSObjectUser(){
    	
    }

	public WSObjectUser(SoapObject soapObject) {
		if(soapObject.hasProperty("LOGIN")){			
			Object property=soapObject.getProperty("LOGIN");
			
			// Only a SoapPrimitive value is read, so an absent or nested LOGIN leaves login false;
			// only the exact text "true" sets it, and "True" gives false.
			if(property.getClass().equals(SoapPrimitive.class)){	
				SoapPrimitive primitive=(SoapPrimitive)soapObject.getProperty("LOGIN");
				login=primitive.toString().equals("true");
			}
			
			
		}
		
		if(soapObject.hasProperty("CLIENTID")){			
			Object property=soapObject.getProperty("CLIENTID");
			
			if(property.getClass().equals(SoapPrimitive.class)){	
				SoapPrimitive primitive=(SoapPrimitive)soapObject.getProperty("CLIENTID");
				// parseInt throws NumberFormatException on non-numeric text such as an empty
				// value, which ends the whole constructor.
				clientID=Integer.parseInt(primitive.toString());
			}
			
			
		}
		
		if(soapObject.hasProperty("PHONEID")){			
			Object property=soapObject.getProperty("PHONEID");
			
			if(property.getClass().equals(SoapPrimitive.class)){	
				SoapPrimitive primitive=(SoapPrimitive)soapObject.getProperty("PHONEID");
				phoneID=Integer.parseInt(primitive.toString());
			}
			
			
		}
		
	}
	
	
	


	@Override
	public Object getProperty(int arg0) {
		// Indexes other than 0 to 2 return null.
		Object value=null;
       	 switch(arg0){
            case 0:
                return clientID;
            case 1:
                return phoneID;
            case 2:
                return login;
    	}
        
        return value;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int idx, Hashtable arg1, PropertyInfo info) {
		switch(idx)
	    {
	        case 0:
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "CLIENTID";
	            break;
	        case 1:
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "PHONEID";
	            break;
	        case 2:
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "LOGIN";
	            break;
	    	}
	}

	@Override
	public void setProperty(int idx, Object val) {
		switch(idx){
	        case 0:
	            // Each value is turned into text before parsing, so a boxed number and a numeric
	            // string both work. Index 2 follows the same exact "true" rule as the constructor.
	            this.clientID=Integer.parseInt(val.toString());
	            break;
	        case 1:
	            this.phoneID=Integer.parseInt(val.toString());
	            break;
	        case 2:
	            this.login=val.toString().equals("true");
	            break;
		}
	}
	

}
