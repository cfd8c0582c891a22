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
    public void onTheBillDayTheCurrentPeriodStillEndsYesterday() {
        Calendar today = Calendar.getInstance();
        ArrayList<PeriodModel> periods = periods(today.get(Calendar.DAY_OF_MONTH));
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar monthAgo = (Calendar) today.clone();
        monthAgo.add(Calendar.MONTH, -1);
        assertEquals(12, periods.get(0).getId());
        assertEquals(day(monthAgo), periods.get(0).getStartDate());
        assertEquals(day(yesterday), periods.get(0).getEndDate());
        assertEquals(11, periods.get(1).getId());
        monthAgo.add(Calendar.MONTH, -1);
        assertEquals(day(monthAgo), periods.get(1).getStartDate());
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
