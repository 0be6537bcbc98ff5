/*
 * Holds one SKU entry from the dictIdsSkuVOS list in SkuDictsBean: its skuSid, a string key
 * orderDictSidStr and two independent sale flags. Its getters and setters only read or write the
 * public fields.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.goods_sku;

public class DictIdsSkuVOSBean {
    /**
     * skuSid : IotpKADvk0
     * orderDictSidStr : bkMqrw8H6k_wraM97l
     * groupSell : false
     */

    public String skuSid;
    public String orderDictSidStr;
    //团购售卖状态(true:可售，false：不可售)
    public boolean groupSell;
    /**
     * Separate from groupSell; both flags read false when never set.
     */
    public boolean sell;

    public String getOrderDictSidStr() {
        return orderDictSidStr;
    }

    public String getSkuSid() {
        return skuSid;
    }

    public boolean isGroupSell() {
        return groupSell;
    }

    public boolean isSell() {
        return sell;
    }

    public void setGroupSell(boolean groupSell) {
        this.groupSell = groupSell;
    }

    public void setOrderDictSidStr(String orderDictSidStr) {
        this.orderDictSidStr = orderDictSidStr;
    }

    public void setSell(boolean sell) {
        this.sell = sell;
    }

    public void setSkuSid(String skuSid) {
        this.skuSid = skuSid;
    }


}
