/*
 * Holds one product plan, either parsed from a ksoap2 SoapObject or built empty and filled through
 * setters. The parsing constructor copies the id attribute and each optional property, and it
 * converts the numeric ones with the Integer and Double parsers. A non-numeric id,
 * partition_incl_text or amount therefore throws NumberFormatException out of the constructor. The
 * constructor also marks three specific ids as unlimited, and getLimit combines that flag with the
 * BillingGroupType looked up from the code to choose between a fixed cap and the stored limit. The
 * expiry text is kept raw and is only turned into a Date or a dd/MM/yyyy string when asked for.
 */
package com.calvidor.ws.model;

import com.calvidor.model.BillingGroupType;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ProductPlanModel implements KvmSerializable, Serializable {

	/**
	 * These fields are package-private, so code in the same package can assign them without going
	 * through the setters.
	 */
	String expiry;

	String code;
	String name;
	String autorenewal;

	private int id;
	private int limit;
	String nameText;
	String denomination;
	String pending;
	double amount;
	String isBundle;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getExpiry() {
		return expiry;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public String getAutorenewal() {
		return autorenewal;
	}

	public void setAutorenewal(String autorenewal) {
		this.autorenewal = autorenewal;
	}

	public ProductPlanModel(SoapObject detail) {

		// The id attribute is read without a presence check and must hold an integer.
		this.setId(Integer.parseInt(detail.getAttribute("id").toString()));

		if (detail.hasProperty("expiry")) {
			// A pending plan's empty expiry arrives as "anyType{}"; the screens look for "".
			this.setExpiry(detail.getProperty("expiry").toString().replace("anyType{}", ""));
		}

		if (detail.hasProperty("code")) {
			this.setCode(detail.getProperty("code").toString());
		}

		if (detail.hasProperty("partition_incl_text")) {
			// Integer.valueOf is unboxed into the int setter, so a blank or non-integer value
			// throws.
			this.setLimit(Integer.valueOf(detail.getProperty(
					"partition_incl_text").toString()));
		}

		if (detail.hasProperty("name")) {
			this.setName(detail.getProperty("name").toString());
		}

		if (detail.hasProperty("name_text")) {
			this.setNameText(detail.getProperty("name_text").toString());
		}

		if (detail.hasProperty("denomination_text")) {
			this.setDenomination(detail.getProperty("denomination_text")
					.toString());
		}
		if (detail.hasProperty("autorenewal")) {
			this.setAutorenewal(detail.getProperty("autorenewal").toString());
		}
		if (detail.hasProperty("pending")) {
			this.setPending(detail.getProperty("pending").toString());
		}
		if (detail.hasProperty("isbundle")) {
			this.isBundle=detail.getProperty("isbundle").toString();
		}

		if (detail.hasProperty("amount")) {
			this.setAmount(Double.parseDouble(detail.getProperty("amount")
					.toString()));
		}
		// This check runs after the id is set, so it sees the parsed value; setUnlimited can still
		// change the flag afterwards.
		if (this.id == 598 || this.id == 599 || this.id == 600) {
			this.isUnlimited = true;
		}
	}

	/**
	 * Leaves every field at its default: strings null, id, limit and amount zero, and not
	 * unlimited.
	 */
	public ProductPlanModel() {

	}

	@Override
	public Object getProperty(int arg0) {
		return null;
	}

	@Override
	public int getPropertyCount() {

		return 0;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {

	}

	@Override
	public void setProperty(int index, Object value) {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getLimit() {
		// unlimited plans report a fixed cap for ONOA and TALK billing types
		BillingGroupType type = BillingGroupType.getByCode(this.getCode());
		if ((this.isUnlimited)
				&& (type == BillingGroupType.ONOA || type == BillingGroupType.TALK)) {
			return 35791394;
		}
		return limit;
	}

	public void setLimit(int limit) {

		this.limit = limit;
	}

	public String getNameText() {
		return nameText;
	}

	public void setNameText(String nameText) {
		this.nameText = nameText;
	}

	public String getDenomination() {
		return denomination;
	}

	public void setDenomination(String denomination) {
		this.denomination = denomination;
	}

	public String getPending() {
		return pending;
	}

	public void setPending(String pending) {
		this.pending = pending;
	}

	/**
	 * Set only by the constructor's id check or by setUnlimited, and read by getLimit.
	 */
	private boolean isUnlimited;

	public boolean isUnlimited() {
		return isUnlimited;
	}

	public void setUnlimited(boolean isUnlimited) {
		this.isUnlimited = isUnlimited;
	}

	public Date getExipiryDate() {
		// Expects day-month-year separated by dashes; an empty expiry, such as a pending plan's,
		// fails to parse, prints the trace and returns null.
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		Date date = null;
		try {
			date = format.parse(this.getExpiry());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	public String getPrintExipiryDate() {
		SimpleDateFormat inputFormat = null;
		SimpleDateFormat outputFormat = null;
		Date expiry = null;
		String formatexpiry = null;
		try {
			// Keeps the day-month-year order and only swaps the dashes for slashes. Any parse
			// failure returns null instead of throwing.
			inputFormat = new SimpleDateFormat("dd-MM-yyyy");
			outputFormat = new SimpleDateFormat("dd/MM/yyyy");
			expiry = inputFormat.parse(this.getExpiry());
			formatexpiry = outputFormat.format(expiry);
		} catch (ParseException e) {
			e.printStackTrace();

		}
		return formatexpiry;
	}

}
