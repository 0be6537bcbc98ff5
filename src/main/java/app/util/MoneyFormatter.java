/*
 * Provides two amount formatters: formatMoney works digit by digit on the Long's decimal text,
 * while priceToFormatDecimal rounds through BigDecimal.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额单位的工具类
 * <p>
 * 业务：把分转换成有千分位，有两位小数的元
 * <p>
 * 如输入 1300 则返回 13.00
 * <p>
 * 如输入123456，则返回 1,234.56
 */
public class MoneyFormatter {
    /**
     * 把分转化成有千分位，有两位小数的元
     *
     * @param yuan 单位为分的金额
     * @return 例如输入是 1300，返回13.00, 如输入是123456，则返回 1,234.56
     * @throws Exception
     */
    public static String formatMoney(Long yuan)
            throws Exception {
        // A null amount throws NullPointerException here, before the format check runs.
        String s1 = yuan.toString();
        if (!s1.matches("\\-?[0-9]+")) {
            throw new Exception("金额格式有误");
        }
        String s2 = yuan.toString();
        boolean flag = false;
        // The sign is removed before formatting and added back at the end, so -5 gives -0.05.
        if (s2.charAt(0) == '-') {
            s2 = s2.substring(1);
            flag = true;
        }
        StringBuffer result = new StringBuffer();
        // Amounts of one or two digits are padded: 5 gives 0.05 and 42 gives 0.42.
        if (s2.length() == 1) {
            result.append("0.0").append(s2);
        } else if (s2.length() == 2) {
            result.append("0.").append(s2);
        } else {
            String val1 = s2.substring(0, s2.length() - 2);
            // Digits are appended from the right with a comma before every fourth one, then
            // reversed. For 123456, val1 is 1234, which gives 432,1, then 1,234 after the reverse,
            // then 1,234.56.
            for (int i = 1; i <= val1.length(); i++) {
                if ((i - 1) % 3 == 0 && i != 1) {
                    result.append(",");
                }
                result.append(val1.substring(val1.length() - i, val1.length() - i + 1));
            }
            result.reverse().append(".").append(s2.substring(s2.length() - 2));
        }
        if (flag) {
            return "-" + result.toString();
        } else {
            return result.toString();
        }
    }

    /**
     * A price in yuan as text with two decimals, rounded half up: "12.5" gives "12.50".
     */
    public static String priceToFormatDecimal(String price) {
        // Surrounding spaces are trimmed; non-numeric text throws NumberFormatException, and 2.345
        // rounds to 2.35.
        return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
