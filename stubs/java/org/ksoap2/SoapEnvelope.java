/* Stand-in for the ksoap2-android library (not served by any registry): the SOAP 1.1 envelope,
 * written from the request object and read back with an XmlPullParser. */
package org.ksoap2;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** The parsed body: a SoapObject for a reply, a SoapFault for a fault. */
    public Object bodyIn;
    /** The request object to write. */
    public Object bodyOut;
    /**
     * implicitTypes, dotNet and addAdornments are never read here, so write adds no xsi:type or
     * other adornment attributes whatever they hold. In the library these switches change the
     * written XML.
     */
    public boolean implicitTypes;
    public boolean dotNet;
    protected boolean addAdornments = true;

    /**
     * The version is ignored and the SOAP 1.1 envelope namespace is always written, whereas the
     * library picks the namespace from the version.
     */
    public SoapEnvelope(int version) {
    }

    public void setAddAdornments(boolean addAdornments) {
        this.addAdornments = addAdornments;
    }

    /** Writes the request envelope around bodyOut. */
    public String write() {
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        out.append("<soapenv:Envelope xmlns:soapenv=\"").append(ENV).append("\"><soapenv:Body>");
        if (bodyOut instanceof SoapObject) {
            SoapObject request = (SoapObject) bodyOut;
            String ns = request.getNamespace() == null ? "" : request.getNamespace().trim();
            out.append("<n0:").append(request.getName()).append(" xmlns:n0=\"").append(escape(ns)).append("\">");
            writeProperties(out, request);
            out.append("</n0:").append(request.getName()).append(">");
        }
        out.append("</soapenv:Body></soapenv:Envelope>");
        return out.toString();
    }

    private void writeProperties(StringBuilder out, KvmSerializable object) {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            object.getPropertyInfo(i, null, info);
            writeElement(out, info.name, object.getProperty(i));
        }
    }

    private void writeElement(StringBuilder out, String name, Object value) {
        out.append('<').append(name);
        if (value instanceof SoapObject) {
            for (Map.Entry<String, Object> attribute : ((SoapObject) value).attributes().entrySet()) {
                out.append(' ').append(attribute.getKey()).append("=\"").append(escape(String.valueOf(attribute.getValue()))).append('"');
            }
        }
        out.append('>');
        if (value instanceof KvmSerializable) {
            writeProperties(out, (KvmSerializable) value);
        } else if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                writeElement(out, "item", item);
            }
        } else if (value != null) {
            out.append(escape(value.toString()));
        }
        out.append("</").append(name).append('>');
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Reads an envelope: the first element of its Body lands in bodyIn. */
    public void parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        bodyIn = null;
        int event = parser.getEventType();
        boolean inBody = false;
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String name = localName(parser.getName());
                if (inBody) {
                    Object element = readElement(parser);
                    bodyIn = "Fault".equals(name) ? toFault((SoapObject) asObject(element, name)) : element;
                    return;
                }
                if ("Body".equals(name)) {
                    inBody = true;
                }
            }
            event = parser.next();
        }
    }

    private static String localName(String name) {
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(colon + 1);
    }

    private static Object asObject(Object element, String name) {
        return element instanceof SoapObject ? element : new SoapObject("", name);
    }

    /**
     * faultactor and detail are not read, unlike the library's fault parsing.
     */
    private static SoapFault toFault(SoapObject fault) {
        SoapFault soapFault = new SoapFault();
        soapFault.faultcode = fault.hasProperty("faultcode") ? fault.getProperty("faultcode").toString() : null;
        soapFault.faultstring = fault.hasProperty("faultstring") ? fault.getProperty("faultstring").toString() : null;
        return soapFault;
    }

    /** Reads the element the parser stands on: text becomes a SoapPrimitive, children a SoapObject. */
    private static Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        String name = localName(parser.getName());
        String namespace = parser.getNamespace();
        SoapObject object = new SoapObject(namespace, name);
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            object.addAttribute(localName(parser.getAttributeName(i)), parser.getAttributeValue(i));
        }
        StringWriter text = new StringWriter();
        boolean children = false;
        int event = parser.next();
        while (event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                children = true;
                String childName = localName(parser.getName());
                object.addProperty(childName, readElement(parser));
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT || event == XmlPullParser.ENTITY_REF) {
                text.write(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }
            event = parser.next();
        }
        if (!children && text.toString().length() > 0) {
            SoapPrimitive primitive = new SoapPrimitive(namespace, name, text.toString());
            for (Map.Entry<String, Object> attribute : object.attributes().entrySet()) {
                primitive.addAttribute(attribute.getKey(), attribute.getValue());
            }
            return primitive;
        }
        return object;
    }
}
