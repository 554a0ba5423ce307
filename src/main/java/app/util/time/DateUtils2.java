package app.util.time;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期解析与格式化。服务端时间为 “yyyy-MM-dd HH:mm:ss”，也接受只到分钟或只有日期的写法。
 */
public final class DateUtils2 {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private DateUtils2() {
    }

    /**
     * 格式化为 “yyyy-MM-dd”
     */
    public static String format(Date date) {
        return format(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    /**
     * date 为 null 时为 ""
     */
    public static String format(Date date, SimpleDateFormat format) {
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
