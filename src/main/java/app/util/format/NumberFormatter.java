/*
 * Turns numeric strings into short display text, switching to the 万 suffix for large values and
 * padding decimals in formatWan.
 */
package app.util.format;

import android.text.TextUtils;

import java.math.BigDecimal;

public class NumberFormatter {

    public static String formatCount(String str) {
        String originStr = str;
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Null or empty input returned "" above; other non-numeric text throws
        // NumberFormatException here.
        BigDecimal decimal = new BigDecimal(str);
        //10万开始显示
        if (decimal.doubleValue() >= 100000) {
            // Integer division truncates: 123456 gives "12万".
            return (int) decimal.doubleValue() / 10000 + "万";
        }
        //万
        if (decimal.doubleValue() >= 10000 && decimal.doubleValue() < 100000) {
            double remain = decimal.doubleValue() / 10000;
            if (remain % 1 == 0) {
                return (int) Math.floor(remain) + "万";
            } else {
                //保留2位小数
                BigDecimal result = new BigDecimal(decimal.doubleValue() / 100).setScale(0, BigDecimal.ROUND_DOWN);
                return result.doubleValue() / 100 + "万";
            }
        }
        //百
        if (decimal.doubleValue() >= 100 && decimal.doubleValue() < 10000) {
            // Fractions are dropped: "123.7" gives "123".
            return (int) Math.floor(decimal.doubleValue()) + "";
        }
        if (decimal.doubleValue() % 1 == 0) {
            // Math.floor returns a double, so "5" gives "5.0". A fraction below 100, such as
            // "5.5", falls through and is returned as given.
            return Math.floor(decimal.doubleValue()) + "";
        }
        return originStr;
    }

    public static String formatWan(String str) {
        BigDecimal decimal = new BigDecimal(str);
        if (decimal.doubleValue() >= 100000) {
            // No truncation in this branch: 123456 gives "12.3456万".
            return decimal.doubleValue() / 10000 + "万";
        } else {
            // Below 100000 the text is padded to at least two decimals: "3.5" gives "3.50", "3"
            // gives "3.00", and "3.456" stays as it is.
            if (str.contains(".")) {
                String leftSdt = str.substring(0, str.indexOf("."));
                String rightSdt = str.substring(leftSdt.length() + 1, str.length());
                return leftSdt + "." + (rightSdt.length() == 1 ? rightSdt + "0" : rightSdt);
            } else {
                return str + ".00";
            }
        }
    }
}
