/*
 * Flat record of one coupon as list responses deliver it: status and share state, names and
 * introduction, validity and claim periods, code, amount, images, sharer details and sku/spu
 * identifiers. Callers read the public fields directly. The fragments match couponCode against a
 * scroll target.
 */
package com.pribenix.taipinghuihui.ui.cash.entity;

public class CouponBean {

  public int status;
  public int shareState;
  public int type;
  public String conponIntroduction;
  public String shopName;
  public String couponName;
  public String beginTime;
  public String endTime;
  public String receiverName;
  public String receiverPhone;
  public String shareContent;
  public String receiveEndTime;
  public String receiveBeginTime;
  public String couponCode;
  public String couponAmount;
  public String couponImageUrl;
  public String sharerHeadImg;
  public String sharerName;
  public String inspireSid;
  public String skuSid;
  public String spuSid;
  public String statusDesc;
  public String sort;

}
