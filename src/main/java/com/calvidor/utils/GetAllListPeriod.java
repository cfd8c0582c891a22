/*
 * Builds twelve monthly billing periods that end at a chosen month, and parses the date strings
 * those periods produce.
 */
package com.calvidor.utils;

import com.calvidor.model.PeriodModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class GetAllListPeriod {

	/**
	 * The twelve billing periods up to the one that starts on the bill day of the given month
	 * (1-based). Ids run 1 to 12, oldest first, so id 12 is that month's period; each ends the day
	 * before the next one starts.
	 */
	public static ArrayList<PeriodModel> getAllPeriod(int billDay, int month, int year) {
		ArrayList<PeriodModel> list = new ArrayList<PeriodModel>();
		for (int id = 1; id <= 12; id++) {
			Calendar start = Calendar.getInstance();
			// clear drops the time of day, so every date sits at midnight.
			start.clear();
			// Working from day 1 of the month before moving it keeps the month step from
			// overflowing, and the bill day is applied afterwards.
			start.set(year, month - 1, 1);
			start.add(Calendar.MONTH, id - 12);
			// Caps the bill day at the month's length. For bill day 31 and month 3, period 12
			// starts on 31 March, and period 11 starts on the last day of February.
			start.set(Calendar.DAY_OF_MONTH, Math.min(billDay, start.getActualMaximum(Calendar.DAY_OF_MONTH)));
			Calendar end = Calendar.getInstance();
			end.clear();
			end.set(year, month - 1, 1);
			end.add(Calendar.MONTH, id - 11);
			end.set(Calendar.DAY_OF_MONTH, Math.min(billDay, end.getActualMaximum(Calendar.DAY_OF_MONTH)));
			// The end is the next period's start minus one day, so periods neither overlap nor
			// leave gaps. For bill day 31 and month 3, period 12 ends on 29 April because April's
			// capped start is 30 April.
			end.add(Calendar.DAY_OF_MONTH, -1);
			PeriodModel period = new PeriodModel();
			period.setId(id);
			period.setStartDate(start);
			period.setEndDate(end);
			list.add(period);
		}
		return list;
	}

	/**
	 * Parses "yyyy-MM-dd"; null when the text is not such a date.
	 */
	public static Date convertStringToDate(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
}
