/* Stand-in for the ksoap2-android library (not served by any registry): numbers are written as
 * their text, so registering changes nothing. */
package org.ksoap2.serialization;

public class MarshalFloat {
    public void register(SoapSerializationEnvelope envelope) {
    }
}
