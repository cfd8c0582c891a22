/*
 * Holds the app's parsed server data in one lazily created, process-wide instance, so screens and
 * ServiceEnterprise share the same login, usage, transaction and call-log mappings through getters
 * and setters. The login detail must be stored before getClientID, getSessionVar or getListPhone
 * are called, since all three dereference it and derive their values from its ClientDetails. The
 * fields are public, so they can also be assigned directly without going through the setters.
 */
package com.calvidor.manager;

import com.calvidor.ws.mapping.ListItemDetailUsageMapping;
import com.calvidor.ws.mapping.MapCallLog;
import com.calvidor.ws.mapping.MapDoLoginClientDetail;
import com.calvidor.ws.mapping.MapGroupDetailUsage;
import com.calvidor.ws.mapping.MapPhoneDetail;
import com.calvidor.ws.mapping.MapTransactions;
import com.calvidor.ws.model.ActivityFeedCollection;
import com.calvidor.ws.model.ClientDetails;
import com.calvidor.ws.model.PhoneModel;
import com.calvidor.ws.model.TransactionsModel;

import java.util.ArrayList;

public class DataManager {
    /**
     * Set on the first getInstance call; nothing here resets it, so stored data stays until a
     * setter or direct assignment overwrites it.
     */
    public static DataManager instance;
    public ArrayList<TransactionsModel> listTransactions;
    private ActivityFeedCollection activityFeedCollection;
    public MapDoLoginClientDetail mapDoLoginClientDetail;
    public MapGroupDetailUsage mapGroupDetailUsage;
    public MapTransactions mapTransactions;
    public ListItemDetailUsageMapping listItemDetailUsageMapping;
    public PhoneModel phoneModel;
    public MapPhoneDetail mapPhoneDetail;
    public MapCallLog mapCallLog;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DataManager getInstance() {

        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public MapDoLoginClientDetail getMapDoLoginClientDetail() {
        return mapDoLoginClientDetail;
    }

    public void setMapDoLoginClientDetail(MapDoLoginClientDetail mapDoLoginClientDetail) {
        this.mapDoLoginClientDetail = mapDoLoginClientDetail;
    }

    public MapGroupDetailUsage getMapGroupDetailUsage() {
        return mapGroupDetailUsage;
    }

    public void setMapGroupDetailUsage(MapGroupDetailUsage mapGroupDetailUsage) {
        this.mapGroupDetailUsage = mapGroupDetailUsage;
    }

    public MapTransactions getMapTransactions() {
        return mapTransactions;
    }

    public void setMapTransactions(MapTransactions mapTransactions) {
        this.mapTransactions = mapTransactions;
    }


    public ListItemDetailUsageMapping getListItemDetailUsageMapping() {
        return listItemDetailUsageMapping;
    }

    public void setListItemDetailUsageMapping(ListItemDetailUsageMapping listItemDetailUsageMapping) {
        this.listItemDetailUsageMapping = listItemDetailUsageMapping;
    }

    public MapPhoneDetail getMapPhoneDetail() {
        return mapPhoneDetail;
    }

    public void setPhoneModel(PhoneModel phoneModel) {
        this.phoneModel = phoneModel;
    }

    public ArrayList<TransactionsModel> getListTransactions() {
        return listTransactions;
    }

    public void setListTransactions(ArrayList<TransactionsModel> listTransactions) {
        this.listTransactions = listTransactions;
    }

    public MapCallLog getMapCallLog() {
        return mapCallLog;
    }

    public void setMapCallLog(MapCallLog mapCallLog) {
        this.mapCallLog = mapCallLog;
    }

    /**
     * Throws NullPointerException if no login detail was stored, and returns "" when it holds no
     * client details; a client id of 123 comes back as "123".
     */
    public String getClientID() {
        String clientID = "";
        ClientDetails clientDetails = mapDoLoginClientDetail.getClientDetails();
        if (clientDetails != null) {
            clientID = "" + clientDetails.getClient().getClientID();
        }
        return clientID;
    }

    /**
     * Returns "" when there are no client details, otherwise the session variable from the stored
     * login.
     */
    public String getSessionVar() {
        String session = "";
        ClientDetails clientDetails = mapDoLoginClientDetail.getClientDetails();
        if (clientDetails != null) {
            session = clientDetails.getSession_var();
        }
        return session;
    }

    /**
     * Returns null rather than an empty list when there are no client details, so callers must
     * check for null.
     */
    public ArrayList<PhoneModel> getListPhone() {
        ArrayList<PhoneModel> list = null;
        ClientDetails clientDetails = mapDoLoginClientDetail.getClientDetails();
        if (clientDetails != null) {
            list = clientDetails.getPhones();
        }
        return list;
    }

    public ActivityFeedCollection getActivityFeedCollection() {
        return activityFeedCollection;
    }

    public void setActivityFeedCollection(ActivityFeedCollection activityFeedCollection) {
        this.activityFeedCollection = activityFeedCollection;
    }
}
