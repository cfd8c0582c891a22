/*
 * Mutable holder for a SIM order: plan type, number and payment detail as plain strings, plus a
 * PersonalModle for the customer details.
 */
package com.calvidor.model;

public class OrderSiMModel {
	String orderSimPlanType;
	String orderSimNumber;
	String orderSimPaymentDetail;
	/**
	 * The setter stores the reference, so later edits to that PersonalModle show through this
	 * order. The field stays null until it is set.
	 */
	PersonalModle orderSimPersonalInfor;
	public PersonalModle getOrderSimPersonalInfor() {
		return orderSimPersonalInfor;
	}
	public void setOrderSimPersonalInfor(PersonalModle orderSimPersonalInfor) {
		this.orderSimPersonalInfor = orderSimPersonalInfor;
	}
	public String getOrderSimPlanType() {
		return orderSimPlanType;
	}
	public void setOrderSimPlanType(String orderSimPlanType) {
		this.orderSimPlanType = orderSimPlanType;
	}
	public String getOrderSimNumber() {
		return orderSimNumber;
	}
	public void setOrderSimNumber(String orderSimNumber) {
		this.orderSimNumber = orderSimNumber;
	}
	public String getOrderSimPaymentDetail() {
		return orderSimPaymentDetail;
	}
	public void setOrderSimPaymentDetail(String orderSimPaymentDetail) {
		this.orderSimPaymentDetail = orderSimPaymentDetail;
	}

}
