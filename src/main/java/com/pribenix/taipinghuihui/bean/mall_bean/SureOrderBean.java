/*
 * Groups one order summary in a single object: recipient name, phone and address, shop name, the
 * list of goods lines, and the totals. Every value is a String set once by the constructor, prices
 * and counts included, so any arithmetic must parse it first. SureOrderGoods holds one goods line:
 * picture, name, intro, price, old price and count.
 */
package com.pribenix.taipinghuihui.bean.mall_bean;

import java.util.List;

public class SureOrderBean {
    public String name;
    public String phone;
    public String address;
    public String shopName;
    public List<SureOrderGoods> listGoods;
    public String peisongFun;
    public String liuyan;
    public String totalNum;
    public String totalPrice;
    public String goodsTotalPrice;
    public String goodsYunfei;

    public SureOrderBean(String name, String phone, String address, String shopName, List<SureOrderGoods> listGoods, String peisongFun, String liuyan, String totalNum, String totalPrice, String goodsTotalPrice, String goodsYunfei) {
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.shopName = shopName;
        this.listGoods = listGoods;
        this.peisongFun = peisongFun;
        this.liuyan = liuyan;
        this.totalNum = totalNum;
        this.totalPrice = totalPrice;
        this.goodsTotalPrice = goodsTotalPrice;
        this.goodsYunfei = goodsYunfei;
    }

    public static class SureOrderGoods {
        public String pic;
        public String goodsName;
        public String goodsIntro;
        public String goodsPrice;
        /**
         * The one boolean among the goods fields; every other goods value is text.
         */
        public boolean goodsZhuangxiang;
        public String oldPrice;
        public String goodsNum;

        public SureOrderGoods(String pic, String goodsName, String goodsIntro, String goodsPrice, boolean goodsZhuangxiang, String oldPrice, String goodsNum) {
            this.pic = pic;
            // Fields are assigned out of declaration order. Each assignment is independent, so the
            // order has no effect.
            this.goodsIntro = goodsIntro;
            this.goodsName = goodsName;
            this.goodsPrice = goodsPrice;
            this.goodsZhuangxiang = goodsZhuangxiang;
            this.oldPrice = oldPrice;
            this.goodsNum = goodsNum;
        }
    }
}
