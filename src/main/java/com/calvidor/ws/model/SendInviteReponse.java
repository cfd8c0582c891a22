/*
 * Holds a result, two message texts and currentday as strings. They are read through getters, and
 * set one by one or all together through setInviteDataResponse.
 */
package com.calvidor.ws.model;

public class SendInviteReponse {
	private String result;
	private String message1;
	private String message2;
	private String currentday;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getMessage1() {
		return message1;
	}

	public void setMessage1(String message1) {
		this.message1 = message1;
	}

	public String getMessage2() {
		return message2;
	}

	public void setMessage2(String message2) {
		this.message2 = message2;
	}

	public String getCurrentday() {
		return currentday;
	}

	public void setCurrentday(String currentday) {
		this.currentday = currentday;
	}

	/**
	 * Copies the reply's fields into this object.
	 */
	public void setInviteDataResponse(SendInviteReponse other) {
		// Every field is overwritten, nulls included, so an incomplete reply clears what was held;
		// a null argument throws NullPointerException.
		this.result = other.result;
		this.message1 = other.message1;
		this.message2 = other.message2;
		this.currentday = other.currentday;
	}
}
