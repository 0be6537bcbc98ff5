package app.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers for the server's time strings ("yyyy-MM-dd HH:mm:ss", sometimes without
 * seconds or without the time). Text that cannot be parsed gives null, -1 or "" rather than an
 * exception, except in {@link #parseTime(String)}.
 */
public class DateFormatter {

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** The server's time format; shared, so only for use on the main thread. */
    public static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    public static final DateFormat DATE_FORMAT = DEFAULT_FORMAT;

    private static final String[] PATTERNS = {DEFAULT_PATTERN, "yyyy-MM-dd HH:mm", DATE_PATTERN,
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyy.MM.dd HH:mm", "yyyy.MM.dd"};

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateFormatter() {
    }

    public static Date now() {
        return new Date();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** Parses with the first of the known server patterns that fits; null when none does. */
    public static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String text = time.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /** Parses with the given format; null when the text does not fit it. */
    public static Date parse(String time, DateFormat format) {
        if (TextUtils.isEmpty(time) || format == null) {
            return null;
        }
        try {
            synchronized (format) {
                return format.parse(time.trim());
            }
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String time) {
        return parse(time);
    }

    /** Milliseconds since the epoch, or -1 when the text cannot be parsed. */
    public static long parseMillis(String time) {
        Date date = parse(time);
        return date == null ? -1 : date.getTime();
    }

    public static long toMillis(String time) {
        return parseMillis(time);
    }

    public static long stringToMillis(String time, String pattern) {
        Date date = parse(time, new SimpleDateFormat(pattern, Locale.getDefault()));
        return date == null ? -1 : date.getTime();
    }

    /**
     * Milliseconds since the epoch.
     *
     * @throws IllegalArgumentException when the text cannot be parsed
     */
    public static long parseTime(String time) {
        Date date = parse(time);
        if (date == null) {
            throw new IllegalArgumentException("unparseable time: " + time);
        }
        return date.getTime();
    }

    /** Time from now until the given time, in units of unit milliseconds (1000 gives seconds). */
    public static long parseSeconds(String time, long unit) {
        return (parseTime(time) - System.currentTimeMillis()) / unit;
    }

    /**
     * Distance between two times, in units of unit milliseconds; the order of the two does not
     * matter. Each is parsed with format, or with the known patterns when it does not fit.
     */
    public static long getTimeSpan(String time1, String time2, long unit, DateFormat format) {
        return Math.abs(millis(time1, format) - millis(time2, format)) / unit;
    }

    public static long timeDiff(String time1, String time2, long unit, DateFormat format) {
        return getTimeSpan(time1, time2, unit, format);
    }

    private static long millis(String time, DateFormat format) {
        Date date = parse(time, format);
        if (date == null) {
            date = parse(time);
        }
        return date == null ? 0 : date.getTime();
    }

    public static String format(Date date, DateFormat format) {
        if (date == null || format == null) {
            return "";
        }
        synchronized (format) {
            return format.format(date);
        }
    }

    public static String format(Date date, String pattern) {
        return format(date, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static String format(long millis, DateFormat format) {
        return format(new Date(millis), format);
    }

    /** Re-formats a server time string with the pattern; "" when it cannot be parsed. */
    public static String format(String time, String pattern) {
        return format(parse(time), pattern);
    }

    public static String formatDate(String time, String pattern) {
        return format(parse(time), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(Date date, DateFormat format) {
        return format(date, format);
    }

    public static String formatString(String time, String pattern) {
        return format(parse(time), pattern);
    }

    public static String formatMillis(long millis, DateFormat format) {
        return format(new Date(millis), format);
    }

    public static String formatTime(long millis, DateFormat format) {
        return format(new Date(millis), format);
    }

    /**
     * Publishing time as shown in lists: "刚刚", "N分钟前" or "N小时前" within a day, else the date with
     * thisYearPattern for this year's dates and otherYearPattern for older ones (empty patterns
     * mean "MM-dd" and "yyyy-MM-dd").
     */
    public static String format(String time, String thisYearPattern, String otherYearPattern) {
        Date date = parse(time);
        return date == null ? "" : relative(date.getTime(), thisYearPattern, otherYearPattern);
    }

    /** As the String form; a timestamp below 10^12 is taken as seconds. */
    public static String format(long time, String thisYearPattern, String otherYearPattern) {
        return relative(time < 1000000000000L ? time * 1000 : time, thisYearPattern, otherYearPattern);
    }

    public static String formatDate(String time, String thisYearPattern, String otherYearPattern) {
        return format(time, thisYearPattern, otherYearPattern);
    }

    public static String formatDate(long time, String thisYearPattern, String otherYearPattern) {
        return format(time, thisYearPattern, otherYearPattern);
    }

    public static String formatTime(long time, String thisYearPattern, String otherYearPattern) {
        return format(time, thisYearPattern, otherYearPattern);
    }

    private static String relative(long millis, String thisYearPattern, String otherYearPattern) {
        long diff = System.currentTimeMillis() - millis;
        if (diff >= 0 && diff < MINUTE) {
            return "刚刚";
        }
        if (diff >= 0 && diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff >= 0 && diff < DAY) {
            return diff / HOUR + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        String pattern = thisYear ? thisYearPattern : otherYearPattern;
        if (TextUtils.isEmpty(pattern)) {
            pattern = thisYear ? "MM-dd" : DATE_PATTERN;
        }
        return format(new Date(millis), pattern);
    }

    /**
     * Count-down text for a number of seconds: "HH:mm:ss", with "N天" in front from one day up;
     * "" when the time is up.
     */
    public static String formatCountdown(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String clock = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        return days > 0 ? days + "天" + clock : clock;
    }

    public static boolean isToday(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        return then.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /** Day of the week, 0 for Sunday to 6 for Saturday. */
    public static int dayOfWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
