/*
 * Pairs a partition id with a plan code, both kept as plain strings that stay null until set.
 */
package com.calvidor.ws.model;

public class MakeRecommandResponse {
	private String partitionid;
	private String planCode;

	public String getPartitionid() {
		return partitionid;
	}

	public void setPartitionid(String partitionid) {
		this.partitionid = partitionid;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
}
