/*
 * Serializable, mutable record of a person's name, email and address parts: unit, number, street,
 * street type, suburb, state, postcode and a free address line. Each part is a separate string
 * with no validation or formatting. Putting a full address together is left to callers.
 */
package com.calvidor.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or renaming a
 * field changes that value, and older serialized copies then fail to deserialize with
 * InvalidClassException.
 */
public class PersonalModle implements Serializable{
	// Personal Info
	int personalID;
	String personalFirstName;
	String personalLastName;
	String personalAddress1;
	String personalStreet;
	String personalState;
	String personalSuburb;
	/**
	 * The postcode is a String, so leading zeros are kept.
	 */
	String personalPostcode;
	String personalEmail;
	String streetType;
	String streetUnit;
	public String getPersonalStreetNO() {
		return personalStreetNO;
	}
	public void setPersonalStreetNO(String personalStreetNO) {
		this.personalStreetNO = personalStreetNO;
	}
	/**
	 * Declared below its accessors; like the other fields, it is package-private and null until
	 * set.
	 */
	String personalStreetNO;

	public int getPersonalID() {
		return personalID;
	}
	public void setPersonalID(int personalID) {
		this.personalID = personalID;
	}
	public String getPersonalFirstName() {
		return personalFirstName;
	}
	public void setPersonalFirstName(String personalFirstName) {
		this.personalFirstName = personalFirstName;
	}
	public String getPersonalLastName() {
		return personalLastName;
	}
	public void setPersonalLastName(String personalLastName) {
		this.personalLastName = personalLastName;
	}
	public String getPersonalStreet() {
		return personalStreet;
	}
	public void setPersonalStreet(String personalStreet) {
		this.personalStreet = personalStreet;
	}

	public String getPersonalState() {
		return personalState;
	}
	public void setPersonalState(String personalState) {
		this.personalState = personalState;
	}
	public String getPersonalSuburb() {
		return personalSuburb;
	}
	public void setPersonalSuburb(String personalSuburb) {
		this.personalSuburb = personalSuburb;
	}
	public String getPersonalPostcode() {
		return personalPostcode;
	}
	public void setPersonalPostcode(String personalPostcode) {
		this.personalPostcode = personalPostcode;
	}
	public String getPersonalEmail() {
		return personalEmail;
	}
	public void setPersonalEmail(String personalEmail) {
		this.personalEmail = personalEmail;
	}
	public String getStreetUnit() {
		return streetUnit;
	}
	public void setStreetUnit(String streetUnit) {
		this.streetUnit = streetUnit;
	}
	public String getStreetType() {
		return streetType;
	}
	public void setStreetType(String streetType) {
		this.streetType = streetType;
	}
	public String getPersonalAddress1() {
		return personalAddress1;
	}
	public void setPersonalAddress1(String personalAddress1) {
		this.personalAddress1 = personalAddress1;
	}



}
