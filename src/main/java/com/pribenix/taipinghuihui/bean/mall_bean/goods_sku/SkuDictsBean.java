/*
 * Gathers the option data for a product: regularPrice as text, counts such as groupNumber,
 * minShopCount and inventory, and two lists. spuDictVOS holds SpuDictVOSBean groups. dictIdsSkuVOS
 * holds DictIdsSkuVOSBean entries, each tying one skuSid to a key and sale flags. The list getters
 * return the stored lists, so changes made through them reach this object.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.goods_sku;

import java.util.List;

public class SkuDictsBean {

    public String regularPrice;
    /**
     * num, skuGroupName, supSid and inventory have no accessors and are read as public fields.
     */
    public int num;
    public String skuGroupName;
    public String supSid;
    public int groupNumber;
    public int minShopCount;
    public int inventory;
    public List<SpuDictVOSBean>spuDictVOS;
    public List<DictIdsSkuVOSBean>dictIdsSkuVOS;
    public boolean isCouponFrom;

    public List<DictIdsSkuVOSBean> getDictIdsSkuVOS() {
        return dictIdsSkuVOS;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public int getMinShopCount() {
        return minShopCount;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public List<SpuDictVOSBean> getSpuDictVOS() {
        return spuDictVOS;
    }

    public boolean isCouponFrom() {
        return isCouponFrom;
    }

    /**
     * The setter drops the is prefix but writes isCouponFrom, the field that isCouponFrom() reads.
     */
    public void setCouponFrom(boolean couponFrom) {
        isCouponFrom = couponFrom;
    }

    public void setDictIdsSkuVOS(List<DictIdsSkuVOSBean> dictIdsSkuVOS) {
        this.dictIdsSkuVOS = dictIdsSkuVOS;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public void setMinShopCount(int minShopCount) {
        this.minShopCount = minShopCount;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public void setSpuDictVOS(List<SpuDictVOSBean> spuDictVOS) {
        this.spuDictVOS = spuDictVOS;
    }
}
