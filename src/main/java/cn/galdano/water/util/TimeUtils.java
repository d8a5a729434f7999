package cn.galdano.water.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String getCurrentTime(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /**
     * 今天加 days 天(负数为之前)的日期，按 pattern 格式化，如 getBeforeTime(-4, "dd")。
     */
    public static String getBeforeTime(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTimeInMillis(), pattern);
    }

    /**
     * 毫秒时间戳按 pattern 格式化。
     */
    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 从开始时间("yyyy-MM-dd HH:mm:ss")到现在经过的小时数；时间无法解析时为 0。
     */
    public static double calculateTime(String startTime) {
        try {
            Date start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(startTime);
            return (System.currentTimeMillis() - start.getTime()) / 3600000.0;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
