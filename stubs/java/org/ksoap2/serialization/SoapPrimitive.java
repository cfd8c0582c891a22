/* Stand-in for the ksoap2-android library (not served by any registry): a leaf element; its
 * toString is the element's text. */
package org.ksoap2.serialization;

public class SoapPrimitive extends AttributeContainer {
    private final String value;

    /**
     * Drops namespace and name, which ksoap2 keeps.
     */
    public SoapPrimitive(String namespace, String name, String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
