/*
 * Converts a call-log SOAP response into one ItemCallLogWSModel held in a static field. Primitive
 * children carry the client header (id, names, company, bill day, period dates, usage count,
 * session value), which is read by name. Each nested object child becomes one CdRecordWSModel,
 * appended in response order. After the loop the record list is attached to the model.
 * getProperty(0) returns the static model, so every instance hands out the result of the most
 * recent non-empty parse.
 */
package com.calvidor.ws.mapping;

import com.calvidor.ws.model.CdRecordWSModel;
import com.calvidor.ws.model.ItemCallLogWSModel;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MapCallLog implements KvmSerializable
{
    /**
     * Header field text is compared with this case-insensitively, and a match is stored as 0 or ""
     * instead of the raw text.
     */
    private static final String ANY_TYPE = "anyType{}";
    /**
     * Static and shared: each non-empty response replaces it, and getProperty(0) on any instance
     * returns the latest one.
     */
    public static ItemCallLogWSModel callLogWSModel;
    /**
     * Per instance; it collects only this response's records and becomes the model's record list.
     */
    ArrayList<CdRecordWSModel> arraylistCdRecord = new ArrayList<CdRecordWSModel>();

    public MapCallLog(SoapObject response)
    {
        if (response != null)
        {
            // A null or childless response leaves the static model from an earlier parse
            // unchanged.
            if (response.getPropertyCount() > 0)
            {
                int count = response.getPropertyCount();
                SoapObject soapObjectLog = null;
                
                // A new model is created before any child is read, so a response with only record
                // children still yields a model with default header fields.
                callLogWSModel = new ItemCallLogWSModel();
                for (int i = 0; i < count; i++)
                {
                    Object obj = response.getProperty(i);

                    // The header is reread by name from the parent for every primitive child. With
                    // several primitive children the same values are set again each time, which
                    // gives the same result as reading them once.
                    if (obj.getClass().equals(SoapPrimitive.class))
                    {
                        // Integer header fields map the marker or empty text to 0 and otherwise
                        // use Integer.parseInt. For example "42" becomes 42, while "4.5" or a
                        // value above 2147483647 throws NumberFormatException and aborts the
                        // constructor with the record list not yet attached.
                        if (response.hasProperty("clientid"))
                        {
                            String data = response.getProperty("clientid").toString();
                            if (data.equalsIgnoreCase(ANY_TYPE) || data.equalsIgnoreCase(""))
                                callLogWSModel.setClientid(0);
                            else
                                callLogWSModel.setClientid(Integer.parseInt(response.getProperty("clientid").toString()));
                        }
                        // Text header fields replace only the marker with ""; any other text,
                        // including an empty string, is stored as returned.
                        if (response.hasProperty("firstname"))
                        {
                            String data = response.getProperty("firstname").toString();
                            if (data.equalsIgnoreCase(ANY_TYPE))
                                callLogWSModel.setFirstname("");
                            else
                                callLogWSModel.setFirstname(response.getProperty("firstname").toString());
                        }
                        if (response.hasProperty("lastname"))
                        {
                            String data = response.getProperty("lastname").toString();
                            if (data.equalsIgnoreCase(ANY_TYPE))
                                callLogWSModel.setLastname("");
                            else
                                callLogWSModel.setLastname(response.getProperty("lastname").toString());
                        }
                        if (response.hasProperty("company"))
                        {
                            String data = response.getProperty("company").toString();
                            if (data.equalsIgnoreCase(ANY_TYPE))
                                callLogWSModel.setCompany("");
                            else
                                callLogWSModel.setCompany(response.getProperty("company").toString());
                        }
                        // Uses the same 0-for-marker-or-empty rule as clientid, so a failed parse
                        // here also ends the whole mapping.
                        if (response.hasProperty("billday"))
                        {
                            String data = response.getProperty("billday").toString();
                            if (data.equalsIgnoreCase(ANY_TYPE) || data.equalsIgnoreCase(""))
                                callLogWSModel.setBillday(0);
                            else
                                callLogWSModel.setBillday(Integer.parseInt(response.getProperty("billday").toString()));
                        }
                        // The dates are kept as text, so no date format is checked here.
                        if (response.hasProperty("start_date"))
                        {
                            String data = response.getProperty("start_date").toString();
                            if (data.equalsIgnoreCase(ANY_TYPE))
                                callLogWSModel.setStart_date("");
                            else
                                callLogWSModel.setStart_date(response.getProperty("start_date").toString());
                        }
                        if (response.hasProperty("finish_date"))
                        {
                            String data = response.getProperty("finish_date").toString();
                            if (data.equalsIgnoreCase(ANY_TYPE))
                                callLogWSModel.setFinish_date("");
                            else
                                callLogWSModel.setFinish_date(response.getProperty("finish_date").toString());
                        }
                        // Follows the same integer rule as clientid and billday.
                        if (response.hasProperty("usageCount"))
                        {
                            String data = response.getProperty("usageCount").toString();
                            if (data.equalsIgnoreCase(ANY_TYPE) || data.equalsIgnoreCase(""))
                                callLogWSModel.setUsageCount(0);
                            else
                                callLogWSModel.setUsageCount(Integer.parseInt(response.getProperty("usageCount").toString()));
                        }
                        if (response.hasProperty("session_var"))
                        {
                            String data = response.getProperty("session_var").toString();
                            if (data.equalsIgnoreCase(ANY_TYPE))
                                callLogWSModel.setSession_var("");
                            else
                                callLogWSModel.setSession_var(response.getProperty("session_var").toString());
                        }
                    } else if (obj.getClass().equals(SoapObject.class))
                    {
                        // Each nested object is one call record. It gets a fresh model, so values
                        // from one record never carry over into the next.
                        soapObjectLog = (SoapObject) response.getProperty(i);
                        CdRecordWSModel cdRecordWSModel = new CdRecordWSModel();
                        // Record fields check only for empty text, which is stored as "0"; they
                        // are not compared with the marker, so marker text is stored unchanged. A
                        // field missing from the record keeps the model's default.
                        if (soapObjectLog.hasProperty("cellular_number"))
                        {
                            String data = soapObjectLog.getProperty("cellular_number").toString();
                            if (data.equalsIgnoreCase(""))
                                cdRecordWSModel.setCellular_number("0");
                            else
                                cdRecordWSModel.setCellular_number(soapObjectLog.getProperty("cellular_number").toString());
                        }
                        if (soapObjectLog.hasProperty("origin"))
                        {
                            String data = soapObjectLog.getProperty("origin").toString();
                            if (data.equalsIgnoreCase(""))
                                cdRecordWSModel.setOrigin("0");
                            else
                                cdRecordWSModel.setOrigin(soapObjectLog.getProperty("origin").toString());
                        }
                        if (soapObjectLog.hasProperty("destination"))
                        {
                            String data = soapObjectLog.getProperty("destination").toString();
                            if (data.equalsIgnoreCase(""))
                                cdRecordWSModel.setDestination("0");
                            else
                                cdRecordWSModel.setDestination(soapObjectLog.getProperty("destination").toString());
                        }
                        // Numeric-looking record values such as increment, cost and duration stay
                        // strings, so malformed numbers cannot throw inside this loop, unlike the
                        // integer header fields.
                        if (soapObjectLog.hasProperty("increment"))
                        {
                            String data = soapObjectLog.getProperty("increment").toString();
                            if (data.equalsIgnoreCase(""))
                                cdRecordWSModel.setIncrement("0");
                            else
                                cdRecordWSModel.setIncrement(soapObjectLog.getProperty("increment").toString());
                        }
                        if (soapObjectLog.hasProperty("record_type"))
                        {
                            String data = soapObjectLog.getProperty("record_type").toString();
                            if (data.equalsIgnoreCase(""))
                                cdRecordWSModel.setRecord_type("0");
                            else
                                cdRecordWSModel.setRecord_type(soapObjectLog.getProperty("record_type").toString());
                        }
                        // For example, an empty calculatedcost is stored as "0" and "1.25" is
                        // stored as "1.25".
                        if (soapObjectLog.hasProperty("calculatedcost"))
                        {
                            String data = soapObjectLog.getProperty("calculatedcost").toString();
                            if (data.equalsIgnoreCase(""))
                                cdRecordWSModel.setCalculatedcost("0");
                            else
                                cdRecordWSModel.setCalculatedcost(soapObjectLog.getProperty("calculatedcost").toString());
                        }
                        if (soapObjectLog.hasProperty("call_duration"))
                        {
                            String data = soapObjectLog.getProperty("call_duration").toString();
                            if (data.equalsIgnoreCase(""))
                                cdRecordWSModel.setCall_duration("0");
                            else
                                cdRecordWSModel.setCall_duration(soapObjectLog.getProperty("call_duration").toString());
                        }
                        if (soapObjectLog.hasProperty("calltype"))
                        {
                            String data = soapObjectLog.getProperty("calltype").toString();
                            if (data.equalsIgnoreCase(""))
                                cdRecordWSModel.setCalltype("0");
                            else
                                cdRecordWSModel.setCalltype(soapObjectLog.getProperty("calltype").toString());
                        }
                        if (soapObjectLog.hasProperty("starttime"))
                        {
                            String data = soapObjectLog.getProperty("starttime").toString();
                            if (data.equalsIgnoreCase(""))
                                cdRecordWSModel.setStarttime("0");
                            else
                                cdRecordWSModel.setStarttime(soapObjectLog.getProperty("starttime").toString());
                        }
                        // Invoice fields follow the same rule: empty text becomes "0" and anything
                        // else is kept verbatim.
                        if (soapObjectLog.hasProperty("invoiced"))
                        {
                            String data = soapObjectLog.getProperty("invoiced").toString();
                            if (data.equalsIgnoreCase(""))
                                cdRecordWSModel.setInvoiced("0");
                            else
                                cdRecordWSModel.setInvoiced(soapObjectLog.getProperty("invoiced").toString());
                        }
                        if (soapObjectLog.hasProperty("invoiceno"))
                        {
                            String data = soapObjectLog.getProperty("invoiceno").toString();
                            if (data.equalsIgnoreCase(""))
                                cdRecordWSModel.setInvoiceno("0");
                            else
                                cdRecordWSModel.setInvoiceno(soapObjectLog.getProperty("invoiceno").toString());
                        }
                        if (soapObjectLog.hasProperty("grouptype"))
                        {
                            String data = soapObjectLog.getProperty("grouptype").toString();
                            if (data.equalsIgnoreCase(""))
                                cdRecordWSModel.setGrouptype("0");
                            else
                                cdRecordWSModel.setGrouptype(soapObjectLog.getProperty("grouptype").toString());
                        }
                        // Added even when none of the named fields were present, giving a record
                        // with only default values.
                        arraylistCdRecord.add(cdRecordWSModel);
                    }
                }
                // Runs once, after every child has been read; the model holds this instance's own
                // list object.
                callLogWSModel.setCdrecord(arraylistCdRecord);
            }
        }
    }

    /**
     * Index 0 returns the static model, which may come from another instance's later parse; other
     * indexes return null.
     */
    public Object getProperty(int arg0)
    {
        Object result = null;
        switch (arg0)
        {
        case 0:
            result = callLogWSModel;
            break;
        }
        return result;
    }

    @Override
    public int getPropertyCount()
    {
        // Reports no properties; the model is reached only by calling getProperty(0) directly.
        return 0;
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2)
    {
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

}
