/*
 * Static string helpers for input cleanup, blank checks, grouping with separators and display
 * formatting. None of them keep any state.
 */
package app.util;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtils {

    /**
     * 去除特殊字符
     */
    public static String stripSpecialChars(String str) {
        // Keeps only ASCII letters, digits and CJK ideographs in U+4E00 to U+9FA5, e.g. "a-b 中"
        // becomes "ab中". A null input throws NullPointerException.
        String regEx = "[^a-zA-Z0-9\\u4e00-\\u9fa5]";
        return str.replaceAll(regEx, "");
    }

    public static boolean isBlank(String input) {
        if (input == null) {
            return true;
        }

        // Only space characters are removed, so tabs or newlines make a string non-blank.
        if ("".equals(input.replaceAll(" ", ""))) {
            return true;
        }

        return false;
    }

    /**
     * 去除非数字字符
     *
     */
    public static String keepDigits(String input) throws PatternSyntaxException {
        String regex = "^\\d+$";
        Pattern p = Pattern.compile(regex);
        String str = input;
        StringBuilder sBuilder = new StringBuilder(str);
        // Walks backwards so that deleting a character never shifts indices not yet visited. \d
        // matches ASCII digits only, e.g. "a1-2b" gives "12".
        for (int i = str.length() - 1; i >= 0; i--) {
            String a = String.valueOf(str.charAt(i));
            if (!Pattern.matches(regex, a)) {
                sBuilder.deleteCharAt(i);
            }
        }
        return sBuilder.toString();
    }


    /**
     * Throws NullPointerException if any view is null. With no views it returns false.
     */
    public static boolean anyViewBlank(TextView... params) {
        for (TextView param : params) {
            if (StringUtils.isBlank(param.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    public static boolean anyBlank(String... params) {
        for (String param : params) {
            if (StringUtils.isBlank(param)) {
                return true;
            }
        }
        return false;
    }

    public static String getTextNoSpaces(TextView view) {
        return view.getText().toString().replaceAll(" ", "");
    }

    public static String insertSeparator(int groupSize, String separator, String sources) {
        if (TextUtils.isEmpty(sources)) {
            return "";
        }
        // Insertion runs from the last group to the first so earlier offsets stay valid. E.g.
        // group 4 with a space on "123456789": offset is 8/4 = 2, so inserts land at 8 then 4,
        // giving "1234 5678 9". A groupSize of 0 throws ArithmeticException.
        int offset = (sources.length() - 1) / groupSize;
        StringBuffer sb = new StringBuffer(sources);
        for (int i = offset; i >= 1; i--) {
            sb.insert(i * groupSize, separator);
        }
        return sb.toString();
    }

    /**
     * 在11位手机号的第三四位以及第七八位之间插入分隔符
     */
    public static String formatPhone(String tag, String mobile) {
        // Only 11-character input is formatted, e.g. tag "-" turns "13812345678" into
        // "138-1234-5678".
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            return "";
        }
        int length = mobile.length();
        char[] tempC = new char[11];
        for (int i = 0; i < length; i++) {
            tempC[i] = mobile.charAt(i);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            if (i == 3 || i == 7) {
                builder.append(tag);
            }
            builder.append(tempC[i]);
        }
        return builder.toString();
    }

    /**
     * 数字转中文出现次数（零 - 三）
     */
    public static String toChineseNumeral(int count) {
        String result = "";
        // Counts outside 0 to 3 return the empty string.
        switch (count) {
            case 0:
                result = "零";
                break;
            case 1:
                result = "一";
                break;
            case 2:
                result = "二";
                break;
            case 3:
                result = "三";
                break;
        }
        return result;
    }

    /**
     * a followed by b, as the + operator joins them (null shows as "null").
     */
    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * The object's text, "null" for null.
     */
    public static String wrap(Object o) {
        return String.valueOf(o);
    }

    /**
     * Same as wrap: the object's text, or "null" for null.
     */
    public static String describe(Object o) {
        return String.valueOf(o);
    }

    /**
     * Null-aware: two nulls are equal and one null is not. Otherwise lengths and then characters
     * are compared.
     */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }
}
