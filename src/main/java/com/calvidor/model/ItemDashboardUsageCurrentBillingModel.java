/*
 * Holds one billing period: its own id, the id of a phone number, and its start and end dates as
 * unparsed strings, with plain accessors.
 */
package com.calvidor.model;

public class ItemDashboardUsageCurrentBillingModel {
	private int id;
	private int phoneNumberId;
	private String startDate;
	private String endDate;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPhoneNumberId() {
		return phoneNumberId;
	}

	public void setPhoneNumberId(int phoneNumberId) {
		this.phoneNumberId = phoneNumberId;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
