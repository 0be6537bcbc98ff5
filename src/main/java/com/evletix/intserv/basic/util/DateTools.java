/*
 * Date helpers built on Date, Calendar and SimpleDateFormat in the default time zone and locale.
 * toDate(String) and toString(Date) parse and format the yyyy-MM-dd pattern, and the other
 * string-based methods rely on that layout. Checked parse and I/O errors are rethrown unwrapped
 * through sneakyThrow rather than declared.
 */
package com.evletix.intserv.basic.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTools {
	// 日期增加D日
	public static Date dateAdd(Date orgDate, int d) {
		Date rv = new Date();
		// The long cast keeps d*86400000 from overflowing int, and whole 24-hour spans of
		// milliseconds are added; for example, d=2 adds 172800000 ms.
		rv.setTime(orgDate.getTime() + (long)d*24*60*60*1000);
		return rv;
	}
	// 日期之间的天数
	public static long dateBetween(Date begDate, Date endDate) {
		// Integer division truncates toward zero, so ends 47 hours apart give 1, and an end before
		// the start gives a negative count.
		return (endDate.getTime()-begDate.getTime())/(24*60*60*1000);
	}
	// yyyy-MM-dd转为x年x月x日形式的字符串
	public static String getChineseDate(Date orgDate) {
		String rv = toString(orgDate);
		if (rv!=null && !"".equals(rv))
			rv = rv.substring(0, 4) + "年" + rv.substring(5,7) + "月" + rv.substring(8) + "日";
		return rv;
	}
	
	public static int getDateAttr(long singleDate, String para) {
		return getDateAttr(new Date(singleDate), para);
	} 
	// para 包括 YEAR, MONTH, DATE, HOUR, MIN, SEC, 取不到就-1
	public static int getDateAttr(Date singleDate, String para) {
		int rv = -1;
		Calendar cal = Calendar.getInstance();
		cal.setTime(singleDate);
		if ("YEAR".equals(para)) {
			rv = cal.get(Calendar.YEAR);
		} else if ("MONTH".equals(para)) {
			// Calendar months are 0-based, so 1 is added to give 1-12.
			rv = cal.get(Calendar.MONTH)+1;	
		} else if ("DATE".equals(para)) {
			rv = cal.get(Calendar.DATE);
		} else if ("HOUR".equals(para)) {
			rv = cal.get(Calendar.HOUR);
		} else if ("MIN".equals(para)) {
			rv = cal.get(Calendar.MINUTE);
		} else if ("SEC".equals(para)) {
			rv = cal.get(Calendar.SECOND);
		}
		return rv;
	}
	// 日期增加M月
	public static Date monthAdd(Date orgDate, int m) {
		Calendar cal = Calendar.getInstance(); 
	    cal.setTime(orgDate); // 设置起时间
	    cal.add(Calendar.MONTH, m);// 增加或减一个月
	    java.util.Date d = cal.getTime();
		return d;
	}
	// 日期间月份差
	public static int monthBetween(Date begDate, Date endDate) {
		  Calendar c1 = Calendar.getInstance(); 
		  Calendar c2 = Calendar.getInstance();
		  c1.setTime(begDate);
		  c2.setTime(endDate) ;

		  int year = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
		  int month = c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);

		  // Takes one month off when the end day-of-month is before the start day, so day 31 to
		  // day 30 of the next month counts as 0 months.
		  month = year*12 + month + ( (c2.get(Calendar.DATE) - c1.get(Calendar.DATE)) >= 0 ? 0 : -1);  
		  return month ;
	}
	public static String sMonthEnd(String date) {
		Calendar c = Calendar.getInstance();
		c.setTime(DateTools.toDate(date));
		// Moves to the first of the next month and steps back one day, which gives the last day of
		// the given month for 28- to 31-day months, including leap Februaries.
		c.add(Calendar.MONTH, 1);
		c.set(Calendar.DATE, 1);
		c.add(Calendar.DATE, -1);
		return toString(c.getTime());
	}
	// 按yyyy-MM-dd格式解析
	public static Date toDate(String orgDate) {
		Date rv;
		try {
			DateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			rv = sf.parse(orgDate);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		return rv;
	}
	// 按yyyy-MM-dd格式输出
	public static String toString(Date orgDate) {
		String rv = null;
		if (orgDate == null)
			return null;
		DateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		rv = sf.format(orgDate);
		return rv;
	}
	// 当日起始时间，可作为between条件的下限使用
	public static Timestamp toTimestamp(String orgDate) { 
		if (orgDate==null || "".equals(orgDate)) 
			return null;
		return Timestamp.valueOf(orgDate + " 00:00:00.000000000");
	} 
	public static Timestamp toTimestampEnd(String orgDate) { 
		if (orgDate==null || "".equals(orgDate)) 
			return null;
		// Paired with toTimestamp, it bounds a whole day down to the last nanosecond for an
		// inclusive between range.
		return Timestamp.valueOf(orgDate + " 23:59:59.999999999");
	} 
	// para 包括 YEAR, MONTH
	public static String trunc(String singleDate, String para) {
		String rv = singleDate;
		if ("YEAR".equals(para)) {
			rv = singleDate.substring(0, 4) + "-01-01";
		} else if ("MONTH".equals(para)) {
			rv = singleDate.substring(0, 7) + "-01";  
		}
		return rv;
	}
	// 月份1-12
	public static Date toDate(int year, int month, int date, int hour, int minute, int second) {
		Calendar calendar = Calendar.getInstance();
		// This set call does not touch the milliseconds that getInstance took from the current
		// time, so the next line clears them to give whole seconds.
		calendar.set(year, month-1, date, hour, minute, second);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}
	public static Date toDate(int year, int month, int date) {
		return toDate(year, month, date, 0, 0, 0);
	}
	// 不包装直接抛出原异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
		// The cast to T is erased, so the original checked exception is thrown as-is; the
		// RuntimeException return type lets callers write throw sneakyThrow(e).
		throw (T) e;
	}
}
