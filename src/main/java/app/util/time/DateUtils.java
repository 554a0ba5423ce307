/*
 * Turns dates into chat-style labels and fixed-pattern strings, and parses server time strings by
 * trying several patterns. formatDateTime compares a date's year and day of year with now's in the
 * default time zone and picks a time-only, "yesterday", month-day or full-date label. The parse
 * methods return null, or -1 for timestamps, instead of throwing.
 */
package app.util.time;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.digitalexpo.base.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final long MILLIS_PER_MINUTE = 60L * 1000;
    private static final long MILLIS_PER_HOUR = 60L * 60 * 1000;
    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;
    private static final long MILLIS_PER_31_DAYS = MILLIS_PER_DAY * 31;
    private static final long MILLIS_PER_372_DAYS = MILLIS_PER_DAY * 372;



    public  static String formatDate(Context context, Date date){
       return formatDateTime(context,date,true);
    }

    public static String formatDateTime(Context context, Date date, boolean showTime) {
        if (date == null) return null;
        String dateStr = null;
        String timeStr = null;
        Calendar now = Calendar.getInstance();
        int nowDay = now.get(Calendar.DAY_OF_YEAR);   // 1 ~ 365/366
        int nowYear = now.get(Calendar.YEAR);

        Calendar day = Calendar.getInstance();
        day.setTime(date);
        int dayYear = day.get(Calendar.YEAR);
        //获取该日期是这一年的第几天
        int dayDay = day.get(Calendar.DAY_OF_YEAR);
        int dayMinute = day.get(Calendar.MINUTE);
        int dayHour = day.get(Calendar.HOUR_OF_DAY);
        // Zero-pads both parts, so hour 9 and minute 5 become "09:05".
        if (dayHour >= 10) {
            timeStr = dayHour + ":";
        } else {
            timeStr = "0" + dayHour + ":";
        }
        if (dayMinute >= 10) {
            timeStr += dayMinute;
        } else {
            timeStr += "0" + dayMinute;
        }
        day.get(Calendar.DAY_OF_WEEK);
        // Same day returns only the time, whatever showTime says.
        if (nowDay == dayDay && nowYear == dayYear) {
            return timeStr;
        } else if (nowDay - dayDay == 1 && nowYear == dayYear) {
            dateStr = context.getString(R.string.im_yesterday);
        } else if (nowDay - dayDay > 1 && nowYear == dayYear) {
            dateStr = (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        } else {
            dateStr = dayYear + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        }
        if (showTime) {
            dateStr += " " + timeStr;
        }
        return dateStr;
    }

    /**
     * Tried longest first, because SimpleDateFormat.parse accepts a matching prefix: "yyyy-MM-dd"
     * alone would accept a full timestamp and drop its time.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * 格式化为 “yyyy-MM-dd”
     */
    public static String format(Date date) {
        // A fresh formatter per call, so no SimpleDateFormat instance is shared between threads.
        return format(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    /**
     * date 为 null 时为 ""
     */
    public static String format(Date date, SimpleDateFormat format) {
        // The supplied format must be non-null when date is non-null.
        return date == null ? "" : format.format(date);
    }

    public static String formatDate(Date date, SimpleDateFormat format) {
        return format(date, format);
    }

    public static String formatMillis(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * 按服务端的几种时间写法解析，失败时为 null
     */
    public static Date parseDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        for (String pattern : PATTERNS) {
            Date date = parseDate(time, new SimpleDateFormat(pattern, Locale.getDefault()));
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * 失败时为 null
     */
    public static Date parseDate(String time, SimpleDateFormat format) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // Surrounding whitespace is trimmed before parsing.
            return format.parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDateTime(String time) {
        return parseDate(time);
    }

    /**
     * 毫秒数字符串或日期字符串转为毫秒，失败时为 -1
     */
    public static long parseTimestamp(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        // Digit-only input is read as epoch millis; one too long for a long throws and returns -1,
        // and a leading minus sign is not a digit, so such input goes to date parsing.
        if (TextUtils.isDigitsOnly(time.trim())) {
            try {
                return Long.parseLong(time.trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        Date date = parseDate(time);
        return date == null ? -1 : date.getTime();
    }
}
