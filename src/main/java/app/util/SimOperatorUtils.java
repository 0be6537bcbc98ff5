/*
 * Maps the SIM operator code, read from the application context's TelephonyManager, to an int
 * type.
 */
package app.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.pribenix.taipinghuihui.base.TaipingApplication;

/**
 * 根据 SIM 运营商代码返回运营商类型，未识别时为 0
 */
public class SimOperatorUtils {

    public static int getSimType() {
        int SimType = 0;
        TelephonyManager telephonyManager = (TelephonyManager) TaipingApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String simOperator = telephonyManager.getSimOperator();
            // Exact string matches: three listed codes give 3, two give 2 and two give 1. Any
            // other string, or a missing TelephonyManager, leaves 0.
            if (simOperator.equals("46000") || simOperator.equals("46002") || simOperator.equals("46007")) {
                SimType = 3;
            } else if (simOperator.equals("46001") || simOperator.equals("46006")) {
                SimType = 2;
            } else if (simOperator.equals("46003") || simOperator.equals("46005")) {
                SimType = 1;
            }
        }
        return SimType;
    }
}
