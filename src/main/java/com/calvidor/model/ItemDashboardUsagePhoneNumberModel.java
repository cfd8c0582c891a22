/*
 * A mutable holder for an id, a phone number and its type, each set and read through plain
 * accessors that do no checks.
 */
package com.calvidor.model;

public class ItemDashboardUsagePhoneNumberModel {
	/**
	 * Reads as 0 until setId is called, and both strings read as null until set.
	 */
	private int id;
	private String phoneNumber;
	private String phoneType;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
}
