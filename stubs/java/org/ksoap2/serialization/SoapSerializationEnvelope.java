/* Stand-in for the ksoap2-android library (not served by any registry): the envelope the code
 * fills with a request SoapObject. */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

/**
 * Unlike ksoap2's, addMapping here registers nothing for the type.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** Type mappings only matter for typed replies; replies here are read as SoapObjects. */
    @SuppressWarnings("rawtypes")
    public void addMapping(String namespace, String name, Class type) {
    }
}
