/*
 * Mutable id-and-name pair for a usage type; both fields are private and reachable only through
 * the getters and setters.
 */
package com.calvidor.model;

public class ItemUsageTypeModel {
	private int usageTypeId;
	private String usageTypeName;
	public int getUsageTypeId() {
		return usageTypeId;
	}
	public void setUsageTypeId(int usageTypeId) {
		this.usageTypeId = usageTypeId;
	}
	public String getUsageTypeName() {
		return usageTypeName;
	}
	public void setUsageTypeName(String usageTypeName) {
		this.usageTypeName = usageTypeName;
	}
}
