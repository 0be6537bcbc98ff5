/*
 * Wraps BigDecimal arithmetic and comparison on doubles and numeric strings, and turns results
 * into display strings through one shared DecimalFormat. Double arguments go through new
 * BigDecimal(double), which keeps the exact binary value. As a result, sums and products add no
 * rounding of their own, but inputs like 0.1 still carry their binary error. The division helpers
 * fix the scale and rounding mode. The string helpers throw on unparsable text, except isPositive,
 * isAtLeastTen and isLess, which return false.
 */
package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalCalc {
    /**
     * The pattern keeps at most two fraction digits, with no grouping and no trailing zeros, and
     * uses DecimalFormat's default half-even rounding: 2.50 gives "2.5", 3.0 gives "3" and 1.125
     * gives "1.12". Every formatting method here uses this one instance, so reassigning it changes
     * all of them.
     */
    public static DecimalFormat format = new DecimalFormat("###################.##");

    public static String formatNumber(double position) {
        return format.format(position);
    }

    public static String formatValue(double value) {
        return format.format(value);
    }


    /**
     * @param v1 被除数
     * @param v2 除数
     */
    public static double divide(double v1, double v2) {
        return divideHalfUp(v1, v2);
    }

    public static double divideUp(double n, double k) {
        // Scale 1, rounding away from zero: 7 / 3 gives 2.4 and -7 / 3 gives -2.4. A zero divisor
        // throws ArithmeticException, and a NaN or infinite argument throws NumberFormatException
        // from the BigDecimal constructor.
        return divideUpScale(n, k, 1);
    }

    // n / k 四舍五入保留两位小数
    public static double divideHalfUp(double n, double k) {
        // The exact binary value is what gets rounded, so 2 / 3 gives 0.67, but 1.005 / 1 gives
        // 1.0 because 1.005 is stored just below that value.
        return new BigDecimal(n).divide(new BigDecimal(k), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double divideDown(double n, double k) {
        // Scale 1, truncating toward zero: 7 / 3 gives 2.3 and -7 / 3 gives -2.3.
        return divideDownScale(n, k, 1);
    }


    /**
     * n / k 远离零方向进位
     */
    public static double divideUpScale(double n, double k, int scale) {
        BigDecimal b1 = new BigDecimal(n);
        BigDecimal b2 = new BigDecimal(k);
        double result = b1.divide(b2, scale, BigDecimal.ROUND_UP).doubleValue();
        return result;
    }

    /**
     * n / k 直接舍去
     */
    public static double divideDownScale(double n, double k, int scale) {
        BigDecimal b1 = new BigDecimal(n);
        BigDecimal b2 = new BigDecimal(k);
        double result = b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue();
        return result;
    }

    /**
     * v1 * v2
     */
    public static String multiplyFormatted(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The product is exact before formatting, so only the format's two-digit rounding applies:
        // 1.5 * 1.5 gives "2.25".
        return format.format(b1.multiply(b2));
    }

    public static double multiply(double v1, double v2) {
        BigDecimal bd1 = new BigDecimal(v1);
        BigDecimal bd2 = new BigDecimal(v2);
        return bd1.multiply(bd2).doubleValue();
    }

    /**
     * v1 v2之和
     */
    public static String addFormatted(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return format.format(b1.add(b2));
    }

    public static String addFormattedStrings(String v1, String v2) {
        // The text is parsed directly, so "0.1" is exact here. Null throws NullPointerException
        // and non-numeric text throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return format.format(b1.add(b2));
    }

    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).doubleValue();
    }


    /**
     * v1 - v2
     */
    public static String subtractFormatted(String v1, String v2) {
        // Null or empty operands count as zero, so ("", "1.5") gives "-1.5"; other unparsable text
        // still throws.
        v1 = TextUtils.isEmpty(v1) ? "0" : v1;
        v2 = TextUtils.isEmpty(v2) ? "0" : v2;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return format.format(b1.subtract(b2));
    }

    /**
     * 大于零
     */
    public static boolean isPositive(String numStr) {
        if (!TextUtils.isEmpty(numStr)) {
            try {
                BigDecimal decimal = new BigDecimal(numStr);
                if (decimal.doubleValue() > 0) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 大于等于10
     */
    public static boolean isAtLeastTen(String numStr) {
        if (!TextUtils.isEmpty(numStr)) {
            try {
                BigDecimal decimal = new BigDecimal(numStr);
                if (decimal.doubleValue() >= 10) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                String s = "string转double异常" + e.getMessage();
                return false;
            }
        }
        return false;
    }

    public static int compareStrings(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // compareTo ignores scale, so "2.0" against "2.00" gives 0; the result is -1, 0 or 1.
        return b1.compareTo(b2);
    }

    /**
     * Whether v1 is below v2; null or unparsable input gives false instead of throwing.
     */
    public static boolean isLess(String v1, String v2) {
        try {
            return Double.valueOf(v1) < Double.valueOf(v2);
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    public static int compare(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Compares exact binary values, so compare(0.1 + 0.2, 0.3) gives 1.
        return b1.compareTo(b2);
    }

}
