/*
 * Callback handing a listener usage detail items with their total.
 */
package com.calvidor.interfaces;

import com.calvidor.model.ItemDetailUsageModel;

import java.util.ArrayList;

public interface DetaiUsageListener {
    public void updateDetailUsage(ArrayList<ItemDetailUsageModel> list, double totalfinal);
}
