/*
 * Pairs a usage category's numeric id with the name that CategorySpinerAdapter shows in each
 * spinner row.
 */
package com.calvidor.model;

public class ItemCategoryModle {
	private int categoryID;
	private String categoryName;

	public int getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(int categoryID) {
		this.categoryID = categoryID;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
