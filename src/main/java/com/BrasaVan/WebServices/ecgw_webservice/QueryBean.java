/*
 * Wraps a query result, a column-name list plus a data list, so ksoap2 can serialize it; it is
 * built empty or from a response SoapObject. The constructor copies whichever of "columnList" and
 * "data" the response holds. The three KvmSerializable methods all use index 0 for columnList and
 * 1 for data, so that order must match in each of them.
 */
package com.BrasaVan.WebServices.ecgw_webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("rawtypes")
public class QueryBean implements KvmSerializable{
	
	
	public VectorString columnList;
    public VectorObject data;
    
    public String NAMESPACE=" ecgw" ;
    

    public QueryBean(){
    	
    }

	@SuppressWarnings("unchecked")
	public QueryBean(SoapObject soapObject) {

		// A missing property leaves its field null, and a property that is present is cast to
		// SoapObject before wrapping.
		if(soapObject.hasProperty("columnList")){
			SoapObject soap=(SoapObject)soapObject.getProperty("columnList");
			columnList= new VectorString(soap);			
		}
		
		if(soapObject.hasProperty("data")){
			SoapObject soap=(SoapObject)soapObject.getProperty("data");
			data= new VectorObject(soap);			
		}
	}

	
	@Override
	public Object getProperty(int arg0) {
		  // Indexes other than 0 and 1 fall through and return null.
		  Vector value=null;
	       	 switch(arg0){
	            case 0:
	                return columnList;
	            case 1:
	                return data;
	     
	    	}
	        
	        return value;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int idx, Hashtable arg1, PropertyInfo info) {
		switch(idx)
	    {
	        case 0:
	            info.type = PropertyInfo.VECTOR_CLASS;
	            info.name = "columnList";
	            break;
	        case 1:
	            info.type = PropertyInfo.VECTOR_CLASS;
	            info.name = "data";
	            break;
	              

	    	}
	}

	@Override
	public void setProperty(int idx, Object val) {
		switch(idx){
	        case 0:
	            this.columnList=(VectorString) val;
	            break;
	        case 1:
	            this.data=(VectorObject) val;
	            break;
	       
		}
	}

}
