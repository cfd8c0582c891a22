/*
 * Converts a SOAP response listing generated phone numbers into a list of
 * ItemGeneratebulkNumberModle, one per child, in response order. Each child's phonenumber,
 * status_value and status_description are copied as text when present. Children that cannot be
 * mapped are logged and skipped. getListItemPhone always returns a list, empty if nothing was
 * mapped.
 */
package com.calvidor.ws.mapping;

import com.calvidor.ws.model.ItemGeneratebulkNumberModle;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class MapGeneratebulkNumber

{
    /**
     * Null until a response with children is mapped; reading the field directly instead of calling
     * getListItemPhone can see null.
     */
    public List<ItemGeneratebulkNumberModle> listItem;

    public MapGeneratebulkNumber(SoapObject soapObject)
    {
        if (soapObject != null)
        {
            int count = soapObject.getPropertyCount();
            if (count > 0)
            {
                listItem = new ArrayList<ItemGeneratebulkNumberModle>();
                for (int i = 0; i < count; i++)
                {
                    // Errors are caught per child, so a child that is not a SoapObject fails its
                    // cast, is skipped, and the loop continues with the next one.
                    try
                    {

                        SoapObject clientSoap = (SoapObject) soapObject.getProperty(i);

                        ItemGeneratebulkNumberModle itemphone = new ItemGeneratebulkNumberModle();

                        if (clientSoap.hasProperty("phonenumber"))
                        {
                            itemphone.setPhonenum(clientSoap.getProperty("phonenumber").toString());
                        }

                        if (clientSoap.hasProperty("status_value"))
                        {
                            itemphone.setState(clientSoap.getProperty("status_value").toString());
                        }

                        if (clientSoap.hasProperty("status_description"))
                        {
                            itemphone.setStateDescription(clientSoap.getProperty("status_description").toString());
                        }

                        // Added even when none of the three fields were present, giving an item
                        // with default values.
                        listItem.add(itemphone);

                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * @return the list of generated numbers, never null
     */
    public List<ItemGeneratebulkNumberModle> getListItemPhone()
    {
        // Created once here and then kept, so later calls return the same list.
        if (listItem == null)
        {
            listItem = new ArrayList<ItemGeneratebulkNumberModle>();
        }
        return listItem;
    }

}
