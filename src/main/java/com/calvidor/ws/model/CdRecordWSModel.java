/*
 * Holds one record's twelve fields, all kept as Strings, each with a plain getter and setter and
 * no validation or conversion.
 */
package com.calvidor.ws.model;

public class CdRecordWSModel {
	String grouptype;
	String cellular_number;
	String origin;
	String destination;
	String increment;
	String record_type;
	/**
	 * The cost is stored as text, so any arithmetic needs the caller to parse it, and an
	 * unparsable value fails only at that point.
	 */
	String calculatedcost;
	/**
	 * The duration is also plain text; this class attaches no unit or number type to it.
	 */
	String call_duration;
	String calltype;
	/**
	 * Kept as the raw text received; no date parsing happens in this class.
	 */
	String starttime;
	/**
	 * invoiced and invoiceno are independent fields, and nothing here keeps them consistent with
	 * each other.
	 */
	String invoiced;	
	String invoiceno;	

	public String getGrouptype() {
		return grouptype;
	}

	/**
	 * Every setter stores its argument unchanged, including null or empty strings.
	 */
	public void setGrouptype(String grouptype) {
		this.grouptype = grouptype;
	}

	public String getCellular_number() {
		return cellular_number;
	}

	public void setCellular_number(String cellular_number) {
		this.cellular_number = cellular_number;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getIncrement() {
		return increment;
	}

	public void setIncrement(String increment) {
		this.increment = increment;
	}

	public String getRecord_type() {
		return record_type;
	}

	public void setRecord_type(String record_type) {
		this.record_type = record_type;
	}

	public String getCalculatedcost() {
		return calculatedcost;
	}

	public void setCalculatedcost(String calculatedcost) {
		this.calculatedcost = calculatedcost;
	}

	public String getCall_duration() {
		return call_duration;
	}

	public void setCall_duration(String call_duration) {
		this.call_duration = call_duration;
	}

	public String getCalltype() {
		return calltype;
	}

	public void setCalltype(String calltype) {
		this.calltype = calltype;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getInvoiced() {
		return invoiced;
	}

	public void setInvoiced(String invoiced) {
		this.invoiced = invoiced;
	}

	public String getInvoiceno() {
		return invoiceno;
	}

	public void setInvoiceno(String invoiceno) {
		this.invoiceno = invoiceno;
	}	
}
