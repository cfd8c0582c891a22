/*
 * Holds one client's usage over a date range: who the client is, a billing day, start and finish
 * dates, a usage count and a list of CdRecordWSModel entries. Each field is set on its own through
 * its setter, and nothing ties them together. In particular, usageCount is stored as given and is
 * never derived from the size of cdrecord.
 */
package com.calvidor.ws.model;

import java.util.ArrayList;

public class ItemCallLogWSModel {
	private int clientid;
	private String firstname;
	private String lastname;
	private String company;
	/**
	 * Stays 0 when never set, as do clientid and usageCount.
	 */
	private int billday;
	/**
	 * Both dates are kept as text with no format check.
	 */
	private String start_date;
	private String finish_date;
	private int usageCount;
	private String session_var;
	private ArrayList<CdRecordWSModel> cdrecord;

	public int getClientid() {
		return clientid;
	}

	public void setClientid(int clientid) {
		this.clientid = clientid;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public int getBillday() {
		return billday;
	}

	public void setBillday(int billday) {
		this.billday = billday;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getFinish_date() {
		return finish_date;
	}

	public void setFinish_date(String finish_date) {
		this.finish_date = finish_date;
	}

	public int getUsageCount() {
		return usageCount;
	}

	public void setUsageCount(int usageCount) {
		this.usageCount = usageCount;
	}

	public String getSession_var() {
		return session_var;
	}

	public void setSession_var(String session_var) {
		this.session_var = session_var;
	}

	/**
	 * Returns the list itself, so a caller's changes show in this object; the list is null until
	 * setCdrecord is called.
	 */
	public ArrayList<CdRecordWSModel> getCdrecord() {
		return cdrecord;
	}

	public void setCdrecord(ArrayList<CdRecordWSModel> cdrecord) {
		this.cdrecord = cdrecord;
	}
}
