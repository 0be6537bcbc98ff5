/*
 * True only for a non-null string equal to the description of EnumPurchaseType.DIRECT or
 * TRACKER_BID.
 */
package app.util;

import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;

public class PurchaseTypeUtils {

    public static boolean isDirectOrTrackerBid(String purchaseType) {
        return purchaseType != null
                && (purchaseType.equals(EnumPurchaseType.DIRECT.getDesc())
                || purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc()));
    }
}
