/*
 * Maps the envelope returned by a top-up call either to a fault code or to a
 * DoTopUpDataResponseModel. On a fault only faultCode is set and logged. Otherwise the body is
 * walked from doTopupReturn to its response child, and Result and CurrentDateTime are copied as
 * text when present. getResponseCode reports whether a fault was seen, and getResponseData always
 * returns a model.
 */
package com.calvidor.ws.mapping;

import android.util.Log;

import com.calvidor.ws.model.DoTopUpDataResponseModel;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

public class MapDoTopUp
{
    DoTopUpDataResponseModel modelResponse;
    String faultCode;

    public MapDoTopUp(SoapEnvelope response)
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
                // Any body that is not a SoapFault is cast to SoapObject; another type throws out
                // of the constructor.
                soapObject = (SoapObject) response.bodyIn;
                // Get doTopupReturn Soap Object
                if (soapObject.hasProperty("doTopupReturn"))
                {
                    // Despite its name, addPartition holds the doTopupReturn element here, and
                    // addPartitionResponse below holds its response child.
                    SoapObject addPartition = (SoapObject) soapObject.getProperty("doTopupReturn");
                    // get Top Up Response Soap Object
                    if (addPartition.hasProperty("response"))
                    {
                        SoapObject addPartitionResponse = (SoapObject) addPartition.getProperty("response");
                        // Created only when the response child exists; fields that are missing
                        // keep the model's defaults.
                        modelResponse = new DoTopUpDataResponseModel();
                        if (addPartitionResponse.hasProperty("Result"))
                        {
                            modelResponse.setResult(addPartitionResponse.getProperty("Result").toString());
                        }
                        if (addPartitionResponse.hasProperty("CurrentDateTime"))
                        {
                            modelResponse.setCurrentDateTime(addPartitionResponse.getProperty("CurrentDateTime").toString());
                        }
                    }
                }
            }
        }
    }

    public DoTopUpDataResponseModel getResponseData()
    {
        // The empty model substituted here is stored, so later calls return the same object.
        if (modelResponse == null)
            modelResponse = new DoTopUpDataResponseModel();
        return modelResponse;
    }

    public int getResponseCode()
    {
        // Gives -1 after any fault and 0 otherwise, including for a null envelope or a body
        // missing the expected elements.
        if (faultCode == null || faultCode == "")
            return 0;
        else
            return -1;
    }
}
