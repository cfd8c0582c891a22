/*
 * Reads a requestConnection SOAP reply, keeping the Added value from
 * requestConnectionReturn/response as text, or the fault code when the body is a SoapFault.
 * getResultcode gives -1 after a fault, and getAddResponse returns Added, which stays null when
 * the value is absent or a fault arrived.
 */
package com.calvidor.ws.mapping;

import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

public class MapRequestConnection {

	String faultcode, Added;
	public MapRequestConnection(SoapEnvelope soapEnvelope) {

		if (soapEnvelope != null) {
			if (soapEnvelope.bodyIn instanceof SoapFault) {

				SoapFault soapFault = (SoapFault) soapEnvelope.bodyIn;

				faultcode = soapFault.faultcode;
				Log.i("NCS", faultcode);

			} else {
				// There is no try here, so a body of another type fails this cast and the
				// exception leaves the constructor.
				SoapObject result = (SoapObject) soapEnvelope.bodyIn;

				if (result.hasProperty("requestConnectionReturn")) {
					SoapObject connectionResult = (SoapObject) result
							.getProperty("requestConnectionReturn");

					if (connectionResult.hasProperty("response")) {
						SoapObject resultVariable = (SoapObject) connectionResult
								.getProperty("response");

						if (resultVariable.hasProperty("Added")) {
							Added = resultVariable.getProperty("Added")
									.toString();
						}

					}

				}

			}

		}
	}

	/**
	 * 
	 * @return Integer
	 */

	public int getResultcode() {
		int result = 0;
		if (faultcode != null && faultcode != "") {
			Log.v("NCS", "ResultCode" + faultcode);
			result = -1;
		}

		return result;
	}

	public String getAddResponse() {

		return Added;
	}

}
