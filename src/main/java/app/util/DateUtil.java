/*
 * Turns date-time strings into display strings and measures simple time spans. Three formatters
 * hand parsing to DateFormatter and differ only in output pattern. The others parse with
 * SimpleDateFormat and fall back to an empty string on ParseException.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static String formatDate(String ss) {
        String date = "";
        if (!TextUtils.isEmpty(ss)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            date = DateFormatter.format(DateFormatter.parse(ss), format);
        }
        return date;
    }

    public static String formatTime(String ss) {
        String date = "";
        if (!TextUtils.isEmpty(ss)) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            date = DateFormatter.format(DateFormatter.parse(ss), format);
        }
        return date;
    }

    public static String formatMonthDay(String ss) {
        String date = "";
        if (!TextUtils.isEmpty(ss)) {
            SimpleDateFormat format = new SimpleDateFormat("MM月dd");
            date = DateFormatter.format(DateFormatter.parse(ss), format);
        }
        return date;
    }

    /**
     * Parses and formats with the same "MM-dd HH:mm" pattern, which pads the fields: "3-5 9:07"
     * becomes "03-05 09:07". Empty or unparsable input gives "".
     */
    public static String formatMonthDayTime(String date){
        if (!TextUtils.isEmpty(date)) {
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("MM-dd HH:mm");
                return inputFormat.format(inputFormat.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Returns whole hours between two "yyyy-MM-dd HH:mm:ss" times, truncated, so 2 h 59 min gives
     * "2小时". An empty endTime or a parse failure gives "".
     */
    public static String hoursBetween(String startTime,String endTime) {
        StringBuilder sb = new StringBuilder();
        try {
            if (!TextUtils.isEmpty(endTime)) {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date sDate = inputFormat.parse(startTime);
                Date eDate = inputFormat.parse(endTime);
                long start = sDate.getTime();
                long end = eDate.getTime();
                // An end before the start, or before the epoch, counts as unknown rather than
                // giving a negative span.
                if (end < start||end<0) {
                    return "未知时间";
                }
                long temp = end - start;
                long hs = temp / 1000 / 60 / 60;
                sb.append(hs + "小时");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 判断时间是否超过7天
     */
    public static boolean isOverAWeek(long time) {
        long timeSplit = System.currentTimeMillis() - time;
        // Integer division drops partial days: 6.9 days gives 6, so the result is false. A future
        // time gives a negative count and is also false.
        long day = timeSplit / (24 * 60 * 60 * 1000);
        return day >= 7;
    }
}
