/*
 * Plain holder of five string fields with getters and setters. Nothing is parsed or checked, so
 * each value, currentDateTime included, stays the text it was given and is null until set.
 */
package com.calvidor.ws.model;

public class AddPartitionDataResponseModel {
	private String result;
	private String source;
	private String thisPartitionId;
	private String currentDateTime;
	private String sessionVar;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getThisPartitionId() {
		return thisPartitionId;
	}

	public void setThisPartitionId(String thisPartitionId) {
		this.thisPartitionId = thisPartitionId;
	}

	public String getCurrentDateTime() {
		return currentDateTime;
	}

	public void setCurrentDateTime(String currentDateTime) {
		this.currentDateTime = currentDateTime;
	}

	public String getSessionVar() {
		return sessionVar;
	}

	public void setSessionVar(String sessionVar) {
		this.sessionVar = sessionVar;
	}
}
