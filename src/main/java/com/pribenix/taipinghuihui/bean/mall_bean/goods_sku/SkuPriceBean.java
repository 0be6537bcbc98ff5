/*
 * Maps a response envelope (int code, message, state) around one DataBean of prices for a SKU.
 * Every price in DataBean is a String, although the sample sends numbers such as 0.0, so values
 * must be parsed before any arithmetic.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.goods_sku;

public class SkuPriceBean {

    /**
     * code : 200
     * message :
     * data : {"sid":"b51e092cda0118b28246b5400466685f","spuSid":"BJ5b8hbfsb","regularPrice":0.0,"sellingPrice":0.0,"costPrice":0.0,"employeePrice":0.0,"groupSid":"b51e092cda0118b28246b5400466685f","minimum":4,"inventory":12345678,"version":23}
     * state : success
     */

    public int code;
    public String message;
    public DataBean data;
    public String state;

    public static class DataBean {
        /**
         * sid : b51e092cda0118b28246b5400466685f
         * spuSid : BJ5b8hbfsb
         * regularPrice : 0.0
         * sellingPrice : 0.0
         * costPrice : 0.0
         * employeePrice : 0.0
         * groupSid : b51e092cda0118b28246b5400466685f
         * minimum : 4
         * inventory : 12345678
         * version : 23
         */

        public String spuSid;
        public String regularPrice;
        public String sellingPrice;
        public String costPrice;
        public String employeePrice;
        public String groupSid;
        public String barcode;
        /**
         * minimum and inventory are ints, and minimum is 4 in the sample. barcode and attrCode do
         * not appear in the sample.
         */
        public int minimum;
        public int inventory;
        public int version;
        public String attrCode;
    }
}
