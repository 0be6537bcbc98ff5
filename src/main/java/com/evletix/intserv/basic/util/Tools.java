package com.evletix.intserv.basic.util;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class Tools {
	public static String blankToNull(String orgStr) {
		if (orgStr == null)
			return null;
		String rv = orgStr.trim();
		return rv.length() == 0 ? null : rv;
	}

	// 根据指定的精度是否为0
	public static boolean isZero(double src, int precision) {
		// Rounds half-up at the given precision first, so isZero(0.004, 2) is true but
		// isZero(0.006, 2) is false.
		if (round(src, precision, false) == 0)
			return true;
		else
			return false;
	}

	public static String jointStrings(String[] strs, String split) {
		if (strs == null)
			return null;
		StringBuffer rv = new StringBuffer();
		// A separator follows every element except the last, and an empty array gives an empty
		// string.
		for (int i = 0; i < strs.length - 1; i++) {
			rv.append(strs[i]);
			rv.append(split);
		}
		if (strs.length > 0)
			rv.append(strs[strs.length - 1]);
		return rv.toString();
	}

	// 左补function
	public static String lpad(String orgStr, int length, String charStr) {
		if (orgStr == null)
			return null;
		// A string already longer than length comes back whole, not truncated.
		if (orgStr.length() > length)
			return orgStr.substring(0, orgStr.length());
		if (orgStr.length() == length)
			return orgStr;
		if (charStr == null || "".equals(charStr))
			charStr = " ";
		StringBuffer sb = new StringBuffer();
		int needLength = length - orgStr.length();
		for (int i = 0; i < needLength;) {
			// The pad string is repeated and its last copy is cut to fit exactly; for example,
			// lpad("7", 4, "ab") appends "ab", then "a", giving "aba7".
			int endIndex = Math.min(charStr.length(), needLength - i);
			sb.append(charStr.substring(0, endIndex));
			i = i + endIndex;
		}
		sb.append(orgStr);
		return sb.toString();
	}

	// SRC中replace字符为new字符
	public static String replace(String src, String oldStr, String newStr) {
		if ((src == null) || (oldStr == null))
			return src;
		int offset = 0;
		int i = 0;
		StringBuffer sb = new StringBuffer();
		i = src.indexOf(oldStr, offset);
		// Searching resumes after each replaced occurrence, so replace("aaa", "aa", "b") gives
		// "ba".
		while (i > (-1)) {
			sb.append(src.substring(offset, i));
			sb.append((newStr == null) ? "" : newStr);
			offset = i + oldStr.length();
			i = src.indexOf(oldStr, offset);
		}
		sb.append(src.substring(offset));
		return sb.toString();
	}

	public static String replaceIgnoreCase(String src, String oldStr,
			String newStr) {
		if ((src == null) || (oldStr == null))
			return src;
		int offset = 0;
		String oldUpperStr = src.toUpperCase();
		String oldUpperSub = oldStr.toUpperCase();
		int i = 0;
		StringBuffer sb = new StringBuffer();
		i = oldUpperStr.indexOf(oldUpperSub, offset);
		while (i > (-1)) {
			sb.append(src.substring(offset, i));
			sb.append((newStr == null) ? "" : newStr);
			offset = i + oldStr.length();
			i = oldUpperStr.indexOf(oldUpperSub, offset);
		}
		sb.append(src.substring(offset));
		return sb.toString();
	}

	public static double round(double src, int precision, boolean discard) {
		// The scale factor is 10^precision; discard truncates toward zero through the long cast,
		// otherwise Math.round rounds half-up, so 2.567 at precision 2 gives 2.56 or 2.57.
		long tran = (long) Math.pow(10, precision);
		double rv;
		if (discard) {
			rv = ((long) (src * tran)) / (double) tran;
		} else {
			rv = Math.round(src * tran) / (double) tran;
		}
		return rv;
	}

	public static String rpad(String orgStr, int length, String charStr) {
		if (orgStr == null)
			return null;
		if (orgStr.length() > length)
			return orgStr.substring(0, orgStr.length());
		if (orgStr.length() == length)
			return orgStr;
		if (charStr == null || "".equals(charStr))
			charStr = " ";
		StringBuffer sb = new StringBuffer();
		int needLength = length - orgStr.length();
		sb.append(orgStr);
		for (int i = 0; i < needLength;) {
			int endIndex = Math.min(charStr.length(), needLength - i);
			sb.append(charStr.substring(0, endIndex));
			i = i + endIndex;
		}
		return sb.toString();
	}

	public static String[] splitStrings(String src, String split) {
		int length = 0;
		int splitLength = split.length();
		// The first pass counts separators to size the array at one more than the matches, so
		// leading, trailing or doubled separators yield empty strings.
		int i = src.indexOf(split, 0);
		while (i >= 0) {
			length++;
			i = src.indexOf(split, i + splitLength);
		}
		length++;
		String[] rv = new String[length];
		length = 0;
		int startPos = 0;
		i = src.indexOf(split, 0);
		while (length < rv.length) {
			if (i < 0)
				rv[length] = src.substring(startPos);
			else
				rv[length] = src.substring(startPos, i);
			startPos = i + splitLength;
			i = src.indexOf(split, startPos);
			length++;
		}
		return rv;
	}

	// null转为空字符串
	public static String nullToBlank(String orgStr) {
		return orgStr == null ? "" : orgStr;
	}

	public static BigDecimal toBigDecimal(String numString) {
		if (numString == null)
			return null;
		try {
			return new BigDecimal(numString);
		} catch (Exception e) {
			return null;
		}
	}

	public static double toDouble(String numString) {
		double rv = 0;
		if (numString == null)
			return rv;
		try {
			// Commas are removed first, so "1,234.5" parses as 1234.5; unparseable text leaves 0.
			rv = Double.parseDouble(replace(numString, ",", ""));
		} catch (Exception e) {
		}
		return rv;
	}

	public static float toFloat(String numString) {
		float rv = 0;
		if (numString == null)
			return rv;
		try {
			rv = Float.parseFloat(numString);
		} catch (Exception e) {
		}
		return rv;
	}

	public static int toInteger(String numString) {
		int rv = 0;
		if (numString == null)
			return rv;
		try {
			rv = Integer.parseInt(numString);
		} catch (Exception e) {
		}
		return rv;
	}

	public static long toLong(String numString) {
		long rv = 0;
		if (numString == null)
			return rv;
		try {
			rv = Long.parseLong(numString);
		} catch (Exception e) {
		}
		return rv;
	}

	public static String toString(double src) {
		// The default NumberFormat keeps at most three fraction digits, so 1234.5678 becomes
		// "1,234.568" and then "1234.568" once the commas are stripped.
		return replace(NumberFormat.getInstance().format(src), ",", "");
	}

	public static long tolong(BigDecimal field) {
		if (field == null) {
			return 0;
		} else {
			// Parses the decimal's string form, so a fractional value such as 1.5 makes parseLong
			// throw NumberFormatException.
			return Long.parseLong(field + "");
		}
	}

	public static BigDecimal toBigDecimal(String numString, double fee,
			int scale) {
		if (numString == null)
			return null;
		try {
			BigDecimal b1 = new BigDecimal(numString);
			// new BigDecimal(double) takes fee's exact binary value; the quotient is rounded
			// half-up to scale digits, and a zero fee makes divide throw, which returns null.
			BigDecimal b2 = new BigDecimal(fee);
			return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
		} catch (Exception e) {
			return null;
		}
	}

	public static String toString(double src, int precision, boolean discard) {
		return toString(round(src, precision, discard));
	}

	public static String toString(Object rawObj) {
		return rawObj == null ? "" : rawObj.toString();
	}

	public static String jointStrings(String[] strs, String startSplit,
			String endSplit) {
		if (strs == null)
			return null;
		StringBuffer rv = new StringBuffer();
		// Each element is wrapped rather than separated; for example, {a,b} with "(" and ")" gives
		// "(a)(b)".
		for (int i = 0; i < strs.length; i++) {
			rv.append(startSplit);
			rv.append(strs[i]);
			rv.append(endSplit);
		}
		return rv.toString();
	}

}
