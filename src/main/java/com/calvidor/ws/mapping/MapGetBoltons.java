/*
 * Parses a getBoltons SOAP reply into BoltonsDataResponseModel entries, one for each child of
 * getBoltonsReturn/response, or records the fault code when the body is a SoapFault. Callers read
 * the list through getResponseData and check getResponseCode, which is -1 after a fault. Parsing
 * is not wrapped in a try, so a non-numeric value or a child that is not a SoapObject throws out
 * of the constructor.
 */
package com.calvidor.ws.mapping;

import android.util.Log;

import com.calvidor.ws.model.BoltonsDataResponseModel;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

/**
 * *brief getBoltons WebService
 * 
 */
public class MapGetBoltons {
	String faultCode;
	
	/**
	 * Stays null on a fault or when response is absent; getResponseData then substitutes an empty
	 * list.
	 */
	List<BoltonsDataResponseModel> listData;
	/**
	 * Map Get Bolton
	 * @param soapEnvelope
	 * 
	 */
	public MapGetBoltons(SoapEnvelope soapEnvelope) {
		if (soapEnvelope!=null) {
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				SoapFault soapFault = (SoapFault)soapEnvelope.bodyIn;
				
				faultCode = soapFault.faultcode;
				   
				Log.i("NCS", faultCode);
								
				}else{
					SoapObject result = (SoapObject) soapEnvelope.bodyIn;
										
					
					// Check in result with tag name "getBoltonsReturn" exists in inner SoapObject
					if (result.hasProperty("getBoltonsReturn")) 
					{	
						
						SoapObject getBoltonsResult= (SoapObject) result.getProperty("getBoltonsReturn");
						
						if (getBoltonsResult.hasProperty("response")) 
						{					         
							// Created as soon as response exists, so a response with no children
							// gives an empty list rather than null.
							listData = new ArrayList<BoltonsDataResponseModel>();
							
							SoapObject resultVariable = (SoapObject) getBoltonsResult.getProperty("response");
							
							int count = resultVariable.getPropertyCount();
							
							for (int i = 0; i < count; i++) 
							{
								SoapObject bolton = (SoapObject) resultVariable.getProperty(i);
								
								BoltonsDataResponseModel model= new BoltonsDataResponseModel();
								// Each field is copied only when present, and absent ones keep the
								// model's defaults. product_type and partition_incl are parsed as
								// int and amount as double, so "4.5" becomes 4.5.
								if (bolton.hasAttribute("id")) 
								{
									model.setProductPlanId(bolton.getAttribute("id").toString());
								}
								if (bolton.hasProperty("plan_code")) 
								{
									model.setPlanCode(bolton.getProperty("plan_code").toString());
								}
								if (bolton.hasProperty("usage_id")) 
								{
									model.setUsageId(bolton.getProperty("usage_id").toString());
								}	
								if (bolton.hasProperty("product_name")) 
								{
									model.setProductName(bolton.getProperty("product_name").toString());
								}
								if (bolton.hasProperty("product_type")) 
								{
									model.setProductType(Integer.valueOf(bolton.getProperty("product_type").toString()));
								}
								if (bolton.hasProperty("partition_incl")) 
								{
									model.setPartitionInc(Integer.valueOf(bolton.getProperty("partition_incl").toString()));
								}
								if (bolton.hasProperty("amount")) 
								{
									model.setAmount(Double.valueOf(bolton.getProperty("amount").toString()));
								}
								if (bolton.hasProperty("increment")) 
								{
									model.setIncrement(bolton.getProperty("increment").toString());
								}
								
								listData.add(model);
							}
						}
					}
				}
				
		}

	}

	/**
	 * Get Response Data
	 * @return List<BoltonsDataResponseModel>
	 */
	public List<BoltonsDataResponseModel> getResponseData()
	{
		if(listData==null){
			listData = new ArrayList<BoltonsDataResponseModel>();
		}
		return listData;
	}
	/**
	 * Get Response Code
	 * @return int
	 */
	public int getResponseCode()
	{
		int result=0;
		// equals compares the text, so an empty fault code counts as no fault and gives 0; any
		// other code gives -1.
		if (faultCode!=null && !faultCode.equals("")) {
			result=-1;
		}
		return result;
	}


	
}
