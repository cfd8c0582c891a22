/*
 * Maps the envelope returned by an edit-service call, here used for enabling auto payment, either
 * to a fault code or to an EditServiceEnableAutoPaidDataResponseModel. On a fault only faultCode
 * is set and logged. Otherwise the body is walked from editServiceReturn to Acknowledgement, and
 * Message and CurrentDateTime are copied as text when present. getResponseCode tells callers
 * whether a fault occurred, and getResponseData never returns null.
 */
package com.calvidor.ws.mapping;

import android.util.Log;

import com.calvidor.ws.model.EditServiceEnableAutoPaidDataResponseModel;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

public class MapEditServiceEnableAutoPaid
{
    EditServiceEnableAutoPaidDataResponseModel modelResponse;
    String faultCode;

    public MapEditServiceEnableAutoPaid(SoapEnvelope response)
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
                // Get editServiceReturn Soap Object
                if (soapObject.hasProperty("editServiceReturn"))
                {
                    // addPartition holds the editServiceReturn element, and addPartitionResponse
                    // below holds its Acknowledgement child.
                    SoapObject addPartition = (SoapObject) soapObject.getProperty("editServiceReturn");
                    // get Acknowledgement Soap Object
                    if (addPartition.hasProperty("Acknowledgement"))
                    {
                        SoapObject addPartitionResponse = (SoapObject) addPartition.getProperty("Acknowledgement");
                        // Built only when Acknowledgement exists; a Message or CurrentDateTime
                        // left out by the server keeps the model's default.
                        modelResponse = new EditServiceEnableAutoPaidDataResponseModel();
                        if (addPartitionResponse.hasProperty("Message"))
                        {
                            modelResponse.setMessage(addPartitionResponse.getProperty("Message").toString());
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

    public EditServiceEnableAutoPaidDataResponseModel getResponseData()
    {
        // The substitute model is stored, so repeated calls return the same empty instance.
        if (modelResponse == null)
            modelResponse = new EditServiceEnableAutoPaidDataResponseModel();
        return modelResponse;
    }

    public int getResponseCode()
    {
        // Gives -1 after any fault and 0 otherwise, so a body without editServiceReturn also
        // reports 0 with an empty model.
        if (faultCode == null || faultCode == "")
            return 0;
        else
            return -1;
    }

}
