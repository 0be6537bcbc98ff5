/*
 * Holds quantity-tier prices for one SKU: a response with code, message and state plus a list of
 * StepPriceBean tiers, each giving a minQuantity to maxQuantity band with sale, member, employee
 * and supply prices. Unlike the specification bean it does not extend BaseResponseBean, so it
 * declares its own status fields.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.bean;

import java.util.List;

public class GoodsSkuStepPriceBean {

    /**
     * spuSid and skuSid start as empty strings, so their getters return "" rather than null until
     * a setter stores something else, while message, state and data start null and code starts at
     * 0.
     */
    public String spuSid = "";
    public String skuSid = "";
    public String message;
    public int code;
    public String state;
    public List<StepPriceBean> data;

    public int getCode() {
        return code;
    }

    public List<StepPriceBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSkuSid() {
        return skuSid;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public String getState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<StepPriceBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSkuSid(String skuSid) {
        this.skuSid = skuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public void setState(String state) {
        this.state = state;
    }
    /**
     * Declared as a non-static inner class, so every StepPriceBean holds a reference to an
     * enclosing GoodsSkuStepPriceBean and can only be created from one, as in outer.new
     * StepPriceBean().
     */
    public class StepPriceBean {
        /**
         * minQuantity and maxQuantity are stored as given, with no check that min does not exceed
         * max or that tiers do not overlap; a tier of 1 to 9 and another of 10 to 50 are simply
         * two independent entries.
         */
        public int maxQuantity;
        /**
         * The prices are Strings, so they must be parsed before they are compared or multiplied by
         * a quantity.
         */
        public String memberPrice;
        public String employeePrice;
        public int minQuantity;
        public String salePrice;
        public String sid;
        public String skuSid;
        public String spuSid;
        public String supplyPrice;

        public String getEmployeePrice() {
            return employeePrice;
        }

        public int getMaxQuantity() {
            return maxQuantity;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public int getMinQuantity() {
            return minQuantity;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSid() {
            return sid;
        }

        public String getSkuSid() {
            return skuSid;
        }

        public String getSpuSid() {
            return spuSid;
        }

        public String getSupplyPrice() {
            return supplyPrice;
        }

        public void setEmployeePrice(String employeePrice) {
            this.employeePrice = employeePrice;
        }

        public void setMaxQuantity(int maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public void setMinQuantity(int minQuantity) {
            this.minQuantity = minQuantity;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSkuSid(String skuSid) {
            this.skuSid = skuSid;
        }

        public void setSpuSid(String spuSid) {
            this.spuSid = spuSid;
        }

        public void setSupplyPrice(String supplyPrice) {
            this.supplyPrice = supplyPrice;
        }
    }
}
