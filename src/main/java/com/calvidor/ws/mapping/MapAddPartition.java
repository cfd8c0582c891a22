/*
 * Maps the envelope returned by an add-partition call either to a fault code or to an
 * AddPartitionDataResponseModel. On a SOAP fault only faultCode is set and logged. Otherwise the
 * body is walked from addPartitionReturn to its response child, and Result, source,
 * thispartitionid, CurrentDateTime and session_var are each copied as text when present. Callers
 * first check getResponseCode, then read getResponseData, which never returns null.
 */
package com.calvidor.ws.mapping;

import android.util.Log;

import com.calvidor.ws.model.AddPartitionDataResponseModel;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

public class MapAddPartition
{
    /**
     * Stays null on a fault, on a null envelope, or when addPartitionReturn or its response child
     * is absent.
     */
    AddPartitionDataResponseModel modelResponse;
    /**
     * Set only on the fault path; its presence alone decides getResponseCode.
     */
    String faultCode;

    public MapAddPartition(SoapEnvelope response)
    {
        if (response != null)
        {
            if (response.bodyIn instanceof SoapFault)
            {
                SoapFault soapFault;
                soapFault = (SoapFault) ((response.bodyIn));
                faultCode = soapFault.faultcode;
                Log.i("NCS", faultCode);
            } else
            {
                SoapObject soapObject;
                // Any body that is not a SoapFault is cast to SoapObject; another type throws
                // ClassCastException out of the constructor.
                soapObject = (SoapObject) response.bodyIn;
                // Get addPartitionReturn Soap Object
                if (soapObject.hasProperty("addPartitionReturn"))
                {
                    SoapObject addPartition = (SoapObject) soapObject.getProperty("addPartitionReturn");
                    // get Add Partition Response Soap Object
                    if (addPartition.hasProperty("response"))
                    {
                        SoapObject addPartitionResponse = (SoapObject) addPartition.getProperty("response");
                        // The model is created as soon as the response element exists, so fields
                        // the server leaves out keep the model's defaults.
                        modelResponse = new AddPartitionDataResponseModel();
                        if (addPartitionResponse.hasProperty("Result"))
                        {
                            modelResponse.setResult(addPartitionResponse.getProperty("Result").toString());
                        }
                        if (addPartitionResponse.hasProperty("source"))
                        {
                            modelResponse.setSource(addPartitionResponse.getProperty("source").toString());
                        }
                        if (addPartitionResponse.hasProperty("thispartitionid"))
                        {
                            modelResponse.setThisPartitionId(addPartitionResponse.getProperty("thispartitionid").toString());
                        }
                        if (addPartitionResponse.hasProperty("CurrentDateTime"))
                        {
                            modelResponse.setCurrentDateTime(addPartitionResponse.getProperty("CurrentDateTime").toString());
                        }
                        if (addPartitionResponse.hasProperty("session_var"))
                        {
                            modelResponse.setSessionVar(addPartitionResponse.getProperty("session_var").toString());
                        }
                    }
                }
            }
        }
    }

    public AddPartitionDataResponseModel getResponseData()
    {
        // An empty model is substituted and kept, so callers need no null check and repeated calls
        // return the same instance.
        if (modelResponse == null)
            modelResponse = new AddPartitionDataResponseModel();
        return modelResponse;
    }

    public int getResponseCode()
    {
        // Gives -1 for any non-empty fault code and 0 otherwise. A null envelope or a body without
        // the expected elements also gives 0, even though nothing was mapped.
        if (faultCode == null || faultCode.equals(""))
            return 0;
        else
            return -1;
    }

}
