/*
 * Does decimal arithmetic and formatting through BigDecimal and one shared DecimalFormat that
 * prints at most two fraction digits, drops trailing zeros and uses no grouping. Double overloads
 * built with new BigDecimal(double) start from the exact binary value. Those built with
 * BigDecimal.valueOf or Double.toString start from the shortest decimal string instead. The div
 * family fixes scale and rounding at division time and returns a double, while the
 * String-returning methods round only when formatting.
 */
package com.pribenix.taipinghuihui.util;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class BigDeUtil {
    //自定义一个全局格式化
    public static DecimalFormat  decimalFormat=new DecimalFormat("###################.##");
    //两数加
    public static String add(double a,double b)  {
        // new BigDecimal(0.1) keeps the binary error, so add(0.1, 0.2) sums to
        // 0.3000000000000000166... and the formatter prints "0.3".
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return  decimalFormat.format(bd1.add(bd2));
    }

    public static String add(String a,String b)  {
        // Throws NumberFormatException for text that is not a decimal number.
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return  decimalFormat.format(bd1.add(bd2));
    }

    //两数减
    public static  String sub(double a,double b)  {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return decimalFormat.format(bd1.subtract(bd2));
    }

    public static  String sub(String a,String b)  {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return decimalFormat.format(bd1.subtract(bd2));
    }

    //比较大小
    public static boolean isCompare0(String a){
        // Returns true only for a parseable value above zero; null, empty or malformed text yields
        // false.
        boolean result =false;
        if(!TextUtils.isEmpty(a)) {
            try {
                BigDecimal bd1 = new BigDecimal(a);
                if (bd1.doubleValue() > 0) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                Log.i("gw", "string转double异常" + e.getMessage());
                result = false;
            }
        }else{
            result = false;
        }

        return result;
    }

    /**
     * 判断数字是否小于10
     * */
    public static boolean isCompare10(String a){
        // Negative numbers also count as below 10; malformed or empty text gives false.
        boolean result =false;
        if(!TextUtils.isEmpty(a)) {
            try {
                BigDecimal bd1 = new BigDecimal(a);
                if (bd1.doubleValue() < 10) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                Log.i("gw", "string转double异常" + e.getMessage());
                result = false;
            }
        }else{
            result = false;
        }

        return result;
    }
    /**
     * 相乘
     * */
    public static  String mul(double a,double b) {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return decimalFormat.format(bd1.multiply(bd2));
    }
    /**
     * 两数相乘
     * */
    public static  double mulDouble(double a,double b) {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return bd1.multiply(bd2).doubleValue();
    }
    /**
     * 两数相加
     * */
    public static  double addDouble(double a,double b) {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);

        return bd1.add(bd2).doubleValue();
    }
    /**
     * double保留两位小数
     */
    public static String toXiaoShu(double a){
        return decimalFormat.format(a);
    }


    /**
     *     金额除法 默认进2位小数
     *
     */
    public static double div(double a,double b) {
        return divD(a,b);
    }
    public static double divD(double a,double b) {
        BigDecimal bd1 = BigDecimal.valueOf(a);
        BigDecimal bd2 = BigDecimal.valueOf(b);
        // Fixes two decimals with HALF_UP, so div(10, 3) gives 3.33 and div(2, 3) gives 0.67; a
        // zero divisor throws ArithmeticException.
        return bd1.divide(bd2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    //保留两位，去尾法
    public static String format2(double a){
        // Truncates toward zero and keeps trailing zeros: 1.239 gives "1.23" and 1.5 gives "1.50".
        return BigDecimal.valueOf(a)
                .setScale(2, RoundingMode.DOWN)
                .toString();
    }

    /**
     * 自定义格式化
     * */
    public static String bigFormat(double a){
        return decimalFormat.format(a);
    }
    public static String bigFormat(String a){
        return decimalFormat.format(new BigDecimal(a));
    }


    /**
     *    金额除法 默认进1位小数
     *
     */
    public static double div1Up(double a,double b) {
        return divD1Up(a,b,1);
    }
    public static double divD1Up(double a,double b,int c) {
        BigDecimal bd1 = BigDecimal.valueOf(a);
        BigDecimal bd2 = BigDecimal.valueOf(b);
        // ROUND_UP moves away from zero on any remainder, so 10/3 at one decimal gives 3.4.
        return bd1.divide(bd2, c, BigDecimal.ROUND_UP).doubleValue();
    }
    /**
     *    金额除法 默认截断1位小数
     *
     */
    public static double div1Down(double a,double b) {
        return divD1Down(a,b,1);
    }
    public static double divD1Down(double a,double b,int c) {
        BigDecimal bd1 = BigDecimal.valueOf(a);
        BigDecimal bd2 = BigDecimal.valueOf(b);
        // ROUND_DOWN truncates toward zero: 10/3 gives 3.3 and -10/3 gives -3.3.
        return bd1.divide(bd2, c, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * a * b rounded half up to the given number of decimals.
     */
    public static double mul(double a, double b, int scale) {
        // Double.toString gives the shortest decimal form, so 1.005 stays exactly 1.005 and
        // mul(1.005, 1, 2) rounds to 1.01.
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.multiply(bd2).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
