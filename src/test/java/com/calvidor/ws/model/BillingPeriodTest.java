/*
 * Checks the billing periods that ClientModel.getAllPeriods builds from a bill day, with today as
 * the reference. The first entry is the current period, numbered 12, and the next is numbered 11,
 * starting a month earlier. Expected dates come from Calendar arithmetic on today and are compared
 * as yyyy-MM-dd strings.
 */
package com.calvidor.ws.model;

import static org.junit.Assert.assertEquals;

import com.calvidor.model.PeriodModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;

public class BillingPeriodTest {

    /**
     * Formatting to the day drops the time of day, so two calendars set to the same date produce
     * equal strings.
     */
    private static String day(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    private static ArrayList<PeriodModel> periods(int billDay) {
        ClientModel client = new ClientModel();
        client.setBillDay(billDay);
        // The tests read only the first two entries of the list.
        return client.getAllPeriods(2);
    }

    @Test
    public void onItsBillDayThePeriodStartsTodayNumbered12AndEarlierOnesAMonthApart() {
        Calendar start = Calendar.getInstance();
        // The clone keeps start at today while end moves. For example, a bill day of the 15th
        // gives a period from the 15th to the 14th of the next month.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.DAY_OF_MONTH, -1);
        ArrayList<PeriodModel> periods = periods(start.get(Calendar.DAY_OF_MONTH));
        assertEquals(12, periods.get(0).getId());
        assertEquals(day(start), periods.get(0).getStartDate());
        assertEquals(day(end), periods.get(0).getEndDate());
        assertEquals(11, periods.get(1).getId());
        // start is reused here, moved back one month, as the expected start of the earlier period.
        start.add(Calendar.MONTH, -1);
        assertEquals(day(start), periods.get(1).getStartDate());
    }

    @Test
    public void aBillDayOf0CountsAsThe1st() {
        Calendar start = Calendar.getInstance();
        // A bill day of 0 is expected to give a period that starts on the 1st of the current
        // month.
        start.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(day(start), periods(0).get(0).getStartDate());
    }
}
