/*
 * Serializable friend record that can be built empty, from explicit values, or from a ksoap2
 * SoapObject. getName picks the best available label for display. compareTo orders friends by that
 * label, so sorting a list sorts by shown name in case-sensitive String order.
 */
package com.calvidor.model;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

public class Friend implements Serializable , Comparable<Friend>{
	private static final long serialVersionUID = 1L;
	public Friend(){
		
	}
	/**
	 * The text of the "id" attribute must parse as an int, or Integer.valueOf throws
	 * NumberFormatException; ids beyond int range fail even though friendId is a long. When both
	 * first_name and firstname are present, the later firstname check wins, and the same holds for
	 * last names.
	 */
	public Friend(SoapObject soapObj){
		this.friendId=Integer.valueOf(soapObj.getAttribute("id").toString());
		if (soapObj.hasProperty("fb_id")) {
			this.setFacebookId(soapObj.getProperty("fb_id").toString());
		}
		if (soapObj.hasProperty("first_name")) this.firstName= soapObj.getProperty("first_name").toString();
		if (soapObj.hasProperty("last_name") )this.lastName=soapObj.getProperty("last_name").toString();
		if (soapObj.hasProperty("firstname") )this.firstName=soapObj.getProperty("firstname").toString();
		if (soapObj.hasProperty("lastname") )this.lastName=soapObj.getProperty("lastname").toString();
		
		if (soapObj.hasProperty("relationship_name")) this.relationship_name= soapObj.getProperty("relationship_name").toString();
		if(soapObj.hasProperty("main_phone"))this.phonenumber=soapObj.getProperty("main_phone").toString();
		// Every friend read from SOAP is marked connected. isPending, isCheck and friendTypeId
		// keep their defaults of null, null and 0.
		this.connected=true;
		
		
	}
	/**
	 * Null Boolean arguments are stored as they are.
	 */
	public Friend(long friendId,Boolean connected,int friendtype,String firstName,String lastName, String phonenumber,Boolean ispending){
		this.friendId=friendId;
		this.connected=connected;
		this.friendTypeId=friendtype;
		this.firstName=firstName;
		this.lastName=lastName;
		this.phonenumber=phonenumber;
		this.isPending=ispending;
	}
	long friendId;
	/**
	 * These are Boolean wrappers, so unboxing connected, isPending or isCheck while it is null
	 * throws NullPointerException; objects from the no-arg constructor start with all three null.
	 */
	Boolean connected;
	int friendTypeId;
	String firstName;
	String lastName;
	String phonenumber;
	private String facebookId;
	Boolean isPending;
	public long getFriendId() {
		return friendId;
	}
	public void setFriendId(long friendId) {
		this.friendId = friendId;
	}
	public Boolean getConnected() {
		return connected;
	}
	public void setConnected(Boolean connected) {
		this.connected = connected;
	}
	public int getFriendTypeId() {
		return friendTypeId;
	}
	public void setFriendTypeId(int friendTypeId) {
		this.friendTypeId = friendTypeId;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getPhonenumber() {
		return phonenumber;
	}
	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}
	public Boolean getIsPending() {
		return isPending;
	}
	public void setIsPending(Boolean isPending) {
		this.isPending = isPending;
	}
	
	Boolean isCheck;
	public Boolean getIsCheck() {
		return isCheck;
	}
	public void setIsCheck(Boolean isCheck) {
		this.isCheck = isCheck;
	}
	String emailAddress;
	public String getEmailAddress() {
		return emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	String displayName;
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	String relationship_name;
	public String getRelationship_name() {
		return relationship_name;
	}
	public void setRelationship_name(String relationship_name) {
		this.relationship_name = relationship_name;
	}
	long clientID;
	public long getClientID() {
		return clientID;
	}
	public void setClientID(long clientID) {
		this.clientID = clientID;
	}
	
	public String getFacebookId() {
		return facebookId;
	}
	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}

	/**
	 * Never returns null. A display name is skipped when empty or the literal "anyType{}". Then
	 * first name with any last name, then email, then "No Name".
	 */
	public String getName(){
		// For example, displayName "anyType{}" with firstName "Jo" and lastName null gives "Jo",
		// while lastName "Ng" gives "Jo Ng". An empty lastName still adds a trailing space.
		if (getDisplayName() != null && !getDisplayName().equals("") && !getDisplayName().equals("anyType{}")) {
			return getDisplayName();
		}else if (getFirstName() != null && !getFirstName().equals("")) {
			return getFirstName()+(getLastName() != null ? " "+getLastName() : "");
		}else if (getEmailAddress() != null && !getEmailAddress().equals("")) {
			return getEmailAddress();
		}else{
			return "No Name";
		}
	}

	@Override
	public int compareTo(Friend another) {
		// getName never returns null, so this try only matters for a null argument. In that case
		// another.getName() throws, the trace is printed, and the friends compare as equal (0).
		int result = 0;
		try {
			result = getName().compareTo(another.getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
