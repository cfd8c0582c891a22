/* Stand-in for the ksoap2-android library (not served by any registry): the attributes of a
 * parsed element, in document order. */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeContainer {
    private final LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();

    /**
     * A repeated name replaces the earlier value and keeps its first position, whereas the library
     * keeps both entries.
     */
    public void addAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public boolean hasAttribute(String name) {
        return attributes.containsKey(name);
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public Object getAttribute(int index) {
        return new ArrayList<Object>(attributes.values()).get(index);
    }

    public Map<String, Object> attributes() {
        return attributes;
    }
}
