/*
 * Formats a message time for a conversation list relative to the current moment. The same day
 * gives only the time; the previous day of the same year gives a localized yesterday label;
 * earlier days that year give month-day; anything else gives year-month-day. The time can
 * optionally follow the date part after a space.
 */
package com.alibaba.digitalexpo.base.utils.date;

import com.alibaba.digitalexpo.base.R;
import com.alibaba.digitalexpo.base.utils.view.ResUtil;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {
    /**
     * Millisecond spans, with a month counted as 31 days and a year as 12 such months.
     */
    private static final long MINUTE = 1 * 60 * 1000;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 31 * DAY;
    private static final long YEAR = 12 * MONTH;

    /**
     * func:会话列表时间格式化
     *
     * @return String
     */
    public static String getTimeFormatText(Date date) {
        return getTimeFormatText(date, true);
    }


    /**
     * func:会话列表时间格式化
     *
     * @param date
     * @param withDate 是否包含日期
     * @return
     */
    public static String getTimeFormatText(Date date, boolean withDate) {
        if (date == null) {
            return null;
        }
        String timeFormatText = null;
        // Today's day-of-year and year must be read before setTime reuses the same Calendar for
        // the message date.
        Calendar calendar = Calendar.getInstance();
        //今天
        int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        //今年
        int currentYear = calendar.get(Calendar.YEAR);

        //消息发送时间
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        //分
        int minute = calendar.get(Calendar.MINUTE);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);


        String hour = "";
        String min = "";
        // Zero-pads hours and minutes, so 9:07 renders as 09:07.
        if (hourOfDay < 10) {
            hour = "0" + hourOfDay + ":";
        } else {
            hour = hourOfDay + ":";
        }
        if (minute < 10) {
            min = "0" + minute;
        } else {
            min = minute + "";
        }

        timeFormatText = hour + min;
        //周
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);


        //今天
        //昨天
        //1-7
        //今年
        //其他

        if (currentDayOfYear == dayOfYear && currentYear == year) {
            return timeFormatText;
        }
        String dateText;
        // Compares day numbers only within one year. So the last day of the previous year, viewed
        // on the first day of a new year, falls through to the full-date branch, and so does any
        // later date in the current year.
        if ((currentDayOfYear - dayOfYear) == 1 && currentYear == year) {
            dateText = ResUtil.getString(R.string.im_yesterday);
        } else if (currentDayOfYear - dayOfYear > 1 && currentYear == year) {
            // Calendar months are zero-based, hence the +1; month 3, day 5 gives "3-5" with no
            // padding.
            dateText = (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            dateText = year + "-" +
                    (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        }
        if (withDate) {
            dateText += " " + timeFormatText;
        }
        return dateText;
    }
}
