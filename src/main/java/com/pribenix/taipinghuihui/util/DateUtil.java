/*
 * Turns timestamps and date strings into short Chinese display text. converTime and timeAgo both
 * describe elapsed time relative to System.currentTimeMillis(), but with different thresholds.
 * getTimeStr renders a duration in a single unit. The format methods reformat a date string
 * through TimeUtils into another pattern, and timeCompare orders two minute-precision strings.
 */
package com.pribenix.taipinghuihui.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * 1000;
    private static final int HOUR_MILLIS = 60 * 60 * 1000;
    private static final int DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * 转换时间戳
     */
    public static String converTime(long timestamp) {
        // The gap is in whole seconds and each bound is strict, so exactly 86400 seconds reports
        // "24小时前" and 90061 reports "1天前". A future timestamp gives a negative gap and "刚刚".
        long timeGap = (System.currentTimeMillis() - timestamp) / SECOND_MILLIS;

        if (timeGap > 24 * 60 * 60) {
            return timeGap / (24 * 60 * 60) + "天前";
        }
        if (timeGap > 60 * 60) {
            return timeGap / (60 * 60) + "小时前";
        }
        if (timeGap > 60) {
            return timeGap / 60 + "分钟前";
        }
        return "刚刚";
    }

    public static String timeAgo(long time) {
        // Values below 10^12 are taken as seconds and scaled to milliseconds.
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }
        long now = System.currentTimeMillis();
        if (time > now || time < 0) {
            return "未知时间";
        }

        // Between 50 and 90 minutes the text is "1小时前", so a 75-minute gap never shows minutes; 30
        // hours gives "昨天" and 72 hours gives "3天前".
        final long diff = now - time;
        if (diff < MINUTE_MILLIS) {
            return "刚刚";
        } else if (diff < 2 * MINUTE_MILLIS) {
            return "1分钟前";
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + "分钟前";
        } else if (diff < 90 * MINUTE_MILLIS) {
            return "1小时前";
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + "小时前";
        } else if (diff < 48 * HOUR_MILLIS) {
            return "昨天";
        } else {
            return diff / DAY_MILLIS + "天前";
        }
    }

    /**
     * 时间转换：字符串(yyyy-MM-dd HH:mm:ss)转成字符串( yyyy.MM.dd)
     */
    public static String formatTaiping(String oldDate) {
        String date = "";
        // Null or empty input returns an empty string without calling TimeUtils.
        if (!TextUtils.isEmpty(oldDate)) {
            SimpleDateFormat newSdf = new SimpleDateFormat("yyyy.MM.dd");
            date = TimeUtils.milliseconds2String(
                    TimeUtils.string2Milliseconds(oldDate), newSdf);
        }
        return date;
    }

    /**
     * 时间转换：字符串(yyyy-MM-dd HH:mm:ss)转成字符串(yyyy-MM-dd)
     */
    public static String formatH(String oldDate) {
        String date = "";
        if (!TextUtils.isEmpty(oldDate)) {
            SimpleDateFormat newSdf = new SimpleDateFormat("yyyy-MM-dd");
            date = TimeUtils.milliseconds2String(
                    TimeUtils.string2Milliseconds(oldDate), newSdf);
        }
        return date;
    }

    /**
     * 时间转换：字符串(yyyy-MM-dd HH:mm:ss)转成字符串(几月几日)
     */
    public static String formatTimeMH(String oldDate) {
        String date = "";
        if (!TextUtils.isEmpty(oldDate)) {
            // Month and day are zero padded with 月 between them and no trailing 日.
            SimpleDateFormat newSdf = new SimpleDateFormat("MM月dd");
            date = TimeUtils.milliseconds2String(
                    TimeUtils.string2Milliseconds(oldDate), newSdf);
        }
        return date;
    }

    /**
     * 时间转换：字符串(yyyy-MM-dd HH:mm:ss)转成字符串(小时:分钟)
     */
    public static String formatTimeHM(String oldDate) {
        String date = "";
        if (!TextUtils.isEmpty(oldDate)) {
            SimpleDateFormat newSdf = new SimpleDateFormat("HH:mm");
            date = TimeUtils.milliseconds2String(
                    TimeUtils.string2Milliseconds(oldDate), newSdf);
        }
        return date;
    }


    public static String getTimeStr(long times) {
        Long day,hour,minute,second;
        // Days are folded back into hours and only one unit is printed. 93,600,000 ms (1 day 2
        // hours) gives "26小时", 5,400,000 ms gives "1小时" with the 30 minutes dropped, and anything
        // under a minute gives "1分钟".
        day=times/(1000*60*60*24);
        hour=(times/(60*60*1000)%24);
        minute=(times/(60*1000)%60);
        second=times/1000%60;
        StringBuilder timeb=new StringBuilder();
        if(day>0){
            hour=hour+day*24;
        }
        if(hour>0){
            timeb.append(hour+"小时");
        }else if(minute>0){
            timeb.append(minute+"分钟");
        }else if(hour==0&&minute==0){
            timeb.append("1"+"分钟");
        }
        return timeb.toString();
    }

    /**
     * 计算两个时间的大小
     * @param time1 最后一次点击的时间
     * @param time2 当前点击的时间
     * @return 返回1表示time2早于time1，2表示相等，3表示time2晚于time1，解析失败返回0
     */
    public static int timeCompare(String time1,String time2){
        // The pattern stops at minutes and parse reads only the leading text, so a seconds suffix
        // is ignored and two times in the same minute return 2. Unparseable or null input lands in
        // the catch and returns 0.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        try {
            Date dt1 = dateFormat.parse(time1);
            Date dt2 = dateFormat.parse(time2);
            if (dt2.getTime() < dt1.getTime()) {
                return 1;
            } else if (dt2.getTime() == dt1.getTime()) {
                return 2;
            } else if (dt2.getTime() > dt1.getTime()) {
                return 3;
            }
        } catch (Exception exception) {
        }
        return 0;
    }

}
