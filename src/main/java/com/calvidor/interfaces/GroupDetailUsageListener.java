/*
 * Callback pair delivering group usage details, and separately a phone list with a position.
 */
package com.calvidor.interfaces;

import com.calvidor.ws.model.GroupDetailUsage;
import com.calvidor.ws.model.PhoneModel;

import java.util.ArrayList;
import java.util.List;

public interface GroupDetailUsageListener {
    public void onGetGroupDetailUsage(List<GroupDetailUsage> mGroupDetailUsage);

    public void onGetPhoneList(ArrayList<PhoneModel> mPhoneModels, int position);

}
