/*
 * Parses one usage row of a SOAP reply into an ItemDetailUsageModel and exposes it through
 * ksoap2's KvmSerializable interface at index 0. The constructor reads each key only when present.
 * Text fields map "anyType{}" in any letter case to "". Numeric fields map that marker or "" to
 * zero and parse anything else, so other non-numeric text throws NumberFormatException.
 * setProperty and getPropertyInfo are empty.
 */
package com.calvidor.ws.model;

import com.calvidor.model.ItemDetailUsageModel;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ItemDetailUsageWSModel implements KvmSerializable {
	private static final String KEY_FIRSTNAME = "firstname";
	private static final String KEY_LASTNAME = "lastname";
	private static final String KEY_PHONENUMBER = "phonenumber";
	private static final String KEY_GROUPTYPE = "grouptype";
	private static final String KEY_PHONEID = "phoneid";
	private static final String KEY_INCREMENT = "increment";
	private static final String KEY_NUMOFRECORDS = "numofrecords";
	private static final String KEY_SECONDS = "seconds";
	private static final String KEY_TOTALCOST = "totalcost";
	private static final String KEY_DATA_IN_KB = "data_in_kb";

	/**
	 * The constructor, the only one, replaces this initial instance at once, so model refers to a
	 * fresh object once construction succeeds.
	 */
	private ItemDetailUsageModel model = new ItemDetailUsageModel();

	public ItemDetailUsageWSModel(SoapObject soapObject) {
		model = new ItemDetailUsageModel();
		Object obj;
		if (soapObject.hasProperty(KEY_FIRSTNAME)) {
			// firstname is copied as is, with no "anyType{}" check, unlike the other text fields.
			obj = soapObject.getProperty(KEY_FIRSTNAME);
			model.setFirstname(obj.toString());
		}
		if (soapObject.hasProperty(KEY_LASTNAME)) {
			obj = soapObject.getProperty(KEY_LASTNAME);
			if (soapObject.getProperty(KEY_LASTNAME).toString()
					.equalsIgnoreCase("anyType{}"))
				model.setLastname("");
			else
				model.setLastname(obj.toString());
		}
		if (soapObject.hasProperty(KEY_PHONENUMBER)) {
			obj = soapObject.getProperty(KEY_PHONENUMBER);
			if (soapObject.getProperty(KEY_PHONENUMBER).toString()
					.equalsIgnoreCase("anyType{}"))
				model.setPhonenumber("");
			else
				model.setPhonenumber(obj.toString());
		}
		if (soapObject.hasProperty(KEY_GROUPTYPE)) {
			obj = soapObject.getProperty(KEY_GROUPTYPE);
			if (soapObject.getProperty(KEY_GROUPTYPE).toString()
					.equalsIgnoreCase("anyType{}"))
				model.setGrouptype("");
			else
				model.setGrouptype(obj.toString());
		}
		// phoneid, numofrecords and seconds parse with Long.parseLong and fall back to 0L; e.g.
		// "120" seconds gives 120, and "" gives 0.
		if (soapObject.hasProperty(KEY_PHONEID)) {
			obj = soapObject.getProperty(KEY_PHONEID);
			if (soapObject.getProperty(KEY_PHONEID).toString()
					.equalsIgnoreCase("anyType{}") || soapObject.getProperty(KEY_PHONEID).toString()
					.equalsIgnoreCase(""))
				model.setPhoneid(0L);
			else
				model.setPhoneid(Long.parseLong(obj.toString()));
		}
		if (soapObject.hasProperty(KEY_INCREMENT)) {
			obj = soapObject.getProperty(KEY_INCREMENT);
			if (soapObject.getProperty(KEY_INCREMENT).toString()
					.equalsIgnoreCase("anyType{}"))
				model.setIncrement("");
			else
				model.setIncrement(obj.toString());
		}
		if (soapObject.hasProperty(KEY_NUMOFRECORDS)) {
			obj = soapObject.getProperty(KEY_NUMOFRECORDS);
			if (soapObject.getProperty(KEY_NUMOFRECORDS).toString()
					.equalsIgnoreCase("anyType{}") || soapObject.getProperty(KEY_NUMOFRECORDS).toString()
							.equalsIgnoreCase(""))
				model.setNumofrecords(0L);
			else
				model.setNumofrecords(Long.parseLong(obj.toString()));
		}
		if (soapObject.hasProperty(KEY_SECONDS)) {
			obj = soapObject.getProperty(KEY_SECONDS);
			if (soapObject.getProperty(KEY_SECONDS).toString()
					.equalsIgnoreCase("anyType{}") || soapObject.getProperty(KEY_SECONDS).toString()
							.equalsIgnoreCase(""))
				model.setSeconds(0L);
			else
				model.setSeconds(Long.parseLong(obj.toString()));
		}
		// totalcost and data_in_kb parse as double, so "1.25" gives 1.25, and a blank or marker
		// value gives 0.0.
		if (soapObject.hasProperty(KEY_TOTALCOST)) {
			obj = soapObject.getProperty(KEY_TOTALCOST);
			if (soapObject.getProperty(KEY_TOTALCOST).toString()
					.equalsIgnoreCase("anyType{}") || soapObject.getProperty(KEY_TOTALCOST).toString()
							.equalsIgnoreCase(""))
				model.setTotalcost(0.0);
			else
				model.setTotalcost(Double.parseDouble(obj.toString()));
		}
		if (soapObject.hasProperty(KEY_DATA_IN_KB)) {
			obj = soapObject.getProperty(KEY_DATA_IN_KB);
			if (soapObject.getProperty(KEY_DATA_IN_KB).toString()
					.equalsIgnoreCase("anyType{}") || soapObject.getProperty(KEY_DATA_IN_KB).toString()
							.equalsIgnoreCase(""))
				model.setData_in_kb(0.0);
			else
				model.setData_in_kb(Double.parseDouble(obj.toString()));
		}

	}

	/**
	 * Returns 0 whatever the wrapped model holds.
	 */
	@Override
	public int getPropertyCount() {
		return 0;
	}

	/**
	 * Index 0 returns the wrapped model itself, so changes made through it show in this object;
	 * any other index gives null.
	 */
	@Override
	public Object getProperty(int arg0) {
		Object result = null;
		switch (arg0) {
		case 0:
			result = model;
			break;
		}
		return result;
	}

	/**
	 * Leaves arg2 untouched, so no name or type is supplied for any index.
	 */
	@Override
	public void getPropertyInfo(int arg0,
			@SuppressWarnings("rawtypes") Hashtable arg1,
			PropertyInfo arg2) {

	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}
}
