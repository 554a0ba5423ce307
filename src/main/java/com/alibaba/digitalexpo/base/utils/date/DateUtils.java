/*
 * Formats dates as text in two fixed patterns: a millisecond timestamp and an hour-level stamp.
 * Each pattern keeps one SimpleDateFormat per thread, so concurrent callers never share an
 * instance. The current-time variants just format a new Date.
 */
package com.alibaba.digitalexpo.base.utils.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String timestampFormat = "yyyy-MM-dd HH:mm:ss.SSS";


    /**
     * SimpleDateFormat holds mutable state while formatting, so each thread lazily creates and
     * caches its own copy in getTsFormat instead of sharing one.
     */
    private static final ThreadLocal<DateFormat> tsThreadLocal = new ThreadLocal<>();

    /**
     * Compact date followed by an underscore and the 24-hour hour, so every time within the same
     * hour produces the same text.
     */
    private static final String rotatoFormat = "yyyyMMdd_HH";
    private static final ThreadLocal<DateFormat> rotatoThreadLocal = new ThreadLocal<>();


    /**
     * 默认为当前时间
     */
    public static String getCurrentTsFormat() {
        Date date = new Date();
        return getTsFormat(date);
    }

    /**
     * 时间戳格式化
     */
    public static String getTsFormat(Date date) {
        DateFormat _tsDF = tsThreadLocal.get();
        if (_tsDF == null) {
            _tsDF = new SimpleDateFormat(timestampFormat, Locale.getDefault());
            tsThreadLocal.set(_tsDF);
        }
        return _tsDF.format(date);
    }


    /**
     * 默认为当前时间
     */
    public static String getCurrentRotatoFormat() {
        Date date = new Date();
        return getRotatoFormat(date);
    }

    public static String getRotatoFormat(Date date) {
        DateFormat _tsDF = rotatoThreadLocal.get();
        if (_tsDF == null) {
            _tsDF = new SimpleDateFormat(rotatoFormat, Locale.getDefault());
            rotatoThreadLocal.set(_tsDF);
        }
        return _tsDF.format(date);
    }


}
