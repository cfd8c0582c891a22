/*
 * Holds a reply's CurrentDateTime and Message text as plain strings, set and read only through its
 * accessors, with no parsing.
 */
package com.calvidor.ws.model;

public class EditServiceEnableAutoPaidDataResponseModel {
	
	String CurrentDateTime;
	String Message;
	
	public String getCurrentDateTime() {
		return CurrentDateTime;
	}
	public void setCurrentDateTime(String currentDateTime) {
		CurrentDateTime = currentDateTime;
	}
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}

}
