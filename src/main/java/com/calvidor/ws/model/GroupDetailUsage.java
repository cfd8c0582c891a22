/*
 * Carries one billing group's usage totals, usage id, date range, name, limit and increment as raw
 * strings, plus a BillingGroupType, all set and read through plain accessors. No value is parsed
 * or checked here, so numeric fields such as seconds or totalcost keep whatever text the setter
 * received, and callers must convert them themselves.
 */
package com.calvidor.ws.model;

import com.calvidor.model.BillingGroupType;

public class GroupDetailUsage {
	// numofrecords, seconds, totalcost, data_in_kb
	// usageid startdate finishdate name
	String numofrecords, seconds, totalcost, data_in_kb, usageid,
			startdate, finishdate, limit, name, increment;

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getIncrement() {
		return increment;
	}

	public void setIncrement(String increment) {
		this.increment = increment;
	}

	/**
	 * The one typed field, not a String; it stays null until setBillingGroupType is called, and
	 * the getter then returns the same object that was passed in.
	 */
	private BillingGroupType billingGroupType;

	public String getNumofrecords() {
		return numofrecords;
	}

	public void setNumofrecords(String numofrecords) {
		this.numofrecords = numofrecords;
	}

	public String getSeconds() {
		return seconds;
	}

	public void setSeconds(String seconds) {
		this.seconds = seconds;
	}

	public String getTotalcost() {
		return totalcost;
	}

	public void setTotalcost(String totalcost) {
		this.totalcost = totalcost;
	}

	public String getData_in_kb() {
		return data_in_kb;
	}

	public void setData_in_kb(String data_in_kb) {
		this.data_in_kb = data_in_kb;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUsageid() {
		return usageid;
	}

	public void setUsageid(String usageid) {
		this.usageid = usageid;
	}

	public String getStartdate() {
		return startdate;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public String getFinishdate() {
		return finishdate;
	}

	public void setFinishdate(String finishdate) {
		this.finishdate = finishdate;
	}

	public BillingGroupType getBillingGroupType() {
		return billingGroupType;
	}

	public void setBillingGroupType(BillingGroupType billingGroupType) {
		this.billingGroupType = billingGroupType;
	}

}
