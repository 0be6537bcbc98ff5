/*
 * Holds commission prices for a product: a maximum price and a SKU minimum price as strings, plus
 * per-SKU returned commissions in nested Commission entries keyed by sku and spu sid.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

import java.util.List;

public class CommissionBean {
    public String maxCommissionPrice;
    public List<Commission> returnCommission;
    public String skuMinCommissionPrice;

    /**
     * Returns an empty string instead of null, so callers always get a non-null value; the other
     * getters return their fields unchanged, including null.
     */
    public String getMaxCommissionPrice() {
        return maxCommissionPrice == null ? "" : maxCommissionPrice;
    }

    public List<Commission> getReturnCommission() {
        return returnCommission;
    }

    public String getSkuMinCommissionPrice() {
        return skuMinCommissionPrice;
    }

    public void setMaxCommissionPrice(String maxCommissionPrice) {
        this.maxCommissionPrice = maxCommissionPrice;
    }

    public void setReturnCommission(List<Commission> returnCommission) {
        this.returnCommission = returnCommission;
    }

    public void setSkuMinCommissionPrice(String skuMinCommissionPrice) {
        this.skuMinCommissionPrice = skuMinCommissionPrice;
    }

    /**
     * Static nested, so entries can be created without an enclosing CommissionBean; each pairs a
     * returned commission price with its sku and spu sid.
     */
    public static class Commission {

        public String returnCommissionPrice;
        public String skuSid;
        public String spuSid;

        public String getReturnCommissionPrice() {
            return returnCommissionPrice;
        }

        public String getSkuSid() {
            return skuSid;
        }

        public String getSpuSid() {
            return spuSid;
        }

        public void setReturnCommissionPrice(String returnCommissionPrice) {
            this.returnCommissionPrice = returnCommissionPrice;
        }

        public void setSkuSid(String skuSid) {
            this.skuSid = skuSid;
        }

        public void setSpuSid(String spuSid) {
            this.spuSid = spuSid;
        }
    }
}
