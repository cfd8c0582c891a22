/*
 * Parses a makeRecommedation SOAP reply into MakeRecommandResponse items, each holding a plan code
 * from a child's id attribute and that child's partitionid. A SoapFault body instead records its
 * fault code. Exceptions during parsing are caught and ignored, which leaves any partly built list
 * and no fault code, so getResultcode then reports 0.
 */
package com.calvidor.ws.mapping;

import android.util.Log;

import com.calvidor.ws.model.MakeRecommandResponse;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

/****
 * make Recommodation
 * 
 *
 */
public class MapMakeRecommedation {

	/**
	 * Null until a response element is parsed. getMakeRecommendDataResponse() then substitutes an
	 * empty list.
	 */
	List<MakeRecommandResponse> listPlanCode;
	String faultCode;
	/**
	 * MapMake Recommendation
	 * @param soapEnvelope
	 */
	public MapMakeRecommedation(SoapEnvelope soapEnvelope)
	{
		try{
			
			if (soapEnvelope!=null) {
				
				if (soapEnvelope.bodyIn instanceof SoapFault) {
					
					SoapFault soapFault = (SoapFault)soapEnvelope.bodyIn;
					
					faultCode = soapFault.faultcode;
					   
					Log.i("NCS", faultCode);
					
				}else{
					
					SoapObject result = (SoapObject) soapEnvelope.bodyIn;
				
					// The lookup is by exact property name, so it must match the spelling the
					// reply uses.
					if (result.hasProperty("makeRecommedationReturn")) 
					{
						SoapObject recommendationResult = (SoapObject) result.getProperty("makeRecommedationReturn");
						
						if (recommendationResult.hasProperty("response")) 
						{
							SoapObject resultVariable = (SoapObject) recommendationResult.getProperty("response");
							int count = resultVariable.getPropertyCount();
							// Created once response is found, so a response with no children
							// yields an empty list, not null.
							listPlanCode=new ArrayList<MakeRecommandResponse>();
							for (int i = 0; i < count; i++) 
							{
								
								// Every child is cast to SoapObject; a primitive child throws, and
								// the catch below stops parsing with the items built so far.
								SoapObject obj=(SoapObject) resultVariable.getProperty(i);
								MakeRecommandResponse data= new MakeRecommandResponse();
								if (obj.hasAttribute("id")) 
								{									
									data.setPlanCode(obj.getAttribute("id").toString());
								}
								if (obj.hasProperty("partitionid")) 
								{									
									data.setPartitionid(obj.getProperty("partitionid").toString());
								}
								listPlanCode.add(data);
							}
						}
					}
				}
			}
				
		}catch(Exception ex){
		}

	}
	
	public List<MakeRecommandResponse> getMakeRecommendDataResponse()
	{
		if(listPlanCode==null){
			listPlanCode= new ArrayList<MakeRecommandResponse>();
		}
			return listPlanCode;
	}
	public int getResultcode(){
		int result=0;
		// Returns -1 once a fault code has been stored, else 0.
		if(faultCode !=null && faultCode!=""){
			Log.v("NCS", "ResultCode"+faultCode);
			result=-1;
		}
		
		return result;
	}
	
	


}
