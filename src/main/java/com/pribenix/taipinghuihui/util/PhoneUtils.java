/*
 * Classifies the SIM's operator code into a carrier number from 0 to 3.
 */
package com.pribenix.taipinghuihui.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.pribenix.taipinghuihui.base.TaipingApplication;

public class PhoneUtils {
    /**
     * 通过SIM卡运营商代码确定运营商
     * 中国移动：46000 46002 46007
     * 中国电信：46003 46005
     * 中国联通：46001 46006
     *
     * @return 3表示中国移动，2表示中国联通，1表示中国电信，0表示未知
     */
    public static int getOperators() {
        TelephonyManager telephonyManager = (TelephonyManager) TaipingApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // getSimOperator gives MCC+MNC, e.g. "46001" returns 2. An unlisted or empty code, or
            // a null TelephonyManager, falls through to 0.
            String operator = telephonyManager.getSimOperator();
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
                return 3;
            } else if (operator.equals("46001") || operator.equals("46006")) {
                return 2;
            } else if (operator.equals("46003") || operator.equals("46005")) {
                return 1;
            }
        }
        return 0;
    }
}
