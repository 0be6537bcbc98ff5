/*
 * Response envelope whose data is a single coupon record.
 */
package com.pribenix.taipinghuihui.ui.cash.entity;

public class RecycleCashBean {

  public int code;
  public String state;
  public String message;
  public CouponBean data;
}
