/*
 * A type counts as a purchase only when it equals the DIRECT or TRACKER_BID description; null
 * gives false.
 */
package com.pribenix.taipinghuihui.util;

import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;

public class PurchaseUtil {

    public static boolean isPurchase(String type){
        if (type==null){
            return false;
        }
        if (type.equals(EnumPurchaseType.DIRECT.getDesc())||type.equals(EnumPurchaseType.TRACKER_BID.getDesc())){
            return true;
        }
        return false;
    }

}
