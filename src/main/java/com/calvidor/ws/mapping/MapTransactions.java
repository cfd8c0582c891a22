/*
 * Turns a SOAP reply of transaction entries into TransactionsModel items, appends them to one
 * static list, and exposes that list as KvmSerializable property 0.
 */
package com.calvidor.ws.mapping;

import com.calvidor.ws.model.TransactionsModel;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MapTransactions implements KvmSerializable {
	/**
	 * Static, so items from every constructed instance accumulate in this one list; nothing shown
	 * here clears it.
	 */
	public static ArrayList<TransactionsModel> listTransactions=new ArrayList<TransactionsModel>();		
	public MapTransactions(SoapObject transactions) {
		if (transactions == null)
			return;
		int count = transactions.getPropertyCount();
		for(int i=0;i<count;i++){
			Object obj=transactions.getProperty(i);
			TransactionsModel item;
			// Only children whose class is exactly SoapObject become items, and primitive children
			// are skipped. A missing clientid or phoneid leaves the model's default, while a
			// non-numeric value throws NumberFormatException out of the constructor.
			if(obj.getClass().equals(SoapObject.class)){
				item=new TransactionsModel();
				SoapObject child=(SoapObject)transactions.getProperty(i);
				if (child.hasProperty("clientid")) {
					item.setClientid(Integer.parseInt((child.getProperty("clientid").toString())));
				}
				if (child.hasProperty("phoneid")) {
					item.setPhoneId(Integer.parseInt((child.getProperty("phoneid").toString())));
				}
				if (child.hasProperty("balance")) {
					// An empty element arrives as the text anyType{} or as an empty string; both
					// map to a balance of 0 instead of reaching parseDouble.
					if(child.getProperty("balance").toString().equalsIgnoreCase("anyType{}") || child.getProperty("balance").toString().equalsIgnoreCase("")){
						item.setBalance(0);
					}else{
						item.setBalance(Double.parseDouble((child.getProperty("balance").toString())));	
					}					
				}
				listTransactions.add(item);
			}
		}
	}
	public Object getProperty(int index) {
		switch (index) {		
		case 0:
			return listTransactions;		
		}
		return null;
	}
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		
	}
	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}
	@Override
	public int getPropertyCount() {
		// Reports zero properties even though getProperty answers index 0.
		return 0;
	}
}
