/*
 * Parses a raw login SOAP response string into ClientDetails and records the logged-in state on
 * the device. The constructor parses the text into an envelope, descends to doLoginReturn and then
 * its response child, and builds the details from that child. It then registers itself with
 * DataManager and writes the client id, session value, user name and logged flag to the "PrefFile"
 * shared preferences. If either element is missing, nothing is registered or saved and the default
 * empty ClientDetails remains.
 */
package com.calvidor.ws.mapping;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvidor.manager.DataManager;
import com.calvidor.utils.Constants;
import com.calvidor.ws.model.ClientDetails;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MapDoLoginClientDetail
{
    int Data;
    String Data_Expiry;
    int GB_Data;
    String GB_Data_Expiry;
    int MBB_Data;
    int MBB_Data10;
    String MBB_Data_Expiry;
    String MBB_Data_Expiry10;
    int RP2;
    int RP3;
    double RealBlance;
    int XL_Data;
    String XL_Data_Expiry;
    int clientid;
    String nextbilldate;
    int phoneid;

    SharedPreferences sharedPreferences;
    public String NAMESPACE = " ecgw";

    /**
     * Starts as an empty ClientDetails so getClientDetails never returns null, including after the
     * no-argument constructor.
     */
    public ClientDetails clientDetailWSModel = new ClientDetails();

    public MapDoLoginClientDetail()
    {

    }

    /**
     * To get soap object
     * 
     * @throws IOException
     * @throws XmlPullParserException
     */
    public MapDoLoginClientDetail(Context context, String tempResponse) throws XmlPullParserException, IOException
    {

        // Fetched before parsing so saveInPrefs can write later; a null context throws here,
        // before any parsing.
        sharedPreferences = context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
        SoapObject soapresult = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        XmlPullParser parser = new KXmlParser();
        // Namespace processing is on so envelope.parse can match SOAP elements by namespace rather
        // than by prefixed name.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);

        // The string is encoded as UTF-8 and the parser is given no encoding, leaving it to detect
        // one from the stream.
        ByteArrayInputStream bais = new ByteArrayInputStream(tempResponse.getBytes("UTF-8"));
        parser.setInput(bais, null);
        // Malformed XML throws XmlPullParserException out of the constructor, before anything is
        // registered or stored.
        envelope.parse(parser);

        // A fault body is a SoapFault rather than a SoapObject, so this cast throws
        // ClassCastException in that case.
        SoapObject response = (SoapObject) envelope.bodyIn;

        // Get doLoginReturn SoapObject
        if (response.hasProperty("doLoginReturn"))
        {
            SoapObject loginResponce = (SoapObject) response.getProperty("doLoginReturn");
            if (loginResponce.hasProperty("response"))
            {
                // parse for the soap object
                soapresult = (SoapObject) loginResponce.getProperty("response");
                // ResponseCode 0 is added to the response object before it is passed to
                // ClientDetails.
                soapresult.addProperty("ResponseCode", 0);
                processSoapObject(soapresult);

                // Registration happens before the preferences are written, so DataManager already
                // holds this instance if saving fails.
                DataManager.getInstance().setMapDoLoginClientDetail(this);

                saveInPrefs();

            }
        }
    }

    /**
     * Process the XML and save according to the nodes
     * 
     * @param soapresult
     *            - XML Soap Objects
     */
    private void processSoapObject(SoapObject soapresult)
    {
        if (soapresult != null)
        {

            clientDetailWSModel = new ClientDetails(soapresult);
        }
    }

    public ClientDetails getClientDetails() {
        return clientDetailWSModel;
    }

    /**
     * Save user Credentials
     */
    private void saveInPrefs()
    {
        // Requires getClient() to be non-null; otherwise a NullPointerException is thrown after
        // registration and nothing is saved.
        int clientId = clientDetailWSModel.getClient().getClientID();
        String session_var = clientDetailWSModel.getSession_var();

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Constants.ISLOGGED, true);
        editor.putInt("clientId", clientId);
        editor.putString(Constants.SESSION_VAR, session_var);
        editor.putString("username", clientDetailWSModel.getClient().getEmailAddress());

        // The password is not kept on the device; a copy an earlier version stored is removed.
        editor.remove("password");

        // commit writes synchronously, so the values are stored before the constructor returns.
        editor.commit();
    }
}
