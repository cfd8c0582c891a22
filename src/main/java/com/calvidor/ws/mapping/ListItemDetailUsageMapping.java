/*
 * Turns a SOAP response whose nested child objects each describe one usage detail into two
 * collections: this list, which holds the ItemDetailUsageWSModel wrappers, and a shared static
 * list of the ItemDetailUsageModel each wrapper exposes at property 0. Each of those models is
 * stamped with a friend id read from its child's first attribute. getProperty(0) returns the
 * static list, so readers see whatever the most recent parsing constructor produced.
 */
package com.calvidor.ws.mapping;

import com.calvidor.model.ItemDetailUsageModel;
import com.calvidor.ws.model.ItemDetailUsageWSModel;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ListItemDetailUsageMapping extends ArrayList<ItemDetailUsageWSModel> implements KvmSerializable {

    /**
     * Shared by every instance and cleared at the start of each parsing constructor, so it holds
     * only the last response's items. The no-argument constructor leaves it as it was.
     */
    public static ArrayList<ItemDetailUsageModel> arrayListDetailUsage = new ArrayList<ItemDetailUsageModel>();

    ItemDetailUsageWSModel itemDetailUsageWSModel;

    public ListItemDetailUsageMapping()
    {
    }

    public ListItemDetailUsageMapping(SoapObject response)
    {
        // Cleared before the null check, so a null response still leaves the shared list empty.
        arrayListDetailUsage.clear();

        if (response != null)
        {
            int count = response.getPropertyCount();
            for (int i = 0; i < count; i++)
            {
                Object obj = response.getProperty(i);
                // Exact class match: primitive children are skipped, and so are subclasses of
                // SoapObject.
                if (obj.getClass().equals(SoapObject.class))
                {
                    SoapObject soapObject = (SoapObject) response.getProperty(i);

                    // Parsed with Integer.parseInt below; non-numeric text throws
                    // NumberFormatException and stops the loop, and items added before that stay
                    // in both lists.
                    String friendid = soapObject.getAttribute(0).toString();

                    itemDetailUsageWSModel = new ItemDetailUsageWSModel(soapObject);
                    this.add(itemDetailUsageWSModel);
                    // Relies on the wrapper's property 0 being an ItemDetailUsageModel, or the
                    // cast throws.
                    ItemDetailUsageModel itemDetailUsageModel = (ItemDetailUsageModel) itemDetailUsageWSModel.getProperty(0);
                    itemDetailUsageModel.setFriendId(Integer.parseInt(friendid));
                    arrayListDetailUsage.add(itemDetailUsageModel);
                }
            }
        }
    }

    /**
     * Index 0 gives the shared static list; any other index gives null.
     */
    public Object getProperty(int arg0) {
        Object result = null;
        switch (arg0) {
            case 0:
                result = arrayListDetailUsage;
                break;
        }

        return result;
    }

    public int getPropertyCount() {

        return 0;
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
    }

    public void setProperty(int index, Object arg1) {
    }

}
