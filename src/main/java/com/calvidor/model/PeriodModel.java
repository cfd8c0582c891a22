/*
 * Stores the period as two Calendars and formats them only when read, so the getters always
 * produce yyyy-MM-dd text from whatever the fields hold.
 */
package com.calvidor.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * One billing period. The dates are handed to the services and screens as "yyyy-MM-dd".
 */
public class PeriodModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final String FORMAT = "yyyy-MM-dd";

	private int id;
	/**
	 * Both Calendars must be set before their getter is called, because the getter dereferences
	 * them.
	 */
	public Calendar startDate;
	public Calendar endDate;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getStartDate() {
		return new SimpleDateFormat(FORMAT).format(startDate.getTime());
	}

	public void setStartDate(Calendar startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return new SimpleDateFormat(FORMAT).format(endDate.getTime());
	}

	public void setEndDate(Calendar endDate) {
		this.endDate = endDate;
	}
}
