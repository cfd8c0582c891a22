/* Stand-in for the ksoap2-android library (not served by any registry): a property's name and type. */
package org.ksoap2.serialization;

public class PropertyInfo {
    public static final Class<?> STRING_CLASS = String.class;
    public static final Class<?> VECTOR_CLASS = java.util.Vector.class;

    public String name;
    public Object type;
}
