/* Stand-in for the kobjects Base64 helper that ships with ksoap2-android (not served by any registry). */
package org.kobjects.base64;

public class Base64 {
    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
