/*
 * Holds one phone number with a state and its description as three independent strings. Nothing
 * checks that stateDescription matches state, and every field is null until set.
 */
package com.calvidor.ws.model;

public class ItemGeneratebulkNumberModle {
	private String phonenum;
	private String state;
	private String stateDescription;

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStateDescription() {
		return stateDescription;
	}

	public void setStateDescription(String stateDescription) {
		this.stateDescription = stateDescription;
	}
}
