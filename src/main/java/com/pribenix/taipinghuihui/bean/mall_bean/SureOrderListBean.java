/*
 * Flat row object that carries, in one class, the union of SureOrderBean's order fields and
 * SureOrderGoods' line fields. Each argument-taking constructor fills only one group (goods line,
 * recipient and shop, or totals) and leaves every other field null or false. A reader must know
 * which constructor made the object before reading a field.
 */
package com.pribenix.taipinghuihui.bean.mall_bean;

public class SureOrderListBean {
    public String pic;
    public String goodsName;
    public String goodsIntro;
    public String goodsPrice;
    public boolean goodsZhuangxiang;
    public String oldPrice;
    public String goodsNum;
    public String shopName;
    public String name;
    public String phone;
    public String address;
    public String goodsYunfei;
    public String goodsTotalPrice;
    public String totalPrice;
    public String totalNum;
    public String liuyan;
    public String peisongFun;

    /**
     * Leaves every String null and the boolean false; the fields are public and can be set
     * afterwards.
     */
    public SureOrderListBean() {

    }

    public SureOrderListBean(String pic, String goodsName, String goodsIntro, String goodsPrice, boolean goodsZhuangxiang, String oldPrice, String goodsNum) {
        this.pic = pic;
        this.goodsName = goodsName;
        this.goodsIntro = goodsIntro;
        this.goodsPrice = goodsPrice;
        this.goodsZhuangxiang = goodsZhuangxiang;
        this.oldPrice = oldPrice;
        this.goodsNum = goodsNum;
    }

    public SureOrderListBean(String name, String phone, String address, String shopName) {
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.shopName = shopName;
    }

    /**
     * The argument order differs from the declaration order: goodsYunfei comes first, then
     * goodsTotalPrice, totalPrice, totalNum, liuyan and peisongFun. Swapping two String arguments
     * still compiles.
     */
    public SureOrderListBean(String goodsYunfei, String goodsTotalPrice, String totalPrice, String totalNum, String liuyan, String peisongFun) {
        this.goodsYunfei = goodsYunfei;
        this.goodsTotalPrice = goodsTotalPrice;
        this.totalPrice = totalPrice;
        this.totalNum = totalNum;
        this.liuyan = liuyan;
        this.peisongFun = peisongFun;
    }
}
