/*
 * Limits an amount field to digits and a single decimal point with at most two decimals. It also
 * rejects a leading point, a digit after a lone zero, and values above Integer.MAX_VALUE. Android
 * calls filter for each edit. Returning "" drops the inserted text, and returning
 * source.subSequence accepts it unchanged.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    public static final String ZERO = "0";
    public static final String POINTER = ".";
    public static final int POINTER_LENGTH = 2;

    public static final int MAX_VALUE = Integer.MAX_VALUE;

    public Pattern mPattern;

    public CashierInputFilter() {
        // Accepts any run of digits and points; the rules about how many points are allowed come
        // later in filter.
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source means a deletion, which goes through because the replacement is also
            // empty.
            return "";
        }

        Matcher matcher = mPattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {  //只能输入一个小数点
                    return "";
                }
            }

            //验证小数位精度是否正确
            int index = destText.indexOf(".");
            // Counts the characters from the point up to the edit position. If the count exceeds
            // two, the edit is replaced by the existing text. For example, with dest "1.23" and
            // the cursor at the end, index is 1 and dend is 4, so length is 3 and the new digit is
            // refused.
            int length = dend - index;
            if (length > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }

        } else {
            //没有输入小数点的情况下，只能输入小数点和数字，如果第一位输入了小数点，不默认补0
            if (!matcher.matches()) {
                return "";
            }
            //如果是输入第一个字符，则不能是符号
            if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                return "";
            }
            //如果输入的是0，并且输入框原有数字为0，则不能再录入。
            if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                return "";
            }
        }

        //验证输入金额的大小
        double sumText = Double.parseDouble(destText + sourceText);
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        return source.subSequence(start, end);

    }
}
