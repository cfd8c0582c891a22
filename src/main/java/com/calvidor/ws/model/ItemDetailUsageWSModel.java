package com.calvidor.ws.model;

import com.calvidor.model.ItemDetailUsageModel;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Wraps an ItemDetailUsageModel parsed from a SoapObject and hands it to ksoap2 as property 0.
 * Keys missing from the reply leave the model's own defaults.
 */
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

	private ItemDetailUsageModel modelTmp = new ItemDetailUsageModel();

	public ItemDetailUsageWSModel(SoapObject obiect) {
		modelTmp = new ItemDetailUsageModel();
		Object obj;
		// firstname is stored as received, with no "anyType{}" check.
		if (obiect.hasProperty(KEY_FIRSTNAME)) {
			obj = obiect.getProperty(KEY_FIRSTNAME);
			modelTmp.setFirstname(obj.toString());
		}
		if (obiect.hasProperty(KEY_LASTNAME)) {
			obj = obiect.getProperty(KEY_LASTNAME);
			// The service's empty-element placeholder "anyType{}" is matched ignoring case and
			// stored as "".
			if (obiect.getProperty(KEY_LASTNAME).toString()
					.equalsIgnoreCase("anyType{}"))
				modelTmp.setLastname("");
			else
				modelTmp.setLastname(obj.toString());
		}
		if (obiect.hasProperty(KEY_PHONENUMBER)) {
			obj = obiect.getProperty(KEY_PHONENUMBER);
			if (obiect.getProperty(KEY_PHONENUMBER).toString()
					.equalsIgnoreCase("anyType{}"))
				modelTmp.setPhonenumber("");
			else
				modelTmp.setPhonenumber(obj.toString());
		}
		if (obiect.hasProperty(KEY_GROUPTYPE)) {
			obj = obiect.getProperty(KEY_GROUPTYPE);
			if (obiect.getProperty(KEY_GROUPTYPE).toString()
					.equalsIgnoreCase("anyType{}"))
				modelTmp.setGrouptype("");
			else
				modelTmp.setGrouptype(obj.toString());
		}
		// For numeric keys, both the placeholder and "" become 0. Any other non-numeric text
		// throws NumberFormatException out of the constructor.
		if (obiect.hasProperty(KEY_PHONEID)) {
			obj = obiect.getProperty(KEY_PHONEID);
			if (obiect.getProperty(KEY_PHONEID).toString()
					.equalsIgnoreCase("anyType{}") || obiect.getProperty(KEY_PHONEID).toString()
					.equalsIgnoreCase(""))
				modelTmp.setPhoneid(0L);
			else
				modelTmp.setPhoneid(Long.parseLong(obj.toString()));
		}
		if (obiect.hasProperty(KEY_INCREMENT)) {
			obj = obiect.getProperty(KEY_INCREMENT);
			if (obiect.getProperty(KEY_INCREMENT).toString()
					.equalsIgnoreCase("anyType{}"))
				modelTmp.setIncrement("");
			else
				modelTmp.setIncrement(obj.toString());
		}
		if (obiect.hasProperty(KEY_NUMOFRECORDS)) {
			obj = obiect.getProperty(KEY_NUMOFRECORDS);
			if (obiect.getProperty(KEY_NUMOFRECORDS).toString()
					.equalsIgnoreCase("anyType{}") || obiect.getProperty(KEY_NUMOFRECORDS).toString()
							.equalsIgnoreCase(""))
				modelTmp.setNumofrecords(0L);
			else
				modelTmp.setNumofrecords(Long.parseLong(obj.toString()));
		}
		if (obiect.hasProperty(KEY_SECONDS)) {
			obj = obiect.getProperty(KEY_SECONDS);
			if (obiect.getProperty(KEY_SECONDS).toString()
					.equalsIgnoreCase("anyType{}") || obiect.getProperty(KEY_SECONDS).toString()
							.equalsIgnoreCase(""))
				modelTmp.setSeconds(0L);
			else
				modelTmp.setSeconds(Long.parseLong(obj.toString()));
		}
		// totalcost and data_in_kb are parsed as double, so "1.25" gives 1.25.
		if (obiect.hasProperty(KEY_TOTALCOST)) {
			obj = obiect.getProperty(KEY_TOTALCOST);
			if (obiect.getProperty(KEY_TOTALCOST).toString()
					.equalsIgnoreCase("anyType{}") || obiect.getProperty(KEY_TOTALCOST).toString()
							.equalsIgnoreCase(""))
				modelTmp.setTotalcost(0.0);
			else
				modelTmp.setTotalcost(Double.parseDouble(obj.toString()));
		}
		if (obiect.hasProperty(KEY_DATA_IN_KB)) {
			obj = obiect.getProperty(KEY_DATA_IN_KB);
			if (obiect.getProperty(KEY_DATA_IN_KB).toString()
					.equalsIgnoreCase("anyType{}") || obiect.getProperty(KEY_DATA_IN_KB).toString()
							.equalsIgnoreCase(""))
				modelTmp.setData_in_kb(0.0);
			else
				modelTmp.setData_in_kb(Double.parseDouble(obj.toString()));
		}

	}

	/**
	 * Reports zero properties; the wrapped model is reached only through getProperty(0).
	 */
	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public Object getProperty(int arg0) {
		// Any index other than 0 returns null.
		Object result = null;
		switch (arg0) {
		case 0:
			result = modelTmp;
			break;
		}
		return result;
	}

	/**
	 * Leaves the PropertyInfo untouched.
	 */
	@Override
	public void getPropertyInfo(int arg0,
			@SuppressWarnings("rawtypes") Hashtable arg1,
			PropertyInfo arg2) {

	}

	/**
	 * Does nothing, so ksoap2 cannot fill this object; it is built only by the SoapObject
	 * constructor.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {

	}
}
