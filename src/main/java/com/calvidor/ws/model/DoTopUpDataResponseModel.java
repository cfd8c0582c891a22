/*
 * Holds a reply's CurrentDateTime and Result text as plain strings, set and read only through its
 * accessors, with no parsing.
 */
package com.calvidor.ws.model;

public class DoTopUpDataResponseModel {
	String CurrentDateTime;
	String Result;
	
	public String getCurrentDateTime() {
		return CurrentDateTime;
	}
	public void setCurrentDateTime(String currentDateTime) {
		CurrentDateTime = currentDateTime;
	}
	public String getResult() {
		return Result;
	}
	public void setResult(String result) {
		Result = result;
	}

}
