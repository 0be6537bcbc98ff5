/*
 * Response envelope with a code, state and message. Its data block holds three coupon groups, each
 * split into self-use and shared lists, and each list has a size count.
 */
package com.pribenix.taipinghuihui.ui.cash.entity;

import java.util.List;

public class CashListBean {

  public int code;
  public String state;
  public String message;
  public Data data;

  public class Data {

    public GoodsCoupon goodsCoupon;
    public GoodsCoupon generalCoupon;
    public GoodsCoupon appointCoupon;

    public class GoodsCoupon {
      public int selfUseCouponSize;
      public int sharedCouponSize;
      public List<CouponBean> selfUseCouponList;
      public List<CouponBean> sharedCouponList;
    }
  }

}
