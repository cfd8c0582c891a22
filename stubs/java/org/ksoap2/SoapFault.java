/* Stand-in for the ksoap2-android library (not served by any registry): a SOAP Fault reply. */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public String faultcode;
    public String faultstring;

    @Override
    public String getMessage() {
        return faultstring;
    }
}
