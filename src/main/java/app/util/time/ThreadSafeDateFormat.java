/*
 * Formats dates with two fixed patterns, keeping one lazily created SimpleDateFormat per pattern
 * per thread in a ThreadLocal so no instance is shared across threads.
 */
package app.util.time;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ThreadSafeDateFormat {

    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * Hour bucket: four-digit year, month and day, an underscore, then the 24-hour hour.
     */
    private static final String HOUR_PATTERN = "yyyyMMdd_HH";
    private static final ThreadLocal<DateFormat> FULL_FORMAT = new ThreadLocal<>();
    private static final ThreadLocal<DateFormat> HOUR_FORMAT = new ThreadLocal<>();

    public static String currentHour() {
        return formatHour(new Date());
    }

    public static String currentDateTime() {
        return formatDateTime(new Date());
    }

    public static String formatHour(final Date date) {
        DateFormat ins = HOUR_FORMAT.get();
        // The first call on each thread builds and stores the formatter with the locale current at
        // that moment; later calls on that thread reuse it.
        if (ins == null) {
            ins = new SimpleDateFormat(HOUR_PATTERN, Locale.getDefault());
            HOUR_FORMAT.set(ins);
        }
        return ins.format(date);
    }

    public static String formatDateTime(final Date date) {
        DateFormat ins = FULL_FORMAT.get();
        if (ins == null) {
            ins = new SimpleDateFormat(FULL_PATTERN, Locale.getDefault());
            FULL_FORMAT.set(ins);
        }
        return ins.format(date);
    }
}
