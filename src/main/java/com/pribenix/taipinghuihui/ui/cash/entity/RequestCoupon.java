/*
 * Serializable request line holding sku and spu identifiers, an amount and a count.
 */
package com.pribenix.taipinghuihui.ui.cash.entity;

import java.io.Serializable;

public class RequestCoupon implements Serializable{
  public String skuSid;
  public String spuSid;
  public String amount;
  public int num;

}
