/*
 * Millisecond conversion constants as ints, plus a marker annotation.
 */
package app.util.time;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TimeConstants {

    public static final int UNIT = 1;

    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    public static final int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    /**
     * 24 × 3,600,000 = 86,400,000 still fits in an int; multiplying it by about 25 or more days
     * would overflow.
     */
    public static final int MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;


    /**
     * SOURCE retention means the annotation is not kept in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Source {
    }

}
