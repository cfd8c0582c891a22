/*
 * Mutable row of usage detail for one friend's phone. It holds identity fields, a group type kept
 * as a raw string, and counts of records, seconds, data in kilobytes and total cost. No field is
 * derived from another, and each getter returns exactly what its setter stored.
 */
package com.calvidor.model;

public class ItemDetailUsageModel {
	/**
	 * This is an int, while Friend holds a long id, so copying a Friend id here needs a narrowing
	 * cast.
	 */
	int friendId;
	String firstname;
	String lastname;
	String phonenumber;
	String grouptype;
	long phoneid;
	String increment;
	long numofrecords;
	long seconds;
	double data_in_kb;
	public int getFriendId() {
		return friendId;
	}
	public void setFriendId(int friendId) {
		this.friendId = friendId;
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
	public String getPhonenumber() {
		return phonenumber;
	}
	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}
	public String getGrouptype() {
		return grouptype;
	}
	public void setGrouptype(String grouptype) {
		this.grouptype = grouptype;
	}
	public long getPhoneid() {
		return phoneid;
	}
	public void setPhoneid(long phoneid) {
		this.phoneid = phoneid;
	}
	public String getIncrement() {
		return increment;
	}
	public void setIncrement(String increment) {
		this.increment = increment;
	}
	public long getNumofrecords() {
		return numofrecords;
	}
	public void setNumofrecords(long numofrecords) {
		this.numofrecords = numofrecords;
	}
	public long getSeconds() {
		return seconds;
	}
	public void setSeconds(long seconds) {
		this.seconds = seconds;
	}
	public double getTotalcost() {
		return totalcost;
	}
	public void setTotalcost(double totalcost) {
		this.totalcost = totalcost;
	}
	/**
	 * Declared after its accessors, and defaults to 0.0 like data_in_kb.
	 */
	double totalcost;
	public double getData_in_kb() {
		return data_in_kb;
	}
	public void setData_in_kb(double data_in_kb) {
		this.data_in_kb = data_in_kb;
	}
}
