/*
 * Holds one row of a usage list, with each id kept next to its display text, plus a period date, a
 * detail and an increment string. It implements Serializable, so a row or a list of rows can be
 * put in an intent or bundle. Nothing is validated and every setter replaces its field as given.
 */
package com.calvidor.model;

import java.io.Serializable;

public class ItemDashboardUsageListModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	/**
	 * Each id pairs with the text field beside it: idType with type, idDescription with
	 * description, idCategory with category. Nothing here keeps a pair in step when only one side
	 * is set.
	 */
	private int idType;
	private String periodDate;
	private String description;
	private int idDescription;
	private String type;
	private String detail;
	private int idCategory;
	private String category;
	private String increment;

	/**
	 * No-argument form for filling the fields one setter at a time.
	 */
	public ItemDashboardUsageListModel() {
	}

	/**
	 * Sets every field except increment, which stays null until setIncrement is called.
	 */
	public ItemDashboardUsageListModel(int id, int idType, String periodDate, String description, int idDescription,
			String type, String detail, int idCategory, String category) {
		this.id = id;
		this.idType = idType;
		this.periodDate = periodDate;
		this.description = description;
		this.idDescription = idDescription;
		this.type = type;
		this.detail = detail;
		this.idCategory = idCategory;
		this.category = category;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdType() {
		return idType;
	}

	public void setIdType(int idType) {
		this.idType = idType;
	}

	public String getPeriodDate() {
		return periodDate;
	}

	public void setPeriodDate(String periodDate) {
		this.periodDate = periodDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getIdDescription() {
		return idDescription;
	}

	public void setIdDescription(int idDescription) {
		this.idDescription = idDescription;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public int getIdCategory() {
		return idCategory;
	}

	public void setIdCategory(int idCategory) {
		this.idCategory = idCategory;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getIncrement() {
		return increment;
	}

	public void setIncrement(String increment) {
		this.increment = increment;
	}
}
