package com.calvidor.ws.model;

import static org.junit.Assert.assertEquals;

import com.calvidor.model.PeriodModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;

public class BillingPeriodTest {

    private static String day(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    private static ArrayList<PeriodModel> periods(int billDay) {
        ClientModel client = new ClientModel();
        client.setBillDay(billDay);
        return client.getAllPeriods(2);
    }

    @Test
    public void theCurrentPeriodIsNumbered12AndRunsAMonthFromTheLastBillDayBeforeToday() {
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);
        // A bill day of today has not passed yet: the period began a month ago and ends
        // yesterday. Past the 28th, a bill day of the 28th has passed: it began this month.
        int billDay = Math.min(day, 28);
        Calendar start = (Calendar) today.clone();
        if (billDay == day) {
            start.add(Calendar.MONTH, -1);
        } else {
            start.set(Calendar.DAY_OF_MONTH, billDay);
        }
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.DAY_OF_MONTH, -1);
        ArrayList<PeriodModel> periods = periods(billDay);
        assertEquals(12, periods.get(0).getId());
        assertEquals(day(start), periods.get(0).getStartDate());
        assertEquals(day(end), periods.get(0).getEndDate());
        assertEquals(11, periods.get(1).getId());
        start.add(Calendar.MONTH, -1);
        assertEquals(day(start), periods.get(1).getStartDate());
    }

    @Test
    public void onceTheBillDayHasPassedThePeriodStartsThisMonth() {
        Calendar today = Calendar.getInstance();
        Calendar start = (Calendar) today.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        int billDay = today.get(Calendar.DAY_OF_MONTH) > 1 ? 1 : 0;
        if (billDay == 0) {
            // On the 1st, a bill day of 0 counts as the 1st, which is today: last month's period.
            start.add(Calendar.MONTH, -1);
        }
        assertEquals(day(start), periods(billDay).get(0).getStartDate());
    }
}
