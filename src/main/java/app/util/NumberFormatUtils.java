package app.util;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.util.RegularUtil;

import java.math.BigDecimal;

/**
 * Amount formatting and the e-mail / ID-card checks of the form screens.
 */
public class NumberFormatUtils {

    /**
     * Rounds half up to the given number of decimals and always shows them: "12.5" with 2 gives
     * "12.50"; an empty or non-numeric text gives 0 with that many decimals.
     */
    public static String format(String number, int scale) {
        BigDecimal value;
        try {
            value = TextUtils.isEmpty(number) ? BigDecimal.ZERO : new BigDecimal(number.trim());
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        return value.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static boolean isEmail(String email) {
        return email != null && RegularUtil.checkEmail(email);
    }

    public static boolean isIdCardNumber(String idCardNo) {
        return idCardNo != null && RegularUtil.checkCardId(idCardNo);
    }
}
