/*
 * Maps a response envelope (code, message, state) onto a tree of SKU option groups. data lists the
 * top-level DataBean groups, and each group has a children list of ChildrenBean values. In the
 * sample, each child's parentCode equals its group's sid and top-level groups have an empty
 * parentCode, so the tree can also be rebuilt from parentCode. The top level also carries stock,
 * lowPrice as text, a count, and skuGroupName, which in the sample joins the group names with a
 * slash.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.goods_sku;

import java.util.List;

public class SkuBean {

    /**
     * code : 200
     * message :
     * state : success
     * data : [{"sid":"SIzwhHzrNW","spuSid":"S7o9HP_4lU","name":"衣服","code":"","parentCode":"","rank":100,"imagePath":"","sell":true,"version":1,"children":[{"sid":"SJz3Cdc_LN","spuSid":"S7o9HP_4lU","name":"长袖打底衫","code":"","parentCode":"SIzwhHzrNW","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false},{"sid":"Sk_pxM4pIN","spuSid":"S7o9HP_4lU","name":"5皇冠","code":"","parentCode":"SIzwhHzrNW","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false},{"sid":"S1xDyNTYvE","spuSid":"S7o9HP_4lU","name":"4皇冠","code":"","parentCode":"SIzwhHzrNW","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false},{"sid":"BJ_9k5Enmv","spuSid":"S7o9HP_4lU","name":"3皇冠","code":"","parentCode":"SIzwhHzrNW","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false},{"sid":"HJ5721Ef7","spuSid":"S7o9HP_4lU","name":"2皇冠","code":"","parentCode":"SIzwhHzrNW","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false},{"sid":"S1k92V4QIN","spuSid":"S7o9HP_4lU","name":"1皇冠","code":"","parentCode":"SIzwhHzrNW","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false}],"version":1},{"sid":"SktId4x_VE","spuSid":"S7o9HP_4lU","name":"颜色","code":"","parentCode":"","rank":100,"imagePath":"","sell":true,"version":1,"children":[{"sid":"4Vno8ly4DR","spuSid":"S7o9HP_4lU","name":"红","code":"","parentCode":"SktId4x_VE","rank":100,"imagePath":"","imageSid":"BJc3U76B3R","sell":true,"version":0,"isSelected":false},{"sid":"BytTO6ANKa","spuSid":"S7o9HP_4lU","name":"橙","code":"","parentCode":"SktId4x_VE","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false},{"sid":"ByRFuyJ4P8","spuSid":"S7o9HP_4lU","name":"黄","code":"","parentCode":"SktId4x_VE","rank":100,"imagePath":"","imageSid":"SJ8niW0a0","sell":true,"version":0,"isSelected":false},{"sid":"s5xBXxvjee","spuSid":"S7o9HP_4lU","name":"绿","code":"","parentCode":"SktId4x_VE","rank":100,"imagePath":"","imageSid":"SkYN6W0TR","sell":true,"version":0,"isSelected":false},{"sid":"SyOPbrb6M0J","spuSid":"S7o9HP_4lU","name":"青","code":"","parentCode":"SktId4x_VE","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false},{"sid":"rkGtEpOS7","spuSid":"S7o9HP_4lU","name":"蓝","code":"","parentCode":"SktId4x_VE","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false},{"sid":"sk45_hGLiN","spuSid":"S7o9HP_4lU","name":"紫","code":"","parentCode":"SktId4x_VE","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false}],"version":1}]
     * supSid : Bkx1DQq21N
     * inventory : 50
     * lowPrice : 1.00
     * num : 1
     * skuGroupName : 颜色/衣服
     */

    public int code;
    /**
     * Empty in the sample success response.
     */
    public String message;
    /**
     * Text status beside the int code. The sample pairs success with 200, so a caller can check
     * either.
     */
    public String state;
    public String supSid;
    /**
     * Stock count as an int; 50 in the sample.
     */
    public int inventory;
    /**
     * Kept as a String, so a value such as 1.00 keeps its two decimals; parse it before comparing
     * or adding.
     */
    public String lowPrice;
    /**
     * An int, 1 in the sample; nothing here checks it against inventory.
     */
    public int num;
    public String skuGroupName;
    /**
     * Holds top-level groups only; each option appears in its group's children list, not here.
     */
    public List<DataBean> data;

    /**
     * One option group. In the sample, its sid is the value its children repeat in parentCode.
     */
    public static class DataBean {
        /**
         * sid : SIzwhHzrNW
         * spuSid : S7o9HP_4lU
         * name : 衣服
         * code :
         * parentCode :
         * rank : 100
         * imagePath :
         * sell : true
         * version : 1
         * children : [{"sid":"SJz3Cdc_LN","spuSid":"S7o9HP_4lU","name":"长袖打底衫","code":"","parentCode":"SIzwhHzrNW","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false},{"sid":"Sk_pxM4pIN","spuSid":"S7o9HP_4lU","name":"5皇冠","code":"","parentCode":"SIzwhHzrNW","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false},{"sid":"S1xDyNTYvE","spuSid":"S7o9HP_4lU","name":"4皇冠","code":"","parentCode":"SIzwhHzrNW","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false},{"sid":"BJ_9k5Enmv","spuSid":"S7o9HP_4lU","name":"3皇冠","code":"","parentCode":"SIzwhHzrNW","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false},{"sid":"HJ5721Ef7","spuSid":"S7o9HP_4lU","name":"2皇冠","code":"","parentCode":"SIzwhHzrNW","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false},{"sid":"S1k92V4QIN","spuSid":"S7o9HP_4lU","name":"1皇冠","code":"","parentCode":"SIzwhHzrNW","rank":100,"imagePath":"","imageSid":"","sell":true,"version":0,"isSelected":false}]
         */

        public String sid;
        public String spuSid;
        public String name;
        public String code;
        /**
         * Empty for top-level groups in the sample.
         */
        public String parentCode;
        /**
         * 100 for every entry in the sample, so the sample gives no ordering among siblings; any
         * sort by rank must handle ties.
         */
        public int rank;
        public String imagePath;
        /**
         * Not present on the sample's top-level groups, only on children.
         */
        public String imageSid;
        /**
         * Group-level flag. Children carry their own sell flag, so the two levels can be checked
         * independently.
         */
        public boolean sell;
        /**
         * 1 for groups and 0 for children in the sample.
         */
        public int version;
        /**
         * The options of this group: six under the first sample group and seven under the second.
         */
        public List<ChildrenBean> children;

        /**
         * One option inside a group. Its fields mirror DataBean's, except that it has no children
         * list and adds isSelected.
         */
        public static class ChildrenBean {
            /**
             * sid : SJz3Cdc_LN
             * spuSid : S7o9HP_4lU
             * name : 长袖打底衫
             * code :
             * parentCode : SIzwhHzrNW
             * rank : 100
             * imagePath :
             * imageSid :
             * sell : true
             * version : 0
             * isSelected : false
             */

            public String sid;
            public String spuSid;
            public String name;
            public String code;
            /**
             * In the sample, holds the sid of the enclosing group.
             */
            public String parentCode;
            public int rank;
            public String imagePath;
            /**
             * Filled on some children and empty on others in the sample, so an empty string is an
             * expected value, not only null.
             */
            public String imageSid;
            public boolean sell;
            public int version;
            /**
             * Arrives false on every sample child. It is a plain mutable field, so any selection
             * set on it lives only in this object.
             */
            public boolean isSelected;


        }
    }
}
