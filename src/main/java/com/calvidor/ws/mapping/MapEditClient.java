/*
 * Maps the envelope returned by an edit-client call. A SOAP fault stores its fault code in result.
 * Otherwise CurrentDateTime is read from editClientReturn and then Acknowledgement. Every
 * exception during mapping is caught, so unexpected content leaves the fields as they were when it
 * occurred. getResultcode then reports 0 unless a fault code was recorded.
 */
package com.calvidor.ws.mapping;

import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

public class MapEditClient
{
    String currentDay;
    /**
     * Holds the fault code, not a success value; it stays null on the normal path.
     */
    String result;

    public MapEditClient(SoapEnvelope response)
    {
        // Catching everything means a body of an unexpected type, such as one that fails the
        // SoapObject cast, produces neither an error nor a current day.
        try
        {
            if (response != null)
            {
                if (response.bodyIn instanceof SoapFault)
                {
                    SoapFault soapFault;
                    soapFault = (SoapFault) ((response.bodyIn));
                    result = soapFault.faultcode;

                    Log.i("NCS", result);
                } else
                {
                    SoapObject soapObject;

                    // The cast throws for an unexpected body type, and the catch below absorbs it.
                    soapObject = (SoapObject) response.bodyIn;
                    // Get editClientReturn Soap Object
                    if (soapObject.hasProperty("editClientReturn"))
                    {
                        SoapObject editClient = (SoapObject) soapObject.getProperty("editClientReturn");

                        // get Ack Response Soap Object
                        if (editClient.hasProperty("Acknowledgement"))
                        {
                            SoapObject editClientResponse = (SoapObject) editClient.getProperty("Acknowledgement");
                            if (editClientResponse.hasProperty("CurrentDateTime"))
                            {
                                this.currentDay = editClientResponse.getProperty("CurrentDateTime").toString();
                            }
                        }
                    }
                }
            }
        } catch (Exception e)
        {

        }
    }

    /**
     * To get the on success result Code from server
     */
    public int getResultcode()
    {
        // Gives -1 and logs the code whenever a fault was recorded; a missing or unmapped body
        // still gives 0.
        if (result == null || result == "")
        {
            return 0;
        } else
        {
            Log.v("NCS", "ResultCode" + result);
            return -1;
        }

    }

    public String getCurrentDay()
    {
        // Null when no CurrentDateTime was found or when mapping failed.
        return this.currentDay;
    }

}
