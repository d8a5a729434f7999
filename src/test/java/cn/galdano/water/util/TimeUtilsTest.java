package cn.galdano.water.util;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/**
 * The day labels of the home charts, the default history range and the patrol's elapsed hours.
 */
public class TimeUtilsTest {
    private static String fmt(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    @Test
    public void daysAreCountedFromToday() {
        // a negative count goes back: -15 is the start of the default history range
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -15);
        assertEquals(fmt("yyyy-MM-dd", cal.getTime()), TimeUtils.getBeforeTime(-15, "yyyy-MM-dd"));
    }

    @Test
    public void elapsedHoursSinceStart() {
        String start = fmt("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis() - 90 * 60 * 1000));
        assertEquals(1.5, TimeUtils.calculateTime(start), 0.01);
        // a start time in another format counts as no time at all
        assertEquals(0, TimeUtils.calculateTime("2020/01/01"), 0);
    }
}
