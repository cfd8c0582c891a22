/*
 * Holds one payment card's details as plain strings, with getters and setters only and no checks
 * on any value. It implements Serializable, so a card can be put in an intent or bundle.
 */
package com.calvidor.model;

import java.io.Serializable;

public class CreditCard implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cardNumber;
	private String nameOnTheCard;
	private String ccv;
	private String cardType;
	/**
	 * Month and year are free text with no range check, so whatever format the caller sets is
	 * returned unchanged.
	 */
	private String expireMonth;
	private String expireYear;

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getNameOnTheCard() {
		return nameOnTheCard;
	}

	public void setNameOnTheCard(String nameOnTheCard) {
		this.nameOnTheCard = nameOnTheCard;
	}

	public String getCcv() {
		return ccv;
	}

	public void setCcv(String ccv) {
		this.ccv = ccv;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getExpireMonth() {
		return expireMonth;
	}

	public void setExpireMonth(String expireMonth) {
		this.expireMonth = expireMonth;
	}

	public String getExpireYear() {
		return expireYear;
	}

	public void setExpireYear(String expireYear) {
		this.expireYear = expireYear;
	}
}
