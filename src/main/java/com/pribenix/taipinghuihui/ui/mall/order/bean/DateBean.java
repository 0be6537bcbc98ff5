/*
 * Builds labelled list entries for a date, an hour or a minute. The three-int constructor takes a
 * year, a 1-based month and a day, normalises an overflowing day and labels the entry 今天, 明天 or
 * MM-dd; the other constructor wraps an hour or minute and labels it with a two-digit value and
 * its unit. Fields are public and settable, and changing them afterwards does not update listItem.
 * getDayOfWeekCN maps a Calendar weekday constant to its Chinese name.
 */
package com.pribenix.taipinghuihui.ui.mall.order.bean;

import java.util.Calendar;

public class DateBean {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public String listItem;

    public DateBean(int year, int month, int day) {
        this.year = year;
        // Overflow uses the length of the given month and year.
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields so only the date set next is used, and
        // getActualMaximum then gives that month's length, leap years included.
        c.clear();
        c.set(year, month - 1, 1);
        int i = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (day > i) {
            // e.g. with 30 days, day 32 becomes month + 1, day 2; day 32 in December rolls
            // into January of the next year.
            c.set(Calendar.DATE, day);
            // The default lenient Calendar carries the extra days forward, and the normalised
            // fields are read back from it.
            this.year = c.get(Calendar.YEAR);
            this.month = c.get(Calendar.MONTH) + 1;
            this.day = c.get(Calendar.DATE);
        } else {
            this.month = month;
            this.day = day;
        }

        // The today and tomorrow tests use the raw arguments, not the normalised fields; e.g. on
        // 30 June, (year, 6, 31) is stored as 07-01 yet labelled 明天, while (year, 7, 1) gets
        // "07-01".
        if (day == Calendar.getInstance().get(Calendar.DATE) && month == Calendar.getInstance().get(Calendar.MONTH) + 1 && year == Calendar.getInstance().get(Calendar.YEAR)) {
            listItem = " 今天 ";
            return;
        }
        if (day == Calendar.getInstance().get(Calendar.DATE) + 1 && month == Calendar.getInstance().get(Calendar.MONTH) + 1 && year == Calendar.getInstance().get(Calendar.YEAR)) {
            listItem = " 明天 ";
            return;
        }
        // Uses the zero-padded normalised values, e.g. month 3, day 7 give "03-07"; hour and
        // minute stay 0 for date entries.
        listItem = String.format("%02d", this.month) + "-" + String.format("%02d", this.day);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getListItem() {
        return listItem;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setListItem(String listItem) {
        this.listItem = listItem;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * 取得星期几的中文名称
     */
    public static String getDayOfWeekCN(int dayOfWeek) {
        // Stays null for any value outside Calendar.SUNDAY to Calendar.SATURDAY.
        String dayOfWeekCn = null;
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                dayOfWeekCn = "星期日";
                break;
            case Calendar.MONDAY:
                dayOfWeekCn = "星期一";
                break;
            case Calendar.TUESDAY:
                dayOfWeekCn = "星期二";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeekCn = "星期三";
                break;
            case Calendar.THURSDAY:
                dayOfWeekCn = "星期四";
                break;
            case Calendar.FRIDAY:
                dayOfWeekCn = "星期五";
                break;
            case Calendar.SATURDAY:
                dayOfWeekCn = "星期六";
                break;
            default:
                break;
        }
        return dayOfWeekCn;
    }

    /**
     * -1 for the selected field means no value: nothing is set and listItem stays null; the date
     * fields stay 0 in every case.
     */
    public DateBean(int hour, int minute, boolean isHour) {
        if (isHour && hour != -1) {
            // 24 and up wrap, e.g. 24 gives 0 and 26 gives 2.
            if (hour >= 24) {
                this.hour = hour % 24;
            } else {
                this.hour = hour;
            }

            if(this.hour<10){
                // e.g. 7 gives "07  时", with two spaces before the unit.
                listItem = "0"+this.hour + "  时";
            }else {
                listItem = this.hour + "  时";
            }
        } else if (!isHour && minute != -1) {
            // 60 gives 0; 61 gives 1.
            if (minute >= 60) {
                this.minute = minute % 60;
            } else {
                this.minute = minute;
            }

            if(this.minute<10){
                listItem = "0"+this.minute + "  分";
            }else {
                listItem = this.minute + "  分";
            }
        }
    }
}
