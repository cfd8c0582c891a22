/*
 * Plain mutable holder of eight values: five strings, two ints and a double amount, each read and
 * written through a getter and setter with no checks or conversion.
 */
package com.calvidor.ws.model;

public class BoltonsDataResponseModel {

	String productPlanId;
	String planCode;
	String usageId;
	String productName;
	String increment;
	/**
	 * Unset ints stay 0 and the amount stays 0.0, so a stored zero cannot be told apart from a
	 * value never set. Unset strings stay null.
	 */
	int productType;
	int partitionInc;
	double amount;
	
	public String getProductPlanId() {
		return productPlanId;
	}
	public void setProductPlanId(String productPlanId) {
		this.productPlanId = productPlanId;
	}
	public String getPlanCode() {
		return planCode;
	}
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
	public String getUsageId() {
		return usageId;
	}
	public void setUsageId(String usageId) {
		this.usageId = usageId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getIncrement() {
		return increment;
	}
	public void setIncrement(String increment) {
		this.increment = increment;
	}
	public int getProductType() {
		return productType;
	}
	public void setProductType(int productType) {
		this.productType = productType;
	}
	public int getPartitionInc() {
		return partitionInc;
	}
	public void setPartitionInc(int partitionInc) {
		this.partitionInc = partitionInc;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
}
